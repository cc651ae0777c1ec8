// Stand-in for AndroidX ViewCompat (not served as a jar here): forwards to the View's own getters.
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    protected ViewCompat() {
    }

    public static int getMinimumHeight(View view) {
        return view.getMinimumHeight();
    }
}
