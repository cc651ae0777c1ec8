// Stand-in for AndroidX TransitionManager (not served as a jar here): starts the framework delayed transition on the scene root.
package androidx.transition;

import android.view.ViewGroup;

public class TransitionManager {
    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        android.transition.TransitionManager.beginDelayedTransition(sceneRoot,
                transition != null ? transition.mFramework : null);
    }
}
