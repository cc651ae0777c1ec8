// Stand-in for a library internal that unnamed/RtbAdapterProxy writes as a binder: an object wrapper.
package unnamed;

import android.os.IInterface;

public interface xu0 extends IInterface {
}
