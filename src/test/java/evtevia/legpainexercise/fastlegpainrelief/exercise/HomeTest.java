/*
 * Tests Bottom_HomenewActivity under Robolectric against a local backend stub that is started
 * before each test and stopped after it. Each test sets app state through PrefsStore, builds one
 * or more fresh home activities with openHome, and checks views, started intents, dialogs and the
 * backend's JSON record for this device through user(). Work that reaches the backend finishes off
 * the main thread, so tests poll with await, which alternates advancing the paused main looper
 * with short real sleeps. The helpers openRegisteredHome, idle, await and text are shared by every
 * test, and openHome is often called a second time so that a new activity reads state written
 * after the first one.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_FourPlanList;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Appstart_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_DiscoverActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_EarnActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_ReportActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.MonthDatabase;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Tests write app settings through this store on the test application and expect the
     * activities they build to read the same values.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrefsStore prefs = new PrefsStore(app);
    /**
     * Not final because the update-prompt test stops the backend and starts a new one with changed
     * seed data.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // The home screen's shine animation restarts itself when it ends: frames only run as the clock is advanced.
        ShadowChoreographer.setPaused(true);
        // A new backend for each test, so user records and versions from one test do not carry
        // into the next.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // Called with no product ids after each test, in place of the one the buyer test passes,
        // so that purchase is not left in place for later tests.
        BillingClient.setTestPurchased();
        backend.stop();
    }

    @Test
    public void homeShowsThePlanCardsWithTheirLocksAndTheCoinsFromPrefs() {
        openRegisteredHome();
        // The coin update completes asynchronously, so the test waits until the stored balance
        // reads 150 before building the home screen it checks.
        AppUtils.updateCoins(app, "150");
        await(() -> prefs.getInt(AppUtils.appCoinsKey) == 150);
        // Marks the second plan as unlocked; the asserts below expect only imglock02 to be GONE
        // while the first and third locks stay visible.
        prefs.putBoolean(AppUtils.plan2Key, true);
        Bottom_HomenewActivity home = openHome();

        for (int card : new int[]{R.id.layone, R.id.laytwo, R.id.laythree, R.id.layfour}) {
            assertTrue(home.findViewById(card).isShown());
        }
        assertEquals(View.VISIBLE, home.findViewById(R.id.imglock01).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.imglock02).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.imglock03).getVisibility());
        assertEquals("150", text(home, R.id.tv_maincoins));
        // No day has been completed yet, so the counter reads 0 of the 28 days.
        assertEquals("0/28 Days", text(home, R.id.tvbcdays));

        // Tapping the third card must start the plan list with level 3 and also store 3 as the
        // home plan.
        home.findViewById(R.id.laythree).performClick();
        Intent plan = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_FourPlanList.class.getName(), plan.getComponent().getClassName());
        assertEquals(3, plan.getIntExtra("level", 0));
        assertEquals(3, prefs.getInt(AppUtils.homePlanKey));
    }

    @Test
    public void aBuyerSeesNoLocksNorCoinCounterAndSettingsInPlaceOfEarn() {
        // Stores the lifetime product id and registers a test purchase of it; the start activity
        // is then expected to set isPurchasedKey from billing before home is opened.
        prefs.putString("sku_lifetime", "legpain_lifetime");
        BillingClient.setTestPurchased("legpain_lifetime");
        Robolectric.buildActivity(Appstart_Activity.class).setup();
        idle();
        assertTrue(prefs.getBoolean(AppUtils.isPurchasedKey));
        Bottom_HomenewActivity home = openHome();

        // The coin counter layout is hidden for a buyer along with every lock.
        for (int lock : new int[]{R.id.imglock01, R.id.imglock02, R.id.imglock03, R.id.imglock103, R.id.laycoin}) {
            assertEquals(View.GONE, home.findViewById(lock).getVisibility());
        }
        // For a buyer the earn slot opens Settings, whereas the navigation test below expects
        // Bottom_EarnActivity for a non-buyer.
        home.findViewById(R.id.layearn).performClick();
        assertEquals(Activity_Settings.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachBottomBarAndDrawerItemOpensItsScreen() {
        Bottom_HomenewActivity home = openHome();
        // LinkedHashMap keeps insertion order, so items are tapped in the listed order and a
        // failure points to the first item that opens the wrong screen.
        Map<Integer, Class<?>> items = new LinkedHashMap<>();
        items.put(R.id.laydiscover, DietPlanDefalutActivity.class);
        items.put(R.id.layprogress, Bottom_ReportActivity.class);
        items.put(R.id.layearn, Bottom_EarnActivity.class);
        items.put(R.id.laypurchase, Bottom_DiscoverActivity.class);
        items.put(R.id.llaynp, DietPlanDefalutActivity.class);
        items.put(R.id.llaytip, Activity_Bloglists.class);
        items.put(R.id.llaycovid, Activity_Invite.class);
        items.put(R.id.llaycustom, Activity_MyTraining.class);
        items.put(R.id.llayra, Activity_Purchase.class);
        items.put(R.id.btnremoveads, Activity_Purchase.class);
        items.put(R.id.llayas, MaleAppstoreActivity.class);
        items.put(R.id.llayremind, ReminderMainActivity.class);
        items.put(R.id.llaysetting, Activity_Settings.class);
        items.put(R.id.ivshop, MaleAppstoreActivity.class);
        items.put(R.id.customlayout, Activity_MyTraining.class);
        DrawerLayout drawer = home.findViewById(R.id.drawer);
        for (Map.Entry<Integer, Class<?>> item : items.entrySet()) {
            // The menu icon is tapped before every item and the drawer must then be open, so each
            // item is tapped from the same state.
            home.findViewById(R.id.ivmenu).performClick();
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            home.findViewById(item.getKey()).performClick();
            // getNextStartedActivity takes the intent off the queue, so each item is checked
            // against only the intent its own tap started.
            Intent next = shadowOf(app).getNextStartedActivity();
            assertEquals(item.getValue().getName(), next.getComponent().getClassName());
        }

        home.findViewById(R.id.llayshare).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share is sent as a chooser that wraps an ACTION_SEND intent, so both the outer and the
        // inner action are checked.
        assertEquals(Intent.ACTION_SEND, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        for (int dialogItem : new int[]{R.id.llaylo, R.id.llayrate, R.id.llayrp}) {
            // The last dialog is cleared first, so the showing check belongs to the dialog that
            // this item opened.
            ShadowDialog.reset();
            home.findViewById(dialogItem).performClick();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void oneTapOnTheSettingsEntryOpensSettings() {
        Bottom_HomenewActivity home = openHome();
        home.findViewById(R.id.tvsettings).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_Settings.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void dailyRewardCreditsItsCoinsOncePerDay() {
        openRegisteredHome();
        // The next day: the launcher has counted the third day of the streak.
        prefs.putInt(AppUtils.lastVisitKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR) - 1);
        prefs.putInt(AppUtils.dayCheckNumKey, 3);
        openHome();

        Dialog reward = ShadowDialog.getLatestDialog();
        assertTrue(reward.isShowing());
        assertEquals("40", ((TextView) reward.findViewById(R.id.tvdetails)).getText().toString());
        // The reward also reaches the backend, so the test waits until the user record there has
        // coin 40.
        await(() -> user().has("coin") && user().get("coin").getAsInt() == 40);

        // Clears the recorded dialog so a second home opened on the same day can show that no
        // reward dialog appears.
        ShadowDialog.reset();
        Bottom_HomenewActivity home = openHome();
        assertNull(ShadowDialog.getLatestDialog());
        // The local balance and the backend both stay at 40, which shows the reward was credited
        // only once for the day.
        await(() -> prefs.getInt(AppUtils.appCoinsKey) == 40);
        assertEquals(40, user().get("coin").getAsInt());
    }

    @Test
    public void restartDialogClearsTheProgress() {
        openHome();
        // Completes day 1 of the first plan and sets the progress key, so the counter of a new
        // home reads 1/28.
        new MonthDatabase(app).updateDayCompleted("Day 1", 1, 1);
        prefs.putLong(AppUtils.allDayProgressKey, 1);
        Bottom_HomenewActivity home = openHome();
        assertEquals("1/28 Days", text(home, R.id.tvbcdays));

        home.findViewById(R.id.llayrp).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the positive button run before the results are checked.
        idle();

        // Confirming must remove the progress key, finish home and restart at the start activity;
        // a new home then reads 0/28 again.
        assertFalse(prefs.contains(AppUtils.allDayProgressKey));
        assertTrue(home.isFinishing());
        assertEquals(Appstart_Activity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0/28 Days", text(openHome(), R.id.tvbcdays));
    }

    @Test
    public void languageDialogChangesTheLocaleAndThePlanDatabaseRead() {
        Bottom_HomenewActivity home = openRegisteredHome();
        home.findViewById(R.id.llaylo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RadioButton) dialog.findViewById(R.id.rfrench)).setChecked(true);
        dialog.findViewById(R.id.submitButton).performClick();

        assertEquals("fr", prefs.getString(AppUtils.languageKey));
        assertEquals("fr", home.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(MaleAppstoreActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        await(() -> user().has("language") && user().get("language").getAsString().equals("french"));

        home = openHome();
        // A home built after the change opens the language-specific plan database and creates its
        // file.
        assertEquals("monthdata_fr.db", home.monthDataHelper.getDatabaseName());
        assertTrue(app.getDatabasePath("monthdata_fr.db").exists());
    }

    @Test
    public void updateCheckEndsQuietlyWithNoNetwork() throws Exception {
        // With the backend stopped and no active network, the version lookup has nothing to reach.
        backend.stop();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Bottom_HomenewActivity home = openHome();

        // The store page scrape fails at once (no network, no name lookup): no version, no update prompt.
        assertNull(home.new VersionCheckTask().execute().get(20, TimeUnit.SECONDS));
        idle();
        // No alert dialog and a home that is not finishing show that the failure passed without an
        // update prompt.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(home.isFinishing());
    }

    @Test
    public void aNewerVersionPublishedOnTheBackendPromptsAnUpdateWhenHomeResumes() throws Exception {
        // The first backend publishes the app's own version, so no update dialog may appear after
        // setup.
        ActivityController<Bottom_HomenewActivity> controller = Robolectric.buildActivity(Bottom_HomenewActivity.class).setup();
        idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The backend restarts with a newer version than the app's own 1.0.3 in its app list.
        backend.stop();
        // The seed files are copied to a temp directory, and only there is "latest" in apps.json
        // changed from 1.0.3 to 1.0.4.
        Path seeds = Files.createTempDirectory("seeds");
        for (File seed : new File(BackendServer.SEED_DIR).listFiles()) {
            Files.copy(seed.toPath(), seeds.resolve(seed.getName()));
        }
        Path apps = seeds.resolve("apps.json");
        Files.writeString(apps, Files.readString(apps).replace("\"latest\": \"1.0.3\"", "\"latest\": \"1.0.4\""));
        // The system property points the new backend at the edited seeds; it is cleared in
        // finally, so later tests start from the default seed directory even if startup throws.
        System.setProperty(BackendServer.SEED_DIR_PROPERTY, seeds.toString());
        try {
            backend = TestBackend.start();
        } finally {
            System.clearProperty(BackendServer.SEED_DIR_PROPERTY);
        }
        // Pausing and resuming the same activity runs its resume path again, which is expected to
        // check the version and show the prompt.
        controller.pause().resume();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    private Bottom_HomenewActivity openHome() {
        // setup() takes the activity through its full start-up, and idle() then runs the work it
        // posted to the main looper.
        Bottom_HomenewActivity home = Robolectric.buildActivity(Bottom_HomenewActivity.class).setup().get();
        idle();
        return home;
    }

    /** Home as a new user first sees it: it registers the user with the backend, which answers with a token. */
    private Bottom_HomenewActivity openRegisteredHome() {
        Bottom_HomenewActivity home = openHome();
        // Waits until the backend's user record that matches the stored token has a token field,
        // which means registration has finished.
        await(() -> user().has("token"));
        return home;
    }

    /** The backend's record of this device's user, found by the token the app keeps (empty until registered). */
    private JsonObject user() {
        for (JsonElement user : backend.state().getAsJsonArray("users")) {
            // Matches on the token stored in prefs, so a device that has not registered matches no
            // record.
            if (user.getAsJsonObject().get("token").getAsString().equals(prefs.getString(AppUtils.authTokenKey))) {
                return user.getAsJsonObject();
            }
        }
        // An empty object makes the has("...") checks in the await conditions return false instead
        // of throwing.
        return new JsonObject();
    }

    private static void idle() {
        // Advances the paused main looper's clock by two seconds and runs every task that falls
        // due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Tries up to 100 rounds of a two-second looper advance plus a 50 ms real sleep, giving
     * background threads about five seconds of wall time; the final assert fails the test if the
     * condition still does not hold.
     */
    private static void await(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    private static String text(Activity activity, int id) {
        // Reads the shown text of a TextView by id; a view of another type throws
        // ClassCastException.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
