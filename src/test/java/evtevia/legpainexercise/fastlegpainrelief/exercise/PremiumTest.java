/*
 * Drives the premium purchase flow through real activities under Robolectric, against a stub
 * backend that is started fresh for each test and stopped afterwards. openPremium runs the splash
 * before the purchase screen, because the plan SKUs and prices come from the backend during the
 * splash. After a buy tap, each test checks the intent that was started, whether the purchase
 * screen finished, and the purchased flag in the shared PrefsStore. It then opens the home screen
 * to see whether the lock icons and the ad button follow that flag. The billing stub's test
 * purchase is static state, so tearDown resets it.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static evtevia.legpainexercise.fastlegpainrelief.exercise.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_LoginScreen;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Appstart_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.PremiumScreen;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import stubs.backend.BackendServer;
import unnamed.AppUtils;
import unnamed.PrefsStore;

@RunWith(RobolectricTestRunner.class)
public class PremiumTest {
    /**
     * The three lock icons and the remove-ads button on the home screen: all VISIBLE while unpaid
     * and all GONE once the purchased flag is set.
     */
    private static final int[] LOCKS_AND_ADS = {R.id.imglock01, R.id.imglock02, R.id.imglock03, R.id.imglock103, R.id.btnremoveads};

    private BackendServer backend;
    private Application app;
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        // Wraps the application's preferences, so values put here are the ones the activities
        // read, and flags the activities save can be asserted here.
        prefs = new PrefsStore(app);
    }

    @After
    public void tearDown() {
        // Called with no SKU after every test, so the purchase that one test tells billing to
        // report is not reported in the next test.
        BillingClient.setTestPurchased();
        backend.stop();
    }

    /** A new user passes the splash (which reads the plans of price/priceapi), then opens the premium screen. */
    private Activity_Purchase openPremium() throws Exception {
        // The splash must run first: settle lets the backend replies land, so the plan SKUs and
        // prices are stored before the purchase screen reads them.
        Robolectric.buildActivity(Appstart_Activity.class).setup();
        settle();
        Activity_Purchase purchase = Robolectric.buildActivity(Activity_Purchase.class).setup().get();
        settle();
        // The empty loop drains the started-intent queue, so the next getNextStartedActivity call
        // sees only what the buy tap starts.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the splash's route and the location permission request
        }
        return purchase;
    }

    private Bottom_HomenewActivity openHome() throws Exception {
        Bottom_HomenewActivity home = Robolectric.buildActivity(Bottom_HomenewActivity.class).setup().get();
        settle();
        return home;
    }

    private static String text(Activity activity, int id) {
        // Throws ClassCastException when the id is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void premiumScreenShowsTheThreePlansWithTheirPrices() throws Exception {
        Activity_Purchase purchase = openPremium();

        // Saved by the splash from the backend's plans, not by the purchase screen.
        assertEquals("legpain_year", prefs.getString("sku_year"));
        assertEquals("$4.99", text(purchase, R.id.tvoneprice));
        assertTrue(text(purchase, R.id.seventrialss).contains("$29.99/year"));
        assertEquals("$59.99", text(purchase, R.id.tvthreeprice));
        assertEquals("Unlock every plan and remove ads", text(purchase, R.id.purchase_text));
        assertEquals("50% off", text(purchase, R.id.offdiscount1));
        // Only one of the two discount labels is shown.
        assertEquals(View.GONE, purchase.findViewById(R.id.offdiscount).getVisibility());
    }

    @Test
    public void buyingWhileLoggedOutAsksForLoginFirst() throws Exception {
        Activity_Purchase purchase = openPremium();
        // isLoginKey was never set, so the user counts as logged out.
        purchase.findViewById(R.id.buybtn).performClick();

        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_LoginScreen.class.getName(), login.getComponent().getClassName());
        // Each screen tags its login intent with where it came from, and the two screens use
        // different tags.
        assertEquals("purchase", login.getStringExtra("isFrom"));
        assertTrue(purchase.isFinishing());

        // The second paywall is built directly, with no splash, and gets the same login gate.
        PremiumScreen paywall = Robolectric.buildActivity(PremiumScreen.class).setup().get();
        paywall.findViewById(R.id.buybtn).performClick();
        login = shadowOf(app).getNextStartedActivity();
        assertEquals(Activity_LoginScreen.class.getName(), login.getComponent().getClassName());
        assertEquals("primium", login.getStringExtra("isFrom"));
        // Neither tap recorded a purchase.
        assertFalse(prefs.getBoolean(AppUtils.isPurchasedKey));
    }

    @Test
    public void buyingWhileLoggedInEndsUnpaidAndTheHomeKeepsItsLocksAndAds() throws Exception {
        // Logged in, and billing reports no purchase because tearDown cleared it.
        prefs.putBoolean(AppUtils.isLoginKey, true);
        Activity_Purchase purchase = openPremium();
        purchase.findViewById(R.id.buybtn).performClick();
        settle();

        // An unfinished purchase starts nothing and leaves the screen open.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(purchase.isFinishing());
        assertFalse(prefs.getBoolean(AppUtils.isPurchasedKey));
        Bottom_HomenewActivity home = openHome();
        for (int id : LOCKS_AND_ADS) {
            assertEquals(View.VISIBLE, home.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aPurchaseReportedByBillingSetsTheFlagAndTheHomeDropsLocksAndAds() throws Exception {
        // Makes the billing stub report a purchase of the yearly SKU that the splash stores.
        BillingClient.setTestPurchased("legpain_year");
        prefs.putBoolean(AppUtils.isLoginKey, true);
        Activity_Purchase purchase = openPremium();
        purchase.findViewById(R.id.buybtn).performClick();
        settle();

        Intent next = shadowOf(app).getNextStartedActivity();
        // After a reported purchase, the purchase screen moves on to this activity.
        assertEquals(MaleAppstoreActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(prefs.getBoolean(AppUtils.isPurchasedKey));
        Bottom_HomenewActivity home = openHome();
        for (int id : LOCKS_AND_ADS) {
            assertEquals(View.GONE, home.findViewById(id).getVisibility());
        }
    }
}
