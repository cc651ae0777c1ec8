// Stand-in for a library internal that unnamed/RtbAdapterProxy returns: a video controller binder interface.
package unnamed;

import android.os.IInterface;

public interface dv4 extends IInterface {
}
