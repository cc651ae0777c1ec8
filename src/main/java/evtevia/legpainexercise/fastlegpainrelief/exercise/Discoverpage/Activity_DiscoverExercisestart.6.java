package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.GoogleFitClient;
import unnamed.AdManager;
import unnamed.CountdownController;
import unnamed.DialogCallbacks;
import unnamed.VoiceCallbacks;
import unnamed.BaseActivity;
import unnamed.WorkoutDbHelper;
import unnamed.HistoryStore;

/**
 * Runs the exercises of one day, starting from the last saved index for that day and level. Voice,
 * dialog and Google Fit callbacks all come back to this activity.
 */
public class Activity_DiscoverExercisestart extends BaseActivity implements DialogCallbacks.Listener, VoiceCallbacks.Listener, GoogleFitClient.ConnectionCallbacks, GoogleFitClient.ConnectionFailedListener {
    public ImageView animToggleIcon;
    public FrameLayout adContainer3;
    public ImageView backIcon;
    public long lastStepTime;
    public RelativeLayout animationContainer;
    public float calories;
    public long elapsedBase = 0L;
    public long elapsedMillis;
    public long endedAt = 0L;
    public CountDownTimer countDownTimer;
    public boolean isTimerRunning;
    public RelativeLayout exerciseLayout;
    public RelativeLayout counterLayout;
    public RelativeLayout contentLayout;
    public RelativeLayout controlsLayout;
    public String currentTitle;
    public Dialog dialogRest;
    public Dialog exitDialog;
    public int exerciseCount;
    public LinearLayout adContainer;
    public LinearLayout adContainer2;
    public int restCount = 0;

    public boolean ended = false;
    public boolean finished = false;
    public int level;

    public ImageView exerciseImage;
    public Handler timerHandler;
    public ArrayList<File> audioFiles = new ArrayList<>();
    public RotateAnimation rotateAnimation;
    public long lastPauseTime;
    public List<Daymodals> exercises = new ArrayList<>();
    public String[] describeTexts;
    public float dayCalories;
    public ImageView imageTop;
    public int currentIndex;
    public ImageView backImage;
    public FitnessApplication app;
    public String currentSongName;
    public WorkoutDbHelper dataStore;
    public TextView counterView;
    public CardView addCard;
    public String dayKey;
    public String calorieRate;
    public ImageView overlayImage;
    public TextView subtitleText;
    public TextView titleText;
    public Runnable hideRunnable;
    public long elapsedMillis2;
    public long startMillis = 0L;
    public int finishedFlag = 0;
    public PrefsHelper preferences;
    public AdManager adManager;
    public CountdownController interstitialAd;
    public WorkoutDbHelper adLoader;
    public MediaPlayer mediaPlayer;
    public HistoryStore audioHelper;
    public boolean adShown = false;
    public boolean isFinishing = false;
    public int completedCount2 = 0;

    public int adRetryDelay;

    /**
     * Reloads the native ad into the rest-screen frame and the banner into the top container.
     */
    public class AdLoaderRunnable implements Runnable {
        public AdLoaderRunnable() {
        }

        @Override
        public void run() {
            Activity_DiscoverExercisestart activity_DiscoverExercisestart = Activity_DiscoverExercisestart.this;
            activity_DiscoverExercisestart.loadNativeAd(activity_DiscoverExercisestart, Activity_DiscoverExercisestart.getAdContainer2(activity_DiscoverExercisestart));
            Activity_DiscoverExercisestart activity_DiscoverExercisestart2 = Activity_DiscoverExercisestart.this;
            activity_DiscoverExercisestart2.loadBannerAd(activity_DiscoverExercisestart2, activity_DiscoverExercisestart2.adContainer3, activity_DiscoverExercisestart2.animationContainer);
        }
    }

    /**
     * Runs insertStepCount off the main thread.
     */
    public class BackgroundWorkTask extends AsyncTask<Void, Void, Void> {
        public BackgroundWorkTask() {
        }

        @Override
        public Void doInBackground(Void... voidArr) {
            Activity_DiscoverExercisestart.this.insertStepCount();
            return null;
        }
    }

    @SuppressLint({"UseSwitchCompatOrMaterialCode"})
    public void showMuteVoiceDialog() {
        final Dialog dialog = new Dialog(this);
        // A transparent window background lets the rounded card layout show without the default
        // dialog frame.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        // FEATURE_NO_TITLE has to be requested before setContentView.
        dialog.requestWindowFeature(1);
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
                if (Activity_DiscoverExercisestart.isReady(Activity_DiscoverExercisestart.this)) {
                    resumeTimers();
                }
                // setCompleted(true) makes this reveal run once across the OK button, dismiss and
                // cancel listeners. All three check the same flags before acting.
                if (Activity_DiscoverExercisestart.getImageN(Activity_DiscoverExercisestart.this) != null && !Activity_DiscoverExercisestart.isCompleted(Activity_DiscoverExercisestart.this) && !Activity_DiscoverExercisestart.isLoaded(Activity_DiscoverExercisestart.this)) {
                    Activity_DiscoverExercisestart.setCompleted(Activity_DiscoverExercisestart.this, true);
                    Activity_DiscoverExercisestart.getImageN(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                }
            }
        });
        // These switches are set before any listener is attached, so restoring the saved state
        // writes nothing back to preferences.
        if (preferences.getBoolean(PrefKeys.isMuteKey)) {
            muteSwitch.setChecked(true);
        } else {
            muteSwitch.setChecked(false);
        }
        if (preferences.getBoolean(PrefKeys.isGuideKey)) {
            guideSwitch.setChecked(true);
        } else {
            guideSwitch.setChecked(false);
        }
        if (preferences.getBoolean(PrefKeys.isTipsKey)) {
            tipsSwitch.setChecked(true);
        } else {
            tipsSwitch.setChecked(false);
        }
        muteSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // Turning mute on forces guide and tips off. Those setChecked calls fire the guide
                // and tips listeners too, which write false again and stop any speech.
                if (checked) {
                    muteSwitch.setChecked(true);
                    guideSwitch.setChecked(false);
                    tipsSwitch.setChecked(false);
                    Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isMuteKey, true);
                    Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isGuideKey, false);
                    Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isTipsKey, false);
                    if (app.isSpeaking()) {
                        app.stop();
                    }
                    try {
                        if (Activity_DiscoverExercisestart.getMediaPlayer(Activity_DiscoverExercisestart.this) != null) {
                            Activity_DiscoverExercisestart.getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
                        }
                        if (Activity_DiscoverExercisestart.getRotateAnim(Activity_DiscoverExercisestart.this) != null) {
                            Activity_DiscoverExercisestart.getRotateAnim(Activity_DiscoverExercisestart.this).cancel();
                        }
                    } catch (Exception unused) {
                    }
                } else {
                    muteSwitch.setChecked(false);
                    guideSwitch.setChecked(true);
                    tipsSwitch.setChecked(true);
                    Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isMuteKey, false);
                    Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isGuideKey, true);
                    Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isTipsKey, true);
                    try {
                        if (Activity_DiscoverExercisestart.getMediaPlayer(Activity_DiscoverExercisestart.this) != null) {
                            Activity_DiscoverExercisestart.getMediaPlayer(Activity_DiscoverExercisestart.this).start();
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
                    // Unchecking mute here fires the mute listener with false, which also turns
                    // tips back on and saves all three keys.
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(false);
                        getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isMuteKey, false);
                    }
                    Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isGuideKey, true);
                    return;
                }
                guideSwitch.setChecked(false);
                Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isGuideKey, false);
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
                    // Unchecking mute here fires the mute listener with false, which also turns
                    // guide back on and saves all three keys.
                    if (muteSwitch.isChecked()) {
                        muteSwitch.setChecked(false);
                        getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isMuteKey, false);
                    }
                    Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isTipsKey, true);
                    return;
                }
                tipsSwitch.setChecked(false);
                Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).putBoolean(PrefKeys.isTipsKey, false);
                if (app.isSpeaking()) {
                    app.stop();
                }
            }
        });
        // Dismiss runs after the OK button handler and after a cancel, so it repeats their checks.
        // The flags keep the image reveal from running twice.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (Activity_DiscoverExercisestart.getImageN(Activity_DiscoverExercisestart.this) != null && !Activity_DiscoverExercisestart.isCompleted(Activity_DiscoverExercisestart.this) && !Activity_DiscoverExercisestart.isLoaded(Activity_DiscoverExercisestart.this)) {
                    Activity_DiscoverExercisestart.setCompleted(Activity_DiscoverExercisestart.this, true);
                    Activity_DiscoverExercisestart.getImageN(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                }
                if (Activity_DiscoverExercisestart.isReady(Activity_DiscoverExercisestart.this)) {
                    Activity_DiscoverExercisestart.this.resumeTimers();
                }
            }
        });
        // A cancel (back key or touch outside) is followed by a dismiss, so both listeners run for
        // one close.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (Activity_DiscoverExercisestart.getImageN(Activity_DiscoverExercisestart.this) != null && !Activity_DiscoverExercisestart.isCompleted(Activity_DiscoverExercisestart.this) && !Activity_DiscoverExercisestart.isLoaded(Activity_DiscoverExercisestart.this)) {
                    Activity_DiscoverExercisestart.setCompleted(Activity_DiscoverExercisestart.this, true);
                    Activity_DiscoverExercisestart.getImageN(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                }
                if (Activity_DiscoverExercisestart.isReady(Activity_DiscoverExercisestart.this)) {
                    Activity_DiscoverExercisestart.this.resumeTimers();
                }
            }
        });
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The attributes are applied after
        // show, so the dialog spans the screen width.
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

    public void showStopExerciseDialog() {
        Dialog dialog = new Dialog(this);
        // The dialog is kept in a field so onDestroy can dismiss it and the button listeners can
        // reach it.
        dialogRest = dialog;
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        dialogRest.requestWindowFeature(1);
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
                getDialogRest(Activity_DiscoverExercisestart.this).dismiss();
            }
        });
        // Flag 8 is Paint.UNDERLINE_TEXT_FLAG, OR-ed in so the existing paint flags are kept.
        textView4.setPaintFlags(textView4.getPaintFlags() | 8);
        // If picking or setting the random text throws, for example with an empty array, the
        // dialog still opens with the layout's own text.
        try {
            String[] strArr = describeTexts;
            textView.setText(strArr[randomInRange(0, strArr.length)]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The isFinishing flag makes repeated taps on give-up act only once.
                if (!isFinishing) {
                    if (app.isSpeaking()) {
                        app.stop();
                    }
                    isFinishing = true;
                    Activity_DiscoverExercisestart.setPlaying(Activity_DiscoverExercisestart.this, true);
                    getDialogRest(Activity_DiscoverExercisestart.this).dismiss();
                    // Without a loaded ad, progress is saved at once. With one, finishedFlag is
                    // set to 0 and the ad is shown, and saveProgress is not called here.
                    if (getCardAdapter(Activity_DiscoverExercisestart.this) == null || !getCardAdapter(Activity_DiscoverExercisestart.this).isLoaded()) {
                        saveProgress();
                        return;
                    }
                    finishedFlag = 0;
                    getCardAdapter(Activity_DiscoverExercisestart.this).show();
                }
            }
        });
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialogRest(Activity_DiscoverExercisestart.this).dismiss();
                // Continue and close resume the timers only if the exercise has not been marked
                // completed.
                if (!Activity_DiscoverExercisestart.isCompleted(Activity_DiscoverExercisestart.this)) {
                    resumeTimers();
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDialogRest(Activity_DiscoverExercisestart.this).dismiss();
                if (!Activity_DiscoverExercisestart.isCompleted(Activity_DiscoverExercisestart.this)) {
                    resumeTimers();
                }
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The comeback alarm is scheduled before progress is saved.
                getDialogRest(Activity_DiscoverExercisestart.this).dismiss();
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

    @Override
    public void onBackPressed() {
        if (contentLayout.getVisibility() == View.VISIBLE) {
            // On this path finishedFlag is 2 before the ad is shown, while the give-up path sets
            // 0. Without a loaded ad the exercise screen is resumed directly.
            if (ended) {
                finishedFlag = 2;
                CountdownController countdownController = interstitialAd;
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
            // Only while an exercise is still running (index not past the end and not finished) is
            // the pending hide callback removed and the remaining time reset to the full exercise
            // duration.
            if (currentIndex != exercises.size() && !finished) {
                timerHandler.removeCallbacks(hideRunnable);
                // Duration text looks like "00:ss"; keep the seconds as milliseconds
                elapsedMillis2 = (int) (Float.parseFloat(exercises.get(currentIndex).getDuration().replace("00:", "")) * 1000.0f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The stop dialog is shown first and the timers are paused after it, so every button in
        // that dialog finds them already paused when it calls resumeTimers.
        showStopExerciseDialog();
        pauseTimers();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // On API 23+ flag 8192 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, giving dark status bar icons.
        // API 21-22 only get the colour.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.devidercolor, getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(8192);
        } else if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.devidercolor));
        }
        setContentView(R.layout.activity_execercisestart);
        Bundle extras = getIntent().getExtras();
        // The intent must carry a non-empty "listexecercise" list. Without extras, exercises stays
        // empty and exercises.get(currentIndex) near the end of onCreate throws.
        if (extras != null) {
            dayKey = extras.getString("day");
            exercises = (List) extras.getSerializable("listexecercise");
            level = extras.getInt("level");
        }
        describeTexts = getResources().getStringArray(R.array.describe);
        showAdLoadingDialog();
        loadInterstitialAd(this);
        showInterstitialAd();
        adLoader = new WorkoutDbHelper(this);
        dataStore = new WorkoutDbHelper(this);
        audioHelper = new HistoryStore(this);
        FitnessApplication fitnessApplication = FitnessApplication.getInstance();
        this.app = fitnessApplication;
        PrefsHelper prefsHelper = new PrefsHelper(this);
        this.preferences = prefsHelper;
        PrefKeys.setAppLocale(this, prefsHelper.getString(PrefKeys.languageKey));
        this.exerciseLayout = findViewById(R.id.startskiplayout);
        this.counterLayout = findViewById(R.id.mainlayout);
        this.contentLayout = findViewById(R.id.pauselay);
        this.controlsLayout = findViewById(R.id.layoutrest);
        LinearLayout linearLayout = findViewById(R.id.fbnative);
        this.adContainer = linearLayout;
        linearLayout.setVisibility(View.GONE);
        this.adContainer2 = findViewById(R.id.adframerest);
        this.addCard = findViewById(R.id.cardadd);
        loadNativeAd(this, this.adContainer2);
        // The stored index lets a day resume where it stopped. Both counters start from it, so it
        // must be below exercises.size().
        int lastWorkout = dataStore.getLastWorkout(dayKey, level);
        this.exerciseCount = lastWorkout;
        this.currentIndex = lastWorkout;
        this.counterLayout.setVisibility(View.GONE);
        this.preferences.getInt(PrefKeys.songIdKey);
        try {
            // With an empty audioFiles list, get throws and the catch leaves mediaPlayer null.
            // Every later use of mediaPlayer checks for null first.
            this.mediaPlayer = MediaPlayer.create(this, Uri.fromFile(audioFiles.get(adRetryDelay)));
            this.mediaPlayer.setLooping(true);
            this.mediaPlayer.setVolume(100.0f, 100.0f);
        } catch (Exception unused) {
        }
        // Google Fit is connected only when the user has enabled it in preferences.
        if (this.preferences.getBoolean(PrefKeys.googleFitKey)) {
            connectGoogleFit();
        }
        this.animationContainer = findViewById(R.id.banner1);
        FrameLayout frameLayout = findViewById(R.id.adframe1234);
        this.adContainer3 = frameLayout;
        frameLayout.setVisibility(View.GONE);
        loadBannerAd(this, this.adContainer3, this.animationContainer);
        initViews();
        setupControls(0);
        // The calorie rate comes from the resumed exercise, so this must follow the index set from
        // getLastWorkout.
        this.calorieRate = exercises.get(this.currentIndex).getCalories();
        this.calories = this.preferences.getFloat(PrefKeys.totalKcalKey);
        this.lastStepTime = this.preferences.getLong(PrefKeys.allProgressKey, 0L);
        this.restCount = this.preferences.getInt(PrefKeys.allExercisesKey);
    }

    @Override
    public void onDestroy() {
        // Timers are paused and both dialogs dismissed before the activity goes, so no callback or
        // window outlives it.
        pauseTimers();
        Dialog dialog = dialogRest;
        if (dialog != null) {
            dialog.dismiss();
        }
        Dialog dialog2 = this.exitDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        // Player errors are swallowed so super.onDestroy always runs.
        try {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.stop();
                this.mediaPlayer.release();
            }
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Music is paused whenever the activity leaves the foreground. Errors from the player are
        // ignored.
        try {
            if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.pause();
            }
        } catch (Exception unused) {
        }
        super.onPause();
    }

    @Override
    public void onRestart() {
        // onRestart follows onStop, so music resumes when the activity comes back from being
        // stopped.
        try {
            if (this.mediaPlayer != null && !this.mediaPlayer.isPlaying()) {
                this.mediaPlayer.start();
            }
        } catch (Exception unused) {
        }
        super.onRestart();
    }
}
