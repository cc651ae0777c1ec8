package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.android.gms.ads.formats.NativeContentAdView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.CircleSeekBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdHolder;
import unnamed.AdListener2;
import unnamed.AdLoader;
import unnamed.AdOptions;
import unnamed.AdRequest;
import unnamed.AdRequestConfig;
import unnamed.AdSizes;
import unnamed.BaseActivity;
import unnamed.BannerAdView;
import unnamed.ConnectionResult;
import unnamed.DialogCallbacks;
import unnamed.GoogleFitClient;
import unnamed.NativeAd;
import unnamed.PrefKeys;
import unnamed.PrefsHelper;
import unnamed.Translator;
import unnamed.VoiceCallbacks;
import unnamed.WorkoutDbHelper;

/**
 * Runs a workout from a list of Daymodals items, using 50 ms CountDownTimers for each phase plus
 * two spoken countdown helpers. It also reports steps once the fitness client connects.
 */
public class Activity_DiscoverExercisestart extends BaseActivity implements DialogCallbacks.Listener, VoiceCallbacks.Listener, GoogleFitClient.ConnectionCallbacks, GoogleFitClient.ConnectionFailedListener {


    public Handler timerHandler;
    public Boolean cachedFlag;
    public Runnable hideRunnable;
    public int dayIndex;
    public VideoView clipVideoView;
    public CountDownTimer countDownTimer;
    public VideoView demoVideoView;
    public CircleSeekBar circleProgressBar;
    public VideoView exerciseVideo;
    public TextView titleText;
    public ImageView playPauseButton;
    public int repeatCount;
    public int stepCount;
    public Dialog exitDialog;
    public String currentTitle;
    public ImageView replayIcon;
    public TextView counterText;
    public long startMillis;
    public int toatalWorkoutCount;
    public File musicFile;
    public long pausedMillis;
    public String[] describeTexts;
    public long restMillis;
    public Dialog dialogRest;
    public ImageView completeButton;
    public LinearLayout nativeAdLayout;
    public CountDownTimer countDownTimer2;
    public CountDownTimer exerciseCountdown;
    public CountDownTimer exerciseTimer;
    public RelativeLayout controlsLayout;
    public boolean isExercising;
    public ImageView actionButton;
    public boolean isExercising2;
    public TextView subtitleText;
    public boolean isCountdown;
    public ImageView infoIcon;
    public TextView stepLabel;
    public RelativeLayout animationContainer;
    public TextView repCountText;
    public TextView noteText;
    public RelativeLayout counterLayout;
    public CardView addCard;
    public float calories;
    public FrameLayout bannerContainer;
    public float dayCalories;
    public RelativeLayout animationLayout;
    public boolean isRestRunning;
    public String dayKey;
    public VoiceCallbacks dialogHelper;
    public ImageView closeIcon;
    public WorkoutDbHelper dbHelper;
    public DialogCallbacks adHelper;
    public TextView counterText2;
    public ImageView restIcon;
    public boolean isAdShowing;
    public FitnessApplication app;
    public MediaPlayer mediaPlayer;
    public PrefsHelper preferences;
    public RelativeLayout exerciseLayout;
    public RelativeLayout clipLayout;
    public RelativeLayout contentLayout;
    public int currentIndex;
    public long elapsedMillis2;
    public int exerciseCount;
    public long elapsedMillis3;
    public TextView nameText;
    public TextView descriptionText;
    public AdHolder adView;
    public TextView timerText;
    public CircleSeekBar seekBar;
    public int adRetryDelay;
    public CountDownTimer restTimer;
    public List<Daymodals> exercises = new ArrayList<>();
    public long durationMillis = 0L;
    public long remainingMillis = 0L;
    public long elapsedMillis = 0L;
    public int completedCount2 = 0;
    public int finishedFlag = 0;
    public boolean isReady = false;
    public boolean isAdShown = false;
    public boolean completed = false;
    public ArrayList<File> audioFiles = new ArrayList<>();
    public Handler mainHandler = new Handler();
    public boolean isFinishing = false;
    public ArrayList<String> imageNames = new ArrayList<>();
    public ArrayList<String> musicTitles = new ArrayList<>();
    public ArrayList<String> labelList = new ArrayList<>();
    public ArrayList<String> hintNames = new ArrayList<>();
    public boolean busy = false;

    /**
     * Banner containers stay hidden until an ad loads. On failure, an update is scheduled after
     * getMaxCount seconds.
     */
    public void loadBannerAd(final Context context, FrameLayout frameLayout, final RelativeLayout relativeLayout) {
        try {
            final BannerAdView bannerAdView = new BannerAdView(context);
            bannerAdView.setAdSize(AdSizes.BANNER);
            bannerAdView.setAdUnitId(PrefKeys.emptyText1);

            bannerAdView.setAdListener(new AdListener2() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    relativeLayout.setVisibility(View.GONE);
                    relativeLayout.setVisibility(View.GONE);

                    // Removing before posting keeps at most one pending retry of the update
                    // runnable, even if several load failures arrive.
                    Activity_DiscoverExercisestart.getAdHandler(Activity_DiscoverExercisestart.this).removeCallbacks(Activity_DiscoverExercisestart.getUpdateRunnable(Activity_DiscoverExercisestart.this));
                    // getMaxCount is taken as seconds and turned into milliseconds for
                    // postDelayed. For example, 30 gives a 30000 ms delay.
                    Activity_DiscoverExercisestart.getAdHandler(Activity_DiscoverExercisestart.this).postDelayed(Activity_DiscoverExercisestart.getUpdateRunnable(Activity_DiscoverExercisestart.this), (long) (Activity_DiscoverExercisestart.getMaxCount(Activity_DiscoverExercisestart.this) * 1000));
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    relativeLayout.setVisibility(View.GONE);
                    FrameLayout frameLayout2 = frameLayout;
                    if (frameLayout2 != null) {
                        // Clearing first leaves the newly loaded banner as the container's only
                        // child.
                        frameLayout2.removeAllViews();
                    }
                    frameLayout.addView(bannerAdView);
                    relativeLayout.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    PrefKeys.bannerAdFlag = false;

                }

            });
            bannerAdView.loadAd(new AdRequest.AdRequestBuilder().build());

            // The banner view is added to the container only in onAdLoaded, so this clears any old
            // content while the new request is in flight.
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
        // Loads a native ad into linearLayout and shows the card around it. On failure both are
        // hidden and a later retry is scheduled.
        AdLoader.AdLoaderBuilder builder = new AdLoader.AdLoaderBuilder(context, PrefKeys.emptyText3);

        builder.forNativeAd(
                new NativeAd.NativeAdBuilderListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd ad) {
                        // Show the ad.
                        if (Activity_DiscoverExercisestart.getCardView(Activity_DiscoverExercisestart.this) != null) {
                            Activity_DiscoverExercisestart.getCardView(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);

                        }
                        // context must be an Activity, because it is cast to get a layout
                        // inflater; any other Context throws ClassCastException.
                        NativeContentAdView adView = (NativeContentAdView) ((Activity) context)
                                .getLayoutInflater().inflate(R.layout.ad_content, null);

                        populateNativeAd(ad, adView);
                        // The old ad view is replaced, so the container holds only the latest
                        // native ad.
                        linearLayout.removeAllViews();
                        linearLayout.addView(adView);

                    }

                });
        AdRequestConfig.AdRequestConfigBuilder configBuilder = new AdRequestConfig.AdRequestConfigBuilder();

        AdOptions.AdOptionsBuilder adOptionsBuilder =
                new AdOptions.AdOptionsBuilder();
        adOptionsBuilder.setReturnUrlsForImageAssets(false);
        configBuilder.setAdOptions(adOptionsBuilder.build());
        builder.withRequestConfig(configBuilder.build());

        AdListener2 adListener = new AdListener2() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                Activity_DiscoverExercisestart.getAdHandler(Activity_DiscoverExercisestart.this).removeCallbacks(Activity_DiscoverExercisestart.getUpdateRunnable(Activity_DiscoverExercisestart.this));
                // Native ad failure uses the same single-pending-retry scheme and
                // seconds-to-milliseconds delay as the banner.
                Activity_DiscoverExercisestart.getAdHandler(Activity_DiscoverExercisestart.this).postDelayed(Activity_DiscoverExercisestart.getUpdateRunnable(Activity_DiscoverExercisestart.this), (long) (Activity_DiscoverExercisestart.getMaxCount(Activity_DiscoverExercisestart.this) * 1000));
                Activity_DiscoverExercisestart.getNativeAdLayout(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);

                if (Activity_DiscoverExercisestart.getCardView(Activity_DiscoverExercisestart.this) != null) {
                    Activity_DiscoverExercisestart.getCardView(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);


                }
                // Handle the failure by logging, altering the UI, and so on.
                Log.e("error", "Failed to load native ad:: " + errorCode);
            }

        };

        builder.withAdListener(adListener);
        AdLoader adLoader = builder.build();

        // Load the Native ad.
        adLoader.loadAd(new AdRequest.AdRequestBuilder().build());
    }

    /**
     * Runs the exercise timer. On finish it fades the main video and picks the rest screen mode
     * from the current position.
     */
    public final void startIntroTimer(long j) {
        this.countDownTimer = new CountDownTimer(j, 50) {
            @Override
            public void onTick(long j) {
                Activity_DiscoverExercisestart.setFinished(Activity_DiscoverExercisestart.this, true);
                // Each 50 ms tick stores the remaining time, so the stored value is at most one
                // tick old when the timer is cancelled.
                Activity_DiscoverExercisestart.setStartMillis(Activity_DiscoverExercisestart.this, j);
                Activity_DiscoverExercisestart.getStepLabel(Activity_DiscoverExercisestart.this).setText(Activity_DiscoverExercisestart.formatTime(Activity_DiscoverExercisestart.this, j));
                // Progress is counted in 50 ms steps of remaining time: 30000 ms left gives 600,
                // falling to 0 at the end.
                Activity_DiscoverExercisestart.getSeekBarMain(Activity_DiscoverExercisestart.this).setCurProcess((int) (j / 50));
            }

            @Override
            public void onFinish() {
                VideoView videoViewMain = Activity_DiscoverExercisestart.getVideoViewMain(Activity_DiscoverExercisestart.this);
                videoViewMain.animate().alpha(0.0f);
                Activity_DiscoverExercisestart.setFinished(Activity_DiscoverExercisestart.this, false);
                // Only every stepCount-th item, at offset repeatCount, can reach the counting
                // branch; any other position goes straight to rest screen mode 1. stepCount must
                // not be zero, or the modulo throws ArithmeticException.
                if (Activity_DiscoverExercisestart.this.currentIndex % Activity_DiscoverExercisestart.getStepCount(Activity_DiscoverExercisestart.this) != Activity_DiscoverExercisestart.getRepeatCount(Activity_DiscoverExercisestart.this)) {
                    Activity_DiscoverExercisestart.this.showRestScreen(1);
                    return;
                }
                Activity_DiscoverExercisestart activity = Activity_DiscoverExercisestart.this;
                int i = activity.completedCount2 + 1;
                activity.completedCount2 = i;
                // The check is for exactly 3, not 3 or more. With stepCount 4 and repeatCount 3,
                // indexes 3, 7 and 11 are counted: the matches at 3 and 7 get mode 2, the one at
                // 11 gets mode 1, and any later match gets mode 2 again.
                if (i == 3) {
                    Activity_DiscoverExercisestart.this.showRestScreen(1);
                } else {
                    Activity_DiscoverExercisestart.this.showRestScreen(2);
                }
            }
        }.start();
    }

    /**
     * Runs the preparation timer alongside a spoken, shrinking countdown in counterText.
     */
    public final void startPrepCountdown(long j) {
        this.exerciseTimer = new CountDownTimer(j, 50) {
            @Override
            public void onTick(long j) {
                Activity_DiscoverExercisestart.setResumeMillis(Activity_DiscoverExercisestart.this, j);
                Activity_DiscoverExercisestart.getStepLabel(Activity_DiscoverExercisestart.this).setText(Activity_DiscoverExercisestart.formatTime(Activity_DiscoverExercisestart.this, j));
                Activity_DiscoverExercisestart.getSeekBarMain(Activity_DiscoverExercisestart.this).setCurProcess((int) (j / 50));
            }

            @Override
            public void onFinish() {
                Activity_DiscoverExercisestart.getNoteText(Activity_DiscoverExercisestart.this).setVisibility(8);
                // The warmup timer is cancelled before the state refresh, so it cannot fire again
                // into the next step.
                Activity_DiscoverExercisestart.getWarmupTimer(Activity_DiscoverExercisestart.this).cancel();
                Activity_DiscoverExercisestart.refreshExerciseState(Activity_DiscoverExercisestart.this);
            }
        }.start();
        // Seconds are truncated, so 10500 ms gives a 10-second spoken countdown.
        int i = (int) (j / 1000);
        this.counterText.setTextSize(60.0f);
        this.counterText.setTextColor(getResources().getColor(R.color.grey));
        VoiceCallbacks countdownHelper = new VoiceCallbacks(this.counterText, i, this.preferences, this.app);
        this.dialogHelper = countdownHelper;
        countdownHelper.setListener(this);
        // label is static on VoiceCallbacks, so its colour is set after the instance above is
        // built.
        VoiceCallbacks.label.setTextColor(getResources().getColor(R.color.grey));
        // Pivot type 1 is Animation.RELATIVE_TO_SELF with 0.5, so each number shrinks toward its
        // own centre while the alpha animation fades it out. AnimationSet(false) lets each
        // animation keep its own interpolator.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        this.dialogHelper.setAnimationSet(animationSet);
        this.dialogHelper.setSeconds(i);
        this.dialogHelper.start();
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.e("HistoryAPI", "onConnectionFailed");
    }

    /**
     * Runs the side timer between items. When it ends, the main layout is shown again and the next
     * exercise starts.
     */
    public final void startTransitionTimer(long j) {
        this.countDownTimer2 = new CountDownTimer(j, 50) {
            @Override
            public void onTick(long j) {
                Activity_DiscoverExercisestart.setPausedMillis(Activity_DiscoverExercisestart.this, j);
                Activity_DiscoverExercisestart.getTransitionTimeText(Activity_DiscoverExercisestart.this).setText(Activity_DiscoverExercisestart.formatTime(Activity_DiscoverExercisestart.this, j));
                Activity_DiscoverExercisestart.getSeekBarSide(Activity_DiscoverExercisestart.this).setCurProcess((int) (j / 50));
            }

            @Override
            public void onFinish() {
                // 8 and 0 are View.GONE and View.VISIBLE.
                Activity_DiscoverExercisestart.getStepTimer(Activity_DiscoverExercisestart.this).setVisibility(8);
                Activity_DiscoverExercisestart.getMainLayout(Activity_DiscoverExercisestart.this).setVisibility(0);
                Activity_DiscoverExercisestart.getPauseTimer(Activity_DiscoverExercisestart.this).cancel();
                // The next exercise starts only after the pause timer has been cancelled.
                Activity_DiscoverExercisestart.this.startNextExercise();
            }
        }.start();
    }

    /**
     * Runs the ready countdown before an exercise. Every 50 ms tick stores the remaining time and
     * updates the ring.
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
        // A title such as "Leg_Raise" is spoken as "leg raise".
        String replace = this.exercises.get(this.currentIndex).getTitle().replace("_", " ");
        String lowerCase = replace.toLowerCase();
        // The intro speech runs only for a countdown of exactly 10000 ms. A countdown started with
        // any other length, such as leftover time, stays silent. It also needs guidance switched
        // on and mute switched off.
        if (j == 10000 && this.preferences.getBoolean(PrefKeys.isGuideKey) && !this.preferences.getBoolean(PrefKeys.isMuteKey)) {
            this.app.speak(getString(R.string.ready_to_go));
            this.app.speak(getString(R.string.startspeech) + lowerCase);
        }
        this.exerciseCountdown = new CountDownTimer(j, 50) {
            @Override
            public void onTick(long j) {
                Activity_DiscoverExercisestart.setReady(Activity_DiscoverExercisestart.this, true);
                Activity_DiscoverExercisestart.setRestMillis(Activity_DiscoverExercisestart.this, j);
                Activity_DiscoverExercisestart.getRestTimeText(Activity_DiscoverExercisestart.this).setText(Activity_DiscoverExercisestart.formatTime(Activity_DiscoverExercisestart.this, j));
                Activity_DiscoverExercisestart.getSeekBar(Activity_DiscoverExercisestart.this).setCurProcess((int) (j / 50));
            }

            @Override
            public void onFinish() {
                if (Activity_DiscoverExercisestart.getAdHelper(Activity_DiscoverExercisestart.this) != null) {
                    Activity_DiscoverExercisestart.getAdHelper(Activity_DiscoverExercisestart.this).dismiss();
                }
                Activity_DiscoverExercisestart.setReady(Activity_DiscoverExercisestart.this, false);
                if (Activity_DiscoverExercisestart.getVideoViewThird(Activity_DiscoverExercisestart.this).isPlaying()) {
                    Activity_DiscoverExercisestart.getVideoViewThird(Activity_DiscoverExercisestart.this).pause();
                    Activity_DiscoverExercisestart.getVideoViewThird(Activity_DiscoverExercisestart.this).requestFocus();
                }
                // restTimer must already exist here, because it is cancelled without a null check.
                Activity_DiscoverExercisestart.this.restTimer.cancel();
                Activity_DiscoverExercisestart.getPrepTimer(Activity_DiscoverExercisestart.this).cancel();
                Activity_DiscoverExercisestart.this.cachedFlag = false;
                // The progress ring is reset to empty before the rest layout is swapped for the
                // main layout.
                Activity_DiscoverExercisestart.getSeekBar(Activity_DiscoverExercisestart.this).setCurProcess(0);
                Activity_DiscoverExercisestart.getRestLayout(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                Activity_DiscoverExercisestart.getMainLayout(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                Activity_DiscoverExercisestart.triggerUpdate(Activity_DiscoverExercisestart.this);
            }
        }.start();
    }

    /**
     * Prepares the current item in exercises: it sets the phase flags used by
     * resumeExerciseScreen, then either starts the rest ticker or schedules the spoken tip, and
     * reloads the clip when needed.
     */
    public final void setupExercise() {
        // Only isExercising is left true, so resumeExerciseScreen restores the exercise clip
        // layout.
        this.isCountdown = false;
        this.isExercising = true;
        this.isExercising2 = false;
        setupExerciseTimer();
        this.timerHandler = new Handler();
        this.hideRunnable = new Runnable() {
            @Override
            public void run() {
                try {
                    Activity_DiscoverExercisestart activity = Activity_DiscoverExercisestart.this;
                    Activity_DiscoverExercisestart.applyElapsed(activity, Activity_DiscoverExercisestart.getSecondsElapsed(activity));
                    // The tip is spoken only when tips are on and mute is off. Translation goes
                    // from an auto-detected language into the saved language. A failed translation
                    // is only logged, so nothing is spoken.
                    if (Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).getBoolean(PrefKeys.isTipsKey) && !Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).getBoolean(PrefKeys.isMuteKey)) {
                        String lang = Activity_DiscoverExercisestart.getSettings(Activity_DiscoverExercisestart.this).getString(PrefKeys.languageKey);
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
        // Rest items hide the progress ring, show the rest icon and start the ticker at once.
        // SystemClock.uptimeMillis() is the baseline, and it does not advance during deep sleep.
        if (this.exercises.get(this.currentIndex).isRest()) {
            this.isAdShowing = true;
            this.circleProgressBar.setVisibility(View.GONE);
            this.restIcon.setVisibility(View.VISIBLE);
            this.elapsedMillis3 = SystemClock.uptimeMillis();
            this.mainHandler.postDelayed(this.timerTicker, 0);
        } else {
            this.isAdShowing = false;
            this.circleProgressBar.setVisibility(View.VISIBLE);
            // For real exercises the tip is delayed by 1200 ms after setup.
            this.timerHandler.postDelayed(this.hideRunnable, 1200);
            this.restIcon.setVisibility(View.GONE);
        }
        // The clip is reloaded for the first item, or whenever exerciseCount is non-zero.
        if (this.currentIndex == 0 || this.exerciseCount != 0) {
            this.clipVideoView.animate().alpha(1.0f);
            // The URI is built from the package name and the item's raw resource name. Both must
            // match the installed package and a file under res/raw.
            this.clipVideoView.setVideoURI(Uri.parse("android.resource://evtevia.legpainexercise.fastlegpainrelief.exercise/raw/" + this.exercises.get(this.currentIndex).getRawResource()));
            this.clipVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    // Looping keeps the clip repeating for as long as the timed exercise runs.
                    mediaPlayer.setLooping(true);
                    Activity_DiscoverExercisestart.getVideoViewMain(Activity_DiscoverExercisestart.this).start();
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
        // Steps are written only after the fitness client reports a connection.
        insertStepCount();
    }

    /**
     * Plays the track at index i of audioFiles. The file argument is not read.
     */
    public void playAudioTrack(File file, int i, ImageView imageView, TextView textView, final RoundCornerProgressBar roundCornerProgressBar, final TextView textView2, final TextView textView3) {
        try {
            final File file2 = this.audioFiles.get(i);
            Log.e("filefilefile", String.valueOf(file2));
            textView.setText(file2.getName());
            // The previous player is reset and released before being replaced. If mediaPlayer is
            // null, the exception is swallowed and no new track starts.
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            // audioFiles must hold index i, or the lookup above throws and nothing plays.
            this.mediaPlayer = MediaPlayer.create(this, Uri.fromFile(this.audioFiles.get(i)));
            this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    roundCornerProgressBar.setProgress(0);
                    roundCornerProgressBar.setMax(mediaPlayer.getDuration());
                    textView3.setText(Activity_DiscoverExercisestart.formatElapsed(Activity_DiscoverExercisestart.this, mediaPlayer.getDuration()));
                }
            });
            this.mediaPlayer.start();
            // The button icon follows the player's real state after start, so a track that fails
            // to play shows the play icon.
            if (!this.mediaPlayer.isPlaying()) {
                this.playPauseButton.setImageResource(R.drawable.ic_play_arrow_black_24dp);
                this.playPauseButton.setColorFilter(getResources().getColor(R.color.white));
            } else {
                this.playPauseButton.setImageResource(R.drawable.ic_baseline_pause_24);
            }
        } catch (Exception ignored) {
        }
        // The progress animation starts even when track setup above failed.
        startProgressAnimation(roundCornerProgressBar, textView2);
    }

    public void resumeExerciseScreen() {
        // The phase flags are checked in this order, so isExercising wins if several are true. If
        // none is set, the plain exercise layout and its video are restored.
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
                // In the countdown phase with an action button present, this flag is set so the
                // check at the end of this method skips resumeTimers. The countdown then waits for
                // the button instead of restarting on its own.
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
        AdHolder bannerAdView = this.adView;
        if (bannerAdView != null) {
            // The held ad view is released each time this screen is resumed.
            bannerAdView.release();
        }
        try {
            MediaPlayer mediaPlayer2 = this.mediaPlayer;
            if (mediaPlayer2 != null) {
                // When busy, music is paused. Otherwise it resumes only if mute is off.
                if (!this.busy) {
                    if (!this.preferences.getBoolean(PrefKeys.isMuteKey)) {
                        this.mediaPlayer.start();
                    }
                } else {
                    mediaPlayer2.pause();
                }
            }
        } catch (Exception ignored) {
        }
        VideoView videoView4 = this.demoVideoView;
        // The demo video is paused and hidden only if it is actually playing.
        if (videoView4 != null && videoView4.isPlaying()) {
            this.demoVideoView.pause();
            this.demoVideoView.setVisibility(View.GONE);
            this.demoVideoView.animate().alpha(0.0f);
        }
        this.bannerContainer.setVisibility(View.GONE);
        this.animationLayout.setVisibility(View.GONE);
        this.contentLayout.setVisibility(View.GONE);
        this.animationContainer.setVisibility(View.VISIBLE);
        // Timers restart here only when the countdown branch above did not set isAdShown.
        if (!this.isAdShown) {
            resumeTimers();
        }
    }
}
