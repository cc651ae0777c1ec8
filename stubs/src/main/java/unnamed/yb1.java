// Stand-in for a library internal that unnamed/RtbAdapterProxy writes as a binder: a signals callback.
package unnamed;

import android.os.IInterface;

public interface yb1 extends IInterface {
}
