// Stand-in for a library internal that unnamed/RtbAdapterProxy writes as a parcelable: ad options.
package unnamed;

import android.os.Parcelable;

public interface ds4 extends Parcelable {
}
