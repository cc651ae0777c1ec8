// Stand-in for AndroidX GravityCompat (not served as a jar here): the framework's relative gravity constants.
package androidx.core.view;

import android.view.Gravity;

public final class GravityCompat {
    public static final int START = Gravity.START;
    public static final int END = Gravity.END;

    private GravityCompat() {
    }
}
