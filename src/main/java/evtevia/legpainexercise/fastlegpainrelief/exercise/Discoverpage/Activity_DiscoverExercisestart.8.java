package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.youtube.player.YouTubePlayerView;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CircleSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MusicApi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.AdBanner;
import unnamed.AdManager;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse2;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.CallAdapterFactories;
import unnamed.DialogCallbacks;
import unnamed.FitnessFields;
import unnamed.FitnessHistory;
import unnamed.FitnessRequest;
import unnamed.GoogleApiHelper;
import unnamed.GsonBuilder;
import unnamed.GsonConverterFactory;
import unnamed.LoggingInterceptor;
import unnamed.MusicAdapter;
import unnamed.OkHttpClient;
import unnamed.PrefsStore;
import unnamed.RetrofitBuilder;
import unnamed.VoiceCallbacks;
import unnamed.WorkoutDatabase;

/**
 * Runs a list of exercises with rest screens in between, counting time, calories and progress, and
 * loads a music list from a remote service.
 */
public class Activity_DiscoverExercisestart extends BaseActivity implements DialogCallbacks.Listener, VoiceCallbacks.Listener, GoogleApiHelper.ConnectionFailedListener, GoogleApiHelper.ConnectionCallbacks {

    public long pausedMillis;
    public RecyclerView exerciseRecycler;
    public long lastTickMillis;
    public TextView totalTimeText;
    public TextView musicTitleText;
    public TextView titleText;
    public TextView descriptionText;
    public AdManager interstitialAd;
    public TextView kcalText;
    public LinearLayout bottomLayout;
    public int exerciseDurationMs;
    public LinearLayout exerciseContentLayout;
    public List<MusicApi> musicList;
    public long elapsedMillis2;
    public int level;
    public long resumeMillis;
    public LinearLayout adContainer2;
    public CircleSeekBar restSeekBar;
    public TextView restProgressText;
    public RelativeLayout controlsLayout;
    public ImageView restResumeIcon;
    public boolean isExercising;
    public TextView counterText2;
    public boolean isCountdown;
    public ImageView replayIcon;
    public TextView progressCountText;
    public TextView exerciseCountText;
    public FrameLayout adFrame;
    public TextView overlayText;
    public RelativeLayout exitLayout;
    public CardView musicCard;
    public GoogleApiHelper googleApiClient;
    public FrameLayout bannerFrame;
    public float kcalValue;
    public boolean isPaused;
    public String dayKey;
    public VoiceCallbacks voiceCallbacks;
    public WorkoutDatabase dataStore;
    public FitnessApplication app;
    public PrefsStore preferences;
    public RelativeLayout counterLayout;
    public TextView pauseText;
    public int currentIndex;
    public TextView resumeText;
    public long sessionStartMillis;
    public int exerciseCount;
    public LinearLayout musicLayout;
    public TextView exerciseNameText;
    public YouTubePlayerView youtubePlayerView;
    public TextView timerText;
    public AdBanner adBanner;
    public TextView counterText;
    public CircleSeekBar seekbarSide;
    public int musicIndex;
    public CountDownTimer countDownTimer2;
    public int musicCount;
    public CountDownTimer exerciseTimer2;
    public MusicAdapter musicAdapter;
    /**
     * currentIndex indexes this list. Reaching its size means the workout is complete.
     */
    public List<Daymodals> exercises = new ArrayList<>();

    /**
     * Millisecond totals accumulated as each exercise ends. They are read when progress is synced.
     */
    public long startTime = 0;
    public long endedAt = 0;
    public long durationMillis = 0;
    public int completedCount = 0;
    public int restCount = 0;
    public int finishedFlag = 0;

    public boolean finished = false;
    public boolean isFinishing = false;

    public ArrayList<String> imageurl=new ArrayList<>();
    public ArrayList<String> musicname=new ArrayList<>();
    public ArrayList<String> duration=new ArrayList<>();
    public ArrayList<String> music=new ArrayList<>();

    public ArrayList<String> id=new ArrayList<>();
    public ArrayList<String> image=new ArrayList<>();
    public ArrayList<String> createdat=new ArrayList<>();
    public boolean nextPressed = false;

    /**
     * Progress is reset to 0 before the worker thread starts. new Handler() binds to the calling
     * thread's Looper, so this must be called from a thread that has one.
     */
    public void startProgressAnimation(RoundCornerProgressBar progressBar, TextView textProgress) {
        progressBar.setProgress(0);

        Handler handler = new Handler();

        new Thread(new ProgressRunnable(this, handler, progressBar, textProgress)).start();
    }

    public void startExerciseTimer(long startprogress) {
        // Ticks once a second until startprogress milliseconds have passed.
        countDownTimer2 = new CountDownTimer(startprogress, 1000) {
            @Override
            public void onFinish() {
                countDownTimer2.cancel();
            }

            @Override
            public void onTick(long l) {
                // Remaining time is stored on every tick so a paused timer can restart from it.
                setPausedTime(Activity_DiscoverExercisestart.this, l);
                // Converts remaining time to whole seconds less one: 10,500 ms gives 9. With
                // one-second ticks this condition is usually met on a single tick.
                long newProgress = ((l - 1000) / 1000);
                setLastTime(Activity_DiscoverExercisestart.this, l);

                // announce the next exercise when nine seconds are left
                if (newProgress == 9) {
                    try {
                        // Speaks only when the guide setting is on and mute is off.
                        if (getSettings(Activity_DiscoverExercisestart.this).getBoolean(AppUtils.isGuideKey) && !getSettings(Activity_DiscoverExercisestart.this).getBoolean(AppUtils.isMuteKey)) {
                            // "Leg_Raise" is spoken as "leg raise". An index past the list throws
                            // and is caught below, so no announcement is made.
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
    }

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
                // Example: 25,000 ms paused gives 45,000. The max becomes 900 in 50 ms units and
                // the current value becomes 45 seconds. Anything over 60,000 is clamped to 1200
                // units, which is 60,000 / 50, and 60 seconds.
                int sec = (int) (20000 + getPausedMillis(Activity_DiscoverExercisestart.this));

                if (sec <= 60 * 1000) {
                    getSeekBarSide(Activity_DiscoverExercisestart.this).setMaxProcess((sec / 50));
                    getSeekBarSide(Activity_DiscoverExercisestart.this).setCurProcess((sec / 1000));
                    applyResumeTime(Activity_DiscoverExercisestart.this, sec);
                } else {
                    getSeekBarSide(Activity_DiscoverExercisestart.this).setMaxProcess(1200);
                    getSeekBarSide(Activity_DiscoverExercisestart.this).setCurProcess((60));
                    applyResumeTime(Activity_DiscoverExercisestart.this, 60 * 1000);
                }
            }
        });

        // The rest screen credits the full exercise duration, whereas finishExercise credits only
        // the finished part.
        startTime = (long) (startTime + exerciseDurationMs);
        durationMillis = exerciseDurationMs;
        endedAt = endedAt + exerciseDurationMs;
        addCalories();
        saveWorkoutProgress();
        completedCount++;
        restCount++;
        // Written right after the increment so the stored count always matches restCount.
        preferences.putInt(AppUtils.allExercisesKey, restCount);
        currentIndex++;
        // currentIndex has just been advanced, so equality with size means the last exercise is
        // done.
        if (currentIndex == exercises.size()) {
            // Set before the interstitial is shown, so it is already 1 while the ad is up.
            finishedFlag = 1;
            if (interstitialAd != null && interstitialAd.isReady()) {
                interstitialAd.show();
            } else {
                finishWorkout();
            }
        } else {
            startRestPeriod(position);


        }
    }

    /**
     * Writes one data point covering the hour ending now, using the rounded kcal total as the step
     * value.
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
        FitnessRequest.Builder dataSourceBuilder = new FitnessRequest.Builder();
        dataSourceBuilder.setOwner(this);
        dataSourceBuilder.setDataType(DataType.n);
        dataSourceBuilder.setTag("TAG - step count");
        dataSourceBuilder.setFlags(0);
        FitnessRequest dataSourceRequest = dataSourceBuilder.build();
        float totalsteps = roundFloat(preferences.getFloat(AppUtils.totalKcalKey), 1);


        // Create a data set
        DataSet dataSet = DataSet.create(dataSourceRequest);

        DataPoint stepCountDataPoint = dataSet.createDataPoint();
        stepCountDataPoint.setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS);
        stepCountDataPoint.getValue(FitnessFields.STEPS).setFloat(totalsteps);

        dataSet.add(stepCountDataPoint);

        Log.i("TAG", "Inserting the dataset in the History API.");
        // await blocks the calling thread for up to 1000 minutes, so this method must not run on
        // the main thread.
        com.google.android.gms.common.api.Status insertStatus =
                FitnessHistory.api.insert(googleApiClient, dataSet)
                        .await(1000, TimeUnit.MINUTES);

        // Before querying the data, check to see if insertion succeeded.
        if (!insertStatus.C()) {
            Log.i("TAG", "There was a problem inserting the dataset.");
            return;
        }

        Log.i("TAG", "Data insert was successful!");
    }

    public void finishExercise(int position) {

        if (!finished) {
            // Durations are read as "00:SS": "00:30" becomes 30,000 ms and "00:12.5" becomes
            // 12,500 ms. Every "00:" is stripped. Any other format throws NumberFormatException,
            // which is not caught here. The stored value is kept when finished is already true.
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
                // Same 20-second extension and 60-second clamp as on the rest screen.
                int sec = (int) (20000 + getPausedMillis(Activity_DiscoverExercisestart.this));

                if (sec <= 60 * 1000) {
                    getSeekBarSide(Activity_DiscoverExercisestart.this).setMaxProcess((sec / 50));
                    getSeekBarSide(Activity_DiscoverExercisestart.this).setCurProcess((sec / 1000));
                    applyResumeTime(Activity_DiscoverExercisestart.this, sec);
                } else {
                    getSeekBarSide(Activity_DiscoverExercisestart.this).setMaxProcess(1200);
                    getSeekBarSide(Activity_DiscoverExercisestart.this).setCurProcess((60));
                    applyResumeTime(Activity_DiscoverExercisestart.this, 60 * 1000);
                }
            }
        });

        int get = exerciseCount;
        addPartialCalories();

        saveElapsedProgress();
        restCount++;
        preferences.putInt(AppUtils.allExercisesKey, restCount);

        // Only a finished exercise adds time, and it adds duration minus elapsedMillis2: 30,000
        // and 12,000 add 18,000. Otherwise startTime is unchanged.
        long elapsedProgress = finished ? (exerciseDurationMs - elapsedMillis2) : 0;
        startTime = (startTime + elapsedProgress);
        Log.e("doneprogress " + currentIndex, String.valueOf(startTime));

        durationMillis = durationMillis + exerciseDurationMs;
        endedAt = (long) (endedAt + exerciseDurationMs);

        Log.e("giveupprogrees", "  " + endedAt + "tempprogress " + exerciseDurationMs);
        app.stop();

        completedCount++;
        currentIndex++;
        // Cleared so the next exercise's duration is parsed again on the next call.
        finished = false;
        if (currentIndex == exercises.size()) {
            // Guards against running the finish path twice if this is called again after the last
            // exercise. showRestScreen has no such guard.
            if (!isFinishing) {
                isFinishing = true;

                finishedFlag = 1;
                if (interstitialAd != null && interstitialAd.isReady()) {
                    interstitialAd.show();
                } else {
                    finishWorkout();
                }
            }
        } else {

            app.stop();
            // The divisor is size minus one. A one-exercise list never gets here because
            // currentIndex already equals size, so the divisor is at least 1 in this branch.
            int totalexe = (exercises.size()) - 1;
            int progress = AppUtils.percent(currentIndex, totalexe);
            dataStore.updateProgress(dayKey, progress, level);

            int coins = preferences.getInt(AppUtils.appCoinsKey);
            preferences.putInt(AppUtils.appCoinsKey, coins);

            // The kcal total is rounded to one decimal and sent as the steps value.
            String stepsCount = String.valueOf(roundFloat(preferences.getFloat(AppUtils.totalKcalKey), 1));
            String totale = String.valueOf(preferences.getInt(AppUtils.allExercisesKey));
            AppUtils.syncExerciseProgress(this,String.valueOf(coins),String.valueOf(startTime),totale,stepsCount);

            startRestPeriod(position);
        }
    }

    public final void fetchMusicList() {
        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

            LoggingInterceptor logging = new LoggingInterceptor();
            // BODY level logs full request and response bodies.
            logging.setLevel(LoggingInterceptor.LogLevel.BODY);


            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();

            // The base URL is read from preferences, so it must be stored before this runs.
            builder.baseUrl(preferences.getString(AppUtils.newFemaleFitnessKey));
            builder.addCallAdapterFactory(CallAdapterFactories.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);

            RetrofitBuilder retrofit = builder.build();
            ApiService apiService = retrofit.create(ApiService.class);

            ApiCall<List<MusicApi>> call = apiService.getMusic();
            call.enqueue(new ApiCallback<List<MusicApi>>() {
                @Override
                public void onResponse(ApiCall<List<MusicApi>> call, ApiResponse2<List<MusicApi>> response) {


                    try {

                        // Lists are rebuilt on every response so entries from an earlier call do
                        // not pile up. They are filled in step, one entry per track whose file is
                        // not yet on disk, so they stay index-aligned.
                        imageurl = new ArrayList<>();
                        musicname = new ArrayList<>();
                        duration = new ArrayList<>();
                        music = new ArrayList<>();
                        id = new ArrayList<>();
                        image = new ArrayList<>();
                        createdat = new ArrayList<>();

                        musicList = response.body();

                        Log.e("responseresponse", String.valueOf(response.body()));

                        // A null body throws here, inside the try, and is only logged.
                        for (int i = 0; i < musicList.size(); i++) {
                            if (musicList.get(i).getMusic().contains(".")){
                                // Stores the extension from the last dot, including the dot:
                                // "track.mp3" gives ".mp3". A URL without a dot leaves the earlier
                                // stored value in place, and that value is then appended to this
                                // track's name.
                                setExerciseName(Activity_DiscoverExercisestart.this, musicList.get(i).getMusic().substring(musicList.get(i).getMusic().lastIndexOf(".")));}
                            // getExternalFilesDir can return null when shared storage is
                            // unavailable. The resulting exception is caught below and only
                            // logged.
                            File externalDir = Activity_DiscoverExercisestart.this.getBaseContext().getExternalFilesDir("Music");
                            if (!externalDir.exists()) {
                                externalDir.mkdir();
                            }
                            String extstore = (externalDir + musicList.get(i).getName()+getExerciseName(Activity_DiscoverExercisestart.this));



                            File trackFile = new File(externalDir, musicList.get(i).getName() +getExerciseName(Activity_DiscoverExercisestart.this));
                            // Track names come from the server response. A name containing ".." or
                            // a separator could resolve outside the Music directory, so such a
                            // track is skipped and never reaches the download lists.
                            if (!isInsideDirectory(externalDir, trackFile)) {
                                continue;
                            }
                            setOutputFile(Activity_DiscoverExercisestart.this, trackFile);


                            // already downloaded tracks are left out of the download lists
                            if (getOutputFile(Activity_DiscoverExercisestart.this).exists()) {
                                Log.e("extst", String.valueOf(getOutputFile(Activity_DiscoverExercisestart.this)));



                                imageurl.remove(musicList.get(i).getId());
                                musicname.remove(musicList.get(i).getName());
                                duration.remove(musicList.get(i).getDuration());
                                music.remove(musicList.get(i).getMusic());
                                id.remove(musicList.get(i).getImage());
                                image.remove(musicList.get(i).getCreatedAt());
                                createdat.remove(musicList.get(i).getUpdatedAt());

                            } else {
                                Log.e("extstnot", String.valueOf(getOutputFile(Activity_DiscoverExercisestart.this)));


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
                        getMusicListAdapter(Activity_DiscoverExercisestart.this).refresh();
                        musicAdapter.refresh();



                    } catch (Exception e) {
                        Log.e("responseresponse", String.valueOf(e));
                    }
                }

                @Override
                public void onFailure(ApiCall<List<MusicApi>> call, Throwable t) {
                    Log.e("fail_error", String.valueOf(t));


                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts a file only if its canonical path lies strictly below the directory. Canonical paths
     * resolve "..", "." and symbolic links before the comparison. The trailing separator keeps a
     * sibling such as "Music2" from matching "Music", and the directory itself is rejected. An
     * IOException counts as outside.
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
}
