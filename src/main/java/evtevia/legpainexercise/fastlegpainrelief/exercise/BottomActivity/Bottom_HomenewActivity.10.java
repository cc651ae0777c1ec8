/*
 * Runs a home screen that rates the app, shows a countdown dialog, opens store links, sets up the
 * sign-in views and fills in four plan progress panels. The static fields hold shared state that
 * the inner listeners and tasks use: prefs, appContext and the views. prefs and appContext must be
 * set before showRatingDialog, showTimerDialog2 or setupLoginViews runs, because each of them uses
 * both at once. setupLoginViews picks one of three sign-in states from prefs and reflects it in
 * this screen and in CoinCenterFragment's static views. BackgroundLoadTask counts completed days
 * on a worker thread, then writes counts and percentages to the progress views on the UI thread.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.facebook.login.widget.LoginButton;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.yugansh.tyagi.smileyrating.SmileyRatingView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AppUtils;
import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.CacheStrategy;
import unnamed.CoinCenterFragment;
import unnamed.DietDataHelper;
import unnamed.GoogleApiHelper;
import unnamed.HtmlElement;
import unnamed.HttpConnection;
import unnamed.HttpConnector;
import unnamed.MonthDatabase;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;
import unnamed.RequestOptions;

/**
 * Acts as the connection callbacks and the failure listener of GoogleApiHelper; setupLoginViews
 * passes this instance for both roles to the sign-in client builder.
 */
public class Bottom_HomenewActivity extends BaseActivity
        implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {

    /**
     * These static fields belong to the class, not to one screen instance, so a later call rebinds
     * them for every reader, including the anonymous listeners below.
     */
    public static Button actionButton;
    public static AvatarImageView avatarImageView;
    public static PrefsStore prefs;
    public static Context appContext;
    /**
     * Rebound to the views of the newest dialog each time showTimerDialog2 builds one, before any
     * countdown is started.
     */
    public static TextView miniTimerText;
    public static TextView counterText;
    public static TextView extraText;
    public static String mText;
    public static TextView noteText;
    public static LinearLayout bannerLayout2;
    /**
     * Built again, replacing the old client, on every call to setupLoginViews.
     */
    public static GoogleApiHelper signInClient;
    /**
     * Looked up in setupLoginViews; they stay null until that method has run.
     */
    public static LinearLayout loggedOutLayout, bottomLayout;
    public static TextView userNameText;

    public String appVersion;
    public String heightUnit2;
    public String languageCode2;
    public String languageName;

    public ImageView logoutButton;

    public String nickname;

    public Dialog popupDialog;

    public ProgressDataHelper justdietdb;
    public DietDataHelper mDbHelper;
    public ActivityHelper adHelper;

    public ImageView backgroundImage;
    public LinearLayout bannerLayout;

    public String state, email, userId;

    public boolean isDialogShown;
    public boolean isOverlayVisible;

    public ImageView dayIcon1;
    public ImageView dayIcon6;
    public ImageView dayIcon7;
    public ImageView badgeIconOne;
    public ImageView badgeIconTwo;
    public ImageView badgeIconThree;
    public ImageView logoImage;

    public RadioButton dutchRadio;
    public RadioButton italianRadio;
    public RadioButton radioOptionH;
    public RadioButton radioOptionI;
    public RadioButton otherRadio;

    public int retryCount;

    public String userImage;

    /**
     * Filled by BackgroundLoadTask for day groups 1 to 4 in turn; each one counts completed days
     * plus one extra for each completed day at index 2, 9, 16 or 23.
     */
    public int pageIndex = 0, pageCount = 0, touchCountC = 0,
            touchCountD = 0;

    public String defaultAmountA = "150";

    public String gender = "Male";//if no value found
    public String heightText = "";
    public String age = "25";
    public String dayProgressText1 = "";
    public String dayProgressText2 = "";
    public String country = "india";

    public String fbKeyOne = "tfr";
    public String cityId = "rrer";
    public String deviceKey = "yhtgfyhtf";
    public String apiKeyValue = "frfrtrtt";
    public String defaultGoogleId = "223333333";
    public String defaultText = "";

    /**
     * Builds nothing here; views and dialogs are set up only when the methods below are called.
     */
    @Override
    public void onCreateContent(Bundle bundle) {

    }

    /**
     * Fetches the app's store page on a worker thread and returns the text under the "Current
     * Version" selection, or null if no text was captured.
     */
    public class VersionCheckTask extends AsyncTask<String, String, String> {

        @Override
        public String doInBackground(String... urls) {
            // Stays null when the fetch fails, the page is null, or nothing matches the selector.
            String penetrationDiff = null;
            try {
                // The URL is built from this app's package name; hl=en asks for the English page,
                // which the English selector text below relies on.
                HttpConnection httpConnection = HttpConnector.connect("https://play.google.com/store/apps/details?id=" + Bottom_HomenewActivity.this.getPackageName() + "&hl=en");
                // Timeout in milliseconds, so a slow response fails after 30 seconds with an
                // IOException instead of blocking the task.
                httpConnection.setTimeout(30000);
                httpConnection.setUserAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
                httpConnection.setReferrer("http://www.google.com");
                HtmlElement allElements = httpConnection.get();
                if (allElements != null) {
                    // Walks every matching element and all of its children; the value is
                    // overwritten on each step, so the text of the last child of the last match is
                    // returned.
                    Iterator it = allElements.select("Current Version").iterator();
                    while (it.hasNext()) {
                        HtmlElement mElement = (HtmlElement) it.next();
                        if (mElement.children() != null) {
                            Iterator it2 = mElement.children().iterator();
                            while (it2.hasNext()) {
                                penetrationDiff = ((HtmlElement) it2.next()).text();
                            }
                        }
                    }
                }
            } catch (IOException ex) {
                // The exception is only logged; the method still returns the value captured so
                // far, usually null.
                ex.printStackTrace();
            }
            return penetrationDiff;
        }
    }

    /**
     * Shows the rating dialog; picking any star count dismisses it, adds 100 coins, marks rating
     * as done and hides bannerLayout2, while the "next time" link closes the whole task.
     */
    public void showRatingDialog() {
        // Built on the static appContext rather than on this, so appContext must already be set to
        // a context that can host a window.
        popupDialog = new Dialog(appContext);
        // Makes the window background transparent so only the layout's own background shows;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(popupDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        popupDialog.setContentView(R.layout.dialog_rateexperience);
        TextView closetextView = popupDialog.findViewById(R.id.btnclose);
        TextView textView1 = popupDialog.findViewById(R.id.btnok);
        TextView datetimex = popupDialog.findViewById(R.id.txtdesx);

        TextView mNextTime = popupDialog.findViewById(R.id.tvnexttime);
        final SmileyRatingView smileyRatingView = popupDialog.findViewById(R.id.smiley_view);
        final RatingBar ratingBar = popupDialog.findViewById(R.id.rating_bar);
        // Starts at zero so the first star the user taps counts as a change and fires the
        // listener.
        ratingBar.setRating((float) 0);

        mNextTime.setPaintFlags(mNextTime.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {

                //This Code is used for show different smile according rating selecte By user
                setClickCount(Bottom_HomenewActivity.this, (int) (v - 1.0F));
                Log.d("Rating", String.valueOf(getClickCount(Bottom_HomenewActivity.this)));
                smileyRatingView.setSmiley(getClickCount(Bottom_HomenewActivity.this));
                // Indices 0 to 3 (one to four stars) open the feedback dialog; index 4 (five
                // stars) opens the store instead. Every case adds the same 100 coins.
                switch (getClickCount(Bottom_HomenewActivity.this)) {
                    case 0: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        showFeedbackDialog();
                        // Read-modify-write on the stored balance: for example, 250 becomes 350,
                        // which is saved locally and also passed to AppUtils.updateCoins.
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        // Marks rating as done and hides the banner, so the reward path runs once
                        // from this dialog.
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                        break;
                    }
                    case 1: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        showFeedbackDialog();
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                        break;
                    }
                    case 2: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        showFeedbackDialog();
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                        break;
                    }
                    case 3: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        showFeedbackDialog();
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                        break;
                    }
                    case 4: {
                        getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                        // The five-star case sends the user to the store listing instead of the
                        // feedback dialog.
                        openRateOnStore();
                        int coin = prefs.getInt(AppUtils.appCoinsKey);
                        coin = coin + 100;
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        AppUtils.updateCoins(appContext, String.valueOf(coin));
                        prefs.putBoolean(AppUtils.rateDoneKey, true);
                        bannerLayout2.setVisibility(View.GONE);
                    }
                }
            }
        });

        // The "next time" link dismisses the dialog, finishes this activity, reports the time
        // through invokeReportLastTime, and then closes the task and the activities below it.
        mNextTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPopupDialog(Bottom_HomenewActivity.this).dismiss();
                finish();
                invokeReportLastTime(Bottom_HomenewActivity.this);
                finishAndRemoveTask();
                finishAffinity();
            }
        });
        closetextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records that the user closed the dialog by hand, as opposed to rating.
                AppUtils.rateDialogDismissed = true;
                getPopupDialog(Bottom_HomenewActivity.this).dismiss();
            }
        });

        // Back presses and outside taps cancel the dialog; they set the same dismissed flag as the
        // close button.
        popupDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AppUtils.rateDialogDismissed = true;
            }
        });

        // Copies the window's current attributes and then overrides only the size: full width,
        // height fitted to content.
        WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.copyFrom(popupDialog.getWindow().getAttributes());
        mWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        popupDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        popupDialog.show();

        // Applied after show(), when the window exists on screen, so the size overrides take
        // effect.
        popupDialog.getWindow().setAttributes(mWindowParams);
    }

    /**
     * Shows a small countdown dialog that the user can dismiss by tapping it, pressing back or
     * touching outside it.
     */
    public final void showTimerDialog2() {
        final Dialog d1 = new Dialog(appContext);
        Objects.requireNonNull(d1.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d1.setContentView(R.layout.timers1);
        d1.setCancelable(true);


        miniTimerText = (TextView) d1.findViewById(R.id.timemini1);
        counterText = (TextView) d1.findViewById(R.id.timersec1);

        // Only users who have not purchased get the countdown; for purchased users the timer views
        // are bound but never started here.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            startDefaultCountdown();
        }

        RelativeLayout mLayout = (RelativeLayout) d1.findViewById(R.id.timerslayout);
        // Tapping anywhere on the timer layout closes the dialog.
        mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d1.dismiss();


            }
        });


        d1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {

            }
        });

        // A Dialog keeps a single cancel listener, so this one replaces the empty listener set
        // just above and dismisses the dialog on cancel.
        d1.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(final DialogInterface dialogInterface) {
                dialogInterface.dismiss();

            }
        });
        // Touching outside the dialog cancels it, which goes through the cancel listener above.
        d1.setCanceledOnTouchOutside(true);

        WindowManager.LayoutParams mWindowParams = new WindowManager.LayoutParams();
        mWindowParams.copyFrom(d1.getWindow().getAttributes());
        // Both sizes wrap content, so the timer stays a compact box instead of spanning the screen
        // as the rating dialog does.
        mWindowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The size attributes are set after show() for the same reason as in showRatingDialog.
        d1.getWindow().setWindowAnimations(R.style.DialogTheme);
        d1.show();

        d1.getWindow().setAttributes(mWindowParams);
    }





    /**
     * Opens the given URL with ACTION_VIEW; url must parse as a URI that some installed app can
     * handle.
     */
    public void openStoreListing(String url) {

        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            // If no installed activity can handle the intent, the user gets a long toast instead
            // of a crash.
            Toast.makeText(appContext, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }

    }




    /**
     * Looks up the sign-in views, builds the sign-in client and shows the name and button that fit
     * the stored sign-in state; it needs prefs set and the layout with these ids inflated.
     */
    public void setupLoginViews() {
        logoutButton = (ImageView) findViewById(R.id.btn_logout);
        GoogleSignInOptions gso = null;
        TextView worterrorTv = (TextView) findViewById(R.id.txtword);
        loggedOutLayout = (LinearLayout) findViewById(R.id.loginlayout);
        bottomLayout = (LinearLayout) findViewById(R.id.successlayout);
        userNameText = (TextView) findViewById(R.id.profilename1);
        avatarImageView = (AvatarImageView) findViewById(R.id.profile_image);

        LoginButton facebookloginButton = (LoginButton) findViewById(R.id.login_button);

        actionButton = (Button) findViewById(R.id.sign_in_button);

        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.t).b().build();


        try {
            // An empty stored nickname is replaced by "Login"; a null one stays null and is later
            // set as text. On an exception the nickname is left unchanged.
            nickname = prefs.getString("nickname");
            if (nickname != null && nickname.isEmpty()) {
                nickname = "Login";
            }
        } catch (Exception ex) {
        }


        // The client is built with this activity as both the connection callbacks and the failure
        // listener, and with the sign-in options created just above.
        GoogleApiHelper.ApiClientBuilder signinbuider = new GoogleApiHelper.ApiClientBuilder(this);
        signinbuider.setCallbacks(this, this);
        signinbuider.addApi(AuthApi2.signInApi, gso);
        signInClient = signinbuider.build();
        // Branch order gives priority: an app login wins over a Facebook login, and only when
        // neither flag is set is the Login button shown.
        if (prefs.getBoolean(AppUtils.isLoginKey)) {


            // First and last names are joined with no separator, so "Ann" and "Lee" show as
            // "AnnLee".
            String field = prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey);
            Log.e("username", prefs.getString(AppUtils.userFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));
            Log.e("username", field);
            userNameText.setText(field);
            // CoinCenterFragment's static views may not exist yet; any exception from them is
            // ignored so this screen's setup can go on.
            try {
                CoinCenterFragment.profileNameView.setText(field);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);
            } catch (Exception e) {
            }


            // The sign-in button is hidden whenever a login is stored.
            actionButton.setVisibility(View.GONE);

        } else if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
            // The whole Facebook branch shares one try block, so a failure skips the rest of it,
            // but the button below is still hidden.
            try {
                String image = prefs.getString(AppUtils.userFbImageKey);
                RequestOptions options = new RequestOptions().setCacheStrategy(CacheStrategy.defaultStrategy);

                String str = prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userFbLastNameKey);

                Log.e("USERFBFIRSTNAME_KEY1", prefs.getString(AppUtils.userFbFirstNameKey) + prefs.getString(AppUtils.userLastNameKey));

                userNameText.setText(str);
                CoinCenterFragment.loginButton.setVisibility(View.GONE);

                CoinCenterFragment.profileNameView.setText(str);

            } catch (Exception e) {
            }
            actionButton.setVisibility(View.GONE);

        } else {

            // Logged-out state: the button reads "Login" and the stored nickname is shown as the
            // profile name here and in CoinCenterFragment.
            String usersignedin = "Login";
            actionButton.setText(usersignedin);
            actionButton.setVisibility(View.VISIBLE);
            userNameText.setText(nickname);

            try {
                CoinCenterFragment.loginButton.setText(usersignedin);

                CoinCenterFragment.profileNameView.setText(nickname);
                RequestOptions options = new RequestOptions().setCacheStrategy(CacheStrategy.defaultStrategy);
            } catch (Exception e) {
            }

        }

        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the processing flag and sets the ad-loaded flag before starting sign-in;
                // sign-in starts only when no app login is stored.
                setProcessing(Bottom_HomenewActivity.this, false);
                setAdLoaded(Bottom_HomenewActivity.this, true);
                if (!prefs.getBoolean(AppUtils.isLoginKey)) {

                    startSignIn(Bottom_HomenewActivity.this);

                }


            }
        });


        // The logout button runs the full logout only while isProcessing reports true; otherwise
        // it calls invokeResetState.
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isProcessing(Bottom_HomenewActivity.this)) {
                    runLogout(Bottom_HomenewActivity.this);
                } else {
                    invokeResetState(Bottom_HomenewActivity.this);
                }
            }
        });
    }

    /**
     * A Runnable whose run method does nothing.
     */
    public class NoOpRunnable implements Runnable {

        public NoOpRunnable() {
        }

        @Override
        public void run() {
        }
    }

    /**
     * Counts completed days for four groups in doInBackground and writes the results to the
     * progress views in onPostExecute, which runs on the UI thread after the background work is
     * done.
     */
    @SuppressLint("StaticFieldLeak")
    public class BackgroundLoadTask extends AsyncTask<Void, Void, Void> {



        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param voids The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        public Void doInBackground(Void... voids) {
            // Each of the four lists holds the day records of one group, taken from the database
            // by group numbers 1 to 4.
            MonthDatabase db = new MonthDatabase(Bottom_HomenewActivity.this);
            List<Daymodals> g1 = db.getDays(1);
            List<Daymodals> g2 = db.getDays(2);
            List<Daymodals> g3 = db.getDays(3);
            List<Daymodals> g4 = db.getDays(4);
            for (int i1 = 0; i1 < g1.size(); i1 ++) {
                // Turns the completion flag into a string and back, so the test below is true only
                // when that string reads "true".
                String purchaseState = String.valueOf(g1.get(i1).isCompleted());
                if (Boolean.valueOf(purchaseState).booleanValue()) {
                    pageIndex = pageIndex + 1;
                    // The swipe value counts only completed days, without the extra ones, and it
                    // is what the percentage in onPostExecute is computed from.
                    setSwipeStartX(Bottom_HomenewActivity.this, (float) (getSwipeStartX(Bottom_HomenewActivity.this) + 1));
                }
                // A completed day at index 2, 9, 16 or 23 adds one extra to the count: if days 0,
                // 1 and 2 are completed, pageIndex rises by 4 while the swipe value rises by 3.
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (Boolean.valueOf(purchaseState).booleanValue()) {
                        pageIndex = pageIndex + 1;
                    }

                }
            }
            // Group 2 follows the same rules, counting into pageCount and the Y start swipe value.
            for (int i1 = 0; i1 < g2.size(); i1 ++) {
                String purchaseState = String.valueOf(g2.get(i1).isCompleted());
                if (Boolean.valueOf(purchaseState).booleanValue()) {
                    pageCount = pageCount + 1;
                    setSwipeStartY(Bottom_HomenewActivity.this, (float) (getSwipeStartY(Bottom_HomenewActivity.this) + 1));
                }
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (Boolean.valueOf(purchaseState).booleanValue()) {
                        pageCount = pageCount + 1;
                    }

                }
            }
            // Group 3 follows the same rules, counting into touchCountC and the X end swipe value.
            for (int i1 = 0; i1 < g3.size(); i1 ++) {
                String purchaseState = String.valueOf(g3.get(i1).isCompleted());
                if (Boolean.valueOf(purchaseState).booleanValue()) {
                    touchCountC = touchCountC + 1;
                    setSwipeEndX(Bottom_HomenewActivity.this, (float) (getSwipeEndX(Bottom_HomenewActivity.this) + 1));
                }
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (Boolean.valueOf(purchaseState).booleanValue()) {
                        touchCountC = touchCountC + 1;
                    }

                }
            }

            // Group 4 follows the same rules, counting into touchCountD and the Y end swipe value.
            for (int i1 = 0; i1 < g4.size(); i1 ++) {
                String purchaseState = String.valueOf(g4.get(i1).isCompleted());
                if (Boolean.valueOf(purchaseState).booleanValue()) {
                    touchCountD = touchCountD + 1;
                    setSwipeEndY(Bottom_HomenewActivity.this, (float) (getSwipeEndY(Bottom_HomenewActivity.this) + 1));
                }
                if (i1 == 2 || i1 == 9 || i1 == 16 || i1 == 23) {
                    if (Boolean.valueOf(purchaseState).booleanValue()) {
                        touchCountD = touchCountD + 1;
                    }

                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void args) {
            super.onPostExecute(args);


            int mCal1 = Bottom_HomenewActivity.this.pageIndex;
            // The percentage is completed days times 100 over 24: for example, 6 completed days
            // give 25.0 % and 24 give 100.0 %.
            float mPer1 = ((float) getSwipeStartX(Bottom_HomenewActivity.this)) * 100.0f / 24.0f;
            StringBuilder sb1 = new StringBuilder();
            sb1.append(mCal1);
            // The count shown includes the extra days, so 24 completed days including indices 2,
            // 9, 16 and 23 read "28/28 Days".
            sb1.append("/28 Days");
            getCountTextView(Bottom_HomenewActivity.this).setText(sb1.toString());
            // roundFloat is called with 1, the number of decimal places kept in the percentage
            // text.
            getHintTextView(Bottom_HomenewActivity.this).setText(String.valueOf(AppUtils.roundFloat(mPer1, 1) + " %"));
            getProgressBar3(Bottom_HomenewActivity.this).setProgress(mPer1);


            // The same steps are repeated for group 2, writing to the value, status and fourth
            // progress views.
            mCal1 = Bottom_HomenewActivity.this.pageCount;
            mPer1 = ((float) getSwipeStartY(Bottom_HomenewActivity.this)) * 100.0f / 24.0f;
            sb1 = new StringBuilder();
            sb1.append(mCal1);
            sb1.append("/28 Days");
            getValueTextView(Bottom_HomenewActivity.this).setText(sb1.toString());
            getStatusTextView(Bottom_HomenewActivity.this).setText(AppUtils.roundFloat(mPer1, 1) + " %");
            getProgressBar4(Bottom_HomenewActivity.this).setProgress(mPer1);


            // The same steps are repeated for group 3, writing to the title, detail and first
            // progress views.
            mCal1 = Bottom_HomenewActivity.this.touchCountC;
            mPer1 = ((float) getSwipeEndX(Bottom_HomenewActivity.this)) * 100.0f / 24.0f;
            sb1 = new StringBuilder();
            sb1.append(mCal1);
            sb1.append("/28 Days");
            getTitleTextView(Bottom_HomenewActivity.this).setText(sb1.toString());

            getDetailTextView(Bottom_HomenewActivity.this).setText(AppUtils.roundFloat(mPer1, 1) + " %");
            getProgressBar1(Bottom_HomenewActivity.this).setProgress(mPer1);

            Log.e("sb3sb3", sb1.toString());
            Log.e("mTvpprogress", String.valueOf(mPer1));

            // The same steps are repeated for group 4 with a fresh builder, writing to the
            // subtitle, label and second progress views.
            mCal1 = Bottom_HomenewActivity.this.touchCountD;
            mPer1 = ((float) getSwipeEndY(Bottom_HomenewActivity.this)) * 100.0f / 24.0f;
            StringBuilder sb2 = new StringBuilder();
            sb2.append(mCal1);
            sb2.append("/28 Days");
            getSubtitleTextView(Bottom_HomenewActivity.this).setText(sb2.toString());
            getLabelTextView(Bottom_HomenewActivity.this).setText(AppUtils.roundFloat(mPer1, 1) + " %");
            getProgressBar2(Bottom_HomenewActivity.this).setProgress(mPer1);
            Log.e("sb4sb4", sb2.toString());
            Log.e("mTvpprogress", String.valueOf(mPer1));

        }
    }


}
