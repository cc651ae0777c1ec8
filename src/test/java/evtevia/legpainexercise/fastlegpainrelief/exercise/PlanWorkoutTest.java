/*
 * Runs days of the 28-day plan end to end: plan screen, exercise list, timed runner and completion
 * screen, with a stub backend started before each test. Time moves only through idle(Duration),
 * which steps the paused main looper 100 ms at a time. Each timer the runner restarts on its tick
 * therefore gets to fire. open builds a screen from a started intent and lets one second pass.
 * planScreen stores the level in prefs before building Activity_FourPlanList. Results are read
 * back from prefs and MonthDatabase, which carry state across the screens of one test.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Completion;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Excerciselist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Exercisestart;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_FourPlanList;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.MonthDatabase;
import unnamed.PrefsStore;

/** A day of a 28-day plan, from the plan screen through the runner to the completion screen. */
@RunWith(RobolectricTestRunner.class)
public class PlanWorkoutTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefsStore prefs = new PrefsStore(app);
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Frames run only as the clock advances (the plan screen's shine restarts itself forever), the screens'
        // AsyncTasks run in place, and the completion sound gets media info.
        ShadowChoreographer.setPaused(true);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every media source reports a 300 ms duration and no preparation delay, so the completion
        // sound can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Lets time pass in steps of 100 ms, the runner's tick, so timers started on the way run too. */
    private static void idle(Duration time) {
        // Runs time/100 + 1 steps because of the <=: one second gives 11 steps, 1.1 s in all.
        for (long passed = 0; passed <= time.toMillis(); passed += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ofSeconds(1));
        return activity;
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The plan screen as the home screen's level card opens it. */
    private ActivityController<Activity_FourPlanList> planScreen(int level) {
        // The level is both stored in prefs and passed as the level extra. The intent has no
        // component, since buildActivity supplies the class.
        prefs.setInt(AppUtils.homePlanKey, level);
        ActivityController<Activity_FourPlanList> controller =
                Robolectric.buildActivity(Activity_FourPlanList.class, new Intent().putExtra("level", level)).setup();
        idle(Duration.ofSeconds(1));
        return controller;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void dayOneRunsToTheCompletionScreenAndDayTwoBecomesCurrent() {
        prefs.putBoolean(AppUtils.isGuideKey, true); // as the login step of onboarding leaves it
        ActivityController<Activity_FourPlanList> planScreen = planScreen(1);
        Activity_FourPlanList plan = planScreen.get();
        assertEquals(28, plan.days.size());
        assertEquals("0/28 Days", plan.bcDaysLabel.getText().toString());
        // The click only records the day's intent. The plan screen is destroyed before the list
        // opens.
        plan.day1Label.performClick();
        Intent dayOne = next();
        planScreen.pause().stop().destroy();

        Activity_Excerciselist list = open(Activity_Excerciselist.class, dayOne);
        // 12 rows: 4 exercises repeated in 3 rounds.
        assertEquals(12, list.exerciseRecycler.getChildCount()); // 4 exercises in 3 rounds
        assertEquals("Ankle Pumps", text(list.exerciseRecycler.getChildAt(0), R.id.excetitle));
        assertEquals("00:30", text(list.exerciseRecycler.getChildAt(0), R.id.excetime));
        list.startButton.performClick();

        Intent run = next();
        assertEquals(Activity_Exercisestart.class.getName(), run.getComponent().getClassName());
        Activity_Exercisestart runner = Robolectric.buildActivity(Activity_Exercisestart.class, run).setup().get();
        // Cues go through the application's shared TextToSpeech, whose shadow keeps the last
        // phrase.
        ShadowTextToSpeech voice = shadowOf(FitnessApplication.getInstance().textToSpeech);
        assertEquals("10", runner.readyCountText.getText().toString());
        assertEquals("Start with ankle pumps", voice.getLastSpokenText());
        // 15 s covers the 10 s ready countdown plus 5 s of the 30 s exercise, leaving 00:25.
        idle(Duration.ofSeconds(15));
        assertEquals(Activity_Exercisestart.PHASE_EXERCISE, runner.phase);
        assertEquals("ANKLE PUMPS", runner.exerciseNameText.getText().toString());
        assertEquals("00:25", runner.progressText.getText().toString());
        // A further 30 s ends the first exercise. Rest then shows and announces the next one.
        idle(Duration.ofSeconds(30));
        assertEquals(Activity_Exercisestart.PHASE_REST, runner.phase);
        assertEquals("HEEL SLIDES", runner.nextNameText.getText().toString());
        assertEquals("Next exercise: heel slides", voice.getLastSpokenText());
        // Advances at most 20 simulated minutes, stopping once isFinished is set.
        for (int minute = 0; minute < 20 && !runner.isFinished; minute++) {
            idle(Duration.ofMinutes(1));
        }
        assertTrue(runner.isFinished);

        Activity_Completion completion = open(Activity_Completion.class, next());
        assertEquals("12", text(completion.getWindow().getDecorView(), R.id.txtexcecount));
        assertEquals("08:54", text(completion.getWindow().getDecorView(), R.id.txtexcertime));
        assertEquals("14.43", text(completion.getWindow().getDecorView(), R.id.txttotalcal));
        assertEquals(5, prefs.getInt(AppUtils.appCoinsKey));
        // Day 1 is marked completed in the database, which the reopened plan screen reads for
        // 1/28.
        assertTrue(new MonthDatabase(app).getDays(1).get(0).isCompleted());

        Activity_FourPlanList again = planScreen(1).get();
        assertEquals("1/28 Days", again.bcDaysLabel.getText().toString());
        assertEquals(View.VISIBLE, again.day1FinishIcon.getVisibility());
        assertEquals("0.0 %", again.day2Label.getText().toString());
        again.startExerciseButton.performClick();
        assertEquals("Day 2", next().getStringExtra("dname"));
    }

    @Test
    public void withDayThreeDoneTheStartButtonStepsOverTheRestDayToDayFive() {
        MonthDatabase database = new MonthDatabase(app);
        for (int day = 1; day <= 3; day++) {
            // Days 1 to 3 of level 1 are marked completed and com is preset to 2. The start button
            // must step over the rest day to Day 5, and com must end at 4.
            database.updateDayCompleted("Day " + day, 1, 1);
        }
        prefs.putInt("com", 2);
        Activity_FourPlanList plan = planScreen(1).get();
        plan.startExerciseButton.performClick();
        assertEquals("Day 5", next().getStringExtra("dname"));
        assertEquals(4, prefs.getInt("com"));
    }

    @Test
    public void aLockedLevelOffersToBuyWithTooFewCoinsAndUnlocksForCoins() {
        // With 60 coins the dialog says 40 more are needed, a price of 100. With 150 coins,
        // unlocking leaves 150 − 100 = 50.
        prefs.putInt(AppUtils.appCoinsKey, 60);
        Activity_FourPlanList plan = planScreen(2).get();
        assertEquals(View.VISIBLE, plan.lockIcon.getVisibility());
        plan.day1Label.performClick();
        Intent dayOne = next();

        Activity_Excerciselist list = open(Activity_Excerciselist.class, dayOne);
        Dialog buy = ShadowDialog.getLatestDialog();
        assertTrue(buy.isShowing());
        assertTrue(((TextView) buy.findViewById(R.id.needcoin)).getText().toString().contains("You need 40 coins"));
        buy.findViewById(R.id.btnpurchase).performClick();
        assertEquals(Activity_Purchase.class.getName(), next().getComponent().getClassName());
        assertFalse(prefs.getBoolean(AppUtils.plan1Key));
        // The first list is finished before the same day intent is opened again with more coins.
        list.finish();

        prefs.putInt(AppUtils.appCoinsKey, 150);
        open(Activity_Excerciselist.class, dayOne);
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock.isShowing());
        assertEquals("50", ((TextView) unlock.findViewById(R.id.balance_coin)).getText().toString());
        // On this dialog btnwatchad spends the coins: plan1Key is set, the balance drops to 50 and
        // the dialog closes.
        unlock.findViewById(R.id.btnwatchad).performClick();
        assertFalse(unlock.isShowing());
        assertTrue(prefs.getBoolean(AppUtils.plan1Key));
        assertEquals(50, prefs.getInt(AppUtils.appCoinsKey));

        Activity_Excerciselist unlocked = open(Activity_Excerciselist.class, dayOne);
        // Opening once more shows no new dialog, the latest being still the unlock one, so the
        // unlocked level goes straight to its list.
        assertSame(unlock, ShadowDialog.getLatestDialog());
        unlocked.startButton.performClick();
        assertNotNull(next());
    }
}
