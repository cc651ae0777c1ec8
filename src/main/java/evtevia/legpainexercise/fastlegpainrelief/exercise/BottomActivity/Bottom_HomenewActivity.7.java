/*
 * Runs the main home screen. Its lifecycle callbacks copy the stored coin balance and the cached
 * timer text into static views shared with fragments, hide images according to purchase and plan
 * flags, and run a silent sign-in when the login flag is set. onResume also runs a version lookup
 * through the inner task and waits for its result. It then picks a month database file by
 * language, makes sure that database and a second one exist and are open, and seeds three default
 * entries. resetDatabases uses the same language mapping to delete the month database file and
 * empty every store. Most view updates sit in catch-all blocks, so a view that is not yet set is
 * skipped without an error.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.gms.location.LocationRequest;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.CoinCenterFragment;
import unnamed.DatabaseHelper;
import unnamed.DayStore;
import unnamed.EarnFragment;
import unnamed.HistoryStore;
import unnamed.HomeFragment;
import unnamed.HtmlClient;
import unnamed.HtmlConnection;
import unnamed.HtmlElement;
import unnamed.LocationUpdateListener;
import unnamed.MonthDataHelper;
import unnamed.PendingResult;
import unnamed.PlanStore;
import unnamed.RecordStore;
import unnamed.ReportStore;
import unnamed.ResultCallback;
import unnamed.SignInResult;

/**
 * Implements the client connection callbacks, the connection-failure listener and the location
 * listener, so the client and location code can call back into this activity.
 */
public class Bottom_HomenewActivity extends BaseActivity implements ApiClient.ConnectionCallbacks, ApiClient.ConnectionFailedListener, LocationUpdateListener {

    /**
     * Static, so it is reachable from other classes without an activity instance; onStop
     * disconnects it.
     */
    public static ApiClient apiClient;
    /**
     * Store read throughout for the coin balance and for the purchase, plan, login, rate and
     * language keys.
     */
    public static AppPreferences prefs;
    public static Context appContext;
    public static TextView miniTimerText;
    public static TextView headerView;
    public static TextView counterText;
    public static TextView discountText;
    public static TextView captionView;
    /**
     * Text copied into several views on start, pause and resume: cachedText goes to the mini
     * timer, caption and header views, and secondString goes to the counter and discount views.
     */
    public static String cachedText;
    public static String secondString;
    public static ScrollView mainScrollView;
    public static TextView infoText;
    public static TextView statusText;
    public static TextView bonusTextView;
    public static LinearLayout bannerLayout2;
    /**
     * Client passed to silentSignIn in onStart and onResume; it is a separate field from
     * apiClient.
     */
    public static ApiClient signInClient;
    public RadioButton thirdRadio;
    public String savedText;
    public int counter;
    public ActivityHelper activityDbHelper;
    public PlanStore planStore;
    public DayStore dayStore;
    public HistoryStore historyStore;
    public ReportStore reportStore;
    public LocationRequest locationRequest;
    public RecordStore recordStore;
    public String databasePath;
    /**
     * Chooses the month database file in onResume and resetDatabases; equals is called on it
     * directly, so it must be non-null before either one reaches the language chain.
     */
    public String languageCode;
    public MonthDataHelper monthDbHelper;
    public ImageView bannerImage;
    public ImageView bannerImage2;
    public ImageView arrowImage;
    /**
     * When true, onResume clears the scroll view background and sets a bottom margin of 100 on it.
     */
    public boolean connected;
    public LinearLayout headerLayout;
    public RadioButton firstRadio;
    public boolean isDialogShown;
    public RadioButton secondRadio;
    public ImageView profileImage;
    /**
     * Checked in onDestroy; the null check covers a dialog that was never created.
     */
    public Dialog exitDialog;
    public String extraText;
    public String dayProgressText1 = "";
    public String defaultCountry = "india";
    public String cityId = "rrer";

    @Override
    public void onDestroy() {

        // Dismissing a dialog that is still showing before the activity is destroyed keeps the
        // window manager from reporting a leaked window.
        if (exitDialog != null && exitDialog.isShowing()){
            exitDialog.dismiss();
        }

        super.onDestroy();

    }

    @Override
    public void onPause() {

        // The static views may still be null here, so any exception is swallowed and the coin
        // update below still runs.
        try {

            miniTimerText.setText(cachedText);
            counterText.setText(secondString);
            captionView.setText(cachedText);

        }catch (Exception ignored){

        }
        try {

            // Reads the balance and writes it to this activity's bonus view and to the static
            // labels of both fragments, so all of them show the same number.
            int coins = prefs.getInt( AppUtils.appCoinsKey);

            bonusTextView.setText( String.valueOf(coins));
            bonusTextView.setText( String.valueOf(coins));

            EarnFragment.coinsText.setText(String.valueOf(coins));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(coins));
        }catch (Exception ignored){

        }


        // Reached even when both blocks above fail, because each block catches its own exceptions.
        super.onPause();

    }

    @Override
    public void onResume() {

        // Read once here and reused near the end for statusText and the points label, so a balance
        // change made in between does not reach those two views; coinsText is read again later.
        int status = prefs.getInt( AppUtils.appCoinsKey);
        statusText.setText(String.valueOf(status));
        VersionCheckTask versionCheckTask = new VersionCheckTask();

        try {
            // get() waits for doInBackground to finish before onResume continues, and it returns
            // null when the lookup found nothing.
            String appVer = versionCheckTask.execute().get();
            String currentVersion = "1.0.3";
            // Strips a -DEBUG suffix so that only the plain version string is compared; with the
            // literal shown, the value stays 1.0.3.
            currentVersion = currentVersion.replace("-DEBUG","");

            // Receives the store version, which may be null, together with the local version
            // string.
            checkAppUpdate(appVer,currentVersion);

            if (appVer != null && !appVer.isEmpty()){

                appVer.equals(currentVersion);

            }

        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        // One catch covers this whole block, so a failure at any step skips every later step in
        // it, including the locale and the fragment refresh. For example, a ClassCastException
        // when the scroll view's params are not RelativeLayout params would skip them all.
        try {

            if (connected){

                mainScrollView.setBackgroundColor(Color.TRANSPARENT);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mainScrollView.getLayoutParams();
                layoutParams.setMargins(0,0,0,100);
                mainScrollView.setLayoutParams(layoutParams);

            }

            // A purchase hides all three images; each plan key below hides only its own image. For
            // example, plan2Key set alone hides bannerImage2 and leaves bannerImage and arrowImage
            // visible.
            if (prefs.getBoolean(AppUtils.isPurchasedKey)){

                bannerImage.setVisibility(View.GONE);
                bannerImage2.setVisibility(View.GONE);
                arrowImage.setVisibility(View.GONE);

            }

            if (prefs.getBoolean( AppUtils.plan1Key) ){

                try {

                    bannerImage.setVisibility(View.GONE);

                }catch (Exception ignored){

                }

            }

            if (prefs.getBoolean( AppUtils.plan2Key) ){

                try {

                    bannerImage2.setVisibility(View.GONE);

                }catch (Exception ignored){

                }

            }

            if (prefs.getBoolean( AppUtils.plan3Key) ){

                try {

                    arrowImage.setVisibility(View.GONE);

                }catch (Exception ignored){

                }

            }

            try {

                miniTimerText.setText(cachedText);
                counterText.setText(secondString);
                captionView.setText(cachedText);

            }catch (Exception ignored){

            }

            // setStatusBarColor exists only from API 21 on, and the system-bar-backgrounds flag is
            // needed for the color to take effect.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.scolor2));

            }

            // The stored language is applied again on every resume, so a change made elsewhere
            // takes effect when this screen returns.
            AppUtils.setAppLocale(this,prefs.getString(AppUtils.languageKey));

            int status_1 = prefs.getInt( AppUtils.appCoinsKey);

            bonusTextView.setText( String.valueOf(status_1));

            // The countdown starts only for users without a purchase.
            if (!prefs.getBoolean( AppUtils.isPurchasedKey)){

                startDefaultCountdown();

            }

            bonusTextView.setText( String.valueOf(status_1));

            EarnFragment.coinsText.setText(String.valueOf(status_1));

            CoinCenterFragment.pointsLabel.setText(String.valueOf(status_1));

            // The static refresh runs first and then the shared instance updates; if instance is
            // null, the surrounding catch absorbs the failure.
            HomeFragment.refreshData();
            HomeFragment.instance.update();

        }catch (Exception ignored){

        }

        // Runs only when the login flag is stored. A result that is already done is handled at
        // once; otherwise the callback passes it to invokeHandleResult with this activity when it
        // arrives.
        if (prefs.getBoolean( AppUtils.isLoginKey)) {
            PendingResult<SignInResult> opr = AuthApi2.signInApi.silentSignIn(signInClient);

            if (opr.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(opr.get());
            } else {
                opr.setResultCallback(new ResultCallback<SignInResult>() {
                    @Override
                    public void onResult(SignInResult result) {

                        invokeHandleResult(Bottom_HomenewActivity.this,result);

                    }
                });

            }
        }

        try {

            // rateDoneKey controls two views the same way: when it is unset, the EarnFragment rate
            // row and bannerLayout2 both show, and once it is set both are hidden.
            if (!prefs.getBoolean( AppUtils.rateDoneKey)){

                EarnFragment.rateLayout.setVisibility(View.VISIBLE);

            }else {

                EarnFragment.rateLayout.setVisibility(View.GONE);

            }

            if (prefs.getBoolean( AppUtils.rateDoneKey)){

                bannerLayout2.setVisibility(View.GONE);

            }else {

                bannerLayout2.setVisibility(View.VISIBLE);

            }

            Log.e("APPCOINS_KEY",String.valueOf(status));
            statusText.setText(String.valueOf(status));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(status));

            CoinCenterFragment.pointsLabel.setText(String.valueOf(status));

            int status_12 = prefs.getInt( AppUtils.appCoinsKey);
            EarnFragment.coinsText.setText(String.valueOf(status_12));

        }catch (Exception ignored){

        }

        // Maps the language code to a month database name. For example, fr opens monthdata_fr.db,
        // while en and any unlisted code such as de fall back to monthdata.db.
        if (languageCode.equals("ar")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_ar.db");
        } else if (languageCode.equals("bn")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_bn.db");
        } else if (languageCode.equals("da")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_da.db");
        } else if (languageCode.equals("es")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_es.db");
        } else if (languageCode.equals("fa")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_fa.db");
        } else if (languageCode.equals("fr")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_fr.db");
        } else if (languageCode.equals("hi")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_hi.db");
        } else if (languageCode.equals("in")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_in.db");
        } else if (languageCode.equals("it")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_it.db");
        } else if (languageCode.equals("ko")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_ko.db");
        } else if (languageCode.equals("nl")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_nl.db");
        } else if (languageCode.equals("pa")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_pa.db");
        } else if (languageCode.equals("pl")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_pl.db");
        } else if (languageCode.equals("pt")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_pt.db");
        } else if (languageCode.equals("ru")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_ru.db");
        } else if (languageCode.equals("sv")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_sv.db");
        } else if (languageCode.equals("ta")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_tv.db");
        } else if (languageCode.equals("te")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_te.db");
        } else if (languageCode.equals("th")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_th.db");
        } else if (languageCode.equals("tr")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_tr.db");
        } else if (languageCode.equals("zh")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata_zh.db");
        } else if (languageCode.equals("en")) {

            monthDbHelper = new MonthDataHelper(this, "monthdata.db");
        } else {

            monthDbHelper = new MonthDataHelper(this, "monthdata.db");
        }

        try{

            // checkDataBase decides whether createDataBase must run. Create and open each have
            // their own catch, so the open is still attempted after a failed create.
            if(monthDbHelper.checkDataBase()){
                Log.e("TAG","Data Base Already Exists");
            }else{

                monthDbHelper.createDataBase();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            monthDbHelper.openDataBase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The second database goes through the same check, create and open steps, with no
        // language-specific name passed.
        DatabaseHelper dbHelper = new DatabaseHelper(this);

        try{

            if(dbHelper.checkDataBase()){
                Log.e("TAG","Data Base Already Exists");
            }else{

                dbHelper.createDataBase();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            dbHelper.openDataBase();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Make sure the three default entries exist
        ActivityHelper activityHelper = new ActivityHelper(appContext);

        // An id of 0 counts as a missing entry, so insertEntry adds the entry with that number; a
        // non-zero id skips the insert, so repeated resumes leave existing entries alone.
        int id = activityHelper.getFirstEntryId();

        if (id == 0){

            activityHelper.insertEntry(1);

        }

        // Only the second and third checks are guarded, and they share one catch, so a failure in
        // the second skips the third.
        try {


            id = activityHelper.getSecondEntryId();

            if (id == 0){

                activityHelper.insertEntry(2);

            }


            id = activityHelper.getThirdEntryId();

            if (id == 0){

                activityHelper.insertEntry(3);

            }

        }catch (Exception e){
            e.printStackTrace();
        }

        // Called only after all of the work above has finished.
        super.onResume();
    }

    @Override
    public void onStart() {

        // Calls super first, then also fills the header and discount views, which onPause and
        // onResume do not touch.
        super.onStart();

        try {

            headerView.setText(cachedText);
            discountText.setText(secondString);
            miniTimerText.setText(cachedText);
            counterText.setText(secondString);
            captionView.setText(cachedText);

        }catch (Exception ignored){

        }

        try {

            int status = prefs.getInt( AppUtils.appCoinsKey);

            bonusTextView.setText( String.valueOf(status));
            bonusTextView.setText( String.valueOf(status));

            EarnFragment.coinsText.setText(String.valueOf(status));
            CoinCenterFragment.pointsLabel.setText(String.valueOf(status));
        }catch (Exception ignored){

        }



        // Same silent sign-in as in onResume, so a start followed by a resume requests it twice.
        if (prefs.getBoolean( AppUtils.isLoginKey)) {
            PendingResult<SignInResult> opr = AuthApi2.signInApi.silentSignIn(signInClient);

            if (opr.isDone()) {
                Log.e("Login_Result", "Yayy!");
                handleSignInResult(opr.get());
            } else {
                opr.setResultCallback(new ResultCallback<SignInResult>() {
                    @Override
                    public void onResult(SignInResult result) {

                        invokeHandleResult(Bottom_HomenewActivity.this,result);

                    }
                });

            }
        }

    }

    @Override
    public void onStop() {

        // The shared client is disconnected before the superclass stop runs.
        apiClient.disconnect();
        super.onStop();

    }

    // Reads the version published on the store page
    public class VersionCheckTask extends AsyncTask<String,String,String> {

        /**
         * Runs off the main thread. It loads this app's own store details page with an English
         * locale parameter, a timeout, a user agent and a referrer, then scans the page for the
         * version label.
         */
        @Override
        public String doInBackground(String... args) {
            String newVersion = null;
            try {

                HtmlConnection connection = HtmlClient.connect("https://play.google.com/store/apps/details?id="
                        + Bottom_HomenewActivity.this.getPackageName() + "&hl=en");
                connection.timeout(30000);
                connection.userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                connection.referrer("http://www.google.com");
                HtmlElement document = connection.get();
                if (document != null) {

                    // For every element whose own text contains Current Version, each sibling's
                    // own text overwrites newVersion. The result is therefore the last sibling of
                    // the last matching element: siblings with texts A and 2.1 give 2.1.
                    for (HtmlElement ele : document.getElementsContainingOwnText("Current Version")) {

                        if (ele.siblingElements() != null) {

                            for (HtmlElement node : ele.siblingElements()) {

                                newVersion = node.ownText();

                            }
                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Null when an IOException occurs, when the document is null, or when no element
            // matches.
            return newVersion;
        }
    }

    /**
     * Deletes the month database file for the current language and empties every table and store.
     * It uses the same language codes as onResume, written as fixed absolute paths in the
     * package's databases directory.
     */
    public void resetDatabases(){

        if (languageCode.equals("ar")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (languageCode.equals("bn")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";

        } else if (languageCode.equals("da")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";

        } else if (languageCode.equals("es")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";
        } else if (languageCode.equals("fa")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";
        } else if (languageCode.equals("fr")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";
        } else if (languageCode.equals("hi")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";
        } else if (languageCode.equals("in")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";
        } else if (languageCode.equals("it")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";
        } else if (languageCode.equals("ko")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";
        } else if (languageCode.equals("nl")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";
        } else if (languageCode.equals("pa")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";

        } else if (languageCode.equals("pl")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";

        } else if (languageCode.equals("pt")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";
        } else if (languageCode.equals("ru")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (languageCode.equals("sv")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (languageCode.equals("ta")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ta.db";
        } else if (languageCode.equals("te")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (languageCode.equals("th")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (languageCode.equals("tr")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (languageCode.equals("zh")) {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {

            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";
        }

        File file = new File(databasePath);

        // The file is deleted only if it exists, so a database that was never created goes
        // straight to the clearing steps.
        if (file.exists()){

            file.delete();
        }

        // activityDbHelper and the five stores are used without null checks, so they must be
        // assigned before this runs; nothing here is wrapped in a catch, so the first failure
        // stops every later clear.
        activityDbHelper.clearFirstTable();
        activityDbHelper.clearSecondTable();
        activityDbHelper.clearThirdTable();
        activityDbHelper.clearFourthTable();
        planStore.clear();
        dayStore.clear();
        historyStore.clear();
        reportStore.clear();
        recordStore.clear();

    }
}
