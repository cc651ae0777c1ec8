// Stand-in for a library internal that unnamed/RtbAdapterProxy implements: the bidding adapter interface, members as it names them.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface tb1 extends IInterface {
    void m1(xu0 wrapper, String str, Bundle bundle, Bundle bundle2, ds4 options, yb1 callback);

    hc1 s0();

    hc1 h0();

    void B5(String str, String str2, wr4 request, xu0 wrapper, gb1 callback, aa1 listener, ds4 options);

    boolean E3(xu0 wrapper);

    void M7(String str, String str2, wr4 request, xu0 wrapper, nb1 callback, aa1 listener);

    boolean N7(xu0 wrapper);

    void Y2(String str, String str2, wr4 request, xu0 wrapper, mb1 callback, aa1 listener);

    void Z5(String str);

    void b6(String str, String str2, wr4 request, xu0 wrapper, sb1 callback, aa1 listener);

    void f5(String str, String str2, wr4 request, xu0 wrapper, sb1 callback, aa1 listener);

    dv4 getVideoController();
}
