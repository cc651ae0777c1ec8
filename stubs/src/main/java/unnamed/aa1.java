// Stand-in for a library internal that unnamed/RtbAdapterProxy writes as a binder: a listener.
package unnamed;

import android.os.IInterface;

public interface aa1 extends IInterface {
}
