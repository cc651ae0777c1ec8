/*
 * Each step goes through next, which takes the intent just started, builds that activity, advances
 * the looper a second and checks the screen's controls. touch and checkControls compute a
 * control's centre and send a down and up pair through the activity's or dialog's
 * dispatchTouchEvent, so views are hit by coordinates as in a real window. During a check, every
 * control's touch listener is swapped for one that records the view reached and consumes the
 * touch, so the check itself starts nothing; the original listeners are put back afterwards.
 * Frames only advance when idle steps the main looper, because the choreographer is paused.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_FourPlanList;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_InfoUserDetails;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_LoginScreen;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Thankyouscreen2;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_introductionfirst;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Appstart_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_DiscoverActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_EarnActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_ReportActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.PrefsStore;

/**
 * Walks a fresh install on a 360 x 740 dp phone from the launcher by touch: onboarding, home, its drawer and a dialog,
 * the bottom tabs and a plan. On each screen and dialog reached, every control shown must have a size, lie on the screen
 * once scrolled to, and take a touch at its centre; each step is taken by such a touch.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Frames advance only when idle steps the looper, so animations cannot run on without end.
        ShadowChoreographer.setPaused(true);
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void everyControlOnTheWayInFromTheStartIsShownAndTakesATouch() throws Exception {
        Robolectric.buildActivity(Appstart_Activity.class).setup();
        // Four seconds for the splash's timers and backend replies before it routes on.
        idle(4000);
        touch(next(Activity_introductionfirst.class), R.id.btngetstarted);
        Activity login = next(Activity_LoginScreen.class);
        touch(login, R.id.btnprivacy);
        // The privacy button opens a dialog, which is checked and then closed so the walk can go
        // on.
        dialog().dismiss();
        touch(login, R.id.continueasguest);

        Activity details = next(Activity_InfoUserDetails.class);
        ((EditText) details.findViewById(R.id.guest_name)).setText("ANN");
        touch(details, R.id.btnname);
        // The details screen reveals its next part in the same activity, so it is checked again
        // after each step.
        check(details, details.getWindow().getDecorView());
        ((EditText) details.findViewById(R.id.tvage)).setText("30");
        ((EditText) details.findViewById(R.id.tvweight)).setText("70");
        touch(details, R.id.btndetailsnxt);
        check(details, details.getWindow().getDecorView());
        touch(details, R.id.goal1);
        touch(details, R.id.btnconts);
        PrefsStore prefs = new PrefsStore(app);
        // Waits for the backend reply that saves the auth token: up to 100 rounds of 100 ms of
        // real sleep plus one 16 ms frame.
        for (int i = 0; i < 100 && prefs.getString(AppUtils.authTokenKey).isEmpty(); i++) {
            Thread.sleep(100);
            idle(16);
        }
        check(details, details.getWindow().getDecorView());
        touch(details, R.id.btntime);
        next(Activity_Thankyouscreen2.class);
        // The thank-you screen moves on by itself after waiting.
        idle(4000);

        Activity home = next(Bottom_HomenewActivity.class);
        touch(home, R.id.ivmenu);
        // The menu touch must have opened the drawer, which is then checked as its own subtree.
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer)).isDrawerOpen(home.findViewById(R.id.navigation_view)));
        check(home, home.findViewById(R.id.navigation_view));
        touch(home, R.id.llaylo);
        dialog().dismiss();
        ((DrawerLayout) home.findViewById(R.id.drawer)).closeDrawers();
        touch(home, R.id.tvsettings);
        next(Activity_Settings.class);
        // Settings was only started, so touches go on to the home activity.
        touch(home, R.id.layone);
        touch(next(Activity_FourPlanList.class), R.id.tvday1);
        // Tapping a plan day must start an activity, of any type.
        assertNotNull(shadowOf(app).getNextStartedActivity());
        // Each bottom tab screen is left by touching the next tab in its own bar.
        touch(home, R.id.layearn);
        touch(next(Bottom_EarnActivity.class), R.id.layprogress);
        touch(next(Bottom_ReportActivity.class), R.id.laypurchase);
        touch(next(Bottom_DiscoverActivity.class), R.id.laydiscover);
        next(DietPlanDefalutActivity.class);
    }

    /** Opens the activity just started, lets it load, and checks its controls. */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails with the expected screen named when nothing was started.
        assertNotNull("expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(1000);
        check(activity, activity.getWindow().getDecorView());
        return activity;
    }

    /** The dialog just shown, with its controls checked. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        View root = dialog.getWindow().getDecorView();
        // The dialog's decor view serves both as the bounds and as the place to start collecting.
        checkControls("dialog", root, root, dialog::dispatchTouchEvent);
        return dialog;
    }

    private static void check(Activity activity, View from) {
        // from can be a subtree, such as the navigation drawer, while the screen bounds still come
        // from the decor view.
        checkControls(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), from, activity::dispatchTouchEvent);
    }

    /** Touches the control at its centre, after scrolling it into view, the way a finger does. */
    private static void touch(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        float[] at = centre(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), view);
        tap(activity::dispatchTouchEvent, at);
        // Half a second of frames for the results of the click to run.
        idle(500);
    }

    /**
     * Every control shown (a view with a click listener or a check box, but not an empty ad frame, which ads fill) has a
     * size, lies on the screen and is the view that a touch at its centre reaches. Drawers that are shut, pages not
     * shown and the off-screen items of a list are not shown.
     */
    private static void checkControls(String screen, View root, View from, Predicate<MotionEvent> window) {
        List<View> controls = new ArrayList<>();
        collect(root, from, controls);
        // A one-slot array, so the touch lambdas can write the view that was reached.
        View[] reached = new View[1];
        Map<View, View.OnTouchListener> listeners = new LinkedHashMap<>();
        for (View control : controls) {
            // The shadow exposes the current touch listener, which View has no getter for, so it
            // can be restored later.
            listeners.put(control, shadowOf(control).getOnTouchListener());
            control.setOnTouchListener((v, event) -> {
                // Keeps only the first view that receives the touch. Returning true consumes it,
                // so no click handler runs during the check.
                reached[0] = reached[0] == null ? v : reached[0];
                return true;
            });
        }
        try {
            for (View control : controls) {
                reached[0] = null;
                tap(window, centre(screen, root, control));
                View hit = reached[0];
                // Walks up from the view that was hit: a touch on a child of the control counts,
                // and running out of parents means the touch went elsewhere.
                while (hit != null && hit != control) {
                    hit = hit.getParent() instanceof View ? (View) hit.getParent() : null;
                }
                assertNotNull(screen + ": a touch on " + name(control) + " reaches " + (reached[0] == null ? "nothing" : name(reached[0])), hit);
            }
        } finally {
            // Runs even after a failed assertion, so every control gets its own listener back.
            listeners.forEach(View::setOnTouchListener);
        }
    }

    private static void collect(View root, View view, List<View> controls) {
        // A hidden view or a slid-off page is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE || !shown(root, view)) {
            return;
        }
        // name gives "Class#entry", so this matches an empty group whose id entry name starts with
        // "ad".
        boolean adFrame = view instanceof ViewGroup && ((ViewGroup) view).getChildCount() == 0 && name(view).contains("#ad");
        // The children of a control are still collected below, so nested controls are checked too.
        if ((view.hasOnClickListeners() || view instanceof CompoundButton) && view.isEnabled() && !adFrame) {
            controls.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(root, ((ViewGroup) view).getChildAt(i), controls);
            }
        }
    }

    /** False for a shut drawer, a page of a pager not shown and a list item scrolled off to the side of its list. */
    private static boolean shown(View root, View view) {
        View parent = view.getParent() instanceof View ? (View) view.getParent() : null;
        // Only children of containers that slide their content can be out of view; every other
        // view counts as shown.
        boolean sliding = parent instanceof DrawerLayout || parent instanceof ViewPager || parent instanceof RecyclerView
                || parent instanceof AbsListView || parent instanceof HorizontalScrollView;
        if (!sliding) {
            return true;
        }
        int[] at = new int[2];
        int[] frame = new int[2];
        view.getLocationInWindow(at);
        parent.getLocationInWindow(frame);
        // The view's horizontal span must overlap the parent's span clipped to the screen. For
        // example, a page at x 720 in a pager at 0 that is 720 px wide fails, because 720 < 720 is
        // false.
        return at[0] + view.getWidth() > Math.max(frame[0], 0) && at[0] < Math.min(frame[0] + parent.getWidth(), root.getWidth());
    }

    /** Scrolls the control into view and gives the centre of it, failing when it has no size or lies off the screen. */
    private static float[] centre(String screen, View root, View view) {
        assertFalse(screen + ": " + name(view) + " is " + view.getWidth() + " x " + view.getHeight() + " px",
                view.getWidth() == 0 || view.getHeight() == 0);
        // Scrolls without animation; one 16 ms frame lets the new layout take effect before
        // positions are read.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(16);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // On this 720 x 1480 px screen, the vertical check uses the height clipped to the screen,
        // so a view taller than the screen passes only when its top is at 0.
        assertTrue(screen + ": " + name(view) + " at " + at[0] + "," + at[1] + " is off the " + root.getWidth() + " x "
                + root.getHeight() + " px screen", at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= root.getWidth()
                && at[1] + Math.min(view.getHeight(), root.getHeight()) <= root.getHeight());
        // The centre uses the same clipped height, so a very tall view is touched in the middle of
        // the screen.
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + Math.min(view.getHeight(), root.getHeight()) / 2f};
    }

    private static void tap(Predicate<MotionEvent> window, float[] at) {
        // Down and up at the same point 50 ms apart, well under the long-press timeout, so it
        // counts as a tap.
        long now = SystemClock.uptimeMillis();
        window.test(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        window.test(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0], at[1], 0));
    }

    private static String name(View view) {
        // Used in failure messages and in the ad-frame test; views without an id give the class
        // name alone.
        return view.getClass().getSimpleName() + (view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId()));
    }

    /** Runs the main looper frame by frame. */
    private static void idle(int ms) {
        // Each step is one 16 ms frame, so idle(1000) runs 63 steps and idle(16) runs one.
        for (int t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
