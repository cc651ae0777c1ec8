// Stand-in for a library internal that unnamed/RtbAdapterProxy writes as a binder: a load callback.
package unnamed;

import android.os.IInterface;

public interface mb1 extends IInterface {
}
