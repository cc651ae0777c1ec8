// Stand-in for AndroidX ChangeBounds (not served as a jar here): animates layout position and size changes via the framework ChangeBounds.
package androidx.transition;

public class ChangeBounds extends Transition {
    public ChangeBounds() {
        super(new android.transition.ChangeBounds());
    }
}
