// Stand-in for AndroidX AutoTransition (not served as a jar here): fade out, move/resize, fade in, via the framework AutoTransition.
package androidx.transition;

public class AutoTransition extends Transition {
    public AutoTransition() {
        super(new android.transition.AutoTransition());
    }
}
