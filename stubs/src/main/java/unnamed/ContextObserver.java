// Stand-in for a library internal that unnamed/LifecycleAdapter implements: start/stop/destroy callbacks.
package unnamed;

import android.content.Context;

public interface ContextObserver {
    void onStart(Context context);

    void onStop(Context context);

    void onDestroy(Context context);
}
