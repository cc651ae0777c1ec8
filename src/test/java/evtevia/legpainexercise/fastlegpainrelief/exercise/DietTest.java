/*
 * Drives the diet screens under Robolectric against the BackendServer that TestBackend starts.
 * Each test first registers a user through ApiService.createUser, then stores the returned token
 * and a gender in PrefsStore. It then works the profile, meals, plan and add-food activities by
 * clicking their views. Network replies arrive on other threads, so until polls a condition while
 * advancing the paused main looper, and idle advances that looper by 100 ms. The next screen is
 * taken from the shadow application's started-activity queue and built from that same intent,
 * which carries its extras along. texts flattens recycler rows into newline-joined strings for the
 * content checks.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.shawnlin.numberpicker.NumberPicker;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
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

import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.AddFoodActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutsecondActivity;
import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.PrefsStore;

/**
 * Diet plan, as a new user with a token from the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class DietTest {
    /**
     * Started in setUp and stopped in tearDown, so each test talks to its own server.
     */
    private BackendServer backend;
    private Application app;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        // With the choreographer paused, frames run only as idle and until move the looper clock.
        ShadowChoreographer.setPaused(true);
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
        // The call runs synchronously through execute, so the token is in prefs before any
        // activity below is created.
        prefs.putString(AppUtils.authTokenKey, ApiClient.buildTertiaryClient().create(ApiService.class)
                .createUser("{\"device_id\":\"diet-test\"}").execute().body().token);
        // The gender the onboarding's height and weight step stores.
        prefs.putString(AppUtils.genderKey, "Male");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theProfileGivesTheBmrAndThreeMealsForSevenDaysGiveADayByDayPlan() {
        DietPlanDefalutActivity profile = Robolectric.buildActivity(DietPlanDefalutActivity.class).setup().get();
        // The height picker opens on 160 cm: five steps up.
        profile.heightCard.performClick();
        Dialog height = ShadowDialog.getLatestDialog();
        NumberPicker cm = height.findViewById(R.id.cmpicker);
        // Each click on the picker's child at index 2 advances the value one step: five clicks
        // take 160 to 165.
        for (int i = 0; i < 5; i++) cm.getChildAt(2).performClick();
        height.findViewById(R.id.btnclose).performClick();
        // The weight picker opens on 60 kg.
        profile.weightCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnclose).performClick();
        profile.ageInput.setText("30");
        // Spinner position 2 is the activity level that eachMoreActiveLevelStoresAHigherMultiplier
        // maps to 1.55.
        profile.s.setSelection(2);
        profile.goalSpinner.setSelection(0);
        // Lets the spinners' selection listeners run before the field values are asserted.
        idle();
        assertEquals("165 cm", profile.heightInput.getText().toString());
        assertEquals("60 kg", profile.weightInput.getText().toString());
        assertEquals("excercise 4-5 times/week", profile.s.getSelectedItem());
        assertEquals("Loss", profile.goalSpinner.getSelectedItem());
        // The BMR is stored as an int, so the 1486.25 worked out below reads back as 1486. It
        // arrives only with the backend's reply, which is why until waits for it.
        profile.submitButton.performClick();
        // Mifflin-St Jeor for a man: 10 x 60 + 6.25 x 165 - 5 x 30 + 5 = 1486.25
        until(() -> prefs.getInt(AppUtils.bmrKey) == 1486);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DietPlanDefalutsecondActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent so that whatever the profile screen put in it reaches the
        // meals screen.
        DietPlanDefalutsecondActivity meals = Robolectric.buildActivity(DietPlanDefalutsecondActivity.class, next).setup().get();
        // The first calorie choice takes the stored BMR as the day's calories once the spinners report their selection.
        until(() -> meals.calories == 1486);
        // The meal count defaults to 3, and the first calorie choice is the current daily
        // requirement.
        assertEquals(3, meals.mealSpinner.getSelectedItem());
        assertEquals("Your Current Daily Required Calories", meals.calorieSpinner.getSelectedItem());
        // A mild weight loss: the day's calories the backend gave for it, less than the BMR's multiple.
        meals.calorieSpinner.setSelection(1);
        // Read while the BMR-based value is still selected; the reply to the profile submit
        // already wrote it to prefs.
        int planned = prefs.getInt(AppUtils.w25Key);
        until(() -> meals.calories == planned);
        // Ticking the seven-day box is what gives the "7 days" in the plan summary below.
        meals.day7CheckBox.performClick();
        meals.submitButton.performClick();

        Intent planIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(DefalutAndCustomplanActivity.class.getName(), planIntent.getComponent().getClassName());
        DefalutAndCustomplanActivity plan = Robolectric.buildActivity(DefalutAndCustomplanActivity.class, planIntent).setup().get();
        assertEquals("BMR: 1486 cal", plan.bmrText.getText().toString());
        assertEquals(planned + " cal/day, 3 meals, 7 days", plan.caloriesText.getText().toString());
        // Seven days, each with one header row and three meal rows, give 7 × 4 = 28 children.
        // Headers fall at 0, 4, …, 24, so index 24 is Day 7 and index 27 is its third meal.
        until(() -> plan.planRecycler.getChildCount() == 7 * 4);
        List<String> rows = texts(plan.planRecycler);
        assertEquals("Day 1", rows.get(0));
        assertEquals("Day 7", rows.get(24));
        // The day's calories in three equal meals, the stand-in's foods in turn.
        assertTrue(rows.get(1), rows.get(1).startsWith("Oatmeal\n" + planned / 3 + " cal\nMeal 1"));
        // planned / 3 is integer division, so a day of 1600 cal would give 533 per meal.
        assertTrue(rows.get(27), rows.get(27).startsWith("Banana\n" + planned / 3 + " cal\nMeal 3"));

        // Opened again from the Diet tab, the saved plan keeps its own calories.
        DefalutAndCustomplanActivity again = Robolectric.buildActivity(DefalutAndCustomplanActivity.class,
                new Intent(app, DefalutAndCustomplanActivity.class).putExtra("isFrom2", false)).setup().get();
        // Opened with isFrom2 false, the screen shows the saved plan's own calories rather than
        // recomputing them from the BMR.
        assertEquals(planned + " cal/day, 3 meals, 7 days", again.caloriesText.getText().toString());
    }

    @Test
    public void eachMoreActiveLevelStoresAHigherMultiplier() {
        DietPlanDefalutActivity profile = Robolectric.buildActivity(DietPlanDefalutActivity.class).setup().get();
        double[] multipliers = {1.0, 1.375, 1.55, 1.725, 1.9};
        for (int i = 0; i < multipliers.length; i++) {
            // Each of the five positions is selected in turn, and idle lets the listener write
            // phyActivityKey. The item text is the failure message, and the delta of 0.0 requires
            // an exact match.
            profile.s.setSelection(i);
            idle();
            assertEquals((String) profile.s.getSelectedItem(), multipliers[i], prefs.getDouble(AppUtils.phyActivityKey, 0.0d), 0.0);
        }
    }

    @Test
    public void aFoodFoundByAutocompleteStaysInTheCustomPlanAfterARestart() {
        // Built with no extras and no saved plan, the screen shows the custom section with no
        // rows.
        DefalutAndCustomplanActivity plan = Robolectric.buildActivity(DefalutAndCustomplanActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, plan.customLayout.getVisibility());
        assertEquals(0, plan.customRecycler.getChildCount());
        plan.findViewById(R.id.addfood).performClick();

        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(AddFoodActivity.class.getName(), intent.getComponent().getClassName());
        AddFoodActivity add = Robolectric.buildActivity(AddFoodActivity.class, intent).setup().get();
        // The typed prefix is matched asynchronously, so until waits for the adapter to hold
        // exactly one result.
        add.searchInput.setText("ban");
        ListView found = add.resultList;
        until(() -> found.getAdapter().getCount() == 1);
        assertEquals("Banana (105 cal)", found.getAdapter().getItem(0));
        // Picking the result, here with a null view, adds the food and finishes the add screen.
        found.performItemClick(null, 0, 0);
        assertTrue(add.isFinishing());

        // A freshly built activity stands for an app restart, so the food must come back from
        // storage.
        plan = Robolectric.buildActivity(DefalutAndCustomplanActivity.class).setup().get();
        idle();
        List<String> rows = texts(plan.customRecycler);
        assertEquals(2, rows.size());
        // Compared by prefix because the row carries more text after the name and calories.
        assertTrue(rows.get(1), rows.get(1).startsWith("Banana\n105 cal"));
    }

    @Test
    public void aMissingHeightIsNotRefusedByTheScreenAndGivesNoBmr() {
        DietPlanDefalutActivity profile = Robolectric.buildActivity(DietPlanDefalutActivity.class).setup().get();
        // The height field is emptied, the weight comes from the dialog's default, and the age is
        // set, so only the height is absent.
        profile.heightInput.setText("");
        profile.weightCard.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnclose).performClick();
        profile.ageInput.setText("30");
        profile.submitButton.performClick();

        // The screen sends the empty height and moves on to the meals step at once.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DietPlanDefalutsecondActivity.class.getName(), next.getComponent().getClassName());
        // The screen finishes and starts the meals step right after the click, before any reply
        // arrives.
        assertTrue(profile.isFinishing());
        // The stand-in backend refuses it (400), so no BMR is stored.
        until(() -> backend.state().getAsJsonArray("users").size() > 0);
        // One more idle lets the refusal reach the main thread before the prefs are checked.
        idle();
        // getInt gives 0 because no BMR key was ever written.
        assertEquals(0, prefs.getInt(AppUtils.bmrKey));
        // No user record on the server received a default_diet_plan.
        for (JsonElement u : backend.state().getAsJsonArray("users")) {
            assertFalse(((JsonObject) u).has("default_diet_plan"));
        }
    }

    @Test
    public void theRestartDialogOfTheDietScreenClearsTheProgressAndRestartsTheApp() {
        // Any stored value serves here; the check below is that the key is removed, not that it is
        // zeroed.
        prefs.putLong(AppUtils.allDayProgressKey, 1);
        DietPlanDefalutActivity profile = Robolectric.buildActivity(DietPlanDefalutActivity.class).setup().get();
        profile.findViewById(R.id.llayrp).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the restart.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertFalse(prefs.contains(AppUtils.allDayProgressKey));
        assertTrue(profile.isFinishing());
    }

    /**
     * Returns one string per laid-out child, trimmed so that the last TextView's trailing newline
     * is dropped.
     */
    private static List<String> texts(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(allText(list.getChildAt(i)).trim());
        return out;
    }

    /**
     * Depth first, each TextView adds its text plus a newline; views that are neither TextView nor
     * ViewGroup add nothing.
     */
    private static String allText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder s = new StringBuilder();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) s.append(allText(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    private static void idle() {
        // Runs every main-looper task that falls due within the next 100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets the backend's replies reach the main thread until the condition holds (30 s at most). */
    private static void until(BooleanSupplier condition) {
        // Up to 600 rounds of a 50 ms real sleep, about 30 s. The sleep gives background threads
        // time to post, and idle then runs what they posted.
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
            idle();
        }
        // Checked once more after the loop so that a timeout fails the test.
        assertTrue(condition.getAsBoolean());
    }
}
