/*
 * Exercises the bundled SQLite databases through the helpers the app itself uses. MonthDataHelper
 * and DatabaseHelper first copy the databases into place. MonthDatabase then reads a plan's days,
 * a day's exercise ids (a JSON string decoded by AppUtils.jsonToList) and each exercise, while
 * WorkoutDbHelper reads and updates the programme rows. The first test writes progress and
 * completion and checks, through fresh helper instances, that only the targeted row changed. The
 * second compares the calorie columns of the full exercise list with the single-exercise lookup.
 * Every read depends on createDataBase having run first, so each test starts with it.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;
import unnamed.AppUtils;
import unnamed.DatabaseHelper;
import unnamed.MonthDataHelper;
import unnamed.MonthDatabase;
import unnamed.WorkoutDbHelper;

/**
 * The bundled databases as the home screen copies them and the plan and discover screens read and write them.
 */
@RunWith(RobolectricTestRunner.class)
public class DataTest {
    /**
     * Application context under which every helper below copies and opens its database files.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void readsAPlanDayAndItsExercisesMarksTheDayDoneAndReadsTheProgressBack() throws Exception {
        MonthDataHelper monthHelper = new MonthDataHelper(app, "monthdata.db");
        // False before the copy, so the plan data read below comes from the freshly copied file
        // and not from an earlier run.
        assertFalse(monthHelper.checkDataBase());
        monthHelper.createDataBase();
        // Copies the second bundled database before the WorkoutDbHelper reads further down.
        new DatabaseHelper(app).createDataBase();

        MonthDatabase plans = new MonthDatabase(app);
        List<Daymodals> days = plans.getDays(1);
        // Plan 1 has 28 days, and the first of them starts out not completed.
        assertEquals(28, days.size());
        String day = days.get(0).getDayName();
        assertFalse(days.get(0).isCompleted());
        // getWorkoutIds returns a JSON array string keyed by day name and plan number; each
        // decoded id is then looked up on its own with getWorkout.
        List<String> ids = AppUtils.jsonToList(plans.getWorkoutIds(day, 1));
        assertTrue(ids.size() >= 3);
        for (String id : ids) {
            WorkoutModal exercise = plans.getWorkout(id);
            assertFalse(exercise.getTitle().isEmpty());
            assertTrue(exercise.getTimeDefault() > 0);
            // Each exercise's anim value names an asset folder under Images that must hold exactly
            // one entry.
            assertEquals(1, app.getAssets().list("Images/" + exercise.getAnim()).length);
        }

        // Both updates are keyed by day name and plan number and return true when the write
        // succeeds.
        assertTrue(plans.updateProgress(day, 100, 1));
        assertTrue(plans.updateDayCompleted(day, 1, 1));
        // A new MonthDatabase instance rereads from the file, so this shows the change was stored
        // and not just held in memory.
        Daymodals done = new MonthDatabase(app).getDays(1).get(0);
        assertTrue(done.isCompleted());
        assertEquals(100f, done.getProgress(), 0f);
        // The first day of plan 2 and the second day of plan 1 stay unchanged, so the update
        // touched only the one day of the one plan.
        assertFalse(plans.getDays(2).get(0).isCompleted());
        assertFalse(plans.getDays(1).get(1).isCompleted());

        WorkoutDbHelper discover = new WorkoutDbHelper(app);
        Daymodals programme = discover.loadDays(1).get(0);
        assertFalse(programme.isCompleted());
        // The programme's first workout id resolves through the month database's getWorkout, so
        // the two databases share exercise ids.
        assertFalse(plans.getWorkout(AppUtils.jsonToList(programme.getWorkoutIds()).get(0)).getTitle().isEmpty());
        assertTrue(discover.updateDayCompleted(programme.getDayName(), 1, 1));
        assertTrue(discover.updateProgress(programme.getDayName(), 50, 1));
        // A fresh WorkoutDbHelper sees the completion, and the progress written as 50 reads back
        // as exactly 50f.
        assertTrue(new WorkoutDbHelper(app).loadDays(1).get(0).isCompleted());
        assertEquals(50f, discover.loadDays(1).get(0).getProgress(), 0f);
    }

    @Test
    public void theExerciseListReadsTheSameCaloriesAsASingleExercise() {
        // Copies again without checking first, so this test does not depend on the one above
        // having run.
        new MonthDataHelper(app, "monthdata.db").createDataBase();
        MonthDatabase plans = new MonthDatabase(app);
        List<WorkoutModal> exercises = plans.getWorkouts();
        assertFalse(exercises.isEmpty());
        for (WorkoutModal listed : exercises) {
            WorkoutModal single = plans.getWorkout(String.valueOf(listed.getId()));
            // The title is the failure message naming the exercise; a delta of 0 requires the list
            // query and the single query to return identical floats.
            assertEquals(listed.getTitle(), single.getCalories(), listed.getCalories(), 0f);
            assertEquals(listed.getTitle(), single.getCalories90(), listed.getCalories90(), 0f);
        }
    }
}
