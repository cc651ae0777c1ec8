/*
 * Sets an activity window's status bar colour from a colour resource id; the fragment overloads
 * pass the fragment's activity on, and the other methods are alternative names delegating to these
 * two.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Paints the status bar of a screen with a colour resource.
 */
public class StatusBarHelper {
    public Object owner;

    public StatusBarHelper(Object owner) {
        this.owner = owner;
    }

    public void setStatusBarColor(Activity activity, int colorRes) {
        Window window = activity.getWindow();
        // The window paints the status bar with the colour set below only while this flag is on.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(activity.getResources().getColor(colorRes));
    }

    public void applyStatusBarColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    /** For a fragment: paints the status bar of the activity holding it. */
    public void tint(androidx.fragment.app.Fragment fragment, android.view.View rootView, int colorRes) {
        // A fragment not attached to an activity returns null here; then nothing is painted.
        if (fragment.getActivity() != null) {
            setStatusBarColor(fragment.getActivity(), colorRes);
        }
    }

    public void applyStatusBarColor(androidx.fragment.app.Fragment fragment, android.view.View rootView, int colorRes) {
        tint(fragment, rootView, colorRes);
    }

    public void setup(androidx.fragment.app.Fragment fragment, android.view.View rootView, int colorRes) {
        tint(fragment, rootView, colorRes);
    }
}
