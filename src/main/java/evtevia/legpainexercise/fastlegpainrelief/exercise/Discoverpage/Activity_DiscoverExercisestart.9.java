package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;
import com.google.android.youtube.player.YouTubePlayerView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CircleSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import unnamed.AdManager;
import unnamed.DialogCallbacks;
import unnamed.GoogleFitClient;
import unnamed.HistoryStore;
import unnamed.PrefKeys;
import unnamed.VoiceCallbacks;
import unnamed.WorkoutDbHelper;
import unnamed.YouTubeBaseActivity;
import unnamed.YouTubeInitializationResult;
import unnamed.YouTubePlayer;

public class Activity_DiscoverExercisestart extends YouTubeBaseActivity implements DialogCallbacks.Listener, VoiceCallbacks.Listener, GoogleFitClient.ConnectionCallbacks, GoogleFitClient.ConnectionFailedListener {
    public long millisLeft;
    public Handler handler;
    public Runnable runnable;
    public VideoView cliplap;
    public VideoView tempvidoe_;
    public VideoView videitem;
    public boolean pause;
    public TextToSpeech textToSpeech;
    public LinearLayout llAds;
    public String videoUrl;
    public long totalMillis;
    public RelativeLayout bannerLayout;
    public FrameLayout bannerContainer;
    public FrameLayout videolay;
    public float calories;
    public RelativeLayout animlay;
    public WorkoutDbHelper dataStore;
    public FitnessApplication app;
    public String workoutIds;
    public MediaPlayer mediaPlayer;
    public ImageView btnPauseWorkout;
    public RotateAnimation rotateAnimation;
    public ImageView icvidanim;
    public ImageView spinnerImage;
    public RelativeLayout counterLayout;
    public TextView tvPauseTitle;
    public RelativeLayout pauseLayout;
    public TextView tvPauseDesc;
    public File cacheFile;
    public int currentPosition;
    public TextView tvvidanim;
    public long lastTime;
    public LinearLayout vidanimbtn;
    public long lastTickMillis;
    public YouTubePlayerView youtubePlayer;
    public TextView textTimer;
    public TextView textCounter;
    public CircleSeekBar seekBar;
    public ImageView exerciseImage;
    public int timerProgress;
    public CountDownTimer countDownTimer;
    public CountDownTimer exerciseTimer;
    public HistoryStore historyStore;
    public AdManager adManager;
    public List<Daymodals> list = new ArrayList<>();
    public long startTimeStamp = 0L;
    public long endTimeStamp = 0L;
    public int restTime = 15;
    public int maxRounds = 4;
    public int rewardCount = 0;
    public int finishedFlag = 0;
    public boolean ended = false;
    public boolean adShown = false;
    public ArrayList<File> mySongs = new ArrayList<>();
    public boolean busy = false;
    public boolean isCompleted = false;

    /**
     * Builds the pause screen for the exercise at currentPosition, with pause_state 1 opening it
     * in video mode and any other value in animation mode. If list is empty or currentPosition is
     * out of range, list.get throws, the catch below logs it, and the screen stays as far as it
     * got.
     */
    public void setupPauseView(int pause_state) {
        try {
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
            // The clip is found by resource name in the app's raw folder, so getVideoName must
            // hold a raw resource name without its extension.
            Uri exerciseVideo = Uri.parse("android.resource://evtevia.legpainexercise.fastlegpainrelief.exercise/raw/" + list.get(currentPosition).getVideoName());
            tempvidoe_.setVideoURI(exerciseVideo);
            tempvidoe_.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // The clip loops so the demonstration keeps repeating for as long as the pause
                    // screen is open.
                    mp.setLooping(true);
                    // Playback starts only after preparation, because starting before the URI is
                    // prepared would not play.
                    getVideoViewSecond(Activity_DiscoverExercisestart.this).start();
                }
            });

            youtubePlayer = (YouTubePlayerView) findViewById(R.id.youtube_view);
            youtubePlayer.initialize(PrefKeys.YOUTUBE_API_KEY, new YouTubePlayer.OnInitializedListener() {
                @Override
                public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
                    // A restored player keeps its previous state, so the video is loaded and other
                    // audio silenced only on a fresh initialization.
                    if (!wasRestored) {
                        setAdView(Activity_DiscoverExercisestart.this, youTubePlayer);
                        getAdView(Activity_DiscoverExercisestart.this).a(false);
                        youTubePlayer.b(list.get(currentPosition).getYoutubeId());
                        try {
                            // Speech and background music are stopped so they do not play over the
                            // video; a failure here is swallowed so the player setup still
                            // completes.
                            if (app.isSpeaking()) {
                                app.stop();
                            }
                            if (getMediaPlayer(Activity_DiscoverExercisestart.this) != null
                                    && getMediaPlayer(Activity_DiscoverExercisestart.this).isPlaying()) {
                                getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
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
            // Every "00:" is removed from the duration, so "00:30" gives "30" and the title reads
            // "NAME 30s".
            String title = list.get(currentPosition).getName().toUpperCase() + " " + duration + "s";
            tvPauseTitle.setText(title);

            btnPauseWorkout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finishedFlag is set to 2 before the ad branch, so it holds whether or not an
                    // ad is shown. The interstitial is shown only when one has already loaded;
                    // otherwise the exercise resumes at once.
                    if (isEnded(Activity_DiscoverExercisestart.this)) {
                        finishedFlag = 2;
                        if (getCardAdepter(Activity_DiscoverExercisestart.this) != null
                                && getCardAdepter(Activity_DiscoverExercisestart.this).isLoaded()) {
                            setStarted(Activity_DiscoverExercisestart.this, true);
                            getCardAdepter(Activity_DiscoverExercisestart.this).show();
                        } else {
                            resumeExerciseScreen();
                        }
                    } else {
                        resumeExerciseScreen();
                    }
                }
            });

            // Both branches set the same button background and icon tint, then pick the icon,
            // label and which views show. They also set ended to match the chosen mode.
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
                // Only views that are currently playing are hidden, so a stopped clip keeps its
                // visibility.
                if (videitem != null && videitem.isPlaying()) {
                    videitem.setVisibility(View.GONE);
                }

                if (cliplap != null && cliplap.isPlaying()) {
                    cliplap.setVisibility(View.GONE);
                }
                // The ad strip shows only in animation mode; the video mode branch above hides it.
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
            // The button toggles between the two modes on each click. Each branch calls setEnded
            // with the opposite value, so the next click takes the other branch.
            vidanimbtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isEnded(Activity_DiscoverExercisestart.this)) {
                        if (getLayoutBottom(Activity_DiscoverExercisestart.this) != null)
                            getLayoutBottom(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);

                        getLayoutTop(Activity_DiscoverExercisestart.this).setBackgroundResource(R.drawable.gradbtn);
                        getImagePlay(Activity_DiscoverExercisestart.this).setImageTintList(ColorStateList.valueOf(Color.WHITE));
                        getImagePlay(Activity_DiscoverExercisestart.this).setImageResource(R.drawable.ic_image_black_24dp);
                        getTextCounter(Activity_DiscoverExercisestart.this).setText(getResources().getString(R.string.animation));
                        // The local clip is faded, hidden and paused before the online video
                        // plays, so only one source is heard.
                        getVideoViewSecond(Activity_DiscoverExercisestart.this).animate().alpha(0);
                        getVideoViewSecond(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                        getLayoutCenter(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                        if (getVideoViewSecond(Activity_DiscoverExercisestart.this) != null
                                && getVideoViewSecond(Activity_DiscoverExercisestart.this).isPlaying()) {
                            getVideoViewSecond(Activity_DiscoverExercisestart.this).pause();
                        }
                        // Music is paused whenever the video mode opens; errors from the player
                        // are ignored so the toggle still finishes.
                        try {
                            if (getMediaPlayer(Activity_DiscoverExercisestart.this) != null) {
                                getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
                            }
                        } catch (Exception e) {
                        }
                        if (getAdView(Activity_DiscoverExercisestart.this) != null) {
                            getAdView(Activity_DiscoverExercisestart.this).play();
                        }
                        setEnded(Activity_DiscoverExercisestart.this, true);
                    } else {
                        if (getLayoutBottom(Activity_DiscoverExercisestart.this) != null)
                            getLayoutBottom(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                        getLayoutTop(Activity_DiscoverExercisestart.this).setBackgroundResource(R.drawable.gradbtn);
                        getImagePlay(Activity_DiscoverExercisestart.this).setImageTintList(ColorStateList.valueOf(Color.WHITE));
                        getImagePlay(Activity_DiscoverExercisestart.this).setImageResource(R.drawable.ic_videocam_black_24dp);
                        getTextCounter(Activity_DiscoverExercisestart.this).setText(getResources().getString(R.string.video));
                        getVideoViewSecond(Activity_DiscoverExercisestart.this).animate().alpha(1);
                        getVideoViewSecond(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                        getLayoutCenter(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                        // The clip is restarted only if it is not already playing, so a second
                        // call does not reset it.
                        if (getVideoViewSecond(Activity_DiscoverExercisestart.this) != null
                                && !getVideoViewSecond(Activity_DiscoverExercisestart.this).isPlaying()) {
                            getVideoViewSecond(Activity_DiscoverExercisestart.this).start();
                        }
                        if (getAdView(Activity_DiscoverExercisestart.this) != null) {
                            getAdView(Activity_DiscoverExercisestart.this).pause();
                        }
                        try {
                            if (getMediaPlayer(Activity_DiscoverExercisestart.this) != null) {
                                // After the workout is completed the music stays paused even in
                                // animation mode. Before that, it resumes only when the mute
                                // setting is off.
                                if (!isCompleted) {
                                    // Resume the music only when it is not muted
                                    if (!getSettings(Activity_DiscoverExercisestart.this).getBoolean(PrefKeys.MUTE)) {
                                        getMediaPlayer(Activity_DiscoverExercisestart.this).start();
                                    }
                                } else {
                                    getMediaPlayer(Activity_DiscoverExercisestart.this).pause();
                                }
                            }
                        } catch (Exception e) {
                        }
                        setEnded(Activity_DiscoverExercisestart.this, false);
                    }
                }
            });

        } catch (Exception e) {
            // Any failure during setup is only logged, and the views changed before it keep their
            // new state.
            e.printStackTrace();
        }

    }

    // Returns a random number between min and max, both included
    public final int randomInRange(int min, int max) {
        // min must be strictly less than max; min equal to max throws. Because max - min + 1 is
        // int arithmetic, a span wider than Integer.MAX_VALUE overflows, and nextInt then throws
        // on the non-positive bound.
        if (min >= max) {
            throw new IllegalArgumentException("max must be greater than min");
        }
        Random r = new Random();
        // For min 2 and max 5, nextInt(4) gives 0 to 3, and adding 2 gives 2 to 5.
        return r.nextInt((max - min) + 1) + min;
    }

    @Override
    public void onDialogEvent(DialogCallbacks dialog) {
    }

    @Override
    public void onVoiceEvent(VoiceCallbacks voice) {
    }

    // Fills the native and banner ad containers
    public class AdLoadRunnable implements Runnable {
        public AdLoadRunnable() {
        }

        @Override
        public void run() {
            Activity_DiscoverExercisestart activity = Activity_DiscoverExercisestart.this;
            // Loads the native ad and then the banner ad into their containers.
            activity.loadNativeAd(activity, getNativeAdLayout(activity));
            activity.loadBannerAd(activity, activity.bannerContainer, activity.bannerLayout);
        }
    }

    /**
     * Reads the exercises for one level off the main thread, then opens the exercise list screen
     * on the main thread.
     */
    public class LoadLevelTask extends AsyncTask<Void, Void, List<Daymodals>> {
        public int level;

        public LoadLevelTask(int level, String dayName) {
            this.level = level;
        }

        @Override
        public List<Daymodals> doInBackground(Void... voids) {
            // The database query runs on the background thread so it does not block the UI.
            return getDataStore(Activity_DiscoverExercisestart.this).getExercisesForLevel(level);
        }

        @Override
        @SuppressLint("NewApi")
        public void onPostExecute(List<Daymodals> result) {
            super.onPostExecute(result);
            int index = 0;
            try {
                // An empty result starts no activity and leaves this screen open. A null result
                // throws on size() and is caught below.
                for (; index < result.size(); index++) {
                    Daymodals daymodals = new Daymodals();
                    Daymodals item = result.get(index);
                    int size = Activity_DiscoverExercisestart.this.list.size();
                    // Progress is taken from currentPosition and the size of this screen's list,
                    // not from the loaded result.
                    int progress = PrefKeys.getProgress(currentPosition, size);
                    daymodals.setDay(item.getDay());
                    // The day is marked completed as the string "true", not as a boolean.
                    daymodals.setCompleted("true");
                    daymodals.setLevel(item.getLevel());
                    daymodals.setCategory(item.getCategory());
                    daymodals.setWorkoutIds(item.getWorkoutIds());
                    workoutIds = item.getWorkoutIds();
                    Intent intent = new Intent(Activity_DiscoverExercisestart.this, Activity_Discoverexelist.class);
                    intent.putExtra("dname", getDayName(Activity_DiscoverExercisestart.this));
                    intent.putExtra("dayprogrss", progress);
                    // The list screen receives this day's name, its progress, a lastcomplete flag,
                    // the level and the workout ids.
                    intent.putExtra("lastcomplete", true);
                    intent.putExtra("level", level);
                    intent.putExtra("workoutids", workoutIds);
                    Log.e("mLevel", String.valueOf(workoutIds));
                    // finish() follows startActivity so this screen is removed from the back
                    // stack.
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errors", e.getMessage().toString());
            }
        }
    }

    public class BackgroundWorkTask extends AsyncTask<Void, Void, Void> {
        public BackgroundWorkTask() {
        }

        @Override
        public Void doInBackground(Void... voids) {
            // runBackgroundWork runs on the task's worker thread and returns no result.
            runBackgroundWork();
            return null;
        }
    }

}
