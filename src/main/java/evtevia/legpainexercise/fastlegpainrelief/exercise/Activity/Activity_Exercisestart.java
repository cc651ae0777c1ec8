package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.AppUtils;
import unnamed.DietDataHelper;
import unnamed.MonthDatabase;
import unnamed.PrefsStore;

/**
 * Runs one day of a 28-day plan: a ready countdown, then each exercise (a time in seconds, or a
 * count of repetitions at secondsPerRep each) with a rest before the next one, speaking the names
 * through FitnessApplication.speak. Progress is saved after every exercise, so a day resumes where
 * it stopped. At the end the day is marked done in monthdata_<lang>.db and Activity_Completion
 * opens with the count, time and calories.
 */
public class Activity_Exercisestart extends AppCompatActivity {
    public static final int PHASE_READY = 0;
    public static final int PHASE_EXERCISE = 1;
    public static final int PHASE_REST = 2;

    public int readySeconds = 10;
    public int restSeconds = 15;
    public int secondsPerRep = 2;

    public List<Daymodals> exercises = new ArrayList<>();
    public String dayKey;
    public int level;
    public int currentIndex;
    public int phase;
    public long remainingMs;
    public long phaseDurationMs;
    public boolean isPaused;
    public boolean isFinished;
    public long exerciseMillis;
    public float dayCalories;
    public int completedCount;
    public CountDownTimer timer;

    public PrefsStore preferences;
    public FitnessApplication app;
    public MonthDatabase database;
    public DietDataHelper historyStore;
    public InterstitialAd interstitialAd;
    public Dialog dialogRest;

    public View readyLayout, exerciseLayout, restLayout;
    public View pauseButton, resumeButton, nextButton, completeButton;
    public TextView readyNameText, readyCountText, exerciseNameText, progressText;
    public TextView currentExerciseText, totalExerciseText, restProgressText, nextNameText, nextCountText;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_planexercisestart);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dayKey = extras.getString("day");
            level = extras.getInt("level");
            List<Daymodals> list = (List<Daymodals>) extras.getSerializable("listexecercise");
            if (list != null) {
                exercises = list;
            }
        }
        preferences = new PrefsStore(this);
        AppUtils.setAppLocale(this, preferences.getString(AppUtils.languageKey));
        app = FitnessApplication.getInstance();
        database = new MonthDatabase(this);
        historyStore = new DietDataHelper(this);
        if (exercises.isEmpty()) {
            isFinished = true;
            finish();
            return;
        }
        // The stored index lets a day continue where it stopped; a finished day stores 0.
        int lastWorkout = database.getLastWorkout(dayKey, level);
        currentIndex = lastWorkout > 0 && lastWorkout < exercises.size() ? lastWorkout : 0;
        initViews();
        loadInterstitialAd();
        startReady();
    }

    public void initViews() {
        readyLayout = findViewById(R.id.startskiplayout);
        exerciseLayout = findViewById(R.id.mainlayout);
        restLayout = findViewById(R.id.layoutrest);
        View pauseLayout = findViewById(R.id.pauselay);
        if (pauseLayout != null) {
            pauseLayout.setVisibility(View.GONE);
        }
        readyNameText = findViewById(R.id.txtname);
        readyCountText = findViewById(R.id.counting);
        exerciseNameText = findViewById(R.id.excName);
        progressText = findViewById(R.id.txt_progress);
        currentExerciseText = findViewById(R.id.currentexe);
        totalExerciseText = findViewById(R.id.totalexe);
        restProgressText = findViewById(R.id.tvrestprogress);
        nextNameText = findViewById(R.id.tvnexename);
        nextCountText = findViewById(R.id.tvexecount);
        pauseButton = findViewById(R.id.btnpuase);
        resumeButton = findViewById(R.id.btnresume);
        nextButton = findViewById(R.id.btn_nxt);
        completeButton = findViewById(R.id.img_btncomplete);
        totalExerciseText.setText(String.valueOf(exercises.size()));
        resumeButton.setVisibility(View.GONE);

        View.OnClickListener back = v -> onBackPressed();
        findViewById(R.id.imgback).setOnClickListener(back);
        findViewById(R.id.imgback2).setOnClickListener(back);
        findViewById(R.id.skipbtn).setOnClickListener(v -> {
            if (phase == PHASE_READY) {
                startExercise();
            }
        });
        findViewById(R.id.tvbtnskip).setOnClickListener(v -> {
            if (phase == PHASE_REST) {
                startExercise();
            }
        });
        // Adds 20 seconds to the rest, capped at one minute.
        findViewById(R.id.addseconds).setOnClickListener(v -> {
            if (phase == PHASE_REST) {
                startTimer(Math.min(remainingMs + 20000L, 60000L));
            }
        });
        pauseButton.setOnClickListener(v -> {
            if (isPaused) {
                resumeTimers();
            } else {
                pauseTimers();
            }
        });
        resumeButton.setOnClickListener(v -> resumeTimers());
        View.OnClickListener done = v -> {
            if (phase == PHASE_EXERCISE && !isPaused) {
                finishExercise();
            }
        };
        nextButton.setOnClickListener(done);
        completeButton.setOnClickListener(done);
    }

    public void showLayout(View layout) {
        readyLayout.setVisibility(layout == readyLayout ? View.VISIBLE : View.GONE);
        exerciseLayout.setVisibility(layout == exerciseLayout ? View.VISIBLE : View.GONE);
        restLayout.setVisibility(layout == restLayout ? View.VISIBLE : View.GONE);
    }

    public void startReady() {
        phase = PHASE_READY;
        showLayout(readyLayout);
        Daymodals exercise = exercises.get(currentIndex);
        readyNameText.setText(exercise.getTitle().toUpperCase());
        speakGuide(getString(R.string.ready_to_go));
        speakGuide(getString(R.string.startspeech) + spokenName(exercise));
        startTimer(readySeconds * 1000L);
    }

    public void startExercise() {
        phase = PHASE_EXERCISE;
        showLayout(exerciseLayout);
        Daymodals exercise = exercises.get(currentIndex);
        exerciseNameText.setText(exercise.getTitle().toUpperCase());
        currentExerciseText.setText(String.valueOf(currentIndex + 1));
        // The last exercise has no next button; count exercises can be ended with the done button.
        nextButton.setVisibility(currentIndex == exercises.size() - 1 ? View.GONE : View.VISIBLE);
        completeButton.setVisibility(exercise.isCountType() ? View.VISIBLE : View.GONE);
        phaseDurationMs = durationMillis(exercise);
        startTimer(phaseDurationMs);
    }

    public void startRest() {
        phase = PHASE_REST;
        showLayout(restLayout);
        Daymodals next = exercises.get(currentIndex);
        nextNameText.setText(next.getTitle().toUpperCase());
        nextCountText.setText("NEXT " + (currentIndex + 1) + "/" + exercises.size());
        speakGuide(getString(R.string.nextexespeech) + spokenName(next));
        startTimer(restSeconds * 1000L);
    }

    /**
     * Credits the part of the exercise that was done (all of it when the timer ran out), saves the
     * totals and the day's progress, then rests or ends the day.
     */
    public void finishExercise() {
        cancelTimer();
        Daymodals exercise = exercises.get(currentIndex);
        long done = Math.max(0L, phaseDurationMs - remainingMs);
        float burned = parseNumber(exercise.getCalories(), 0f) / 60f * parseNumber(exercise.getTime(), 0f) * done / Math.max(1L, phaseDurationMs);
        exerciseMillis += done;
        dayCalories += burned;
        completedCount++;
        currentIndex++;
        preferences.putInt(AppUtils.allExercisesKey, preferences.getInt(AppUtils.allExercisesKey) + 1);
        preferences.putFloat(AppUtils.totalKcalKey, preferences.getFloat(AppUtils.totalKcalKey) + burned);
        preferences.putLong(AppUtils.allProgressKey, preferences.getLong(AppUtils.allProgressKey, 0L) + done);
        if (currentIndex >= exercises.size()) {
            finishWorkout();
            return;
        }
        database.updateLastWorkout(dayKey, currentIndex, level);
        database.updateProgress(dayKey, AppUtils.percent(currentIndex, exercises.size()), level);
        startRest();
    }

    public void finishWorkout() {
        if (isFinished) {
            return;
        }
        isFinished = true;
        app.stop();
        database.updateDayCompleted(dayKey, 1, level);
        database.updateProgress(dayKey, 100, level);
        database.updateLastWorkout(dayKey, 0, level);
        recordSession();
        AppUtils.syncExerciseProgress(this, String.valueOf(preferences.getInt(AppUtils.appCoinsKey)), String.valueOf(exerciseMillis),
                String.valueOf(preferences.getInt(AppUtils.allExercisesKey)), String.valueOf(preferences.getFloat(AppUtils.totalKcalKey)));
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            openCompletion();
        }
    }

    public void openCompletion() {
        // The extra keys are the ones Activity_Completion reads.
        Intent intent = new Intent(this, Activity_Completion.class);
        intent.putExtra("totalexe", completedCount);
        intent.putExtra("dname", dayKey);
        intent.putExtra("duration", String.valueOf(exerciseMillis));
        intent.putExtra("daykcal", dayCalories);
        intent.putExtra("isactive", true);
        intent.putExtra("planname", dayKey);
        intent.putExtra("workoutids", database.getWorkoutIds(dayKey, level));
        intent.putExtra("level", level);
        intent.putExtra("discoverlist", "exelist");
        startActivity(intent);
        finish();
    }

    /**
     * Leaving early keeps the index of the next exercise, so the day continues from there.
     */
    public void saveProgress() {
        cancelTimer();
        app.stop();
        database.updateLastWorkout(dayKey, currentIndex, level);
        database.updateProgress(dayKey, AppUtils.percent(currentIndex, exercises.size()), level);
        if (completedCount > 0) {
            recordSession();
        }
        finish();
    }

    public void recordSession() {
        String date = new SimpleDateFormat("dd-MMM-yyyy", new Locale("en")).format(Calendar.getInstance().getTime());
        String time = new SimpleDateFormat("hh:mm a").format(Calendar.getInstance().getTime());
        historyStore.saveSession(date, time, (int) exerciseMillis, dayCalories, dayKey, level);
    }

    public void startTimer(long millis) {
        cancelTimer();
        isPaused = false;
        remainingMs = millis;
        showTime(millis);
        timer = new CountDownTimer(millis, 100) {
            @Override
            public void onTick(long left) {
                remainingMs = left;
                showTime(left);
            }

            @Override
            public void onFinish() {
                remainingMs = 0;
                showTime(0);
                if (phase == PHASE_EXERCISE) {
                    finishExercise();
                } else {
                    startExercise();
                }
            }
        }.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void pauseTimers() {
        if (isPaused || isFinished) {
            return;
        }
        cancelTimer();
        isPaused = true;
        resumeButton.setVisibility(View.VISIBLE);
        app.stop();
    }

    public void resumeTimers() {
        if (!isPaused || isFinished) {
            return;
        }
        resumeButton.setVisibility(View.GONE);
        startTimer(remainingMs);
    }

    public void showTime(long left) {
        long seconds = (left + 999) / 1000;
        if (phase == PHASE_READY) {
            readyCountText.setText(String.valueOf(seconds));
        } else if (phase == PHASE_REST) {
            restProgressText.setText(formatSeconds(left));
        } else if (exercises.get(currentIndex).isCountType()) {
            long repMillis = secondsPerRep * 1000L;
            progressText.setText("x" + (left + repMillis - 1) / repMillis);
        } else {
            progressText.setText(formatSeconds(left));
        }
    }

    public long durationMillis(Daymodals exercise) {
        float value = parseNumber(exercise.getTime(), 30f);
        return (long) (exercise.isCountType() ? value * secondsPerRep * 1000f : value * 1000f);
    }

    public static float parseNumber(String text, float fallback) {
        try {
            return Float.parseFloat(text.replace("00:", ""));
        } catch (Exception e) {
            return fallback;
        }
    }

    public final String formatSeconds(long millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis + 999);
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    /** "Leg_Raise" is spoken as "leg raise". */
    public String spokenName(Daymodals exercise) {
        return exercise.getTitle().replace("_", " ").toLowerCase();
    }

    /** Speaks only while the voice guide is on and sound is not muted. */
    public void speakGuide(String text) {
        if (preferences.getBoolean(AppUtils.isGuideKey) && !preferences.getBoolean(AppUtils.isMuteKey)) {
            app.speak(text);
        }
    }

    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppUtils.interstitialUnitId);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                openCompletion();
            }
        });
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showStopExerciseDialog() {
        dialogRest = new Dialog(this);
        dialogRest.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogRest.setContentView(R.layout.dialog_stopexcercise);
        dialogRest.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View.OnClickListener leave = v -> {
            saveProgress();
            dialogRest.dismiss();
        };
        View.OnClickListener stay = v -> dialogRest.dismiss();
        dialogRest.findViewById(R.id.btngiveup).setOnClickListener(leave);
        dialogRest.findViewById(R.id.tvcomeback).setOnClickListener(leave);
        dialogRest.findViewById(R.id.btncontinue).setOnClickListener(stay);
        dialogRest.findViewById(R.id.closedial).setOnClickListener(stay);
        // Closing the dialog any way but giving up continues the workout.
        dialogRest.setOnDismissListener(dialog -> {
            if (!isFinishing()) {
                resumeTimers();
            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialogRest.getWindow().getAttributes());
        layoutParams.width = -1;
        layoutParams.height = -2;
        dialogRest.show();
        dialogRest.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onBackPressed() {
        if (isFinished) {
            return;
        }
        pauseTimers();
        showStopExerciseDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseTimers();
    }

    @Override
    public void onDestroy() {
        cancelTimer();
        if (dialogRest != null && dialogRest.isShowing()) {
            dialogRest.dismiss();
        }
        super.onDestroy();
    }
}
