// Stand-in for AndroidX ContextCompat (not served as a jar here): forwards to the Context's own permission, drawable and colour look-ups.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    protected ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        if (permission == null) throw new IllegalArgumentException("permission must be non-null");
        return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
