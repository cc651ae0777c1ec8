/*
 * Exercises the older home screens under Robolectric, with a local backend started and stopped
 * around each test and the choreographer paused so that animation frames advance only with the
 * clock. Most plan tests make AsyncTask work run on the calling thread, write plan progress
 * straight into MonthDatabase, tap a plan card, and then read either the fragment in the container
 * or the coin balance in PrefsStore. The milestone tests compare the balance before and after the
 * cards are opened, which shows that a milestone pays once and that the advanced and pro plans
 * share that payment. The idle helper moves the looper forward in 16 ms steps instead of one long
 * jump.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_ChangeHome;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Home;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.MainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomeActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.BroadcastManager1111;
import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.MonthDatabase;
import unnamed.PrefsStore;

/** The older home screens: Activity_Home's tabs, Bottom_HomeActivity's plan tabs and MainActivity's missed-workout reminder. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {
    /**
     * Started before each test and stopped after it; the error-reply test builds its URL from this
     * server's base address.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        ShadowChoreographer.setPaused(true);
        backend = TestBackend.start();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void planTabsShowEachLevelsDaysFromThePlanDatabase() {
        // Makes each AsyncTask run its background work at once on the calling thread, so plan data
        // is loaded before the asserts read it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bottom_HomeActivity activity = Robolectric.buildActivity(Bottom_HomeActivity.class).setup().get();
        MonthDatabase plans = new MonthDatabase(activity);
        // Card ids are indexed by level - 1, so level 1 taps begginerlayout and level 4 taps
        // prolayout.
        int[] cards = {R.id.begginerlayout, R.id.intermediateslayout, R.id.adavncelayout, R.id.prolayout};
        for (int level = 1; level <= 4; level++) {
            assertEquals(28, plans.getDays(level).size());
            // Writes progress 10 × level on day 1 of each plan; for example, level 2 writes 20,
            // and its day-one cell must read "20.0 %".
            plans.updateProgress(plans.getDays(level).get(0).getDayName(), 10 * level, level);
            activity.findViewById(cards[level - 1]).performClick();
            idle(Duration.ofMillis(200));
            // The tapped card swaps the fragment in the container, so its day-one cell is looked
            // up in whatever fragment is there now.
            TextView day1 = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.tvday1);
            assertEquals(10 * level + ".0 %", day1.getText().toString());
        }
    }

    @Test
    public void changeHomeShowsTheThirdAndFourthPlansDaysOnTheirOwnCards() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MonthDatabase plans = new MonthDatabase(RuntimeEnvironment.getApplication());
        // Completes one day of plan 3 only, so the third card reads 1/28 while the fourth still
        // reads 0/28.
        plans.updateDayCompleted(plans.getDays(3).get(0).getDayName(), 1, 3);
        Activity_ChangeHome screen = Robolectric.buildActivity(Activity_ChangeHome.class).setup().get();
        idle(Duration.ofMillis(200));
        assertEquals("1/28 Days", ((TextView) screen.findViewById(R.id.tvacdays)).getText().toString());
        assertEquals("0/28 Days", ((TextView) screen.findViewById(R.id.tvpcdays)).getText().toString());
    }

    @Test
    public void advancedPlanCreditsItsFirstMilestoneOnceHoweverOftenItIsOpened() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bottom_HomeActivity activity = Robolectric.buildActivity(Bottom_HomeActivity.class).setup().get();
        MonthDatabase plans = new MonthDatabase(activity);
        for (int day = 0; day < 3; day++) {
            plans.updateDayCompleted(plans.getDays(3).get(day).getDayName(), 1, 3);
        }
        idle(Duration.ofMillis(200));
        PrefsStore prefs = new PrefsStore(activity);
        // The baseline is read after the three days are marked and the looper has run, so only the
        // milestone payment below can change it.
        int coins = prefs.getInt(AppUtils.appCoinsKey);

        // Day 3 is the plan's first milestone: it pays 5 coins once, not on every opening of the plan.
        for (int open = 0; open < 3; open++) {
            activity.findViewById(R.id.adavncelayout).performClick();
            idle(Duration.ofMillis(200));
        }
        // Three openings of the advanced plan add 5 coins in total, not 15.
        assertEquals(coins + 5, prefs.getInt(AppUtils.appCoinsKey));
    }

    @Test
    public void proPlanDoesNotPayAgainForAMilestoneTheAdvancedPlanCredited() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bottom_HomeActivity activity = Robolectric.buildActivity(Bottom_HomeActivity.class).setup().get();
        MonthDatabase plans = new MonthDatabase(activity);
        for (int day = 0; day < 3; day++) {
            plans.updateDayCompleted(plans.getDays(3).get(day).getDayName(), 1, 3);
        }
        // The advanced plan is opened once before the baseline, so its milestone is already paid
        // when the pro plan is opened.
        activity.findViewById(R.id.adavncelayout).performClick();
        idle(Duration.ofMillis(200));
        PrefsStore prefs = new PrefsStore(activity);
        int coins = prefs.getInt(AppUtils.appCoinsKey);

        // The pro plan reads the same milestone keys; one the advanced plan has paid pays nothing more.
        for (int open = 0; open < 3; open++) {
            activity.findViewById(R.id.prolayout).performClick();
            idle(Duration.ofMillis(200));
        }
        // The balance must not change from the baseline after three openings of the pro plan.
        assertEquals(coins, prefs.getInt(AppUtils.appCoinsKey));
    }

    @Test
    public void proPlanPaysItsFirstMilestoneOnTopOfTheStoredBalance() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bottom_HomeActivity activity = Robolectric.buildActivity(Bottom_HomeActivity.class).setup().get();
        MonthDatabase plans = new MonthDatabase(activity);
        for (int day = 0; day < 3; day++) {
            plans.updateDayCompleted(plans.getDays(4).get(day).getDayName(), 1, 4);
        }
        PrefsStore prefs = new PrefsStore(activity);
        // Starts from a stored 100 coins; opening the pro plan with three completed days adds 5,
        // giving 105.
        prefs.putInt(AppUtils.appCoinsKey, 100);
        activity.findViewById(R.id.prolayout).performClick();
        idle(Duration.ofMillis(200));
        assertEquals(105, prefs.getInt(AppUtils.appCoinsKey));
    }

    @Test
    public void proPlansDayOneCellOpensDayOne() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bottom_HomeActivity activity = Robolectric.buildActivity(Bottom_HomeActivity.class).setup().get();
        activity.findViewById(R.id.prolayout).performClick();
        idle(Duration.ofMillis(200));
        // Clears intents started during setup, so the next started activity is the one from the
        // day-one tap.
        shadowOf(activity.getApplication()).clearNextStartedActivities();
        activity.getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.tvday1).performClick();
        // The day is passed to the started screen under the "dname" extra.
        assertEquals("Day 1", shadowOf(activity.getApplication()).getNextStartedActivity().getStringExtra("dname"));
    }

    @Test
    public void oldHomeLoadsItsTabsOnHomeAndItsBottomBarSwitchesPages() {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        idle(Duration.ofSeconds(1));
        // The view pager holds five pages and starts on index 2.
        assertEquals(5, Activity_Home.viewPager.getAdapter().getCount());
        assertEquals(2, Activity_Home.viewPager.getCurrentItem());
        TextView purchase = home.findViewById(R.id.tvpurchase);
        // The purchase label starts in the unselected color; tapping its bottom item moves the
        // pager to page 4 and switches the label to tbtncolor.
        assertEquals(home.getColor(R.color.navunselected), purchase.getCurrentTextColor());

        home.findViewById(R.id.laypurchase).performClick();
        assertEquals(4, Activity_Home.viewPager.getCurrentItem());
        assertEquals(home.getColor(R.color.tbtncolor), purchase.getCurrentTextColor());
    }

    @Test
    public void aClickEventTheServerAnswersWithAnErrorLeavesTheOldHomeRunning() throws Exception {
        Activity_Home home = Robolectric.buildActivity(Activity_Home.class).setup().get();
        idle(Duration.ofSeconds(1));
        // The click goes to a path the server does not serve: it answers 404, and the reply has no body.
        new PrefsStore(home).putString(AppUtils.newFemaleFitnessKey, backend.getBaseUrl() + "gone/");
        ShadowLog.clear();
        home.trackNutritionClick();
        // Polls up to 600 times, sleeping 50 ms and running the looper for 100 ms each time, until
        // a "response" log entry with the message "null" appears.
        for (int i = 0; i < 600 && ShadowLog.getLogsForTag("response").stream().noneMatch(l -> "null".equals(l.msg)); i++) {
            Thread.sleep(50);
            idle(Duration.ofMillis(100));
        }
        assertFalse(ShadowLog.getLogsForTag("response").isEmpty());
        // After the reply is logged, the activity must still not be finishing.
        assertFalse(home.isFinishing());
    }

    @Test
    public void missedWorkoutReminderPostsOnTheStoredDayOnly() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        // MainActivity schedules an alarm whose PendingIntent targets BroadcastManager1111; its
        // saved intent is reused to call the receiver directly.
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        Intent reminder = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(BroadcastManager1111.class.getName(), reminder.getComponent().getClassName());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);

        new BroadcastManager1111().onReceive(app, reminder);
        // With no two-day date stored, the receiver posts no notification with id 0.
        assertNull(shadowOf(notifications).getNotification(0));

        // Two days on, today is the stored two-day date.
        new PrefsStore(app).putString(AppUtils.twoDayReminderKey, new SimpleDateFormat("dd-MM-yyyy").format(new Date()));
        new BroadcastManager1111().onReceive(app, reminder);
        Notification posted = shadowOf(notifications).getNotification(0);
        assertTrue(shadowOf(posted).getContentText().toString().contains("Missed Workout Since Two Days"));
    }

    @Test
    public void theCovidButtonOnTheMainHomeOpensTheInviteScreen() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.btncovid).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The null check turns a missing start into an assertion failure instead of a
        // NullPointerException.
        assertEquals(Activity_Invite.class.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void thePlanHomesMenuIconOpensTheDrawer() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Bottom_HomeActivity activity = Robolectric.buildActivity(Bottom_HomeActivity.class).setup().get();
        activity.findViewById(R.id.ivmenu).performClick();
        idle(Duration.ofMillis(500));
        assertTrue(((DrawerLayout) activity.findViewById(R.id.drawer)).isDrawerOpen(GravityCompat.START));
    }

    /** Lets the looper and the (paused) choreographer run frame by frame, so the screens' endless animations do not starve the queue. */
    private static void idle(Duration duration) {
        // Each step runs the looper for 16 ms; 200 ms takes 13 steps (ms = 0, 16, …, 192), so the
        // clock moves forward by 208 ms.
        for (long ms = 0; ms < duration.toMillis(); ms += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
    }
}
