/*
 * Shows one workout day's exercise list for a chosen level, with totals for time, calories and
 * exercise count, and launches the workout screen from Start or Restart. onCreate reads the day,
 * level, progress and a JSON list of workout ids from the launching intent, then picks
 * level-specific resource arrays. It may open a coin or purchase dialog for a locked plan, and
 * finally starts LoadDaysTask. That task builds three rounds of exercise models from
 * MonthDatabase, each later round adding seconds to every exercise, and fills shared lists that
 * onPostExecute turns into totals and a RecyclerView adapter. A native ad and an interstitial load
 * alongside; a loaded interstitial is shown first on Start or Restart, and its close callback then
 * launches the workout chosen by adAction, while failed native loads retry on a timer that
 * onDestroy cancels.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_EarnActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import unnamed.ActivityHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.ExerciseListAdapter;
import unnamed.MonthDatabase;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import unnamed.StatusBarHelper;
import androidx.core.view.ViewCompat;

/**
 * Fields are public and shared with the inner LoadDaysTask, which writes the lists on a worker
 * thread, and with ExerciseListAdapter, which receives this activity itself.
 */
public class Activity_Excerciselist extends AppCompatActivity {
    /**
     * Values stored in adAction so the interstitial's close callback knows which launch path to
     * resume: 0 goes to startExercise and 1 to startExerciseWithTracking.
     */
    private static final int ACTION_START_EXERCISE = 0;
    private static final int ACTION_RESTART_EXERCISE = 1;
    /**
     * Every exercise model of all three rounds in display order; the same list is the adapter's
     * data and the Serializable extra handed to the workout screen, so it must be complete before
     * either use.
     */
    public List<Daymodals> dayModels = new ArrayList();
    /**
     * Resource ids of per-day string arrays for the current level, indexed by position; filled by
     * toResourceIds in onCreate and empty until then, like the other id arrays beside it.
     */
    public int[] dayIds = new int[0];
    public int[] thumbIds = new int[0];
    public int[] cycleIds = new int[0];
    public int[] videoIds = new int[0];
    public int[] youtubeIds = new int[0];
    public int[] descriptionIds = new int[0];
    private String dayName;
    /**
     * Period of the round labels: every seventh entry of dayModels starts a new label, whatever
     * number of exercises a round actually has.
     */
    private int daysPerRound = 7;
    public TextView exerciseCountView;
    public RecyclerView exerciseRecycler;
    /**
     * Models of the first round with their default durations; the second and third rounds go to
     * secondSection and thirdSection.
     */
    public List<Object> firstSection = new ArrayList();
    private int level;
    public LinearLayout mAdFrame;
    private InterstitialAd mInterstitialAd;
    /**
     * Set on the first Start or Restart tap and cleared in onStart, so repeated taps before the
     * next screen appears launch nothing more.
     */
    private boolean mIsExerciseNavigating = false;
    public ShimmerFrameLayout mShimmerContainer;
    private PrefsStore prefs;
    public Button restartButton;
    /**
     * Index into the level's resource arrays, taken from the "pos" extra; it must lie inside their
     * bounds or onCreate throws when it reads the day's arrays.
     */
    public int position;
    /**
     * Counts the round labels added; as a field it keeps counting from whatever value it holds
     * when LoadDaysTask reaches its labelling loop.
     */
    private int roundCount = 0;
    public ArrayList<String> roundsArrayList = new ArrayList();
    /**
     * Which launch the interstitial's onAdClosed must continue, either ACTION_START_EXERCISE or
     * ACTION_RESTART_EXERCISE, set just before the ad is shown.
     */
    private int adAction;
    private Dialog coinDialog;
    /**
     * Set by both coin dialogs with different meanings: the balance after a 100-coin deduction in
     * showWatchAdDialog, the coins still needed in showPurchaseDialog.
     */
    public int coinRemaining;
    public int coinBalance;
    public List<Object> secondSection = new ArrayList<>();
    public List<Object> thirdSection = new ArrayList<>();
    public List<Object> sections = new ArrayList<>();
    /**
     * Percent of the day already done; the ranges 0, 1 to 99 and 100 or more choose the Start and
     * Restart button layout at the end of onCreate.
     */
    private int dayProgress;
    /**
     * From the "lastcomplete" extra; at levels 2 to 4 it closes a lock dialog that onCreate has
     * just opened.
     */
    private boolean isLastComplete;
    public List<String> workoutIdList = new ArrayList<String>();
    public Button startButton;
    public ProgressBar progressBar;
    public Dialog secondaryDialog;

    /**
     * Sum of all round durations in minutes, set in onPostExecute before it is formatted into
     * totalTimeView.
     */
    public float totalMinutes;
    /**
     * Sum over all models of calorie value times duration in seconds, set in onPostExecute.
     */
    public float totalCalories;
    public MonthDatabase exerciseTracker;
    public TextView totalTimeView;
    public TextView totalCaloriesView;
    /**
     * Duration strings in seconds, one per model in dayModels order; onPostExecute pairs index i
     * here with index i of calorieList.
     */
    public ArrayList<String> durationList = new ArrayList();
    /**
     * Per-model calorie values chosen by weight bracket; onPostExecute casts each element to
     * float, which needs the element to be a Float or a ClassCastException ends the summary block.
     */
    public ArrayList calorieList = new ArrayList();
    /**
     * JSON text of the day's workout ids from the "workoutids" extra; LoadDaysTask parses it
     * afresh for each of its three rounds.
     */
    public String workoutIds;

    /**
     * Seconds to wait before retrying a failed native ad load; multiplied by 1000 for postDelayed,
     * so 30 gives 30000 ms.
     */
    private int adDelaySeconds = 30;
    public Handler adHandler;
    public Runnable adRunnable;
    public Handler dialogHandler;
    public Runnable dialogRunnable;
    /**
     * Built during construction on the main thread, so retries posted here run on the main thread;
     * onDestroy removes any retry still pending.
     */
    private final Handler retryHandler = new Handler();
    private final Runnable retryRunnable = new AdReloadTask();

    /**
     * Turns a TypedArray of resource references into plain ids, storing -1 for any entry that
     * holds no resource, then recycles the array, so callers must not touch it afterwards. An
     * empty array yields an empty int[].
     */
    public int[] toResourceIds(TypedArray topImageArray) {
        int[] topImageResId = new int[topImageArray.length()];
        for (int i = 0; i < topImageResId.length; i++) {
            topImageResId[i] = topImageArray.getResourceId(i, -1);
        }
        topImageArray.recycle();
        return topImageResId;
    }

    /**
     * Formats with exactly two decimals and no forced leading digit, e.g. 12.3 gives "12.30" and
     * 0.5 gives ".50".
     */
    public String formatDecimal(float amount) {
        return String.valueOf(new DecimalFormat("#.00").format(amount));
    }

    /**
     * Installs the layout toolbar as action bar and hides its home, up and title parts, since the
     * screen draws its own title and back button.
     */
    public final void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.anim_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /**
     * Creates and configures a fresh interstitial only when none exists or the current one is not
     * loaded, so a loaded ad waiting to be shown is kept. It requests nothing itself;
     * requestInterstitialAd must follow.
     */
    public void loadInterstitialAd(final Context cxt) {
        if (this.mInterstitialAd == null || !this.mInterstitialAd.isLoaded()) {
            this.mInterstitialAd = new InterstitialAd(cxt);
            this.mInterstitialAd.setAdUnitId(AppUtils.emptyText2);
            this.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                // Continues the launch that the tap started, choosing by adAction; when an ad was
                // shown, closing it is the only way the tap proceeds to the workout screen.
                @Override
                public void onAdClosed() {
                    if (adAction == 0) {
                        startExercise();
                    } else if (adAction == 1) {
                        startExerciseWithTracking();
                    }
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }
            });
        }
    }

    /**
     * Issues a load only for an existing, not-yet-loaded interstitial, so calling it before
     * loadInterstitialAd or while an ad is ready does nothing.
     */
    public void requestInterstitialAd() {
        if (this.mInterstitialAd != null && !this.mInterstitialAd.isLoaded()) {
            InterstitialAd countdownAdView = this.mInterstitialAd;
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            countdownAdView.loadAd(adRequestBuilder.build());
        }
    }

    /**
     * Lock dialog for users holding at least 100 coins: it shows the balance, the 100-coin price
     * and the balance after paying, and offers the purchase screen or the btnwatchad button, which
     * spends the coins.
     */
    public void showWatchAdDialog() {
        this.coinDialog = new Dialog(this, R.style.FullScreenDialogStyle);
        this.coinDialog.setContentView(R.layout.dialog_ads);
        this.coinDialog.setCanceledOnTouchOutside(false);
        final LinearLayout watch_ad = (LinearLayout) this.coinDialog.findViewById(R.id.btnwatchad);
        LinearLayout purchase = (LinearLayout) this.coinDialog.findViewById(R.id.btnpurchase);
        TextView your_coin = (TextView) this.coinDialog.findViewById(R.id.your_coin);
        TextView plan_coin = (TextView) this.coinDialog.findViewById(R.id.plan_coin);
        TextView balance_coin = (TextView) this.coinDialog.findViewById(R.id.balance_coin);

        // Balance is read fresh from prefs each time the dialog is built, so it reflects coins
        // earned elsewhere since the last dialog.
        coinBalance = prefs.getInt(AppUtils.appCoinsKey);
        your_coin.setText(String.valueOf(coinBalance));
        plan_coin.setText(String.valueOf(100));

        // The displayed balance is what remains after the 100 coins unlocking takes, e.g. 250 shows 150.
        coinRemaining = coinBalance - 100;
        balance_coin.setText(String.valueOf(coinRemaining));


        TextView seventrials = (TextView) this.coinDialog.findViewById(R.id.seventrials1);
        seventrials.setText(" 7 days trial , then " + prefs.getString(AppUtils.yearValueKey) + " /year.\n cancel anytime during the trial");
        purchase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_Excerciselist.this, Activity_Purchase.class);
                startActivity(i);
            }
        });
        watch_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the unlock flag matching this level: level 2 uses plan1Key, 3 uses
                // plan2Key, 4 uses plan3Key; any other level sets no flag.
                if (level == 2) {
                    Log.e("level", String.valueOf(level));
                    prefs.putBoolean(AppUtils.plan1Key, true);
                    coinDialog.dismiss();
                } else if (level == 3) {
                    prefs.putBoolean(AppUtils.plan2Key, true);
                    coinDialog.dismiss();
                } else if (level == 4) {
                    prefs.putBoolean(AppUtils.plan3Key, true);
                    coinDialog.dismiss();
                }
                // The 100 coins are taken whatever the level, e.g. a balance of 250 is saved as
                // 150, both in prefs and through AppUtils.updateCoins.
                coinRemaining = coinBalance - 100;

                Log.e("totalcoin", String.valueOf(coinRemaining));

                prefs.putInt(AppUtils.appCoinsKey, coinRemaining);
                AppUtils.updateCoins(Activity_Excerciselist.this, String.valueOf(coinRemaining));

                coinDialog.dismiss();
            }
        });
        // Touches outside are ignored, so only back cancels the dialog, and cancelling closes this
        // activity through onBackPressed.
        this.coinDialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        // The window's attributes are copied, given -1 for width and height, and written back once
        // the dialog is showing.
        LayoutParams lp = new LayoutParams();
        lp.copyFrom(Objects.requireNonNull(coinDialog.getWindow()).getAttributes());
        lp.width = -1;
        lp.height = -1;
        coinDialog.show();
        coinDialog.getWindow().setAttributes(lp);
    }

    /**
     * Lock dialog for fewer than 100 coins: shows the balance and how many coins are missing, and
     * offers the purchase screen or the earn screen instead of any unlock.
     */
    public void showPurchaseDialog() {
        coinDialog = new Dialog(this, R.style.FullScreenDialogStyle);
        coinDialog.setContentView(R.layout.dialog_ads1);
        coinDialog.setCanceledOnTouchOutside(false);
        LinearLayout watch_ad = (LinearLayout) coinDialog.findViewById(R.id.btnwatchads);
        LinearLayout purchase = (LinearLayout) coinDialog.findViewById(R.id.btnpurchase);
        TextView your_coin = (TextView) coinDialog.findViewById(R.id.your_coin);
        TextView plan_coin = (TextView) coinDialog.findViewById(R.id.plan_coin);
        TextView balance_coin = (TextView) coinDialog.findViewById(R.id.balance_coin);

        // Local read only; unlike showWatchAdDialog, this path leaves coinBalance untouched and
        // fills coinRemaining with the shortfall below.
        int coins = prefs.getInt(AppUtils.appCoinsKey);
        your_coin.setText(String.valueOf(coins));
        plan_coin.setText(String.valueOf(100));
        TextView seventrials = (TextView) coinDialog.findViewById(R.id.seventrials);
        String yearPrice = prefs.getString(AppUtils.yearValueKey);
        seventrials.setText(getResources().getString(R.string.free_7_day_trial)+yearPrice+"/"+getResources().getString(R.string.year)+"\n"+getResources().getString(R.string.cancel_anytime_during_the_trial));
        // Shows the coins still needed to reach the 100 that unlocking takes, e.g. 60 coins shows 40.
        balance_coin.setText(String.valueOf(coinRemaining = 100 - coins));


        TextView needcoin = (TextView) coinDialog.findViewById(R.id.needcoin);
        needcoin.setText(getResources().getString(R.string.your_need_coin)+coinRemaining + " "+getResources().getString(R.string.coins)+"\n" + getResources().getString(R.string.to_unlock));
        purchase.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Activity_Excerciselist.this, Activity_Purchase.class);
                startActivity(i);
            }
        });
        // Opens the earn screen with fixed extras; this dialog is not dismissed first, so it is
        // still there on return.
        watch_ad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Excerciselist.this, Bottom_EarnActivity.class);
                intent.putExtra("notificationcome","false");
                intent.putExtra("Earnscreen","Earnscreen");
                startActivity(intent);
            }
        });
        coinDialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }
        });
        LayoutParams lp = new LayoutParams();
        lp.copyFrom(Objects.requireNonNull(coinDialog.getWindow()).getAttributes());
        lp.width = -1;
        lp.height = -1;
        coinDialog.show();
        coinDialog.getWindow().setAttributes(lp);
    }

    /**
     * Restart path: writes 0 for this day's progress, completed and last-workout records at this
     * level, then does the same as startExercise.
     */
    public void startExerciseWithTracking() {
        exerciseTracker.updateProgress(dayName, 0, level);
        exerciseTracker.updateDayCompleted(dayName, 0, level);
        exerciseTracker.updateLastWorkout(dayName, 0, level);
        if (level == 1) {
            this.prefs.putString(AppUtils.dayClickKey, this.dayName);
        } else if (level == 2) {
            this.prefs.putString(AppUtils.alv2DayClickKey, this.dayName);
        } else if (level == 3) {
            this.prefs.putString(AppUtils.alv3DayClickKey, this.dayName);
        } else if (level == 4) {
            this.prefs.putString(AppUtils.alv4DayClickKey, this.dayName);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("listexecercise", (Serializable) this.dayModels);
        Intent startworkout = new Intent(this, Activity_Exercisestart.class);
        startworkout.putExtra("day", dayName);
        startworkout.putExtra("level", level);
        startworkout.putExtras(bundle);
        startActivity(startworkout);
    }

    /**
     * Retry step posted after a native ad failure: reloads the native ad and re-arms the
     * interstitial, each method doing work only in the cases its own checks allow.
     */
    private class AdReloadTask implements Runnable {
        @Override
        public void run() {
            loadNativeAd(Activity_Excerciselist.this, mAdFrame, mShimmerContainer);
            loadInterstitialAd(Activity_Excerciselist.this);
            requestInterstitialAd();
        }
    }

    /**
     * Loads one native ad into adContainer. Success hides the shimmer, inflates ad_native_banner,
     * fills it and replaces whatever the container held; failure hides the shimmer and schedules
     * AdReloadTask.
     */
    public void loadNativeAd(final Context context, final LinearLayout adContainer,
                             final ShimmerFrameLayout shimmer) {
        AdLoader.Builder adLoaderBuilder =
                new AdLoader.Builder(context, AppUtils.emptyText3);
        adLoaderBuilder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                shimmer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                // The context is cast to Activity for its inflater, so callers must pass an
                // Activity.
                NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_native_banner, null);
                populateNativeAd(nativeAd, adView);
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });

        NativeAdOptions.Builder builder = new NativeAdOptions.Builder();
        VideoOptions.Builder optionsBuilder = new VideoOptions.Builder();
        // Video assets in the native ad start with sound on.
        optionsBuilder.setStartMuted(false);
        builder.setVideoOptions(optionsBuilder.build());
        adLoaderBuilder.withNativeAdOptions(builder.build());


        adLoaderBuilder.withAdListener(
                new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        shimmer.setVisibility(View.GONE);
                        Log.e("error", "Failed to load native ad:: " + errorCode);
                        // Removing before posting keeps at most one retry pending, however many
                        // failures arrive in a row.
                        retryHandler.removeCallbacks(retryRunnable);
                        retryHandler.postDelayed(retryRunnable, adDelaySeconds * 1000);
                    }
                });
        AdLoader adLoader = adLoaderBuilder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @SuppressLint("WrongConstant")
    public static void populateNativeAd(NativeAd nativeAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        NativeAd.Image icon = nativeAd.getIcon();

        // Without an icon the logo view is hidden but keeps its space, so the layout does not
        // shift.
        if (icon == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(icon.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Registers the ad with its view only after every asset view has been set and filled.
        adView.setNativeAd(nativeAd);
    }

    @Override
    public void onStart() {
        // Re-enables the Start and Restart taps each time the screen becomes visible again, e.g.
        // after returning from the workout screen.
        mIsExerciseNavigating = false;
        super.onStart();
    }

    /**
     * Start path: records this day as the last one clicked under the level's own key, then opens
     * Activity_Exercisestart with the day name, level and all models of the three rounds. Levels
     * outside 1 to 4 record nothing but still launch.
     */
    public void startExercise() {
        if (level == 1) {
            this.prefs.putString(AppUtils.dayClickKey, this.dayName);
        } else if (level == 2) {
            this.prefs.putString(AppUtils.alv2DayClickKey, this.dayName);
        } else if (level == 3) {
            this.prefs.putString(AppUtils.alv3DayClickKey, this.dayName);
        } else if (level == 4) {
            this.prefs.putString(AppUtils.alv4DayClickKey, this.dayName);
        }
        Bundle bundle = new Bundle();
        // The whole model list travels as one Serializable extra under "listexecercise", next to
        // the "day" and "level" extras.
        bundle.putSerializable("listexecercise", (Serializable) this.dayModels);
        Intent startworkout = new Intent(this, Activity_Exercisestart.class);
        startworkout.putExtra("day", dayName);
        startworkout.putExtra("level", level);
        startworkout.putExtras(bundle);
        startActivity(startworkout);
    }

    @Override
    public void onBackPressed() {
        // Closes the screen directly; both lock dialogs route their cancel here.
        finish();
    }

    /**
     * Builds the screen in a fixed order: window styling, intent extras, header, ads, level
     * arrays, toolbar behaviour, lock check, button states and the task. prefs must exist before
     * the lock check, and exerciseTracker before LoadDaysTask starts, since the task reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        int apiVersion = Build.VERSION.SDK_INT;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excerciselist);
        // Status bar set-up by API level: 19 and 20 set the translucent status flag, 21 and later
        // clear it and paint the bar transparent.
        if (apiVersion >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(8192);
        }
        if (apiVersion >= 19 && apiVersion < 21) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        if (apiVersion >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(1280);
        }
        if (apiVersion >= 21) {
            AppUtils.setWindowFlag(this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        // Applies the saved language; a separate PrefsStore is created here because prefs is only
        // set further down.
        String languageToLoad = new PrefsStore(this).getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this,languageToLoad);
        StatusBarHelper tintManager = new StatusBarHelper(this);

        tintManager.applyStatusBarColor(this, R.color.scolor2);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        final CollapsingToolbarLayout mCollapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        mCollapsingToolbarLayout.setBackgroundResource(R.color.scolor2);
        mCollapsingToolbarLayout.setContentScrimResource(R.color.scolor2);
        mCollapsingToolbarLayout.setStatusBarScrimResource(R.color.scolor2);
        final AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        prefs = new PrefsStore(this);
        ImageView headerimg = findViewById(R.id.header);
        // Extras from the launching screen; without them dayName stays null and level and position
        // stay 0, which selects the lv1 arrays at index 0.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.dayName = bundle.getString("dname");
            this.position = bundle.getInt("pos");
            this.dayProgress = bundle.getInt("dayprogrss");
            this.level = bundle.getInt("level");
            this.workoutIds = bundle.getString("workoutids");
            try {
                this.isLastComplete = bundle.getBoolean("lastcomplete");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.e("level", String.valueOf(level));
        // Header picture by level; levels other than 1 to 4 keep whatever image the layout sets.
        if (level == 1) {
            headerimg.setImageResource(R.drawable.img_beginplan1);
        } else if (level == 2) {
            headerimg.setImageResource(R.drawable.img_intermplan1);
        } else if (level == 3) {
            headerimg.setImageResource(R.drawable.img_advanceplan1);
        } else if (level == 4) {
            headerimg.setImageResource(R.drawable.img_proplan1);
        }

        this.exerciseRecycler = (RecyclerView) findViewById(R.id.excerciselist);
        this.progressBar = (ProgressBar) findViewById(R.id.progress_bar);

        Log.e("levellevellevel", String.valueOf(level));

        // Created before LoadDaysTask runs, which reads workouts from it on the worker thread.
        exerciseTracker = new MonthDatabase(this);
        // Arms and requests the interstitial now so it can be loaded by the time Start or Restart
        // is tapped.
        loadInterstitialAd(this);
        requestInterstitialAd();

        mShimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_container);
        mAdFrame = (LinearLayout) findViewById(R.id.adframe);
        FitnessApplication.isAdLoader(mShimmerContainer);
        loadNativeAd(this, mAdFrame, mShimmerContainer);

        setSupportActionBar(toolbar);
        final ImageView editView = (ImageView) findViewById(R.id.btnedit);
        // Opens the workout editor with this day's extras and then finishes this screen, so it is
        // not left beneath the editor.
        editView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Excerciselist.this, Activity_ModifyWorkout.class);
                Log.e("LEVEL", String.valueOf(level));
                intent.putExtra("dname", dayName);
                intent.putExtra("pos", workoutIds);
                intent.putExtra("dayprogrss", dayProgress);
                intent.putExtra("level", level);
                intent.putExtra("lastcomplete", isLastComplete);
                intent.putExtra("workoutids", workoutIds);
                intent.putExtra("disoverlist", "exelist");
                startActivity(intent);
                finish();
            }
        });

        // Per-level resource arrays chosen here; any level other than 2 or 3, including 4, loads
        // the lv1 set.
        if (level == 2) {
            dayIds = toResourceIds(getResources().obtainTypedArray(R.array.lv2daysarray));
            thumbIds = toResourceIds(getResources().obtainTypedArray(R.array.lv2thumbssarray));
            cycleIds = toResourceIds(getResources().obtainTypedArray(R.array.lv2cyclesarray));
            toResourceIds(getResources().obtainTypedArray(R.array.lv2caloriecycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv2_51_75kalcycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv2_76_90kalcycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv2_90kalcycles));
            videoIds = toResourceIds(getResources().obtainTypedArray(R.array.lv2_exevideos));
            youtubeIds = toResourceIds(getResources().obtainTypedArray(R.array.lv2_youtubevids));
            descriptionIds = toResourceIds(getResources().obtainTypedArray(R.array.lv2_exedescriptions));
        } else if (level == 3) {
            dayIds = toResourceIds(getResources().obtainTypedArray(R.array.lv3daysarray));
            thumbIds = toResourceIds(getResources().obtainTypedArray(R.array.lv3thumbssarray));
            cycleIds = toResourceIds(getResources().obtainTypedArray(R.array.lv3cyclesarray));
            toResourceIds(getResources().obtainTypedArray(R.array.lv3caloriecycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv3_51_75kalcycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv3_76_90kalcycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv3_90kalcycles));
            videoIds = toResourceIds(getResources().obtainTypedArray(R.array.lv3_exevideos));
            youtubeIds = toResourceIds(getResources().obtainTypedArray(R.array.lv3_youtubevids));
            descriptionIds = toResourceIds(getResources().obtainTypedArray(R.array.lv3_exedescriptions));
        } else {
            dayIds = toResourceIds(getResources().obtainTypedArray(R.array.lv1daysarray));
            thumbIds = toResourceIds(getResources().obtainTypedArray(R.array.lv1thumbssarray));
            cycleIds = toResourceIds(getResources().obtainTypedArray(R.array.lv1cyclesarray));
            toResourceIds(getResources().obtainTypedArray(R.array.lv1caloriecycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv1_51_75kalcycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv1_76_90kalcycles));
            toResourceIds(getResources().obtainTypedArray(R.array.lv1_90kalcycles));
            videoIds = toResourceIds(getResources().obtainTypedArray(R.array.lv1_exevideos));
            youtubeIds = toResourceIds(getResources().obtainTypedArray(R.array.lv1_youtubevids));
            descriptionIds = toResourceIds(getResources().obtainTypedArray(R.array.lv1_exedescriptions));
        }
        mCollapsingToolbarLayout.setTitle(dayName);
        final TextView toolbarname = (TextView) findViewById(R.id.txtpname);
        final TextView toolbarname1 = (TextView) findViewById(R.id.tvpnames1);
        toolbarname.setText(this.dayName);
        toolbarname1.setText(this.dayName);

        // Both built-in titles are made fully transparent; the two TextViews carry the visible
        // title instead.
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(0x00000000);
        mCollapsingToolbarLayout.setExpandedTitleColor(0x00000000);
        final ImageView back = (ImageView) findViewById(R.id.btnback);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when expanded and grows negative while collapsing, so the
                // sum is the visible bar height. E.g. height 600 and minimum height 100 switch to
                // the collapsed look once the offset passes -400: white title shown, edit and back
                // icons tinted white.
                if (mCollapsingToolbarLayout.getHeight() + verticalOffset < 2 * ViewCompat.getMinimumHeight(mCollapsingToolbarLayout)) {
                    toolbarname.setTextColor(Color.WHITE);
                    toolbarname.setVisibility(View.VISIBLE);
                    editView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                    back.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
                } else {
                    toolbarname.setVisibility(View.GONE);
                    editView.setColorFilter(getResources().getColor(R.color.tbtncolor), PorterDuff.Mode.SRC_ATOP);
                    back.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_ATOP);
                }
            }
        });

        this.totalTimeView = (TextView) findViewById(R.id.txtexcertime1);
        this.exerciseCountView = (TextView) findViewById(R.id.txtexcecount1);
        this.totalCaloriesView = (TextView) findViewById(R.id.txtexcerkcal1);
        this.startButton = (Button) findViewById(R.id.btnstart);

        final LinearLayout historycalendar = (LinearLayout) this.findViewById(R.id.btnhistory1);
        historycalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_Excerciselist.this, Activity_Calenderview.class);
                startActivity(intent);
            }
        });

        this.restartButton = (Button) findViewById(R.id.btnrestart);
        this.startButton.setClickable(false);

        // Lock check, skipped entirely once the app-wide purchase flag is set: at levels 2, 3 and
        // 4 a plan without its unlock flag counts as locked, and other levels never do.
        if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
            boolean islevelpurchased = false;
            if (level == 2) {
                if (!prefs.getBoolean(AppUtils.plan1Key)) {
                    islevelpurchased = true;
                }
            } else if (level == 3) {
                if (!prefs.getBoolean(AppUtils.plan2Key)) {
                    islevelpurchased = true;
                }
            } else if (level == 4) {
                if (!prefs.getBoolean(AppUtils.plan3Key)) {
                    islevelpurchased = true;
                }
            }
            // A locked plan opens exactly one dialog, chosen by the saved coin balance, e.g. 60
            // coins gives showPurchaseDialog and 100 or more gives showWatchAdDialog.
            if (islevelpurchased) {
                int coins = prefs.getInt(AppUtils.appCoinsKey);
                if (coins < 100) {
                    showPurchaseDialog();
                } else if (coins >= 100) {
                    showWatchAdDialog();
                }

                if (level == 1) {
                    if (coinDialog != null && coinDialog.isShowing()) {
                        coinDialog.dismiss();
                    }
                }
                // At levels 2 to 4, a day whose "lastcomplete" extra is true has the dialog closed
                // right after it opened.
                if (level == 2) {
                    if (isLastComplete) {
                        if (coinDialog != null && coinDialog.isShowing()) {
                            coinDialog.dismiss();
                        }
                    }
                }
                if (level == 3) {
                    if (isLastComplete) {
                        if (coinDialog != null && coinDialog.isShowing()) {
                            coinDialog.dismiss();
                        }
                    }
                }
                if (level == 4) {
                    if (isLastComplete) {
                        if (coinDialog != null && coinDialog.isShowing()) {
                            coinDialog.dismiss();
                        }
                    }
                }
            }
        }

        // Runs after the earlier setSupportActionBar call and hides the bar's home, up and title
        // parts.
        setupToolbar();
        new ActivityHelper(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Emptied so the task always starts from an empty list.
        if (this.dayModels != null && this.dayModels.size() != 0) {
            this.dayModels.clear();
        }

        // Lookups use position within the level's arrays; exenameArray's length is shown as a
        // first exercise count, later replaced in onPostExecute by the size of all three rounds.
        final String[] exenameArray = getResources().getStringArray(this.dayIds[this.position]);
        String[] exeCyctimeArray = getResources().getStringArray(this.cycleIds[this.position]);
        String[] youtubeArray = getResources().getStringArray(this.youtubeIds[this.position]);
        String[] descArray = getResources().getStringArray(this.descriptionIds[this.position]);


        this.exerciseCountView.setText(String.valueOf(exenameArray.length));


        TypedArray excerThumbsArray = getResources().obtainTypedArray(this.videoIds[this.position]);
        TypedArray thumbsArray = getResources().obtainTypedArray(this.thumbIds[this.position]);
        excerThumbsArray.recycle();
        thumbsArray.recycle();

        // Builds the models off the main thread; its onPostExecute later fills the totals, the
        // count and the list.
        new LoadDaysTask().execute(new Void[0]);

        // Button state from dayProgress: 0 shows START without Restart, 100 or more shows only
        // Restart, and e.g. 40 shows "Continue From 40%" in smaller text beside Restart.
        if (this.dayProgress == 0) {
            this.startButton.setText("START");
            this.restartButton.setVisibility(View.GONE);
        } else if (this.dayProgress >= 100) {
            this.startButton.setVisibility(View.GONE);
            this.restartButton.setVisibility(View.VISIBLE);
        } else {
            this.startButton.setText("Continue From " + dayProgress + "%");
            this.startButton.setTextSize(12);
            this.restartButton.setVisibility(View.VISIBLE);
        }
        // setOnClickListener makes a view clickable again, which is why clickability is cleared
        // once more after both listeners are attached. Restart shows a loaded interstitial first
        // and resumes through onAdClosed, or goes straight to startExerciseWithTracking.
        this.restartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsExerciseNavigating) {
                    mIsExerciseNavigating = true;
                    adAction = ACTION_RESTART_EXERCISE;
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startExerciseWithTracking();
                    }
                }
            }
        });
        // Same guard and ad flow as Restart, but with ACTION_START_EXERCISE, so it ends in
        // startExercise.
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mIsExerciseNavigating) {
                    mIsExerciseNavigating = true;
                    adAction = ACTION_START_EXERCISE;
                    if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        startExercise();
                    }
                }
            }
        });
        // The buttons stay unclickable until the background task has filled the list.
        this.startButton.setClickable(false);
        this.restartButton.setClickable(false);
    }

    /**
     * Builds three rounds of models from the workout ids on a worker thread and appends them to
     * the activity's shared lists; onPostExecute reads those lists on the main thread once they
     * are complete.
     */
    public class LoadDaysTask extends AsyncTask<Void, Void, List<Daymodals>> {

        @Override
        public List<Daymodals> doInBackground(Void... params) {
            // Each id is looked up in exerciseTracker; any exception for one id skips that
            // exercise in this round only, adding nothing to any list.
            workoutIdList =  AppUtils.jsonToList(workoutIds);
            for (int i = 0; i < workoutIdList.size(); i++) {
                try {
                    Daymodals excerciseModal = new Daymodals();
                    WorkoutModal exerciseInfo = exerciseTracker.getWorkout(workoutIdList.get(i));
                    excerciseModal.setTitle(exerciseInfo.getTitle());

                    excerciseModal.setTime(String.valueOf(exerciseInfo.getTimeDefault()));
                    excerciseModal.setAgeGroup(getString(R.string.aboveage));

                    excerciseModal.setAnim(exerciseInfo.getAnim());
                    excerciseModal.setThumbAnim(exerciseInfo.getAnim());
                    excerciseModal.setDescription(exerciseInfo.getDescription());
                    excerciseModal.setYoutubeVid(exerciseInfo.getYoutubevid());

                    excerciseModal.setCountType(exerciseInfo.isCounttype());

                    // Weight bracket picks the calorie field. With the kg flag set the ranges are
                    // under 51, 51 to 75, 76 to 89 and 90 up, e.g. 80 takes getCalories76_90. Each
                    // model adds one calorie entry, keeping calorieList aligned with durationList.
                    if (prefs.getBoolean(AppUtils.isKgKey)) {

                        int kg = prefs.getInt(AppUtils.weightKey);
                        if (kg < 51) {
                            calorieList.add(exerciseInfo.getCalories());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories()));
                            String caloriedata = String.valueOf(exerciseInfo.getCalories());
                            Log.e("getCalories", caloriedata);

                        } else if (kg >= 51 && kg < 76) {
                            calorieList.add(exerciseInfo.getCalories51_75());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories51_75()));

                            String caloriedata = String.valueOf(exerciseInfo.getCalories51_75());
                            Log.e("getCalories", caloriedata);

                        } else if (kg > 75 && kg < 90) {
                            calorieList.add(exerciseInfo.getCalories76_90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories76_90()));

                        } else if (kg >= 90) {
                            calorieList.add(exerciseInfo.getCalories90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories90()));

                        }
                    } else {

                        // Without the kg flag the same four fields switch at 112, 167 and 198,
                        // e.g. 150 takes getCalories51_75.
                        int kg = prefs.getInt(AppUtils.weightKey);

                        if (kg < 112) {
                            calorieList.add(exerciseInfo.getCalories());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories()));

                        } else if (kg >= 112 && kg < 167) {
                            calorieList.add(exerciseInfo.getCalories51_75());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories51_75()));
                        } else if (kg >= 167 && kg < 198) {

                            calorieList.add(exerciseInfo.getCalories76_90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories76_90()));

                        } else if (kg >= 198) {
                            calorieList.add(exerciseInfo.getCalories90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories90()));

                        }


                    }


                    // The model goes to dayModels, its duration to durationList and the model
                    // itself to firstSection, all in the same order.
                    dayModels.add(excerciseModal);
                    durationList.add(String.valueOf(exerciseInfo.getTimeDefault()));
                    firstSection.add(excerciseModal);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }
            // Second round repeats the workout with 10 extra seconds per exercise
            workoutIdList =  AppUtils.jsonToList(workoutIds);
            // The ids are parsed again, so this round walks the full list from its start.
            for (int i = 0; i < workoutIdList.size(); i++) {
                try {
                    Daymodals excerciseModal = new Daymodals();
                    WorkoutModal exerciseInfo = exerciseTracker.getWorkout(workoutIdList.get(i));
                    excerciseModal.setTitle(exerciseInfo.getTitle());
                    // The default time is parsed as an int and raised by 10 seconds, e.g. 30
                    // becomes 40; if it is not a whole number, parseInt throws and the exercise is
                    // left out of this round though still in the first.
                    int cal = Integer.parseInt(String.valueOf(exerciseInfo.getTimeDefault()));
                    int value = cal + 10;
                    Log.e("valuevalue", String.valueOf(value));

                    excerciseModal.setTime(String.valueOf(value));
                    excerciseModal.setAgeGroup(getString(R.string.aboveage));

                    excerciseModal.setAnim(exerciseInfo.getAnim());
                    excerciseModal.setThumbAnim(exerciseInfo.getAnim());
                    excerciseModal.setDescription(exerciseInfo.getDescription());
                    excerciseModal.setYoutubeVid(exerciseInfo.getYoutubevid());

                    excerciseModal.setCountType(exerciseInfo.isCounttype());

                    // Same weight brackets as the first round; the calorie value per entry stays
                    // the same, while onPostExecute multiplies it by the longer duration.
                    if (prefs.getBoolean(AppUtils.isKgKey)) {

                        int kg = prefs.getInt(AppUtils.weightKey);
                        if (kg < 51) {
                            calorieList.add(exerciseInfo.getCalories());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories()));
                            String caloriedata = String.valueOf(exerciseInfo.getCalories());
                            Log.e("getCalories", caloriedata);

                        } else if (kg >= 51 && kg < 76) {
                            calorieList.add(exerciseInfo.getCalories51_75());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories51_75()));

                            String caloriedata = String.valueOf(exerciseInfo.getCalories51_75());
                            Log.e("getCalories", caloriedata);

                        } else if (kg > 75 && kg < 90) {
                            calorieList.add(exerciseInfo.getCalories76_90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories76_90()));

                        } else if (kg >= 90) {
                            calorieList.add(exerciseInfo.getCalories90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories90()));

                        }
                    } else {

                        int kg = prefs.getInt(AppUtils.weightKey);

                        if (kg < 112) {
                            calorieList.add(exerciseInfo.getCalories());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories()));

                        } else if (kg >= 112 && kg < 167) {
                            calorieList.add(exerciseInfo.getCalories51_75());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories51_75()));
                        } else if (kg >= 167 && kg < 198) {

                            calorieList.add(exerciseInfo.getCalories76_90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories76_90()));

                        } else if (kg >= 198) {
                            calorieList.add(exerciseInfo.getCalories90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories90()));

                        }


                    }

                    dayModels.add(excerciseModal);
                    // The raised duration is stored, so time and calorie totals count the extra
                    // seconds.
                    durationList.add(String.valueOf(value));
                    secondSection.add(excerciseModal);

                } catch (Exception e) {

                    e.printStackTrace();

                }

            }

            // Third round repeats the workout with 20 extra seconds per exercise
            workoutIdList =  AppUtils.jsonToList(workoutIds);

            // Third-round loop with the same structure as the second; its models are stored in
            // thirdSection.
            for (int i = 0; i < workoutIdList.size(); i++) {
                try {
                    Daymodals excerciseModal = new Daymodals();
                    WorkoutModal exerciseInfo = exerciseTracker.getWorkout(workoutIdList.get(i));
                    excerciseModal.setTitle(exerciseInfo.getTitle());

                    int cal = Integer.parseInt(String.valueOf(exerciseInfo.getTimeDefault()));
                    // e.g. a default of 30 seconds becomes 50 in this round.
                    int value = cal + 20;
                    Log.e("valuevalue", String.valueOf(value));
                    excerciseModal.setTime(String.valueOf(value));
                    excerciseModal.setAgeGroup(getString(R.string.aboveage));

                    excerciseModal.setAnim(exerciseInfo.getAnim());
                    excerciseModal.setThumbAnim(exerciseInfo.getAnim());
                    excerciseModal.setDescription(exerciseInfo.getDescription());
                    excerciseModal.setYoutubeVid(exerciseInfo.getYoutubevid());

                    excerciseModal.setCountType(exerciseInfo.isCounttype());

                    if (prefs.getBoolean(AppUtils.isKgKey)) {

                        int kg = prefs.getInt(AppUtils.weightKey);
                        if (kg < 51) {
                            calorieList.add(exerciseInfo.getCalories());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories()));
                            String caloriedata = String.valueOf(exerciseInfo.getCalories());
                            Log.e("getCalories", caloriedata);

                        } else if (kg >= 51 && kg < 76) {
                            calorieList.add(exerciseInfo.getCalories51_75());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories51_75()));

                            String caloriedata = String.valueOf(exerciseInfo.getCalories51_75());
                            Log.e("getCalories", caloriedata);

                        } else if (kg > 75 && kg < 90) {
                            calorieList.add(exerciseInfo.getCalories76_90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories76_90()));

                        } else if (kg >= 90) {
                            calorieList.add(exerciseInfo.getCalories90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories90()));

                        }
                    } else {

                        int kg = prefs.getInt(AppUtils.weightKey);

                        if (kg < 112) {
                            calorieList.add(exerciseInfo.getCalories());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories()));

                        } else if (kg >= 112 && kg < 167) {
                            calorieList.add(exerciseInfo.getCalories51_75());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories51_75()));
                        } else if (kg >= 167 && kg < 198) {

                            calorieList.add(exerciseInfo.getCalories76_90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories76_90()));

                        } else if (kg >= 198) {
                            calorieList.add(exerciseInfo.getCalories90());
                            excerciseModal.setCalories(String.valueOf(exerciseInfo.getCalories90()));

                        }


                    }

                    dayModels.add(excerciseModal);
                    durationList.add(String.valueOf(value));
                    thirdSection.add(excerciseModal);

                } catch (final Exception e) {

                    e.printStackTrace();

                }

            }


            // sections collects the first two round lists.
            sections.add(firstSection);
            sections.add(secondSection);
            // One label per block of daysPerRound models: with 5 exercises per round dayModels
            // holds 15, and indices 0, 7 and 14 add "Round 1" to "Round 3" when roundCount starts
            // at 0.
            for (int i = 0; i < dayModels.size(); i++) {
                if (i % daysPerRound == 0) {
                    roundCount++;

                    roundsArrayList.add("Round " + roundCount);
                    Log.e("Round", String.valueOf(roundCount));

                }
            }
            return dayModels;
        }

        @Override
        public void onPostExecute(List<Daymodals> aVoid) {
            super.onPostExecute(aVoid);
            Activity_Excerciselist.this.progressBar.setVisibility(View.GONE);
            Activity_Excerciselist.this.exerciseRecycler.setVisibility(View.VISIBLE);
            Activity_Excerciselist.this.startButton.setClickable(true);
            Activity_Excerciselist.this.restartButton.setClickable(true);

            try {

                float total = 0.0F;

                Iterator<String> durationIterator = Activity_Excerciselist.this.durationList.iterator();

                // Total minutes are the sum of seconds over 60, e.g. durations 30, 40 and 50 give
                // 2.0, shown as "2.00".
                while (durationIterator.hasNext()) {
                    String number = durationIterator.next();
                    // Each entry must parse as a float; a failure jumps past all remaining steps
                    // of this try.
                    float number1 = Float.parseFloat(number);
                    Log.e("numbernumber", String.valueOf(number1));

                    total += number1 / 60.0F;

                    Log.e("Totaltime", String.valueOf(total));
                    Activity_Excerciselist.this.totalMinutes = total;
                }

                float developers_count = 0.0F;
                float totalcals = 0.0F;
                // Calories sum each model's calorie value times its seconds, pairing entries by
                // index, e.g. 0.2 with 30 plus 0.3 with 40 give 6 + 12 = 18.
                for (int i = 0; i < Activity_Excerciselist.this.calorieList.size(); i++) {
                    String name = Activity_Excerciselist.this.durationList.get(i);
                    float workoutduration = Float.parseFloat(name);
                    float age;
                    age = (float) (Activity_Excerciselist.this.calorieList.get(i));
                    totalcals = (age * workoutduration);
                    developers_count += totalcals;
                }

                Activity_Excerciselist.this.totalCalories = developers_count;
                Activity_Excerciselist.this.totalTimeView.setText(Activity_Excerciselist.this.formatDecimal(Activity_Excerciselist.this.totalMinutes));
                Activity_Excerciselist.this.totalCaloriesView.setText(Activity_Excerciselist.this.formatDecimal(Activity_Excerciselist.this.totalCalories));
                // The count now covers all three rounds, e.g. 5 exercises per round show 15.
                Activity_Excerciselist.this.exerciseCountView.setText(String.valueOf(Activity_Excerciselist.this.dayModels.size()));
                Activity_Excerciselist.this.exerciseRecycler.setLayoutManager(new LinearLayoutManager(Activity_Excerciselist.this, LinearLayoutManager.VERTICAL, false));
                // The adapter receives the activity, all models, the round labels and the level;
                // it is set only after the totals, inside the same try.
                ExerciseListAdapter exerciseListAdapter = new ExerciseListAdapter(Activity_Excerciselist.this, Activity_Excerciselist.this.dayModels, Activity_Excerciselist.this, roundsArrayList, level);
                Activity_Excerciselist.this.exerciseRecycler.setAdapter(exerciseListAdapter);
            } catch (Exception e) {

            }

        }
    }


    /**
     * Closes any open dialog before the window goes and drops pending callbacks, including the
     * native ad retry, so none runs after the activity is gone.
     */
    @Override
    public void onDestroy() {
        if (coinDialog != null && Activity_Excerciselist.this.coinDialog.isShowing()) {
            Activity_Excerciselist.this.coinDialog.dismiss();
        }
        if (secondaryDialog != null && secondaryDialog.isShowing()) {
            secondaryDialog.dismiss();
        }

        if (adHandler != null) {
            adHandler.removeCallbacks(adRunnable);
        }
        if (dialogHandler != null) {
            dialogHandler.removeCallbacks(dialogRunnable);
        }
        retryHandler.removeCallbacks(retryRunnable);
        super.onDestroy();
    }

    /**
     * These lifecycle overrides only call through to the superclass.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
