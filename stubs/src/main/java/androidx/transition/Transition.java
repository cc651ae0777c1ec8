// Stand-in for AndroidX Transition (not served as a jar here): wraps the framework transition that TransitionManager runs.
package androidx.transition;

public abstract class Transition {
    final android.transition.Transition mFramework;

    Transition(android.transition.Transition framework) {
        mFramework = framework;
    }

    public Transition setDuration(long duration) {
        mFramework.setDuration(duration);
        return this;
    }

    public long getDuration() {
        return mFramework.getDuration();
    }
}
