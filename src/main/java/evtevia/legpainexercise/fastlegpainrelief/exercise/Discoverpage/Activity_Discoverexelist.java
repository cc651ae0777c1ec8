/*
 * Shows one workout day or program: it reads the day name, level, progress and a JSON list of
 * workout ids from the launching intent, styles the collapsing header by level, and builds the
 * exercise list on a background task. onCreate runs its steps in a fixed order: preferences and
 * locale before the layout, ads, header styling, the unlock check, and the database helpers before
 * the task that needs them. LoadDaymodalsTask fills the list and the paired durations and
 * calorieList, and onPostExecute totals them and enables the start buttons. A start or restart tap
 * shows a loaded interstitial first and continues through pendingAction in onAdClosed, or opens
 * Activity_DiscoverExercisestart directly.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Calenderview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_ModifyWorkout;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_EarnActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.DiscoverAdapter;
import unnamed.MonthDatabase;
import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import unnamed.StatusBarHelper;
import androidx.core.view.ViewCompat;
import unnamed.WorkoutDbHelper;

/**
 * Keeps its per-screen state in public fields that the anonymous listeners, the dialogs and the
 * inner LoadDaymodalsTask all read and write on the same instance. The static getters and setters
 * further down only forward to these fields and are called with Activity_Discoverexelist.this from
 * inside those listeners.
 */
public class Activity_Discoverexelist extends AppCompatActivity {
    /**
     * Percent of the day already done, taken from the "dayprogrss" extra. In onCreate, 0 shows
     * START with restart hidden, 100 or more hides start and shows only restart, and any value in
     * between shows a "Continue From N%" label next to restart.
     */
    public int dayProgress;
    public PrefsStore prefs;
    public TextView timeText,caloriesText,exerciseCountText;
    public Button startButton,restartButton;
    /**
     * Source of the WorkoutModal rows that the background task looks up by id. It is created in
     * onCreate before the task is executed, and doInBackground would fail on its first lookup if
     * that order were reversed.
     */
    public MonthDatabase dbHelper;
    /**
     * Progress store for day and level. Only saveAndStartExercise writes through it, setting last
     * workout, day completed and progress for the current day and level to 0 before the exercise
     * screen opens.
     */
    public WorkoutDbHelper workoutTracker;
    /**
     * Created by loadInterstitialAd and requested by loadInterstitialIfNeeded. The start and
     * restart taps show it only when it reports isLoaded, and its close callback then continues
     * with whatever pendingAction holds.
     */
    public InterstitialAd interstitialAd;
    /**
     * Tap guard shared by the start and restart buttons. The first tap sets it so later taps are
     * ignored while an ad is showing or the next screen is opening; onStart clears it again
     * whenever the screen becomes visible.
     */
    public boolean actionBusy = false;
    /**
     * Tells onAdClosed what to do once the interstitial is dismissed. 0 runs startExercise, which
     * keeps stored progress; 1 runs saveAndStartExercise, which resets it first. Any other value
     * makes onAdClosed do nothing.
     */
    public int pendingAction = 0;

    /**
     * Exercises built by the background task, in the order of workoutIdList. The same list object
     * is returned from doInBackground, handed to the adapter and serialized into the intent for
     * the exercise screen.
     */
    public List<Daymodals> dayModals = new ArrayList<>();

    /**
     * Default time of each exercise as a string, one entry per built exercise. Entry i pairs with
     * calorieList entry i. onPostExecute sums these values divided by 60 and also multiplies each
     * one by its calorie value.
     */
    public ArrayList<String> durations = new ArrayList<>();
    /**
     * Raw list that holds the weight-based calorie value of each exercise. onPostExecute unboxes
     * each entry with a (float) cast, so every entry must be a Float. Index i matches
     * durations.get(i) because the task appends to both lists in the same iteration.
     */
    public ArrayList calorieList = new ArrayList();
    /**
     * Running sums that only onPostExecute adds to. They start at 0 for each new activity instance
     * and are written to the time and calorie labels after the loops finish.
     */
    public float totalTime;
    public float totalCalories;
    /**
     * JSON text from the "workoutids" extra. The task turns it into workoutIdList with
     * AppUtils.jsonToList, and the edit button forwards the same text unchanged under two keys.
     */
    public String workoutIds;
    /**
     * From the "lastcomplete" extra. When it is true, a lock dialog that onCreate has just opened
     * is closed again for every level listed in the long dismissal block.
     */
    public boolean lastComplete;
    public String dayName;
    /**
     * Drives most choices on this screen: header styling, which unlock flag is checked and set,
     * and the level passed to the adapter, the editor and the exercise screen. It stays 0 when the
     * intent carries no extras, and 0 matches no styling or lock branch.
     */
    public int level;
    /**
     * Marker extra. When it equals "discoverdata", the continue button is hidden before the level
     * styling runs.
     */
    public String discoverData;
    public List<String> workoutIdList = new ArrayList<>();
    /**
     * The lock dialog that is open now or was shown last. Both dialog builders overwrite it;
     * onCreate, onDestroy and the unlock button all dismiss the dialog through this field.
     */
    public   Dialog dialog;
    /**
     * Coin count read when the unlock dialog opened. The unlock tap subtracts 200 from this stored
     * count and does not read the preferences again.
     */
    public   int coins;

    /**
     * Used by both dialogs with different meanings. In the unlock dialog it holds the coins left
     * after paying 200; in the need-coins dialog it holds how many coins are still missing to
     * reach 200.
     */
    public   int balanceCoins;
    public LinearLayout continueButton;
    /**
     * Loading effect shown while the native ad is requested. loadNativeAd hides it when the ad
     * loads and also when the load fails.
     */
    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout adFrame;
    public RelativeLayout circleLayout;
    public ImageView circleImage;
    public ImageView changeImage;

    /**
     * Connects the inflated ad layout to one loaded ad. It registers the headline, body,
     * call-to-action and icon views by id, fills in their text, and shows the icon only when the
     * ad has one. The casts require those views to be a TextView, a TextView, a Button and an
     * ImageView. setNativeAd comes last, after every asset view is registered and filled.
     */
    @SuppressLint("WrongConstant")
    public static void populateAdView(NativeAd nativeAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_title_textview));
        adView.setBodyView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_icon_imageview));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();
        // INVISIBLE rather than GONE keeps the icon's space in the layout, so the text views stay
        // in the same place whether or not the ad supplies an icon.
        if (icon == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(icon.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        // Runs after all asset views are registered and filled, so the view passed to the SDK
        // already shows its final content.
        adView.setNativeAd(nativeAd);
    }
    /**
     * Requests one native ad and places it into container when it arrives; shimmer is hidden in
     * both the success and the failure callback. context is cast to Activity to get a layout
     * inflater, so callers must pass an Activity. On failure the container's visibility is left
     * unchanged, and the error code is logged and passed to FitnessApplication.AdfailToast.
     */
    public static void loadNativeAd(final Context context, final LinearLayout container, final ShimmerFrameLayout shimmer){
        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.emptyText3);
        builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                shimmer.setVisibility(View.GONE);
                container.setVisibility(View.VISIBLE);
                // Inflated without a parent view. It gets its parent only through addView below,
                // after populateAdView has filled it.
                NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(evtevia.legpainexercise.fastlegpainrelief.exercise.R.layout.ad_native_banner, null);
                populateAdView(nativeAd, adView);
                // Removing the old children first keeps at most one ad in the container, even if
                // this callback runs more than once.
                container.removeAllViews();
                container.addView(adView);
            }
        });
        NativeAdOptions.Builder builder1 = new NativeAdOptions.Builder();
        VideoOptions.Builder builder2 = new VideoOptions.Builder();
        // Video assets in the native ad start with sound on rather than muted.
        builder2.setStartMuted(false);
        VideoOptions adOptions = builder2.build();
        builder1.setVideoOptions(adOptions);
        NativeAdOptions videoOptions = builder1.build();
        builder.withNativeAdOptions(videoOptions);
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                shimmer.setVisibility(View.GONE);
                Log.e("error", "Failed to load native ad:: " + i);
                FitnessApplication.AdfailToast("MainActivity Small Native", String.valueOf(i));
            }
        };
        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Static accessors that the anonymous listeners and the inner task call with
     * Activity_Discoverexelist.this. Each one reads or writes the matching instance field directly
     * and adds no other logic.
     */
    public static String getDayName(Activity_Discoverexelist activity) {
        return activity.dayName;
    }

    public static Dialog getDialog(Activity_Discoverexelist activity) {
        return activity.dialog;
    }

    public static int getDayProgress(Activity_Discoverexelist activity) {
        return activity.dayProgress;
    }

    public static int getLevel(Activity_Discoverexelist activity) {
        return activity.level;
    }

    public static boolean isLastComplete(Activity_Discoverexelist activity) {
        return activity.lastComplete;
    }

    public static boolean isActionBusy(Activity_Discoverexelist activity) {
        return activity.actionBusy;
    }

    /**
     * Returns the value it has just stored, so a caller can set the flag and test it in one
     * expression. setPendingAction below behaves the same way for the action code.
     */
    public static boolean setActionBusy(Activity_Discoverexelist activity, boolean busy) {
        activity.actionBusy = busy;
        return busy;
    }

    public static int getPendingAction(Activity_Discoverexelist activity) {
        return activity.pendingAction;
    }

    public static int setPendingAction(Activity_Discoverexelist activity, int action) {
        activity.pendingAction = action;
        return action;
    }

    public static InterstitialAd getInterstitialAd(Activity_Discoverexelist activity) {
        return activity.interstitialAd;
    }

    public static MonthDatabase getDbHelper(Activity_Discoverexelist activity) {
        return activity.dbHelper;
    }

    public static PrefsStore getPrefs(Activity_Discoverexelist activity) {
        return activity.prefs;
    }



    /**
     * Receives the same Daymodals objects as dayModals, in the same order, while the background
     * task runs. onPostExecute copies the reference into a local variable.
     */
    public List<Object> items = new ArrayList<>();


    public Activity_Discoverexelist() {
        Handler handler = new Handler();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The preferences must come first because the saved language is applied before
        // setContentView. The inflated layout therefore already uses that locale's strings.
        prefs = new PrefsStore(this);
        AppUtils.setAppLocale(this, prefs.getString(AppUtils.languageKey));
        setContentView(evtevia.legpainexercise.fastlegpainrelief.exercise.R.layout.actvity_discoverexelist);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 and asks for dark status bar icons.
        // setSystemUiVisibility replaces all other system UI flags on the decor view with this
        // one.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // The status bar uses the same color as the header background and scrims set just below.
        new StatusBarHelper(this).setStatusBarColor(this, evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.scolor2);

        Toolbar toolbar = findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.anim_toolbar);
        final CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.collapsing_toolbar);
        final AppBarLayout appBarLayout = findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.appbar);
        // The header background, the content scrim and the status bar scrim all use the same
        // color, so the bar shows no color change while it collapses. The level label view is also
        // looked up here.
        collapsingToolbarLayout.setBackgroundResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.scolor2);        collapsingToolbarLayout.setContentScrimResource( evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.scolor2 );        collapsingToolbarLayout.setStatusBarScrimResource( evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.scolor2 );        final TextView levelname = findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.levelname);
        circleLayout = (RelativeLayout) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rela_circle);
        circleImage = (ImageView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.circleimg);
        changeImage = (ImageView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.changeimg);    final ImageView headerImage = findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.header);

        // Without extras every field keeps its default value: level 0, dayProgress 0, lastComplete
        // false, and null name, ids and discoverData.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            dayName = bundle.getString("dname");
            dayProgress = bundle.getInt("dayprogrss");
            level = bundle.getInt("level");
            workoutIds = bundle.getString("workoutids");
            // lastcomplete and discoverdata are read inside their own try, so an exception there
            // still leaves the four values read above in place.
            try {
                lastComplete = bundle.getBoolean("lastcomplete");
                bundle.getInt("imagelevel");
                discoverData = bundle.getString("discoverdata");
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        Log.e( "level", String.valueOf( level ) );


        // Order matters here: loadInterstitialAd creates the ad object and
        // loadInterstitialIfNeeded then requests an ad for it. In the reverse order interstitialAd
        // would still be null and no ad would be requested.
        loadInterstitialAd(this);
        loadInterstitialIfNeeded();
        // Initialize ShimmerFrameLayout
        shimmerContainer = findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.shimmer_container);
        // Initialize the layout that displays the ad
        adFrame = findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.adframe);
        FitnessApplication.isAdLoader(shimmerContainer);
        // Starts the native ad request. Its callbacks later hide shimmerContainer and show adFrame
        // with the ad, or hide only the shimmer if loading fails.
        loadNativeAd(this, adFrame, shimmerContainer);


        // now we need to add something on toolbar so we fixing the toolbar as application tool bar
        setSupportActionBar(toolbar);
        // The continue button is hidden in several places: by the discoverdata marker and again in
        // every level branch from 1 to 30 and 61 to 65.
        continueButton = findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnconti);
        try {
            // When the extra was missing, discoverData is null and equals throws. The empty catch
            // lets onCreate go on and leaves the button as the layout set it.
            if (discoverData.equals("discoverdata")) {
                continueButton.setVisibility(View.INVISIBLE);
            }
        }catch (Exception e){
        }
        try {
            // Header styling by level. Levels 1 to 4 hide the circle badge and set a header
            // picture; levels 5 to 10, 17, 26 and 28 show the badge with a gradient background, an
            // icon and, for 5, 9, 17 and 26, a tint. The remaining levels up to 30 only swap the
            // header picture. Picture indexes do not follow level order: level 1 uses
            // discoverHeaderImages[15] and level 2 uses [7].
            if (level==1) {
                circleLayout.setVisibility(View.GONE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[15]);
            } else if (level==2) {circleLayout.setVisibility(View.GONE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[7]);
            } else if (level==3) {circleLayout.setVisibility(View.GONE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[5]);
            } else if (level==4) {circleLayout.setVisibility(View.GONE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[20]);
            }else if (level==5) {
                // setBackground paints the gradient behind the ImageView and leaves its source
                // picture as it was; circleImage gets the matching gradient variant.
                circleLayout.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.purplegradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_group_16347);
                changeImage.setColorFilter(getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.purple));
                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.purplegradient1));
            } else if (level==6) {
                circleLayout.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.greengradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_moon);
                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.greengradient1));
            } else if (level==7) {
                continueButton.setVisibility(View.INVISIBLE);
                circleLayout.setVisibility(View.VISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.bluegradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_cardiogram);
                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.bluegradient1));
            } else if (level==8) {
                circleLayout.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.orangegradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_coffee);
                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.orangegradient1));
            } else if (level==9) {
                circleLayout.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.redgradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_runer);
                changeImage.setColorFilter(getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.lightred));
                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.redgradient1));
            }else if (level==10) {
                continueButton.setVisibility(View.INVISIBLE);
                circleLayout.setVisibility(View.VISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.bluegradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_group_16345);
                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.bluegradient1));
            } else if (level==11) {
                // Levels 11 to 16 and the other picture-only levels leave circleLayout at the
                // visibility the layout gave it and only change the header picture.
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[13]);
            }else if (level==12) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[6]);
            }
            else if (level==13) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[23]);
            }else if (level==14) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[12]);
            }else if (level==15) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[16]);
            } else if (level==16) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[14]);
            } else if (level==17) {
                circleLayout.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.greengradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_group_16346);
                changeImage.setColorFilter(getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.lightgreen));
                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.greengradient1));
            }
            else if (level==18) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[17]);
            }
            else if (level==19) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[22]);
            }
            else if (level==20) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[8]);
            }
            else if (level==21) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[19]);
            }
            else if (level==22) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[9]);
            } else if (level==23) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[21]);
            }else if (level==24) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[18]);
            }
            else if (level==25) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[10]);
            }
            else if (level==26) {
                circleLayout.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.redgradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic__6_express);
                changeImage.setColorFilter(getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.lightred));
                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.redgradient1));
            }
            else if (level==27) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[11]);
            }
            else if (level==28) {
                circleLayout.setVisibility(View.VISIBLE);
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.bluegradient));
                changeImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_group_16345);

                circleImage.setImageDrawable(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.bluegradient1));
            } else if (level==29) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[28]);
            }else if (level==30) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[29]);
            }
            // A separate chain for levels 61 to 65, which use discoverHeaderImages[0] to [4] in
            // order, so index = level − 61. For example, level 63 uses [2].
            if(level == 61) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[0]);
            }else if(level == 62) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[1]);
            }
            else if(level == 63) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[2]);
            }
            else if(level == 64) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[3]);
            }
            else if(level == 65) {
                continueButton.setVisibility(View.INVISIBLE);
                headerImage.setImageResource(AppUtils.discoverHeaderImages[4]);
            }
            // Levels 31 to 60 come in groups of three that share one header picture and are
            // labelled beginner, intermediate and advanced in turn. The picture index is (level −
            // 31) / 3 and the label follows (level − 31) % 3. For example, level 47 gives 16 / 3 =
            // 5 with remainder 1, so levelHeaderImages[5] and the intermediate label.
            if(level == 31) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[0]);
            }
            if(level == 32) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[0]);
            }
            else if(level == 33){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[0]);
            }
            if(level == 34) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[1]);
            }
            if(level == 35) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[1]);
            }
            else if(level == 36){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[1]);
            }
            if(level == 37) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[2]);
            }
            if(level == 38) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[2]);
            }
            else if(level == 39){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[2]);
            }
            if(level == 40) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[3]);
            }
            if(level == 41) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[3]);
            }
            else if(level == 42){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[3]);
            }
            if(level == 43) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[4]);
            }
            if(level == 44) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[4]);
            }
            else if(level == 45){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[4]);
            }
            if(level == 46) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[5]);
            }
            if(level == 47) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[5]);
            }
            else if(level == 48){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[5]);
            }
            if(level == 49) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[6]);
            }
            if(level == 50) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[6]);
            }
            else if(level == 51){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[6]);
            }
            if(level == 52) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[7]);
            }
            if(level == 53) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[7]);
            }
            else if(level == 54){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[7]);
            }
            if(level == 55) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[8]);
            }
            if(level == 56) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[8]);
            }
            else if(level == 57){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[8]);
            }
            if(level == 58) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner ) );
                headerImage.setImageResource( AppUtils.levelHeaderImages[9]);
            }
            if(level == 59) {
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[9]);
            }
            else if(level == 60){
                levelname.setText(getResources().getString( evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance ));
                headerImage.setImageResource( AppUtils.levelHeaderImages[9]);
            }
        }catch (Exception e){
        }
        // The same label and picture rules for levels 31 to 60 in a try of their own. They still
        // take effect when an exception in the block above ended it before it reached these
        // levels.
        try {
            if (level == 31) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[0]);
            }
            if (level == 32) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[0]);
            } else if (level == 33) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[0]);
            }
            if (level == 34) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[1]);
            }
            if (level == 35) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[1]);
            } else if (level == 36) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[1]);
            }
            if (level == 37) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[2]);
            }
            if (level == 38) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[2]);
            } else if (level == 39) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[2]);
            }
            if (level == 40) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[3]);
            }
            if (level == 41) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[3]);
            } else if (level == 42) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[3]);
            }
            if (level == 43) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[4]);
            }
            if (level == 44) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[4]);
            } else if (level == 45) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[4]);
            }
            if (level == 46) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[5]);
            }
            if (level == 47) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[5]);
            } else if (level == 48) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[5]);
            }
            if (level == 49) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[6]);
            }
            if (level == 50) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[6]);
            } else if (level == 51) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[6]);
            }
            if (level == 52) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[7]);
            }
            if (level == 53) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[7]);
            } else if (level == 54) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[7]);
            }
            if (level == 55) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[8]);
            }
            if (level == 56) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[8]);
            } else if (level == 57) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[8]);
            }
            if (level == 58) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.begginner));
                headerImage.setImageResource(AppUtils.levelHeaderImages[9]);
            }
            if (level == 59) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.intermediate));
                headerImage.setImageResource(AppUtils.levelHeaderImages[9]);
            } else if (level == 60) {
                levelname.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.advance));
                headerImage.setImageResource(AppUtils.levelHeaderImages[9]);
            }
        }catch (Exception e){}

        // The collapsing layout's own title is set to transparent below, so the day name is seen
        // only through the two text views filled here.
        collapsingToolbarLayout.setTitle(dayName);
        final TextView textView = findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.txtpname);
        TextView textView1 = findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.tvpnames1);
        textView.setText(dayName);
        textView1.setText(dayName);

//        Show the title text only while the toolbar is nearly collapsed
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and becomes more negative as
                // it collapses. The name appears once the visible height falls below twice the
                // minimum height. For example, with height 600 and minimum 150 the limit is 300,
                // so it shows from offset −301 onwards (600 − 301 = 299).
                if (collapsingToolbarLayout.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(collapsingToolbarLayout) * 2) {
                   textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.GONE);
                }
            }
        });
        //for removing title of layout while scrolling
        collapsingToolbarLayout.setCollapsedTitleTextColor(Color.TRANSPARENT);
        // Both title colors are transparent, so the built-in title never shows in either state and
        // does not overlap the custom name view.
        collapsingToolbarLayout.setExpandedTitleColor(Color.TRANSPARENT);


        //fixing the textview and linearlayout for accumulated exercise time, exercise count and exercise calories
        timeText = (TextView) findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.txtexcertime1);
        // These labels are filled only in onPostExecute, after the background task has produced
        // the totals and the count.
        exerciseCountText = (TextView) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.txtexcecount1);
        caloriesText = (TextView) findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.txtexcerkcal1);
        startButton = (Button) findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnstart);
        LinearLayout linearLayout = findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnhistory1);
        // The history row opens the calendar screen and leaves this screen on the back stack.
        linearLayout.setOnClickListener (new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Activity_Discoverexelist.this,Activity_Calenderview.class);
                startActivity(intent);
            }
        });


        restartButton = (Button) findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnrestart);
        // setOnClickListener makes a view clickable again, so this early call is undone when the
        // listeners are attached below. The calls at the end of onCreate keep both buttons
        // disabled until the list has loaded.
        startButton.setClickable(false);
        Button editButton = (Button) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnedit);
    editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives the editor the same day data this screen received. The id list goes under
                // both "pos" and "workoutids", together with a "disoverlist" marker. finish then
                // closes this screen, so it is not left underneath the editor.
                Intent intent = new Intent(Activity_Discoverexelist.this, Activity_ModifyWorkout.class);
                intent.putExtra("dname", getDayName(Activity_Discoverexelist.this));
                intent.putExtra("pos", workoutIds);
                intent.putExtra("dayprogrss", getDayProgress(Activity_Discoverexelist.this));
                intent.putExtra("level", getLevel(Activity_Discoverexelist.this));
                intent.putExtra("lastcomplete", isLastComplete(Activity_Discoverexelist.this));
                intent.putExtra("workoutids", workoutIds);
                intent.putExtra("disoverlist","disoverlist");
                startActivity(intent);
                finish();
            }
        });


        // Level-based workout unlocking logic
        if (!prefs.getBoolean(AppUtils.purchasedKey)) {
            boolean shouldShowDialog = false;

            // Level 1
            if (level == 1) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel1Key);
            }
            // Level 2
            else if (level == 2) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel2Key);
            }
            // Level 3
            else if (level == 3) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel3Key);
            }
            // Level 4
            else if (level == 4) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel4Key);
            }
            // Level 5
            else if (level == 5) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel5Key);
            }
            // Level 6
            else if (level == 6) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel6Key);
            }
            // Level 7
            else if (level == 7) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel7Key);
            }
            // Level 8
            else if (level == 8) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel8Key);
            }
            // Level 9
            else if (level == 9) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel9Key);
            }
            // Level 10
            else if (level == 10) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel10Key);
            }
            // Level 11
            else if (level == 11) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel11Key);
            }
            // Level 12
            else if (level == 12) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel12Key);
            }
            // Level 13
            else if (level == 13) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel13Key);
            }
            // Level 14
            else if (level == 14) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel14Key);
            }
            // Level 15
            else if (level == 15) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel15Key);
            }
            // Level 16
            else if (level == 16) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel16Key);
            }
            // Level 17
            else if (level == 17) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel17Key);
            }
            // Level 18
            else if (level == 18) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel18Key);
            } else if (level == 19) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel19Key);
            } else if (level == 20) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel20Key);
            } else if (level == 21) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel21Key);
            } else if (level == 22) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel22Key);
            } else if (level == 23) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel23Key);
            } else if (level == 24) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel24Key);
            } else if (level == 25) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel25Key);
            } else if (level == 26) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel26Key);
            } else if (level == 27) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel27Key);
            } else if (level == 28) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel28Key);
            } else if (level == 29) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel29Key);
            } else if (level == 30) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel30Key);
            } else if (level == 61) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel61Key);
            } else if (level == 62) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel62Key);
            } else if (level == 63) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel63Key);
            } else if (level == 64) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel64Key);
            } else if (level == 65) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel65Key);
            } else if (level == 66) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel66Key);
            } else if (level == 67) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel67Key);
            }
            else if (level == 32) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel32Key);
            } else if (level == 33) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel33Key);
            } else if (level == 35) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel35Key);
            } else if (level == 36) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel36Key);
            } else if (level == 38) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel38Key);
            } else if (level == 39) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel39Key);
            } else if (level == 41) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel41Key);
            } else if (level == 42) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel42Key);
            } else if (level == 44) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel44Key);
            } else if (level == 45) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel45Key);
            } else if (level == 47) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel47Key);
            } else if (level == 48) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel48Key);
            } else if (level == 50) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel50Key);
            } else if (level == 51) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel51Key);
            } else if (level == 53) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel53Key);
            } else if (level == 54) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel54Key);
            } else if (level == 56) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel56Key);
            } else if (level == 57) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel57Key);
            } else if (level == 59) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel59Key);
            } else if (level == 60) {
                shouldShowDialog = !prefs.getBoolean(AppUtils.unlockedLevel60Key);
            }
            // 200 coins is the fixed unlock price. For example, 150 coins opens the need-coins
            // dialog showing 50 missing, and 350 coins opens the unlock dialog showing 150 left
            // after paying.
            if (shouldShowDialog) {
                int coins = prefs.getInt(AppUtils.appCoinsKey);
                if (coins < 200) {
                    showNeedCoinsDialog();
                } else if (coins >= 200) {
                    showCoinUnlockDialog();
                }

                // Additional dialog dismissal logic
                if (level == 31 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 34 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 37 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 40 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 43 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 46 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 49 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 52 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 55 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (level == 58 && dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // For the levels listed from here on, a set lastComplete flag closes the prompt
                // that was just opened, and the exercise list stays usable without paying or
                // leaving.
                if (level == 1 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 2 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 3 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 4 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 5 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 6 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 7 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 8 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 9 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 10 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 11 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 12 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 13 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 14 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 15 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 16 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 17 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 18 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 19 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 20 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 21 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 22 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 23 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 24 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 25 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 26 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 27 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 28 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 29 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 30 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 32 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 33 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 35 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 36 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 38 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 39 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 41 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 42 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 44 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 45 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 47 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 48 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 50 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 51 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 53 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 54 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 56 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 57 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 59 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 60 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 61 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 62 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 63 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 64 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 65 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 66 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                if (level == 67 && lastComplete) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            }
        }
        // Sets the toolbar again and turns off its home, up and title displays; the day name is
        // shown by the custom text views instead.
        setupToolbar();
        // Both helpers must exist before LoadDaymodalsTask is executed a few lines below, since
        // doInBackground reads dbHelper and the restart path writes through workoutTracker.
        dbHelper = new MonthDatabase(this);
        workoutTracker = new WorkoutDbHelper(this);

        ((ImageView) findViewById (evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnback)).setOnClickListener (new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The task appends to dayModals, so the list has to start empty. An already empty list is
        // left alone.
        if (dayModals != null && dayModals.size() != 0) {
            dayModals.clear();
        }
        // doInBackground runs off the main thread. onPostExecute runs on the main thread
        // afterwards, fills the list view and enables the start buttons.
        new LoadDaymodalsTask().execute();

        // Button states by progress. For example, 0 shows START and hides restart, 100 hides start
        // and shows restart, and 45 shows "Continue From 45%" with restart visible.
        if (dayProgress == 0) {
            this.startButton.setText("START");
            this.restartButton.setVisibility(View.GONE);
        } else if (dayProgress >= 100) {
            this.startButton.setVisibility(View.GONE);
            this.restartButton.setVisibility(View.VISIBLE);
        } else {
            // The label is built from the raw number, e.g. 45 becomes "Continue From 45%", and the
            // text size is reduced to 15 for this case only.
            this.startButton.setText("Continue From " + dayProgress + "%");
            this.startButton.setTextSize(15);
            this.restartButton.setVisibility(View.VISIBLE);
        }
        this.restartButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                // The guard stops a second tap from showing the ad or starting the exercise twice.
                // With a loaded ad, progress is reset only after the ad closes, through
                // pendingAction 1; otherwise saveAndStartExercise runs at once.
                if (!actionBusy) {
                    actionBusy = true;
                    pendingAction = 1; // Set action type for after ad close
                    if (interstitialAd != null && interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    } else {
                        saveAndStartExercise();// Proceed if no ad
                    }
                }

            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

               // Same guard as restart, but pendingAction 0 leads to startExercise, which keeps
               // the stored progress and opens the exercise screen.
               if (!actionBusy) {
                   actionBusy = true;
                   pendingAction = 0; // Set action type for after ad close
                   if (interstitialAd != null && interstitialAd.isLoaded()) {
                       interstitialAd.show();
                   } else {
                       startExercise(); // Proceed if no ad
                   }
               }

            }
        });
        // The buttons stay unclickable until the background task has filled the list.
        this.startButton.setClickable(false);
        this.restartButton.setClickable(false);


    }

    /**
     * Requests an ad only when the object exists and has none loaded yet. A null interstitialAd
     * makes this do nothing, so loadInterstitialAd must run first.
     */
    public void loadInterstitialIfNeeded() {
        if (interstitialAd != null && !interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

 /**
  * Builds the exercise list from the id list on a background thread. doInBackground fills
  * dayModals, items, durations and calorieList; onPostExecute runs on the main thread after it
  * returns and turns these into the totals, the count and the adapter.
  */
 public class LoadDaymodalsTask extends AsyncTask<Void, Void, List<Daymodals>> {

     @Override
     public List<Daymodals> doInBackground(Void... params) {

         // The JSON id list is parsed here, inside doInBackground, so this work runs off the main
         // thread together with the database lookups.
         workoutIdList =  AppUtils.jsonToList(workoutIds);
         // Any exception ends the loop but keeps the exercises built so far. The returned list is
         // then shorter than the id list, and the count label shows the shorter number.
         try {

             for (int i=0;i<workoutIdList.size();i++) {
                 Daymodals daymodals = new Daymodals();

                 // One database lookup per id, in list order, so the screen shows exercises in the
                 // order the JSON lists them.
                 WorkoutModal workoutModal = dbHelper.getWorkout(workoutIdList.get(i));
                 daymodals.setName(workoutModal.getTitle());

                 daymodals.setTime(String.valueOf(workoutModal.getTimeDefault()));
                 Log.e("timestimes", String.valueOf(workoutModal.getTimeDefault()));
                 // The duration is appended before the calorie value. A failure between the two
                 // leaves durations one entry longer than calorieList, but the calorie loop in
                 // onPostExecute is bounded by calorieList, so pairing by index still holds.
                 durations.add(String.valueOf(workoutModal.getTimeDefault()));
                 daymodals.setAgeGroup(getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.aboveage));
                 // Starts at 10; a weight band below then overwrites it with the matching calorie
                 // column, and the same value goes into calorieList.
                 daymodals.setCalories(String.valueOf(10));
                 daymodals.setImage(workoutModal.getAnim());
                 daymodals.setPreviewImage(workoutModal.getAnim());
                 daymodals.setGraphics(workoutModal.getAnim());
                 daymodals.setDescription(workoutModal.getDescription());
                 // A weight in kilograms picks one of four calorie columns: under 51, 51 to 75, 76
                 // to 89, and 90 and up. For example, 80 kg matches weight > 75 && weight < 90 and
                 // uses getCalories76_90. Every int weight falls into exactly one band.
                 if (getPrefs(Activity_Discoverexelist.this).getBoolean(AppUtils.weightInKgKey)) {
                     int weight = getPrefs(Activity_Discoverexelist.this).getInt(AppUtils.weightKey);

                     if (weight < 51) {

                         calorieList.add(workoutModal.getCalories());
                         daymodals.setCalories(String.valueOf(workoutModal.getCalories()));
                         Log.e("getCalories", String.valueOf(workoutModal.getCalories()));
                     } else if (weight >= 51
                             && weight < 76) {
                         calorieList.add(workoutModal.getCalories51_75());
                         daymodals.setCalories(String.valueOf(workoutModal.getCalories51_75()));
                         Log.e("getCalories", String.valueOf(workoutModal.getCalories51_75()));
                     } else if (weight > 75
                             && weight < 90) {
                         calorieList.add(workoutModal.getCalories76_90());
                         daymodals.setCalories(String.valueOf(workoutModal.getCalories76_90()));
                     } else if (weight >= 90) {
                         calorieList.add(workoutModal.getCalories90());
                         daymodals.setCalories(String.valueOf(workoutModal.getCalories90()));
                     }
                 } else {
                     // Otherwise the weight is read as pounds, with bands under 112, 112 to 166,
                     // 167 to 197, and 198 and up. For example, 150 uses getCalories51_75.
                     int weight = getPrefs(Activity_Discoverexelist.this).getInt(AppUtils.weightKey);
                     if (weight < 112) {
                         calorieList.add(workoutModal.getCalories());
                         daymodals.setCalories(String.valueOf(workoutModal.getCalories()));
                     } else if (weight >= 112
                             && weight < 167) {
                         calorieList.add(workoutModal.getCalories51_75());
                         daymodals.setCalories(String.valueOf(workoutModal.getCalories51_75()));
                     } else if (weight >= 167
                             && weight < 198) {
                         calorieList.add(workoutModal.getCalories76_90());
                         daymodals.setCalories(String.valueOf(workoutModal.getCalories76_90()));
                     } else if (weight >= 198) {
                         calorieList.add(workoutModal.getCalories90());
                         daymodals.setCalories(String.valueOf(workoutModal.getCalories90()));
                     }
                 }
                 // The same object goes into both lists, so dayModals and items keep equal content
                 // and order.
                 dayModals.add(daymodals);
                 items.add(daymodals);

             }
         } catch (Exception e) {
         }

         // dayModals itself is returned, so the adapter and the exercise screen share this one
         // list object.
         return dayModals;
     }

     @Override
     public void onPostExecute(List<Daymodals> daymodalsList) {
         super.onPostExecute(daymodalsList);
         // Each duration is divided by 60 and added to totalTime. For example, "30" and "45" give
         // 0.5 + 0.75 = 1.25.
         for (String s : durations) {
             float f5 = Float.parseFloat(String.valueOf(s));
             float f1 = (f5 / 60);
             Log.e("numbernumber", String.valueOf(f5 ));

             Log.e("valuevaluevalue", String.valueOf(f1));

             totalTime = totalTime + f1;
             Log.e("Totaltime", String.valueOf(totalTime));

         }

         // Each exercise adds its calorie value times its duration. For example, 0.2 with "30"
         // adds 6.0. The (float) cast unboxes the Float entry.
         for (int i = 0; i < calorieList.size(); i++) {
             float s5 = (((float) calorieList.get(i)) * Float.parseFloat(String.valueOf(durations.get(i))));
             totalCalories = totalCalories + s5;


         }
         // Both totals go through formatTwoDecimals, so 1.25 shows as "1.25" and 6.0 as "6.00".
         timeText.setText(formatTwoDecimals(totalTime));
         caloriesText.setText(formatTwoDecimals(totalCalories));
         List<Object> items1 = items;
        RecyclerView exerList = findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.excerciselist);
        // The count is the number of exercises actually built, which can be lower than the number
        // of ids when the loop ended early.
        exerciseCountText.setText(String.valueOf(dayModals.size()));
         exerList.setLayoutManager(new LinearLayoutManager(Activity_Discoverexelist.this, LinearLayoutManager.VERTICAL, false));

         // daymodalsList is the same object as dayModals. The adapter also gets this activity as a
         // context and the current level.
         DiscoverAdapter discoverAdapter = new DiscoverAdapter( Activity_Discoverexelist.this, daymodalsList, Activity_Discoverexelist.this,getLevel(Activity_Discoverexelist.this ));
         exerList.setAdapter(discoverAdapter);
         // The buttons are enabled only now, so a start or restart tap always sends the finished
         // list.
         startButton.setClickable(true);
         restartButton.setClickable(true);
         Log.e("daymodalsList", String.valueOf(daymodalsList));
     }
 }

    @Override
    public void onDestroy() {
        // Closes a lock dialog that is still showing, so its window is not left attached after the
        // activity is destroyed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        // Clears the tap guard each time the screen becomes visible again, for example after an
        // interstitial or another activity covered it, so the buttons accept a new tap.
        actionBusy = false;
        super.onStart();
    }

    public void onStop() {
        super.onStop();
    }


    /**
     * Full-screen dialog for users with at least 200 coins. It shows the current coins, the price
     * of 200 and the balance after paying, along with a purchase offer. The watch-ad button sets
     * the unlock flag for the current level, subtracts 200 from the coins stored at opening, and
     * closes the dialog.
     */
    public void showCoinUnlockDialog() {
        // Overwrites the dialog field, so later dismiss calls in onCreate, in onDestroy and in the
        // unlock button act on this dialog.
        dialog = new Dialog(this, evtevia.legpainexercise.fastlegpainrelief.exercise.R.style.FullScreenDialogStyle);
        dialog.setContentView(evtevia.legpainexercise.fastlegpainrelief.exercise.R.layout.dialog_ads);
        // Taps outside the dialog do not close it. The back key cancels it, and the cancel
        // listener below then leaves the screen.
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout btnwatchad = (LinearLayout) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnwatchad);
        LinearLayout btnpurchase = (LinearLayout) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnpurchase);
        TextView seventrials1 = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.seventrials1);
        String priceamount = prefs.getString(AppUtils.yearValueKey);
        // The trial text is built as the trial string, the yearly price from preferences, "/", the
        // year string, a line break and the cancel-anytime string.
        seventrials1.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.free_7_day_trial) + priceamount + "/" + getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.year) + "\n" + this.getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.cancel_anytime_during_the_trial));

        TextView your_coin = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.your_coin);
        TextView plan_coin = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.plan_coin);
        TextView balance_coin = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.balance_coin);

        // Stored in the field so the unlock tap can subtract from this same count later.
        coins = prefs.getInt(AppUtils.appCoinsKey);
        your_coin.setText(String.valueOf(coins));
        plan_coin.setText(String.valueOf(200));
        // For example, 350 coins gives a balance of 150, which is both shown here and later stored
        // by the unlock tap.
        balanceCoins = coins - 200;
        balance_coin.setText(String.valueOf(balanceCoins));


        btnpurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the purchase screen and leaves the dialog open underneath it.
                Intent intent = new Intent( Activity_Discoverexelist.this, Activity_Purchase.class);
                startActivity(intent);


            }
        });
        btnwatchad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sets the stored unlock flag for the current level, so the check in onCreate
                // skips the dialog on later visits, and closes the dialog. The 200 coins are then
                // taken after these branches.
                if (getLevel(Activity_Discoverexelist.this) == 1) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel1Key, true);

                    getDialog(Activity_Discoverexelist.this).dismiss();

                } else if (getLevel(Activity_Discoverexelist.this) == 2) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel2Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                } else if (getLevel(Activity_Discoverexelist.this) == 3) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel3Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                } else if (getLevel(Activity_Discoverexelist.this) == 4) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel4Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                } else if (getLevel(Activity_Discoverexelist.this) == 5) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel5Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                } else if (getLevel(Activity_Discoverexelist.this) == 6) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel6Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                } else if (getLevel(Activity_Discoverexelist.this) == 7) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel7Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                } else if (getLevel(Activity_Discoverexelist.this) == 8) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel8Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                } else if (getLevel(Activity_Discoverexelist.this) == 9) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel9Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                } else if (getLevel(Activity_Discoverexelist.this) == 10) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel10Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                } else if (getLevel(Activity_Discoverexelist.this) == 11) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel11Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 12) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel12Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 13) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel13Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 14) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel14Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 15) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel15Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 16) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel16Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 17) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel17Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 18) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel18Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 19) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel19Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 20) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel20Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 21) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel21Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 22) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel22Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 23) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel23Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 24) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel24Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 25) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel25Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 26) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel26Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 27) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel27Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 28) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel28Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 29) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel29Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 30) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel30Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 61) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel61Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 62) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel62Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 63) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel63Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 64) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel64Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 65) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel65Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 66) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel66Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 67) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel67Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 32) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel32Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 33) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel33Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                }
                else if (getLevel(Activity_Discoverexelist.this) == 35) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel35Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 36) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel36Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                else if (getLevel(Activity_Discoverexelist.this) == 38) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel38Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                }
                else if (getLevel(Activity_Discoverexelist.this) == 39) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel39Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                // A new if chain starts here and several more follow. Since level holds a single
                // value, at most one branch in all of these chains runs.
                if (getLevel(Activity_Discoverexelist.this) == 41) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel41Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 42) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel42Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                }
                else if (getLevel(Activity_Discoverexelist.this) == 44) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel44Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                if (getLevel(Activity_Discoverexelist.this) == 45) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel45Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 47) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel47Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                }
                else if (getLevel(Activity_Discoverexelist.this) == 48) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel48Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }

                if (getLevel(Activity_Discoverexelist.this) == 50) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel50Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 51) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel51Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                }
                else if (getLevel(Activity_Discoverexelist.this) == 53) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel53Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                if (getLevel(Activity_Discoverexelist.this) == 54) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel54Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 56) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel56Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                }
                else if (getLevel(Activity_Discoverexelist.this) == 57) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel57Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }
                if (getLevel(Activity_Discoverexelist.this) == 59) {
                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel59Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();
                }else if (getLevel(Activity_Discoverexelist.this) == 60) {
                    getPrefs(Activity_Discoverexelist.this).setBoolean(AppUtils.unlockedLevel60Key, true);
                    getDialog(Activity_Discoverexelist.this).dismiss();

                    Log.e("level", String.valueOf(getLevel(Activity_Discoverexelist.this)));

                }

                // The new balance is written both to local prefs and through AppUtils.updateCoins.
                // Both receive the same value, computed from the coins read when the dialog
                // opened, so coins earned while it was open are not counted.
                balanceCoins = coins - 200;
                Log.e("totalcoin", String.valueOf(balanceCoins));
                getPrefs(Activity_Discoverexelist.this).setInt(AppUtils.appCoinsKey, balanceCoins);
                AppUtils.updateCoins(Activity_Discoverexelist.this, String.valueOf(balanceCoins));
                // Closing again after a branch has already closed the dialog has no further
                // visible effect; for a level with no branch, this is the call that closes it.
                getDialog(Activity_Discoverexelist.this).dismiss();
            }
        });


        // Cancelling with the back key leaves the whole screen through onBackPressed, so a locked
        // level cannot be viewed without unlocking it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }

        });
        // The window attributes are copied, widened to fill the screen, and applied after show(),
        // so the dialog covers the whole screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Full-screen dialog for users with fewer than 200 coins. It shows the current coins, the
     * price and how many coins are missing, and offers the earn screen or a purchase. Neither
     * button closes the dialog or unlocks the level.
     */
    public void showNeedCoinsDialog() {
        // Overwrites the dialog field in the same way as the unlock dialog, so onDestroy and the
        // dismissal checks in onCreate act on this dialog.
        dialog = new Dialog(this, evtevia.legpainexercise.fastlegpainrelief.exercise.R.style.FullScreenDialogStyle);
        dialog.setContentView(evtevia.legpainexercise.fastlegpainrelief.exercise.R.layout.dialog_ads1);
        dialog.setCanceledOnTouchOutside(false);
        LinearLayout btnwatchads = (LinearLayout) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnwatchads);
        LinearLayout btnpurchase = (LinearLayout) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.btnpurchase);
        TextView seventrials = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.seventrials);
        String priceamount = prefs.getString(AppUtils.yearValueKey);

        seventrials.setText(getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.free_7_day_trial) + priceamount + "/" + getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.year) + "\n" + this.getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.cancel_anytime_during_the_trial));
        TextView your_coin = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.your_coin);
        TextView plan_coin = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.plan_coin);
        TextView balance_coin = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.balance_coin);

        // A local variable, not the field. The coins field keeps whatever the unlock dialog last
        // stored in it.
        int coins = prefs.getInt(AppUtils.appCoinsKey);
        your_coin.setText(String.valueOf(coins));
        plan_coin.setText(String.valueOf(200));
        // For example, 150 coins gives 50 missing. onCreate opens this dialog only when coins are
        // below 200, so the value is positive there.
        balanceCoins = 200 - coins;
        TextView needcoin = (TextView) dialog.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.needcoin);
        // The text reads as the need-coin string, the missing count, the coins string, a line
        // break and the to-unlock string.
        needcoin.setText(this.getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.your_need_coin) + balanceCoins + " " + this.getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.coins)
                + "\n" + this.getResources().getString(evtevia.legpainexercise.fastlegpainrelief.exercise.R.string.to_unlock));
        balance_coin.setText(String.valueOf(balanceCoins));


        btnpurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Activity_Discoverexelist.this, Activity_Purchase.class);
                startActivity(intent);


            }
        });
        btnwatchads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the earn screen with two marker extras. The lock is checked only in
                // onCreate, so coins earned there count the next time this screen is created.
                Intent intent = new Intent(Activity_Discoverexelist.this, Bottom_EarnActivity.class);
                intent.putExtra("notificationcome", "false");
                intent.putExtra("Earnscreen", "Earnscreen");
                startActivity(intent);

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                onBackPressed();
            }

        });
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }


    /**
     * Formats with "#.00": two decimals always, with the integer digit optional. For example, 1.25
     * gives "1.25" and 0.5 gives ".50". The decimal separator follows the default locale.
     */
    public String formatTwoDecimals(float n) {
        DecimalFormat df = new DecimalFormat("#.00"); // Define format
        String formattedValue = df.format(n); // Format the float value
        return String.valueOf(formattedValue);
    }


    /**
     * Installs the collapsing toolbar as the action bar and hides its home, up and title parts.
     * getSupportActionBar is non-null right after setSupportActionBar.
     */
    public final void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

    }

    /**
     * Called by the back arrow and by the cancel listener of either dialog, so backing out of a
     * lock dialog also leaves this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        finish();
    }

    /**
     * Restart path. It resets last workout, day completed and progress to 0 for this day and
     * level, then opens the exercise screen in the same way as startExercise and finishes this
     * one.
     */
    public void saveAndStartExercise() {

        workoutTracker.updateLastWorkout(dayName, 0, level);
        workoutTracker.updateDayCompleted(dayName, 0, level);
        workoutTracker.updateProgress(dayName, 0, level);

        Bundle bundle = new Bundle();
        // The list travels as one Serializable extra, so the list and each Daymodals in it must be
        // serializable for the intent to be delivered.
        bundle.putSerializable("listexecercise", (Serializable) dayModals);
        Intent intent = new Intent(Activity_Discoverexelist.this, Activity_DiscoverExercisestart.class);
        intent.putExtra("day", dayName);
        intent.putExtra("level", level);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Start or continue path. It passes the day name, the level and the exercise list to the
     * exercise screen without touching stored progress, then finishes this screen so back does not
     * return to it.
     */
    public void startExercise() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listexecercise", (Serializable) dayModals);

        Intent intent = new Intent(Activity_Discoverexelist.this, Activity_DiscoverExercisestart.class);
        intent.putExtra("day", dayName);
        intent.putExtra("level", level);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }
    /**
     * Creates the interstitial and attaches its listener but does not request an ad;
     * loadInterstitialIfNeeded does that. It returns early when an ad is already loaded, so a
     * ready ad is not replaced.
     */
    public void loadInterstitialAd(Context context) {
        if (interstitialAd != null && interstitialAd.isLoaded()) return;
        interstitialAd = new InterstitialAd(context);
        // The ad unit id comes from AppUtils and must be set before any load request.
        interstitialAd.setAdUnitId(AppUtils.interstitialAdUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            // continue with the pending action once the ad is closed
            @Override
            public void onAdClosed() {
                // Continues the tap that showed the ad: 0 opens the exercise screen as it is, and
                // 1 resets progress first.
                if (pendingAction == 0) {
                    startExercise();
                } else if (pendingAction == 1) {
                    saveAndStartExercise();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Only the base behaviour runs here. A failed load leaves isLoaded false, so the
                // next tap skips the ad and starts the exercise directly.
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

}
