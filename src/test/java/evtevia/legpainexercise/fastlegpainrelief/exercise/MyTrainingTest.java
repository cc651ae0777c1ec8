/*
 * Drives the user's own-training screens under Robolectric by following the app's real navigation:
 * each click records a started intent, next() takes it, and start or open checks its target class,
 * builds that screen and lets the main looper advance. setUp pauses Choreographer frames and runs
 * AsyncTasks inline. Database results are therefore on screen before any view is read. One test
 * swaps the inline executor for real threads to check the catalogue's loading off the UI thread.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_EditWorkout;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Excerciselist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Exercisedetail;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Exercisestart;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_ModifyWorkout;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Customplan.customdesign.Customplan1Activity;
import unnamed.MonthDatabase;

/** The user's own training, reordering a day, the exercise detail screen. */
@RunWith(RobolectricTestRunner.class)
public class MyTrainingTest {
    /**
     * The application whose shadow records every started activity, which next() drains.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Frames run only as the clock advances; the screens' AsyncTasks run in place.
        ShadowChoreographer.setPaused(true);
        // With the task run on the calling thread, both the background step and the result posted
        // back finish inside the click or setup that queued them. Lists are therefore filled by
        // the time assertions run.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Advances the paused main looper by 600 ms in two spans. Tasks posted while the first 500 ms
     * run get a further 100 ms window of their own.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Checks the intent's component against the requested class before building. A click that
     * started some other screen therefore fails here. The controller is returned so a test can
     * later pause, stop and destroy that same instance.
     */
    private static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /**
     * For screens the test never needs to tear down.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        return start(type, intent).get();
    }

    /**
     * Takes the oldest started intent not yet taken. Each call consumes one, and null means
     * nothing new was started.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Reads a child TextView's text; an id naming any other view type fails with
     * ClassCastException.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void twoExercisesAddedToMyTrainingAreListedAndSurviveARestart() {
        // The first screen starts empty, showing nodatalayout. It is kept as a controller so it
        // can be destroyed before the restart check.
        ActivityController<Activity_MyTraining> first = start(Activity_MyTraining.class, new Intent(app, Activity_MyTraining.class));
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.nodatalayout).getVisibility());
        first.get().findViewById(R.id.btnaddexer).performClick();
        Activity_EditWorkout edit = open(Activity_EditWorkout.class, next());
        // Rows 0 and 2 are picked. The plan's description lists the chosen names in catalogue
        // order, joined by a newline.
        edit.exerciseList.getChildAt(0).performClick();
        edit.exerciseList.getChildAt(2).performClick();
        idle();
        edit.saveButton.performClick();

        Activity_MyTraining training = open(Activity_MyTraining.class, next());
        assertEquals(View.VISIBLE, training.findViewById(R.id.datalayout).getVisibility());
        View plan = training.planRecycler.getChildAt(0);
        assertEquals(app.getString(R.string.my_training), text(plan, R.id.tvplanname));
        assertEquals("2", text(plan, R.id.tvexecount));
        assertEquals("Ankle Pumps\nStraight Leg Raise", text(plan, R.id.txtdescription));

        // The first screen is torn down before a new one opens. The plan must therefore come back
        // from storage rather than from a live activity.
        first.pause().stop().destroy();
        Activity_MyTraining restarted = open(Activity_MyTraining.class, new Intent(app, Activity_MyTraining.class));
        // Exactly one plan row must exist, so a saved plan appearing twice would fail here.
        assertEquals(1, restarted.planRecycler.getChildCount());
        assertEquals("Ankle Pumps\nStraight Leg Raise", text(restarted.planRecycler.getChildAt(0), R.id.txtdescription));
    }

    @Test
    public void reorderingADayChangesTheOrderOfItsListAndOfTheRunner() {
        // The day's id list is read from MonthDatabase for Day 1 of level 1 and sent as the
        // workoutids extra, together with the day name, position and level.
        Intent dayOne = new Intent(app, Activity_Excerciselist.class).putExtra("dname", "Day 1").putExtra("pos", 0)
                .putExtra("level", 1).putExtra("workoutids", new MonthDatabase(app).getWorkoutIds("Day 1", 1));
        Activity_Excerciselist list = open(Activity_Excerciselist.class, dayOne);
        assertEquals("Ankle Pumps", text(list.exerciseRecycler.getChildAt(0), R.id.excetitle));
        list.findViewById(R.id.btnedit).performClick();

        // Drag the first row by its handle onto the second.
        RecyclerView rows = open(Activity_ModifyWorkout.class, next()).recyclerView;
        // tvrounds serves as the drag handle. The touch starts 2 px inside it, and the row's and
        // handle's offsets are added because events are in RecyclerView coordinates.
        View row = rows.getChildAt(0), handle = row.findViewById(R.id.tvrounds), target = rows.getChildAt(1);
        float x = row.getLeft() + handle.getLeft() + 2, from = row.getTop() + handle.getTop() + 2;
        // Ending at the vertical middle of the second row carries the dragged row halfway over it,
        // the swap the later assertion expects.
        float to = target.getTop() + target.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // All four events share one downTime, 10 ms apart. The middle move gives the handler a
        // step between start and end, as a finger would.
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, x, (from + to) / 2, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, x, to, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, x, to, 0));
        // Lets the move animation and relayout finish, so getChildAt(0) reflects the new order.
        idle();
        assertEquals("Heel Slides", text(rows.getChildAt(0), R.id.excetitle));
        ((View) rows.getParent()).findViewById(R.id.btnsave).performClick();

        Activity_Excerciselist reordered = open(Activity_Excerciselist.class, next());
        assertEquals("Heel Slides", text(reordered.exerciseRecycler.getChildAt(0), R.id.excetitle));
        assertEquals("Ankle Pumps", text(reordered.exerciseRecycler.getChildAt(1), R.id.excetitle));
        // The saved order is persisted: ids 1 and 2 swap while 3 and 4 keep their places.
        assertEquals("[\"2\",\"1\",\"3\",\"4\"]", new MonthDatabase(app).getWorkoutIds("Day 1", 1));
        reordered.startButton.performClick();
        Intent run = next();
        assertEquals(Activity_Exercisestart.class.getName(), run.getComponent().getClassName());
        // Building the runner through setup is enough to see which exercise it readies first; no
        // timers are advanced.
        Activity_Exercisestart runner = Robolectric.buildActivity(Activity_Exercisestart.class, run).setup().get();
        assertEquals("HEEL SLIDES", runner.readyNameText.getText().toString());
    }

    @Test
    public void theCatalogueTakesEveryExerciseOfADayWhenItsTasksRunOffTheUiThread() {
        // Each task's background step runs on a thread of its own, as on a phone, one at a time.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // Each task runs on a new thread that is joined at once. Tasks stay sequential, yet
            // their background step leaves the main thread.
            Thread thread = new Thread(task);
            thread.start();
            try {
                thread.join();
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        });
        // open idles the main looper, delivering the results the worker threads posted back.
        Customplan1Activity plan = open(Customplan1Activity.class, new Intent(app, Customplan1Activity.class));
        // Levels 31 to 33 have one day each, of 18 exercises in all.
        assertEquals(18, plan.workoutDays.size());
    }

    @Test
    public void anExercisesDetailShowsItsNameDescriptionAndPicture() {
        Activity_MyTraining training = open(Activity_MyTraining.class, new Intent(app, Activity_MyTraining.class));
        training.findViewById(R.id.btnaddexer).performClick();
        Activity_EditWorkout edit = open(Activity_EditWorkout.class, next());
        edit.exerciseList.getChildAt(0).performClick();
        idle();
        edit.saveButton.performClick();
        // Tapping the saved plan opens the Customplan1Activity catalogue. The first row's name is
        // read before it is clicked.
        open(Activity_MyTraining.class, next()).planRecycler.getChildAt(0).performClick();

        RecyclerView catalogue = open(Customplan1Activity.class, next()).findViewById(R.id.diet_recyclerviews);
        String name = text(catalogue.getChildAt(0), R.id.excetitle);
        // The click goes to the row's inner custom_excerlayout, not to the row view itself.
        catalogue.getChildAt(0).findViewById(R.id.custom_excerlayout).performClick();
        Activity_Exercisedetail detail = open(Activity_Exercisedetail.class, next());
        assertEquals("Hamstring Stretch", name);
        assertEquals(name, text(detail.getWindow().getDecorView(), R.id.excetitle));
        assertEquals("Sit with one leg straight. Reach towards the toes until you feel a stretch behind the thigh.",
                text(detail.getWindow().getDecorView(), R.id.txtdescription));
        // The exercise's placeholder frame (a bitmap), not the layout's empty shape.
        assertTrue(((ImageView) detail.findViewById(R.id.exceimage)).getDrawable() instanceof BitmapDrawable);
    }
}
