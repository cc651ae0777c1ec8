/*
 * Runs the discover flow from the tab to the finished workout. openProgrammeList opens the
 * discover screen, waits for its lists and taps the first programme tile. The exercise list is
 * then unlocked with coins held in PrefsStore, and startRunner launches the workout runner. Time
 * is simulated: run(n) advances the paused main looper in 100 ms steps, while waitUntil also
 * sleeps real time so AsyncTask loads can finish. nextStarted pulls the next started intent, and
 * open turns any such intent into a live activity of the class it names. Results are read from
 * views, the shadow text-to-speech, the shadow alarm manager and the copied discover database on
 * disk.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Completion;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_DiscoverActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_DiscoverExercisestart;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_Discoverexelist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.BroadcastManagerFive;
import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.DatabaseHelper;
import unnamed.PrefsStore;

/**
 * Discover: the programme tiles, a programme's exercise list from discover.db behind its 200-coin lock, the
 * workout runner (exercise and rest, speech, pause and resume, mute) and what finishing or leaving it records.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscoverTest {
    /**
     * The day name the runner receives and the key of the programme's database row; the newlines
     * are part of the value.
     */
    private static final String PROGRAMME = "Knee Replacement\nPost Surgery\nWorkout";

    private BackendServer backend;
    private Application app;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        // These screens run endless animations; with the choreographer paused, frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
        // Every media source reports a 300 ms duration and no preparation delay, so sounds
        // complete within the simulated clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void programmeRunsThroughExerciseAndRestToTheCompletionScreen() throws Exception {
        // 250 coins less the 200 needed to unlock leaves the 50 asserted below.
        prefs.putInt(AppUtils.appCoinsKey, 250);
        Activity list = openProgrammeList();
        // The unlock dialog's button spends the coins.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnwatchad).performClick();
        assertEquals(50, prefs.getInt(AppUtils.appCoinsKey));
        // The list loads asynchronously; its count label and its six rows have to appear before
        // the workout is started.
        waitUntil(() -> "6".equals(text(list, R.id.txtexcecount1)));
        ViewGroup exercises = list.findViewById(R.id.excerciselist);
        waitUntil(() -> exercises.getChildCount() == 6);

        Activity runner = startRunner(list);
        // The runner opens on the start/skip layout; 13 simulated seconds later the exercise
        // layout is showing.
        assertTrue(visible(runner, R.id.startskiplayout));
        run(13);
        assertTrue(visible(runner, R.id.mainlayout));
        // The text-to-speech engine belongs to the FitnessApplication singleton, so its spoken
        // list covers the whole test.
        List<String> said = shadowOf(FitnessApplication.getInstance().textToSpeech).getSpokenTextList();
        assertTrue(said.contains("1"));

        // Pause holds the exercise timer, resume lets it run on.
        runner.findViewById(R.id.btnpuase).performClick();
        assertTrue(visible(runner, R.id.btnresume));
        // txt_progress holds the remaining seconds as text, so five paused seconds must leave it
        // unchanged.
        String held = text(runner, R.id.txt_progress);
        run(5);
        assertEquals(held, text(runner, R.id.txt_progress));
        runner.findViewById(R.id.btnresume).performClick();
        run(2);
        assertFalse(visible(runner, R.id.startskiplayout));
        // After resuming, two seconds take it down by two, for example from 10 to 8.
        assertEquals(Integer.parseInt(held) - 2, Integer.parseInt(text(runner, R.id.txt_progress)));

        // Mute from the voice dialog: the countdowns that follow say nothing.
        runner.findViewById(R.id.volumebtn1).performClick();
        // The voice dialog opened by the volume button holds the mute switch.
        Dialog voice = ShadowDialog.getLatestDialog();
        ((Switch) voice.findViewById(R.id.switchmute)).setChecked(true);
        // Confirming with txtdialok stores the mute flag.
        voice.findViewById(R.id.txtdialok).performClick();
        assertTrue(prefs.getBoolean(AppUtils.isMuteKey));
        runner.findViewById(R.id.btnresume).performClick();
        // The number of spoken lines at the moment of muting, which must not grow once the next
        // exercise has started.
        int spoken = said.size();

        // Allows up to 60 simulated seconds for the rest layout to appear.
        for (int s = 0; s < 60 && !visible(runner, R.id.layoutrest); s++) {
            run(1);
        }
        assertTrue(visible(runner, R.id.layoutrest));
        // Shows the number of the next exercise out of the six.
        assertEquals("NEXT 2/6", text(runner, R.id.tvexecount));
        for (int s = 0; s < 60 && !visible(runner, R.id.mainlayout); s++) {
            run(1);
        }
        assertTrue(visible(runner, R.id.mainlayout));
        assertEquals("2", text(runner, R.id.currentexe));
        assertEquals(spoken, shadowOf(FitnessApplication.getInstance().textToSpeech).getSpokenTextList().size());

        Intent completion = null;
        // Allows up to 400 simulated seconds for the remaining exercises, checking the
        // started-activity queue after each second.
        for (int s = 0; s < 400 && completion == null; s++) {
            run(1);
            completion = shadowOf(app).getNextStartedActivity();
        }
        assertNotNull(completion);
        assertEquals(Activity_Completion.class.getName(), completion.getComponent().getClassName());
        assertTrue(runner.isFinishing());
        Activity done = Robolectric.buildActivity(Activity_Completion.class, completion).setup().get();
        // The six exercises' 12 + 12 + 30 + 12 + 12 + 15 s: the one-minute tier of the completion dialog.
        assertEquals("01:33", text(done, R.id.txtexcertime));
        // Read from the latest dialog, the one the completion screen shows as it is created.
        assertEquals("Performance is Okay !!", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvdetails)).getText().toString());

        // Reads the programme's row straight from the copied database file, keyed by the same day
        // name the runner received.
        try (Cursor row = discoverDb().rawQuery("select daycompleted, progress from unique_kneereplacementpost where dayname = ?",
                new String[]{PROGRAMME})) {
            assertTrue(row.moveToFirst());
            // daycompleted is stored as 1.
            assertEquals(1, row.getInt(0));
            // The list screen reads 100 or more as done (the runner stores 6 of 5 steps, 120).
            assertTrue(row.getInt(1) >= 100);
        }
    }

    @Test
    public void comeBackLinkOfTheStopDialogSchedulesTheAlarmInHalfAnHour() throws Exception {
        // Exactly 200 coins, just enough to unlock.
        prefs.putInt(AppUtils.appCoinsKey, 200);
        Activity list = openProgrammeList();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnwatchad).performClick();
        Activity runner = startRunner(list);
        // Twelve seconds into the run, so the back press comes while the workout is under way.
        run(12);

        // Back shows the stop dialog instead of leaving the runner.
        runner.onBackPressed();
        Dialog stop = ShadowDialog.getLatestDialog();
        assertTrue(stop.isShowing());
        // Taken before the click, so the alarm should be due 30 × 60 × 1000 = 1,800,000 ms later,
        // within the one-minute tolerance.
        long now = System.currentTimeMillis();
        stop.findViewById(R.id.tvcomeback).performClick();

        assertComeBackAlarmAt(now + 30 * 60 * 1000);
    }

    /**
     * Keeps the last scheduled alarm whose saved intent targets BroadcastManagerFive; the 60,000
     * ms delta absorbs the time between now and the scheduling.
     */
    private void assertComeBackAlarmAt(long when) {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm comeBack = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Alarms with implicit intents have no component, so they are skipped rather than
            // dereferenced.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(BroadcastManagerFive.class.getName())) {
                comeBack = alarm;
            }
        }
        assertNotNull(comeBack);
        assertEquals(when, comeBack.triggerAtTime, 60 * 1000);
    }

    @Test
    public void lockedProgrammeIsRefusedBelow200CoinsAndUnlockedFor200() throws Exception {
        // 150 coins is 50 short of 200, and the dialog reports that shortfall.
        prefs.putInt(AppUtils.appCoinsKey, 150);
        Activity list = openProgrammeList();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertTrue(((TextView) refused.findViewById(R.id.needcoin)).getText().toString().contains("50"));
        // Cancelling the dialog, with one simulated second to let it act, finishes the list screen
        // without spending coins or unlocking level 61.
        refused.cancel();
        run(1);
        assertTrue(list.isFinishing());
        assertEquals(150, prefs.getInt(AppUtils.appCoinsKey));
        assertFalse(prefs.getBoolean(AppUtils.unlockedLevel61Key));

        prefs.putInt(AppUtils.appCoinsKey, 200);
        // Reuses the tile's intent, which carries level 61, to open the same programme again.
        Intent tile = list.getIntent();
        open(tile);
        Dialog unlock = ShadowDialog.getLatestDialog();
        // your_coin shows the current balance.
        assertEquals("200", ((TextView) unlock.findViewById(R.id.your_coin)).getText().toString());
        unlock.findViewById(R.id.btnwatchad).performClick();
        assertFalse(unlock.isShowing());
        // 200 − 200 leaves 0 coins, and the level 61 flag is stored.
        assertEquals(0, prefs.getInt(AppUtils.appCoinsKey));
        assertTrue(prefs.getBoolean(AppUtils.unlockedLevel61Key));

        // Opening the list again once unlocked adds no new dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        open(tile);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Discover as a new user sees it: both tabs, the five programme tiles and the plan list read from discover.db;
     * the first tile opens its exercise list.
     */
    private Activity openProgrammeList() throws Exception {
        Activity discover = open(new Intent(app, Bottom_DiscoverActivity.class));
        // The discover screen has two tabs.
        assertEquals(2, ((TabLayout) discover.findViewById(R.id.catetab)).getTabCount());
        // The pager attaches both tabs' fragments when it is first laid out.
        waitUntil(() -> discover.findViewById(R.id.planlist) != null);
        assertTrue(visible(discover, R.id.tv_di1));
        // Ten focus plans, then one row per programme of discover.db.
        ViewGroup plans = discover.findViewById(R.id.planlist);
        // 10 focus plans plus 28 programme rows give 38 children, so index 10 is the first row
        // from discover.db.
        waitUntil(() -> plans.getChildCount() == 10 + 28);
        assertEquals("Back Pain Workout", ((TextView) plans.getChildAt(10).findViewById(R.id.planname)).getText().toString());

        discover.findViewById(R.id.tv_di1).performClick();
        Intent intent = nextStarted();
        assertEquals(Activity_Discoverexelist.class.getName(), intent.getComponent().getClassName());
        // The tile passes level 61, the level whose unlock flag the coin tests check.
        assertEquals(61, intent.getIntExtra("level", 0));
        return open(intent);
    }

    /**
     * Presses start on the list screen and checks that the runner intent names the programme
     * before building it.
     */
    private Activity startRunner(Activity list) throws Exception {
        list.findViewById(R.id.btnstart).performClick();
        Intent intent = nextStarted();
        assertEquals(Activity_DiscoverExercisestart.class.getName(), intent.getComponent().getClassName());
        assertEquals(PROGRAMME, intent.getStringExtra("day"));
        return open(intent);
    }

    /**
     * Resolves the activity class from the intent's component name, so any started intent can be
     * built. setup takes it through creation to a visible, resumed state.
     */
    private static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The one-element array lets the lambda keep the intent it polled. getNextStartedActivity
     * removes each intent from the queue, so every intent is returned only once.
     */
    private Intent nextStarted() throws Exception {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * The screens load their lists on AsyncTask threads: waits (10 s at most) while the main looper runs.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Tested before any sleep, so a condition that already holds returns at once.
        boolean met = condition.getAsBoolean();
        // Up to 500 rounds of a 20 ms real sleep, about 10 s, with 10 ms of looper time run each
        // round.
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    /**
     * Steps of 100 ms, ten per second, so timers fall due in order; run(13) is 130 steps.
     */
    private static void run(int seconds) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private SQLiteDatabase discoverDb() {
        // Opens the copied file at DatabaseHelper.NAME read-only, leaving the app's own database
        // untouched.
        return SQLiteDatabase.openDatabase(app.getDatabasePath(DatabaseHelper.NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
    }

    private static boolean visible(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
