/*
 * Home-screen activity that runs a shared five-minute countdown, posts the user's language and
 * last-active time to the server, and fills a native ad view. The countdown lives entirely in
 * static fields, so the static views, prefs, appContext and timerDialog must be assigned before
 * startCountdown's callbacks fire. Each time a countdown finishes, 10 coins are added to the
 * stored balance, and a new countdown starts unless the purchased flag is set. The many static
 * getX/setX/invokeX helpers take an explicit activity and only forward to one instance field or
 * method, so code holding a reference can reach its state.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.facebook.login.m;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.LanguageApi;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import unnamed.LastTimeResponse;
import unnamed.MonthDataHelper;
import unnamed.PlanManager;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.bm0;
import unnamed.cp;
import unnamed.cr8;
import unnamed.df0;
import unnamed.if0;
import unnamed.jj8;
import unnamed.jq8;
import unnamed.kq8;
import unnamed.pq8;
import unnamed.pt0;
import unnamed.q;
import unnamed.qg8;
import unnamed.r;
import unnamed.tp8;
import unnamed.uk5;
import unnamed.vm6;
import unnamed.vp8;
import unnamed.wj0;

public class Bottom_HomenewActivity extends r
        implements bm0.c, bm0.b, uk5 {

    /**
     * Runnable whose run() does nothing; updateRunnable, which getUpdateRunnable exposes alongside
     * the handler, is an instance of it, so posting it has no effect.
     */
    public class NoOpRunnable implements Runnable {
        public NoOpRunnable() {
        }

        public void run() {
        }
    }

    /**
     * Static fields are shared by every instance and by the anonymous CountDownTimer, which reads
     * them with no activity reference; a null view here is only tolerated inside the try blocks of
     * onTick and onFinish.
     */
    public static Button actionButton;
    public static AvatarImageView avatarImageView;
    public static bm0 googleApiClient;
    public static PrefsStore prefs;
    public static ImageView leftImageView;
    public static ImageView coinImageView;
    public static ImageView adImage;
    public static Context appContext;
    public static TextView miniTimerText;
    public static TextView statusText;
    public static TextView counterText;
    public static TextView discountText;
    public static TextView captionView;
    /**
     * A null value means no countdown is running: startDefaultCountdown starts one only then, and
     * onFinish clears it through setCountDownTimer(null) before restarting.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Set on every tick to the two-digit minute part of the remaining time; secondString below
     * holds the two-digit second part.
     */
    public static String cachedText;
    public static String secondString;
    /**
     * Remaining milliseconds from the latest onTick, used to derive the hour, minute and second
     * parts.
     */
    public static long alarmTimeMillis;
    public static Dialog timerDialog;
    public static ImageView confettiImageView;
    public static ProgressBar timerProgressBar;
    public static AssetManager assetManager;
    public static ScrollView mainPlanScroll;
    public static ImageView bannerImage2;
    public static TextView headerView;
    public static TextView userNameText;
    public static TextView bannerTextView;
    public static DrawerLayout drawerLayout;
    public static LinearLayout loggedOutLayout;
    public static bm0 signInClient;
    public static LinearLayout bottomLayout;
    public static LinearLayout bannerLayout2;
    public static TextView bonusTextView;
    public RadioButton optionRadio20;
    public String userName;
    public RadioButton optionRadio21;
    public String userEmail;
    public RadioButton optionRadio22;
    public String userMobile;
    public String userImage;
    public TextView aDaysText;
    public String languageCode;
    public ImageView profileImage;
    public TextView pDaysText;
    /**
     * Read and written from outside only through getClickCount and setClickCount.
     */
    public int clickCount;
    public String userGender;
    public TextView aProgressText;
    public Dialog loadingDialog;
    public RoundCornerProgressBar aProgressBar;
    public q alertDialog;
    public boolean adLoaded;
    public RoundCornerProgressBar pProgressBar;
    public ActivityHelper activityHelper;
    public String userAge;
    public RoundCornerProgressBar bProgressBar;
    public DietDataHelper dietDataHelper;
    public String userHeight;
    public TextView bProgressText;
    public ExerciseRepository exerciseRepository;
    public GoogleSignInAccount googleAccount;
    public TextView bDaysText;
    public DietDataLoader dietDataLoader;
    public Location lastLocation;
    public RoundCornerProgressBar iProgressBar;
    public PlanManager planManager;
    public LocationRequest locationRequest;
    public TextView iProgressText;
    public PlanStore planStore;
    public String userWeight;
    public TextView iDaysText;
    public String authToken;
    public MonthDataHelper monthDataHelper;
    public TextView labelTextView;
    public TextView userNameTextView;
    public View bottomSheetView;
    public ImageView badgeIconOne;
    public String userId;
    public View mainContent;
    public ImageView badgeIconTwo;
    public String googleId;
    public LinearLayout navLayout;
    public ImageView badgeIconThree;
    public String facebookId;
    public boolean isConnected;
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public RelativeLayout parentLayout;
    public RelativeLayout adRelativeLayout;
    public FrameLayout adContainer;
    public LinearLayout planLayout;
    public LinearLayout reminderLayout;
    public LinearLayout discoverLayout;
    public LinearLayout earnLayout;
    public LinearLayout progressLayout;
    public RadioButton optionRadio1;
    public RadioButton optionRadio2;
    public RadioButton optionRadio3;
    public RadioButton optionRadio4;
    public String firstName;
    public RadioButton optionRadio5;
    public String lastName;
    public RadioButton optionRadio6;
    public String countryName;
    public RadioButton optionRadio7;
    public boolean isRtl;
    public RadioButton optionRadio8;
    public boolean isLoading;
    public RadioButton optionRadio9;
    public ImageView dayIcon1;
    public RadioButton optionRadio10;
    public ImageView dayIcon2;
    public RadioButton optionRadio11;
    public ImageView dayIcon3;
    public RadioButton optionRadio12;
    public ImageView dayIcon4;
    public RadioButton optionRadio13;
    public ImageView dayIcon5;
    public RadioButton optionRadio14;
    public ImageView dayIcon6;
    public RadioButton optionRadio15;
    public ImageView dayIcon7;
    public RadioButton optionRadio16;
    public int pageIndex;
    public RadioButton optionRadio17;
    public Dialog exitDialog;
    public RadioButton optionRadio18;
    public String deviceId;
    public RadioButton optionRadio19;
    public String fcmToken;
    /**
     * Exposed as getSwipeStartX and setSwipeStartX, so the swipe start X lives in this field
     * rather than in one named for it.
     */
    public float progressValue = 0.0F;
    public float swipeStartY = 0.0F;
    public float swipeEndX = 0.0F;
    public float swipeEndY = 0.0F;
    public int animationCount = 0;
    public int pageCount = 0;
    public int diamonds = 0;
    public int coinsEarn = 0;
    /**
     * Read from outside only through getTimeLimit; nothing in this class changes it.
     */
    public int timeLimit = 30;
    /**
     * A no-argument Handler binds to the Looper of the thread that constructs the activity.
     */
    public final Handler handler = new Handler();
    public final Runnable updateRunnable = new NoOpRunnable();
    public String loginActivityTag = "LoginActivity";
    public String defaultFirstName = "UYUYU";
    public String defaultLastName = "YFYHTF";
    public String defaultEmail = "ABC@gmail.com";
    public String defaultHeight = "150";
    public String defaultWeight = "40";
    public String defaultGender = "Male";
    public String defaultProfileImage = "";
    public String defaultAge = "25";
    public String defaultLoginId = "";
    public String defaultToken = "";
    public String defaultCountry = "india";
    public String defaultState = "tfr";
    public String defaultCity = "rrer";
    public String defaultDeviceId = "yhtgfyhtf";
    public String defaultPushToken = "frfrtrtt";
    public String defaultMobile = "223333333";
    public String defaultPassword = "";
    /**
     * Exposed as isProcessing and setProcessing; it starts false.
     */
    public boolean feedbackSent = false;
    public String socialName = "";
    public String socialEmail = "";
    public String socialId = "";
    public String socialPhotoUrl = "";
    public String socialToken = "";

    public Bottom_HomenewActivity() {
        new ArrayList<>();
    }

    public static void runLogout(Bottom_HomenewActivity paramK) {
        paramK.logoutFacebook();
    }

    public static void invokeResetState(Bottom_HomenewActivity paramK) {
        paramK.checkLocationSettings();
    }

    public static void invokeSetLoading(Bottom_HomenewActivity paramK, boolean paramBoolean) {
        paramK.refreshLoginState(paramBoolean);
    }

    public static int getClickCount(Bottom_HomenewActivity paramK) {
        return paramK.clickCount;
    }

    /**
     * Returns the value it stored so a caller can assign and use it in one expression, e.g.
     * setClickCount(a, getClickCount(a) + 1) stores and returns the old count plus one.
     */
    public static int setClickCount(Bottom_HomenewActivity paramK, int paramInt) {
        paramK.clickCount = paramInt;
        return paramInt;
    }

    public static Dialog getPopupDialog(Bottom_HomenewActivity paramK) {
        return paramK.loadingDialog;
    }

    public static void invokeShowTimerDialog2(Bottom_HomenewActivity paramK) {
        paramK.showTimerDialog2();
    }

    /**
     * Does nothing while a countdown exists, so repeated calls never start parallel timers. The
     * duration is 5 minutes, 5 * 60 * 1000 = 300000 ms.
     */
    public static void startDefaultCountdown() {
        if (countDownTimer == null) {
            String minutesStr = String.valueOf(5);
            if (!minutesStr.equals("") && minutesStr.length() > 0) {
                int millis = Integer.parseInt(minutesStr) * 60 * 1000;
                startCountdown(millis);
            }
        }
    }

    public static void invokeReportLastTime(Bottom_HomenewActivity paramK) {
        paramK.reportLastTime();
    }

    // Counts down and, when finished, rewards coins and restarts unless purchased.
    public static void startCountdown(int durationMillis) {
        // Ticks every 1000 ms, so the text views refresh once a second; the anonymous timer keeps
        // no link to any activity and works only through static fields.
        countDownTimer = new CountDownTimer(durationMillis, 1000) {
            public void onTick(long millisUntilFinished) {
                alarmTimeMillis = millisUntilFinished;

                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute. For 125000 ms: hours 0, minutes 2 - 0 = 2, seconds 125 - 120 = 5,
                // giving "00:02:05".
                String hms = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(alarmTimeMillis),
                        TimeUnit.MILLISECONDS.toMinutes(alarmTimeMillis)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(alarmTimeMillis)),
                        TimeUnit.MILLISECONDS.toSeconds(alarmTimeMillis)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(alarmTimeMillis))
                );

                // Same minute and second parts as two-digit strings; for 125000 ms cachedText is
                // "02" and secondString is "05".
                cachedText = String.format("%02d",
                        TimeUnit.MILLISECONDS.toMinutes(alarmTimeMillis)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(alarmTimeMillis))
                );
                secondString = String.format("%02d",
                        TimeUnit.MILLISECONDS.toSeconds(alarmTimeMillis)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(alarmTimeMillis))
                );

                Log.e("times1", hms);
                Log.e("minia1", cachedText);
                Log.e("sec1", secondString);

                // Once per minute, when the second part reads "50", the timer dialog is closed if
                // open; a null dialog throws and the exception is ignored.
                if (secondString.equals("50")) {
                    try {
                        if (timerDialog.isShowing()) {
                            timerDialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                }

                // The minute string goes to two views and the seconds to one; any null view aborts
                // the rest of this block without stopping the timer.
                try {
                    miniTimerText.setText(cachedText);
                    counterText.setText(secondString);
                    captionView.setText(cachedText);

                    // During the minute whose minute part is "01" (60 to 119 seconds left in the
                    // hour), every tick dismisses the timer dialog.
                    if (cachedText.equals("01")) {
                        timerDialog.dismiss();
                    }
                } catch (Exception ignored) {
                }
            }

            // Reads the stored coin balance, adds 10 and writes it back before anything else, so
            // the reward is kept even if the confetti code below fails.
            public void onFinish() {
                int coins = prefs.getInt(AppUtils.appCoinsKey) + 10;
                prefs.putInt(AppUtils.appCoinsKey, coins);

                // Passes the new total to AppUtils.updateCoins as a decimal string, e.g. a stored
                // 40 becomes "50".
                AppUtils.updateCoins(appContext, String.valueOf(coins));

                // Must happen before the restart: startDefaultCountdown only starts a timer while
                // countDownTimer is null, so without this no further countdown would begin.
                setCountDownTimer(null);

                // While the purchased flag is unset, a fresh 300000 ms countdown starts and the
                // timer dialog reopens, so rewards repeat every five minutes.
                if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
                    startDefaultCountdown();
                    showTimerDialog();
                }

                // The progress maximum comes from the second string of the last tick, so it is
                // whatever seconds value was showing when the timer ended.
                try {
                    confettiImageView.setVisibility(View.VISIBLE);
                    timerProgressBar.setMax(Integer.parseInt(secondString));

                    // Each file under anims/confetti is read fully into bytes and handed, in list
                    // order, to the same cp chain that targets confettiImageView.
                    String[] assets = assetManager.list("anims/confetti");
                    int i = 0;
                    while (i < assets.length) {
                        InputStream stream = assetManager.open("anims/confetti/" + assets[i]);
                        byte[] data = pt0.e(stream);
                        BitmapFactory.decodeStream(stream);

                        cp.u(appContext)
                                .l()
                                .N0(data)
                                .H0(confettiImageView);

                        i++;
                    }
                } catch (Exception ex) {
                    // A missing asset folder, null view or non-numeric second string lands here,
                    // after the coins were already saved and the next countdown started.
                    ex.printStackTrace();
                }
            }
        }.start();
    }

    public static q getNavigator(Bottom_HomenewActivity paramK) {
        return paramK.alertDialog;
    }

    public static void invokeFetchLanguage(Bottom_HomenewActivity paramK, String paramString) {
        paramK.fetchLanguage(paramString);
    }

    /**
     * Closes the dialog and asks to finish every activity in the task; reportLastTime still runs
     * because finishing only takes effect after this method returns.
     */
    private void onExitConfirmClick(View view) {
        exitDialog.dismiss();
        finishAffinity();
        finish();
        reportLastTime();
        finishAndRemoveTask();
    }

    public static Runnable getUpdateRunnable(Bottom_HomenewActivity paramK) {
        return paramK.updateRunnable;
    }

    /**
     * Cancel only closes the exit dialog; the activity keeps running.
     */
    private void onExitCancelClick(View view) {
        exitDialog.dismiss();
    }

    public static Handler getHandler(Bottom_HomenewActivity paramK) {
        return paramK.handler;
    }

    /**
     * Each language option click passes a fixed index to selectLanguage with the shared
     * appContext; two handlers (option 6 and its alternate) both pass 6.
     */
    private void onLanguageOption0Click(View view) {
        selectLanguage(appContext, 0);
    }

    public static int getTimeLimit(Bottom_HomenewActivity paramK) {
        return paramK.timeLimit;
    }

    public static void invokePostReportClickEventAlt(Bottom_HomenewActivity paramK) {
        paramK.postReportClickEventAlt();
    }

    public static void invokePostReportClickEvent(Bottom_HomenewActivity paramK) {
        paramK.postReportClickEvent();
    }

    private void onLanguageOption1Click(View view) {
        selectLanguage(appContext, 1);
    }

    public static void invokePostEarnClickEvent(Bottom_HomenewActivity paramK) {
        paramK.postEarnClickEvent();
    }

    public static void invokePostNutritionClickEvent(Bottom_HomenewActivity paramK) {
        paramK.postNutritionClickEvent();
    }

    private void onLanguageOption9Click(View view) {
        selectLanguage(appContext, 9);
    }

    public static boolean isProcessing(Bottom_HomenewActivity paramK) {
        return paramK.feedbackSent;
    }

    public static boolean setProcessing(Bottom_HomenewActivity paramK, boolean paramBoolean) {
        paramK.feedbackSent = paramBoolean;
        return paramBoolean;
    }

    private void onLanguageOption10Click(View view) {
        selectLanguage(appContext, 10);
    }

    /**
     * Despite its name, this returns progressValue.
     */
    public static float getSwipeStartX(Bottom_HomenewActivity paramK) {
        return paramK.progressValue;
    }

    public static float setSwipeStartX(Bottom_HomenewActivity paramK, float paramFloat) {
        paramK.progressValue = paramFloat;
        return paramFloat;
    }

    private void onLanguageOption11Click(View view) {
        selectLanguage(appContext, 11);
    }

    public static float getSwipeStartY(Bottom_HomenewActivity paramK) {
        return paramK.swipeStartY;
    }

    public static float setSwipeStartY(Bottom_HomenewActivity paramK, float paramFloat) {
        paramK.swipeStartY = paramFloat;
        return paramFloat;
    }

    public static float getSwipeEndX(Bottom_HomenewActivity paramK) {
        return paramK.swipeEndX;
    }

    private void onLanguageOption12Click(View view) {
        selectLanguage(appContext, 12);
    }

    public static float setSwipeEndX(Bottom_HomenewActivity paramK, float paramFloat) {
        paramK.swipeEndX = paramFloat;
        return paramFloat;
    }

    public static float getSwipeEndY(Bottom_HomenewActivity paramK) {
        return paramK.swipeEndY;
    }

    private void onLanguageOption13Click(View view) {
        selectLanguage(appContext, 13);
    }

    public static float setSwipeEndY(Bottom_HomenewActivity paramK, float paramFloat) {
        paramK.swipeEndY = paramFloat;
        return paramFloat;
    }

    public static TextView getCountTextView(Bottom_HomenewActivity paramK) {
        return paramK.bDaysText;
    }

    private void onLanguageOption6Click(View view) {
        selectLanguage(appContext, 6);
    }

    public static TextView getHintTextView(Bottom_HomenewActivity paramK) {
        return paramK.bProgressText;
    }

    public static RoundCornerProgressBar getProgressBar3(Bottom_HomenewActivity paramK) {
        return paramK.bProgressBar;
    }

    private void onLanguageOption2Click(View view) {
        selectLanguage(appContext, 2);
    }

    public static TextView getValueTextView(Bottom_HomenewActivity paramK) {
        return paramK.iDaysText;
    }

    public static TextView getStatusTextView(Bottom_HomenewActivity paramK) {
        return paramK.iProgressText;
    }

    private void onLanguageOption3Click(View view) {
        selectLanguage(appContext, 3);
    }

    public static RoundCornerProgressBar getProgressBar4(Bottom_HomenewActivity paramK) {
        return paramK.iProgressBar;
    }

    public static boolean setAdLoaded(Bottom_HomenewActivity paramK, boolean paramBoolean) {
        paramK.adLoaded = paramBoolean;
        return paramBoolean;
    }

    private void onLanguageOption14Click(View view) {
        selectLanguage(appContext, 14);
    }

    public static TextView getTitleTextView(Bottom_HomenewActivity paramK) {
        return paramK.aDaysText;
    }

    public static TextView getDetailTextView(Bottom_HomenewActivity paramK) {
        return paramK.aProgressText;
    }

    private void onLanguageOption4Click(View view) {
        selectLanguage(appContext, 4);
    }

    public static RoundCornerProgressBar getProgressBar1(Bottom_HomenewActivity paramK) {
        return paramK.aProgressBar;
    }

    public static TextView getSubtitleTextView(Bottom_HomenewActivity paramK) {
        return paramK.pDaysText;
    }

    private void onLanguageOption5Click(View view) {
        selectLanguage(appContext, 5);
    }

    public static TextView getLabelTextView(Bottom_HomenewActivity paramK) {
        return paramK.labelTextView;
    }

    private void onLanguageOption6AlternateClick(View view) {
        selectLanguage(appContext, 6);
    }

    public static RoundCornerProgressBar getProgressBar2(Bottom_HomenewActivity paramK) {
        return paramK.pProgressBar;
    }

    /**
     * Tapping the timer_coin view closes the dialog and the cancel listener does nothing, so
     * cancelling just closes it too. A null dialog, missing view or failed show() is ignored.
     */
    public static void showTimerDialog() {
        try {
            ((RelativeLayout) timerDialog.findViewById(R.id.timer_coin))
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            timerDialog.dismiss();
                        }
                    });
            timerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            timerDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            timerDialog.show();
        } catch (Exception ignored) {
        }
    }

    public static void invokeStartSignInIntent(Bottom_HomenewActivity paramK) {
        paramK.startSignInIntent();
    }

    /**
     * Returns the timer it stored; onFinish uses it with null to mark that no countdown is
     * running.
     */
    public static CountDownTimer setCountDownTimer(CountDownTimer timer) {
        countDownTimer = timer;

        return timer;
    }

    private void onLanguageOption7Click(View view) {
        selectLanguage(appContext, 7);
    }

    public static void invokeShowUpdateDialog(Bottom_HomenewActivity paramK) {
        paramK.showUpdateDialog();
    }

    public static void invokeHandleResult(Bottom_HomenewActivity paramK, wj0 paramSignInResult) {
        paramK.handleSignInResult(paramSignInResult);
    }

    private void onLanguageOption8Click(View view) {
        selectLanguage(appContext, 8);
    }

    /**
     * Sends the chosen language to the server on a background call. The bearer token and base URL
     * come from prefs, and the request itself comes from ApiClient.getClient(); the result is only
     * logged.
     */
    public final void fetchLanguage(final String lang) {
        String token = prefs.getString(AppUtils.authTokenKey);

        qg8.a clientBuilder = new qg8.a();
        jj8 loggingInterceptor = new jj8();
        loggingInterceptor.d(jj8.a.BODY);
        clientBuilder.a(loggingInterceptor);

        qg8 httpClient = clientBuilder.b();
        vm6 gsonBuilder = new vm6();
        gsonBuilder.c();
        Gson gson = gsonBuilder.b();

        String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        kq8.b retrofitBuilder = new kq8.b();
        retrofitBuilder.b(baseUrl);
        retrofitBuilder.a(cr8.f());
        retrofitBuilder.a(pq8.g(gson));
        retrofitBuilder.f(httpClient);
        retrofitBuilder.d();

        ApiService apiService = ApiClient.getClient().b(ApiService.class);

        try {
            // The body is the JSON text {"language": lang}. JSONObject.put throws the checked
            // JSONException, caught below, and the call is then never made.
            JSONObject json = new JSONObject();
            json.put("language", lang);

            apiService.updateLanguage(json.toString(), "Bearer " + token)
                    .K(new vp8<LanguageApi>() {
                        @Override
                        public void a(tp8<LanguageApi> call, Throwable t) {
                            Log.e("response1", String.valueOf(t));
                        }

                        @Override
                        public void b(tp8<LanguageApi> call, jq8<LanguageApi> response) {
                            try {
                                LanguageApi body = response.a();
                                boolean status = body.getStatus().booleanValue();

                                Log.e("Languageresponse", String.valueOf(status));

                                Log.e("LanguageresponsegetData", String.valueOf(body.getData()));
                            } catch (Exception ignored) {
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * After the m.e().m() call, refreshLoginState(false) updates the screen for the signed-out
     * state.
     */
    public final void logoutFacebook() {
        m.e().m();
        refreshLoginState(false);
    }

    /**
     * Posts the current device time as the user's last active time. Any exception, including a
     * failed request setup, is swallowed, so callers such as the exit confirm flow never see a
     * failure.
     */
    public final void reportLastTime() {

        try {
            Date currentDate = Calendar.getInstance().getTime();
            @SuppressLint("SimpleDateFormat")
            String formattedDate = new SimpleDateFormat("MM dd yyyy hh:mm:ss a").format(currentDate);
            Log.e("formattedDate", formattedDate);
            String token = prefs.getString(AppUtils.authTokenKey);


            qg8.a clientBuilder = new qg8.a();
            jj8 interceptor = new jj8();
            interceptor.d(jj8.a.BODY);
            clientBuilder.a(interceptor);

            qg8 okHttpClient = clientBuilder.b();

            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();

            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            kq8.b retrofitBuilder = new kq8.b();
            retrofitBuilder.b(baseUrl);
            retrofitBuilder.a(cr8.f());
            retrofitBuilder.a(pq8.g(gson));
            retrofitBuilder.f(okHttpClient);
            retrofitBuilder.d();

            ApiService apiService = ApiClient.getClient().b(ApiService.class);

            try {

                JSONObject userJson = new JSONObject();
                // The body is the JSON text {"last_time": formattedDate}, sent with the same
                // "Bearer " + token header as the language call.
                userJson.put("last_time", formattedDate);

                apiService.updateLastTime(userJson.toString(), "Bearer " + token).K(new vp8<LastTimeResponse>() {
                    public void a(tp8<LastTimeResponse> apiCall, Throwable t) {
                        Log.e("response1" , String.valueOf(t));
                    }

                    public void b(tp8<LastTimeResponse> apiCall, jq8<LastTimeResponse> apiResponse) {
                        try {
                            // The status is read but its value is not used; a null body throws and
                            // is ignored.
                            apiResponse.a().getStatus().booleanValue();
                        } catch (Exception e) {
                        }
                    }
                });
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Binds the ad view's asset views by ID first, because the getters below return only the views
     * registered here; an unregistered view would come back null and the casts would fail.
     */
    @SuppressLint({"WrongConstant"})
    public void populateNativeAd(if0 paramDiamondNativeAd, NativeContentAdView paramNativeContentAdView) {
        paramNativeContentAdView.setHeadlineView(paramNativeContentAdView.findViewById(R.id.ad_title_textview));
        paramNativeContentAdView.setImageView(paramNativeContentAdView.findViewById(R.id.contentad_image));
        paramNativeContentAdView.setBodyView(paramNativeContentAdView.findViewById(R.id.ad_describe_textview));
        paramNativeContentAdView.setCallToActionView(paramNativeContentAdView.findViewById(R.id.ad_action_button));
        paramNativeContentAdView.setLogoView(paramNativeContentAdView.findViewById(R.id.ad_icon_imageview));
        ((TextView) paramNativeContentAdView.getHeadlineView()).setText(paramDiamondNativeAd.e());
        ((TextView) paramNativeContentAdView.getBodyView()).setText(paramDiamondNativeAd.c());
        ((TextView) paramNativeContentAdView.getCallToActionView()).setText(paramDiamondNativeAd.d());
        List<df0.b> list1 = paramDiamondNativeAd.f();
        // Only the first image in the list is shown; with an empty list the image view keeps
        // whatever it held before.
        if (list1.size() > 0)
            ((ImageView) paramNativeContentAdView.getImageView()).setImageDrawable(((df0.b) list1.get(0)).a());
        df0.b image = paramDiamondNativeAd.g();
        // INVISIBLE rather than GONE keeps the logo's space in the layout when the ad supplies no
        // logo.
        if (image == null) {
            paramNativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) paramNativeContentAdView.getLogoView()).setImageDrawable(image.a());
            paramNativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Called last, so the ad is attached only after every asset view has been registered and
        // filled.
        paramNativeContentAdView.setNativeAd(paramDiamondNativeAd);
    }
}
