// Stand-in for a library internal that unnamed/RtbAdapterProxy writes as a parcelable: an ad request.
package unnamed;

import android.os.Parcelable;

public interface wr4 extends Parcelable {
}
