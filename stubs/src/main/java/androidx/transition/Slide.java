// Stand-in for AndroidX Slide (not served as a jar here): slides appearing/disappearing views via the framework Slide.
package androidx.transition;

public class Slide extends Transition {
    public Slide() {
        super(new android.transition.Slide());
    }
}
