// Stand-in for a library internal that unnamed/RtbAdapterProxy calls: turns a binder into a dv4 (w8 = asInterface).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public class gv4 {
    public static final String DESCRIPTOR = dv4.class.getName();

    public static dv4 w8(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof dv4) {
            return (dv4) local;
        }
        return () -> binder;
    }
}
