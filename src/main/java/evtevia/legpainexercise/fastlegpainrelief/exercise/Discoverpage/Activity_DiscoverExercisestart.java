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

import unnamed.AdManager;
import unnamed.AdView;
import unnamed.BaseActivity;
import unnamed.ContentNativeAd;
import unnamed.DialogCallbacks;
import unnamed.ExerciseAdapter;
import unnamed.GoogleFitClient;
import unnamed.HistoryStore;
import unnamed.ImageDefaults;
import unnamed.ImageLoader;
import unnamed.MusicAdapter;
import unnamed.NativeAdBase;
import unnamed.PrefsHelper;
import unnamed.RequestOptions;
import unnamed.StreamUtils;
import unnamed.VoiceCallbacks;
import unnamed.WorkoutDbHelper;

public class Activity_DiscoverExercisestart extends BaseActivity implements
        DialogCallbacks.Listener, VoiceCallbacks.Listener,
        GoogleFitClient.ConnectionCallbacks, GoogleFitClient.ConnectionFailedListener {

    /**
     * This runnable starts the native ad load into exerciseContentLayout and the banner load into
     * bannerContainer in one step, so both can be posted together.
     */
    public class AdLoaderRunnable implements Runnable {
        public AdLoaderRunnable() {}

        @Override
        public void run() {
            loadNativeAd(Activity_DiscoverExercisestart.this, exerciseContentLayout);
            loadBannerAd(Activity_DiscoverExercisestart.this, bannerContainer, controlsLayout);
        }
    }

    /**
     * This task moves insertStepCount off the main thread. It yields no result, so doInBackground
     * returns null.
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
    public AdManager adManager;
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
    public long exerciseRemainingMs;
    public String[] describeTexts;
    public long elapsedMillis;
    public Dialog dialogRest;
    public ImageView closeButton;
    public LinearLayout exerciseContentLayout;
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
    public GoogleFitClient fitClient;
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
    public boolean isTimerRunning;
    public FitnessApplication application;
    public String dayKey;
    public MediaPlayer mediaPlayer;
    public PrefsHelper preferences;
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
    public AdView adView;
    public TextView elapsedText;
    public CircleSeekBar seekBar;
    public ImageView muteIcon;
    public int completedCount3;
    public CountDownTimer countDownTimer2;
    public int pendingIndex;
    public CountDownTimer exerciseTimer2;
    public HistoryStore historyStore;
    public ExerciseAdapter exerciseAdapter;
    public List<Daymodals> exercises = new ArrayList<>();
    public long startMillis = 0;
    public long endedAt = 0;
    public long durationMillis = 0;
    public int firstRestSeconds = 10;
    public int restSeconds = 15;
    public int countdownSeconds = 4;
    public int completedCount = 0;
    public int restCount = 0;
    public int completedCount2 = 0;
    public int finishedFlag = 0;
    public boolean isAdShown = false;
    public boolean ended = false;
    public boolean completed = false;
    public boolean finished = false;
    public boolean isFinishing = false;
    public int maxRounds = 3;
    public ArrayList<File> audioFiles = new ArrayList<>();
    public long elapsedBase = 0;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the activity, so
     * timerTickerRunnable runs on that thread.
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
    public int maxCount = 30;
    public final Handler uiHandler = new Handler();
    /**
     * One instance is created per activity and reused whenever the ad loads are posted to
     * uiHandler.
     */
    public final Runnable updateRunnable = new AdLoaderRunnable();
    public boolean adShown = false;

    // Tracks elapsed step time and keeps re-posting itself until two minutes have passed
    public Runnable timerTickerRunnable = new Runnable() {
        @Override
        public void run() {

            // Uptime does not advance while the device is in deep sleep, so sleep time is not
            // counted.
            long currentTime = SystemClock.uptimeMillis();
            // elapsedMillis3 is the uptime at which timing started, and baseTime holds time
            // carried over from earlier runs. For example, with baseTime 5000, a start at uptime
            // 100000 and now 103500, this gives 3500 and elapsedBase becomes 8500.
            lastTickMillis = currentTime - elapsedMillis3;
            elapsedBase = baseTime + lastTickMillis;
            int totalSeconds = (int) (elapsedBase / 1000);
            completedCount3 = totalSeconds;
            // This counts whole minutes, so 8 seconds gives 0 and 125 seconds gives 2.
            pendingIndex = totalSeconds / 60;

            // This is truncated to whole seconds, so an elapsedBase of 8500 gives 8000, not 8500.
            stepElapsedMillis = totalSeconds * 1000;

            Log.e("steptimes", completedCount3 + ":" + String.format("%02d", stepElapsedMillis) + ":" + String.format("%03d", elapsedBase));

            if (completedCount3 < 120) {
                // A zero delay re-queues the runnable on the next pass of the handler's looper, so
                // it ticks continuously until totalSeconds reaches 120.
                mainHandler.postDelayed(this, 0);
            }

        }
    };

    // Binds the content ad's headline, body, call to action, image and logo to the ad view
    @SuppressLint("WrongConstant")
    public static void bindContentAdView(ContentNativeAd nativeAd, NativeContentAdView adView) {
        // These views are registered first because the getters below read them back, and
        // setNativeAd must come after all of them are set.
        adView.setHeadlineView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_title_textview));
        adView.setImageView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.contentad_image));
        adView.setBodyView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_describe_textview));
        adView.setCallToActionView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_action_button));
        adView.setLogoView(adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ad_icon_imageview));
        ImageView blurImage = (ImageView) adView.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.adblurimg);
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        // Only the first image is shown. With an empty list, both image views keep their previous
        // content.
        List<NativeAdBase.Image> images = nativeAd.getImages();
        if (images.size() > 0) {
            ((ImageView) adView.getImageView()).setScaleType(ImageView.ScaleType.CENTER_CROP);
            ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            // If the layout has no adblurimg view, blurImage is null, and the exception is caught
            // so the rest of the binding still runs.
            try {
                blurImage.setImageDrawable(images.get(0).getDrawable());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        NativeAdBase.Image logo = nativeAd.getLogo();
        if (logo == null) {
            // 4 is View.INVISIBLE, which keeps the logo's space in the layout, and 0 below is
            // View.VISIBLE. These raw ints are why WrongConstant is suppressed.
            adView.getLogoView().setVisibility(4);
        } else {
            ((ImageView) adView.getLogoView()).setImageDrawable(logo.getDrawable());
            adView.getLogoView().setVisibility(0);
        }
        adView.setNativeAd(nativeAd);
    }

    /**
     * This rounds half up to decimalPlaces, so roundFloat(1.25f, 1) returns 1.3. The float is
     * widened to double first, so values that are not exact in binary round from their widened
     * form. NaN or infinite input makes valueOf throw, and the method then returns 0.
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
     * Every file under Images/folderName is loaded, one after another, into the same imageView.
     */
    public void loadImagesFromAssets(ImageView imageView, String folderName) {

        Log.e("imagename", folderName);
        AssetManager assetManager = getAssets();
        try {
            String[] assetFiles = assetManager.list("Images/" + folderName);
            for (String fileName : assetFiles) {
                InputStream inputStream = assetManager.open("Images/" + folderName + "/" + fileName);
                byte[] imageData = StreamUtils.readBytes(inputStream);
                BitmapFactory.decodeStream(inputStream);
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(ImageDefaults.strategy);
                ImageLoader.with(this)
                        .load(imageData)
                        .apply(requestOptions)
                        .into(imageView);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
