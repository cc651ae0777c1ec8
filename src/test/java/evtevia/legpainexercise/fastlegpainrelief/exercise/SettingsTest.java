/*
 * Robolectric tests that drive the app's settings-related screens end to end. Each test seeds
 * preferences or local databases, opens real activities, clicks their views, and checks what the
 * screens show, store, start or send to the backend. TestBackend starts a backend before every
 * test and stops it after. settle() then gives asynchronous answers time to reach the main looper.
 * open builds a screen directly, while follow picks up the screen a previous click started, so
 * tests chain screens the way a user moves between them.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise;

import static evtevia.legpainexercise.fastlegpainrelief.exercise.TestBackend.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyProfile;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Share;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_webview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_ReportActivity;
import stubs.backend.BackendServer;
import unnamed.ActivityHelper;
import unnamed.AppUtils;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.LocalStore;
import unnamed.MonthDatabase;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Recreated per test. Its state() JSON holds what the app sent, such as the ratings array read
     * by the feedback test.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Preferences over the Robolectric application. Tests write here before opening screens and
     * read here afterwards, relying on the screens using the same keys from AppUtils.
     */
    private PrefsStore prefs;

    @Before
    public void setUp() throws Exception {
        // Started before anything else, so the remote config read inside start points the app at
        // this server before any activity is built.
        backend = TestBackend.start();
        app = RuntimeEnvironment.getApplication();
        prefs = new PrefsStore(app);
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so no server outlives its test.
        backend.stop();
    }

    /**
     * setup() takes the activity through create, start and resume. settle() then lets backend
     * replies triggered during startup land before the caller asserts.
     */
    private <T extends Activity> T open(Class<T> type) throws Exception {
        T activity = Robolectric.buildActivity(type).setup().get();
        settle();
        return activity;
    }

    /** Opens the next started activity of this type, passing over the others (permission requests). */
    private <T extends Activity> T follow(Class<T> type) throws Exception {
        // Consumes the started-activity queue. Each non-matching intent is dropped for good, so
        // two follows for the same type need two starts. An empty queue ends in the AssertionError
        // below.
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            // Implicit intents have no component and are skipped, as are explicit ones for other
            // classes.
            if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                // Built from the captured intent, so extras set by the starting screen reach the
                // new one.
                T activity = Robolectric.buildActivity(type, next).setup().get();
                settle();
                return activity;
            }
        }
        throw new AssertionError(type.getSimpleName() + " was not started");
    }

    /**
     * Throws if the id is missing or its view is not a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void unitsSwitchedToLbAndFtInChangeWhatProfileSettingsAndReportShow() throws Exception {
        prefs.putBoolean(AppUtils.isLoginKey, true);
        prefs.putString(AppUtils.genderKey, "Female");
        prefs.putBoolean(AppUtils.isCmKey, true);
        prefs.putFloat(AppUtils.heightKey, 178f);
        prefs.putBoolean(AppUtils.isKgKey, true);
        prefs.putInt(AppUtils.weightKey, 70);
        Activity_Settings settings = open(Activity_Settings.class);
        // Value and unit live in two views; the unit view holds " CM" with its leading space.
        assertEquals("178.0 CM", text(settings, R.id.height_user) + text(settings, R.id.height_user1));

        settings.findViewById(R.id.btmylogoutprofile).performClick();
        Activity_MyProfile profile = follow(Activity_MyProfile.class);
        // Switching to lb and then ft converts both fields. 178 cm is 70.08 in, which is 5 ft 10
        // in and is written "5.10".
        profile.lbButton.performClick();
        profile.ftButton.performClick();
        assertEquals("5.10", profile.heightEdit.getText().toString());
        profile.cmButton.performClick();
        // Back in cm the height reads 178.0 again, with no loss from the feet round trip.
        assertEquals("178.0", profile.heightEdit.getText().toString());
        profile.ftButton.performClick();
        // 70 kg times about 2.2046 is 154.3, shown as 154. The second ft click must leave the
        // weight untouched.
        assertEquals("154", profile.weightEdit.getText().toString());
        ViewGroup form = (ViewGroup) profile.heightEdit.getParent();
        // Clicks the last child of the form holding the height field. The next follow expects this
        // click to return to settings.
        form.getChildAt(form.getChildCount() - 1).performClick();

        settings = follow(Activity_Settings.class);
        assertEquals(" FT", text(settings, R.id.height_user1));
        assertEquals("154Lb", text(settings, R.id.weight_user) + text(settings, R.id.weight_user1));
        // The report screen, opened fresh, reads the same saved units and shows the weight in lb
        // too.
        assertEquals("154 lb", text(open(Bottom_ReportActivity.class), R.id.txtweight));
    }

    @Test
    public void languageChosenOnHomeChangesTheTextsAndThePlanDatabase() throws Exception {
        Bottom_HomenewActivity home = open(Bottom_HomenewActivity.class);
        assertEquals("Earn", text(home, R.id.tvearn));
        // Before the choice, no French plan database exists.
        assertFalse(app.getDatabasePath("monthdata_fr.db").exists());

        home.findViewById(R.id.llaylo).performClick();
        Dialog languages = ShadowDialog.getLatestDialog();
        languages.findViewById(R.id.rfrench).performClick();
        languages.findViewById(R.id.submitButton).performClick();
        settle();

        assertEquals("fr", prefs.getString(AppUtils.languageKey));
        // Submitting the language starts MaleAppstoreActivity, which is checked by its class name
        // only.
        assertEquals(MaleAppstoreActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        home = open(Bottom_HomenewActivity.class);
        // Only a freshly built home screen shows the French text. The one already open is not
        // checked.
        assertEquals("Gagner", text(home, R.id.tvearn));
        assertTrue(app.getDatabasePath("monthdata_fr.db").exists());
        // MonthDatabase picks its file name from the chosen language, so the French file now
        // exists and is the one opened.
        assertEquals("monthdata_fr.db", new MonthDatabase(app).dbHelper.getDatabaseName());
    }

    @Test
    public void resetProgressEmptiesEveryStore() throws Exception {
        // Seeds one row in every local store, plus a completed day and two counters, so the reset
        // has something to clear everywhere.
        ActivityHelper activity = new ActivityHelper(app);
        activity.addPlan(1);
        activity.saveDayProgress("Day 1", 50, 1);
        new ProgressDataHelper(app).insertLevel(1);
        ContentValues plan = new ContentValues();
        plan.put("name", "Mine");
        new PlanStore(app).getWritableDatabase().insert("plans", null, plan);
        new DietDataHelper(app).saveSession("2026-01-05", "10:00", 300, 25f, "Day 1", 1);
        new DietDataLoader(app).saveEntry("2026-01-05", "apple.png", "52 kcal", "f1", "Apple", "Fruit", "1", "52");
        new MonthDatabase(app).updateDayCompleted("Day 1", 1, 1);
        prefs.putInt(AppUtils.allExercisesKey, 12);
        prefs.putFloat(AppUtils.totalKcalKey, 25f);

        Activity_Settings settings = open(Activity_Settings.class);
        settings.findViewById(R.id.btnreset).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        // Parallel arrays: stores[i] is counted in tables[i], and the table name doubles as the
        // failure message.
        LocalStore[] stores = {activity, new ProgressDataHelper(app), new PlanStore(app), new DietDataHelper(app), new DietDataLoader(app)};
        String[] tables = {"dayprogress", "levels", "plans", "history", "diet"};
        for (int i = 0; i < stores.length; i++) {
            assertEquals(tables[i], 0, stores[i].count(tables[i], null));
        }
        // ActivityHelper also keeps the plan added by addPlan(1), and that table must be emptied
        // too.
        assertEquals(0, activity.count("plans", null));
        assertFalse(new MonthDatabase(app).getDays(1).get(0).completed);
        assertFalse(prefs.contains(AppUtils.allExercisesKey));
        assertFalse(prefs.contains(AppUtils.totalKcalKey));
        // After clearing, the reset starts an intent with the MAIN action.
        assertEquals("android.intent.action.MAIN", shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void shareScreenBuildsTheLastWorkoutImageWithASticker() throws Exception {
        // Routes resolver calls for the media store authority to the provider class below.
        Robolectric.setupContentProvider(MediaStoreOnDevice.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Bytes written to IMAGE through the content resolver collect in stored.
        shadowOf(app.getContentResolver()).registerOutputStream(MediaStoreOnDevice.IMAGE, stored);
        // Granted up front, so the share screen proceeds without a permission request.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        prefs.putInt(AppUtils.allExercisesKey, 12);
        prefs.putFloat(AppUtils.totalKcalKey, 25.04f);
        // 1265000 ms is 1265 s, or 21 min 5 s, which the share screen shows as "21:05". 25.04 kcal
        // is shown as "25.0".
        prefs.putLong(AppUtils.allProgressKey, 1265000L);
        open(Bottom_ReportActivity.class).findViewById(R.id.btnshare).performClick();
        Activity_Share share = follow(Activity_Share.class);
        assertEquals("12", text(share, R.id.tvtexe));
        assertEquals("25.0", text(share, R.id.tvtcal));
        assertEquals("21:05", text(share, R.id.tvttime));

        ((BottomNavigationView) share.findViewById(R.id.bottombar)).setSelectedItemId(R.id.action_stickers);
        assertEquals(View.VISIBLE, share.allStickerLayout.getVisibility());
        // Tapping the first sticker must add exactly one view to vMain.
        share.assetGrid.performItemClick(null, 0, 0);
        assertEquals(1, share.vMain.getChildCount());

        share.findViewById(R.id.btshare1).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        // The started intent is a chooser whose EXTRA_INTENT holds the real ACTION_SEND.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(MediaStoreOnDevice.IMAGE, send.getParcelableExtra(Intent.EXTRA_STREAM));
        Bitmap sent = BitmapFactory.decodeByteArray(stored.toByteArray(), 0, stored.size());
        // The decoded image has the share layout's size, so the whole layout was rendered, not a
        // part of it.
        assertEquals(share.sharelayout.getWidth(), sent.getWidth());
        assertEquals(share.sharelayout.getHeight(), sent.getHeight());
    }

    @Test
    public void aRatingOfFiveCreditsItsCoinsOnce() throws Exception {
        Bottom_HomenewActivity home = open(Bottom_HomenewActivity.class);
        // Coins are read first, so the check below holds whatever balance the app starts with.
        int coins = prefs.getInt(AppUtils.appCoinsKey);
        // The first back press shows the rating dialog.
        home.onBackPressed();
        ((RatingBar) ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar)).setRating(5f);
        settle();

        assertEquals(coins + 100, prefs.getInt(AppUtils.appCoinsKey));
        // A five-star rating also opens the app's store details page.
        assertTrue(shadowOf(app).getNextStartedActivity().getDataString().startsWith("https://play.google.com/store/apps/details"));
        home.onBackPressed();
        // A second back press shows a dialog without a rating bar, and the coin balance stays the
        // same.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.rating_bar));
        assertEquals(coins + 100, prefs.getInt(AppUtils.appCoinsKey));
        // Once rated, the rate row is hidden on a freshly opened home screen.
        assertEquals(View.GONE, open(Bottom_HomenewActivity.class).findViewById(R.id.llayrate).getVisibility());
    }

    @Test
    public void feedbackWithAnEmptyMessageIsSentAsTheCodeDoesNotRefuseIt() throws Exception {
        Activity_Settings settings = open(Activity_Settings.class);
        settings.findViewById(R.id.btnfeedback).performClick();
        AlertDialog feedback = ShadowAlertDialog.getLatestAlertDialog();
        feedback.findViewById(R.id.feed2).performClick();
        // Confirms with only an option chosen and no message typed.
        feedback.findViewById(R.id.btnok).performClick();
        settle();

        assertFalse(feedback.isShowing());
        JsonArray ratings = backend.state().getAsJsonArray("ratings");
        assertEquals(1, ratings.size());
        JsonObject sent = ratings.get(0).getAsJsonObject();
        assertEquals("", sent.get("comment").getAsString());
        // The chosen option's label is sent as option2, next to the empty comment.
        assertEquals(((TextView) feedback.findViewById(R.id.feed2)).getText().toString(), sent.get("option2").getAsString());
    }

    @Test
    public void policyPageOpensInTheAppsWebView() throws Exception {
        open(Activity_Settings.class).findViewById(R.id.btnprivacy).performClick();
        Activity_webview page = follow(Activity_webview.class);
        // The policy URL loads inside Activity_webview's own WebView, not through an outside
        // browser intent.
        assertEquals("https://fitness-app.example/app-purchase-policy/", shadowOf(page.webView).getLastLoadedUrl());
    }

    /** The device's media store, which Robolectric lacks: it takes one image, whose bytes the test keeps. */
    public static class MediaStoreOnDevice extends ContentProvider {
        /**
         * Every insert returns this one URI, matching the output stream the share test registers.
         */
        static final Uri IMAGE = Uri.parse("content://media/external/images/media/1");

        @Override
        public boolean onCreate() {
            // Returning true lets the provider take calls as soon as it is set up.
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return IMAGE;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // No rows are served; only inserts and writes to IMAGE are used.
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Reports one row changed, so an update after the write counts as applied.
            return 1;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Reports every URI as a JPEG image.
            return "image/jpeg";
        }
    }
}
