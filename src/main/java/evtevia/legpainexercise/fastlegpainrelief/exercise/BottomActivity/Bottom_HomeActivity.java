/*
 * Runs the home screen of an exercise app. It restores and switches between four fixed plans and a
 * custom plan, and shows progress for each fixed plan. It also runs a repeating countdown that
 * adds coins, shows a native ad and raises a new-blog badge. The chosen plan lives in five boolean
 * prefs: each fixed-plan tab sets its own flag and clears the rest, and onCreate and onResume read
 * them in a fixed order to highlight one tab and replace the fragment in the container. Progress
 * comes from MonthStatsTask, which counts completed days off the main thread into instance
 * counters and then fills the day text, percentage and bars on the main thread. The countdown, its
 * time strings and the views it updates are static, so every instance shares them; onStart,
 * onPause and onResume copy the latest strings into whichever views exist.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_ChangeHome;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;
import unnamed.AdvancedPlanFragment;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import retrofit2.Response;
import unnamed.ApiService;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BeginnerFragment;
import unnamed.BlogCountResponse;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.AdLoader;
import unnamed.CustomPlanFragment;
import unnamed.DatabaseHelper;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentTransaction;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import com.bumptech.glide.Glide;
import unnamed.IntermediatePlanFragment;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.android.gms.ads.AdRequest;
import unnamed.MonthDataHelper;
import unnamed.MonthDatabase;
import com.google.android.gms.ads.formats.NativeAd;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import retrofit2.Retrofit;
import com.google.android.gms.common.util.IOUtils;
import androidx.core.view.ViewCompat;
import unnamed.WorkoutPlanFragment;

/**
 * Extends AppCompatActivity so getSupportFragmentManager is available for the plan fragments. Many
 * fields are public static so that the static timer methods can reach them without an instance.
 */
public class Bottom_HomeActivity extends AppCompatActivity {

    /**
     * These static view references are reassigned by each onCreate, so they point at the views of
     * the most recently created instance, and the static timer callbacks write into those.
     */
    public static ImageView menuIcon;
    public static ImageView adButton;
    public static TextView adCounterView;
    public static ImageView timerIcon;

    public static ImageView storeIcon;

    /**
     * Set to the activity itself in onCreate and used by the static timer code, the asset loads
     * and the dialogs. Because it is an Activity, the cast in loadNativeAd holds when it is passed
     * there.
     */
    public static Context appContext;
    public static AssetManager assets;
    public static TextView startButton;
    /**
     * Shared preferences wrapper set in onCreate. The countdown's onFinish rebuilds it from the
     * application instance when it is null.
     */
    public static PrefsStore prefs;
    /**
     * Built once per onCreate with the dialog_timerdone layout. showTimerDoneDialog shows it, and
     * onTick dismisses it at certain times.
     */
    public static Dialog timerDialog;
    /**
     * Written on every tick. minutesText and secondsText hold its minute and second parts as
     * two-digit strings, which the lifecycle methods copy into the labels.
     */
    public static long millisRemaining;
    public static String minutesText;
    public static String secondsText;
    public static ProgressBar timerProgressBar;
    public static ImageView confettiView;
    public static TextView minutesLabelView;
    public static TextView dialogMinutesView;
    public static TextView dialogSecondsView;
    public static TextView mainMinutesView;
    public static TextView mainSecondsView;
    /**
     * Made visible when the timer icon is tapped.
     */
    public static RelativeLayout rootContainer;
    /**
     * Lock overlays for three plans. onCreate and onResume hide them when the purchase pref or the
     * matching plan pref is set.
     */
    public static ImageView lockImage1;
    public static ImageView lockImage2;
    public static ImageView lockImage3;
    /**
     * The current countdown. startDefaultTimer creates a timer only while this is null, and
     * onFinish clears it before starting the next one. Nothing in this class cancels it, so it
     * keeps running regardless of the activity's state.
     */
    public static CountDownTimer countDownTimer;
    public String authToken;
    public DrawerLayout drawerLayout;
    public TextView beginnerDaysText;
    public TextView intermediateDaysText;
    public TextView advancedDaysText;
    public TextView proDaysText;
    public TextView beginnerProgressText;
    public TextView intermediateProgressText;
    public TextView advancedProgressText;
    public TextView proProgressText;
    public RoundCornerProgressBar beginnerProgressBar;
    public RoundCornerProgressBar intermediateProgressBar;
    public RoundCornerProgressBar advancedProgressBar;
    public RoundCornerProgressBar proProgressBar;
    /**
     * Plan tabs. The selected tab gets the mainplan_select background and the others get a
     * transparent one.
     */
    public RelativeLayout beginnerLayout;
    public RelativeLayout intermediateLayout;
    public RelativeLayout advancedLayout;
    public RelativeLayout proLayout;
    public RelativeLayout beginnerCard;
    public RelativeLayout customLayout;
    /**
     * Target of the looping left_right animation started in onCreate.
     */
    public View shineView;
    public ConnectivityManager connectivityManager;
    /**
     * Done counts hold the number of completed day entries per plan and feed the percentage. They
     * start at zero and MonthStatsTask only adds to them.
     */
    public float beginnerDoneCount = 0;
    public float intermediateDoneCount = 0;
    public float advancedDoneCount = 0;
    public float proDoneCount = 0;
    /**
     * Day totals for the N/28 text. A completed entry at index 2, 9, 16 or 23 adds two here but
     * one to the done count.
     */
    public int beginnerDays = 0;
    public int intermediateDays = 0;
    public int advancedDays = 0;
    public int proDays = 0;
    /**
     * Seconds to wait before retrying a failed native ad load; 30 gives a postDelayed of 30000 ms.
     */
    public int adDelaySeconds = 30;

    /**
     * Bound to the looper of the thread that constructs the activity, so retries posted here run
     * on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * A single runnable instance lets removeCallbacks drop any pending retry before a new one is
     * posted.
     */
    public final Runnable adRetryRunnable = new AdRetryRunnable();
    /**
     * Language-specific month data helper chosen in onCreate from the saved language code.
     */
    public MonthDataHelper monthDatabase;
    /**
     * Kept GONE until a content ad arrives. The success callback makes it visible and replaces its
     * children.
     */
    public LinearLayout adFrame;

    public Bottom_HomeActivity() {
        new ArrayList<>();
        new ArrayList<>();
    }

    /**
     * These static accessors take the activity explicitly and read or write its fields. The ad
     * listener and MonthStatsTask reach the handler, the delay, the counters and the progress
     * views through them.
     */
    public static Runnable getAdRetryRunnable(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.adRetryRunnable;
    }

    public static Handler getHandler(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.handler;
    }

    public static int getAdDelaySeconds(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.adDelaySeconds;
    }

    /**
     * Assigns the static timer and returns the same value. onFinish passes null here so that
     * startDefaultTimer will create a fresh countdown.
     */
    public static CountDownTimer setCountDownTimer(CountDownTimer countDownTimer2) {
        countDownTimer = countDownTimer2;
        return countDownTimer2;
    }

    public static float getBeginnerDoneCount(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.beginnerDoneCount;
    }

    public static float setBeginnerDoneCount(Bottom_HomeActivity bottom_HomeActivity, float count) {
        bottom_HomeActivity.beginnerDoneCount = count;
        return count;
    }

    public static float getIntermediateDoneCount(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.intermediateDoneCount;
    }

    public static float setIntermediateDoneCount(Bottom_HomeActivity bottom_HomeActivity, float count) {
        bottom_HomeActivity.intermediateDoneCount = count;
        return count;
    }

    public static float getAdvancedDoneCount(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.advancedDoneCount;
    }

    public static float setAdvancedDoneCount(Bottom_HomeActivity bottom_HomeActivity, float count) {
        bottom_HomeActivity.advancedDoneCount = count;
        return count;
    }

    public static void dispatchPlanClick(Bottom_HomeActivity bottom_HomeActivity, String plan) {
        bottom_HomeActivity.sendPlanClick(plan);
    }

    public static float getProDoneCount(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.proDoneCount;
    }

    public static float setProDoneCount(Bottom_HomeActivity bottom_HomeActivity, float count) {
        bottom_HomeActivity.proDoneCount = count;
        return count;
    }

    public static TextView getBeginnerDaysText(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.beginnerDaysText;
    }

    public static TextView getBeginnerProgressText(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.beginnerProgressText;
    }

    public static RoundCornerProgressBar getBeginnerProgressBar(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.beginnerProgressBar;
    }

    public static TextView getIntermediateDaysText(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.intermediateDaysText;
    }

    public static TextView getIntermediateProgressText(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.intermediateProgressText;
    }

    public static RoundCornerProgressBar getIntermediateProgressBar(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.intermediateProgressBar;
    }

    public static TextView getAdvancedDaysText(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.advancedDaysText;
    }

    public static TextView getAdvancedProgressText(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.advancedProgressText;
    }

    public static RoundCornerProgressBar getAdvancedProgressBar(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.advancedProgressBar;
    }

    public static void showTimerPopup(Bottom_HomeActivity bottom_HomeActivity) {
        bottom_HomeActivity.openTimerPopup();
    }

    public static TextView getProDaysText(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.proDaysText;
    }

    public static TextView getProProgressText(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.proProgressText;
    }

    public static RoundCornerProgressBar getProProgressBar(Bottom_HomeActivity bottom_HomeActivity) {
        return bottom_HomeActivity.proProgressBar;
    }

    /**
     * Binds an ad's headline, image, body, call to action and logo to the views in ad_slidenative,
     * then attaches the ad to the view.
     */
    @SuppressLint("WrongConstant")
    public static void populateNativeAdView(NativeContentAd contentAd, NativeContentAdView nativeContentAdView) {
        // Each asset view is registered before it is filled, so getHeadlineView and the other
        // getters below return these children. The casts need the ids to resolve to a TextView or
        // an ImageView.
        nativeContentAdView.setHeadlineView(nativeContentAdView.findViewById(R.id.ad_title_textview));
        nativeContentAdView.setImageView(nativeContentAdView.findViewById(R.id.contentad_image));
        nativeContentAdView.setBodyView(nativeContentAdView.findViewById(R.id.ad_describe_textview));
        nativeContentAdView.setCallToActionView(nativeContentAdView.findViewById(R.id.ad_action_button));
        nativeContentAdView.setLogoView(nativeContentAdView.findViewById(R.id.ad_icon_imageview));
        // The blur image is not registered as an ad asset. It only receives a copy of the first
        // image drawable.
        ImageView blurImage = (ImageView) nativeContentAdView.findViewById(R.id.adblurimg);
        ((TextView) nativeContentAdView.getHeadlineView()).setText(contentAd.getHeadline());
        ((TextView) nativeContentAdView.getBodyView()).setText(contentAd.getBody());
        ((TextView) nativeContentAdView.getCallToActionView()).setText(contentAd.getCallToAction());
        List<NativeAd.Image> images = contentAd.getImages();
        // With no images, both image views keep whatever the layout gave them.
        if (images.size() > 0) {
            ((ImageView) nativeContentAdView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            // The blur copy is wrapped so that a failure there, such as a missing view, is printed
            // without stopping the rest of the ad setup.
            try {
                blurImage.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NativeAd.Image logo = contentAd.getLogo();
        // A missing logo hides the view with INVISIBLE, which keeps its space in the layout,
        // unlike GONE.
        if (logo == null) {
            nativeContentAdView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeContentAdView.getLogoView()).setImageDrawable(logo.getDrawable());
            nativeContentAdView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Attaches the ad after its asset views are set and filled, so the SDK tracks the views
        // registered above.
        nativeContentAdView.setNativeAd(contentAd);
    }

    /**
     * Builds a content-ad loader with the unit id from AppUtils. On success it shows both
     * containers and swaps in a freshly inflated ad view; on failure it schedules another load.
     * The context must be an Activity because it is cast to one to get the inflater.
     */
    public void loadNativeAd(final Context context, final LinearLayout linearLayout, final RelativeLayout relativeLayout) {
        AdLoader.Builder adLoaderBuilder = new AdLoader.Builder(context, AppUtils.nativeAdUnitId);
        adLoaderBuilder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(NativeContentAd contentAd) {
                linearLayout.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                // Inflated without a parent; addView below attaches it.
                NativeContentAdView nativeContentAdView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_slidenative, null);
                populateNativeAdView(contentAd, nativeContentAdView);
                // Old children are removed first so that a retry or a reload leaves a single ad in
                // the frame.
                linearLayout.removeAllViews();
                linearLayout.addView(nativeContentAdView);
            }
        });
        NativeAdOptions.Builder adRequestConfigBuilder = new NativeAdOptions.Builder();
        VideoOptions.Builder adOptionsBuilder = new VideoOptions.Builder();
        // Video in the ad is set to start with sound.
        adOptionsBuilder.setStartMuted(false);
        adRequestConfigBuilder.setVideoOptions(adOptionsBuilder.build());
        adLoaderBuilder.withNativeAdOptions(adRequestConfigBuilder.build());
        adLoaderBuilder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("error", "Failed to load native ad:: " + errorCode);
                // Removing before posting keeps at most one retry pending. With adDelaySeconds at
                // 30, the retry runs after 30 * 1000 = 30000 ms, and each later failure schedules
                // another, so loads repeat every 30 s for as long as they fail.
                Bottom_HomeActivity.getHandler(Bottom_HomeActivity.this).removeCallbacks(Bottom_HomeActivity.getAdRetryRunnable(Bottom_HomeActivity.this));
                Bottom_HomeActivity.getHandler(Bottom_HomeActivity.this).postDelayed(Bottom_HomeActivity.getAdRetryRunnable(Bottom_HomeActivity.this), (long) (Bottom_HomeActivity.getAdDelaySeconds(Bottom_HomeActivity.this) * 1000));
            }
        });
        // Sends a default AdRequest; results come back through the two listeners set above.
        adLoaderBuilder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads left_right and restarts it from onAnimationEnd, so the shine plays in a loop for as
     * long as the view runs it.
     */
    public final void startShineAnimation() {
        // Uses the static appContext, so onCreate must set it before this runs.
        final Animation shineAnimation = AnimationUtils.loadAnimation(appContext, R.anim.left_right);
        shineView.startAnimation(shineAnimation);
        // The listener is attached right after startAnimation, before the first run can end, so
        // onAnimationEnd restarts the same Animation object each time.
        shineAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                shineView.startAnimation(shineAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    /**
     * Posts a plan-click event with a Bearer token from prefs and only logs the outcome; nothing
     * on screen depends on it. The plan tabs call it when the showclickevent pref is true.
     */
    public final void sendPlanClick(String plan) {
        String token = prefs.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLogInterceptor = new HttpLoggingInterceptor();
        httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(httpLogInterceptor);
        OkHttpClient httpClient = httpClientBuilder.build();
        GsonBuilder jsonConfigBuilder = new GsonBuilder();
        jsonConfigBuilder.setLenient();
        Gson gson = jsonConfigBuilder.create();
        String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        // The appnumber pref is sent as app_no in the JSON body.
        int appNumber = prefs.getInt("appnumber");
        Retrofit.Builder restClientBuilder = new Retrofit.Builder();
        restClientBuilder.baseUrl(baseUrl);
        restClientBuilder.addConverterFactory(ScalarsConverterFactory.create());
        restClientBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        restClientBuilder.client(httpClient);
        restClientBuilder.build();
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            // JSONObject.put declares JSONException. If it is thrown, the catch below prints it
            // and no request is sent.
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("app_no", appNumber);
            jSONObject.put("plan", plan);
            // For plan beginner the body is {"app_no":N,"plan":"beginner"}. enqueue runs the
            // request in the background and Retrofit delivers the callbacks on the Android main
            // thread.
            apiService.logHomePlanClick(jSONObject.toString(), "Bearer " + token).enqueue(new Callback<PLANClickEvent>() {
                @Override
                public void onFailure(Call<PLANClickEvent> apiCall, Throwable th) {
                    // Failures are only logged; the click is not retried.
                    Log.e("clickresponse", String.valueOf(th));
                }

                @Override
                public void onResponse(Call<PLANClickEvent> apiCall, Response<PLANClickEvent> apiResponse) {
                    Log.e("response", String.valueOf(apiResponse.body()));
                    // Retrofit gives a null body for an unsuccessful status, and that case skips
                    // the status log.
                    if (apiResponse.body() != null) {
                        Log.e("Mainclickevent", String.valueOf(apiResponse.body().getStatus().booleanValue()));
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setContentView comes right after super so that the findViewById calls below find the
        // layout's views.
        super.onCreate(bundle);
        setContentView(R.layout.fragment_homenew);
        // The static context and prefs are set first because the locale call, the dialogs and the
        // timer code all read them.
        appContext = this;
        prefs = new PrefsStore(this);
        String language = prefs.getString(AppUtils.languageKey);
        // The saved language is applied here, and further down the same code picks which month
        // database file to open.
        AppUtils.setAppLocale(appContext, language);
        // requestWindowFeature must run before setContentView on a Dialog, so these calls keep
        // this order. ColorDrawable(0) is fully transparent, so only the layout's own shape shows.
        timerDialog = new Dialog(appContext);
        Objects.requireNonNull(timerDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        timerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timerDialog.setContentView(R.layout.dialog_timerdone);
        // "connectivity" is the system service name that returns a ConnectivityManager, which the
        // cast expects.
        connectivityManager = (ConnectivityManager) appContext.getSystemService("connectivity");
        connectivityManager.getActiveNetworkInfo();
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        // The same typeface is set for both the collapsed and the expanded toolbar title.
        Typeface typeface = ResourcesCompat.getFont(Objects.requireNonNull(appContext), R.font.fontr_r);
        collapsingToolbarLayout.setCollapsedTitleTypeface(typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(typeface);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        menuIcon = (ImageView) findViewById(R.id.ivmenu);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        ImageView headerImage = (ImageView) findViewById(R.id.imghomehead);
        storeIcon = (ImageView) findViewById(R.id.ivshop);
        final TextView titleText = (TextView) findViewById(R.id.tvtext);
        startButton = (TextView) findViewById(R.id.btnexestart);
        beginnerDaysText = (TextView) findViewById(R.id.tvbcdays);
        intermediateDaysText = (TextView) findViewById(R.id.tvicdays);
        advancedDaysText = (TextView) findViewById(R.id.tvacdays);
        proDaysText = (TextView) findViewById(R.id.tvpcdays);
        beginnerProgressText = (TextView) findViewById(R.id.tvbprogress);
        intermediateProgressText = (TextView) findViewById(R.id.tviprogress);
        advancedProgressText = (TextView) findViewById(R.id.tvaprogress);
        proProgressText = (TextView) findViewById(R.id.tvpprogress);
        beginnerProgressBar = (RoundCornerProgressBar) findViewById(R.id.bprogressbar);
        intermediateProgressBar = (RoundCornerProgressBar) findViewById(R.id.iprogressbar);
        advancedProgressBar = (RoundCornerProgressBar) findViewById(R.id.aprogressbar);
        proProgressBar = (RoundCornerProgressBar) findViewById(R.id.Pprogressbar);
        TextView planNamesText = (TextView) findViewById(R.id.tvpnames);
        TextView planNameText = (TextView) findViewById(R.id.tvplanname);
        ImageView changePlanButton = (ImageView) findViewById(R.id.btnchangeplan);
        // The blog badge starts hidden with the off icon. updateAdBadgeFromServer, onResume and
        // the badge tap change it later.
        adButton = (ImageView) findViewById(R.id.btnadtext);
        adCounterView = (TextView) findViewById(R.id.txtcounter);
        adCounterView.setVisibility(View.GONE);
        adButton.setBackgroundResource(R.drawable.ic_off);
        timerIcon = (ImageView) findViewById(R.id.ivtimer);
        ImageView collapsedTimerView = (ImageView) findViewById(R.id.collapsed_iv);
        ImageView stopwatchView = (ImageView) findViewById(R.id.stopwatch);
        assets = appContext.getAssets();
        beginnerCard = (RelativeLayout) findViewById(R.id.begginerlayout1);
        beginnerLayout = (RelativeLayout) findViewById(R.id.begginerlayout);
        customLayout = (RelativeLayout) findViewById(R.id.customlayout);
        intermediateLayout = (RelativeLayout) findViewById(R.id.intermediateslayout);
        advancedLayout = (RelativeLayout) findViewById(R.id.adavncelayout);
        proLayout = (RelativeLayout) findViewById(R.id.prolayout);
        // The ad frame stays GONE until a content ad arrives. beginnerCard is passed as the second
        // container, and the success callback also makes it visible.
        adFrame = (LinearLayout) findViewById(R.id.adframe);
        adFrame.setVisibility(View.GONE);
        loadNativeAd(appContext, adFrame, beginnerCard);
        lockImage1 = (ImageView) findViewById(R.id.imglock01);
        lockImage2 = (ImageView) findViewById(R.id.imglock02);
        lockImage3 = (ImageView) findViewById(R.id.imglock03);
        shineView = findViewById(R.id.shine);
        // A purchase hides all three locks. Each plan pref below hides only its own lock, so one
        // unlocked plan leaves the other locks showing.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            lockImage1.setVisibility(View.GONE);
            lockImage2.setVisibility(View.GONE);
            lockImage3.setVisibility(View.GONE);
        }
        if (prefs.getBoolean(AppUtils.plan1Key)) {
            try {
                lockImage1.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        if (prefs.getBoolean(AppUtils.plan2Key)) {
            try {
                lockImage2.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        if (prefs.getBoolean(AppUtils.plan3Key)) {
            try {
                lockImage3.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        new MonthDatabase(this);
        // Each listed language code opens its own month database file through MonthDataHelper, and
        // en and any other code use monthdata.db. A null language would throw at the first equals
        // call.
        if (language.equals("ar")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_ar.db");
        } else if (language.equals("bn")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_bn.db");
        } else if (language.equals("da")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_da.db");
        } else if (language.equals("es")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_es.db");
        } else if (language.equals("fa")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_fa.db");
        } else if (language.equals("fr")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_fr.db");
        } else if (language.equals("hi")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_hi.db");
        } else if (language.equals("in")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_in.db");
        } else if (language.equals("it")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_it.db");
        } else if (language.equals("ko")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_ko.db");
        } else if (language.equals("nl")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_nl.db");
        } else if (language.equals("pa")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_pa.db");
        } else if (language.equals("pl")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_pl.db");
        } else if (language.equals("pt")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_pt.db");
        } else if (language.equals("ru")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_ru.db");
        } else if (language.equals("sv")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_sv.db");
        } else if (language.equals("ta")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_tv.db");
        } else if (language.equals("te")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_te.db");
        } else if (language.equals("th")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_th.db");
        } else if (language.equals("tr")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_tr.db");
        } else if (language.equals("zh")) {
            monthDatabase = new MonthDataHelper(this, "monthdata_zh.db");
        } else if (language.equals("en")) {
            monthDatabase = new MonthDataHelper(this, "monthdata.db");
        } else {
            monthDatabase = new MonthDataHelper(this, "monthdata.db");
        }
        // createDatabase runs only when checkDatabase reports false. A failure in either step is
        // printed, and startup still goes on to openDatabase.
        try {
            if (monthDatabase.checkDatabase()) {
                Log.e("TAG", "Data Base Already Exists");
            } else {
                monthDatabase.createDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // openDatabase is tried even if the step above failed; its own failure is printed and
        // ignored.
        try {
            monthDatabase.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same check, create and open sequence runs for DatabaseHelper.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);
        try {
            if (databaseHelper.checkDatabase()) {
                Log.e("TAG", "Data Base Already Exists");
            } else {
                databaseHelper.createDatabase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            databaseHelper.openDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any group whose count is zero is filled with defaults for that group number (1, 2 or 3).
        // The first count sits outside the try, so an exception from it propagates out of
        // onCreate, while errors from the second and third are printed.
        ActivityHelper activityHelper = new ActivityHelper(appContext);
        if (activityHelper.countFirst() == 0) {
            activityHelper.fillDefaults(1);
        }
        try {
            if (activityHelper.countSecond() == 0) {
                activityHelper.fillDefaults(2);
            }
            if (activityHelper.countThird() == 0) {
                activityHelper.fillDefaults(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Starts the looping shine on the view found above.
        startShineAnimation();
        // With no plan flag set, the beginner plan is shown and highlighted as the default, but no
        // flag is written, so this branch runs again on every start until a tab is clicked.
        if (!prefs.getBoolean(AppUtils.isBeginnerKey) && !prefs.getBoolean(AppUtils.isIntermediateKey) && !prefs.getBoolean(AppUtils.isAdvanceLevelKey) && !prefs.getBoolean(AppUtils.isProKey) && !prefs.getBoolean(AppUtils.isCustomKey)) {
            showPlanFragment(new BeginnerFragment());
            beginnerLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            intermediateLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
        }
        // Each fixed-plan tab does the same things. It shows its fragment, highlights itself with
        // mainplan_select, clears the other four backgrounds to transparent, shows the start
        // button, and writes its own flag true and the other four false.
        beginnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prefs.putBoolean(AppUtils.isBeginnerKey, true);
                showPlanFragment(new BeginnerFragment());
                beginnerLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
                intermediateLayout.setBackgroundColor(0);
                advancedLayout.setBackgroundColor(0);
                proLayout.setBackgroundColor(0);
                customLayout.setBackgroundColor(0);
                startButton.setVisibility(View.VISIBLE);
                prefs.putBoolean(AppUtils.isIntermediateKey, false);
                prefs.putBoolean(AppUtils.isAdvanceLevelKey, false);
                prefs.putBoolean(AppUtils.isProKey, false);
                prefs.putBoolean(AppUtils.isCustomKey, false);
                // The event is sent only when the showclickevent pref is true. The plan names sent
                // are beginner, intermediate, advance and pro.
                if (prefs.getBoolean("showclickevent")) {
                    sendPlanClick("beginner");
                }
            }
        });
        intermediateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tab sets its highlight before replacing the fragment, while the beginner
                // tab does the reverse; both orders end in the same state.
                intermediateLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
                showPlanFragment(new IntermediatePlanFragment());
                beginnerLayout.setBackgroundColor(0);
                advancedLayout.setBackgroundColor(0);
                proLayout.setBackgroundColor(0);
                customLayout.setBackgroundColor(0);
                startButton.setVisibility(View.VISIBLE);
                prefs.putBoolean(AppUtils.isIntermediateKey, true);
                prefs.putBoolean(AppUtils.isBeginnerKey, false);
                prefs.putBoolean(AppUtils.isAdvanceLevelKey, false);
                prefs.putBoolean(AppUtils.isProKey, false);
                prefs.putBoolean(AppUtils.isCustomKey, false);
                if (prefs.getBoolean("showclickevent")) {
                    sendPlanClick("intermediate");
                }
            }
        });
        advancedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                advancedLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
                showPlanFragment(new AdvancedPlanFragment());
                beginnerLayout.setBackgroundColor(0);
                intermediateLayout.setBackgroundColor(0);
                proLayout.setBackgroundColor(0);
                customLayout.setBackgroundColor(0);
                startButton.setVisibility(View.VISIBLE);
                prefs.putBoolean(AppUtils.isAdvanceLevelKey, true);
                prefs.putBoolean(AppUtils.isBeginnerKey, false);
                prefs.putBoolean(AppUtils.isIntermediateKey, false);
                prefs.putBoolean(AppUtils.isProKey, false);
                prefs.putBoolean(AppUtils.isCustomKey, false);
                if (prefs.getBoolean("showclickevent")) {
                    sendPlanClick("advance");
                }
            }
        });
        proLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
                showPlanFragment(new WorkoutPlanFragment());
                beginnerLayout.setBackgroundColor(0);
                intermediateLayout.setBackgroundColor(0);
                advancedLayout.setBackgroundColor(0);
                customLayout.setBackgroundColor(0);
                startButton.setVisibility(View.VISIBLE);
                prefs.putBoolean(AppUtils.isBeginnerKey, false);
                prefs.putBoolean(AppUtils.isIntermediateKey, false);
                prefs.putBoolean(AppUtils.isAdvanceLevelKey, false);
                prefs.putBoolean(AppUtils.isCustomKey, false);
                prefs.putBoolean(AppUtils.isProKey, true);
                if (prefs.getBoolean("showclickevent")) {
                    sendPlanClick("pro");
                }
            }
        });
        // Opens Activity_MyTraining and also switches this screen to the custom fragment with the
        // start button hidden. It clears the four fixed-plan flags but neither writes isCustomKey
        // nor highlights the custom tab. So onResume restores the custom plan only if that flag is
        // already true; otherwise the no-flag branch falls back to beginner.
        customLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                appContext.startActivity(new Intent(appContext, Activity_MyTraining.class));
                startButton.setVisibility(View.GONE);
                showPlanFragment(new CustomPlanFragment());
                beginnerLayout.setBackgroundColor(0);
                intermediateLayout.setBackgroundColor(0);
                advancedLayout.setBackgroundColor(0);
                proLayout.setBackgroundColor(0);
                prefs.putBoolean(AppUtils.isBeginnerKey, false);
                prefs.putBoolean(AppUtils.isIntermediateKey, false);
                prefs.putBoolean(AppUtils.isAdvanceLevelKey, false);
                prefs.putBoolean(AppUtils.isProKey, false);
            }
        });
        // Restores the saved plan. The checks run in the order beginner, intermediate, advanced,
        // pro, custom, and the first true flag wins.
        if (prefs.getBoolean(AppUtils.isBeginnerKey)) {
            Log.e("plan", "isBegginer ");
            showPlanFragment(new BeginnerFragment());
            beginnerLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            intermediateLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
        } else if (prefs.getBoolean(AppUtils.isIntermediateKey)) {
            intermediateLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            prefs.putBoolean(AppUtils.isIntermediateKey, true);
            showPlanFragment(new IntermediatePlanFragment());
            beginnerLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
            Log.e("plan", "isIntermediate ");
        } else if (prefs.getBoolean(AppUtils.isAdvanceLevelKey)) {
            advancedLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            showPlanFragment(new AdvancedPlanFragment());
            beginnerLayout.setBackgroundColor(0);
            intermediateLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
            Log.e("plan", "isAdavance ");
        } else if (prefs.getBoolean(AppUtils.isProKey)) {
            proLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            showPlanFragment(new WorkoutPlanFragment());
            beginnerLayout.setBackgroundColor(0);
            intermediateLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
            Log.e("plan", "isPro ");
        } else if (prefs.getBoolean(AppUtils.isCustomKey)) {
            Log.e("plan", "isCustom ");
            // The custom plan hides the start button, unlike the four fixed plans.
            startButton.setVisibility(View.GONE);
            prefs.putBoolean(AppUtils.isCustomKey, true);
            customLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            showPlanFragment(new CustomPlanFragment());
            beginnerLayout.setBackgroundColor(0);
            intermediateLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
        }
        try {
            // Each file under anims/butt_bridge is read whole into memory and handed to Glide as a
            // GIF for timerIcon. With several files, each load targets the same view, so a later
            // request replaces an earlier one. Read errors are printed and the icon keeps its
            // previous image.
            for (String str : assets.list("anims/butt_bridge")) {
                InputStream open = assets.open("anims/butt_bridge/" + str);
                byte[] bytes = IOUtils.toByteArray(open);
                BitmapFactory.decodeStream(open);
                open.close();
                Glide.with(appContext).asGif().load(bytes).into(timerIcon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The bytes of each timer animation file are loaded twice, into the stopwatch view and
            // into the collapsed timer view.
            for (String str : assets.list("anims/timer")) {
                InputStream open = assets.open("anims/timer/" + str);
                byte[] bytes = IOUtils.toByteArray(open);
                BitmapFactory.decodeStream(open);
                open.close();
                Glide.with(appContext).asGif().load(bytes).into(stopwatchView);
                Glide.with(appContext).asGif().load(bytes).into(collapsedTimerView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only users without a purchase get the countdown. startDefaultTimer does nothing while a
        // timer from an earlier instance is still set.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            startDefaultTimer();
        }
        // The main minute and second labels, which onTick and onStart fill from the static time
        // strings.
        mainMinutesView = (TextView) findViewById(R.id.miniuts1);
        mainSecondsView = (TextView) findViewById(R.id.second1);
        RelativeLayout collapseView = (RelativeLayout) findViewById(R.id.collapse_view);
        LinearLayout expandedContainer = (LinearLayout) findViewById(R.id.expanded_container);
        rootContainer = (RelativeLayout) findViewById(R.id.root_container);
        // The timer icon is shown only when there is no purchase, matching whether the countdown
        // was started above.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            timerIcon.setVisibility(View.GONE);
        } else {
            timerIcon.setVisibility(View.VISIBLE);
        }
        // Opens the timer popup and makes the root container visible.
        timerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openTimerPopup();
                rootContainer.setVisibility(View.VISIBLE);
            }
        });
        changePlanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, Activity_ChangeHome.class);
                startActivity(intent);
            }
        });
        // All three toolbar backgrounds use scolor2, so the expanded and collapsed states share
        // one color.
        collapsingToolbarLayout.setBackgroundResource(R.color.scolor2);
        collapsingToolbarLayout.setContentScrimResource(R.color.scolor2);
        collapsingToolbarLayout.setStatusBarScrimResource(R.color.scolor2);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Toolbar counts as collapsed once less than twice its minimum height is visible
                if (collapsingToolbarLayout.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(collapsingToolbarLayout) * 2) {
                    // For example, a toolbar 600 px high with a 150 px minimum height counts as
                    // collapsed once verticalOffset drops below -300, since 600 - 301 = 299 < 300.
                    // -1 is opaque white as an ARGB int, so the icons turn white over the
                    // collapsed bar.
                    menuIcon.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                    adButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                    collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.AppBarCollapsed);
                    titleText.setTextColor(Color.WHITE);
                    titleText.setVisibility(View.VISIBLE);
                    adButton.setImageTintList(ColorStateList.valueOf(-1));
                } else {
                    titleText.setVisibility(View.GONE);
                    titleText.setTextColor(Color.WHITE);
                    // -16777216 is 0xFF000000, opaque black, used for the icons while the toolbar
                    // is expanded; the title text is hidden in this state.
                    menuIcon.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    adButton.setColorFilter(-16777216, PorterDuff.Mode.SRC_ATOP);
                    collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.AppBarExpanded);
                }
            }
        });
        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping clears the badge and stores 0 in newBlogsKey, so onResume keeps it
                // hidden until the server count grows again.
                adCounterView.setVisibility(View.GONE);
                adButton.setBackgroundResource(R.drawable.ic_off);
                prefs.putInt(AppUtils.newBlogsKey, 0);
            }
        });
        appContext.getAssets();
        // The badge update finishes asynchronously. Exceptions thrown while building the call are
        // swallowed both here and inside the method.
        try {
            updateAdBadgeFromServer();
        } catch (Exception e) {
        }
        // storeicons becomes the background and is started at once as an AnimationDrawable, so
        // that drawable must be an animation list for the cast to hold.
        storeIcon.setBackgroundResource(R.drawable.storeicons);
        ((AnimationDrawable) storeIcon.getBackground()).start();
        storeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(appContext, MaleAppstoreActivity.class);
                startActivity(intent);
            }
        });
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                try {
                    // Any failure while opening the drawer is ignored.
                    drawerLayout.openDrawer(8388611);
                } catch (Exception e) {
                }
            }
        });
        // Counting completed days runs on a background thread, and the progress views are filled
        // when it finishes.
        new MonthStatsTask().execute(new Void[0]);
    }

    /**
     * Reloads the native ad into the same two containers. The ad failure listener posts it after
     * adDelaySeconds.
     */
    public class AdRetryRunnable implements Runnable {
        public AdRetryRunnable() {
        }

        @Override
        public void run() {
            Bottom_HomeActivity bottomHomeActivity = Bottom_HomeActivity.this;
            bottomHomeActivity.loadNativeAd(appContext, bottomHomeActivity.adFrame, bottomHomeActivity.beginnerCard);
        }
    }

    /**
     * Reads the day lists of the four fixed plans in doInBackground and adds to the instance
     * counters there. onPostExecute runs on the main thread after that and turns the counters into
     * text and bar progress.
     */
    public class MonthStatsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voidArr) {
            // This local is a MonthDatabase and shadows the monthDatabase field. getDays(1) to
            // getDays(4) give the lists for beginner, intermediate, advanced and pro.
            MonthDatabase monthDatabase = new MonthDatabase(appContext);
            List<Daymodals> beginnerDayList = monthDatabase.getDays(1);
            List<Daymodals> intermediateDayList = monthDatabase.getDays(2);
            List<Daymodals> advancedDayList = monthDatabase.getDays(3);
            List<Daymodals> proDayList = monthDatabase.getDays(4);
            // A completed day at index 2, 9, 16 or 23 counts twice in the day totals
            for (int i = 0; i < beginnerDayList.size(); i++) {
                boolean completed = beginnerDayList.get(i).isCompleted();
                // For example, if entries 0 to 9 are completed, beginnerDays is 10 + 2 = 12,
                // because indices 2 and 9 count twice, and beginnerDoneCount is 10. With all
                // entries of a 24-entry list completed, the totals are 28 and 24.
                if (completed) {
                    beginnerDays++;
                    // The counters are instance fields written from this background thread and
                    // read in onPostExecute, which runs after doInBackground returns.
                    setBeginnerDoneCount(Bottom_HomeActivity.this, getBeginnerDoneCount(Bottom_HomeActivity.this) + 1.0f);
                }
                if ((i == 2 || i == 9 || i == 16 || i == 23) && completed) {
                    beginnerDays++;
                }
            }
            // The intermediate, advanced and pro loops apply the same rule to their own lists and
            // counters.
            for (int i = 0; i < intermediateDayList.size(); i++) {
                boolean completed = intermediateDayList.get(i).isCompleted();
                if (completed) {
                    intermediateDays++;
                    setIntermediateDoneCount(Bottom_HomeActivity.this, getIntermediateDoneCount(Bottom_HomeActivity.this) + 1.0f);
                }
                if ((i == 2 || i == 9 || i == 16 || i == 23) && completed) {
                    intermediateDays++;
                }
            }
            for (int i = 0; i < advancedDayList.size(); i++) {
                boolean completed = advancedDayList.get(i).isCompleted();
                if (completed) {
                    advancedDays++;
                    setAdvancedDoneCount(Bottom_HomeActivity.this, getAdvancedDoneCount(Bottom_HomeActivity.this) + 1.0f);
                }
                if ((i == 2 || i == 9 || i == 16 || i == 23) && completed) {
                    advancedDays++;
                }
            }
            for (int i = 0; i < proDayList.size(); i++) {
                boolean completed = proDayList.get(i).isCompleted();
                if (completed) {
                    proDays++;
                    setProDoneCount(Bottom_HomeActivity.this, getProDoneCount(Bottom_HomeActivity.this) + 1.0f);
                }
                if ((i == 2 || i == 9 || i == 16 || i == 23) && completed) {
                    proDays++;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            TextView beginnerDaysView = getBeginnerDaysText(Bottom_HomeActivity.this);
            // Shows the day total against 28, for example 12/28 Days.
            beginnerDaysView.setText(beginnerDays + "/28 Days");
            // The percentage divides the done count by 24. For example, 10 completed gives 10 *
            // 100 / 24 = 41.67, which goes to AppUtils.roundFloat with 1 for the text and to the
            // bar unrounded. A done count above 24 gives more than 100.
            float beginnerPercent = (getBeginnerDoneCount(Bottom_HomeActivity.this) * 100.0f) / 24.0f;
            getBeginnerProgressText(Bottom_HomeActivity.this).setText(AppUtils.roundFloat(beginnerPercent, 1) + " %");
            getBeginnerProgressBar(Bottom_HomeActivity.this).setProgress(beginnerPercent);
            TextView intermediateDaysView = getIntermediateDaysText(Bottom_HomeActivity.this);
            intermediateDaysView.setText(intermediateDays + "/28 Days");
            float intermediatePercent = (getIntermediateDoneCount(Bottom_HomeActivity.this) * 100.0f) / 24.0f;
            getIntermediateProgressText(Bottom_HomeActivity.this).setText(AppUtils.roundFloat(intermediatePercent, 1) + " %");
            getIntermediateProgressBar(Bottom_HomeActivity.this).setProgress(intermediatePercent);
            // The advanced and pro rows build the same text with a StringBuilder and also log it
            // with the percentage.
            StringBuilder sb = new StringBuilder();
            sb.append(advancedDays);
            sb.append("/28 Days");
            TextView advancedDaysView = getAdvancedDaysText(Bottom_HomeActivity.this);
            advancedDaysView.setText(sb.toString());
            float advancedPercent = (getAdvancedDoneCount(Bottom_HomeActivity.this) * 100.0f) / 24.0f;
            getAdvancedProgressText(Bottom_HomeActivity.this).setText(AppUtils.roundFloat(advancedPercent, 1) + " %");
            getAdvancedProgressBar(Bottom_HomeActivity.this).setProgress(advancedPercent);
            Log.e("sb3sb3", sb.toString());
            Log.e("mTvpprogress", String.valueOf(advancedPercent));
            StringBuilder sb2 = new StringBuilder();
            sb2.append(proDays);
            sb2.append("/28 Days");
            TextView proDaysView = getProDaysText(Bottom_HomeActivity.this);
            proDaysView.setText(sb2.toString());
            float proPercent = (getProDoneCount(Bottom_HomeActivity.this) * 100.0f) / 24.0f;
            getProProgressText(Bottom_HomeActivity.this).setText(AppUtils.roundFloat(proPercent, 1) + " %");
            getProProgressBar(Bottom_HomeActivity.this).setProgress(proPercent);
            Log.e("sb4sb4", sb2.toString());
            Log.e("mTvpprogress", String.valueOf(proPercent));
        }
    }

    /**
     * Fetches the server's blog count with the Bearer token and compares it with the count stored
     * under PRESENTBLOGCOUNTSBLOG. It shows or hides the badge and sets newBlogsKey to match,
     * which onResume later reads.
     */
    @SuppressLint("WrongConstant")
    public void updateAdBadgeFromServer() {
        try {
            OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLogInterceptor = new HttpLoggingInterceptor();
            httpLogInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClientBuilder.addInterceptor(httpLogInterceptor);
            OkHttpClient httpClient = httpClientBuilder.build();
            GsonBuilder jsonConfigBuilder = new GsonBuilder();
            jsonConfigBuilder.setLenient();
            Gson gson = jsonConfigBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder restClientBuilder = new Retrofit.Builder();
            restClientBuilder.baseUrl(baseUrl);
            restClientBuilder.addConverterFactory(ScalarsConverterFactory.create());
            restClientBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            restClientBuilder.client(httpClient);
            restClientBuilder.build();
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            // The token is kept in authToken as well as used for the header.
            authToken = prefs.getString(AppUtils.authTokenKey);
            apiService.getBlogCount("Bearer " + authToken).enqueue(new Callback<BlogCountResponse>() {
                @Override
                public void onFailure(Call<BlogCountResponse> apiCall, Throwable th) {
                    Log.e("Ress1", th.toString());
                }

                @Override
                public void onResponse(Call<BlogCountResponse> apiCall, Response<BlogCountResponse> apiResponse) {
                    try {
                        Log.e("Ress", apiResponse.toString());
                        // A null body makes getCount throw; the catch below prints it and the
                        // badge stays as it was.
                        int blogCount = apiResponse.body().getCount();
                        Log.e("count", String.valueOf(blogCount));
                        int savedCount = prefs.getInt("PRESENTBLOGCOUNTSBLOG");
                        Log.e("countnum", String.valueOf(savedCount));
                        // A stored count of zero is handled as the first run: the server count is
                        // saved and the flag set to 1. For example, stored 0 and server 0 saves 0,
                        // then the check below is false, so the badge is hidden again and the flag
                        // reset to 0.
                        if (savedCount == 0) {
                            prefs.putInt("PRESENTBLOGCOUNTSBLOG", blogCount);
                            prefs.putInt(AppUtils.newBlogsKey, 1);
                        }
                        // A higher server count marks new posts. For example, stored 5 and server
                        // 7 saves 7, starts the adsanimationtwo animation and shows 1, whatever
                        // the number of new posts. The return skips the hiding code below.
                        if (savedCount < blogCount) {
                            prefs.putInt(AppUtils.newBlogsKey, 1);
                            prefs.putInt("PRESENTBLOGCOUNTSBLOG", blogCount);
                            adButton.setBackgroundResource(R.drawable.adsanimationtwo);
                            ((AnimationDrawable) adButton.getBackground()).start();
                            adCounterView.setVisibility(View.VISIBLE);
                            adCounterView.setText(String.valueOf(1));
                            return;
                        }
                        // Reached when the server count is not above the stored one, for example
                        // stored 7 with server 7 or 6. The stored count is never lowered here.
                        adCounterView.setVisibility(View.GONE);
                        prefs.putInt(AppUtils.newBlogsKey, 0);
                        adButton.setBackgroundResource(R.drawable.ic_off);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a five-minute countdown only while no timer is set: 5 * 60 * 1000 = 300000 ms. The
     * string round trip always yields 5, so the length check always passes.
     */
    public static void startDefaultTimer() {
        if (countDownTimer == null) {
            String minutes = String.valueOf(5);
            if (!minutes.equals("") && minutes.length() > 0) {
                startCountdown(Integer.parseInt(minutes) * 60 * 1000);
            }
        }
    }

    /**
     * Creates and starts a countdown that ticks every 1000 ms and stores it in the static field.
     * It neither checks nor cancels an existing timer; within this class it is reached only
     * through startDefaultTimer.
     */
    public static void startCountdown(int millis) {
        countDownTimer = new CountDownTimer((long) millis, 1000L) {
            @Override
            public void onFinish() {
                // When prefs is null it is rebuilt from FitnessApplication's instance before the
                // coins are read.
                if (prefs == null) prefs = new PrefsStore(evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication.getInstance());
                // Each finished countdown adds 10 coins, so 40 becomes 50. The total is stored in
                // prefs and passed to AppUtils.updateCoins as a string.
                int coins = prefs.getInt(AppUtils.appCoinsKey) + 10;
                prefs.putInt(AppUtils.appCoinsKey, coins);
                AppUtils.updateCoins(appContext, String.valueOf(coins));
                // The field is cleared before startDefaultTimer, which creates a timer only while
                // the field is null; without this the next five-minute countdown would not start.
                setCountDownTimer(null);
                startDefaultTimer();
                // The done dialog appears after the next countdown has already started, so the
                // reward cycle keeps going whether or not the dialog is seen.
                showTimerDoneDialog();
                // Confetti setup uses static views. A null view or an asset error is printed and
                // skips the rest of this block.
                try {
                    confettiView.setVisibility(View.VISIBLE);
                    // The progress max comes from the seconds text of the last tick, parsed as an
                    // integer.
                    timerProgressBar.setMax(Integer.parseInt(secondsText));
                    for (String str : assets.list("anims/confetti")) {
                        InputStream open = assets.open("anims/confetti/" + str);
                        byte[] bytes = IOUtils.toByteArray(open);
                        BitmapFactory.decodeStream(open);
                        open.close();
                        Glide.with(appContext).asGif().load(bytes).into(Bottom_HomeActivity.confettiView);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // For example, 299000 ms left gives hours 0, minutes 4 and seconds 59, so the log
                // shows 00:04:59, minutesText is 04 and secondsText is 59. Subtracting the whole
                // hours and minutes keeps each part within 0 to 59.
                Bottom_HomeActivity.millisRemaining = millisUntilFinished;
                String str = "%02d:%02d:%02d";
                Object[] objArr = new Object[3];
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                objArr[0] = Long.valueOf(timeUnit.toHours(Bottom_HomeActivity.millisRemaining));
                objArr[1] = Long.valueOf(timeUnit.toMinutes(Bottom_HomeActivity.millisRemaining) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(Bottom_HomeActivity.millisRemaining)));
                objArr[2] = Long.valueOf(timeUnit.toSeconds(Bottom_HomeActivity.millisRemaining) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(Bottom_HomeActivity.millisRemaining)));
                String format = String.format(str, objArr);
                Bottom_HomeActivity.minutesText = String.format("%02d", new Object[]{Long.valueOf(timeUnit.toMinutes(Bottom_HomeActivity.millisRemaining) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(Bottom_HomeActivity.millisRemaining)))});
                Bottom_HomeActivity.secondsText = String.format("%02d", new Object[]{Long.valueOf(timeUnit.toSeconds(Bottom_HomeActivity.millisRemaining) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(Bottom_HomeActivity.millisRemaining)))});
                Log.e("times", format);
                Log.e("minia", minutesText);
                Log.e("sec", secondsText);
                // If the done dialog is showing, it closes on the tick whose seconds text reads
                // 50, which comes once per minute.
                if (Bottom_HomeActivity.secondsText.equals("50") && timerDialog != null && timerDialog.isShowing()) {
                    timerDialog.dismiss();
                }
                // Views are updated in the order main, dialog, label. A null view throws, and the
                // empty catch skips the remaining updates and the check below for that tick.
                try {
                    mainMinutesView.setText(minutesText);
                    mainSecondsView.setText(secondsText);
                    dialogMinutesView.setText(minutesText);
                    dialogSecondsView.setText(secondsText);
                    minutesLabelView.setText(minutesText);
                    // While 60 to 119 seconds remain, minutesText is 01 and the done dialog is
                    // dismissed on each such tick.
                    if (minutesText.equals("01")) {
                        timerDialog.dismiss();
                    }
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Makes a tap on the coin area dismiss the shared done dialog, then shows it with DialogTheme
     * window animations. Any exception while doing so is ignored.
     */
    public static void showTimerDoneDialog() {
        try {
            ((RelativeLayout) timerDialog.findViewById(R.id.timer_coin)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    timerDialog.dismiss();
                }
            });
            // The cancel listener does nothing, so a cancel only closes the dialog through the
            // default handling.
            timerDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            timerDialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            timerDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        try {
            // Copies the latest time strings into the popup and label views before pausing. A null
            // view stops the copy without an error.
            dialogMinutesView.setText(minutesText);
            dialogSecondsView.setText(secondsText);
            minutesLabelView.setText(minutesText);
        } catch (Exception e) {
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // Repeats the lock and plan restore from onCreate, so changes to these prefs made while
        // another activity was in front appear on return. Each call commits a new fragment for the
        // chosen plan, replacing the current one.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            lockImage1.setVisibility(View.GONE);
            lockImage2.setVisibility(View.GONE);
            lockImage3.setVisibility(View.GONE);
        }
        if (prefs.getBoolean(AppUtils.plan1Key)) {
            try {
                lockImage1.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        if (prefs.getBoolean(AppUtils.plan2Key)) {
            try {
                lockImage2.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        if (prefs.getBoolean(AppUtils.plan3Key)) {
            try {
                lockImage3.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        if (!prefs.getBoolean(AppUtils.isBeginnerKey) && !prefs.getBoolean(AppUtils.isIntermediateKey) && !prefs.getBoolean(AppUtils.isAdvanceLevelKey) && !prefs.getBoolean(AppUtils.isProKey) && !prefs.getBoolean(AppUtils.isCustomKey)) {
            showPlanFragment(new BeginnerFragment());
            beginnerLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            intermediateLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
        }
        if (prefs.getBoolean(AppUtils.isBeginnerKey)) {
            Log.e("plan", "isBegginer ");
            showPlanFragment(new BeginnerFragment());
            beginnerLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            intermediateLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
        } else if (prefs.getBoolean(AppUtils.isIntermediateKey)) {
            intermediateLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            prefs.putBoolean(AppUtils.isIntermediateKey, true);
            showPlanFragment(new IntermediatePlanFragment());
            beginnerLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
            Log.e("plan", "isIntermediate ");
        } else if (prefs.getBoolean(AppUtils.isAdvanceLevelKey)) {
            advancedLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            showPlanFragment(new AdvancedPlanFragment());
            beginnerLayout.setBackgroundColor(0);
            intermediateLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
            Log.e("plan", "isAdavance ");
        } else if (prefs.getBoolean(AppUtils.isProKey)) {
            proLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            showPlanFragment(new WorkoutPlanFragment());
            beginnerLayout.setBackgroundColor(0);
            intermediateLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            customLayout.setBackgroundColor(0);
            startButton.setVisibility(View.VISIBLE);
            Log.e("plan", "isPro ");
        } else if (prefs.getBoolean(AppUtils.isCustomKey)) {
            Log.e("plan", "isCustom ");
            startButton.setVisibility(View.GONE);
            prefs.putBoolean(AppUtils.isCustomKey, true);
            customLayout.setBackground(appContext.getResources().getDrawable(R.drawable.mainplan_select));
            showPlanFragment(new CustomPlanFragment());
            beginnerLayout.setBackgroundColor(0);
            intermediateLayout.setBackgroundColor(0);
            advancedLayout.setBackgroundColor(0);
            proLayout.setBackgroundColor(0);
        }
        // A newBlogsKey of 1 restores the animated badge; any other value hides it and stores 0.
        if (prefs.getInt(AppUtils.newBlogsKey) == 1) {
            adButton.setBackgroundResource(R.drawable.adsanimationtwo);
            ((AnimationDrawable) adButton.getBackground()).start();
            adCounterView.setVisibility(View.VISIBLE);
            adCounterView.setText(String.valueOf(1));
        } else {
            adCounterView.setVisibility(View.GONE);
            prefs.putInt(AppUtils.newBlogsKey, 0);
            adButton.setBackgroundResource(R.drawable.ic_off);
        }
        // Refreshes the popup and label text from the static strings; a null view ends the refresh
        // silently.
        try {
            dialogMinutesView.setText(minutesText);
            dialogSecondsView.setText(secondsText);
            minutesLabelView.setText(minutesText);
        } catch (Exception e) {
        }
        super.onResume();
    }

    /**
     * Builds a new untitled popup with the timers layout on each call and points the static minute
     * and second views at it, so onTick updates this popup. It also makes sure a countdown exists.
     */
    public final void openTimerPopup() {
        final Dialog dialog = new Dialog(appContext);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.timers);
        // Back does not cancel it. A tap outside, or on the timerslayout area, closes it.
        dialog.setCancelable(false);
        // These static fields now point at this popup's views, so any earlier popup stops getting
        // tick updates.
        dialogMinutesView = (TextView) dialog.findViewById(R.id.timemini);
        dialogSecondsView = (TextView) dialog.findViewById(R.id.timersec);
        // Starts a countdown only if none is set, so opening the popup during a run shows the time
        // that is already counting down.
        startDefaultTimer();
        ((RelativeLayout) dialog.findViewById(R.id.timerslayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // A Dialog holds one cancel listener, so this dismissing listener replaces the empty one
        // set just above.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.setCanceledOnTouchOutside(true);
        // Copies the window's attributes and sets width and height to -2, which is WRAP_CONTENT,
        // so the window sizes itself to its layout.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = -2;
        layoutParams.height = -2;
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();
        // The attributes are applied after show(), once the window is on screen.
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onStart() {
        // Writes the latest static time strings into all five labels. While the popup views are
        // still null, the catch stops at them and leaves the minutes label unchanged.
        super.onStart();
        try {
            mainMinutesView.setText(minutesText);
            mainSecondsView.setText(secondsText);
            dialogMinutesView.setText(minutesText);
            dialogSecondsView.setText(secondsText);
            minutesLabelView.setText(minutesText);
        } catch (Exception e) {
        }
    }

    /**
     * Every call replaces the container content without adding a back-stack entry, so repeated
     * selections do not stack entries.
     */
    public void showPlanFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // commit schedules the transaction instead of running it at once. The fragment manager
        // throws IllegalStateException if a commit comes after the activity's state has been
        // saved.
        transaction.commit();
    }
}
