/*
 * Covers coin balance changes on the earn screen and in the app store, read from the prefs, the
 * screen's text and the backend's user records. register creates a user on the BackendServer with
 * a given balance and copies the balance into the prefs; me() finds that user by its stored token.
 * Rewarded ads pay through RewardedAd.setTestReward, and installs are simulated with package-added
 * broadcasts. idle and waitUntil mix real sleeps with looper time, so replies from the backend and
 * broadcasts get handled.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.auth.api.signin.internal.LocalSignIn;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_EarnActivity;
import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.PrefsStore;

/**
 * Coins: the earn screen's balance and rewarded ad, redeeming another user's referral code, and the app store's
 * install reward, with a user registered on the stand-in backend (as onboarding leaves one).
 */
@RunWith(RobolectricTestRunner.class)
public class CoinsTest {
    private BackendServer backend;
    private Application app;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        // The earn screen runs an endless animation; with the choreographer paused, frames run only as the test idles.
        ShadowChoreographer.setPaused(true);
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
    }

    @After
    public void tearDown() {
        // Setting the test reward back to zero keeps one test's ad value from carrying into the
        // next.
        RewardedAd.setTestReward(0);
        backend.stop();
    }

    @Test
    public void earnScreenShowsTheBalanceAndAWatchedRewardedAdAddsItsCoins() throws Exception {
        prefs.putInt(AppUtils.appCoinsKey, 120);
        RewardedAd.setTestReward(5);
        ActivityController<Bottom_EarnActivity> controller = Robolectric.buildActivity(Bottom_EarnActivity.class).setup();
        Activity earn = controller.get();
        assertEquals("120", text(earn.findViewById(R.id.tv_maincoins)));

        // outsidePager returns the screen's own watch button, not a copy of that id inside the tab
        // pager.
        outsidePager(earn, R.id.btnwatchad).performClick();
        // A watched ad adds the test reward at once: 120 + 5 = 125, and the counter moves to 1 of
        // 5.
        assertEquals(125, prefs.getInt(AppUtils.appCoinsKey));
        assertEquals("Completed 1/5 video", text(outsidePager(earn, R.id.tvadcount)));
        // Pausing and resuming makes the main balance label show the new stored value.
        controller.pause().resume();
        assertEquals("125", text(earn.findViewById(R.id.tv_maincoins)));
    }

    @Test
    public void earnScreenLoadsANewRewardedAdAfterEachViewAndStopsAtFiveADay() throws Exception {
        prefs.putInt(AppUtils.appCoinsKey, 100);
        prefs.putInt(AppUtils.rewardAdCountKey, 3);
        RewardedAd.setTestReward(5);
        Activity earn = Robolectric.buildActivity(Bottom_EarnActivity.class).setup().get();
        View watch = outsidePager(earn, R.id.btnwatchad);

        // With three ads already counted, two more views reach the daily limit of five, giving 100
        // + 5 + 5 = 110; a third tap credits nothing and shows a toast.
        watch.performClick();
        watch.performClick();
        assertEquals(110, prefs.getInt(AppUtils.appCoinsKey));
        assertEquals("Completed 5/5 video", text(outsidePager(earn, R.id.tvadcount)));
        watch.performClick();
        assertEquals(110, prefs.getInt(AppUtils.appCoinsKey));
        assertEquals("Please Try Tomorrow", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void earnScreenOfAUserNotLoggedInTakesBackAResultOtherThanTheGoogleSignIn() {
        Bottom_EarnActivity earn = Robolectric.buildActivity(Bottom_EarnActivity.class).setup().get();
        // The location client's connection resolution (request 90000) comes back cancelled.
        earn.onActivityResult(90000, Activity.RESULT_CANCELED, null);
        // A cancelled result with null data for that request must leave the screen running.
        assertFalse(earn.isFinishing());
    }

    @Test
    public void loginOnTheEarnTabOfAUserNotLoggedInOpensTheGoogleSignIn() throws Exception {
        Bottom_EarnActivity earn = Robolectric.buildActivity(Bottom_EarnActivity.class).setup().get();
        Fragment tab = earn.tabFragments.get(0);
        // The tab's view exists only after the pager has created it, so the test waits before
        // looking up the login button.
        waitUntil(() -> tab.getView() != null);
        tab.getView().findViewById(R.id.btnlogin).performClick();
        Intent signIn = shadowOf(app).getNextStartedActivity();
        // The login button starts the Google Sign-In activity, recognised by its action.
        assertEquals(LocalSignIn.ACTION_SIGN_IN, signIn.getAction());
    }

    @Test
    public void referralCodeOfAnotherUserCreditsCoinsAndAnUnknownCodeIsRefused() throws Exception {
        register(120);
        Activity earn = Robolectric.buildActivity(Bottom_EarnActivity.class).setup().get();
        waitUntil(() -> earn.findViewById(R.id.editcode) != null);
        EditText code = earn.findViewById(R.id.editcode);
        View redeem = earn.findViewById(R.id.btnredeem);

        code.setText("LEG9999ZZ");
        redeem.performClick();
        idle();
        // A code no user holds is refused: the coins stay 120 both locally and on the backend, and
        // referred_by stays empty.
        assertEquals(120, prefs.getInt(AppUtils.appCoinsKey));
        assertEquals(120, me().get("coin").getAsInt());
        assertEquals("", me().get("referred_by").getAsString());

        JsonObject asha = user(0);
        // The code of the first user in the backend's list credits the redeemer 50 (120 to 170)
        // and its owner 500, and raises the owner's referral count to 1.
        code.setText(asha.get("referral_code").getAsString());
        redeem.performClick();
        waitUntil(() -> prefs.getInt(AppUtils.appCoinsKey) != 120);
        assertEquals(170, prefs.getInt(AppUtils.appCoinsKey));
        assertEquals(170, me().get("coin").getAsInt());
        assertEquals(asha.get("coin").getAsInt() + 500, user(0).get("coin").getAsInt());
        assertEquals(1, user(0).get("referred_count").getAsInt());
        assertEquals("Your Promocode is successfully get rewarded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void appStoreListsTheBackendAppsByCategoryAndTheInstallOfATappedAppCreditsItsCoins() throws Exception {
        register(50);
        Activity earn = Robolectric.buildActivity(Bottom_EarnActivity.class).setup().get();
        // The shop icon starts MaleAppstoreActivity, which is then built from the started intent
        // and shows the same balance.
        earn.findViewById(R.id.ivshop).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(MaleAppstoreActivity.class.getName(), open.getComponent().getClassName());
        Activity store = Robolectric.buildActivity(MaleAppstoreActivity.class, open).setup().get();
        assertEquals("50", text(store.findViewById(R.id.tvcoins)));

        TabLayout tabs = store.findViewById(R.id.tabs);
        // Two tabs plus an app name row mean the store's category list from the backend has
        // loaded; the first app offers 50 coins.
        waitUntil(() -> tabs.getTabCount() == 2 && store.findViewById(R.id.tvappname) != null);
        assertEquals("Fitness", tabs.getTabAt(0).getText().toString());
        assertEquals("Health", tabs.getTabAt(1).getText().toString());
        assertEquals("Back Pain Relief", text(store.findViewById(R.id.tvappname)));
        assertEquals("50", text(store.findViewById(R.id.tvcoin)));

        // An install of an app not tapped in the store earns nothing.
        installed("com.example.water");
        assertEquals(50, prefs.getInt(AppUtils.appCoinsKey));

        store.findViewById(R.id.cardview).performClick();
        // The tap starts a view intent for the app's store page. Only the install of that tapped
        // package credits its 50 coins: 50 + 50 = 100, shown on screen and stored on the backend.
        Intent playStore = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, playStore.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.backpain", playStore.getDataString());
        installed("com.example.backpain");
        waitUntil(() -> prefs.getInt(AppUtils.appCoinsKey) != 50);
        assertEquals(100, prefs.getInt(AppUtils.appCoinsKey));
        assertEquals("100", text(store.findViewById(R.id.tvcoins)));
        assertEquals(100, me().get("coin").getAsInt());
    }

    @Test
    public void anUpdateOfAnAppAlreadyCreditedEarnsNoMoreCoins() throws Exception {
        register(50);
        Intent open = new Intent(app, MaleAppstoreActivity.class);
        Activity store = Robolectric.buildActivity(MaleAppstoreActivity.class, open).setup().get();
        waitUntil(() -> store.findViewById(R.id.cardview) != null);
        store.findViewById(R.id.cardview).performClick();
        installed("com.example.backpain");
        waitUntil(() -> prefs.getInt(AppUtils.appCoinsKey) != 50);
        assertEquals(100, prefs.getInt(AppUtils.appCoinsKey));

        // The same package added again (an update or a reinstall) with no new tap.
        installed("com.example.backpain");
        assertEquals("100", text(store.findViewById(R.id.tvcoins)));
        idle();
        // After the second package-added broadcast and a further idle, the balance stays at 100 in
        // the label, the prefs and the backend.
        assertEquals(100, prefs.getInt(AppUtils.appCoinsKey));
        assertEquals(100, me().get("coin").getAsInt());
    }

    /**
     * A user of the stand-in backend holding these coins, its token in the prefs, as onboarding leaves it.
     */
    private void register(int coins) throws Exception {
        // The coin field in the profile sets the backend's starting balance, and the same value
        // goes into the prefs so both sides agree.
        String profile = "{\"device_id\":\"110coins110\",\"nickname\":\"Dee\",\"coin\":" + coins + "}";
        String token = ApiClient.getClient().create(ApiService.class).createUser(profile).execute().body().token;
        assertNotNull(token);
        prefs.putString(AppUtils.authTokenKey, token);
        prefs.putInt(AppUtils.appCoinsKey, coins);
    }

    private JsonObject me() {
        for (JsonElement user : backend.state().getAsJsonArray("users")) {
            // The user is matched by the token the app holds, so it is always the one register
            // created.
            if (user.getAsJsonObject().get("token").getAsString().equals(prefs.getString(AppUtils.authTokenKey))) {
                return user.getAsJsonObject();
            }
        }
        throw new AssertionError("no registered user");
    }

    private JsonObject user(int index) {
        // Returns a user by its position in the backend's users array.
        return backend.state().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    private void installed(String packageName) throws InterruptedException {
        // Sends a package-added broadcast with a "package:" URI, then idles so receivers in the
        // app handle it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        idle();
    }

    /**
     * The earn screen repeats some ids inside its tab pager; the screen's own view is the one outside it.
     */
    private static View outsidePager(Activity activity, int id) {
        View found = find(activity.getWindow().getDecorView(), id);
        assertNotNull(found);
        return found;
    }

    /**
     * Searches depth first and does not descend into a ViewPager, so the first view found with the
     * id lies outside the pager.
     */
    private static View find(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Runs the main looper for a while so that backend replies and broadcasts arrive.
     */
    private static void idle() throws InterruptedException {
        // Twenty-five rounds of a 20 ms sleep and 10 ms of looper time: about half a second of
        // real time and 250 ms of looper time.
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked before the first sleep. Up to 500 rounds of 20 ms give about
        // ten seconds before the assertion fails.
        boolean met = condition.getAsBoolean();
        for (int i = 0; i < 500 && !met; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            met = condition.getAsBoolean();
        }
        assertTrue(met);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
