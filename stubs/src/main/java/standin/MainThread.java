// Stand-in support (no library of its own): the stand-ins answer later on the main thread, as the real SDKs do.
package standin;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private MainThread() {
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
