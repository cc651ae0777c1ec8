package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.res.ColorStateList;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.common.api.Scope;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Completion;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CircleSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ConnectionResult;
import unnamed.DialogCallbacks;
import unnamed.ErrorDialogHelper;
import unnamed.ExerciseAdapter;
import unnamed.Fitness;
import unnamed.GoogleApiHelper;
import unnamed.PrefsStore;
import unnamed.VoiceCallbacks;
import unnamed.WorkoutDatabase;

/**
 * Runs one discover workout from a list of Daymodals. It moves between countdown, exercise and
 * rest states using CountDownTimers and handlers. It also persists progress and starts
 * Activity_Completion at the end.
 */
public class Activity_DiscoverExercisestart extends BaseActivity implements DialogCallbacks.Listener, VoiceCallbacks.Listener, GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener {
    public RecyclerView exerciseRecycler;
    public long lastStepTime;
    public Handler timerHandler;
    public Boolean isMuted;
    public Runnable hideRunnable;
    public ImageView exerciseImage;
    public int songId;
    public VideoView clipVideoView;
    public CircleSeekBar circleProgressBar;
    public VideoView exerciseVideo;
    public TextView repCountText;
    public TextView durationText;
    public TextView caloriesText;
    public TextView exerciseNameText;
    public TextToSpeech textToSpeech;
    public TextView endTimeText;
    public TextView currentExerciseText;
    public RoundCornerProgressBar roundProgressBar;
    public TextView exerciseTotalText;
    public LinearLayout adContainer;
    public LinearLayout exerciseContentLayout;
    public ExerciseAdapter exerciseAdapter;
    public ImageView resumeButton;
    public TextView counterText;
    public long elapsedMillis2;
    public int level;
    public String[] describeTexts;
    public long elapsedMillis;
    public Dialog dialogRest;
    public ImageView pauseButton;
    public LinearLayout bottomLayout;
    public CountDownTimer exerciseTimer;
    public CircleSeekBar seekBar;
    public CountDownTimer restCountdown;
    public TextView subtitleText;
    public CountDownTimer exerciseCountdown;
    public RelativeLayout counterLayout;
    public boolean isExercising2;
    public ImageView countdownResumeButton;
    public boolean isExercising;
    public TextView titleText;
    public boolean isCountdown;
    public long restStartMillis;
    public String dayTitle;
    public GoogleApiHelper googleApiClient;
    public float calories;
    public float dayCalories;
    public String dayKey;
    public WorkoutDatabase database;
    public boolean isTimerRunning;
    public ImageView completeButton;
    public boolean isAdShowing;
    public FitnessApplication app;
    public String currentSongName;
    public MediaPlayer mediaPlayer;
    public PrefsStore preferences;
    public ImageView animToggleIcon;
    public RelativeLayout contentLayout;
    public ImageView backImage;
    public ImageView previewImage;
    public RelativeLayout controlsLayout;
    public TextView hintText;
    public RelativeLayout exerciseLayout;
    public File cacheFile;
    public int currentIndex;
    public long lastTickMillis;
    public int exerciseCount;
    public TextView timerText;
    public TextView statusText;
    public CircleSeekBar restSeekBar;
    public ImageView connectionChecker;
    public CountDownTimer countDownTimer2;
    public AdManager adManager;
    public List<Daymodals> exercises = new ArrayList<>();
    public long startMillis = 0;
    public int completedCount = 0;
    public int restCount = 0;
    public int completedCount2 = 0;
    public boolean completed = false;
    public boolean finished = false;
    public boolean isFinishing = false;
    public int maxRounds = 3;
    public ArrayList<File> audioFiles = new ArrayList<>();
    public Handler mainHandler = new Handler();
    public ArrayList<String> hintNames = new ArrayList<>();
    public boolean busy = false;

    /**
     * An AsyncTask holding an implicit reference to the activity while it runs.
     */
    public class BackgroundWorkTask extends AsyncTask<Void, Void, Void> {
        public BackgroundWorkTask() {
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs insertStepCount off the main thread. It is started only from onConnected.
            Activity_DiscoverExercisestart.this.insertStepCount();
            return null;
        }
    }

    @Override
    public void onResume() {
        this.songId = preferences.getInt(AppUtils.songIdKey);
        try {
            exerciseAdapter.refresh();
            adManager.refresh();
            // Plays the last entry of audioFiles. With an empty list the index is -1. Any failure
            // in the refresh calls or in playback is swallowed, so the mute handling below still
            // runs.
            playAudioTrack(this.cacheFile, this.audioFiles.size() - 1, this.exerciseImage, this.repCountText, this.roundProgressBar, this.caloriesText, this.endTimeText);
        } catch (Exception unused2) {
        }
        // Only the first matching branch runs. If the mute key is set, playback stops. Otherwise a
        // player that is not busy is left playing or started, and a busy player is paused.
        boolean z = preferences.getBoolean(AppUtils.isMuteKey);
        try {
            if (z) {
                this.mediaPlayer.stop();
            } else if (this.mediaPlayer != null && !busy) {
                if (preferences.getBoolean(AppUtils.isMuteKey)) {
                    this.mediaPlayer.start();
                }
            } else if (this.mediaPlayer != null) {
                mediaPlayer.pause();
            }
        } catch (Exception ignored) {
        }
        // The superclass is resumed last, after playback state has been adjusted.
        super.onResume();
    }

    @Override
    public void onStart() {
        // Cleared on every start, so a stop that did not end the activity leaves no stale
        // finishing state.
        isFinishing = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        // Timers are paused before the resume button is shown, so the countdown does not run on
        // while the activity is hidden.
        pauseTimers();
        if (app.isSpeaking()) {
            // Speech from the app is stopped so it does not continue in the background.
            app.stop();
        }
        try {
            // Runs only while an exercise is mid-way: not past the last index, not in the
            // pre-start countdown and not finished. A duration of "00:30" becomes "30", so
            // elapsedMillis2 is 30000 ms. A duration without a leading "00:" fails to parse, and
            // the exception is only logged.
            if (currentIndex != exercises.size() && !isCountdown && !finished) {
                timerHandler.removeCallbacks(hideRunnable);
                // restart the current exercise with its full duration
                this.elapsedMillis2 = (int) (Float.parseFloat(exercises.get(currentIndex).getDuration().replace("00:", "")) * 1000);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        // Only one branch runs, and countdown wins over the exercising flags. Setting completed
        // marks the workout as paused, so the user must press resume. While an ad is showing, the
        // resume button stays hidden.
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


    public void startTickTimer(long j) {
        long j2 = j;
        // Ticks once per second for j milliseconds.
        this.countDownTimer2 = new CountDownTimer(j2, 1000) {
            @Override
            public void onFinish() {
                // Cancelling an already finished timer has no further effect.
                Activity_DiscoverExercisestart.this.countDownTimer2.cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick stores the remaining millis twice, so a later pause or resume can
                // restart from that point rather than from the full length.
                setPausedTime(Activity_DiscoverExercisestart.this, millisUntilFinished);
                long remainingSeconds = (millisUntilFinished - 1000) / 1000;
                setLastTime(Activity_DiscoverExercisestart.this, millisUntilFinished);
            }
        }.start();
    }

    public void finishWorkout() {
        try {
            // Any exception in this method, including from the list lookups, is only logged. The
            // activity then stays open and Activity_Completion is not started.
            this.preferences.putInt(AppUtils.allExercisesKey, this.restCount);
            recordSession(1);
            this.database.updateLastWorkout(this.dayKey, 1, this.level);
            this.database.updateDayCompleted(this.dayKey, 1, this.level);
            // On completion the progress is measured against the last index (size - 1).
            // saveProgress measures against size.
            this.database.updateProgress(this.dayKey, AppUtils.percent(this.currentIndex, this.exercises.size() - 1), this.level);
            this.preferences.putFloat(AppUtils.totalKcalKey, this.calories);
            String valueOf = String.valueOf(roundFloat(this.preferences.getFloat(AppUtils.totalKcalKey), 1));
            String valueOf2 = String.valueOf(this.preferences.getInt(AppUtils.allExercisesKey));
            AppUtils.syncExerciseProgress(this, String.valueOf(this.preferences.getInt(AppUtils.appCoinsKey)), String.valueOf(this.startMillis), valueOf2, valueOf);
            // The extra keys below are read by Activity_Completion and must match there.
            Intent intent = new Intent(this, Activity_Completion.class);
            intent.putExtra("totalexe", this.completedCount);
            intent.putExtra("dname", this.dayKey);
            intent.putExtra("duration", String.valueOf(this.startMillis));
            intent.putExtra("daykcal", this.dayCalories);
            intent.putExtra("isactive", true);
            intent.putExtra("planname", this.exercises.get(1).getPlanName());
            intent.putExtra("workoutids", this.database.getWorkoutIds(this.dayKey, this.level));
            intent.putExtra("level", this.level);
            intent.putExtra("discoverlist", "discoverlist");
            startActivity(intent);
            finish();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    public void saveProgress() {
        // Timers are paused first so no tick changes state while progress is written.
        pauseTimers();
        this.preferences.putFloat(AppUtils.totalKcalKey, this.calories);
        this.preferences.putInt(AppUtils.allExercisesKey, this.restCount);
        // 0 records a partial session, while finishWorkout passes 1 for a finished one.
        recordSession(0);
        // Stores the current index so the day can be resumed from this exercise.
        this.database.updateLastWorkout(this.dayKey, this.currentIndex, this.level);
        this.database.updateProgress(this.dayKey, AppUtils.percent(this.currentIndex, this.exercises.size()), this.level);
        int i2 = this.preferences.getInt(AppUtils.appCoinsKey);
        this.preferences.putInt(AppUtils.appCoinsKey, i2);
        String valueOf = String.valueOf(roundFloat(this.preferences.getFloat(AppUtils.totalKcalKey), 1));
        String valueOf2 = String.valueOf(this.preferences.getInt(AppUtils.allExercisesKey));
        new DayLoaderTask(this.level, this.dayKey).execute(new Void[0]);
        AppUtils.syncExerciseProgress(this, String.valueOf(i2), String.valueOf(this.startMillis), valueOf2, valueOf);
        TextToSpeech textToSpeech2 = this.textToSpeech;
        // Pending speech is cut off, so it does not continue after leaving.
        if (textToSpeech2 != null && textToSpeech2.isSpeaking()) {
            this.textToSpeech.stop();
        }
    }


    public final void connectGoogleFit() {
        GoogleApiHelper.ApiClientBuilder builder = new GoogleApiHelper.ApiClientBuilder(this);
        builder.addApi(Fitness.historyApi);
        builder.addApi(Fitness.sensorsApi);
        // Only read access to fitness activity data is requested.
        builder.addScope(new Scope("https://www.googleapis.com/auth/fitness.activity.read"));
        builder.setDefaultAccount();
        builder.addConnectionCallbacks(new GoogleApiHelper.ConnectionCallbacks() {
            @Override
            public void onConnectionSuspended(int cause) {
                // Cause 2 is logged as network lost and cause 1 as service disconnected. Any other
                // cause is not logged.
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
        builder.addOnConnectionFailedListener(new GoogleApiHelper.ConnectionFailedListener() {
            @Override
            public void onConnectionFailed(ConnectionResult result) {
                Log.i("TAG", "Connection failed. Cause: " + result.toString());
                if (!result.hasResolution()) {
                    // Without a resolution, only the error dialog is shown, with request code 0.
                    ErrorDialogHelper.getErrorDialog(result.getErrorCode(), Activity_DiscoverExercisestart.this, 0).show();
                } else if (!isAdShown(Activity_DiscoverExercisestart.this)) {
                    try {
                        Log.i("TAG", "Attempting to resolve failed connection");
                        // The flag is set before the resolution starts, so a repeated failure
                        // while the flag is still set does not open a second resolution screen.
                        setAdShown(Activity_DiscoverExercisestart.this, true);
                        // Request code 1 is the code this resolution result comes back with.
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


    public void startNextExercise() {
        // finished is cleared first, so onStop treats the new exercise as in progress and resets
        // its duration.
        finished = false;
        startExercise();
    }

    public final void initViews2() {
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
        this.exerciseContentLayout = (LinearLayout) findViewById(R.id.fbnative);
        this.exerciseContentLayout.setVisibility(View.GONE);
        this.currentExerciseText = (TextView) findViewById(R.id.currentexe);
        this.exerciseTotalText = (TextView) findViewById(R.id.totalexe);
        this.resumeButton = (ImageView) findViewById(R.id.btnresume);
        this.pauseButton = (ImageView) findViewById(R.id.btnpuase);
        this.pauseButton.setImageResource(R.drawable.ic_pause_black_24dp);
        // -1 is 0xFFFFFFFF, which tints the pause icon opaque white.
        this.pauseButton.setImageTintList(ColorStateList.valueOf(-1));
        this.connectionChecker = (ImageView) findViewById(R.id.btn_nxt);
        this.completeButton = (ImageView) findViewById(R.id.img_btncomplete);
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
        // On the last exercise the next button is hidden, so the final step can only be ended by
        // the timer or the complete button.
        if (this.currentIndex == this.exercises.size() - 1) {
            this.connectionChecker.setVisibility(View.GONE);
        }
        this.circleProgressBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // During warmup a tap only pauses while running. Outside warmup it always pauses.
                if (isWarmup(Activity_DiscoverExercisestart.this)) {
                    if (isRunning(Activity_DiscoverExercisestart.this)) {
                        setCompleted(Activity_DiscoverExercisestart.this, true);
                        getSeekBarMain(Activity_DiscoverExercisestart.this).setAlpha(0.5f);
                        pauseTimers();
                        try {
                            if (getMediaPlayer(Activity_DiscoverExercisestart.this).isPlaying()) {
                                getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
                            }
                        } catch (Exception ignored) {
                        }
                        getVideoViewMain(Activity_DiscoverExercisestart.this).pause();
                        getResumeIcon(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                        getPauseIcon(Activity_DiscoverExercisestart.this).setImageResource(R.drawable.ic_stop_black_24dp);
                    }
                    return;
                }
                setCompleted(Activity_DiscoverExercisestart.this, true);
                getSeekBarMain(Activity_DiscoverExercisestart.this).setAlpha(0.5f);
                pauseTimers();
                try {
                    if (getMediaPlayer(Activity_DiscoverExercisestart.this).isPlaying()) {
                        getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
                    }
                } catch (Exception ignored) {
                }
                getVideoViewMain(Activity_DiscoverExercisestart.this).pause();
                getResumeIcon(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                getPauseIcon(Activity_DiscoverExercisestart.this).setImageResource(R.drawable.ic_stop_black_24dp);

            }
        });
        this.resumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCompleted(Activity_DiscoverExercisestart.this, false);
                getResumeIcon(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                getSeekBarMain(Activity_DiscoverExercisestart.this).setAlpha(1.0f);
                resumeTimers();
                getVideoViewMain(Activity_DiscoverExercisestart.this).resume();
                try {
                    // Music resumes only when neither the mute key nor the music key is set.
                    if (!getSettings(Activity_DiscoverExercisestart.this).getBoolean(AppUtils.isMuteKey) && !getSettings(Activity_DiscoverExercisestart.this).getBoolean(AppUtils.isMusicKey)) {
                        getMediaPlayer(Activity_DiscoverExercisestart.this).start();
                    }
                } catch (Exception ignored) {
                }
                getPauseIcon(Activity_DiscoverExercisestart.this).setImageResource(R.drawable.ic_pause_black_24dp);
            }
        });
        this.pauseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isWarmup(Activity_DiscoverExercisestart.this)) {
                    if (isRunning(Activity_DiscoverExercisestart.this)) {
                        setCompleted(Activity_DiscoverExercisestart.this, true);
                        getPauseIcon(Activity_DiscoverExercisestart.this).setImageResource(R.drawable.ic_stop_black_24dp);
                        getSeekBarMain(Activity_DiscoverExercisestart.this).setAlpha(0.5f);
                        pauseTimers();
                        try {
                            if (getMediaPlayer(Activity_DiscoverExercisestart.this).isPlaying()) {
                                getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
                            }
                        } catch (Exception ignored) {
                        }
                        getVideoViewMain(Activity_DiscoverExercisestart.this).pause();
                        getResumeIcon(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                    }
                    return;
                }
                setCompleted(Activity_DiscoverExercisestart.this, true);
                getPauseIcon(Activity_DiscoverExercisestart.this).setImageResource(R.drawable.ic_stop_black_24dp);
                getSeekBarMain(Activity_DiscoverExercisestart.this).setAlpha(0.5f);
                pauseTimers();
                try {
                    if (getMediaPlayer(Activity_DiscoverExercisestart.this).isPlaying()) {
                        getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
                    }
                } catch (Exception ignored) {
                }
                getVideoViewMain(Activity_DiscoverExercisestart.this).pause();
                getResumeIcon(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
            }
        });
        this.connectionChecker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While paused, the next button is refused with a toast until resume is pressed.
                if (!isCompleted(Activity_DiscoverExercisestart.this)) {
                    if (isWarmup(Activity_DiscoverExercisestart.this)) {
                        // Leaving a loaded rest state hides its text, shows the main bar again and
                        // drops the pending timerTicker callback.
                        if (isLoaded(Activity_DiscoverExercisestart.this)) {
                            setLoaded(Activity_DiscoverExercisestart.this, false);
                            getRestProgressText(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                            getSeekBarMain(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                            Activity_DiscoverExercisestart activity_DiscoverExercisestart = Activity_DiscoverExercisestart.this;
                            activity_DiscoverExercisestart.mainHandler.removeCallbacks(activity_DiscoverExercisestart.timerTicker);
                        }
                        if (currentIndex < exercises.size()) {
                            // The hide callback is removed only when not running, before the
                            // exercise is ended with mode 1.
                            if (!isRunning(Activity_DiscoverExercisestart.this)) {
                                getTimerHandler(Activity_DiscoverExercisestart.this).removeCallbacks(getHideRunnable(Activity_DiscoverExercisestart.this));
                            }
                            pauseTimers();
                            finishExercise(1);
                        } else {
                            finishExercise(1);
                        }
                    } else {
                        pauseTimers();
                        refreshExerciseState(Activity_DiscoverExercisestart.this);
                    }
                } else {
                    Toast.makeText(Activity_DiscoverExercisestart.this, "Press the resume to go next Exercise", Toast.LENGTH_SHORT).show();
                }
            }
        });
        this.completeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the rest state and counters before choosing which rest screen follows.
                setLoaded(Activity_DiscoverExercisestart.this, false);
                getSeekBarMain(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                getRestProgressText(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                resetCounters();
                setFinished(Activity_DiscoverExercisestart.this, false);
                // Picks the rest screen. When the index modulo the step count differs from the
                // repeat count, mode 1 is used. Otherwise completedCount2 grows, and only the
                // third such hit uses mode 1 while the others use mode 2. With a step count of 4
                // and a repeat count of 3, indexes 3, 7 and 11 match, and 11 gets mode 1. A step
                // count of zero throws ArithmeticException here.
                if (currentIndex % getStepCount(Activity_DiscoverExercisestart.this) != getRepeatCount(Activity_DiscoverExercisestart.this)) {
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
}
