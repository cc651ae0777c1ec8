/*
 * Takes a new user through onboarding against a stub backend that starts before each test and
 * stops after it. Results are checked both in the preferences the screens write, read through
 * PrefsStore, and in the user record the backend holds. Replies arrive on other threads, so the
 * helpers mix real sleeps with main-looper idling. idle(n) spends about half a second of wall time
 * while advancing the clock roughly n seconds. await polls a condition for up to about ten
 * seconds. next(type) takes the oldest started intent, asserts its target and builds that screen,
 * so every click must have started exactly the screen the next line expects.
 * chooseGoalsAndReminder runs the shared tail of the flow. storedUser finds the backend record by
 * the auth token the app saved.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.auth.api.signin.internal.LocalSignIn;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import org.json.JSONObject;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_BadgeandLeaderbord;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Details;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Inappbanner;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_InfoUserDetails;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_LoginScreen;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Thankyouscreen2;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_introductionfirst;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Appstart_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import unnamed.ProfileBadgeFragment;

/**
 * First run as a new user: splash, intro, login, nickname, height and weight, goals, reminder, thank-you, home.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reads the same stored values the screens write.
     */
    private final PrefsStore prefs = new PrefsStore(app);
    /**
     * Assigned in setUp and stopped in tearDown, so each test gets its own server.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void guestInMetricUnitsReachesHomeAndTheNextStartGoesStraightHome() throws Exception {
        Robolectric.buildActivity(Appstart_Activity.class).setup();
        // idle(4) advances the clock 5 × 801 = 4005 ms, past the splash's 3 s timer.
        idle(4);
        next(Activity_introductionfirst.class).findViewById(R.id.btngetstarted).performClick();
        next(Activity_LoginScreen.class).findViewById(R.id.continueasguest).performClick();
        Activity details = next(Activity_InfoUserDetails.class);
        idle(0);

        // With no nickname typed, continuing shows a toast and stores an empty nickname. The
        // second press, after ANN is typed, moves on.
        details.findViewById(R.id.btnname).performClick();
        idle(0);
        assertEquals("enter Nickname", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs.getString("nickname"));
        ((EditText) details.findViewById(R.id.guest_name)).setText("ANN");
        details.findViewById(R.id.btnname).performClick();
        idle(0);

        ((EditText) details.findViewById(R.id.tvage)).setText("30");
        ((EditText) details.findViewById(R.id.tvweight)).setText("70");
        // btcm selects centimetres, so numberpicker3 carries the height: 170 becomes 170.0 cm in
        // the stored profile.
        details.findViewById(R.id.btcm).performClick();
        scroll(details.findViewById(R.id.numberpicker3), 170);
        details.findViewById(R.id.btndetailsnxt).performClick();
        idle(0);
        // No goal is chosen yet, so continuing is refused with a toast.
        details.findViewById(R.id.btnconts).performClick();
        assertEquals("Please select at least one goal", ShadowToast.getTextOfLatestToast());

        chooseGoalsAndReminder(details);
        assertEquals(Bottom_HomenewActivity.class.getName(), nextStarted());
        assertTrue(prefs.getBoolean("isFirsttime"));
        assertEquals("ANN", prefs.getString("nickname"));
        assertEquals(170f, prefs.getFloat(AppUtils.heightKey), 0f);
        assertTrue(prefs.getBoolean(AppUtils.isCmKey));
        assertEquals(70, prefs.getInt(AppUtils.weightKey));
        assertTrue(prefs.getBoolean(AppUtils.isKgKey));
        // The 19:30 chosen in chooseGoalsAndReminder is stored as the text 07:30:00 pm, both
        // locally and on the backend.
        assertEquals("07:30:00 pm", prefs.getString(AppUtils.userTimeKey));
        JsonObject user = storedUser();
        assertEquals(prefs.getString("device_id"), user.get("device_id").getAsString());
        assertEquals("ANN", user.get("nickname").getAsString());
        // profile() sorts the goals, so this holds whatever order the app sent them in.
        assertEquals("30 170.0 cm 70 kg [Burn fat, Loss Weight]", profile(user));
        assertEquals("07:30:00 pm", user.get("t_date").getAsString());

        // The next start skips onboarding: home, or first the backend's in-app banner when its reply beats the 3 s timer.
        Robolectric.buildActivity(Appstart_Activity.class).setup();
        idle(4);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Either screen may come first, depending on whether the backend's reply beats the timer.
        // When the banner comes first, closing it must lead home.
        if (intent.getComponent().getClassName().equals(Activity_Inappbanner.class.getName())) {
            Robolectric.buildActivity(Activity_Inappbanner.class, intent).setup().get().findViewById(R.id.btnclose).performClick();
            intent = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(Bottom_HomenewActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void googleSignInInImperialUnitsStoresTheProfile() throws Exception {
        Activity login = Robolectric.buildActivity(Activity_LoginScreen.class,
                new Intent(app, Activity_LoginScreen.class).putExtra("isFrom", "Intro")).setup().get();
        login.findViewById(R.id.sign_in_button).performClick();
        Intent signIn = shadowOf(app).getNextStartedActivity();
        // Feeds an OK result with an empty intent back for the sign-in intent the button started.
        // The account then seen is the one asserted below.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        Activity details = next(Activity_InfoUserDetails.class);
        idle(0);

        ((EditText) details.findViewById(R.id.tvage)).setText("41");
        // Weight switches to pounds before 154 is typed, and height to inches. There numberPicker1
        // and numberPicker2 hold feet and inches: 6 and 1 are stored as 6.1 and shown as 6.1 ft.
        details.findViewById(R.id.btlbs).performClick();
        ((EditText) details.findViewById(R.id.tvweight)).setText("154");
        details.findViewById(R.id.btinch).performClick();
        scroll(details.findViewById(R.id.numberPicker1), 6);
        scroll(details.findViewById(R.id.numberPicker2), 1);
        details.findViewById(R.id.btndetailsnxt).performClick();
        idle(0);

        chooseGoalsAndReminder(details);
        assertEquals(Bottom_HomenewActivity.class.getName(), nextStarted());
        assertEquals("local.user@example.com", prefs.getString(AppUtils.userEmailKey));
        assertEquals(6.1f, prefs.getFloat(AppUtils.heightKey), 0f);
        JsonObject user = storedUser();
        assertEquals("local.user@example.com", user.get("email").getAsString());
        assertEquals("100000000000000000001", user.get("google").getAsString());
        assertEquals("41 6.1 ft 154 lb [Burn fat, Loss Weight]", profile(user));
    }

    @Test
    public void detailsStepStoresFemaleAndKeepsTheSavedWeight() throws Exception {
        prefs.putBoolean(AppUtils.isKgKey, true);
        // The saved weight is 72 kg. Plus must step from that value, giving 73, rather than from a
        // default.
        prefs.putInt(AppUtils.weightKey, 72);
        Activity details = Robolectric.buildActivity(Activity_Details.class,
                new Intent(app, Activity_Details.class).putExtra("screen", "nickname")).setup().get();
        idle(0);

        // Male then female: the last tap decides, so Female is stored.
        details.findViewById(R.id.ivmale).performClick();
        details.findViewById(R.id.ivfemale).performClick();
        assertEquals("Female", prefs.getString(AppUtils.genderKey));
        details.findViewById(R.id.btnwplus).performClick();
        assertEquals(73, prefs.getInt(AppUtils.weightKey));
    }

    @Test
    public void heightStepKeepsTheSavedGenderAndStoresTheTappedOne() throws Exception {
        prefs.putString(AppUtils.genderKey, "Female");
        Activity details = Robolectric.buildActivity(Activity_InfoUserDetails.class,
                new Intent(app, Activity_InfoUserDetails.class).putExtra("screen", "height")).setup().get();
        idle(0);
        // Opening the height step must not overwrite a saved Female with a default.
        assertEquals("Female", prefs.getString(AppUtils.genderKey));
        details.findViewById(R.id.ivmale).performClick();
        assertEquals("Male", prefs.getString(AppUtils.genderKey));
        details.findViewById(R.id.ivfemale).performClick();
        assertEquals("Female", prefs.getString(AppUtils.genderKey));
    }

    @Test
    public void minusOnAnEmptyWeightFieldLeavesItEmpty() throws Exception {
        Activity details = Robolectric.buildActivity(Activity_InfoUserDetails.class,
                new Intent(app, Activity_InfoUserDetails.class).putExtra("screen", "height")).setup().get();
        idle(0);
        EditText weight = details.findViewById(R.id.tvweight);
        weight.setText("");
        // Minus on an empty field must leave it empty: no parse failure, no number written.
        details.findViewById(R.id.weightminus).performClick();
        assertEquals("", weight.getText().toString());
    }

    @Test
    public void backOnTheInAppBannerOpensHomeOnce() throws Exception {
        Intent banner = new Intent(app, Activity_Inappbanner.class)
                .putExtra("imglink", "a.png").putExtra("datatype", "Default").putExtra("datalink", "");
        ActivityController<Activity_Inappbanner> controller = Robolectric.buildActivity(Activity_Inappbanner.class, banner).setup();
        // Back is pressed and the banner destroyed, and exactly one home start must follow.
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(Bottom_HomenewActivity.class.getName(), nextStarted());

        // idle(11) advances 5 × 2201 = 11005 ms, past any countdown the banner started. No second
        // start may appear.
        idle(11);
        assertNull(nextStarted());
    }

    @Test
    public void silentSignInWhileOfflineKeepsTheLogin() {
        Activity_LoginScreen login = Robolectric.buildActivity(Activity_LoginScreen.class).setup().get();
        // A failed silent sign-in, status code 7, must leave the stored login flag set.
        login.handleSignInResult(new GoogleSignInResult(null, new Status(7)));
        assertTrue(prefs.getBoolean(AppUtils.isLoginKey));
    }

    @Test
    public void googleSignInOfAKnownAccountOpensOneScreen() throws Exception {
        String profile = new JSONObject().put("device_id", "device-ann").put("email", "local.user@example.com").toString();
        // Registers the account on the backend first, through the client the app itself uses, so
        // the later sign-in finds a known user.
        ApiClient.buildTertiaryClient().create(ApiService.class).getUser(profile, "Bearer ").execute();
        Activity login = Robolectric.buildActivity(Activity_LoginScreen.class,
                new Intent(app, Activity_LoginScreen.class).putExtra("isFrom", "reports")).setup().get();
        login.findViewById(R.id.sign_in_button).performClick();
        shadowOf(login).receiveResult(shadowOf(app).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(Bottom_HomenewActivity.class.getName(), nextStarted());
        // After the user id arrives, the remaining replies must not start a second screen.
        await(() -> !prefs.getString(AppUtils.userIdKey).isEmpty());
        idle(0);
        assertNull(nextStarted());
    }

    @Test
    public void badgeLoginInAFragmentTheSystemMadeOpensGoogleSignIn() {
        Activity_BadgeandLeaderbord board = Robolectric.buildActivity(Activity_BadgeandLeaderbord.class).setup().get();
        // The test itself creates and adds the fragment. Its loginButton is reached as a static
        // field.
        board.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileBadgeFragment()).commitNow();
        ProfileBadgeFragment.loginButton.performClick();
        assertEquals(LocalSignIn.ACTION_SIGN_IN, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void tappingAPlanBannerStopsItsCountdown() throws Exception {
        Intent banner = new Intent(app, Activity_Inappbanner.class)
                .putExtra("imglink", "a.png").putExtra("datatype", "Customizeplan").putExtra("datalink", "");
        // Tapping the image of a Customizeplan banner opens MyTraining. idle(11) then checks that
        // the countdown did not also start home.
        Robolectric.buildActivity(Activity_Inappbanner.class, banner).setup().get().findViewById(R.id.adimage).performClick();
        assertEquals(Activity_MyTraining.class.getName(), nextStarted());
        idle(11);
        assertNull(nextStarted());
    }

    /**
     * Goals 1 and 3 are stored as Burn fat and Loss Weight. The wait for an auth token must come
     * first, because storedUser finds the record by that token. The final idle(4) lets the
     * thank-you screen move on to home, which callers assert next.
     */
    private void chooseGoalsAndReminder(Activity details) throws Exception {
        details.findViewById(R.id.goal1).performClick();
        details.findViewById(R.id.goal3).performClick();
        details.findViewById(R.id.btnconts).performClick();
        await(() -> !prefs.getString(AppUtils.authTokenKey).isEmpty());
        TimePicker time = details.findViewById(R.id.timePicker1);
        time.setHour(19);
        time.setMinute(30);
        details.findViewById(R.id.btntime).performClick();
        next(Activity_Thankyouscreen2.class);
        await(() -> storedUser().has("t_date"));
        idle(4);
    }

    /** The backend's user whose token the app stored. */
    private JsonObject storedUser() {
        for (JsonElement e : backend.state().getAsJsonArray("users")) {
            // A record with no token field would throw NullPointerException here rather than be
            // skipped.
            if (e.getAsJsonObject().get("token").getAsString().equals(prefs.getString(AppUtils.authTokenKey))) {
                return e.getAsJsonObject();
            }
        }
        // Fails instead of returning null when no record matches.
        throw new AssertionError("no user with the stored token");
    }

    private static String profile(JsonObject u) {
        // TreeSet sorts and drops duplicates: goals uploaded as Loss Weight, Burn fat print as
        // [Burn fat, Loss Weight].
        TreeSet<String> goals = new TreeSet<>();
        for (JsonElement goal : u.getAsJsonArray("goal")) {
            goals.add(goal.getAsString());
        }
        // Space-separated age, height, height unit, weight, weight unit and goals, e.g. 30 170.0
        // cm 70 kg [Burn fat, Loss Weight].
        return u.get("age").getAsString() + " " + u.get("height").getAsString() + " " + u.get("heightP").getAsString() + " "
                + u.get("weight").getAsString() + " " + u.get("weightP").getAsString() + " " + goals;
    }

    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The message names the expected screen when nothing was started.
        assertNotNull("expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper for the given seconds while the backend's replies come in. */
    private static void idle(int seconds) throws InterruptedException {
        // Five rounds of a 100 ms real sleep, letting backend threads reply, then a clock advance
        // of 200 × seconds + 1 ms. idle(0) still runs 5 × 1 ms, flushing posted work while barely
        // moving timers.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200 * seconds + 1));
        }
    }

    /** Waits for the backend's replies until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds, about 10 s. idle() runs only tasks already due and does not move the
        // clock.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Rechecked after the loop, so a timeout fails as an assertion.
        assertTrue(condition.getAsBoolean());
    }

    /** Turns a number picker to a value the way a scroll does, telling its listener. */
    private static void scroll(View picker, int value) {
        // Passing true to setValueInternal fires the OnValueChangedListener as a user scroll does;
        // setValue alone would not notify it.
        ReflectionHelpers.callInstanceMethod(NumberPicker.class, picker, "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }
}
