/*
 * Runs a guided workout over the exercise list from the launching intent, starting at the last
 * index saved for the day and level. A ten-second intro leads into a cycle: the timed exercise (or
 * a stopwatch for rest items), then a rest screen naming the next item, then a fifteen-second
 * preparation countdown. Each phase's CountDownTimer saves its remaining milliseconds on every
 * tick, so pauseTimers can cancel it and resumeTimers can build a fresh one from that value. Each
 * exercise adds calories and time to stored totals. The last exercise opens a completion screen,
 * and giving up opens the day list.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.youtube.player.YouTubePlayerView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CircleSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MusicApi;

import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.nativead.NativeAd;
import unnamed.DialogCallbacks;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import unnamed.MusicAdapter;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.util.IOUtils;
import unnamed.VoiceCallbacks;
import unnamed.WorkoutDbHelper;
import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.BroadcastManagerFive;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import com.google.android.gms.ads.AdListener;
import unnamed.AppUtils;
import com.google.android.gms.ads.InterstitialAd;
import unnamed.DietDataHelper;
import com.google.android.gms.common.api.GoogleApiClient;
import unnamed.PrefsStore;
import android.app.Activity;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.common.ConnectionResult;
import unnamed.Translator;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import com.airbnb.lottie.LottieAnimationView;
import java.util.Objects;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Color;
import android.provider.MediaStore;
import android.widget.Button;
import androidx.recyclerview.widget.LinearLayoutManager;
import unnamed.SongsAdapter;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import com.google.android.gms.common.api.Scope;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Completion;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.gson.Gson;
import java.io.IOException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiService;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.DataSource;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import java.util.Random;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

public class Activity_DiscoverExercisestart extends YouTubeBaseActivity implements
        DialogCallbacks.Listener, VoiceCallbacks.Listener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Retry job posted on uiHandler as updateRunnable, maxCount seconds after a native or banner
     * ad fails to load. Each run reloads the native ad into exerciseContentLayout and the banner
     * into bannerContainer, with animationContainer as the banner's wrapper.
     */
    public class AdLoaderRunnable implements Runnable {
        public AdLoaderRunnable() {}

        @Override
        public void run() {
            loadNativeAd(Activity_DiscoverExercisestart.this, exerciseContentLayout);
            loadBannerAd(Activity_DiscoverExercisestart.this, bannerContainer, animationContainer);
        }
    }

    /**
     * Runs insertStepCount on the AsyncTask worker thread, because that method blocks on await for
     * the Google Fit insert. It is started from the onConnected callback that connectGoogleFit
     * registers.
     */
    public class BackgroundWorkTask extends AsyncTask<Void, Void, Void> {
        public BackgroundWorkTask() {}

        @Override
        public Void doInBackground(Void... voids) {
            insertStepCount();
            return null;
        }
    }

    public long pausedRestMillis;
    public RecyclerView exerciseRecycler;
    public long pausedMillis;
    public Handler timerHandler;
    public RecyclerView historyRecycler;
    public Boolean musicEnabled;
    public Runnable exerciseRunnable;
    public ImageView musicCoverImage;
    /**
     * Position in exercises of the item being shown, or of the one coming next. onCreate seeds it
     * from the saved last index, and showRestScreen and finishExercise each advance it by one. A
     * value equal to exercises.size() means the list is done.
     */
    public int currentIndex;
    public VideoView videoView;
    public ImageView musicPlayImage;
    public CountDownTimer countDownTimer;
    public VideoView demoVideoView;
    public ImageView musicNextImage;
    public CircleSeekBar circleProgressBar;
    public VideoView exerciseVideoView;
    public TextView musicTitleText;
    public TextView subtitleText;
    public boolean hasSpokenIntro;
    public TextView musicDurationText;
    public TextView titleText;
    public TextToSpeech textToSpeech;
    public TextView musicPositionText;
    public TextView durationText;
    public MusicAdapter adManager;
    public RoundCornerProgressBar musicProgressBar;
    public TextView restProgressText;
    public LinearLayout controlsLayout2;
    public ImageView musicToggleImage;
    public int stepElapsedMillis;
    public LinearLayout musicLayout;
    public List<MusicApi> musicList;
    public int dayIndex;
    public MusicAdapter musicAdapter;
    public int level;
    public Dialog exitDialog;
    public String currentSongName;
    public ImageView backImage;
    public TextView overlayText;
    public long restMillis;
    public int restSecondsLeft;
    public File cacheFile;
    public long lastStepTime;
    /**
     * Milliseconds left on the exercise countdown, written on each 50 ms tick of startIntroTimer.
     * resumeTimers restarts from it. The setupControls buttons reset it to the full duration when
     * the countdown had not started yet.
     */
    public long exerciseRemainingMs;
    public String[] describeTexts;
    public long elapsedMillis;
    public Dialog dialogRest;
    public ImageView closeButton;
    public LinearLayout exerciseContentLayout;
    /**
     * Preparation countdown built by startPrepCountdown. restTimer points at the same object, and
     * pauseTimers cancels it through that alias.
     */
    public CountDownTimer exerciseTimer;
    public CircleSeekBar restSeekBar;
    public CountDownTimer restTimer;
    public TextView restCounterText;
    public CountDownTimer restCountdown;
    public RelativeLayout restLayout;
    public boolean isPaused;
    public ImageView restSkipImage;
    public boolean isMusicPlaying;
    public TextView restTitleText;
    public boolean isExerciseFinished;
    public ImageView restNextImage;
    public TextView exerciseCountText;
    public RelativeLayout controlsLayout;
    public TextView progressCountText;
    public FrameLayout bannerContainer;
    public TextView counterText;
    public long stepStartTime;
    public RelativeLayout contentLayout;
    public String calorieRate;
    public CardView adCard;
    public GoogleApiClient fitClient;
    /**
     * Running kcal total, seeded in onCreate from the total-kcal preference, raised by addCalories
     * and addPartialCalories, and written back by saveProgress and finishWorkout. dayCalories gets
     * the same increments but starts at zero; it goes to the session record and the completion
     * screen.
     */
    public float calories;
    public FrameLayout nativeAdContainer;
    public float dayCalories;
    public RelativeLayout hintLayout;
    public boolean isPlaying;
    public String currentTitle;
    public VoiceCallbacks voicePopup;
    public ImageView animToggleIcon;
    public WorkoutDbHelper workoutDb;
    public DialogCallbacks exitPopup;
    public WorkoutDbHelper historyDb;
    public TextView hintText;
    public boolean ready;
    public ImageView replayImage;
    /**
     * True from the first tick of the exercise countdown until its finish. The setupControls
     * buttons and the next button read false as meaning the delayed hideRunnable start is still
     * pending.
     */
    public boolean isTimerRunning;
    public FitnessApplication application;
    public String dayKey;
    public MediaPlayer mediaPlayer;
    public ImageView exerciseImage;
    public RotateAnimation rotateAnimation;
    public RelativeLayout exerciseLayout;
    public ImageView infoImage;
    public ImageView playIcon;
    public RelativeLayout animationLayout;
    public TextView repCountText;
    public RelativeLayout counterLayout;
    public TextView exerciseNameText;
    public File outputFile;
    public int exerciseCount;
    public TextView exerciseTotalText;
    public long lastTickMillis;
    public int totalExercises;
    public LinearLayout bottomLayout;
    public long elapsedMillis3;
    public TextView startTimeText;
    public YouTubePlayerView youTubePlayerView;
    public long baseTime;
    public TextView endTimeText;
    public TextView elapsedText;
    public CircleSeekBar seekBar;
    public ImageView muteIcon;
    public int completedCount3;
    /**
     * Shared slot that startTickTimer, startExerciseTimer and startTransitionTimer each overwrite,
     * so it holds whichever of them started last. Code that cancels it therefore depends on call
     * order; in startRestPeriod the transition timer is started second so that it ends up here.
     */
    public CountDownTimer countDownTimer2;
    public int pendingIndex;
    public CountDownTimer exerciseTimer2;
    public DietDataHelper historyStore;
    public SongsAdapter exerciseAdapter;
    /**
     * Exercise list from the intent extra "listexecercise". When the intent has no extras it stays
     * this empty list, and the get(currentIndex) calls made during onCreate throw.
     */
    public List<Daymodals> exercises = new ArrayList<>();
    /**
     * Exercise time for this session in milliseconds, sent as the duration to
     * syncExerciseProgress, the session record and the completion intent. showRestScreen adds the
     * full duration of each exercise that ran out; finishExercise adds only when finished is set.
     */
    public long startMillis = 0;
    public long endedAt = 0;
    public long durationMillis = 0;
    /**
     * Rest length in seconds for startRestPeriod(1), giving a 10,000 ms rest screen. Any other
     * argument to startRestPeriod gets a fixed 30,000 ms instead.
     */
    public int firstRestSeconds = 10;
    /**
     * Preparation length in seconds used by startExercise. A value of 15 gives restDurationMs
     * 15,000, a bar maximum of 300 steps of 50 ms, and a helper started with 15 seconds.
     */
    public int restSeconds = 15;
    /**
     * Used as the modulus in the rest-type choice: currentIndex % 4 is compared with maxRounds
     * (3), so only indices 3, 7, 11 and so on can lead to the longer rest.
     */
    public int countdownSeconds = 4;
    /**
     * Exercises ended in this session, whether they ran out or were skipped. The count is passed
     * to the completion screen as "totalexe".
     */
    public int completedCount = 0;
    /**
     * Lifetime exercise count. onCreate reads it from the all-exercises preference, and each ended
     * exercise adds one and writes the count straight back.
     */
    public int restCount = 0;
    /**
     * Counts how many matching indices (currentIndex % countdownSeconds == maxRounds) have ended.
     * When it reaches exactly 3, that item gets the short rest and every other match gets the
     * 30-second rest. Example: index 3 raises it to 1 and index 7 to 2, and both get 30 s. Index
     * 11 raises it to 3 and gets 10 s. Index 15 raises it to 4 and gets 30 s again.
     */
    public int completedCount2 = 0;
    /**
     * Chooses what the interstitial's onAdClosed does. 0 is set by giving up and runs
     * saveProgress. 1 is set after the last exercise and runs finishWorkout. 2 is set by leaving
     * the pause screen and resumes the exercise screen, then requests another ad.
     */
    public int finishedFlag = 0;
    /**
     * Gate for partial credit. While false, addPartialCalories and saveElapsedProgress add nothing
     * for a skipped exercise. resumeExerciseScreen also skips resumeTimers while it is true.
     */
    public boolean isAdShown = false;
    /**
     * True while the pause screen is in YouTube mode (setupPauseView state 1, or after the
     * toggle). Leaving the pause screen in that mode goes through the interstitial when one is
     * loaded.
     */
    public boolean ended = false;
    /**
     * Set while the user has paused and the resume button is offered. While true, the next and
     * skip buttons only show a toast, and the stop dialog's continue and close leave timers
     * stopped. Pressing resume clears it.
     */
    public boolean completed = false;
    /**
     * Reset to false on each advance. finishExercise reads it to decide whether to reload
     * exerciseDurationMs and whether to add time to startMillis.
     */
    public boolean finished = false;
    /**
     * Guards giving up and the last-item finish in finishExercise so each runs once. onStart
     * clears it.
     */
    public boolean isFinishing = false;
    public int maxRounds = 3;
    public ArrayList<File> audioFiles = new ArrayList<>();
    public long elapsedBase = 0;
    /**
     * Main-thread handler that runs the rest-item stopwatch, timerTickerRunnable.
     */
    public Handler mainHandler = new Handler();
    public boolean busy2 = false;
    public ArrayList<String> imageNames = new ArrayList<>();
    public ArrayList<String> musicTitles = new ArrayList<>();
    public ArrayList<String> labelList = new ArrayList<>();
    public ArrayList<String> hintNames = new ArrayList<>();
    public ArrayList<String> idList = new ArrayList<>();
    public ArrayList<String> musicImages = new ArrayList<>();
    public ArrayList<String> musicDurations = new ArrayList<>();
    /**
     * Delay in seconds before a failed native or banner ad is retried: 30 gives a postDelayed of
     * 30,000 ms.
     */
    public int maxCount = 30;
    /**
     * Holds the single pending ad retry. Each failure removes any queued updateRunnable before
     * posting it again, so failures from the native and banner loads leave at most one retry
     * queued.
     */
    public final Handler uiHandler = new Handler();
    public final Runnable updateRunnable = new AdLoaderRunnable();
    /**
     * Set once the first Google Fit resolution has been started, so later failures that carry a
     * resolution do not start another.
     */
    public boolean adShown = false;

    // Tracks elapsed step time and keeps re-posting itself until two minutes have passed
    public Runnable timerTickerRunnable = new Runnable() {
        @Override
        public void run() {

            // Stopwatch step: elapsedMillis3 holds the uptime when the rest item began, and
            // baseTime is added to the time since then. Example: 75,400 ms since the start with
            // baseTime 0 gives totalSeconds 75, pendingIndex 1 whole minute, and stepElapsedMillis
            // 75,000.
            long currentTime = SystemClock.uptimeMillis();
            lastTickMillis = currentTime - elapsedMillis3;
            elapsedBase = baseTime + lastTickMillis;
            int totalSeconds = (int) (elapsedBase / 1000);
            completedCount3 = totalSeconds;
            pendingIndex = totalSeconds / 60;

            stepElapsedMillis = totalSeconds * 1000;

            Log.e("steptimes", completedCount3 + ":" + String.format("%02d", stepElapsedMillis) + ":" + String.format("%03d", elapsedBase));

            // The re-post has no delay, so the step runs again as soon as the main queue reaches
            // it. Rescheduling stops at 120 whole seconds, or when resetCounters or the next
            // button remove the callback.
            if (completedCount3 < 120) {
                mainHandler.postDelayed(this, 0);
            }

        }
    };
    /**
     * Milliseconds left on the one-second timer from startTickTimer or startExerciseTimer. On the
     * rest screen, resumeTimers restarts startExerciseTimer from this value.
     */
    public long stepRemainingMs;
    public Boolean cachedFlag;
    public ImageView headerImage;
    public int dayNumber;
    public VideoView clipVideoView;
    public ImageView sideImage;
    public VideoView exerciseVideo;
    public TextView progressLabel;
    public TextView currentExerciseText;
    public InterstitialAd interstitialAd;
    public RoundCornerProgressBar roundProgressBar;
    public ImageView confirmImage;
    public int exerciseDurationMs;
    public int restDurationMs;
    public int introDurationMs;
    public ImageView autoImage;
    public File musicFile;
    /**
     * Milliseconds left on the rest-screen countdown, kept by each 50 ms tick of
     * startTransitionTimer. The add-seconds button and resumeTimers build their new timers from
     * it.
     */
    public long countdownRemainingMs;
    /**
     * Milliseconds left on the preparation countdown, saved on each tick of startPrepCountdown and
     * used by resumeTimers.
     */
    public long restRemainingMs;
    /**
     * Milliseconds left on the intro countdown, saved on each tick of startExerciseCountdown. The
     * intro resume and skip-resume buttons restart from it.
     */
    public long introRemainingMs;
    public Dialog restDialog;
    public LinearLayout adContainer;
    public CountDownTimer countdownTimer;
    public CountDownTimer introTimer;
    /**
     * Phase flags. setupExercise, startExercise and startRestPeriod each leave exactly one of the
     * three true: isExercising for the timed exercise, isExercising2 for the preparation before
     * it, isCountdown for the rest screen. All three false with isIntro set means the intro
     * countdown.
     */
    public boolean isExercising;
    public ImageView resumeButton;
    public boolean isExercising2;
    public TextView restNameText;
    public boolean isCountdown;
    public RelativeLayout animationContainer;
    public long totalProgressMs;
    public RelativeLayout exitLayout;
    public VoiceCallbacks dialogHelper;
    public ImageView skipResumeButton;
    public DialogCallbacks adHelper;
    public TextView msCountText;
    /**
     * True while the current item is a rest item timed by the stopwatch rather than a countdown.
     * pauseTimers then leaves countDownTimer alone, resumeTimers starts none, and the dialogs and
     * onStop do not offer the resume button.
     */
    public boolean isAdShowing;
    public FitnessApplication app;
    public PrefsStore preferences;
    public ImageView playImage;
    public RelativeLayout introLayout;
    public int exerciseTotal;
    public long elapsedTotalMs;
    public TextView skipButton;
    public TextView countingText;
    public CircleSeekBar introSeekBar;
    public ImageView connectionChecker;
    public int tickCount;
    public CountDownTimer tickTimer;
    public CountDownTimer delayTimer;
    public DietDataHelper audioHelper;
    // 0 = save progress, 1 = finish workout, 2 = resume and reload the ad
    public int adCloseAction = 0;
    /**
     * True from initViews until the intro hands over. resumeTimers restarts the intro countdown
     * only while it is set, and then clears it.
     */
    public boolean isIntro = false;
    public Runnable hideRunnable;
    public ImageView playPauseButton;
    public int repeatCount;
    public int stepCount;
    public ImageView replayIcon;
    public int toatalWorkoutCount;
    public ImageView completeButton;
    public LinearLayout nativeAdLayout;
    public CountDownTimer exerciseCountdown;
    public ImageView actionButton;
    public ImageView infoIcon;
    public TextView stepLabel;
    public TextView noteText;
    public CardView addCard;
    public boolean isRestRunning;
    public ImageView closeIcon;
    public WorkoutDbHelper dbHelper;
    public TextView counterText2;
    public ImageView restIcon;
    public RelativeLayout clipLayout;
    /**
     * Set to the current exercise's full duration in milliseconds when back is pressed or the
     * activity stops mid-exercise. finishExercise subtracts it from the duration when finished is
     * set.
     */
    public long elapsedMillis2;
    public TextView nameText;
    public TextView descriptionText;
    public YouTubePlayer adView;
    public TextView timerText;
    /**
     * Used as an index into audioFiles. onCreate builds the player from that track, and the music
     * sheet shows its name and dims an arrow when it is the first or last index.
     */
    public int adRetryDelay;
    public long remainingMillis = 0L;
    /**
     * True while the intro countdown ticks, or after a setupControls button was pressed on the
     * rest screen. The music and voice sheets resume timers on close only while it is set.
     */
    public boolean isReady = false;
    /**
     * Set when the user pauses music in the sheet, gives up, or leaves the YouTube pause screen
     * through an ad. resumeExerciseScreen and onResume then keep the player paused.
     */
    public boolean busy = false;
    public ImageView musicButton;
    public long resumeMillis;
    public SongsAdapter songsAdapter;
    public TextView counterView;
    public TextView caloriesText;
    public WorkoutDbHelper dataStore;
    public ImageView playPauseImage;
    public ImageView backIcon;
    public ImageView imageTop;
    public WorkoutDbHelper adLoader;
    public long startTimeMillis;
    public FrameLayout adContainer3;
    public LinearLayout adContainer2;
    public long lastPauseTime;
    public ImageView overlayImage;
    public Boolean isMuted;
    /**
     * Index of the selected track, mirrored in the song-id preference. onResume reloads it, and
     * the sheet's arrows move it one step within 0 to audioFiles.size() - 1.
     */
    public int songId;
    public ImageView pauseButton;
    public ImageView countdownResumeButton;
    public long restStartMillis;
    public String dayTitle;
    public GoogleApiClient googleApiClient;
    public WorkoutDbHelper database;
    public ImageView previewImage;
    public TextView statusText;
    public TextView totalTimeText;
    public TextView kcalText;
    public ImageView restResumeIcon;
    public FrameLayout adFrame;
    public CardView musicCard;
    public FrameLayout bannerFrame;
    public float kcalValue;
    public VoiceCallbacks voiceCallbacks;
    public TextView pauseText;
    public TextView resumeText;
    public long sessionStartMillis;
    public YouTubePlayerView youtubePlayerView;
    public AdView adBanner;
    public CircleSeekBar seekbarSide;
    public int musicIndex;
    public int musicCount;

    public long startTime = 0;

    /**
     * Parallel lists that fetchMusicList rebuilds for tracks not yet on disk. Index i in each list
     * belongs to the same catalogue entry.
     */
    public ArrayList<String> imageurl=new ArrayList<>();
    public ArrayList<String> musicname=new ArrayList<>();
    public ArrayList<String> duration=new ArrayList<>();
    public ArrayList<String> music=new ArrayList<>();

    public ArrayList<String> id=new ArrayList<>();
    public ArrayList<String> image=new ArrayList<>();
    public ArrayList<String> createdat=new ArrayList<>();
    public boolean nextPressed = false;
    public long millisLeft;
    public Handler handler;
    public Runnable runnable;
    public VideoView cliplap;
    public VideoView tempvidoe_;
    public VideoView videitem;
    public boolean pause;
    public LinearLayout llAds;
    public String videoUrl;
    public long totalMillis;
    public RelativeLayout bannerLayout;
    public FrameLayout videolay;
    public RelativeLayout animlay;
    public String workoutIds;
    public ImageView btnPauseWorkout;
    public ImageView icvidanim;
    public ImageView spinnerImage;
    public TextView tvPauseTitle;
    public RelativeLayout pauseLayout;
    public TextView tvPauseDesc;
    public int currentPosition;
    public TextView tvvidanim;
    public long lastTime;
    public LinearLayout vidanimbtn;
    public YouTubePlayerView youtubePlayer;
    public TextView textTimer;
    public TextView textCounter;
    public int timerProgress;
    /**
     * Set in onCreate to the same list object as exercises. setupPauseView and LoadLevelTask read
     * from it.
     */
    public List<Daymodals> list = new ArrayList<>();
    public long startTimeStamp = 0L;
    public long endTimeStamp = 0L;
    public int restTime = 15;
    public int rewardCount = 0;
    public ArrayList<File> mySongs = new ArrayList<>();
    /**
     * When true, switching the pause screen back to the clip keeps music paused.
     */
    public boolean isCompleted = false;

    // Binds the content ad's headline, body, call to action, image and logo to the ad view
    @SuppressLint("WrongConstant")
    public static void bindContentAdView(NativeAd nativeAd, NativeContentAdView adView) {
        // Asset views are registered on the ad view first. setNativeAd at the end hands over the
        // ad once its headline, image, body, action and logo views are known.
        adView.setHeadlineView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_title_textview));
        adView.setImageView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.contentad_image));
        adView.setBodyView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_icon_imageview));
        ImageView blurImage = (ImageView) adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.adblurimg);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // With no images, the image view and its blurred copy keep whatever the layout gave them.
        // Otherwise the first image fills both, and the main view crops it to fit.
        List<NativeAd.Image> images = nativeAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            // The blurred copy is set inside a try, so a layout without that view only logs the
            // error and the logo and setNativeAd steps still run.
            try {
                blurImage.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NativeAd.Image logo = nativeAd.getIcon();
        // A missing icon hides the logo with INVISIBLE, which keeps its space in the layout.
        if (logo == null) {
            adView.getLogoView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(View.VISIBLE);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * Rounds half up to decimalPlaces through BigDecimal. The float is widened to double first, so
     * its exact binary value decides the result. Example: 0.25f is exact and rounds to 0.3 at one
     * place, and 3.14159f rounds to 3.14 at two. NaN or infinity make valueOf throw, and the
     * method then returns 0.
     */
    public static float roundFloat(float value, int decimalPlaces) {
        BigDecimal bigDecimal = null;
        try {
            bigDecimal = BigDecimal.valueOf(value);
            bigDecimal = bigDecimal.setScale(decimalPlaces, BigDecimal.ROUND_HALF_UP);
            return bigDecimal.floatValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Lists the assets under Images/ plus folderName and hands each file's bytes to Glide for the
     * same imageView. A later request replaces an earlier one on that view, so the view ends with
     * the last file listed. An empty folder loads nothing, and read errors are caught and logged.
     */
    public void loadImagesFromAssets(ImageView imageView, String folderName) {

        Log.e("imagename", folderName);
        AssetManager assetManager = getAssets();
        try {
            String[] assetFiles = assetManager.list("Images/" + folderName);
            for (String fileName : assetFiles) {
                InputStream inputStream = assetManager.open("Images/" + folderName + "/" + fileName);
                byte[] imageData = IOUtils.readInputStreamFully(inputStream);
                BitmapFactory.decodeStream(inputStream);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(this)
                        .load(imageData)
                        .apply(requestOptions)
                        .into(imageView);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves one session row through audioHelper. The date uses the dd-MMM-yyyy pattern with
     * English month names, and the time uses hh:mm a in the default locale. startMillis is
     * narrowed to int as the duration, and dayCalories and dayKey go with it. lastLevelCompleted
     * is 1 from finishWorkout and 0 from saveProgress.
     */
    public void recordSession(int lastLevelCompleted) {
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        Locale locale = new Locale("en");
        String date = new SimpleDateFormat("dd-MMM-yyyy", locale).format(currentTime);
        String time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
        this.audioHelper.saveSession(date, time, (int) startMillis, this.dayCalories, this.dayKey, lastLevelCompleted);
    }

    /**
     * Cancels the timers of the current phase, checked in a fixed order: the intro layout's
     * visibility first, then isExercising, isExercising2 and isCountdown. Nothing is computed
     * here, because each timer already stored its remaining time on its last tick for
     * resumeTimers. The countdown helpers are paused rather than cancelled.
     */
    public void pauseTimers() {
        if (this.introLayout.getVisibility() == 0) {
            this.tickTimer.cancel();
            this.introTimer.cancel();
            if (this.adHelper != null) {
                this.adHelper.pause();
            }
        } else if (this.isExercising) {
            // During a rest item the stopwatch runs instead of countDownTimer, so nothing is
            // cancelled and the stopwatch keeps counting.
            if (this.countDownTimer != null && !this.isAdShowing) {
                this.countDownTimer.cancel();
            }
        } else if (this.isExercising2) {
            if (this.restTimer != null) {
                this.restTimer.cancel();
            }
            if (this.dialogHelper != null) {
                this.dialogHelper.pause();
            }
        } else if (this.isCountdown && this.countdownTimer != null) {
            this.tickTimer.cancel();
            this.countdownTimer.cancel();
        }
    }

    /**
     * Formats minutes and seconds, each with at least two digits. Example: 125,000 ms is 2 minutes
     * and 125 − 120 = 5 seconds, giving "02:05". Minutes are not wrapped at an hour, so 3,900,000
     * ms gives "65:00".
     */
    public final String formatDuration(long millis) {
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))});
    }

    /**
     * Stops the rest-item stopwatch and zeroes its base and elapsed values, so the next stopwatch
     * run counts from zero.
     */
    public void resetCounters() {
        this.mainHandler.removeCallbacks(this.timerTickerRunnable);
        this.lastTickMillis = 0;
        this.elapsedTotalMs = 0;
        this.baseTime = 0;
        this.elapsedBase = 0;
        this.tickCount = 0;
    }

    /**
     * Creates a new interstitial with its listener only when there is none or the current one is
     * not loaded. It requests no ad; showInterstitialAd does that, which is why onCreate calls
     * this method first.
     */
    public void loadInterstitialAd(final Context context) {
        InterstitialAd countdownController = this.interstitialAd;
        if (countdownController == null || !countdownController.isLoaded()) {
            this.interstitialAd = new InterstitialAd(context);
            this.interstitialAd.setAdUnitId(AppUtils.interstitialUnitId);
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    // The action after the ad closes depends on who showed it, which the caller
                    // records in finishedFlag just before show().
                    int action = Activity_DiscoverExercisestart.this.finishedFlag;
                    if (action == 0) {
                        saveProgress();
                    } else if (action == 1) {
                        finishWorkout();
                    } else if (action == 2) {
                        // Back from the pause screen: the exercise screen is restored first, then
                        // a new interstitial is requested if the closed one is not reported
                        // loaded.
                        resumeExerciseScreen();
                        showInterstitialAd();
                    }
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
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

    /**
     * Starts new timers from the remaining times saved on their last ticks, using the same phase
     * order as pauseTimers except that the intro is chosen by isIntro. CountDownTimer.start would
     * restart from the full length, so each resume builds a new timer. Calling this while the old
     * timers still run leaves two timers updating the same views.
     */
    public void resumeTimers() {
        if (this.isIntro) {
            this.introLayout.setVisibility(View.VISIBLE);
            // Only the intro's visual countdown restarts; the one-second tickTimer from initTimer
            // does not. introRemainingMs is normally below 10,000 here, so the spoken intro is not
            // repeated.
            startExerciseCountdown(this.introRemainingMs);
            this.isIntro = false;
        } else if (this.isExercising2) {
            startPrepCountdown(this.restRemainingMs);
        } else if (this.isExercising) {
            if (!this.isAdShowing) {
                startIntroTimer(this.exerciseRemainingMs);
            }
        } else if (this.isCountdown) {
            // startExerciseTimer must come first. Both calls assign countDownTimer2, and the rest
            // screen's skip and finish code cancel countDownTimer2 expecting it to be the
            // transition timer.
            startExerciseTimer(this.stepRemainingMs);
            startTransitionTimer(this.countdownRemainingMs);
        }
    }

    /**
     * Binds the intro screen for the exercise at currentIndex, starts its looping clip, and starts
     * the intro countdown through initTimer. Skipping and the natural finish both lead to
     * initViews2, which builds the exercise screen.
     */
    public void initViews() {
        this.isIntro = true;
        this.titleText = findViewById(R.id.txtname);
        this.skipButton = findViewById(R.id.skipbtn);
        this.countingText = findViewById(R.id.counting);
        this.msCountText = findViewById(R.id.mscounttext);
        this.counterText2 = this.msCountText;
        this.skipResumeButton = findViewById(R.id.btnskipresume);
        this.introSeekBar = findViewById(R.id.timer);
        ImageView backButton = findViewById(R.id.imgback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_DiscoverExercisestart.this.onBackPressed();
            }
        });
        // Throws when currentIndex is not a valid position in exercises, including when the list
        // is empty.
        this.titleText.setText(this.exercises.get(this.currentIndex).getTitle().toUpperCase());
        this.exerciseVideo = findViewById(R.id.mvideos);
        if (this.exerciseVideo.isPlaying()) {
            this.exerciseVideo.pause();
            this.exerciseVideo.requestFocus();
        }
        this.exerciseVideo.animate().alpha(1.0f);
        // The clip is resolved by resource name under raw in the app package, so getVideo() must
        // return a raw resource name without an extension.
        Uri uri = Uri.parse("android.resource://evtevia.legpainexercise.fastlegpainrelief.exercise/raw/" + this.exercises.get(this.currentIndex).getVideo());
        this.exerciseVideo.setVideoURI(uri);
        this.exerciseVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                exerciseVideo.start();
            }
        });
        // Restarts only the intro's visual countdown from introRemainingMs; the tickTimer is not
        // restarted.
        this.skipResumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exerciseLayout.setVisibility(View.VISIBLE);
                Activity_DiscoverExercisestart activity = Activity_DiscoverExercisestart.this;
                activity.startExerciseCountdown(activity.introRemainingMs);
                isReady = false;
            }
        });
        initTimer();

        // Skipping cancels both intro timers and pauses the intro helper before switching layouts,
        // so the intro countdown cannot also reach its own call to initViews2.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isReady = false;
                if (exerciseVideo.isPlaying()) {
                    exerciseVideo.pause();
                    exerciseVideo.requestFocus();
                }
                CountDownTimer timer = Activity_DiscoverExercisestart.this.tickTimer;
                if (timer != null) {
                    timer.cancel();
                }
                if (exerciseCountdown != null) {
                    exerciseCountdown.cancel();
                }
                if (Activity_DiscoverExercisestart.this.adHelper != null) {
                    Activity_DiscoverExercisestart.this.adHelper.pause();
                }
                exerciseLayout.setVisibility(View.GONE);
                counterLayout.setVisibility(View.VISIBLE);
                musicEnabled = true;
                initViews2();
            }
        });
    }

    /**
     * Sets a one-shot wake-up alarm 1,800,000 ms (30 minutes) from now that broadcasts
     * COMEBACKALARM with ID 1 to BroadcastManagerFive. Every call uses request code 1 and the same
     * action, category and component, so it yields an equal PendingIntent and replaces the earlier
     * alarm rather than adding one.
     */
    public void scheduleComebackAlarm(Context context) {
        GregorianCalendar calendar = new GregorianCalendar();
        long triggerTime = calendar.getTimeInMillis() + 1800000;
        Intent intent = new Intent(context, BroadcastManagerFive.class);
        intent.setAction("COMEBACKALARM");
        intent.addCategory("android.intent.category.DEFAULT");
        int requestCode = 1;
        intent.putExtra("ID", 1);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent;
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= 23) {
            // FLAG_IMMUTABLE is accepted from API 23 on and required for PendingIntents
            // on newer releases. This variant also fires while the
            // device is idle.
            sender = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_IMMUTABLE);
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, sender);
        } else if (Build.VERSION.SDK_INT >= 19) {
            sender = PendingIntent.getBroadcast(context, requestCode, intent, 0);
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, sender);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
        }
    }

    /**
     * Requests an ad rather than showing one. loadAd is called only when an interstitial exists
     * and is not yet loaded; a null one, or one already loaded, is left as it is. Showing happens
     * elsewhere through interstitialAd.show().
     */
    public void showInterstitialAd() {
        InterstitialAd countdownController = this.interstitialAd;
        if (countdownController != null && !countdownController.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Gives only the seconds within the current minute, as two digits. Example: 9,950 ms truncates
     * to 9 and gives "09", while 65,000 ms gives "05". Labels using it therefore read correctly
     * only below one minute.
     */
    public final String formatSeconds(long millis) {
        return String.format("%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))});
    }

    /**
     * Adds the full exercise duration to totalProgressMs and stores it under the all-progress key.
     * It then syncs coins, startMillis, the exercise count and the rounded total kcal through
     * AppUtils. The coin count is read and written back unchanged.
     */
    public void saveWorkoutProgress() {
        long duration = this.exerciseDurationMs;
        // The compound assignment updates the field and the local in one step. Example: 3,600,000
        // stored plus a 30,000 ms exercise gives 3,630,000.
        long totalProgress = this.totalProgressMs += duration;
        this.preferences.putLong(AppUtils.allProgressKey, totalProgress);
        Log.e("totalprog " + this.currentIndex, String.valueOf(duration));
        int coins = this.preferences.getInt(AppUtils.appCoinsKey);
        this.preferences.putInt(AppUtils.appCoinsKey, coins);
        long workoutProgress = this.preferences.getLong(AppUtils.allProgressKey, 0L);
        TimeUnit.MILLISECONDS.toMinutes(workoutProgress);
        String exercisesDone = String.valueOf(this.preferences.getInt(AppUtils.allExercisesKey));
        String totalKcal = String.valueOf(roundFloat(this.preferences.getFloat(AppUtils.totalKcalKey), 1));
        AppUtils.syncExerciseProgress(this, String.valueOf(coins), String.valueOf(this.startMillis), exercisesDone, totalKcal);
    }

    /**
     * Progress for a skipped exercise: only the time actually spent counts, and only when
     * isAdShown is set. Example: a 30,000 ms exercise skipped with exerciseRemainingMs at 12,000
     * adds 18,000. With isAdShown false it adds 0.
     */
    public void saveElapsedProgress() {
        long duration = this.exerciseDurationMs;
        long extra;
        if (isAdShown) {
            extra = duration - exerciseRemainingMs;
        } else {
            extra = 0L;
        }
        Log.e("totalprog " + currentIndex, String.valueOf(extra));
        long totalProgress = this.totalProgressMs += extra;
        this.preferences.putLong(AppUtils.allProgressKey, totalProgress);
        int coins = this.preferences.getInt(AppUtils.appCoinsKey);
        this.preferences.putInt(AppUtils.appCoinsKey, coins);
        long workoutProgress = this.preferences.getLong(AppUtils.allProgressKey, 0L);
        TimeUnit.MILLISECONDS.toMinutes(workoutProgress);
        String totalKcal = String.valueOf(roundFloat(this.preferences.getFloat(AppUtils.totalKcalKey), 1));
        String exercisesDone = String.valueOf(this.preferences.getInt(AppUtils.allExercisesKey));
        AppUtils.syncExerciseProgress(this, String.valueOf(coins), String.valueOf(this.startMillis), exercisesDone, totalKcal);
    }

    /**
     * Enters the preparation phase for the item at currentIndex, which the rest screen has already
     * advanced. It sets isExercising2, shows the title, the looping clip and the 1-based position,
     * then starts a restSeconds countdown. Everything is inside a try, so a bad index or a missing
     * view is logged with the phase flags already changed.
     */
    public void startExercise() {
        try {
            // On the last item the next button is hidden.
            if (currentIndex == exercises.size() - 1) {
                ImageView checker = connectionChecker;
                if (checker != null) {
                    checker.setVisibility(View.GONE);
                }
            }
            isExercising = false;
            isCountdown = false;
            isExercising2 = true;
            String exerciseText = exercises.get(currentIndex).getTitle().toUpperCase();
            exerciseNameText.setText(exerciseText);
            int nextExerciseIndex = currentIndex + 1;
            clipVideoView.animate().alpha(1.0f);
            try {
                clipVideoView.setVisibility(View.VISIBLE);
                Uri uri = Uri.parse("android.resource://evtevia.legpainexercise.fastlegpainrelief.exercise/raw/" + exercises.get(currentIndex).getVideo());
                clipVideoView.setVideoURI(uri);
                clipVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.setLooping(true);
                        clipVideoView.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentExerciseText.setText(String.valueOf(nextExerciseIndex));
            circleProgressBar.setColors(getResources().getColor(R.color.scolor2), getResources().getColor(R.color.scolor2));
            // restSeconds 15 gives 15,000 ms. The bar maximum is counted in 50 ms steps (300) to
            // match the tick interval, and the first tick replaces the current value set below.
            restDurationMs = (int) ((float) restSeconds * 1000.0f);
            circleProgressBar.setMaxProcess(restDurationMs / 50);
            circleProgressBar.setCurProcess(restDurationMs / 1000);
            startPrepCountdown((long) restDurationMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Credits a whole exercise: the rate from getCalorieRate() times the whole seconds of
     * exerciseDurationMs. Example: rate "0.2" and 30,000 ms give 30 × 0.2 = 6.0 kcal, added to
     * both calories and dayCalories. A rate that is not a number throws NumberFormatException to
     * the caller.
     */
    public void addCalories() {
        this.calorieRate = this.exercises.get(this.currentIndex).getCalorieRate();
        float burned = Float.parseFloat(this.calorieRate) * ((float) (((long) this.exerciseDurationMs) / 1000));
        this.calories += burned;
        this.dayCalories += burned;
        Log.e("totalcal", String.valueOf(burned));
    }

    /**
     * Sets the bar maximum to the duration in 50 ms steps, then animates the bar from 0 to full
     * over one second. Example: 30,000 ms gives a maximum of 600, which startIntroTimer later
     * counts down as remaining / 50.
     */
    public final void animateProgressBar() {
        this.circleProgressBar.setMaxProcess(exerciseDurationMs / 50);
        this.circleProgressBar.setCurProcess(exerciseDurationMs / 1000);
        ValueAnimator lineAnimator = ValueAnimator.ofInt(new int[]{0, this.circleProgressBar.getMaxProcess()});
        lineAnimator.setDuration(1000);
        lineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = ((Integer) animation.getAnimatedValue()).intValue();
                circleProgressBar.setCurProcess(value);
            }
        });
        lineAnimator.start();
    }

    /**
     * Partial credit for a skipped exercise, gated on isAdShown. Example: 30,000 ms with 12,500
     * left gives 17,500 ms, which truncates to 17 whole seconds; at rate 0.2 that adds about 3.4
     * kcal.
     */
    public void addPartialCalories() {
        this.calorieRate = this.exercises.get(this.currentIndex).getCalorieRate();
        long duration = (long) this.exerciseDurationMs;
        long elapsed;
        if (isAdShown) {
            elapsed = duration - this.exerciseRemainingMs;
        } else {
            elapsed = 0L;
        }
        float burned2 = ((float) (elapsed / 1000)) * Float.parseFloat(this.calorieRate);
        Log.e("totalcal " + currentIndex, String.valueOf(elapsed));
        this.calories += burned2;
        this.dayCalories += burned2;
    }

    /**
     * Reads the duration, expected as "00:" followed by seconds. Example: "00:45" becomes "45",
     * 45,000 ms and the label "45". A value such as "01:30" still fails to parse after "00:" is
     * removed. The exception is then logged, and exerciseDurationMs keeps its previous value.
     */
    public final void setupExerciseTimer() {
        try {
            String durationValue = exercises.get(currentIndex).getDuration().replace("00:", "");
            float seconds = Float.parseFloat(durationValue);
            durationText.setText(durationValue);
            exerciseDurationMs = (int) (seconds * 1000.0f);
            circleProgressBar.setColors(getResources().getColor(R.color.ecolor1), getResources().getColor(R.color.scolor2));
            animateProgressBar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the rest screen for the item at currentIndex, which showRestScreen or finishExercise
     * has already advanced, so it names the coming exercise. isUnit 1 gives a firstRestSeconds
     * rest (10,000 ms) and fills the round label; any other value gives 30,000 ms. Two timers
     * start: an 11-second cue timer and the visible rest countdown, whose finish calls
     * startNextExercise.
     */
    public void startRestPeriod(int isUnit) {
        try {
            if (currentIndex == exercises.size() - 1) {
                ImageView checker = connectionChecker;
                if (checker != null) {
                    checker.setVisibility(View.GONE);
                }
            }
            isExercising = false;
            isExercising2 = false;
            isCountdown = true;
            String currentExerciseName = exercises.get(currentIndex).getTitle().toUpperCase();
            restNameText.setText(currentExerciseName);
            exerciseNameText.setText(currentExerciseName);
            int nextExerciseIndex = currentIndex + 1;
            Uri uri = Uri.parse("android.resource://evtevia.legpainexercise.fastlegpainrelief.exercise/raw/" + exercises.get(currentIndex).getVideo());
            clipVideoView.animate().alpha(1.0f);
            try {
                clipVideoView.setVisibility(View.VISIBLE);
                clipVideoView.setVideoURI(uri);
                clipVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.setLooping(true);
                        clipVideoView.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentExerciseText.setText(String.valueOf(nextExerciseIndex));
            if (isUnit == 1) {
                int totalExercises = exercises.size();
                progressCountText.setText(nextExerciseIndex + " of " + totalExercises);
            }
            int totalExercises2 = exercises.size();
            // nextExerciseIndex is 1-based here. Example: after the first item ends, currentIndex
            // is 1 and the label reads "NEXT 2/" followed by the total.
            exerciseCountText.setText("NEXT " + nextExerciseIndex + "/" + totalExercises2);
            loadImagesFromAssets(replayIcon, exercises.get(currentIndex).getImage());
            restSeekBar.setColors(getResources().getColor(R.color.tbtncolor), getResources().getColor(R.color.tbtncolor));
            if (isUnit == 1) {
                restDurationMs = (int) ((float) firstRestSeconds * 1000.0f);
                restSeekBar.setMaxProcess(restDurationMs / 50);
                restSeekBar.setCurProcess(restDurationMs / 1000);
                // The cue timer starts first and the transition timer second. Both write
                // countDownTimer2, and the skip listener below and the transition's onFinish
                // cancel countDownTimer2 expecting the rest countdown.
                startExerciseTimer(11000L);
                startTransitionTimer((long) restDurationMs);
            } else {
                restDurationMs = 30000;
                // 30,000 / 50 gives 600 bar steps. The current value reads 30 until the first tick
                // sets it to 600.
                restSeekBar.setMaxProcess(30000 / 50);
                restSeekBar.setCurProcess(restDurationMs / 1000);
                startExerciseTimer(11000L);
                startTransitionTimer((long) restDurationMs);
            }
            // The skip label ends the rest at once, using the same steps as the rest timer's
            // finish. While completed is set it only shows a toast.
            overlayText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!completed) {
                        controlsLayout.setVisibility(View.GONE);
                        counterLayout.setVisibility(View.VISIBLE);
                        countDownTimer2.cancel();
                        Activity_DiscoverExercisestart.this.startNextExercise();
                    } else {
                        Toast.makeText(Activity_DiscoverExercisestart.this, "Press the resume to go next Exercise", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The bottom bar pauses the timers, releases any YouTube player left from an earlier
            // pause screen, and opens the pause screen in clip mode (state 2).
            exitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_DiscoverExercisestart.this.pauseTimers();
                    controlsLayout.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    Activity_DiscoverExercisestart.this.animationContainer.setVisibility(View.GONE);
                    if (adView != null) {
                        adView.release();
                        adView = null;
                    }
                    Activity_DiscoverExercisestart.this.setupPauseView(2);
                }
            });
            // completed is cleared before resumeTimers, so skip and next work again once the
            // timers are running.
            this.resumeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    completed = false;
                    resumeButton.setVisibility(View.INVISIBLE);
                    Activity_DiscoverExercisestart.this.resumeTimers();
                    resumeButton.setClickable(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts the intro. It clears the three phase flags so pauseTimers takes the intro branch,
     * sets a 10,000 ms duration with 200 bar steps, and starts an 11-second one-second tick timer
     * beside the 10-second countdown.
     */
    public void initTimer() {
        this.isExercising = false;
        this.isExercising2 = false;
        this.isCountdown = false;
        this.introDurationMs = 10000;
        this.introSeekBar.setMaxProcess(10000 / 50);
        this.introSeekBar.setCurProcess(this.introDurationMs / 1000);
        startTickTimer(11000L);
        startExerciseCountdown((long) this.introDurationMs);
    }

    /**
     * Requests a banner into a new AdView and adds the view to frameLayout only after it loads.
     * The wrapper relativeLayout is shown on load. On failure it is hidden and a retry is queued
     * maxCount seconds later.
     */
    public void loadBannerAd(final Context context, FrameLayout frameLayout, final RelativeLayout relativeLayout) {
        try {
            final AdView bannerAdView = new AdView(context);
            bannerAdView.setAdSize(AdSize.BANNER);
            bannerAdView.setAdUnitId(AppUtils.emptyText1);

            bannerAdView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    relativeLayout.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);

                    uiHandler.removeCallbacks(updateRunnable);
                    uiHandler.postDelayed(updateRunnable, (long) (maxCount * 1000));
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    relativeLayout.setVisibility(View.GONE);
                    FrameLayout frameLayout2 = frameLayout;
                    if (frameLayout2 != null) {
                        frameLayout2.removeAllViews();
                    }
                    frameLayout.addView(bannerAdView);
                    relativeLayout.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    AppUtils.bannerAdFlag = false;

                }

            });
            bannerAdView.loadAd(new AdRequest.Builder().build());

            // The container is cleared as soon as the request starts, so an older banner
            // disappears while the new one loads; onAdLoaded clears it again before adding.
            if (frameLayout != null) {
                frameLayout.removeAllViews();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Load a native ad.
     *
     * @param context      activity used to inflate the ad view
     * @param linearLayout ad container
     */
    public void loadNativeAd(final Context context, final LinearLayout linearLayout) {
        // Builds a native AdLoader. On success the ad_content layout is inflated through the
        // context cast to Activity, so callers must pass an Activity. The ad is bound with
        // bindContentAdView and replaces the container's contents.
        AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.emptyText3);

        builder.forNativeAd(
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // Show the ad.
                        if (addCard != null) {
                            addCard.setVisibility(View.VISIBLE);

                        }
                        NativeContentAdView adView = (NativeContentAdView) ((Activity) context)
                                .getLayoutInflater().inflate(R.layout.ad_content, null);

                        bindContentAdView(ad, adView);
                        linearLayout.removeAllViews();
                        linearLayout.addView(adView);

                    }

                });
        NativeAdOptions.Builder configBuilder = new NativeAdOptions.Builder();

        VideoOptions.Builder adOptionsBuilder =
                new VideoOptions.Builder();
        // Image assets are fetched as drawables rather than URLs; bindContentAdView depends on
        // this when it calls getDrawable().
        configBuilder.setReturnUrlsForImageAssets(false);
        configBuilder.setVideoOptions(adOptionsBuilder.build());
        builder.withNativeAdOptions(configBuilder.build());

        // A failed native request hides adContainer2 and addCard, whichever container was passed,
        // and schedules the shared retry.
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                uiHandler.removeCallbacks(updateRunnable);
                uiHandler.postDelayed(updateRunnable, (long) (maxCount * 1000));
                adContainer2.setVisibility(View.GONE);

                if (addCard != null) {
                    addCard.setVisibility(View.GONE);


                }
                // Handle the failure by logging, altering the UI, and so on.
                Log.e("error", "Failed to load native ad:: " + errorCode);
            }

        };

        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();

        // Load the Native ad.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Runs the timed exercise. Every 50 ms it stores the remaining time, shows its seconds and
     * moves the bar, whose maximum animateProgressBar set in 50 ms steps. When time runs out it
     * chooses the rest type with the same rule as the complete button and calls showRestScreen,
     * which credits the exercise and advances currentIndex.
     */
    public final void startIntroTimer(long j) {
        this.countDownTimer = new CountDownTimer(j, 50) {
            @Override
            public void onTick(long j) {
                isTimerRunning = true;
                exerciseRemainingMs = j;
                durationText.setText(formatSeconds(j));
                circleProgressBar.setCurProcess((int) (j / 50));
            }

            @Override
            public void onFinish() {
                VideoView videoViewMain = clipVideoView;
                videoViewMain.animate().alpha(0.0f);
                isTimerRunning = false;
                // Example with countdownSeconds 4 and maxRounds 3: index 2 gives 2 ≠ 3 and the
                // short rest. Index 3 gives 3, so completedCount2 rises and decides between
                // showRestScreen(1) and showRestScreen(2).
                if (Activity_DiscoverExercisestart.this.currentIndex % countdownSeconds != maxRounds) {
                    Activity_DiscoverExercisestart.this.showRestScreen(1);
                    return;
                }
                Activity_DiscoverExercisestart activity = Activity_DiscoverExercisestart.this;
                int i = activity.completedCount2 + 1;
                activity.completedCount2 = i;
                if (i == 3) {
                    Activity_DiscoverExercisestart.this.showRestScreen(1);
                } else {
                    Activity_DiscoverExercisestart.this.showRestScreen(2);
                }
            }
        }.start();
    }

    /**
     * Preparation countdown before an exercise, ticking every 50 ms into restRemainingMs; when it
     * ends it hides the large number and calls setupExercise. It also starts a VoiceCallbacks
     * helper on counterText with the whole seconds (15,000 ms gives 15), with this activity as
     * listener.
     */
    public final void startPrepCountdown(long j) {
        this.exerciseTimer = new CountDownTimer(j, 50) {
            @Override
            public void onTick(long j) {
                restRemainingMs = j;
                durationText.setText(formatSeconds(j));
                circleProgressBar.setCurProcess((int) (j / 50));
            }

            @Override
            public void onFinish() {
                counterText.setVisibility(View.GONE);
                exerciseTimer.cancel();
                setupExercise();
            }
        }.start();
        // pauseTimers cancels the preparation countdown through restTimer, so the alias must be
        // refreshed each time a new timer is built.
        this.restTimer = this.exerciseTimer;
        int i = (int) (j / 1000);
        this.counterText.setTextSize(60.0f);
        this.counterText.setTextColor(getResources().getColor(R.color.grey));
        VoiceCallbacks countdownHelper = new VoiceCallbacks(this.counterText, i, this.preferences, this.app);
        this.dialogHelper = countdownHelper;
        countdownHelper.setListener(this);
        VoiceCallbacks.label.setTextColor(getResources().getColor(R.color.grey));
        // The set scales from full size to zero and fades from opaque to clear at the same time,
        // and is handed to the helper.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        this.dialogHelper.setAnimationSet(animationSet);
        this.dialogHelper.setSeconds(i);
        this.dialogHelper.start();
    }

    /**
     * These activity-level callbacks only log. The client built in connectGoogleFit registers its
     * own anonymous callbacks.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("HistoryAPI", "onConnectionFailed");
    }

    /**
     * Visible rest countdown. Its 50 ms ticks keep countdownRemainingMs current for pause, resume
     * and the add-seconds button. When it ends it swaps the rest controls for the exercise layout
     * and moves on to the next item's preparation.
     */
    public final void startTransitionTimer(long j) {
        this.countDownTimer2 = new CountDownTimer(j, 50) {
            @Override
            public void onTick(long j) {
                countdownRemainingMs = j;
                restProgressText.setText(formatSeconds(j));
                restSeekBar.setCurProcess((int) (j / 50));
            }

            @Override
            public void onFinish() {
                controlsLayout.setVisibility(View.GONE);
                counterLayout.setVisibility(View.VISIBLE);
                countDownTimer2.cancel();
                Activity_DiscoverExercisestart.this.startNextExercise();
            }
        }.start();
        // pauseTimers cancels the timer held in countdownTimer, so this alias is pointed at the
        // newest rest countdown.
        this.countdownTimer = this.countDownTimer2;
    }

    /**
     * Intro countdown of j milliseconds. It starts a DialogCallbacks helper on counterText2 with
     * the whole seconds, may speak the ready prompts, and ticks every 50 ms into introRemainingMs
     * and the intro bar. When it ends it tears the intro down and calls initViews2.
     */
    public final void startExerciseCountdown(long j) {
        int i = (int) (j / 1000);
        this.counterText2.setVisibility(View.VISIBLE);
        DialogCallbacks countdownHelper = new DialogCallbacks(this.counterText2, i, this.preferences, this.app);
        this.adHelper = countdownHelper;
        countdownHelper.setListener(this);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        this.adHelper.setAnimationSet(animationSet);
        this.adHelper.setSeconds(i);
        this.adHelper.start();
        String replace = this.exercises.get(this.currentIndex).getTitle().replace("_", " ");
        String lowerCase = replace.toLowerCase();
        // The prompts play only when j is exactly 10,000, as on a fresh intro from initTimer;
        // resuming from a saved remainder stays silent. Guide voice must be on and mute off.
        if (j == 10000 && this.preferences.getBoolean(AppUtils.isGuideKey) && !this.preferences.getBoolean(AppUtils.isMuteKey)) {
            this.app.speak(getString(R.string.ready_to_go));
            this.app.speak(getString(R.string.startspeech) + lowerCase);
        }
        this.exerciseCountdown = new CountDownTimer(j, 50) {
            @Override
            public void onTick(long j) {
                isReady = true;
                introRemainingMs = j;
                countingText.setText(formatSeconds(j));
                introSeekBar.setCurProcess((int) (j / 50));
            }

            @Override
            public void onFinish() {
                if (adHelper != null) {
                    adHelper.dismiss();
                }
                isReady = false;
                if (exerciseVideo.isPlaying()) {
                    exerciseVideo.pause();
                    exerciseVideo.requestFocus();
                }
                // During the intro, tickTimer and countDownTimer2 both hold the one-second timer
                // from startTickTimer, so both lines stop that same timer.
                Activity_DiscoverExercisestart.this.tickTimer.cancel();
                countDownTimer2.cancel();
                Activity_DiscoverExercisestart.this.cachedFlag = false;
                introSeekBar.setCurProcess(0);
                exerciseLayout.setVisibility(View.GONE);
                counterLayout.setVisibility(View.VISIBLE);
                initViews2();
            }
        }.start();
        this.introTimer = this.exerciseCountdown;
    }

    /**
     * Enters the exercise phase for currentIndex. It reads the duration and fills the bar, then
     * either starts the stopwatch for a rest item (isRest) or posts hideRunnable 1,200 ms later to
     * start the countdown.
     */
    public final void setupExercise() {
        this.isCountdown = false;
        this.isExercising = true;
        this.isExercising2 = false;
        setupExerciseTimer();
        this.timerHandler = new Handler();
        // hideRunnable starts the countdown. When tips are on and mute is off, it also translates
        // the exercise text into the chosen language and speaks the result; a failed translation
        // only logs, and nothing is spoken.
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Activity_DiscoverExercisestart activity = Activity_DiscoverExercisestart.this;
                    activity.startIntroTimer(activity.exerciseDurationMs);
                    if (preferences.getBoolean(AppUtils.isTipsKey) && !preferences.getBoolean(AppUtils.isMuteKey)) {
                        String lang = preferences.getString(AppUtils.languageKey);
                        Translator translator = new Translator("auto", lang, Activity_DiscoverExercisestart.this.exercises.get(Activity_DiscoverExercisestart.this.currentIndex).getText());
                        translator.execute(new Translator.Callback() {
                            @Override
                            public void onSuccess(String result) {
                                Log.d("TAG", "onSuccess: " + result);
                                app.speak(result);
                            }

                            @Override
                            public void onFailure(String error) {
                                Log.d("TAG", "onFailure: " + error);

                            }


                        });


                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        };
        if (this.exercises.get(this.currentIndex).isRest()) {
            this.isAdShowing = true;
            this.circleProgressBar.setVisibility(View.GONE);
            this.restIcon.setVisibility(View.VISIBLE);
            // Rest items get no countdown: isAdShowing marks them, the complete button replaces
            // the bar, and the stopwatch counts up from this uptime.
            this.elapsedMillis3 = SystemClock.uptimeMillis();
            this.mainHandler.postDelayed(this.timerTickerRunnable, 0);
        } else {
            this.isAdShowing = false;
            this.circleProgressBar.setVisibility(View.VISIBLE);
            // The 1,200 ms delay outlasts the 1,000 ms fill animation, so the countdown's bar
            // updates begin after the fill has finished.
            this.timerHandler.postDelayed(this.hideRunnable, 1200);
            this.restIcon.setVisibility(View.GONE);
        }
        // The clip is reloaded from getRawResource() only when currentIndex is 0, or when
        // exerciseCount (the starting index set in onCreate) is not 0.
        if (this.currentIndex == 0 || this.exerciseCount != 0) {
            this.clipVideoView.animate().alpha(1.0f);
            this.clipVideoView.setVideoURI(Uri.parse("android.resource://evtevia.legpainexercise.fastlegpainrelief.exercise/raw/" + this.exercises.get(this.currentIndex).getRawResource()));
            this.clipVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.setLooping(true);
                    clipVideoView.start();
                }
            });
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.e("HistoryAPI", "onConnectionSuspended");
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.e("HistoryAPI", "onConnected");
        insertStepCount();
    }

    /**
     * Switches playback to audioFiles[i]. The old player is reset and released, and a new one is
     * created and started. MediaPlayer.create returns a player that is already prepared, so the
     * prepared listener does not fire for it; the bar maximum and end time are therefore set
     * directly below. The progress animation starts on the given bar in every case.
     */
    public void playAudioTrack(File file, int i, ImageView imageView, TextView textView, final RoundCornerProgressBar roundCornerProgressBar, final TextView textView2, final TextView textView3) {
        try {
            final File file2 = this.audioFiles.get(i);
            Log.e("filefilefile", String.valueOf(file2));
            textView.setText(file2.getName());
            // The old player is released before the field is replaced. If create then fails it
            // returns null, the next call throws, and the catch absorbs it with mediaPlayer left
            // null.
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = MediaPlayer.create(this, Uri.fromFile(this.audioFiles.get(i)));
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    roundCornerProgressBar.setProgress(0);
                    roundCornerProgressBar.setMax(mediaPlayer.getDuration());
                    textView3.setText(formatDuration(mediaPlayer.getDuration()));
                }
            });
            roundCornerProgressBar.setProgress(0);
            roundCornerProgressBar.setMax(this.mediaPlayer.getDuration());
            textView3.setText(formatDuration(this.mediaPlayer.getDuration()));
            this.mediaPlayer.start();
            // The icon follows the player's real state after start(), so a player that did not
            // start shows the play icon.
            if (!this.mediaPlayer.isPlaying()) {
                this.playPauseButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                this.playPauseButton.setColorFilter(getResources().getColor(R.color.white));
            } else {
                this.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24);
            }
        } catch (Exception ignored) {
        }
        startProgressAnimation(roundCornerProgressBar, textView2);
    }

    /**
     * Leaves the pause screen. It shows the layout for the current phase, releases the YouTube
     * player, restarts music unless busy or muted, hides the pause content and shows the banner
     * wrapper. It then resumes the timers unless isAdShown is set.
     */
    public void resumeExerciseScreen() {
        if (this.isExercising) {
            this.clipLayout.setVisibility(View.VISIBLE);
            VideoView videoView = this.clipVideoView;
            if (videoView != null) {
                videoView.setVisibility(View.VISIBLE);
            }
        } else if (this.isCountdown) {
            this.clipLayout.setVisibility(View.GONE);
            VideoView videoView2 = this.clipVideoView;
            if (videoView2 != null) {
                videoView2.setVisibility(View.VISIBLE);
            }
            ImageView imageView = this.actionButton;
            if (imageView != null) {
                imageView.setClickable(true);
                this.isAdShown = true;
                this.actionButton.setVisibility(View.VISIBLE);
            }
            this.controlsLayout.setVisibility(View.VISIBLE);
        } else if (this.isExercising2) {
            this.clipLayout.setVisibility(View.VISIBLE);
            VideoView videoView3 = this.clipVideoView;
            if (videoView3 != null) {
                videoView3.setVisibility(View.VISIBLE);
            }
        } else {
            this.exerciseLayout.setVisibility(View.VISIBLE);
            VideoView videoView5 = this.exerciseVideo;
            if (videoView5 != null) {
                videoView5.setVisibility(View.VISIBLE);
            }
        }
        // The YouTube player is released and the field cleared, so the next pause screen
        // initializes a fresh one.
        YouTubePlayer bannerAdView = this.adView;
        if (bannerAdView != null) {
            bannerAdView.release();
            this.adView = null;
        }
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                // busy means the user paused music, gave up, or left through an ad, so the player
                // stays paused.
                if (!this.busy) {
                    if (!this.preferences.getBoolean(AppUtils.isMuteKey)) {
                        this.mediaPlayer.start();
                    }
                } else {
                    mediaPlayer2.pause();
                }
            }
        } catch (Exception ignored) {
        }
        VideoView videoView4 = this.demoVideoView;
        if (videoView4 != null && videoView4.isPlaying()) {
            this.demoVideoView.pause();
            this.demoVideoView.setVisibility(View.GONE);
            this.demoVideoView.animate().alpha(0.0f);
        }
        this.bannerContainer.setVisibility(View.GONE);
        this.animationLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.GONE);
        this.animationContainer.setVisibility(View.VISIBLE);
        if (!this.isAdShown) {
            resumeTimers();
        }
    }

    /**
     * Wires the four corner buttons of one layout: type 0 uses the intro's ids, and any other
     * value the exercise screen's ids ending in 1. Each button pauses the timers first. Video and
     * info open the pause screen (states 1 and 2), music opens the track sheet, and volume opens
     * the voice settings.
     */
    public void setupControls(int type) {
        ImageView videobtn, volumebtn, infobtn;
        if (type == 0) {
            videobtn = findViewById(R.id.videobtn);
            volumebtn = findViewById(R.id.volumebtn);
            infobtn = findViewById(R.id.infobtn);
            musicButton = findViewById(R.id.musicbtn);
        } else {
            videobtn = findViewById(R.id.videobtn1);
            volumebtn = findViewById(R.id.volumebtn1);
            infobtn = findViewById(R.id.infobtn1);
            musicButton = findViewById(R.id.musicbtn1);
        }

        // A four-second spin about the view's centre that repeats without end. It is stored in
        // rotateAnimation so the mute switch can cancel it.
        rotateAnimation = new RotateAnimation(0,
                360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration((long) 4000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Music starts here unless it is muted, or the user paused it in the music sheet, which
        // sets isMusicKey. A null player is absorbed by the catch.
        if (!this.preferences.getBoolean(AppUtils.isMuteKey) && !this.preferences.getBoolean(AppUtils.isMusicKey)) {
            try {
                this.mediaPlayer.start();
            } catch (Exception e) {
            }
        }
        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.this.pauseTimers();
                // If the exercise countdown has not begun, the pending hideRunnable is removed and
                // exerciseRemainingMs is set to the full duration, so resumeTimers runs the whole
                // exercise. Example: "00:30" gives 30,000.
                if (counterLayout.getVisibility() == View.VISIBLE) {
                    if (!isTimerRunning) {
                        try {
                            timerHandler
                                    .removeCallbacks(hideRunnable);
                            // Duration is stored as "00:<seconds>"
                            float timeInSeconds = Float.parseFloat(
                                    Activity_DiscoverExercisestart.this.exercises
                                            .get(Activity_DiscoverExercisestart.this.currentIndex).getDuration()
                                            .replace("00:", ""));
                            exerciseRemainingMs = (int) (timeInSeconds * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    musicEnabled = true;
                } else if (controlsLayout.getVisibility() == View.VISIBLE) {
                    isReady = true;
                    if (resumeButton != null) {
                        if (resumeButton.getVisibility() == View.VISIBLE) {
                            resumeButton.setVisibility(View.GONE);
                        }
                    }
                }
                Activity_DiscoverExercisestart.this.showMusicListDialog();
            }
        });
        videobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.this.pauseTimers();
                if (counterLayout.getVisibility() == View.VISIBLE) {
                    if (!isTimerRunning) {
                        try {
                            timerHandler
                                    .removeCallbacks(hideRunnable);
                            float timeInSeconds = Float.parseFloat(
                                    Activity_DiscoverExercisestart.this.exercises
                                            .get(Activity_DiscoverExercisestart.this.currentIndex).getDuration()
                                            .replace("00:", ""));
                            exerciseRemainingMs = (int) (timeInSeconds * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    // Video hides the exercise layout because the pause screen takes its place;
                    // the music and volume buttons leave it showing under their sheet.
                    counterLayout.setVisibility(View.GONE);
                    musicEnabled = true;
                } else if (controlsLayout.getVisibility() == View.VISIBLE) {
                    controlsLayout.setVisibility(View.GONE);
                    isReady = true;
                    if (resumeButton != null) {
                        if (resumeButton.getVisibility() == View.VISIBLE) {
                            resumeButton.setVisibility(View.GONE);
                        }
                    }
                }
                contentLayout.setVisibility(View.VISIBLE);
                Activity_DiscoverExercisestart.this.animationContainer.setVisibility(View.GONE);
                if (adView != null) {
                    adView.release();
                    adView = null;
                }

                Activity_DiscoverExercisestart.this.setupPauseView(1);
            }
        });
        volumebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.this.pauseTimers();
                if (counterLayout.getVisibility() == View.VISIBLE) {
                    if (!isTimerRunning) {
                        try {
                            timerHandler
                                    .removeCallbacks(hideRunnable);
                            float timeInSeconds = Float.parseFloat(
                                    Activity_DiscoverExercisestart.this.exercises
                                            .get(Activity_DiscoverExercisestart.this.currentIndex).getDuration()
                                            .replace("00:", ""));
                            exerciseRemainingMs = (int) (timeInSeconds * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                       }

                    }
                    musicEnabled = true;
                } else if (controlsLayout.getVisibility() == View.VISIBLE) {
                    isReady = true;
                    if (resumeButton != null) {
                        if (resumeButton.getVisibility() == View.VISIBLE) {
                            resumeButton.setVisibility(View.GONE);
                        }
                    }
                }
                Activity_DiscoverExercisestart.this.showMuteVoiceDialog();
            }
        });
        infobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.this.pauseTimers();
                if (counterLayout.getVisibility() == View.VISIBLE) {
                    if (!isTimerRunning) {
                        try {
                            timerHandler
                                    .removeCallbacks(hideRunnable);
                            float timeInSeconds = Float.parseFloat(
                                    Activity_DiscoverExercisestart.this.exercises
                                            .get(Activity_DiscoverExercisestart.this.currentIndex).getDuration()
                                            .replace("00:", ""));
                            exerciseRemainingMs = (int) (timeInSeconds * 1000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    counterLayout.setVisibility(View.GONE);
                    musicEnabled = true;
                } else if (controlsLayout.getVisibility() == View.VISIBLE) {
                    controlsLayout.setVisibility(View.GONE);
                    isReady = true;
                    if (resumeButton != null) {
                        if (resumeButton.getVisibility() == View.VISIBLE) {
                            resumeButton.setVisibility(View.GONE);
                        }
                    }
                }
                contentLayout.setVisibility(View.VISIBLE);
                Activity_DiscoverExercisestart.this.animationContainer.setVisibility(View.GONE);
                if (adView != null) {
                    adView.release();
                    adView = null;
                }

                Activity_DiscoverExercisestart.this.setupPauseView(2);
            }
        });
    }

    /**
     * Builds a non-cancelable dialog with a looping Lottie animation sized to its content and
     * stores it in exitDialog. This method does not show it, and onDestroy dismisses it.
     */
    public void showAdLoadingDialog() {
        Dialog dialog = new Dialog(this);
        this.exitDialog = dialog;
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(0));
        this.exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.exitDialog.setCancelable(false);
        this.exitDialog.setCanceledOnTouchOutside(false);
        this.exitDialog.setContentView(R.layout.dialog_adloading);
        LottieAnimationView view = this.exitDialog.findViewById(R.id.lotti);
        view.setAnimation("adloadanim.json");
        view.playAnimation();
        view.loop(true);
        WindowManager.LayoutParams attr = new WindowManager.LayoutParams();
        attr.copyFrom(this.exitDialog.getWindow().getAttributes());
        attr.width = -2;
        attr.height = -2;
        this.exitDialog.getWindow().setAttributes(attr);
    }

    @SuppressLint({"UseSwitchCompatOrMaterialCode", "WrongConstant"})
    public void showMusicListDialog() {
        // Builds the music sheet. It binds the player controls, starts fetchMusicList to fill the
        // download list, shows the track at adRetryDelay, and wires previous, next, play/pause and
        // the pick button. Closing it offers the resume button when the user had not already
        // paused.
        Dialog musicDialog = new Dialog(this);
        Window dialogWindow = musicDialog.getWindow();
        Objects.requireNonNull(dialogWindow);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        musicDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        musicDialog.setCanceledOnTouchOutside(false);
        musicDialog.setContentView(R.layout.dialog_musiclist);
        Button submitButton = musicDialog.findViewById(R.id.submitButton);
        exerciseRecycler = musicDialog.findViewById(R.id.songslist);
        historyRecycler = musicDialog.findViewById(R.id.songslist1);
        fetchMusicList();
        exerciseImage = musicDialog.findViewById(R.id.ivimg);
        repCountText = musicDialog.findViewById(R.id.tvsongname);
        backIcon = musicDialog.findViewById(R.id.btprev);
        playPauseImage = musicDialog.findViewById(R.id.btpause);
        // playPauseButton and playPauseImage are the same view; playAudioTrack updates it through
        // playPauseButton.
        playPauseButton = playPauseImage;
        imageTop = musicDialog.findViewById(R.id.btnext);
        caloriesText = musicDialog.findViewById(R.id.tvstarttime);
        endTimeText = musicDialog.findViewById(R.id.tvendtime);
        roundProgressBar = musicDialog.findViewById(R.id.songbar);
        try {
            // This listener is registered only on the current player. playAudioTrack replaces the
            // player, so later tracks rely on the values it sets directly.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    roundProgressBar.setMax(mp.getDuration());
                    endTimeText.setText(formatDuration(mp.getDuration()));
                }
            });
        } catch (Exception ignored) {
        }
        try {
            File musicFile = audioFiles.get(adRetryDelay);
            Log.e("filefilefile", String.valueOf(musicFile));
            repCountText.setText(musicFile.getName());
            roundProgressBar.setProgress(0);
            startProgressAnimation(roundProgressBar, caloriesText);
            if (!mediaPlayer.isPlaying()) {
                playPauseImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_play_arrow_black_24dp);
                playPauseImage.setColorFilter(Activity_DiscoverExercisestart.this.getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.white));
            } else {
                playPauseImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_baseline_pause_24);
                playPauseImage.setColorFilter(Activity_DiscoverExercisestart.this.getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.white));
            }
        } catch (Exception ignored) {
        }
        // Arrows are dimmed to half opacity at the ends of the list: index 0 dims previous, and
        // the last index dims next.
        if (adRetryDelay == 0) {
            backIcon.setAlpha(0.5f);
        } else {
            backIcon.setAlpha(1f);
        }
        int last1 = audioFiles.size() - 1;
        if (adRetryDelay == last1) {
            imageTop.setAlpha(0.5f);
        } else {
            imageTop.setAlpha(1f);
        }
        // Next track: songId is stored in preferences and read back, and playback moves only when
        // songId is not already the last index. Example with three tracks: songId 1 becomes 2,
        // which is the last index, so next is dimmed.
        imageTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //next song..
                Activity_DiscoverExercisestart.this.preferences.putBoolean(AppUtils.isMuteKey, false);
                int last = audioFiles.size() - 1;
                if (songId == last) {
                    imageTop.setAlpha(0.5f);
                } else {
                    imageTop.setAlpha(1f);
                    Activity_DiscoverExercisestart.this.preferences.putInt(AppUtils.songIdKey, songId + 1);
                    songId = Activity_DiscoverExercisestart.this.preferences.getInt(AppUtils.songIdKey);
                    if (songId == last) {
                        imageTop.setAlpha(0.5f);
                    }

                    playAudioTrack(cacheFile, songId, exerciseImage, repCountText, roundProgressBar, caloriesText, endTimeText);
                }
                if (songId == 0) {
                    backIcon.setAlpha(0.5f);
                } else {
                    backIcon.setAlpha(1f);
                }
            }
        });

        // Previous track: moves down only while songId > 0, storing and reloading it the same way,
        // and dims previous on reaching 0.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //previous song.
                Activity_DiscoverExercisestart.this.preferences.putBoolean(AppUtils.isMuteKey, false);
                if (songId > 0) {
                    backIcon.setAlpha(1f);
                    Activity_DiscoverExercisestart.this.preferences.putInt(AppUtils.songIdKey, songId - 1);
                    songId = Activity_DiscoverExercisestart.this.preferences.getInt(AppUtils.songIdKey);
                    playAudioTrack(cacheFile, songId, exerciseImage, repCountText, roundProgressBar, caloriesText, endTimeText);
                    if (songId == 0) {
                        backIcon.setAlpha(0.5f);
                    }
                    int last = audioFiles.size() - 1;
                    if (songId == last) {
                        imageTop.setAlpha(0.5f);
                    } else {
                        imageTop.setAlpha(1f);
                    }
                } else {
                    backIcon.setAlpha(0.5f);
                }

            }
        });
        // Records the user's choice. Pausing sets isMusicKey and busy so later screens keep music
        // paused; playing clears both. Both paths clear the mute key. With no tracks a toast asks
        // for a download.
        playPauseImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (audioFiles.size() == 0) {
                        Toast.makeText(Activity_DiscoverExercisestart.this, "Please Download Music!..", Toast.LENGTH_SHORT).show();
                    }
                    if (mediaPlayer.isPlaying()) {
                        Activity_DiscoverExercisestart.this.preferences.putBoolean(AppUtils.isMuteKey, false);
                        Activity_DiscoverExercisestart.this.preferences.putBoolean(AppUtils.isMusicKey, true);
                        playPauseImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_play_arrow_black_24dp);
                        playPauseImage.setColorFilter(Activity_DiscoverExercisestart.this.getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.white));
                        mediaPlayer.pause();
                        busy = true;
                        Activity_DiscoverExercisestart.this.preferences.putBoolean(AppUtils.falseText, true);
                    } else {
                        Activity_DiscoverExercisestart.this.preferences.putBoolean(AppUtils.isMuteKey, false);
                        Activity_DiscoverExercisestart.this.preferences.putBoolean(AppUtils.isMusicKey, false);
                        playPauseImage.setImageResource(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.ic_baseline_pause_24);
                        playPauseImage.setColorFilter(Activity_DiscoverExercisestart.this.getResources().getColor(evtevia.legpainexercise.fastlegpainrelief.exercise.R.color.white));
                        mediaPlayer.start();
                        busy = false;
                    }
                } catch (Exception ignored) {
                }
            }
        });
        try {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    roundProgressBar.setProgress(0);
                    startProgressAnimation(roundProgressBar, caloriesText);
                }
            });
        } catch (Exception ignored) {
        }
        // Without storage permission it requests it with code 111. With permission it opens the
        // audio picker with request code 1. onActivityResult passes every result straight to the
        // superclass.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean allPermissionsGranted = (ContextCompat.checkSelfPermission(Activity_DiscoverExercisestart.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED);
                if (!allPermissionsGranted) {
                    ActivityCompat.requestPermissions(Activity_DiscoverExercisestart.this, new String[]
                            {
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 111);
                } else {
                    try {
                        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(intent, 1);
                    } catch (Exception ignored) {
                    }
                }
            }
        });
        File musicFiler = Activity_DiscoverExercisestart.this.getBaseContext().getExternalFilesDir("Music");

        if (!musicFiler.exists()) {
            musicFiler.mkdir();
        }
        historyRecycler.setLayoutManager(new LinearLayoutManager(Activity_DiscoverExercisestart.this, LinearLayoutManager.VERTICAL, false));
        historyRecycler.setAdapter(songsAdapter);
        try {
            mediaPlayer.setLooping(true);
        } catch (Exception ignored) {
        }
        exerciseRecycler.setLayoutManager(new LinearLayoutManager(Activity_DiscoverExercisestart.this, LinearLayoutManager.VERTICAL, false));
        exerciseRecycler.setAdapter(adManager);
        // Dismissal offers the resume button when nothing else has paused the workout, and is not
        // a rest item.
        musicDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (resumeButton != null && !completed && !isAdShowing) {
                    completed = true;
                    resumeButton.setVisibility(View.VISIBLE);
                }
                dialog.cancel();
            }
        });
        musicDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (resumeButton != null && !completed && !isAdShowing) {
                    completed = true;
                    resumeButton.setVisibility(View.VISIBLE);
                }
                if (isReady) {
                    resumeTimers();
                }
                dialog.cancel();
            }
        });
        // A Dialog holds one cancel listener, so this registration replaces the one just above.
        // The listener kept offers the resume button and resumes the timers when isReady is set.
        musicDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (resumeButton != null && !completed && !isAdShowing) {
                    completed = true;
                    resumeButton.setVisibility(View.VISIBLE);
                }
                if (isReady) {
                    resumeTimers();
                }
            }

        });

        musicDialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(musicDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        try {
            musicDialog.getWindow().setWindowAnimations(evtevia.legpainexercise.fastlegpainrelief.exercise.R.style.DialogTheme);
            musicDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Width and height are applied after show(), so the sheet spans the screen width and wraps
        // its content.
        musicDialog.getWindow().setAttributes((layoutParams));
    }

    @SuppressLint({"UseSwitchCompatOrMaterialCode"})
    public void showMuteVoiceDialog() {
        // Voice settings sheet with three switches backed by preferences: mute, guide voice and
        // tips voice. Turning mute on turns the other two off, stops speech, pauses music and
        // cancels the spin. Turning it off turns both on and starts music. Turning guide or tips
        // on clears mute.
        final Dialog dialog = new Dialog(this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.dialog_mutevoice);
        final Switch muteSwitch = dialog.findViewById(R.id.switchmute);
        final Switch guideSwitch = dialog.findViewById(R.id.switchguidevoice);
        final Switch tipsSwitch = dialog.findViewById(R.id.switchtipsvoice);
        Button button = dialog.findViewById(R.id.txtdialok);
        CardView cardView = dialog.findViewById(R.id.cardview);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (resumeButton != null && !completed && !isAdShowing) {
                    completed = true;
                    resumeButton.setVisibility(View.VISIBLE);
                }
            }
        });
        // The switches are set before their listeners are attached, so loading the stored state
        // writes no preferences and does not touch playback.
        if (preferences.getBoolean(AppUtils.isMuteKey)) {
            muteSwitch.setChecked(true);
        } else {
            muteSwitch.setChecked(false);
        }
        if (preferences.getBoolean(AppUtils.isGuideKey)) {
            guideSwitch.setChecked(true);
        } else {
            guideSwitch.setChecked(false);
        }
        if (preferences.getBoolean(AppUtils.isTipsKey)) {
            tipsSwitch.setChecked(true);
        } else {
            tipsSwitch.setChecked(false);
        }
        // setChecked on another switch fires that switch's listener when its state changes. Muting
        // therefore also runs the guide and tips listeners with false, and each stores false and
        // stops speech.
        muteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    muteSwitch.setChecked(true);
                    guideSwitch.setChecked(false);
                    tipsSwitch.setChecked(false);
                    preferences.putBoolean(AppUtils.isMuteKey, true);
                    preferences.putBoolean(AppUtils.isGuideKey, false);
                    preferences.putBoolean(AppUtils.isTipsKey, false);
                    if (app.isSpeaking()) {
                        app.stop();
                    }
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                        }
                        if (rotateAnimation != null) {
                            rotateAnimation.cancel();
                        }
                    } catch (Exception unused) {
                    }
                } else {
                    muteSwitch.setChecked(false);
                    guideSwitch.setChecked(true);
                    tipsSwitch.setChecked(true);
                    preferences.putBoolean(AppUtils.isMuteKey, false);
                    preferences.putBoolean(AppUtils.isGuideKey, true);
                    preferences.putBoolean(AppUtils.isTipsKey, true);
                    try {
                        if (mediaPlayer != null) {
                            mediaPlayer.start();
                        }
                    } catch (Exception unused) {
                    }
                }
            }
        });
        guideSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (z) {
                    guideSwitch.setChecked(true);
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(false);
                        preferences.putBoolean(AppUtils.isMuteKey, false);
                    }
                    preferences.putBoolean(AppUtils.isGuideKey, true);
                    return;
                }
                guideSwitch.setChecked(false);
                preferences.putBoolean(AppUtils.isGuideKey, false);
                if (app.isSpeaking()) {
                    app.stop();
                }
            }
        });
        tipsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                if (z) {
                    tipsSwitch.setChecked(true);
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(false);
                        preferences.putBoolean(AppUtils.isMuteKey, false);
                    }
                    preferences.putBoolean(AppUtils.isTipsKey, true);
                    return;
                }
                tipsSwitch.setChecked(false);
                preferences.putBoolean(AppUtils.isTipsKey, false);
                if (app.isSpeaking()) {
                    app.stop();
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (resumeButton != null && !completed && !isAdShowing) {
                    completed = true;
                    resumeButton.setVisibility(View.VISIBLE);
                }
                // Closing resumes the timers only when isReady is set (the intro or rest screen).
                // During an exercise the resume button is offered instead.
                if (isReady) {
                    Activity_DiscoverExercisestart.this.resumeTimers();
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (resumeButton != null && !completed && !isAdShowing) {
                    completed = true;
                    resumeButton.setVisibility(View.VISIBLE);
                }
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        try {
            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Give-up dialog showing a random line from describeTexts, with four actions: give up,
     * continue, close, and come back later.
     */
    public void showStopExerciseDialog() {
        Dialog dialog = new Dialog(this);
        dialogRest = dialog;
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialogRest.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRest.setCanceledOnTouchOutside(true);
        dialogRest.setCancelable(true);
        dialogRest.setContentView(R.layout.dialog_stopexcercise);
        final TextView textView = dialogRest.findViewById(R.id.tmptxt);
        final TextView textView2 = dialogRest.findViewById(R.id.btngiveup);
        final TextView textView3 = dialogRest.findViewById(R.id.btncontinue);
        ImageView imageView = dialogRest.findViewById(R.id.closedial);
        final TextView textView4 = dialogRest.findViewById(R.id.tvcomeback);
        CardView cardView = dialogRest.findViewById(R.id.giveup);
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRest.dismiss();
            }
        });
        textView4.setPaintFlags(textView4.getPaintFlags() | 8);
        try {
            String[] strArr = describeTexts;
            // randomInRange(0, length - 1) throws when the array has one entry or none, because
            // min must be below max. The catch then leaves the layout's text.
            textView.setText(strArr[randomInRange(0, strArr.length - 1)]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFinishing makes give-up run once, and busy keeps music from restarting. When
                // an interstitial is loaded, finishedFlag 0 makes its close run saveProgress;
                // otherwise saveProgress runs now.
                if (!isFinishing) {
                    if (app.isSpeaking()) {
                        app.stop();
                    }
                    isFinishing = true;
                    busy = true;
                    dialogRest.dismiss();
                    if (interstitialAd == null || !interstitialAd.isLoaded()) {
                        saveProgress();
                        return;
                    }
                    finishedFlag = 0;
                    interstitialAd.show();
                }
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRest.dismiss();
                // A workout the user paused (completed) stays paused after the dialog closes.
                if (!completed) {
                    resumeTimers();
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogRest.dismiss();
                if (!completed) {
                    resumeTimers();
                }
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Come back later sets the alarm for 30 minutes from now, then saves progress and
                // leaves by the same path as giving up.
                dialogRest.dismiss();
                scheduleComebackAlarm(Activity_DiscoverExercisestart.this);
                saveProgress();
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogRest.getWindow().getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        try {
            dialogRest.show();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        dialogRest.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
    }

    /**
     * On the pause screen, back returns to the exercise, going through the interstitial when
     * YouTube mode (ended) is active and an ad is loaded. Elsewhere back offers the stop dialog
     * and pauses.
     */
    @Override
    public void onBackPressed() {
        if (contentLayout.getVisibility() == View.VISIBLE) {
            if (ended) {
                finishedFlag = 2;
                InterstitialAd countdownController = interstitialAd;
                if (countdownController == null || !countdownController.isLoaded()) {
                    resumeExerciseScreen();
                    return;
                } else {
                    interstitialAd.show();
                    return;
                }
            }
            resumeExerciseScreen();
            return;
        }
        try {
            // Cancels a pending exercise start and records the full duration in elapsedMillis2.
            // The check skips this when currentIndex equals exercises.size(), which is past the
            // end.
            if (currentIndex != exercises.size() && !finished) {
                timerHandler.removeCallbacks(hideRunnable);
                // Duration text looks like "00:ss"; keep the seconds as milliseconds
                elapsedMillis2 = (int) (Float.parseFloat(exercises.get(currentIndex).getDuration().replace("00:", "")) * 1000.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The dialog is shown before the timers are paused. Both run in the same main-thread call,
        // so no tick runs between them.
        showStopExerciseDialog();
        pauseTimers();
    }

    /**
     * Setup order matters. Preferences, the workout helper and the exercise list must exist before
     * currentIndex is read and initViews uses it. loadInterstitialAd must precede
     * showInterstitialAd, which needs the ad object.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.devidercolor, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(8192);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.devidercolor));
        }
        setContentView(R.layout.activity_execercisestart);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dayKey = extras.getString("day");
            exercises = (List) extras.getSerializable("listexecercise");
            list = exercises;
            level = extras.getInt("level");
        }
        describeTexts = getResources().getStringArray(R.array.describe);
        showAdLoadingDialog();
        loadInterstitialAd(this);
        showInterstitialAd();
        adLoader = new WorkoutDbHelper(this);
        dataStore = new WorkoutDbHelper(this);
        database = dataStore;
        audioHelper = new DietDataHelper(this);
        FitnessApplication fitnessApplication = FitnessApplication.getInstance();
        this.app = fitnessApplication;
        PrefsStore prefsHelper = new PrefsStore(this);
        this.preferences = prefsHelper;
        AppUtils.setAppLocale(this, prefsHelper.getString(AppUtils.languageKey));
        this.exerciseLayout = findViewById(R.id.startskiplayout);
        this.introLayout = this.exerciseLayout;
        this.counterLayout = findViewById(R.id.mainlayout);
        this.clipLayout = this.counterLayout;
        this.contentLayout = findViewById(R.id.pauselay);
        this.animationLayout = findViewById(R.id.animlay);
        this.controlsLayout = findViewById(R.id.layoutrest);
        LinearLayout linearLayout = findViewById(R.id.fbnative);
        this.adContainer = linearLayout;
        this.llAds = linearLayout;
        linearLayout.setVisibility(View.GONE);
        this.adContainer2 = findViewById(R.id.adframerest);
        this.addCard = findViewById(R.id.cardadd);
        loadNativeAd(this, this.adContainer2);
        // The run resumes at the helper's saved last index for this day and level. exerciseCount
        // keeps that starting index for setupExercise's clip check.
        int lastWorkout = dataStore.getLastWorkout(dayKey, level);
        this.exerciseCount = lastWorkout;
        this.currentIndex = lastWorkout;
        this.counterLayout.setVisibility(View.GONE);
        this.preferences.getInt(AppUtils.songIdKey);
        // Local tracks are listed before the player is built from audioFiles. With no tracks the
        // get throws, the catch absorbs it, and mediaPlayer stays null.
        audioFiles.addAll(SongsAdapter.listSongs(this));
        exerciseAdapter = songsAdapter = new SongsAdapter(this);
        adManager = musicAdapter = new MusicAdapter(this);
        try {
            this.mediaPlayer = MediaPlayer.create(this, Uri.fromFile(audioFiles.get(adRetryDelay)));
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.setVolume(100.0f, 100.0f);
        } catch (Exception unused) {
        }
        // Google Fit is connected only when the user enabled it in preferences.
        if (this.preferences.getBoolean(AppUtils.googleFitKey)) {
            connectGoogleFit();
        }
        this.animationContainer = findViewById(R.id.banner1);
        FrameLayout frameLayout = findViewById(R.id.adframe1234);
        this.adContainer3 = frameLayout;
        this.bannerContainer = frameLayout;
        frameLayout.setVisibility(View.GONE);
        loadBannerAd(this, this.adContainer3, this.animationContainer);
        initViews();
        setupControls(0);
        // Totals are read after initViews has started the intro. calories, totalProgressMs and
        // restCount continue from the stored lifetime values.
        this.calorieRate = exercises.get(this.currentIndex).getCalories();
        this.calories = this.preferences.getFloat(AppUtils.totalKcalKey);
        this.lastStepTime = this.preferences.getLong(AppUtils.allProgressKey, 0L);
        this.totalProgressMs = this.lastStepTime;
        this.restCount = this.preferences.getInt(AppUtils.allExercisesKey);
    }

    /**
     * Timers and both dialogs are stopped before the player is stopped and released.
     */
    @Override
    public void onDestroy() {
        pauseTimers();
        Dialog dialog = dialogRest;
        if (dialog != null) {
            dialog.dismiss();
        }
        Dialog dialog2 = this.exitDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        try {
            if (this.mediaPlayer != null) {
                if (this.mediaPlayer.isPlaying()) {
                    this.mediaPlayer.stop();
                }
                this.mediaPlayer.release();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    /**
     * Music is paused whenever the activity leaves the foreground; the timers are paused in
     * onStop, not here.
     */
    @Override
    public void onPause() {
        try {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    /**
     * Restarts music that onPause stopped. onResume runs afterwards and applies the mute setting.
     */
    @Override
    public void onRestart() {
        try {
            if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.start();
            }
        } catch (Exception unused) {
        }
        super.onRestart();
    }

    @Override
    public void onResume() {
        // Reloads the track index, refreshes both adapters and plays the last track in audioFiles.
        // Before the music sheet has been opened its views are null, so playAudioTrack throws, and
        // this catch leaves the current player as it was.
        this.songId = preferences.getInt(AppUtils.songIdKey);
        try {
            exerciseAdapter.refresh();
            adManager.refresh();
            playAudioTrack(this.cacheFile, this.audioFiles.size() - 1, this.exerciseImage, this.repCountText, this.roundProgressBar, this.caloriesText, this.endTimeText);
        } catch (Exception unused2) {
        }
        // Only the first matching branch runs. If the mute key is set, playback pauses. Otherwise a
        // player that is not busy is left playing or started, and a busy player is paused.
        boolean z = preferences.getBoolean(AppUtils.isMuteKey);
        try {
            if (z) {
                this.mediaPlayer.pause();
            } else if (this.mediaPlayer != null && !busy) {
                if (preferences.getBoolean(AppUtils.isMuteKey)) {
                    this.mediaPlayer.start();
                }
            } else if (this.mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception ignored) {
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        // Clearing isFinishing lets giving up and the last-item finish run again after the
        // activity returns to the foreground.
        isFinishing = false;
        super.onStart();
    }

    /**
     * Pauses timers and speech, resets elapsedMillis2 to the full duration outside the rest
     * screen, and marks the workout paused (completed) with a resume button, so it waits for the
     * user on return. Rest items (isAdShowing) get no resume button.
     */
    @Override
    public void onStop() {
        pauseTimers();
        if (app.isSpeaking()) {
            app.stop();
        }
        try {
            if (currentIndex != exercises.size() && !isCountdown && !finished) {
                timerHandler.removeCallbacks(hideRunnable);
                // restart the current exercise with its full duration
                this.elapsedMillis2 = (int) (Float.parseFloat(exercises.get(currentIndex).getDuration().replace("00:", "")) * 1000);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // The rest screen uses countdownResumeButton; the exercise and preparation phases use
        // resumeButton.
        if (isCountdown) {
            ImageView imageView2 = this.countdownResumeButton;
            if (imageView2 != null) {
                imageView2.setClickable(true);
                this.completed = true;
                this.countdownResumeButton.setVisibility(View.VISIBLE);
            }
        } else if (this.isExercising) {
            ImageView imageView3 = this.resumeButton;
            if (imageView3 != null) {
                if (!this.isAdShowing) {
                    this.completed = true;
                    imageView3.setVisibility(View.VISIBLE);
                }
            }
        } else if (this.isExercising2) {
            ImageView imageView = this.resumeButton;
            if (imageView != null) {
                if (!this.isAdShowing) {
                    this.completed = true;
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
        super.onStop();
    }


    /**
     * One-second timer whose ticks keep stepRemainingMs and lastTime current. initTimer starts it
     * with 11,000 ms beside the 10,000 ms intro, and it is stored as both countDownTimer2 and
     * tickTimer, which the intro's finish and pauseTimers cancel.
     */
    public void startTickTimer(long j) {
        long j2 = j;
        this.countDownTimer2 = new CountDownTimer(j2, 1000) {
            @Override
            public void onFinish() {
                Activity_DiscoverExercisestart.this.countDownTimer2.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                stepRemainingMs = millisUntilFinished;
                long remainingSeconds = (millisUntilFinished - 1000) / 1000;
                lastTime = millisUntilFinished;
            }
        }.start();
        this.tickTimer = this.countDownTimer2;
    }

    /**
     * Completes the day. It stores the exercise count and kcal, records the session with 1,
     * updates the last workout, day completion and progress in the helper, syncs totals, opens the
     * completion screen with the session figures and finishes. The whole sequence is in one try,
     * so a failure partway logs and leaves the activity open.
     */
    public void finishWorkout() {
        try {
            this.preferences.putInt(AppUtils.allExercisesKey, this.restCount);
            recordSession(1);
            this.database.updateLastWorkout(this.dayKey, 1, this.level);
            this.database.updateDayCompleted(this.dayKey, 1, this.level);
            this.database.updateProgress(this.dayKey, AppUtils.percent(this.currentIndex, this.exercises.size() - 1), this.level);
            this.preferences.putFloat(AppUtils.totalKcalKey, this.calories);
            String valueOf = String.valueOf(roundFloat(this.preferences.getFloat(AppUtils.totalKcalKey), 1));
            String valueOf2 = String.valueOf(this.preferences.getInt(AppUtils.allExercisesKey));
            AppUtils.syncExerciseProgress(this, String.valueOf(this.preferences.getInt(AppUtils.appCoinsKey)), String.valueOf(this.startMillis), valueOf2, valueOf);
            Intent intent = new Intent(this, Activity_Completion.class);
            intent.putExtra("totalexe", this.completedCount);
            intent.putExtra("dname", this.dayKey);
            intent.putExtra("duration", String.valueOf(this.startMillis));
            intent.putExtra("daykcal", this.dayCalories);
            intent.putExtra("isactive", true);
            intent.putExtra("planname", this.exercises.get(0).getPlanName());
            intent.putExtra("workoutids", this.database.getWorkoutIds(this.dayKey, this.level));
            intent.putExtra("level", this.level);
            intent.putExtra("discoverlist", "discoverlist");
            startActivity(intent);
            finish();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Give-up path. It pauses the timers, stores kcal and the exercise count, and records the
     * session with 0. It stores currentIndex through updateLastWorkout on the same helper whose
     * getLastWorkout onCreate reads. It then updates progress and starts LoadLevelTask.
     */
    public void saveProgress() {
        pauseTimers();
        this.preferences.putFloat(AppUtils.totalKcalKey, this.calories);
        this.preferences.putInt(AppUtils.allExercisesKey, this.restCount);
        recordSession(0);
        this.database.updateLastWorkout(this.dayKey, this.currentIndex, this.level);
        this.database.updateProgress(this.dayKey, AppUtils.percent(this.currentIndex, this.exercises.size()), this.level);
        int i2 = this.preferences.getInt(AppUtils.appCoinsKey);
        this.preferences.putInt(AppUtils.appCoinsKey, i2);
        String valueOf = String.valueOf(roundFloat(this.preferences.getFloat(AppUtils.totalKcalKey), 1));
        String valueOf2 = String.valueOf(this.preferences.getInt(AppUtils.allExercisesKey));
        // LoadLevelTask opens the day list and finishes this activity when its query returns a
        // row. The sync below runs at once without waiting for it.
        new LoadLevelTask(this.level, this.dayKey).execute(new Void[0]);
        AppUtils.syncExerciseProgress(this, String.valueOf(i2), String.valueOf(this.startMillis), valueOf2, valueOf);
        TextToSpeech textToSpeech2 = this.textToSpeech;
        if (textToSpeech2 != null && textToSpeech2.isSpeaking()) {
            this.textToSpeech.stop();
        }
    }


    /**
     * Builds and connects a client for the Fitness history and sensors APIs, with activity-read
     * scope on the default account. On connect it starts BackgroundWorkTask to insert the data.
     */
    public final void connectGoogleFit() {
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        builder.addApi(Fitness.HISTORY_API);
        builder.addApi(Fitness.SENSORS_API);
        builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.read"));
        builder.useDefaultAccount();
        builder.addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnectionSuspended(int cause) {
                if (cause == 2) {
                    Log.i("TAG", "Connection lost.  Cause: Network Lost.");
                } else if (cause == 1) {
                    Log.i("TAG", "Connection lost.  Reason: Service Disconnected");
                }
            }

            @Override
            public void onConnected(Bundle bundle) {
                new BackgroundWorkTask().execute(new Void[0]);
            }
        });
        builder.addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                Log.i("TAG", "Connection failed. Cause: " + result.toString());
                // Without a resolution, the Play services error dialog is shown on every failure.
                // With one, adShown lets the resolution, with request code 1, start only the first
                // time.
                if (!result.hasResolution()) {
                    GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), Activity_DiscoverExercisestart.this, 0).show();
                } else if (!adShown) {
                    try {
                        Log.i("TAG", "Attempting to resolve failed connection");
                        adShown = true;
                        result.startResolutionForResult(Activity_DiscoverExercisestart.this, 1);
                    } catch (IntentSender.SendIntentException e2) {
                        Log.e("TAG", "Exception while starting resolution activity", e2);
                    }

                }
            }
        });
        googleApiClient = builder.build();
        googleApiClient.connect();
    }


    /**
     * Called when the rest ends or is skipped; it clears finished and enters the preparation
     * phase.
     */
    public void startNextExercise() {
        finished = false;
        startExercise();
    }

    /**
     * Builds the exercise screen once the intro ends: the main layout's corner buttons, the bar,
     * labels and clip view, and the pause, resume, next and complete listeners. It then calls
     * setupExercise for currentIndex. Views bound here are used by every later phase, so this must
     * run before any exercise or rest method.
     */
    public final void initViews2() {
        this.isIntro = false;
        setupControls(1);
        this.exerciseVideo.animate().alpha(0.0f);
        this.exerciseVideo.setVisibility(View.GONE);
        VideoView videoView = this.exerciseVideo;
        if (videoView != null && videoView.isPlaying()) {
            this.exerciseVideo.invalidate();
        }
        this.circleProgressBar = (CircleSeekBar) findViewById(R.id.bar);
        this.durationText = (TextView) findViewById(R.id.txt_progress);
        this.exerciseNameText = (TextView) findViewById(R.id.excName);
        // exerciseContentLayout is the same native-ad container that onCreate binds as adContainer
        // and llAds; it is hidden here and on the rest screens.
        this.exerciseContentLayout = (LinearLayout) findViewById(R.id.fbnative);
        this.exerciseContentLayout.setVisibility(View.GONE);
        this.currentExerciseText = (TextView) findViewById(R.id.currentexe);
        this.exerciseTotalText = (TextView) findViewById(R.id.totalexe);
        this.resumeButton = (ImageView) findViewById(R.id.btnresume);
        this.pauseButton = (ImageView) findViewById(R.id.btnpuase);
        this.pauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
        this.pauseButton.setImageTintList(ColorStateList.valueOf(-1));
        this.connectionChecker = (ImageView) findViewById(R.id.btn_nxt);
        this.completeButton = (ImageView) findViewById(R.id.img_btncomplete);
        this.restIcon = this.completeButton;
        ((ImageView) findViewById(R.id.imgback2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        this.counterText = (TextView) findViewById(R.id.mcounttext);
        this.clipVideoView = (VideoView) findViewById(R.id.vidviewvid);
        if (this.clipVideoView.isPlaying()) {
            this.clipVideoView.pause();
            this.clipVideoView.requestFocus();
        }
        String upperCase = this.exercises.get(this.currentIndex).getName().toUpperCase();
        this.exerciseNameText.setText(upperCase);
        this.exerciseTotalText.setText(String.valueOf(this.exercises.size()));
        this.currentExerciseText.setText(String.valueOf(this.currentIndex + 1));
        if (this.currentIndex == this.exercises.size() - 1) {
            this.connectionChecker.setVisibility(View.GONE);
        }
        // Tapping the bar pauses the same way as the pause button. During an exercise this works
        // only once the countdown is running; in other phases it works at any time. It dims the
        // bar, pauses music and the clip, and shows Resume.
        this.circleProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExercising) {
                    if (isTimerRunning) {
                        completed = true;
                        circleProgressBar.setAlpha(0.5f);
                        pauseTimers();
                        try {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                        } catch (Exception ignored) {
                        }
                        clipVideoView.pause();
                        resumeButton.setVisibility(View.VISIBLE);
                        pauseButton.setImageResource(R.drawable.ic_stop_black_24dp);
                    }
                    return;
                }
                completed = true;
                circleProgressBar.setAlpha(0.5f);
                pauseTimers();
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                } catch (Exception ignored) {
                }
                clipVideoView.pause();
                resumeButton.setVisibility(View.VISIBLE);
                pauseButton.setImageResource(R.drawable.ic_stop_black_24dp);

            }
        });
        // Resume clears completed, restarts the phase timers from their saved remainders, and
        // restarts the clip. Music restarts unless it is muted or the user paused it.
        this.resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completed = false;
                resumeButton.setVisibility(View.GONE);
                circleProgressBar.setAlpha(1.0f);
                resumeTimers();
                clipVideoView.resume();
                try {
                    if (!preferences.getBoolean(AppUtils.isMuteKey) && !preferences.getBoolean(AppUtils.isMusicKey)) {
                        mediaPlayer.start();
                    }
                } catch (Exception ignored) {
                }
                pauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
            }
        });
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isExercising) {
                    if (isTimerRunning) {
                        completed = true;
                        pauseButton.setImageResource(R.drawable.ic_stop_black_24dp);
                        circleProgressBar.setAlpha(0.5f);
                        pauseTimers();
                        try {
                            if (mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                        } catch (Exception ignored) {
                        }
                        clipVideoView.pause();
                        resumeButton.setVisibility(View.VISIBLE);
                    }
                    return;
                }
                completed = true;
                pauseButton.setImageResource(R.drawable.ic_stop_black_24dp);
                circleProgressBar.setAlpha(0.5f);
                pauseTimers();
                try {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    }
                } catch (Exception ignored) {
                }
                clipVideoView.pause();
                resumeButton.setVisibility(View.VISIBLE);
            }
        });
        // Next is refused while paused. During an exercise it stops the stopwatch for a rest item,
        // cancels a countdown start still pending, pauses the timers and credits the skipped item
        // through finishExercise(1). In any other phase it pauses the timers and goes straight to
        // setupExercise.
        this.connectionChecker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!completed) {
                    if (isExercising) {
                        if (isAdShowing) {
                            isAdShowing = false;
                            restIcon.setVisibility(View.GONE);
                            circleProgressBar.setVisibility(View.VISIBLE);
                            Activity_DiscoverExercisestart activity_DiscoverExercisestart = Activity_DiscoverExercisestart.this;
                            activity_DiscoverExercisestart.mainHandler.removeCallbacks(activity_DiscoverExercisestart.timerTickerRunnable);
                        }
                        if (currentIndex < exercises.size()) {
                            if (!isTimerRunning) {
                                timerHandler.removeCallbacks(hideRunnable);
                            }
                            pauseTimers();
                            finishExercise(1);
                        } else {
                            finishExercise(1);
                        }
                    } else {
                        pauseTimers();
                        setupExercise();
                    }
                } else {
                    Toast.makeText(Activity_DiscoverExercisestart.this, "Press the resume to go next Exercise", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Ends a rest item: stops the stopwatch, restores the bar, and picks the rest type with
        // the same rule as the exercise countdown's finish before calling showRestScreen.
        this.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isAdShowing = false;
                circleProgressBar.setVisibility(View.VISIBLE);
                restIcon.setVisibility(View.GONE);
                resetCounters();
                isTimerRunning = false;
                if (currentIndex % countdownSeconds != maxRounds) {
                    showRestScreen(1);
                    return;
                }
                int i2 = completedCount2 + 1;
                completedCount2 = i2;
                if (i2 == 3) {
                    showRestScreen(1);
                } else {
                    showRestScreen(2);
                }
            }
        });
        setupExercise();
    }

    /**
     * Zeroes the bar and starts ProgressRunnable on a new thread. The Handler is bound to the
     * calling thread's looper, so this must be called from a thread that has one, such as the main
     * thread.
     */
    public void startProgressAnimation(RoundCornerProgressBar progressBar, TextView textProgress) {
        progressBar.setProgress(0);

        Handler handler = new Handler();

        new Thread(new ProgressRunnable(this, handler, progressBar, textProgress)).start();
    }

    /**
     * Cue timer on the rest screen with one-second ticks into stepRemainingMs and lastTime. It
     * speaks the next exercise when newProgress is 9. Example: a tick with 10,400 ms left gives
     * (10,400 − 1,000) / 1,000 = 9 by integer division. It starts with 11,000 ms and restarts from
     * stepRemainingMs on resume.
     */
    public void startExerciseTimer(long startprogress) {
        countDownTimer2 = new CountDownTimer(startprogress, 1000) {
            @Override
            public void onFinish() {
                cancel();
            }

            @Override
            public void onTick(long l) {
                stepRemainingMs = l;
                long newProgress = ((l - 1000) / 1000);
                lastTime = l;

                // announce the next exercise when nine seconds are left
                if (newProgress == 9) {
                    try {
                        if (preferences.getBoolean(AppUtils.isGuideKey) && !preferences.getBoolean(AppUtils.isMuteKey)) {
                            // currentIndex has already been advanced, so the name spoken is the
                            // coming exercise.
                            String typerate = exercises.get(currentIndex).getName().replace("_", " ").toLowerCase();
                            app.speak(getString(R.string.ready_to_go));
                            String inttruction = getString(R.string.nextexespeech);
                            app.speak(inttruction + typerate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        }.start();
        tickTimer = countDownTimer2;
    }

    /**
     * Ends an exercise whose time ran out. It switches to the rest controls, binds their views and
     * the add-seconds button, credits the whole duration to time, calories and progress, counts
     * the item and advances currentIndex. After the last item it finishes through the interstitial
     * (finishedFlag 1) or directly; otherwise startRestPeriod(position) begins the rest.
     */
    public void showRestScreen(int position) {
        isCountdown = true;
        isExercising = false;
        exerciseContentLayout.setVisibility(View.GONE);
        counterLayout.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.VISIBLE);
        finished = false;
        adContainer2.setVisibility(View.VISIBLE);

        progressCountText = (TextView) findViewById(R.id.tvrounds);
        counterText2 = (TextView) findViewById(R.id.tvnexename);
        restNameText = counterText2;
        exerciseCountText = (TextView) findViewById(R.id.tvexecount);
        overlayText = (TextView) findViewById(R.id.tvbtnskip);

        replayIcon = (ImageView) findViewById(R.id.ivrestexe);
        restResumeIcon = (ImageView) findViewById(R.id.ivrestresume);
        restSeekBar = (CircleSeekBar) findViewById(R.id.restbar);
        restProgressText = (TextView) findViewById(R.id.tvrestprogress);
        exitLayout = (RelativeLayout) findViewById(R.id.nxtbottombar);
        TextView textSeconds = (TextView) findViewById(R.id.addseconds);

        // adds 20 seconds to the paused timer, capped at one minute
        textSeconds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseTimers();
                // Example: 12,500 ms left gives 32,500: 650 bar steps, a label of 32 and a 32.5 s
                // timer. 45,000 ms left would give 65,000, which is capped to 60,000 and 1,200
                // steps. pauseTimers runs first so the old rest timer does not keep running beside
                // the new one.
                int sec = (int) (20000 + countdownRemainingMs);

                if (sec <= 60 * 1000) {
                    restSeekBar.setMaxProcess((sec / 50));
                    restSeekBar.setCurProcess((sec / 1000));
                    startTransitionTimer(sec);
                } else {
                    restSeekBar.setMaxProcess(1200);
                    restSeekBar.setCurProcess((60));
                    startTransitionTimer(60 * 1000);
                }
            }
        });

        // The full duration is credited here, and endedAt and durationMillis grow by the same
        // amount.
        startMillis = startMillis + exerciseDurationMs;
        durationMillis = exerciseDurationMs;
        endedAt = endedAt + exerciseDurationMs;
        addCalories();
        saveWorkoutProgress();
        completedCount++;
        restCount++;
        preferences.putInt(AppUtils.allExercisesKey, restCount);
        currentIndex++;
        // currentIndex equal to the list size means the last item has just ended.
        if (currentIndex == exercises.size()) {
            finishedFlag = 1;
            if (interstitialAd != null && interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                finishWorkout();
            }
        } else {
            startRestPeriod(position);


        }
    }

    /**
     * Writes one step-count delta point covering the last hour to the Fitness History API, through
     * a data source for this app named "TAG - step count". The value written is the rounded
     * total-kcal preference. The call blocks on await, so it must run off the main thread, as
     * BackgroundWorkTask arranges. A failed insert only logs.
     */
    public void insertStepCount() {

        Calendar cal = Calendar.getInstance();
        Date now = new Date();
        cal.setTime(now);
        long endTime = cal.getTimeInMillis();
        cal.add(Calendar.HOUR_OF_DAY, -1);
        long startTime = cal.getTimeInMillis();
        Log.e("start", String.valueOf(startTime));
        Log.e("endTime", String.valueOf(endTime));

        // Create a data source
        DataSource.Builder dataSourceBuilder = new DataSource.Builder();
        dataSourceBuilder.setAppPackageName(this);
        dataSourceBuilder.setDataType(DataType.TYPE_STEP_COUNT_DELTA);
        dataSourceBuilder.setStreamName("TAG - step count");
        dataSourceBuilder.setType(0);
        DataSource dataSourceRequest = dataSourceBuilder.build();
        float totalsteps = roundFloat(preferences.getFloat(AppUtils.totalKcalKey), 1);


        // Create a data set
        DataSet dataSet = DataSet.create(dataSourceRequest);

        DataPoint stepCountDataPoint = dataSet.createDataPoint();
        stepCountDataPoint.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        stepCountDataPoint.getValue(Field.FIELD_STEPS).setFloat(totalsteps);

        dataSet.add(stepCountDataPoint);

        Log.i("TAG", "Inserting the dataset in the History API.");
        // await blocks for up to 1,000 minutes while waiting for the insert result.
        com.google.android.gms.common.api.Status insertStatus =
                Fitness.HistoryApi.insertData(googleApiClient, dataSet)
                        .await(1000, TimeUnit.MINUTES);

        // Before querying the data, check to see if insertion succeeded.
        if (!insertStatus.isSuccess()) {
            Log.i("TAG", "There was a problem inserting the dataset.");
            return;
        }

        Log.i("TAG", "Data insert was successful!");
    }

    /**
     * Ends an exercise early from the next button. It reloads the duration unless finished is set,
     * binds the rest views and add-seconds button, credits partial calories and time, counts the
     * item and advances currentIndex. After the last item it finishes once (isFinishing);
     * otherwise it updates day progress and syncs before calling startRestPeriod(position).
     */
    public void finishExercise(int position) {

        if (!finished) {
            exerciseDurationMs = (int) (Float.parseFloat(exercises.get(currentIndex).getDuration().replace("00:", "")) * 1000);

        }
        if (exerciseTimer2 != null) {
            exerciseTimer2.cancel();
        }


        exerciseContentLayout.setVisibility(View.GONE);
        counterLayout.setVisibility(View.GONE);
        controlsLayout.setVisibility(View.VISIBLE);
        adContainer2.setVisibility(View.VISIBLE);

        progressCountText = (TextView) findViewById(R.id.tvrounds);
        counterText2 = (TextView) findViewById(R.id.tvnexename);
        restNameText = counterText2;
        exerciseCountText = (TextView) findViewById(R.id.tvexecount);
        overlayText = (TextView) findViewById(R.id.tvbtnskip);
        replayIcon = (ImageView) findViewById(R.id.ivrestexe);
        restResumeIcon = (ImageView) findViewById(R.id.ivrestresume);
        restSeekBar = (CircleSeekBar) findViewById(R.id.restbar);
        exitLayout = (RelativeLayout) findViewById(R.id.nxtbottombar);
        restProgressText = (TextView) findViewById(R.id.tvrestprogress);
        TextView textSeconds = (TextView) findViewById(R.id.addseconds);

        // adds 20 seconds to the paused timer, capped at one minute
        textSeconds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pauseTimers();
                int sec = (int) (20000 + countdownRemainingMs);

                if (sec <= 60 * 1000) {
                    restSeekBar.setMaxProcess((sec / 50));
                    restSeekBar.setCurProcess((sec / 1000));
                    startTransitionTimer(sec);
                } else {
                    restSeekBar.setMaxProcess(1200);
                    restSeekBar.setCurProcess((60));
                    startTransitionTimer(60 * 1000);
                }
            }
        });

        int get = exerciseCount;
        // Both partial credits depend on isAdShown: when it is false, a skipped item adds nothing
        // to calories or totalProgressMs.
        addPartialCalories();

        saveElapsedProgress();
        restCount++;
        preferences.putInt(AppUtils.allExercisesKey, restCount);

        // Only a finished exercise adds time, and it adds duration minus elapsedMillis2: 30,000
        // and 12,000 add 18,000. Otherwise startMillis is unchanged.
        long elapsedProgress = finished ? (exerciseDurationMs - elapsedMillis2) : 0;
        startMillis = (startMillis + elapsedProgress);
        Log.e("doneprogress " + currentIndex, String.valueOf(startMillis));

        durationMillis = durationMillis + exerciseDurationMs;
        endedAt = endedAt + exerciseDurationMs;

        Log.e("giveupprogrees", "  " + endedAt + "tempprogress " + exerciseDurationMs);
        // Stops any speech still playing, such as the tip for the skipped exercise.
        app.stop();

        completedCount++;
        currentIndex++;
        finished = false;
        // isFinishing keeps a second tap from finishing the workout again once the last item has
        // ended.
        if (currentIndex == exercises.size()) {
            if (!isFinishing) {
                isFinishing = true;

                finishedFlag = 1;
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    finishWorkout();
                }
            }
        } else {

            app.stop();
            // Progress is computed against size - 1 as the total, with currentIndex already
            // advanced.
            int totalexe = (exercises.size()) - 1;
            int progress = AppUtils.percent(currentIndex, totalexe);
            dataStore.updateProgress(dayKey, progress, level);

            int coins = preferences.getInt(AppUtils.appCoinsKey);
            preferences.putInt(AppUtils.appCoinsKey, coins);

            String stepsCount = String.valueOf(roundFloat(preferences.getFloat(AppUtils.totalKcalKey), 1));
            String totale = String.valueOf(preferences.getInt(AppUtils.allExercisesKey));
            AppUtils.syncExerciseProgress(this,String.valueOf(coins),String.valueOf(startMillis),totale,stepsCount);

            startRestPeriod(position);
        }
    }

    /**
     * Fetches the track catalogue with Retrofit from the base URL stored in preferences, logging
     * full bodies through OkHttp and parsing with lenient Gson. Each entry not yet present as a
     * file in the app's external Music folder is added to the parallel lists. musicAdapter is then
     * attached and both adapters are refreshed. Network failures and a bad body only log.
     */
    public final void fetchMusicList() {
        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);


            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            Retrofit.Builder builder = new Retrofit.Builder();

            builder.baseUrl(preferences.getString(AppUtils.newFemaleFitnessKey));
            // The scalars converter is registered before Gson, so it handles String return types
            // while the List<MusicApi> call falls through to Gson.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);

            Retrofit retrofit = builder.build();
            ApiService apiService = retrofit.create(ApiService.class);

            Call<List<MusicApi>> call = apiService.getMusic();
            call.enqueue(new Callback<List<MusicApi>>() {
                @Override
                public void onResponse(Call<List<MusicApi>> call, Response<List<MusicApi>> response) {


                    try {

                        // The lists are rebuilt on each response, so opening the sheet again does
                        // not pile up entries.
                        imageurl = new ArrayList<>();
                        musicname = new ArrayList<>();
                        duration = new ArrayList<>();
                        music = new ArrayList<>();
                        id = new ArrayList<>();
                        image = new ArrayList<>();
                        createdat = new ArrayList<>();

                        musicList = response.body();

                        Log.e("responseresponse", String.valueOf(response.body()));

                        for (int i = 0; i < musicList.size(); i++) {
                            // The extension is the URL text from the last dot onward, dot
                            // included, such as ".mp3". currentSongName is not reset between
                            // entries, so an entry without a dot reuses the previous entry's
                            // extension.
                            if (musicList.get(i).getMusic().contains(".")){
                                currentSongName = musicList.get(i).getMusic().substring(musicList.get(i).getMusic().lastIndexOf("."));}
                            File externalDir = Activity_DiscoverExercisestart.this.getBaseContext().getExternalFilesDir("Music");
                            if (!externalDir.exists()) {
                                externalDir.mkdir();
                            }
                            String extstore = (externalDir + musicList.get(i).getName()+currentSongName);



                            File trackFile = new File(externalDir, musicList.get(i).getName() +currentSongName);
                            // Names that resolve outside the Music folder, such as one containing
                            // "../", are skipped before any file check.
                            if (!isInsideDirectory(externalDir, trackFile)) {
                                continue;
                            }
                            outputFile = trackFile;


                            // already downloaded tracks are left out of the download lists
                            if (outputFile.exists()) {
                                Log.e("extst", String.valueOf(outputFile));



                                imageurl.remove(musicList.get(i).getId());
                                musicname.remove(musicList.get(i).getName());
                                duration.remove(musicList.get(i).getDuration());
                                music.remove(musicList.get(i).getMusic());
                                id.remove(musicList.get(i).getImage());
                                image.remove(musicList.get(i).getCreatedAt());
                                createdat.remove(musicList.get(i).getUpdatedAt());

                            } else {
                                Log.e("extstnot", String.valueOf(outputFile));


                                // The lists are filled crosswise: imageurl receives the id, id the
                                // image, image the creation time and createdat the update time.
                                // Readers must use that pairing.
                                imageurl.add(musicList.get(i).getId());
                                musicname.add(musicList.get(i).getName());
                                duration.add(musicList.get(i).getDuration());
                                music.add(musicList.get(i).getMusic());
                                id.add(musicList.get(i).getImage());
                                image.add(musicList.get(i).getCreatedAt());
                                createdat.add(musicList.get(i).getUpdatedAt());
                            }



                        }
                        File extstore = getBaseContext().getExternalFilesDir("Music");
                        if (!extstore.exists()) {
                            extstore.mkdir();
                        }
                        exerciseRecycler.setLayoutManager(new LinearLayoutManager(Activity_DiscoverExercisestart.this, LinearLayoutManager.VERTICAL, false));
                        exerciseRecycler.setAdapter(musicAdapter);
                        songsAdapter.refresh();
                        musicAdapter.refresh();



                    } catch (Exception e) {
                        Log.e("responseresponse", String.valueOf(e));
                    }
                }

                @Override
                public void onFailure(Call<List<MusicApi>> call, Throwable t) {
                    Log.e("fail_error", String.valueOf(t));


                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator after the
     * base stops a sibling such as Music2 from matching Music, and the directory itself returns
     * false. An IOException while resolving counts as outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String path = file.getCanonicalPath();
            return path.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Fills the pause screen for currentIndex from list: the description, the title with seconds,
     * a looping local clip from getVideoName(), and a YouTube player cued to getYoutubeId(). The
     * video/animation button toggles between the clip and YouTube.
     */
    public void setupPauseView(int pause_state) {
        try {
            currentPosition = currentIndex;
            counterLayout.setVisibility(View.GONE);
            btnPauseWorkout = (ImageView) findViewById(R.id.btnpauseclose);
            tvPauseTitle = (TextView) findViewById(R.id.pauseworkoutname);
            tvPauseDesc = (TextView) findViewById(R.id.pauseworkoutdesc);
            tvPauseDesc.setText(list.get(currentPosition).getDescription());
            vidanimbtn = (LinearLayout) findViewById(R.id.vidanimbtn);
            icvidanim = (ImageView) findViewById(R.id.icvidanim);
            tvvidanim = (TextView) findViewById(R.id.tvvidanim);
            animlay = (RelativeLayout) findViewById(R.id.animlay);
            animlay.setVisibility(View.VISIBLE);

            videolay = (FrameLayout) findViewById(R.id.videolay);
            videolay.setVisibility(View.VISIBLE);
            tempvidoe_ = (VideoView) findViewById(R.id.tempvidoe);
            if (tempvidoe_.isPlaying()) {
                tempvidoe_.pause();
                tempvidoe_.requestFocus();
            }
            tempvidoe_.animate().alpha(1);
            Uri exerciseVideo = Uri.parse("android.resource://evtevia.legpainexercise.fastlegpainrelief.exercise/raw/" + list.get(currentPosition).getVideoName());
            tempvidoe_.setVideoURI(exerciseVideo);
            tempvidoe_.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.setLooping(true);
                    tempvidoe_.start();
                }
            });

            youtubePlayer = (YouTubePlayerView) findViewById(R.id.youtube_view);
            // wasRestored false means a fresh player. It is kept in adView so resumeExerciseScreen
            // can release it, and speech and music are stopped before the video is watched.
            youtubePlayer.initialize(AppUtils.YOUTUBE_API_KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    if (!wasRestored) {
                        adView = youTubePlayer;
                        adView.setShowFullscreenButton(false);
                        youTubePlayer.cueVideo(list.get(currentPosition).getYoutubeId());
                        try {
                            if (app.isSpeaking()) {
                                app.stop();
                            }
                            if (mediaPlayer != null
                                    && mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                            }
                        } catch (Exception e) {
                        }
                    }
                }

                @Override
                public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult youTubeInitializationResult) {
                }
            });

            // Title shows the name and the duration in seconds, e.g. "NAME 30s"
            String duration = list.get(currentPosition).getDuration().replace("00:", "");
            String title = list.get(currentPosition).getName().toUpperCase() + " " + duration + "s";
            tvPauseTitle.setText(title);

            // Close leaves through the interstitial only in YouTube mode and only when an ad is
            // loaded. busy is set so resumeExerciseScreen keeps music paused afterwards.
            btnPauseWorkout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ended) {
                        finishedFlag = 2;
                        if (interstitialAd != null
                                && interstitialAd.isLoaded()) {
                            busy = true;
                            interstitialAd.show();
                        } else {
                            resumeExerciseScreen();
                        }
                    } else {
                        resumeExerciseScreen();
                    }
                }
            });

            // State 1 opens in YouTube mode, with the native ad hidden and the clip stopped. Any
            // other state opens with the clip playing and the native ad shown.
            if (pause_state == 1) {
                if (llAds != null)
                    llAds.setVisibility(View.GONE);
                vidanimbtn.setBackgroundResource(R.drawable.gradbtn);
                icvidanim.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                icvidanim.setImageResource(R.drawable.ic_image_black_24dp);
                tvvidanim.setText(getResources().getString(R.string.animation));
                animlay.setVisibility(View.GONE);
                tempvidoe_.setVisibility(View.GONE);

                if (tempvidoe_ != null && tempvidoe_.isPlaying()) {
                    tempvidoe_.animate().alpha(0);
                    tempvidoe_.pause();
                }
                ended = true;
            } else {
                if (videitem != null && videitem.isPlaying()) {
                    videitem.setVisibility(View.GONE);
                }

                if (cliplap != null && cliplap.isPlaying()) {
                    cliplap.setVisibility(View.GONE);
                }
                if (llAds != null)
                    llAds.setVisibility(View.VISIBLE);

                vidanimbtn.setBackgroundResource(R.drawable.gradbtn);

                icvidanim.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                icvidanim.setImageResource(R.drawable.ic_videocam_black_24dp);
                tvvidanim.setText(getResources().getString(R.string.video));
                animlay.setVisibility(View.VISIBLE);
                tempvidoe_.animate().alpha(1);
                tempvidoe_.setVisibility(View.VISIBLE);

                if (tempvidoe_ != null && !tempvidoe_.isPlaying()) {
                    tempvidoe_.start();
                }
                ended = false;
            }
            vidanimbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ended false means the clip is showing, so this switches to YouTube: it hides
                    // and pauses the clip, pauses music and plays the cued video.
                    if (!ended) {
                        if (llAds != null)
                            llAds.setVisibility(View.VISIBLE);

                        vidanimbtn.setBackgroundResource(R.drawable.gradbtn);
                        icvidanim.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                        icvidanim.setImageResource(R.drawable.ic_image_black_24dp);
                        tvvidanim.setText(getResources().getString(R.string.animation));
                        tempvidoe_.animate().alpha(0);
                        tempvidoe_.setVisibility(View.GONE);
                        animlay.setVisibility(View.GONE);
                        if (tempvidoe_ != null
                                && tempvidoe_.isPlaying()) {
                            tempvidoe_.pause();
                        }
                        try {
                            if (mediaPlayer != null) {
                                mediaPlayer.pause();
                            }
                        } catch (Exception e) {
                        }
                        if (adView != null) {
                            adView.play();
                        }
                        ended = true;
                    } else {
                        if (llAds != null)
                            llAds.setVisibility(View.VISIBLE);
                        vidanimbtn.setBackgroundResource(R.drawable.gradbtn);
                        icvidanim.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                        icvidanim.setImageResource(R.drawable.ic_videocam_black_24dp);
                        tvvidanim.setText(getResources().getString(R.string.video));
                        tempvidoe_.animate().alpha(1);
                        tempvidoe_.setVisibility(View.VISIBLE);
                        animlay.setVisibility(View.VISIBLE);
                        if (tempvidoe_ != null
                                && !tempvidoe_.isPlaying()) {
                            tempvidoe_.start();
                        }
                        if (adView != null) {
                            adView.pause();
                        }
                        try {
                            if (mediaPlayer != null) {
                                if (!isCompleted) {
                                    // Resume the music only when it is not muted
                                    if (!preferences.getBoolean(AppUtils.MUTE)) {
                                        mediaPlayer.start();
                                    }
                                } else {
                                    mediaPlayer.pause();
                                }
                            }
                        } catch (Exception e) {
                        }
                        ended = false;
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Returns a random number between min and max, both included
    public final int randomInRange(int min, int max) {
        // Example: (0, 4) calls nextInt(5) and yields 0 to 4. min equal to max, as with a
        // one-entry array, throws instead of returning min.
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * Listener hook for the DialogCallbacks helper that startExerciseCountdown registers; it takes
     * no action.
     */
    @Override
    public void onDialogEvent(DialogCallbacks dialog) {
    }

    /**
     * Listener hook for the VoiceCallbacks helper that startPrepCountdown registers; it takes no
     * action.
     */
    @Override
    public void onVoiceEvent(VoiceCallbacks voice) {
    }

    // Fills the native and banner ad containers
    public class AdLoadRunnable implements Runnable {
        public AdLoadRunnable() {
        }

        @Override
        public void run() {
            // This variant targets adContainer2 and bannerLayout, not the containers that
            // updateRunnable uses.
            Activity_DiscoverExercisestart activity = Activity_DiscoverExercisestart.this;
            activity.loadNativeAd(activity, activity.adContainer2);
            activity.loadBannerAd(activity, activity.bannerContainer, activity.bannerLayout);
        }
    }

    /**
     * Queries the day rows for level in the background, then opens the exercise list screen for
     * this day and finishes. Only the first row is used, because the loop breaks after starting
     * the activity. An empty result opens nothing and leaves this activity running.
     */
    public class LoadLevelTask extends AsyncTask<Void, Void, List<Daymodals>> {
        public int level;

        public LoadLevelTask(int level, String dayName) {
            this.level = level;
        }

        @Override
        public List<Daymodals> doInBackground(Void... voids) {
            return dataStore.loadDays(level);
        }

        @Override
        @SuppressLint("NewApi")
        public void onPostExecute(List<Daymodals> result) {
            super.onPostExecute(result);
            int index = 0;
            try {
                for (; index < result.size(); index++) {
                    Daymodals daymodals = new Daymodals();
                    Daymodals item = result.get(index);
                    int size = Activity_DiscoverExercisestart.this.list.size();
                    // Progress is computed from currentPosition, which setupPauseView sets; if the
                    // pause screen was never opened, it keeps its default of 0.
                    int progress = AppUtils.percent(currentPosition, size);
                    daymodals.setDay(item.getDay());
                    daymodals.setCompleted("true");
                    daymodals.setLevel(item.getLevel());
                    daymodals.setCategory(item.getCategory());
                    daymodals.setWorkoutIds(item.getWorkoutIds());
                    workoutIds = item.getWorkoutIds();
                    Intent intent = new Intent(Activity_DiscoverExercisestart.this, Activity_Discoverexelist.class);
                    intent.putExtra("dname", dayKey);
                    intent.putExtra("dayprogrss", progress);
                    intent.putExtra("lastcomplete", true);
                    intent.putExtra("level", level);
                    intent.putExtra("workoutids", workoutIds);
                    Log.e("mLevel", String.valueOf(workoutIds));
                    startActivity(intent);
                    finish();
                    break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errors", String.valueOf(e.getMessage()));
            }
        }
    }
}
