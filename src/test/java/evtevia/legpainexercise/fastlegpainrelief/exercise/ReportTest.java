/*
 * Tests the report screen against a stub backend that is started for each test. Workout sessions
 * are written with DietDataHelper before the screen opens. The BMI dialog is driven by stepping
 * its NumberPickers one tap at a time. The weekly goal and the reset are followed through the
 * activities they start. The server's ads are checked by reading their view and click counts back
 * from the backend's JSON state. idle only advances the main looper, while await also sleeps in
 * real time, so that replies handled on other threads can arrive before their callbacks run.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shawnlin.numberpicker.NumberPicker;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Calenderview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_weekgoal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_ReportActivity;
import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.ChartFragment;
import unnamed.DietDataHelper;
import unnamed.PrefsStore;

/**
 * The report screen (bottom bar Report): workout history, days-worked calendar, chart, BMI, weekly goal, reset,
 * and the server's own ads.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {
    private BackendServer backend;
    private Application app;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        // The report's shine animation restarts itself forever; frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        // A fresh backend per test, so the ad view and click counts start from the backend's
        // initial state.
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void twoWorkoutsOnTwoDaysShowInTheHistoryCalendarAndChart() {
        Calendar yesterday = Calendar.getInstance();
        // Yesterday can fall in the previous month; the calendar check below handles that case.
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // 300000 ms is 5 minutes, shown as "05:00"; 420000 ms is 7 minutes, shown as "07:00".
        saveWorkout(yesterday, "08:10 AM", 300000, 40.5f);
        saveWorkout(Calendar.getInstance(), "07:30 PM", 420000, 55f);

        Bottom_ReportActivity report = open();
        RecyclerView history = report.findViewById(R.id.reportdata);
        String rows = texts(history);
        // One history row for each saved session.
        assertEquals(2, history.getChildCount());
        assertTrue(rows, rows.contains("08:10 AM") && rows.contains("05:00") && rows.contains("40.5 Kcal"));
        assertTrue(rows, rows.contains("07:30 PM") && rows.contains("07:00") && rows.contains("55.0 Kcal"));
        // The empty-history image is hidden once there are rows.
        assertEquals(View.GONE, report.findViewById(R.id.historyimage).getVisibility());

        // The chart view is the first child of its frame. Its minutes array ends with today, so
        // DAYS - 1 holds 7 minutes, DAYS - 2 holds yesterday's 5, and slot 0, with no workout,
        // holds 0.
        ChartFragment.ChartView chart = (ChartFragment.ChartView) ((ViewGroup) report.findViewById(R.id.framechart2)).getChildAt(0);
        assertEquals(5f, chart.minutes[ChartFragment.DAYS - 2], 0.01f);
        assertEquals(7f, chart.minutes[ChartFragment.DAYS - 1], 0.01f);
        assertEquals(0f, chart.minutes[0], 0.01f);

        report.findViewById(R.id.history_button).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_Calenderview.class.getName(), next.getComponent().getClassName());
        // The calendar is built from the started intent, so it receives whatever extras the report
        // put in it.
        Activity_Calenderview calendar = Robolectric.buildActivity(Activity_Calenderview.class, next).setup().get();
        idle();
        List<String> worked = new ArrayList<>(calendar.getWorkedDays());
        // The calendar first lists the current month's days. When yesterday lies in another month,
        // the child at index 1 of the month label's parent is clicked and the days it then lists
        // are added.
        if (yesterday.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            ((ViewGroup) calendar.monthText.getParent()).getChildAt(1).performClick();
            worked.addAll(calendar.getWorkedDays());
        }
        // Worked days are compared as plain day-of-month strings.
        assertTrue(worked.toString(), worked.contains(String.valueOf(yesterday.get(Calendar.DAY_OF_MONTH))));
        assertTrue(worked.toString(), worked.contains(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH))));
    }

    @Test
    public void bmiFromCentimetresAndKilogramsAndFromFeetInchesAndPounds() {
        Bottom_ReportActivity report = open();
        Dialog dialog = openBmiDialog(report);
        dialog.findViewById(R.id.btcm).performClick();
        dialog.findViewById(R.id.btkgs).performClick();
        pick(dialog.findViewById(R.id.cmpicker), 170);
        pick(dialog.findViewById(R.id.kgpicker), 65);
        dialog.findViewById(R.id.calculate).performClick();
        float bmi = prefs.getFloat(AppUtils.bmiKey);
        assertEquals(22.5f, bmi, 0.15f);
        // The BMI label is the float's string form followed by the unit.
        assertEquals(bmi + " KG/M\u00B2", text(report, R.id.txtbmi));
        assertEquals("Normal (Healthy Weight)", text(report, R.id.wght2));
        assertEquals("65 kg", text(report, R.id.txtweight));

        dialog = openBmiDialog(report);
        dialog.findViewById(R.id.btinch).performClick();
        dialog.findViewById(R.id.btlbs).performClick();
        // 5 ft 7 in is 67 in, and 143 lb gives 703 × 143 / 67², which is 100529 / 4489, about
        // 22.39, within 0.15 of 22.5.
        pick(dialog.findViewById(R.id.ftpicker), 5);
        pick(dialog.findViewById(R.id.inchpicker), 7);
        pick(dialog.findViewById(R.id.lbsbpicker), 143);
        dialog.findViewById(R.id.calculate).performClick();
        assertEquals(22.5f, prefs.getFloat(AppUtils.bmiKey), 0.15f);
        assertEquals("Normal (Healthy Weight)", text(report, R.id.wght2));
        assertEquals("143 lb", text(report, R.id.txtweight));

        // The band follows the value: 5 ft 7 in and 220 lb is obese.
        dialog = openBmiDialog(report);
        // No unit buttons are clicked and only the weight is picked, so the dialog keeps inches,
        // pounds and 5 ft 7 in from the last use: 703 × 220 / 4489 is about 34.45.
        pick(dialog.findViewById(R.id.lbsbpicker), 220);
        dialog.findViewById(R.id.calculate).performClick();
        assertEquals(34.4f, prefs.getFloat(AppUtils.bmiKey), 0.2f);
        assertEquals("Obese", text(report, R.id.wght2));
    }

    @Test
    public void bmiBetweenTwoBandEdgesStillGetsItsBand() {
        // 170 cm and 55 kg give 18.98, above the 18.9 edge and below the 19.0 edge.
        Bottom_ReportActivity report = open();
        Dialog dialog = openBmiDialog(report);
        dialog.findViewById(R.id.btcm).performClick();
        dialog.findViewById(R.id.btkgs).performClick();
        pick(dialog.findViewById(R.id.cmpicker), 170);
        pick(dialog.findViewById(R.id.kgpicker), 55);
        // The band label must still be set when the value falls between two of the screen's band
        // edges.
        dialog.findViewById(R.id.calculate).performClick();
        assertEquals(18.98f, prefs.getFloat(AppUtils.bmiKey), 0.001f);
        assertEquals("Underweight", text(report, R.id.wght2));
    }

    @Test
    public void weeklyGoalOfThreeDaysShowsInTheWeekGrid() {
        // A workout today, so today's cell in the week grid is marked.
        saveWorkout(Calendar.getInstance(), "09:00 AM", 300000, 30f);
        Bottom_ReportActivity report = open();
        // The set-goal prompt shows while no goal is stored.
        assertEquals(View.VISIBLE, report.findViewById(R.id.setgoallayout).getVisibility());
        report.findViewById(R.id.btnsetgoals).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_weekgoal.class.getName(), next.getComponent().getClassName());
        // The report finishes when it opens the goal screen, and saving the goal starts a new
        // report.
        assertTrue(report.isFinishing());

        Activity_weekgoal goal = Robolectric.buildActivity(Activity_weekgoal.class, next).setup().get();
        // The child at index 2 stands for a goal of 3 days.
        goal.daysGroup.getChildAt(2).performClick();
        goal.saveButton.performClick();
        assertEquals(3, prefs.getInt("goalday"));
        Intent back = shadowOf(app).getNextStartedActivity();
        assertEquals(Bottom_ReportActivity.class.getName(), back.getComponent().getClassName());

        report = Robolectric.buildActivity(Bottom_ReportActivity.class, back).setup().get();
        idle();
        assertEquals("/3", text(report, R.id.goalday));
        assertEquals(View.GONE, report.findViewById(R.id.setgoallayout).getVisibility());
        assertEquals(View.VISIBLE, report.findViewById(R.id.goallayout).getVisibility());
        RecyclerView week = report.findViewById(R.id.goalrecycler);
        // Seven day cells, one for each day of the week.
        assertEquals(7, week.getChildCount());
        String today = String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        int marked = 0;
        for (int i = 0; i < week.getChildCount(); i++) {
            TextView day = (TextView) week.getChildAt(i);
            // Only worked days are selected, and today's workout is the only one saved.
            if (day.isSelected()) {
                marked++;
                assertEquals(today, day.getText().toString());
            }
        }
        assertEquals(1, marked);
    }

    @Test
    public void resetFromTheDrawerEmptiesTheHistory() {
        saveWorkout(Calendar.getInstance(), "09:00 AM", 300000, 30f);
        Bottom_ReportActivity report = open();
        // The drawer's reset row asks for confirmation; the positive button empties the history
        // table.
        report.findViewById(R.id.llayrp).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, new DietDataHelper(app).getCount());
        // The report finishes after the reset, and a new one shows the empty-history text.
        assertTrue(report.isFinishing());

        report = open();
        assertEquals(0, ((RecyclerView) report.findViewById(R.id.reportdata)).getChildCount());
        assertEquals("Your History is empty", text(report, R.id.historyadd));
    }

    @Test
    public void serverAdsShowWhenEnabledAndRecordTheirClicks() {
        Bottom_ReportActivity report = open();
        // With the server's ads off, the report records no view of them.
        assertEquals(0, views("a1"));
        // No ad of the server's: none of its texts is on screen.
        assertFalse(report.findViewById(R.id.customad_title_textview).isShown());
        assertFalse(report.findViewById(R.id.customs_ad_describe_textview).isShown());

        // As the splash leaves it when the server turns its own ads on for this app.
        prefs.putInt("appnumber", 110);
        prefs.putBoolean(AppUtils.adsOptionKey, true);
        report = open();
        // The lambda needs an effectively final copy, because report is reassigned.
        Bottom_ReportActivity shown = report;
        await(() -> "Stretch band".equals(text(shown, R.id.customad_title_textview))
                && "Foam roller".equals(text(shown, R.id.customs_ad_describe_textview)));
        // Showing the ads records exactly one view for each.
        assertEquals(1, views("a1"));
        assertEquals(1, views("a2"));
        assertEquals(View.VISIBLE, report.findViewById(R.id.custom_nativeads).getVisibility());

        // The custom ad frame records its click against a1 only, and the native layout records its
        // click against a2.
        report.findViewById(R.id.custom_nativeads).performClick();
        await(() -> clicks("a1") == 1);
        assertEquals(0, clicks("a2"));
        report.findViewById(R.id.nativeads_layout).performClick();
        await(() -> clicks("a2") == 1);
        assertEquals(1, clicks("a1"));
    }

    @Test
    public void aClickEventTheServerAnswersWithAnErrorLeavesTheScreenRunning() {
        Bottom_ReportActivity report = open();
        // The click goes to a path the server does not serve: it answers 404, and the reply has no body.
        prefs.putString(AppUtils.newFemaleFitnessKey, backend.getBaseUrl() + "gone/");
        // Clearing the log means await sees only the entry written for this click.
        ShadowLog.clear();
        report.trackEarnClick();
        // The "response" log entry shows the failed reply was handled, after which the screen must
        // still be running.
        await(() -> !ShadowLog.getLogsForTag("response").isEmpty());
        assertFalse(report.isFinishing());
    }

    private Bottom_ReportActivity open() {
        Bottom_ReportActivity report = Robolectric.buildActivity(Bottom_ReportActivity.class).setup().get();
        // Gives the screen's posted work and its first backend replies time to finish.
        idle();
        return report;
    }

    private static void idle() {
        // Twenty steps of 100 ms give two seconds of looper time but no real waiting; await is
        // used where network replies must land.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private void saveWorkout(Calendar day, String time, int millis, float kcal) {
        // The history's date format with English month abbreviations, whatever the default locale
        // is.
        String date = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).format(day.getTime());
        DietDataHelper history = new DietDataHelper(app);
        // Every session saved here gets the same day label and day number.
        history.saveSession(date, time, millis, kcal, "Day 1", 1);
        // Closes the database helper once the row is written.
        history.close();
    }

    private static Dialog openBmiDialog(Bottom_ReportActivity report) {
        report.findViewById(R.id.btcalbmi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Steps the picker one value at a time, as a user taps it, until it shows the target.
     */
    private static void pick(NumberPicker picker, int target) {
        // The child at index 2 raises the value and the one at index 0 lowers it. The limit of
        // 1000 taps keeps a picker that cannot reach the target from looping forever.
        for (int i = 0; i < 1000 && picker.getValue() != target; i++) {
            picker.getChildAt(picker.getValue() < target ? 2 : 0).performClick();
        }
        assertEquals(target, picker.getValue());
    }

    private static String text(Bottom_ReportActivity report, int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    private static String texts(View view) {
        // A TextView ends the recursion with its text and a newline; groups are walked
        // depth-first, so row texts come out in layout order.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    private JsonObject ad(String id) {
        // Looks up the ad by its "_id" in the backend's state under ads.ads and fails if the id is
        // missing.
        for (JsonElement e : backend.state().getAsJsonObject("ads").getAsJsonArray("ads")) {
            if (e.getAsJsonObject().get("_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no ad " + id);
    }

    private int views(String id) {
        JsonElement count = ad(id).get("viewCount");
        // A missing count means the backend has recorded nothing yet, which reads as zero.
        return count == null ? 0 : count.getAsInt();
    }

    private int clicks(String id) {
        JsonElement count = ad(id).get("ad_click");
        return count == null ? 0 : count.getAsInt();
    }

    /**
     * Runs the main looper until the backend's replies have been handled and the condition holds.
     */
    private static void await(BooleanSupplier condition) {
        // Up to 100 rounds, each with 100 ms of looper time and a 50 ms real sleep. The sleep lets
        // backend threads reply, and the idling runs the callbacks they post to the main thread.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails with the condition still false after the last round.
        assertTrue(condition.getAsBoolean());
    }
}
