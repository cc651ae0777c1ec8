package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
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
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.BroadcastManagerFive;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CircleSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MusicApi;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AdListener2;
import unnamed.AdRequestData;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CountdownController;
import unnamed.DialogCallbacks;
import unnamed.DietDataHelper;
import unnamed.GoogleApiHelper;
import unnamed.MusicAdapter;
import unnamed.PrefsStore;
import unnamed.VoiceCallbacks;
import unnamed.WorkoutDatabase;

public class Activity_DiscoverExercisestart extends BaseActivity implements DialogCallbacks.Listener, VoiceCallbacks.Listener, GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener {
    public long stepRemainingMs;
    public RecyclerView exerciseRecycler;
    public long lastStepTime;
    public RecyclerView historyRecycler;
    public Boolean cachedFlag;
    public ImageView headerImage;
    public int dayNumber;
    public VideoView clipVideoView;
    public ImageView sideImage;
    public CountDownTimer exerciseTimer;
    public ImageView backImage;
    public CircleSeekBar circleProgressBar;
    public VideoView exerciseVideo;
    public TextView durationText;
    public TextView endTimeText;
    public TextView exerciseNameText;
    public TextView progressLabel;
    public TextView currentExerciseText;
    public CountdownController interstitialAd;
    public RoundCornerProgressBar roundProgressBar;
    public TextView counterText;
    public ImageView confirmImage;
    public int exerciseDurationMs;
    public List<MusicApi> musicList;
    public int restDurationMs;
    public MusicAdapter musicAdapter;
    public int introDurationMs;
    public ImageView autoImage;
    public long exerciseRemainingMs;
    public int pendingIndex;
    public File musicFile;
    public long countdownRemainingMs;
    public long restRemainingMs;
    public long introRemainingMs;
    public Dialog restDialog;
    public LinearLayout adContainer;
    public CountDownTimer countdownTimer;
    public CircleSeekBar restSeekBar;
    public CountDownTimer introTimer;
    public CountDownTimer restTimer;
    public boolean isExercising;
    public ImageView resumeButton;
    public boolean isExercising2;
    public TextView restNameText;
    public boolean isCountdown;
    public ImageView exerciseImage;
    public TextView progressCountText;
    public RelativeLayout animationContainer;
    public TextView exerciseCountText;
    public TextView overlayText;
    public long totalProgressMs;
    public RelativeLayout exitLayout;
    public String calorieRate;
    public float calories;
    public float dayCalories;
    public String dayKey;
    public VoiceCallbacks dialogHelper;
    public ImageView skipResumeButton;
    public WorkoutDatabase dataStore;
    public DialogCallbacks adHelper;
    public TextView msCountText;
    public boolean isAdShowing;
    public FitnessApplication app;
    public String currentSongName;
    public PrefsStore preferences;
    public ImageView playImage;
    public RelativeLayout introLayout;
    public RelativeLayout exerciseLayout;
    public RelativeLayout restLayout;
    public int currentIndex;
    public long lastTickMillis;
    public int exerciseTotal;
    public long elapsedTotalMs;
    public long baseTime;
    public TextView titleText;
    public TextView skipButton;
    public TextView countingText;
    public CircleSeekBar introSeekBar;
    public ImageView connectionChecker;
    public int tickCount;
    public CountDownTimer tickTimer;
    public int completedCount;
    public CountDownTimer delayTimer;
    public DietDataHelper audioHelper;
    public List<Daymodals> exercises = new ArrayList<>();
    public long startMillis = 0L;
    public int firstRestSeconds = 10;
    public int restSeconds = 15;
    // 0 = save progress, 1 = finish workout, 2 = resume and reload the ad
    public int adCloseAction = 0;
    public boolean isIntro = false;
    public boolean isAdShown = false;
    public long elapsedBase = 0L;
    public Handler mainHandler = new Handler();
    public ArrayList<String> imageNames = new ArrayList<>();
    public ArrayList<String> musicTitles = new ArrayList<>();
    public ArrayList<String> labelList = new ArrayList<>();

    public void recordSession(int lastLevelCompleted) {
        Date currentTime = Calendar.getInstance().getTime();
        System.out.println("Current time => " + currentTime);
        Locale locale = new Locale("en");
        // The date uses an English locale so month abbreviations are the same on every device. The
        // time uses the device locale.
        String date = new SimpleDateFormat("dd-MMM-yyyy", locale).format(currentTime);
        String time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
        this.audioHelper.saveSession(date, time, (int) startMillis, this.dayCalories, this.dayKey, lastLevelCompleted);
    }

    public void pauseTimers() {
        // 0 is View.VISIBLE. The intro check comes first because initTimer clears all the phase
        // flags while the intro runs.
        if (this.introLayout.getVisibility() == 0) {
            this.tickTimer.cancel();
            this.introTimer.cancel();
            if (this.adHelper != null) {
                this.adHelper.pause();
            }
        } else if (this.isExercising) {
            // While an ad is showing, the exercise timer is left running. This matches
            // resumeTimers, which does not restart it in that state.
            if (this.exerciseTimer != null && !this.isAdShowing) {
                this.exerciseTimer.cancel();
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

    public final String formatDuration(long millis) {
        // Minutes are not capped at 59: 95000 ms gives "01:35" and 3600000 ms gives "60:00".
        return String.format("%02d:%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toMinutes(millis)), Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))});
    }

    public void resetCounters() {
        // The pending ticker is removed before the fields are zeroed, so no queued tick keeps
        // counting after the reset.
        this.mainHandler.removeCallbacks(this.timerTicker);
        this.lastTickMillis = 0;
        this.elapsedTotalMs = 0;
        this.baseTime = 0;
        this.elapsedBase = 0;
        this.tickCount = 0;
    }

    public void loadInterstitialAd(final Context context) {
        CountdownController countdownController = this.interstitialAd;
        // A loaded ad is kept as is. Only a missing or unloaded one is replaced, and the
        // replacement drops the old one's listener.
        if (countdownController == null || !countdownController.isLoaded()) {
            this.interstitialAd = new CountdownController(context);
            this.interstitialAd.load(AppUtils.interstitialUnitId);
            this.interstitialAd.setAdListener(new AdListener2() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    // The action must be set before the ad is shown. A value other than 0, 1 or 2
                    // closes the ad with no follow-up.
                    int action = Activity_DiscoverExercisestart.this.adCloseAction;
                    if (action == 0) {
                        saveProgress();
                    } else if (action == 1) {
                        finishWorkout();
                    } else if (action == 2) {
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

    public void resumeTimers() {
        // The branch order mirrors pauseTimers. isIntro is cleared after the restart, so later
        // resumes follow the phase flags.
        if (this.isIntro) {
            this.introLayout.setVisibility(View.VISIBLE);
            startIntroCountdown(this.introRemainingMs);
            this.isIntro = false;
        } else if (this.isExercising2) {
            startPrepCountdown(this.restRemainingMs);
        } else if (this.isExercising) {
            if (!this.isAdShowing) {
                startExerciseTimer(this.exerciseRemainingMs);
            }
        } else if (this.isCountdown) {
            // The rest countdown and the elapsed counter restart from the remaining values saved
            // when they were paused.
            startRestCountdown(this.countdownRemainingMs);
            applyElapsed(this.stepRemainingMs);
        }
    }

    public void initViews() {
        // This is set before the intro starts, so pausing and resuming during the intro restarts
        // the intro countdown.
        this.isIntro = true;
        this.titleText = findViewById(R.id.txtname);
        this.skipButton = findViewById(R.id.skipbtn);
        this.countingText = findViewById(R.id.counting);
        this.msCountText = findViewById(R.id.mscounttext);
        this.skipResumeButton = findViewById(R.id.btnskipresume);
        this.introSeekBar = findViewById(R.id.timer);
        ImageView backButton = findViewById(R.id.imgback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_DiscoverExercisestart.this.onBackPressed();
            }
        });
        this.titleText.setText(this.exercises.get(this.currentIndex).getTitle().toUpperCase());
        this.exerciseVideo = findViewById(R.id.mvideos);
        // A playing clip is paused before the new URI is set.
        if (this.exerciseVideo.isPlaying()) {
            this.exerciseVideo.pause();
            this.exerciseVideo.requestFocus();
        }
        this.exerciseVideo.animate().alpha(1.0f);
        // The android.resource URI names the package explicitly, so it must match the installed
        // package name or the video is not found.
        Uri uri = Uri.parse("android.resource://evtevia.legpainexercise.fastlegpainrelief.exercise/raw/" + this.exercises.get(this.currentIndex).getVideo());
        this.exerciseVideo.setVideoURI(uri);
        this.exerciseVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping keeps the clip running for the whole phase, since the timer, not the
                // video, ends it.
                mp.setLooping(true);
                Activity_DiscoverExercisestart.getVideoViewMain(Activity_DiscoverExercisestart.this).start();
            }
        });
        this.skipResumeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.getIntroLayout(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                Activity_DiscoverExercisestart activity = Activity_DiscoverExercisestart.this;
                Activity_DiscoverExercisestart.applyRestTime(activity, Activity_DiscoverExercisestart.getRestMillis(activity));
                Activity_DiscoverExercisestart.setReady(Activity_DiscoverExercisestart.this, false);
            }
        });
        initTimer();

        // Skipping the intro stops both intro timers, pauses adHelper, swaps to the exercise
        // layout and turns sound on.
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_DiscoverExercisestart.setReady(Activity_DiscoverExercisestart.this, false);
                if (Activity_DiscoverExercisestart.getVideoViewMain(Activity_DiscoverExercisestart.this).isPlaying()) {
                    Activity_DiscoverExercisestart.getVideoViewMain(Activity_DiscoverExercisestart.this).pause();
                    Activity_DiscoverExercisestart.getVideoViewMain(Activity_DiscoverExercisestart.this).requestFocus();
                }
                CountDownTimer timer = Activity_DiscoverExercisestart.this.tickTimer;
                if (timer != null) {
                    timer.cancel();
                }
                if (Activity_DiscoverExercisestart.getIntroTimer(Activity_DiscoverExercisestart.this) != null) {
                    Activity_DiscoverExercisestart.getIntroTimer(Activity_DiscoverExercisestart.this).cancel();
                }
                if (Activity_DiscoverExercisestart.getAdHelper(Activity_DiscoverExercisestart.this) != null) {
                    Activity_DiscoverExercisestart.getAdHelper(Activity_DiscoverExercisestart.this).pause();
                }
                Activity_DiscoverExercisestart.getIntroLayout(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                Activity_DiscoverExercisestart.getExerciseLayout(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                Activity_DiscoverExercisestart.setSoundOn(Activity_DiscoverExercisestart.this, true);
                Activity_DiscoverExercisestart.triggerUpdate(Activity_DiscoverExercisestart.this);
            }
        });
    }

    public void scheduleComebackAlarm(Context context) {
        GregorianCalendar calendar = new GregorianCalendar();
        // 1800000 ms is 30 minutes from now, in wall-clock time.
        long triggerTime = calendar.getTimeInMillis() + 1800000;
        Intent intent = new Intent(context, BroadcastManagerFive.class);
        intent.setAction("COMEBACKALARM");
        intent.addCategory("android.intent.category.DEFAULT");
        // A fixed request code and action make every call return the same PendingIntent, so a new
        // call moves the pending alarm instead of adding a second one.
        int requestCode = 1;
        intent.putExtra("ID", 1);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent;
        PendingIntent sender;
        if (Build.VERSION.SDK_INT >= 23) {
            // 67108864 is FLAG_IMMUTABLE, accepted from API 23 on and required for PendingIntents
            // on newer releases. Type 0 is RTC_WAKEUP, and this variant also fires while the
            // device is idle.
            sender = PendingIntent.getBroadcast(context, requestCode, intent, 67108864);
            alarmManager.setExactAndAllowWhileIdle(0, triggerTime, sender);
        } else if (Build.VERSION.SDK_INT >= 19) {
            sender = PendingIntent.getBroadcast(context, requestCode, intent, 0);
            alarmManager.setExact(0, triggerTime, sender);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, 0);
            alarmManager.set(0, triggerTime, pendingIntent);
        }
    }

    public void showInterstitialAd() {
        CountdownController countdownController = this.interstitialAd;
        if (countdownController != null && !countdownController.isLoaded()) {
            this.interstitialAd.show(new AdRequestData.AdRequestBuilder().build());
        }
    }

    public final String formatSeconds(long millis) {
        // Only the seconds within the current minute are shown: 95000 ms gives "35" and 60000 ms
        // gives "00".
        return String.format("%02d", new Object[]{Long.valueOf(TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))});
    }

    public void saveWorkoutProgress() {
        long duration = this.exerciseDurationMs;
        // Unlike saveElapsedProgress, this adds the whole planned duration even if the exercise
        // was cut short. The running total is then persisted.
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

    public void saveElapsedProgress() {
        long duration = this.exerciseDurationMs;
        long extra;
        if (isAdShown) {
            // This uses the same split as addPartialCalories: 30000 ms planned with 12000 ms left
            // adds 18000 ms to the total. Without isAdShown the stored total is written back
            // unchanged.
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

    public void startExercise() {
        try {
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
                        Activity_DiscoverExercisestart.getVideoViewThird(Activity_DiscoverExercisestart.this).start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentExerciseText.setText(String.valueOf(nextExerciseIndex));
            circleProgressBar.setColors(getResources().getColor(R.color.scolor2), getResources().getColor(R.color.scolor2));
            // A restSeconds of 15 gives 15000 ms and a bar of 300 steps. isExercising2 marks this
            // phase for pauseTimers and resumeTimers.
            restDurationMs = (int) ((float) restSeconds * 1000.0f);
            circleProgressBar.setMaxProcess(restDurationMs / 50);
            circleProgressBar.setCurProcess(restDurationMs / 1000);
            startPrepCountdown((long) restDurationMs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addCalories() {
        this.calorieRate = this.exercises.get(this.currentIndex).getCalorieRate();
        // Calories are the rate times whole seconds. The long division drops the remainder, so
        // 30500 ms counts as 30 s. A rate that is null or not a number throws here, and nothing is
        // added.
        float burned = Float.parseFloat(this.calorieRate) * ((float) (((long) this.exerciseDurationMs) / 1000));
        this.calories += burned;
        this.dayCalories += burned;
        Log.e("totalcal", String.valueOf(burned));
    }

    public final void animateProgressBar() {
        // The bar has one step per 50 ms, so 30000 ms gives 600 steps. The animator then fills it
        // from 0 to that maximum in one second.
        this.circleProgressBar.setMaxProcess(exerciseDurationMs / 50);
        this.circleProgressBar.setCurProcess(exerciseDurationMs / 1000);
        ValueAnimator lineAnimator = ValueAnimator.ofInt(new int[]{0, this.circleProgressBar.getMaxProcess()});
        lineAnimator.setDuration(1000);
        lineAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = ((Integer) animation.getAnimatedValue()).intValue();
                Activity_DiscoverExercisestart.getSeekBarMain(Activity_DiscoverExercisestart.this).setCurProcess(value);
            }
        });
        lineAnimator.start();
    }

    public void addPartialCalories() {
        this.calorieRate = this.exercises.get(this.currentIndex).getCalorieRate();
        long duration = (long) this.exerciseDurationMs;
        long elapsed;
        if (isAdShown) {
            elapsed = duration - this.exerciseRemainingMs;
        } else {
            elapsed = 0L;
        }
        // Only the part of the exercise already done counts, and only when isAdShown is set;
        // otherwise nothing is added. With 30000 ms planned and 12000 ms left, 18 s are multiplied
        // by the rate.
        float burned2 = ((float) (elapsed / 1000)) * Float.parseFloat(this.calorieRate);
        Log.e("totalcal " + currentIndex, String.valueOf(elapsed));
        this.calories += burned2;
        this.dayCalories += burned2;
    }

    public final void setupExerciseTimer() {
        try {
            // The duration is expected as "00:SS". Every "00:" is stripped, so "00:30" becomes
            // "30" and then 30000 ms. A value such as "01:30" cannot be parsed; the exception is
            // caught, and exerciseDurationMs keeps whatever it held before.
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

    public void startRestPeriod(int isUnit) {
        try {
            // On the last exercise the connection indicator is hidden.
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
                        Activity_DiscoverExercisestart.getVideoViewThird(Activity_DiscoverExercisestart.this).start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentExerciseText.setText(String.valueOf(nextExerciseIndex));
            // The "x of y" label is refreshed only on the first rest. The "NEXT" label below is
            // refreshed every time.
            if (isUnit == 1) {
                int totalExercises = exercises.size();
                progressCountText.setText(nextExerciseIndex + " of " + totalExercises);
            }
            int totalExercises2 = exercises.size();
            exerciseCountText.setText("NEXT " + nextExerciseIndex + "/" + totalExercises2);
            loadImagesFromAssets(exerciseImage, exercises.get(currentIndex).getImage());
            restSeekBar.setColors(getResources().getColor(R.color.tbtncolor), getResources().getColor(R.color.tbtncolor));
            // The first rest uses firstRestSeconds (10 gives 10000 ms and 200 steps). Every later
            // rest is fixed at 30000 ms and 600 steps.
            if (isUnit == 1) {
                restDurationMs = (int) ((float) firstRestSeconds * 1000.0f);
                restSeekBar.setMaxProcess(restDurationMs / 50);
                restSeekBar.setCurProcess(restDurationMs / 1000);
                // Both branches give the elapsed counter 11000 ms, whatever the rest length.
                applyElapsed(11000L);
                startRestCountdown((long) restDurationMs);
            } else {
                restDurationMs = 30000;
                restSeekBar.setMaxProcess(30000 / 50);
                restSeekBar.setCurProcess(restDurationMs / 1000);
                applyElapsed(11000L);
                startRestCountdown((long) restDurationMs);
            }
            // These listeners are set again on each rest, replacing the earlier ones.
            overlayText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skipping the rest is refused while the completed flag is set. The resume
                    // button clears that flag.
                    if (!Activity_DiscoverExercisestart.isCompleted(Activity_DiscoverExercisestart.this)) {
                        Activity_DiscoverExercisestart.getLayoutOverlay(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                        Activity_DiscoverExercisestart.getExerciseLayout(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                        Activity_DiscoverExercisestart.getCountdownTimer(Activity_DiscoverExercisestart.this).cancel();
                        Activity_DiscoverExercisestart.this.startNextExercise();
                    } else {
                        Toast.makeText(Activity_DiscoverExercisestart.this, "Press the resume to go next Exercise", 0).show();
                    }
                }
            });
            exitLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity_DiscoverExercisestart.this.pauseTimers();
                    Activity_DiscoverExercisestart.getLayoutOverlay(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                    Activity_DiscoverExercisestart.getRestLayout(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                    Activity_DiscoverExercisestart.this.animationContainer.setVisibility(View.GONE);
                    if (Activity_DiscoverExercisestart.getAdView(Activity_DiscoverExercisestart.this) != null) {
                        Activity_DiscoverExercisestart.getAdView(Activity_DiscoverExercisestart.this).release();
                    }
                    Activity_DiscoverExercisestart.this.setupPauseView(2);
                }
            });
            this.resumeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity_DiscoverExercisestart.setCompleted(Activity_DiscoverExercisestart.this, false);
                    Activity_DiscoverExercisestart.getResumeIcon(Activity_DiscoverExercisestart.this).setVisibility(View.INVISIBLE);
                    Activity_DiscoverExercisestart.this.resumeTimers();
                    Activity_DiscoverExercisestart.getResumeIcon(Activity_DiscoverExercisestart.this).setClickable(false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initTimer() {
        this.isExercising = false;
        this.isExercising2 = false;
        this.isCountdown = false;
        // The intro lasts 10000 ms, a bar of 200 steps. The tick timer gets 11000 ms, one second
        // more than the intro.
        this.introDurationMs = 10000;
        this.introSeekBar.setMaxProcess(10000 / 50);
        this.introSeekBar.setCurProcess(this.introDurationMs / 1000);
        startTickTimer(11000L);
        startIntroCountdown((long) this.introDurationMs);
    }
}
