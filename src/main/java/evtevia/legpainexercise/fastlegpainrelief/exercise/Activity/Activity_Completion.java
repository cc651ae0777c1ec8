/*
 * Shows the results screen after a workout day ends. It reads the day's stats from the launching
 * intent, plays a sound and a confetti burst, credits coins, and fills the summary, share and BMI
 * views. onCreate does all setup in order and needs the intent extras, because several later steps
 * parse the duration string as milliseconds. From the workout's whole minutes it picks a coin
 * award and opens a full-screen completion dialog; its rating bar leads either to a feedback form
 * posted to a server or to the app's store page. A height/weight dialog recomputes BMI, stores it
 * with the chosen units in PrefsStore and redraws a colour-banded BMI bar, while back and continue
 * lead on to the diet screens or the next exercise list.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.etiennelawlor.discreteslider.library.ui.DiscreteSlider;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.shawnlin.numberpicker.NumberPicker;
import com.smarteist.autoimageslider.SliderView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_Discoverexelist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CustomSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import nl.dionsegijn.konfetti.KonfettiView;

import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressBarAnimation;
import unnamed.ShareHelper;
import unnamed.WorkoutDbHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAd;
import androidx.core.view.ViewCompat;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.formats.NativeAdOptions;
import nl.dionsegijn.konfetti.ParticleSystem;
import com.google.android.gms.ads.AdView;
import androidx.core.content.ContextCompat;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import retrofit2.Response;
import retrofit2.Retrofit;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;
import androidx.core.content.res.ResourcesCompat;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import com.google.android.gms.ads.VideoOptions;
import retrofit2.Callback;

public class Activity_Completion extends AppCompatActivity {
    /**
     * Full span of the BMI bar in BMI units. updateBmiSlider divides each segment width by it to
     * get a percentage. The six segments below add up to exactly 50, so their shares are 30, 6,
     * 14, 10, 20 and 20 percent and together fill the bar.
     */
    public float progressMax = 50.0f;
    /**
     * Segment widths in BMI units. updateBmiSlider draws them in the order severe, blue, green,
     * yellow, orange, red. If one changes and no other changes to match, the shares no longer
     * total 100 percent.
     */
    public float segmentSevere = 15.0f;
    public float segmentYellow = 5.0f;
    public float segmentBlue = 3.0f;
    public float segmentGreen = 7.0f;
    public float segmentOrange = 10.0f;
    public float segmentRed = 10.0f;
    public ImageView backButton;

    public LinearLayout continueButton;
    public DiscreteSlider discreteSlider;
    public RelativeLayout bmiScaleLayout;
    public RelativeLayout reminderLayout;
    public LinearLayout calcBmiLayout;
    public TextView selectedHeightUnitView, selectedWeightUnitView;
    /**
     * Unit flags shared by the BMI dialog's listeners and its Calculate handler. onCreate seeds
     * them from PrefsStore, and every branch that writes a pair sets exactly one flag of that pair
     * to true.
     */
    public boolean heightInCm = true, heightInFeet, weightInKg = true, weightInLbs;
    /**
     * Height and weight as picked in the dialog; only the fields for the active unit are read.
     * weightLbs alone has an explicit 0 initializer, but all int fields start at 0 either way.
     */
    public int heightCm, heightFeet, heightInches, weightKg, weightLbs = 0;
    public TextView bmiTextView;
    /**
     * Last position reported by discreteSlider; onDestroy adds one to the stored rating count only
     * when this is 4.
     */
    public int sliderValue = 1;
    public CollapsingToolbarLayout collapsingToolbar;
    public CountDownTimer countDownTimer;
    public int level;
    public List<Daymodals> dayModels = new ArrayList<>();
    public Runnable autoCloseRunnable;
    public Handler handler;
    /**
     * Copied from the isactive extra. When false, the continue button is hidden and no auto-close
     * callback is posted.
     */
    public boolean isActive;
    public CardView addCard, blogDetailCard;
    public AdView adController;
    /**
     * Texts of the feedback checkboxes. Each starts as an empty string and is replaced when its
     * box is checked, so sendFeedback always receives five non-null strings.
     */
    public String feedbackOption1 = "", feedbackOption2 = "", feedbackOption3 = "", feedbackOption4 = "", feedbackOption5 = "";
    public MediaPlayer mediaPlayer;
    public TextView alarmTimeView;
    public WorkoutDbHelper prefsHelper;
    /**
     * The discoverlist extra; the continue button compares it with the literal discoverlist to
     * choose between the day-list loader and the exercise list.
     */
    public String discoverList;

    public int totalExercises;
    public String dayName;
    public String duration;
    public float dayKcal;
    public LinearLayout statsLayout;
    public AlertDialog feedbackDialog;
    public int minutesPart;
    public TextView bmiValueView;
    public TextView bmiCategoryView;
    /**
     * Message shown in the completion dialog, picked in onCreate from the workout's minute count.
     */
    public String performanceMessage;
    public String workoutIds;
    /**
     * Workout ids of the first day returned by DayModelsLoader, passed on to
     * Activity_Discoverexelist.
     */
    public String pendingWorkoutIds;
    public PrefsStore appPrefs;
    public CustomSeekBar bmiSeekBar;
    public ProgressItem currentProgressItem;
    /**
     * Rebuilt from scratch on each updateBmiSlider call, so repeated calls never stack extra
     * segments.
     */
    public ArrayList<ProgressItem> progressItems;
    public ActivityHelper progressTracker;

    /**
     * Loads the day list for a level off the main thread. onPostExecute runs on the main thread,
     * opens Activity_Discoverexelist with the first day's workout ids and finishes this screen. An
     * empty list opens nothing and leaves this screen in place.
     */
    public class DayModelsLoader extends AsyncTask<Void, Void, List<Daymodals>> {
        /**
         * Level whose days are loaded; it shadows the activity's own level field, so onPostExecute
         * names the outer one explicitly with Activity_Completion.this.
         */
        public int level;

        /**
         * Only the level is kept; onPostExecute reads the activity's dayName directly.
         */
        public DayModelsLoader(int level, String dname) {
            this.level = level;
        }

        @Override
        public List<Daymodals> doInBackground(Void... voids) {
            // The database read runs on the worker thread, so the main thread does not wait on it.
            return prefsHelper.getDays(this.level);
        }

        /**
         * Although written as a loop, the break after the first pass means only the first day is
         * used. Its workout ids go to pendingWorkoutIds, Activity_Discoverexelist opens with
         * dayprogrss 0, and this screen finishes. A null list throws inside the try and is only
         * logged.
         */
        @Override
        @SuppressLint("NewApi")
        public void onPostExecute(List<Daymodals> daymodal) {
            super.onPostExecute(daymodal);
            int i = 0;
            try {
                while (i < daymodal.size()) {
                    Daymodals dayModal = new Daymodals();
                    Daymodals dayModal1 = daymodal.get(i);
                    dayModels.size();
                    dayModal.setTitle(dayModal1.getTitle());
                    dayModal.setStatus("true");
                    dayModal.setImage(dayModal1.getImage());
                    dayModal.setDetails(dayModal1.getDetails());
                    dayModal.setWorkoutIds(dayModal1.getWorkoutIds());
                    pendingWorkoutIds = dayModal1.getWorkoutIds();
                    Intent intent = new Intent(Activity_Completion.this, Activity_Discoverexelist.class);
                    intent.putExtra("dname", dayName);
                    intent.putExtra("dayprogrss", 0);
                    intent.putExtra("level", Activity_Completion.this.level);
                    intent.putExtra("workoutids", pendingWorkoutIds);
                    startActivity(intent);
                    // finish() runs before i++ and break, so this screen closes right after the
                    // next one is requested.
                    Activity_Completion.this.finish();
                    i++;
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errors", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Back goes to one of two diet screens, chosen by the readyDietPlanKey flag:
     * DefalutAndCustomplanActivity when it is set, DietPlanDefalutActivity otherwise. Either way
     * this screen finishes, and overridePendingTransition(0, 0) switches off the transition
     * animation.
     */
    @Override
    public void onBackPressed() {
        boolean defalutPlanCompleted = appPrefs.getBoolean(AppUtils.readyDietPlanKey);

        if (defalutPlanCompleted) {
            Intent intent = new Intent(this, DefalutAndCustomplanActivity.class);
            intent.putExtra("isFrom2", false);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        } else {
            Intent intent = new Intent(this, DietPlanDefalutActivity.class);
            intent.putExtra("isFrom", false);
            startActivity(intent);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Setup order matters. appPrefs is created before any preference read, the intent extras are
     * read before the texts and stats that use dayName and duration, and the completion dialog
     * opens only after the stats views are filled.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completion);
        collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        AppBarLayout appBarLayout = findViewById(R.id.appbar);
        appPrefs = new PrefsStore(this);
        TextView txtexcecount = (TextView) findViewById(R.id.txtexcecount);
        TextView txttotalcal = (TextView) findViewById(R.id.txttotalcal);
        TextView txtexcertime = (TextView) findViewById(R.id.txtexcertime);

        new PlanStore(this);
        reminderLayout = (RelativeLayout) findViewById(R.id.btreminder);
        calcBmiLayout = findViewById(R.id.btcalbmi);
        bmiScaleLayout = findViewById(R.id.bmiscalelay);
        bmiSeekBar = findViewById(R.id.bmiseekBar);
        bmiCategoryView = findViewById(R.id.wght2);
        bmiValueView = findViewById(R.id.wght4);
        this.alarmTimeView = findViewById(R.id.txttime);
        bmiTextView = (TextView) findViewById(R.id.txtbmi);
        backButton = findViewById(R.id.btnback);
        continueButton = findViewById(R.id.btnconti);
        statsLayout = findViewById(R.id.btnslayout);
        getResources().getStringArray(R.array.feedlist);

        discreteSlider = findViewById(R.id.discrete_slider);
        prefsHelper = new WorkoutDbHelper(this);
        ImageView mFacebook = findViewById(R.id.btnfb);
        ImageView mWhatsapp = findViewById(R.id.btnwhats);
        ImageView mTwitter = findViewById(R.id.btntwite);
        ImageView mShareAll = findViewById(R.id.btnshareall);
        // The sound starts here. onStart resumes it, onPause and onStop pause it, and onDestroy
        // releases it.
        mediaPlayer = MediaPlayer.create(this, R.raw.dfd_1);
        mediaPlayer.start();
        ImageView imgThumb = (ImageView) findViewById(R.id.imgthumb);
        TextView textName = (TextView) findViewById(R.id.name);
        HtmlTextView txtBlogDescriptions = (HtmlTextView) findViewById(R.id.descriptions);
        blogDetailCard = (CardView) findViewById(R.id.blogdetail);
        blogDetailCard.setVisibility(View.GONE);
        addCard = (CardView) findViewById(R.id.cardadd);
        LinearLayout adframe2;
        adframe2 = (LinearLayout) findViewById(R.id.adframe2);
        // The native ad fills adframe2 asynchronously. addCard stays as laid out until the load
        // succeeds, which shows it, or fails, which hides it.
        loadNativeAd(Activity_Completion.this, adframe2);

        RelativeLayout nativeadslay = this.findViewById(R.id.nativeads_layout);
        ImageView imgContentad = findViewById(R.id.customs_contentad_image);
        ImageView imgLogo = findViewById(R.id.customs_ad_icon_imageview);
        TextView txtHead = findViewById(R.id.customs_ad_title_textview);
        TextView txtdescribe = findViewById(R.id.customs_ad_describe_textview);
        LinearLayout adFrame = findViewById(R.id.adframe);
        // The banner container stays hidden until loadBannerAd's onAdLoaded makes it and the
        // bottom bar visible; type 4 selects the full-banner size.
        adFrame.setVisibility(View.GONE);
        loadBannerAd(this, adFrame, (RelativeLayout) findViewById(R.id.bottombar), 4);

        // A saved reminder time is shown under the reminder row, and a null or empty value hides
        // the label. onResume repeats this check.
        String alarmtime = appPrefs.getString("alarmtime");
        if (alarmtime != null && !alarmtime.equals("")) {
            alarmTimeView.setText(alarmtime);
            alarmTimeView.setVisibility(View.VISIBLE);
        } else {
            alarmTimeView.setVisibility(View.GONE);
        }

        // All stats come from the launching intent. Without extras, duration stays null and the
        // Long.parseLong calls further down throw, so callers must pass duration as a millisecond
        // count in a string.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            totalExercises = bundle.getInt("totalexe");
            dayName = bundle.getString("dname");
            duration = bundle.getString("duration");
            dayKcal = bundle.getFloat("daykcal");
            isActive = bundle.getBoolean("isactive");
            String planName = bundle.getString("planname");
            workoutIds = bundle.getString("workoutids");
            level = bundle.getInt("level");
            discoverList = bundle.getString("discoverlist");
            Log.e("durationtime", duration);
            Log.e("mLevelmLevel", String.valueOf(level));

        }
        TextView textCompletedPlan = findViewById(R.id.compalteday);
        textCompletedPlan.setText(dayName + " Completed");


        TextView tvtext = findViewById(R.id.tvtext);
        tvtext.setText(dayName + " Completed");
        ResourcesCompat.getFont(Activity_Completion.this, R.font.fontr_r);

        AppBarLayout appBar = findViewById(R.id.appbar);
        ImageView btnstore = findViewById(R.id.ivbtnstore);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // verticalOffset grows more negative as the bar collapses. The test compares the
            // visible toolbar height with twice its minimum height: a 600 px toolbar with a 140 px
            // minimum counts as collapsed once the offset passes -320, since 600 - 321 = 279 <
            // 280. The collapsed branch shows the white title text, the expanded branch hides it,
            // and both restart the store icon's frame animation.
            @Override
            public void onOffsetChanged(AppBarLayout layout, int verticalOffset) {
                // collapsed once the remaining height drops below twice the toolbar's minimum height
                if (collapsingToolbar.getHeight() + verticalOffset < ViewCompat.getMinimumHeight(collapsingToolbar) * 2) {
                    backButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                    collapsingToolbar.setCollapsedTitleTextAppearance(R.style.AppBarCollapsed);
                    btnstore.setBackgroundResource(R.drawable.storeicons);
                    tvtext.setTextColor(Color.WHITE);
                    tvtext.setVisibility(View.VISIBLE);
                    // The cast holds only while R.drawable.storeicons is an animation-list; it is
                    // set as the background just before, so getBackground returns it.
                    AnimationDrawable animationDrawable = (AnimationDrawable) btnstore.getBackground();
                    animationDrawable.start();
                    return;
                }
                tvtext.setVisibility(View.GONE);
                backButton.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                collapsingToolbar.setExpandedTitleTextAppearance(R.style.AppBarExpanded);
                btnstore.setBackgroundResource(R.drawable.storeicons);
                AnimationDrawable animationDrawable = (AnimationDrawable) btnstore.getBackground();
                animationDrawable.start();
            }
        });

        new SimpleDateFormat("dd/MM/yyyy").format(new Date());

        // Free users who finish a level below 4 get 5 coins here, on top of any award that
        // showCompletionDialog adds later in onCreate.
        if (this.level < 4 && !this.appPrefs.getBoolean(AppUtils.isPurchasedKey)) {

            int mNumberCoins = this.appPrefs.getInt(AppUtils.appCoinsKey) + 5;
            this.appPrefs.putInt(AppUtils.appCoinsKey, mNumberCoins);

        }
        // The confetti emits 300 particles per second for 5 seconds, in every direction from 0 to
        // 359 degrees. Each particle lives up to 8 seconds, fades out, and uses one of three
        // colours and one of three shapes, one of them the tinted heart drawable.
        KonfettiView konfettiView = findViewById(R.id.konfettiView);
        Drawable heartDrawable = ContextCompat.getDrawable(getApplicationContext(), R.drawable.heart1);
        Shape.DrawableShape drawable = new Shape.DrawableShape(heartDrawable, true);
        ParticleSystem party = konfettiView.build();
        party.addColors(getResources().getColor(R.color.start), getResources().getColor(R.color.start1), getResources().getColor(R.color.star3));
        party.setDirection(0.0d, 359.0d);
        party.setSpeed(1.0f, 5.0f);
        party.setFadeOutEnabled(true);
        party.setTimeToLive(8000L);
        party.addShapes(Shape.Square.INSTANCE, Shape.Circle.INSTANCE, drawable);
        party.addSizes(new Size(10, 5.0f));
        // The emitter spans x from -50 to 50 and sits at y -50, just above the view's top-left
        // edge.
        party.setPosition(-50.0f, 50.0f, -50.0f, -50.0f);
        party.streamFor(300, 5000L);


        // Only active days get the stats row and continue button. If discoverList is discoverlist,
        // the button loads the level's day list through DayModelsLoader. Otherwise it reopens
        // Activity_Excerciselist for the same workout ids at position 0 with dayprogrss 100.
        if (isActive) {
            statsLayout.setVisibility(View.VISIBLE);
            continueButton.setOnClickListener(v -> {
                if (discoverList.equals("discoverlist")) {
                    new DayModelsLoader(level, dayName).execute();
                } else {
                    Intent intent = new Intent(this, Activity_Excerciselist.class);
                    intent.putExtra("dname", dayName);
                    intent.putExtra("pos", 0);
                    intent.putExtra("dayprogrss", 100);
                    intent.putExtra("level", level);
                    intent.putExtra("workoutids", workoutIds);
                    startActivity(intent);
                    finish();
                }

            });
        } else {
            continueButton.setVisibility(View.GONE);
        }
        btnstore.setOnClickListener(v -> {
            Intent intent = new Intent(this, MaleAppstoreActivity.class);
            startActivity(intent);
        });

        SliderView sliderView = findViewById(R.id.slider);

        backButton.setOnClickListener(v -> {
            onBackPressed();
        });
        // ActivityHelper.saveDayProgress is called with 0 for this day name and level on every
        // onCreate.
        progressTracker = new ActivityHelper(this);
        progressTracker.saveDayProgress(dayName, 0, level);

        // Restores the saved units so the BMI dialog opens on them. Centimetres are stored as a
        // float and truncated to int. Feet and inches are stored together as feet.inches, so 5.7
        // restores as 5 ft 7 in.
        if (this.appPrefs.getBoolean(AppUtils.isCmKey)) {
            this.heightInCm = true;
            this.heightInFeet = false;
            this.heightCm = (int) this.appPrefs.getFloat(AppUtils.heightKey);
        } else {
            this.heightInCm = false;
            this.heightInFeet = true;
            // height in feet is stored as "feet.inches"
            String getHeight = String.valueOf(this.appPrefs.getFloat(AppUtils.heightKey));
            // String.valueOf of a whole float such as 6.0 keeps its .0, so the split finds a point
            // and gives 6 ft 0 in.
            int index = getHeight.indexOf(".");
            this.heightFeet = Integer.parseInt(getHeight.substring(0, index));
            this.heightInches = Integer.parseInt(getHeight.substring(index).replace(".", ""));
        }
        // Weight is stored as an int in whichever unit isKgKey names, and lands in weightKg or
        // weightLbs to match.
        if (this.appPrefs.getBoolean(AppUtils.isKgKey)) {
            this.weightInKg = true;
            this.weightInLbs = false;
            this.weightKg = this.appPrefs.getInt(AppUtils.weightKey);
        } else {
            this.weightInLbs = true;
            this.weightInKg = false;
            this.weightLbs = this.appPrefs.getInt(AppUtils.weightKey);
        }

        reminderLayout.setOnClickListener(v -> {

            Intent intent = new Intent(this, ReminderMainActivity.class);
            startActivity(intent);

        });
        calcBmiLayout.setOnClickListener(v -> {
            showHeightWeightDialog();
        });
        // The scale is shown only for a non-zero stored BMI; 0 keeps it hidden until the dialog's
        // Calculate stores a value.
        if (this.appPrefs.getFloat(AppUtils.bmiKey) != 0.0f) {
            this.bmiScaleLayout.setVisibility(View.VISIBLE);
            bmiTextView.setText(String.valueOf(appPrefs.getFloat(AppUtils.bmiKey)) + "KG/M²");
            updateBmiSlider();
        } else {
            this.bmiScaleLayout.setVisibility(View.GONE);
        }

        // duration is in milliseconds: 185000 gives min 3 and sec 5 for the log, and formatTime
        // turns it into 03:05 for the stats view.
        long min = Long.parseLong(duration) / 1000 / 60;
        int sec = (int) ((Long.parseLong(duration) / 1000) % 60);
        Log.e("minutes", String.valueOf(min));
        Log.e("seconds", String.valueOf(sec));
        txtexcecount.setText(String.valueOf(totalExercises));
        new StringBuilder().append("0").append(min).append(":").append(sec);
        txtexcertime.setText(formatTime(Long.parseLong(duration)));
        // Calories show with two decimals using half-up rounding, so 12.345 becomes 12.35.
        txttotalcal.setText(String.valueOf(roundFloat(dayKcal, 2)));

        handler = new Handler();


        int seconds = (int) (Long.parseLong(duration) / 1000);
        Log.e("secondsecond", String.valueOf(seconds));
        // minutesPart counts whole minutes after full hours are removed: 185 s gives 3, and 3725 s
        // gives 125 % 60 leftover, that is 2.
        minutesPart = (seconds % 3600 / 60);
        Log.e("minutes1minutes1", String.valueOf(minutesPart));
        // Each whole minute from 0 to 6 picks a coin award (5, then 10 up to 60 in steps of 10)
        // and a message for showCompletionDialog. A value of 7 or more matches no branch, so
        // neither the dialog nor its coins appear.
        if (minutesPart == 0) {
            performanceMessage = "You can perform better then this !!";
            showCompletionDialog(5, seconds, level, formatTime(Long.parseLong(duration)), performanceMessage);
        } else if (minutesPart == 1) {
            performanceMessage = "Performance is Okay !!";
            showCompletionDialog(10, seconds, level, formatTime(Long.parseLong(duration)), performanceMessage);
        } else if (minutesPart == 2) {
            performanceMessage = "Performance is Okay !!";
            showCompletionDialog(20, seconds, level, formatTime(Long.parseLong(duration)), performanceMessage);
        } else if (minutesPart == 3) {
            performanceMessage = "Performance is Okay !!";
            showCompletionDialog(30, seconds, level, formatTime(Long.parseLong(duration)), performanceMessage);
        } else if (minutesPart == 4) {
            performanceMessage = "Performance is Okay !!";
            showCompletionDialog(40, seconds, level, formatTime(Long.parseLong(duration)), performanceMessage);
        } else if (minutesPart == 5) {
            performanceMessage = "Performance is Good !!";
            showCompletionDialog(50, seconds, level, formatTime(Long.parseLong(duration)), performanceMessage);
        } else if (minutesPart == 6) {
            performanceMessage = "Performance is Great !!";
            showCompletionDialog(60, seconds, level, formatTime(Long.parseLong(duration)), performanceMessage);
        }


        // For active days, autoCloseRunnable is posted on handler with a 1 second delay; onStop
        // removes the same runnable from handler.
        if (isActive) {
            handler.postDelayed(autoCloseRunnable, 1000);
        }

        // One summary text, built once, is shared by all the share buttons below. Calories here
        // use one decimal, while the on-screen stats use two.
        StringBuilder sb = new StringBuilder();
        sb.append(dayName + " completed\n");
        sb.append("Total Exercises : " + totalExercises + "\n");
        sb.append("Total Calorie : " + roundFloat(dayKcal, 1) + "\n");
        sb.append("Total Duration : " + formatTime(Long.parseLong(duration)) + "\n");
        sb.append("1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");


        RelativeLayout sharelayout = findViewById(R.id.sharelayout);
        // Fills the second set of stats views with the same three values shown above.
        setSummaryViews(String.valueOf(totalExercises), String.valueOf(roundFloat(dayKcal, 2)), formatTime(Long.parseLong(duration)));

        mFacebook.setOnClickListener(view -> {
            ShareHelper.shareOnFacebook(Activity_Completion.this, sb.toString(), "https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        });

        mWhatsapp.setOnClickListener(view -> {
            ShareHelper.shareOnWhatsapp(Activity_Completion.this, sb.toString());
        });
        // Tapping the stats row opens Activity_Share with the three values as strings, the same
        // extras that the completion dialog's share button sends.
        statsLayout.setOnClickListener(view -> {
            Intent intent = new Intent(this, Activity_Share.class);
            intent.putExtra("calories", String.valueOf(roundFloat(dayKcal, 2)));
            intent.putExtra("excercises", String.valueOf(totalExercises));
            intent.putExtra("durations", formatTime(Long.parseLong(duration)));
            startActivity(intent);
        });

        mTwitter.setOnClickListener(v -> {
            ShareHelper.shareOnTwitter(Activity_Completion.this, sb.toString(), "https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise", "", "");
        });

        mShareAll.setOnClickListener(v -> {
            ShareHelper.shareToAll(Activity_Completion.this, sb.toString());
        });


        // Only records the slider position; onDestroy reads it.
        discreteSlider.setOnDiscreteSliderChangeListener(new DiscreteSlider.OnDiscreteSliderChangeListener() {
            @Override
            public void onPositionChanged(int val) {
                sliderValue = val;

            }
        });

    }

    /**
     * Builds a banner at run time and requests an ad. type picks the size: 2 is large banner, 3
     * medium rectangle, 4 full banner, and anything else the standard banner. The container is
     * emptied right after the request and filled only in onAdLoaded, which also reveals the
     * container and nativeAdViewMob; a failed load leaves both as they were. Exceptions during
     * setup are printed and swallowed.
     */
    public static void loadBannerAd(Context contexts, LinearLayout nativeAdView, RelativeLayout nativeAdViewMob, int type) {
        try {
            AdView bannerAdViewds = new AdView(contexts);
            if (type == 2) {
                bannerAdViewds.setAdSize(AdSize.LARGE_BANNER);
            } else if (type == 3) {
                bannerAdViewds.setAdSize(AdSize.MEDIUM_RECTANGLE);
            } else if (type == 4) {
                bannerAdViewds.setAdSize(AdSize.FULL_BANNER);
            } else {
                bannerAdViewds.setAdSize(AdSize.BANNER);
            }
            bannerAdViewds.setAdUnitId(AppUtils.bannerAdUnitId);
            bannerAdViewds.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    if (nativeAdView != null) {
                        nativeAdView.removeAllViews();
                    }
                    nativeAdView.addView(bannerAdViewds);
                    nativeAdView.setVisibility(View.VISIBLE);
                    nativeAdViewMob.setVisibility(View.VISIBLE);
                }
            });
            AdRequest adRequest = new AdRequest.Builder().build();
            // loadAd returns at once and the listener fires later on the main thread, so the
            // removeAllViews below runs before onAdLoaded adds the banner.
            bannerAdViewds.loadAd(adRequest);

            if (nativeAdView != null) {
                nativeAdView.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests one native ad. On success it shows the card and container, inflates a fresh
     * ad_content view, fills it with populateNativeAd and swaps it in for whatever the container
     * held. On failure only addCard is hidden and the error code logged. The context must be an
     * Activity, because its layout inflater is obtained by casting it.
     */
    public void loadNativeAd(Context context, LinearLayout nativeAdView) {
        String adUnitId = AppUtils.nativeAdUnitId;
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                addCard.setVisibility(View.VISIBLE);
                nativeAdView.setVisibility(View.VISIBLE);
                NativeContentAdView adView =
                        (NativeContentAdView) ((Activity) context).getLayoutInflater()
                                .inflate(R.layout.ad_content, null);
                populateNativeAd(unifiedNativeAd, adView);
                nativeAdView.removeAllViews();
                nativeAdView.addView(adView);
            }

        });

        NativeAdOptions.Builder adOptionsBuilder = new NativeAdOptions.Builder();
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        // Video assets in the ad start with sound on.
        videoOptionsBuilder.setStartMuted(false);
        adOptionsBuilder.setVideoOptions(videoOptionsBuilder.build());

        builder.withNativeAdOptions(adOptionsBuilder.build());

        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                addCard.setVisibility(View.GONE);
                Log.e("error", "Failed to load native ad:: " + errorCode);
            }
        };
        builder.withAdListener(adListener);

        AdLoader adLoader = builder.build();

        AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
        AdRequest adRequest = adRequestBuilder.build();
        adLoader.loadAd(adRequest);
    }

    /**
     * Registers each asset view on the ad view before filling it, so the SDK knows which views
     * hold the headline, image, body, action and logo; setNativeAd comes last, after every asset
     * is in place. The first image, if any, fills both the main image and the blurred background
     * copy. A missing icon makes the logo INVISIBLE, so it still keeps its space.
     */
    @SuppressLint("WrongConstant")
    public static void populateNativeAd(UnifiedNativeAd nativeAd, NativeContentAdView adView) {
        adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
        adView.setImageView(adView.findViewById(R.id.contentad_image));
        adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));
        ImageView adBlurImg = adView.findViewById(R.id.adblurimg);

        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());

        List<NativeAd.Image> images = nativeAd.getImages();

        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            try {
                adBlurImg.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        NativeAd.Image logoImage = nativeAd.getIcon();

        if (logoImage == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }

        adView.setNativeAd(nativeAd);
    }

    /**
     * Rounds with BigDecimal rounding mode 4, which is ROUND_HALF_UP: roundFloat(12.5f, 0) gives
     * 13.0 and roundFloat(2.344f, 2) gives 2.34. A NaN or infinite value makes BigDecimal.valueOf
     * throw NumberFormatException, which is printed and turned into 0.0f.
     */
    public static float roundFloat(float value, int patternRound) {
        try {
            return BigDecimal.valueOf(value).setScale(patternRound, 4).floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0.0f;
        }
    }

    // converts feet and inches to meters
    public float feetInchesToMeters(float f, float f2) {
        // Converts to metres by dividing total feet by 3.28: 5 ft 7 in is 5.583 ft, which gives
        // about 1.702 m.
        float bmiValue;

        double d2 = (double) (f + (f2 / 12.0f));
        Double.isNaN(d2);
        bmiValue = (float) (d2 / 3.28d);
        scaleToProgress(bmiValue);
        return bmiValue;
    }

    /**
     * Opens the height and weight dialog. Picker listeners write straight into the activity's
     * heightCm, heightFeet, heightInches, weightKg and weightLbs fields, and the unit buttons flip
     * the unit flags, so values persist between openings of the dialog on this screen. Each picker
     * is preset from those fields. Calculate turns them into a BMI, stores it along with the
     * non-zero height and weight, and redraws the scale.
     */
    public void showHeightWeightDialog() {
        final Dialog bmiDialog = new Dialog(this);
        bmiDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bmiDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bmiDialog.setContentView(R.layout.dialog_bmidata);

        final NumberPicker cmPicker = (NumberPicker) bmiDialog.findViewById(R.id.cmpicker);
        final NumberPicker ftPicker = (NumberPicker) bmiDialog.findViewById(R.id.ftpicker);
        final NumberPicker inchPicker = (NumberPicker) bmiDialog.findViewById(R.id.inchpicker);

        LinearLayout heightSwitch = (LinearLayout) bmiDialog.findViewById(R.id.switchcminch);
        final TextView btCm = (TextView) heightSwitch.findViewById(R.id.btcm);
        final TextView btInch = (TextView) heightSwitch.findViewById(R.id.btinch);
        final LinearLayout cmLayout = (LinearLayout) bmiDialog.findViewById(R.id.cmlayout);
        final LinearLayout inchLayout = (LinearLayout) bmiDialog.findViewById(R.id.inchlayout);

        final NumberPicker kgPicker = (NumberPicker) bmiDialog.findViewById(R.id.kgpicker);
        final NumberPicker lbsPicker = (NumberPicker) bmiDialog.findViewById(R.id.lbsbpicker);

        LinearLayout weightSwitch = (LinearLayout) bmiDialog.findViewById(R.id.laykglb);
        final TextView btKg = (TextView) weightSwitch.findViewById(R.id.btkgs);
        final TextView btLbs = (TextView) weightSwitch.findViewById(R.id.btlbs);
        final LinearLayout kgLayout = (LinearLayout) bmiDialog.findViewById(R.id.laykgs);
        final LinearLayout lbsLayout = (LinearLayout) bmiDialog.findViewById(R.id.laylbs);

        TextView calculateBtn = (TextView) bmiDialog.findViewById(R.id.calculate);

        cmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                heightCm = newVal;
            }
        });
        ftPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                heightFeet = newVal;
            }
        });
        inchPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                heightInches = newVal;
            }
        });

        // The dialog opens on the current height unit. clearHeightHighlight runs before
        // highlightHeightUnit so only one unit label looks selected.
        if (heightInCm) {
            clearHeightHighlight();
            highlightHeightUnit(btCm);
            cmLayout.setVisibility(View.VISIBLE);
            inchLayout.setVisibility(View.GONE);
            cmPicker.setValue(heightCm);
        } else {
            clearHeightHighlight();
            highlightHeightUnit(btInch);
            cmLayout.setVisibility(View.GONE);
            inchLayout.setVisibility(View.VISIBLE);
            ftPicker.setValue(heightFeet);
            inchPicker.setValue(heightInches);
        }

        // Switching units changes only the flags and visibility; picker values in the other unit
        // are kept as they are, with no conversion.
        btCm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightInFeet = false;
                heightInCm = true;
                clearHeightHighlight();
                highlightHeightUnit(btCm);
                cmLayout.setVisibility(View.VISIBLE);
                inchLayout.setVisibility(View.GONE);
            }
        });

        btInch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightInCm = false;
                heightInFeet = true;
                clearHeightHighlight();
                highlightHeightUnit(btInch);
                cmLayout.setVisibility(View.GONE);
                inchLayout.setVisibility(View.VISIBLE);
            }
        });

        kgPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                weightKg = newVal;
            }
        });

        lbsPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                weightLbs = newVal;
            }
        });

        if (weightInKg) {
            clearWeightHighlight();
            highlightWeightUnit(btKg);
            kgLayout.setVisibility(View.VISIBLE);
            lbsLayout.setVisibility(View.GONE);
            kgPicker.setValue(weightKg);
        } else {
            clearWeightHighlight();
            highlightWeightUnit(btLbs);
            kgLayout.setVisibility(View.GONE);
            lbsLayout.setVisibility(View.VISIBLE);
            lbsPicker.setValue(weightLbs);
        }

        btKg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightInLbs = false;
                weightInKg = true;
                clearWeightHighlight();
                highlightWeightUnit(btKg);
                kgLayout.setVisibility(View.VISIBLE);
                lbsLayout.setVisibility(View.GONE);
            }
        });

        btLbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightInKg = false;
                weightInLbs = true;
                clearWeightHighlight();
                highlightWeightUnit(btLbs);
                kgLayout.setVisibility(View.GONE);
                lbsLayout.setVisibility(View.VISIBLE);
            }
        });


        calculateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float weight = 0.0f;


                if (heightInCm) {
                    // The cm height is turned into the feet/inches pair that both BMI branches
                    // read. The whole feet become heightFeet and the rest of the foot, times 12,
                    // becomes heightInches: 170 cm → 5.577 → 5 ft, 7 in.
                    String cmToFeet = cmToFeet(heightCm);
                    String ftValue = String.valueOf(roundFloat(Float.parseFloat(cmToFeet), 1));
                    int count = ftValue.indexOf(".");
                    heightFeet = (int) Float.parseFloat(cmToFeet);
                    String inValue = ftValue.substring(count);
                    heightInches = Math.round((Float.parseFloat(cmToFeet) - heightFeet) * 12.0f);
                    // Rounding the leftover inches can reach 12. For example, 182 cm is 5.971 ft,
                    // and 0.971 × 12 rounds to 12, which carries into an extra foot: 6 ft 0 in.
                    if (heightInches == 12) {
                        heightFeet++;
                        heightInches = 0;
                    }
                }

                // Both branches compute BMI the same way and differ only in which weight field
                // they read; toKgIfLbs converts only when weightInLbs is set. Example: 5 ft 7 in
                // and 70 kg give 1.702 m, then 70 / 2.897 ≈ 24.16.
                if (weightInKg) {
                    String heightValue = String.valueOf(feetInchesToMeters(heightFeet, heightInches));
                    String weightValue = String.valueOf(toKgIfLbs(weightKg));
                    float heightValues = Float.parseFloat(heightValue);
                    weight = Float.parseFloat(weightValue);
                    String bmiValue = String.valueOf(roundFloat(computeBmi(heightValues, weight), 2));
                    // The BMI is stored rounded to two decimals. A zero height gives an infinite
                    // or NaN quotient, which roundFloat turns into 0, so the scale is hidden.
                    appPrefs.putFloat(AppUtils.bmiKey, Float.parseFloat(bmiValue));

                    if (appPrefs.getFloat(AppUtils.bmiKey) != 0.0f) {
                        bmiScaleLayout.setVisibility(View.VISIBLE);
                        bmiTextView.setText(bmiValue + " KG/M²");
                        updateBmiSlider();
                    } else {
                        bmiScaleLayout.setVisibility(View.GONE);
                    }

                } else if (weightInLbs) {
                    // A 154 lb weight becomes 154 × 0.453592 ≈ 69.85 kg before the division.
                    String heightValue = String.valueOf(feetInchesToMeters(heightFeet, heightInches));
                    String lbsToKg = String.valueOf(toKgIfLbs(weightLbs));
                    float heightValues = Float.parseFloat(heightValue);
                    weight = Float.parseFloat(lbsToKg);
                    String bmiValue = String.valueOf(roundFloat(computeBmi(heightValues, weight), 2));
                    appPrefs.putFloat(AppUtils.bmiKey, Float.parseFloat(bmiValue));
                    if (appPrefs.getFloat(AppUtils.bmiKey) != 0.0f) {
                        bmiScaleLayout.setVisibility(View.VISIBLE);

                        bmiTextView.setText(bmiValue + " KG/M²");
                        updateBmiSlider();
                    } else {
                        bmiScaleLayout.setVisibility(View.GONE);
                    }
                }

                // Height and weight are saved only when non-zero, in the unit now selected. Feet
                // and inches are joined as feet.inches, so 5 ft 7 in is stored as 5.7 and read
                // back that way by onCreate.
                if (heightInCm && heightCm != 0) {
                    appPrefs.putBoolean(AppUtils.isCmKey, true);
                    appPrefs.putFloat(AppUtils.heightKey, heightCm);
                } else if (heightInFeet && heightFeet != 0) {
                    appPrefs.putBoolean(AppUtils.isCmKey, false);
                    String getHeightValue = heightFeet + "." + heightInches;
                    appPrefs.putFloat(AppUtils.heightKey, Float.parseFloat(getHeightValue));
                }

                if (weightInKg && weightKg != 0) {

                    appPrefs.putBoolean(AppUtils.isKgKey, true);
                    appPrefs.putInt(AppUtils.weightKey, weightKg);
                } else if (weightInLbs && weightLbs != 0) {
                    appPrefs.putBoolean(AppUtils.isKgKey, false);
                    appPrefs.putInt(AppUtils.weightKey, weightLbs);
                }
                bmiDialog.dismiss();
            }
        });

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(bmiDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        // The size is applied after show() so the dialog's window spans the screen width and wraps
        // its content height.
        bmiDialog.show();
        bmiDialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * Converts pounds to kilograms at 0.453592 per pound, but only when the weightInLbs flag is
     * set. In kg mode the value comes back unchanged, so the unit flag, not the argument, decides
     * whether a conversion happens.
     */
    public float toKgIfLbs(float weight) {
        double d;
        if (weightInLbs) {
            d = weight;
            Double.isNaN(d);
            weight = (float) (d * 0.453592d);
        }
        return weight;
    }

    /**
     * Weight in kilograms divided by the square of height in metres; a zero height yields Infinity
     * or NaN rather than an exception.
     */
    public float computeBmi(float f, float f2) {
        return f2 / (f * f);
    }

    /**
     * Scales by 100 and drops the fraction through the int cast, so 1.702 becomes 170.0.
     */
    public final float scaleToProgress(float f) {
        return (float) ((int) (100.0f * f));
    }

    /**
     * Shows the feedback form in a transparent window. Each checked box copies its own text into
     * the matching feedbackOption field. Submit sends those five texts plus the typed comment,
     * stored email, device id, device description and OS release through sendFeedback, then
     * closes. Not now and cancelling both set AppUtils.feedbackDismissed instead of sending.
     */
    public void showFeedbackDialog() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_Completion.this);

        LayoutInflater inflater = LayoutInflater.from(Activity_Completion.this);
        View feedview = inflater.inflate(R.layout.dialog_feedback, null);
        alertDialogBuilder.setView(feedview);
        feedbackDialog = alertDialogBuilder.create();
        Objects.requireNonNull(feedbackDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        EditText edtfeed = feedview.findViewById(R.id.customfeedback);
        CheckBox checkbox1 = feedview.findViewById(R.id.feed1);
        CheckBox checkbox2 = feedview.findViewById(R.id.feed2);
        CheckBox checkbox3 = feedview.findViewById(R.id.feed3);
        CheckBox checkbox4 = feedview.findViewById(R.id.feed4);
        CheckBox checkbox5 = feedview.findViewById(R.id.feed5);

        edtfeed.setVisibility(View.VISIBLE);

        checkbox1.setOnClickListener(view -> {
            if (checkbox1.isChecked()) {
                feedbackOption1 = checkbox1.getText().toString();
            }
        });
        checkbox2.setOnClickListener(view -> {
            if (checkbox2.isChecked()) {
                feedbackOption2 = checkbox2.getText().toString();
            }
        });
        checkbox3.setOnClickListener(view -> {
            if (checkbox3.isChecked()) {
                feedbackOption3 = checkbox3.getText().toString();
            }
        });

        checkbox4.setOnClickListener(view -> {
            if (checkbox4.isChecked()) {
                feedbackOption4 = checkbox4.getText().toString();
            }
        });
        checkbox5.setOnClickListener(view -> {
            if (checkbox5.isChecked()) {
                feedbackOption5 = checkbox5.getText().toString();
            }
        });


        TextView submit = (TextView) feedview.findViewById(R.id.btnok);
        submit.setOnClickListener(x -> {
            Log.e("mUid", appPrefs.getString(AppUtils.userIdKey));
            String getfeedattext = edtfeed.getText().toString();
            String mMuid = appPrefs.getString(AppUtils.userEmailKey);
            String mId = appPrefs.getString("device_id");
            // The device description is brand, device and manufacturer joined with commas,
            // followed by a fixed version label.
            String getDeviceinfo = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", 1.0.3";
            String getOS = Build.VERSION.RELEASE;
            sendFeedback(mId, getDeviceinfo, getOS, mMuid, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, getfeedattext);

            Log.e("mOp4", feedbackOption4);
            Log.e("mOp5", feedbackOption5);
            feedbackDialog.dismiss();
        });
        TextView notnow = (TextView) feedview.findViewById(R.id.btnclose);
        notnow.setOnClickListener(x -> {
            AppUtils.feedbackDismissed = true;

            feedbackDialog.dismiss();
        });

        feedbackDialog.setOnCancelListener(dialog -> {
            AppUtils.feedbackDismissed = true;
        });
        feedbackDialog.show();


    }

    /**
     * Posts the feedback as one JSON string through ApiService.submitRating, using the client from
     * ApiClient.buildTertiaryClient; the app number comes from the appnumber preference. The call
     * is queued asynchronously and neither callback changes any state. Any exception while
     * building the request is swallowed, so the form closes the same way whether or not the post
     * goes out.
     */
    @SuppressLint("WrongConstant")
    public void sendFeedback(String getUsrid, String getDeviceinfo, String getOS, String getMuid, String mOption1, String mOption2, String mOption3, String mOption4, String mOption5, String comment) {
        try {
            String baseurls = appPrefs.getString(AppUtils.newFemaleFitnessKey);
            int napp = appPrefs.getInt("appnumber");
            Retrofit.Builder retrofit1 = new Retrofit.Builder();
            retrofit1.baseUrl(baseurls);
            retrofit1.addConverterFactory(ScalarsConverterFactory.create());
            retrofit1.addConverterFactory(GsonConverterFactory.create());
            retrofit1.build();
            Call<RateModel> feedbackcall;
            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);

            // The keys of this object are the field names the server receives; every value, the
            // app number included, is sent as a string.
            JSONObject p = new JSONObject();

            p.put("device_id", getUsrid);
            p.put("app", String.valueOf(napp));
            p.put("user_email", getMuid);
            p.put("device_name", getDeviceinfo);
            p.put("android_version", getOS);
            p.put("option1", mOption1);
            p.put("option2", mOption2);
            p.put("option3", mOption3);
            p.put("option4", mOption4);
            p.put("option5", mOption5);
            p.put("comment", comment);

            feedbackcall = service.submitRating(p.toString());
            feedbackcall.enqueue(new Callback<RateModel>() {
                @Override
                public void onResponse(Call<RateModel> call, Response<RateModel> response) {
                    try {
                        RateModel loginmodel = response.body();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<RateModel> call, Throwable t) {
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Builds the full-screen completion dialog with the performance message, a one-time rating
     * bar, the coin award, and a progress bar comparing mExercisetime in seconds with the level's
     * target. Free users get mCoins added to the stored balance, which is also passed to
     * AppUtils.updateCoins; purchased users see no coin label. Share opens Activity_Share, the
     * reminder button opens ReminderMainActivity, and tapping the root layout or outside the
     * dialog closes it.
     */
    public void showCompletionDialog(int mCoins, int mExercisetime, int mLevel, String mDuration1, String message) {

        final Dialog dialog = new Dialog(this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.aaa);
        TextView dailycoin = (TextView) dialog.findViewById(R.id.dailycoin1);
        TextView txtdesx = (TextView) dialog.findViewById(R.id.txtdesx);
        TextView percstatus = (TextView) dialog.findViewById(R.id.tvpercentage);
        TextView tvdetails = (TextView) dialog.findViewById(R.id.tvdetails);

        tvdetails.setText(message);
        RatingBar ratingBar = dialog.findViewById(R.id.rating_bar);
        ratingBar.setRating(0);

        // Once rateDoneKey is set, the rating bar and its coin label stay hidden, so the rating
        // prompt appears only until the first rating.
        if (appPrefs.getBoolean(AppUtils.rateDoneKey)) {
            ratingBar.setVisibility(View.INVISIBLE);
            dailycoin.setVisibility(View.INVISIBLE);
        }
        // rating - 1 maps 1 to 4 stars to cases 0 to 3, which open the feedback form, and 5 stars
        // to case 4, which opens the store page. Half stars truncate toward zero, so 2.5 stars
        // acts as 2. Each handled case sets rateDoneKey and hides the bar and its label.
        ratingBar.setOnRatingBarChangeListener((ratingBar1, rating, fromUser) -> {
            int getRating = (int) (rating - 1);
            Log.d("Rating", String.valueOf(getRating));
            switch (getRating) {
                case 0:
                    showFeedbackDialog();
                    appPrefs.putBoolean(AppUtils.rateDoneKey, true);
                    ratingBar1.setVisibility(View.INVISIBLE);
                    dailycoin.setVisibility(View.INVISIBLE);

                    break;
                case 1:
                    showFeedbackDialog();
                    appPrefs.putBoolean(AppUtils.rateDoneKey, true);
                    ratingBar1.setVisibility(View.INVISIBLE);
                    dailycoin.setVisibility(View.INVISIBLE);

                    break;
                case 2:
                    showFeedbackDialog();
                    appPrefs.putBoolean(AppUtils.rateDoneKey, true);
                    ratingBar1.setVisibility(View.INVISIBLE);
                    dailycoin.setVisibility(View.INVISIBLE);

                    break;
                case 3:
                    showFeedbackDialog();
                    appPrefs.putBoolean(AppUtils.rateDoneKey, true);
                    ratingBar1.setVisibility(View.INVISIBLE);
                    dailycoin.setVisibility(View.INVISIBLE);
                    break;

                case 4:
                    openPlayStore();
                    ratingBar1.setVisibility(View.GONE);
                    appPrefs.putBoolean(AppUtils.rateDoneKey, true);
                    dailycoin.setVisibility(View.INVISIBLE);
                    break;
            }
        });


        // The award label uses R.id.dailycoin; the local named dailycoin above refers to
        // R.id.dailycoin1 and goes with the rating bar.
        final TextView dailycoin1 = (TextView) dialog.findViewById(R.id.dailycoin);
        if (this.appPrefs.getBoolean(AppUtils.isPurchasedKey)) {
            dailycoin1.setVisibility(View.GONE);
        } else {
            // For example, a 4-minute workout adds 40 to a balance of 100, storing 140 and showing
            // 40 Coins.
            int currentCoin = appPrefs.getInt(AppUtils.appCoinsKey) + mCoins;
            this.appPrefs.putInt(AppUtils.appCoinsKey, currentCoin);
            AppUtils.updateCoins(this, String.valueOf(currentCoin));
            dailycoin1.setText(mCoins + " Coins");
        }

        final RoundCornerProgressBar circleProgressBar = (RoundCornerProgressBar) dialog.findViewById(R.id.progress);
        // Starts at 0, so the ProgressBarAnimation below, given 1500 ms, moves the bar up from
        // empty.
        circleProgressBar.setProgress(0);
        LinearLayout btnclose = (LinearLayout) dialog.findViewById(R.id.btnreminder);
        LinearLayout btnshare = (LinearLayout) dialog.findViewById(R.id.btnrateus);
        TextView skipcoutn = (TextView) dialog.findViewById(R.id.skipcounts);

        btnshare.setOnClickListener(x -> {
            Intent sharIntent = new Intent(Activity_Completion.this, Activity_Share.class);
            sharIntent.putExtra("calories", String.valueOf(roundFloat(dayKcal, 2)));
            sharIntent.putExtra("excercises", String.valueOf(totalExercises));
            sharIntent.putExtra("durations", formatTime(Long.parseLong(duration)));
            startActivity(sharIntent);

        });

        // target workout time: 6 minutes below level 3, 9 minutes otherwise
        if (mLevel < 3) {
            // Percentage of the 360 s target, so 180 s gives 50%. Longer workouts exceed 100: 419
            // s shows 116%.
            float progress = mExercisetime * 100.0f / 360.0f;
            txtdesx.setText(mDuration1 + "/06:00 min.");
            percstatus.setText(roundFloat(progress, 0) + "%");
            new ProgressBarAnimation(circleProgressBar, 1500L).animateTo((int) progress);
        } else {
            // Percentage of a 540 s target, e.g. 270 s gives 50%.
            float progress1 = mExercisetime * 100.0f / 540.0f;
            txtdesx.setText(mDuration1 + "/09:00 min.");
            percstatus.setText(roundFloat(progress1, 0) + "%");
            new ProgressBarAnimation(circleProgressBar, 1500L).animateTo((int) progress1);
        }
        Log.e("Exetime", String.valueOf(mExercisetime));
        // The lower-level colour thresholds are 20, 40, 60 and 80 percent of 360 s: up to 144 s is
        // red, up to 216 s orange, and anything above green.
        if (mLevel < 3) {
            if (mExercisetime <= 72) {
                circleProgressBar.setProgressColor(getResources().getColor(R.color.borderred));

            } else if (mExercisetime <= 144) {
                circleProgressBar.setProgressColor(getResources().getColor(R.color.borderred));

            } else if (mExercisetime <= 216) {
                circleProgressBar.setProgressColor(getResources().getColor(R.color.borderorange));
            } else if (mExercisetime <= 288) {
                circleProgressBar.setProgressColor(getResources().getColor(R.color.themegreen));

            } else {
                circleProgressBar.setProgressColor(getResources().getColor(R.color.themegreen));
            }
        } else {
            // The higher-level thresholds are fifths of 540 s: up to 108 s is red and above 324 s
            // green. From 109 to 324 s no colour is set here, so the bar keeps its layout colour.
            if (mExercisetime <= 108) {
                circleProgressBar.setProgressColor(getResources().getColor(R.color.borderred));
            } else if (mExercisetime > 216) {
                if (mExercisetime > 324) {
                    if (mExercisetime <= 432) {
                        circleProgressBar.setProgressColor(getResources().getColor(R.color.themegreen));
                    } else {
                        circleProgressBar.setProgressColor(getResources().getColor(R.color.themegreen));
                    }
                }
            }
        }

        // Opens the reminder screen with isshow true; this dialog is not dismissed and stays
        // beneath it.
        btnclose.setOnClickListener(x -> {
            Intent back = new Intent(Activity_Completion.this, ReminderMainActivity.class);
            back.putExtra("isshow", true);
            startActivity(back);
        });


        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog2) {
                dialog2.dismiss();
            }
        });


        // Any tap on the dialog's root layout dismisses it.
        RelativeLayout rootLayout = dialog.findViewById(R.id.complate_dialog);
        rootLayout.setOnClickListener(v -> {
            dialog.dismiss();
        });


        // Touching outside also closes the dialog. The match-parent width and height are set after
        // show() so the shown window fills the screen.
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
        layoutParams2.copyFrom(dialog.getWindow().getAttributes());
        layoutParams2.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams2.height = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams2);
    }

    /**
     * Divides by 30.48 cm per foot and returns the float as a string; 170 gives about 5.5774.
     */
    public String cmToFeet(int cm) {
        double d = (float) cm;
        Double.isNaN(d);
        return String.valueOf((float) (d / 30.48d));
    }

    /**
     * Opens the app's store listing in whichever app handles the web link. With no handler,
     * ActivityNotFoundException is caught and a toast is shown instead.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + this.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Formats milliseconds as total minutes and leftover seconds, each at least two digits. 125000
     * gives 02:05, and 3725000 gives 62:05, because minutes are not folded into hours.
     */
    public final String formatTime(long milliseconds) {
        return String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(milliseconds),
                TimeUnit.MILLISECONDS.toSeconds(milliseconds) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliseconds)));
    }

    /**
     * Fills the header stats row; the caller passes strings that are already formatted.
     */
    public void setSummaryViews(String text1, String text2, String text3) {
        TextView uiText1 = findViewById(R.id.tvtexe);
        TextView uiText2 = findViewById(R.id.tvtcal);
        TextView uiText3 = findViewById(R.id.tvttime);

        uiText1.setText(text1);
        uiText2.setText(text2);
        uiText3.setText(text3);
    }

    /**
     * Rebuilds the six coloured segments on each call, then places the stored BMI on the bar. The
     * bar is enabled while it is updated and disabled at the end, so the user cannot drag it.
     * Progress is the BMI truncated to int, so 24.16 sits at 24, while the text view shows the
     * full value and the category label follows the ranges below.
     */
    public final void updateBmiSlider() {
        this.bmiSeekBar.setEnabled(true);
        this.progressItems = new ArrayList<>();
        this.currentProgressItem = new ProgressItem();
        this.currentProgressItem.progressItemPercentage = (this.segmentSevere / this.progressMax) * 100.0f;
        this.currentProgressItem.color = R.color.violet;
        this.progressItems.add(this.currentProgressItem);
        this.currentProgressItem = new ProgressItem();
        this.currentProgressItem.progressItemPercentage = (float) (((double) this.segmentBlue) / ((double) this.progressMax)) * 100.0f;
        this.currentProgressItem.color = R.color.blue;
        this.progressItems.add(this.currentProgressItem);
        this.currentProgressItem = new ProgressItem();
        this.currentProgressItem.progressItemPercentage = (float) (((double) this.segmentGreen) / ((double) this.progressMax)) * 100.0f;
        this.currentProgressItem.color = R.color.green;
        this.progressItems.add(this.currentProgressItem);
        this.currentProgressItem = new ProgressItem();
        this.currentProgressItem.progressItemPercentage = (this.segmentYellow / this.progressMax) * 100.0f;
        this.currentProgressItem.color = R.color.yellow;
        this.progressItems.add(this.currentProgressItem);
        this.currentProgressItem = new ProgressItem();
        this.currentProgressItem.progressItemPercentage = (this.segmentOrange / this.progressMax) * 100.0f;
        this.currentProgressItem.color = R.color.orange;
        this.progressItems.add(this.currentProgressItem);
        this.currentProgressItem = new ProgressItem();
        this.currentProgressItem.progressItemPercentage = (this.segmentRed / this.progressMax) * 100.0f;
        this.currentProgressItem.color = R.color.red;
        this.progressItems.add(this.currentProgressItem);
        this.bmiSeekBar.setProgressItems(this.progressItems);
        float bmi = appPrefs.getFloat(AppUtils.bmiKey);
        this.bmiSeekBar.setProgress((int) bmi);
        bmiValueView.setText(String.valueOf(bmi));
        // values outside every range leave the view unset, which shows the error toast below
        TextView categoryView = null;
        String msg;
        // Each range starts where the one before ends. A NaN BMI takes
        // the else branch, as does anything above 50 or below 0.
        if (bmi >= 0 && bmi < 16) {
            categoryView = bmiCategoryView;
            msg = "Severely Underweight";
        } else if (bmi >= 16 && bmi < 19) {
            categoryView = bmiCategoryView;
            msg = "Underweight";
        } else if (bmi >= 19 && bmi <= 25) {
            categoryView = bmiCategoryView;
            msg = "Normal (Healthy Weight)";
        } else if (bmi > 25 && bmi <= 30) {
            categoryView = bmiCategoryView;
            msg = "Overweight";
        } else if (bmi > 30 && bmi <= 40) {
            categoryView = bmiCategoryView;
            msg = "Obese";
        } else if (bmi > 40 && bmi <= 50) {
            categoryView = bmiCategoryView;
            msg = "Severely Obese";
        } else {
            msg = null;
        }
        // A BMI such as 55 leaves categoryView null, so setText throws, the catch shows the toast,
        // and the category label keeps its earlier text.
        try {
            categoryView.setText(msg);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Please Add Valid Data", Toast.LENGTH_SHORT).show();
        }

        this.bmiSeekBar.invalidate();
        this.bmiSeekBar.setEnabled(false);
    }

    /**
     * Resets the currently selected height label to no background and black text, then forgets it;
     * does nothing when no label is selected.
     */
    public final void clearHeightHighlight() {
        if (this.selectedHeightUnitView != null) {
            this.selectedHeightUnitView.setBackground(null);
            this.selectedHeightUnitView.setTextColor(Color.BLACK);
            this.selectedHeightUnitView = null;
        }
    }

    /**
     * Marks view as the selected height label with the highlight background and white text. Every
     * caller clears the old label first, so two height labels are never highlighted at once.
     */
    public final void highlightHeightUnit(TextView view) {
        this.selectedHeightUnitView = view;
        this.selectedHeightUnitView.setBackground(getResources().getDrawable(R.drawable.switchselectedbg));
        this.selectedHeightUnitView.setTextColor(Color.WHITE);
    }

    /**
     * Weight counterpart of clearHeightHighlight, working on selectedWeightUnitView.
     */
    public final void clearWeightHighlight() {
        if (this.selectedWeightUnitView != null) {
            this.selectedWeightUnitView.setBackground(null);
            this.selectedWeightUnitView.setTextColor(Color.BLACK);
            this.selectedWeightUnitView = null;
        }
    }

    /**
     * Weight counterpart of highlightHeightUnit; the dialog always clears the previous weight
     * label before calling it.
     */
    public final void highlightWeightUnit(TextView view) {
        this.selectedWeightUnitView = view;
        this.selectedWeightUnitView.setBackground(getResources().getDrawable(R.drawable.switchselectedbg));
        this.selectedWeightUnitView.setTextColor(Color.WHITE);
    }

    /**
     * Cancels the timer if one exists and adds one to rateNumKey when the slider was left at
     * position 4. It then releases the media player before the superclass call; after release the
     * player must not be used again.
     */
    @Override
    public void onDestroy() {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (sliderValue == 4) {
            int count = this.appPrefs.getInt(AppUtils.rateNumKey);
            count++;
            this.appPrefs.putInt(AppUtils.rateNumKey, count);
        }
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * Pauses the sound when the screen leaves the foreground; onStart starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        this.mediaPlayer.pause();
        this.mediaPlayer.pause();
    }

    /**
     * Resumes the stored banner view when one is set and refreshes the reminder label, so a time
     * picked in the reminder screen shows on return.
     */
    @Override
    public void onResume() {
        if (this.adController != null) {
            this.adController.resume();
        }
        this.appPrefs.getInt(AppUtils.appCoinsKey);
        super.onResume();
        String alarmtime = appPrefs.getString("alarmtime");
        if (alarmtime != null && !alarmtime.equals("")) {
            alarmTimeView.setText(alarmtime);
            alarmTimeView.setVisibility(View.VISIBLE);
        } else {
            alarmTimeView.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the sound each time the screen becomes visible; on first launch onCreate has already
     * started it, and calling start on a playing player has no effect.
     */
    @Override
    public void onStart() {
        this.mediaPlayer.start();
        super.onStart();
    }

    /**
     * Pauses the sound and removes any pending autoCloseRunnable post from handler, so nothing
     * queued in onCreate runs after the screen is hidden.
     */
    @Override
    public void onStop() {
        super.onStop();

        this.mediaPlayer.pause();
        if (this.handler != null) {
            this.handler.removeCallbacks(this.autoCloseRunnable);
        }
    }

}
