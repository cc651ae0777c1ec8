package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DialogCallbacks;
import unnamed.GoogleApiHelper;
import unnamed.PrefsStore;
import unnamed.VoiceCallbacks;

public class Activity_DiscoverExercisestart extends BaseActivity implements VoiceCallbacks.Listener, DialogCallbacks.Listener, GoogleApiHelper.ConnectionFailedListener, GoogleApiHelper.ConnectionCallbacks {
    public CountDownTimer exerciseTimer, exerciseTimer2, restCountdown, countDownTimer2;
    public Dialog exitDialog;
    public int firstRestSeconds = 10, restSeconds = 15, currentIndex;
    public Handler mainHandler = new Handler();
    public ImageView musicButton;
    public FitnessApplication app;
    public List<Daymodals> exercises = new ArrayList<>();
    public PrefsStore preferences;
    public RotateAnimation rotateAnimation;
    public TextView exerciseCountText, subtitleText;
    public long startMillis, resumeMillis, pausedMillis, durationMillis,
            elapsedMillis = 0L, elapsedMillis2 = 0L, endedAt = 0L;
    public RelativeLayout animationContainer;
    public MediaPlayer mediaPlayer;
    public boolean isExercising, isExercising2;

    /**
     * Loads the native ad first, then the banner into adContainer3 alongside animationContainer.
     */
    public class AdLoaderRunnable implements Runnable {
        public AdLoaderRunnable() {
        }

        @Override // java.lang.Runnable
        public void run() {
            Activity_DiscoverExercisestart exercisestart = Activity_DiscoverExercisestart.this;
            exercisestart.loadNativeAd(exercisestart, getNativeAdContainer(exercisestart));
            Activity_DiscoverExercisestart exercisestart1 = Activity_DiscoverExercisestart.this;
            exercisestart1.loadBannerAd(exercisestart1, exercisestart1.adContainer3,
                    exercisestart1.animationContainer);
        }
    }

    /**
     * Runs insertStepCount off the main thread. It returns null, so onPostExecute receives
     * nothing.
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

    /**
     * Wires the four control buttons. A type of 0 binds the first set of views, and any other
     * value binds the ids with the "1" suffix. musicButton is reassigned on every call, so it
     * always refers to the set bound last.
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

        // One full turn around the view's centre every 4 seconds, repeated without end. The linear
        // interpolator keeps the speed constant, so the loop shows no slowdown where it restarts.
        rotateAnimation = new RotateAnimation(0,
                360,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateAnimation.setDuration((long) 4000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // Music starts only when neither the mute nor the music preference is set. Any exception
        // from start is swallowed, and the screen carries on without music.
        if (!this.preferences.getBoolean(AppUtils.isMuteKey) && !this.preferences.getBoolean(AppUtils.isMusicKey)) {
            try {
                this.mediaPlayer.start();
            } catch (Exception e) {
            }
        }
        // During an exercise that is not paused, the pending hide callback is removed and the
        // start time is reset to the current exercise's full duration. During rest, the overlay
        // image is hidden. In both cases the layouts stay visible behind the music dialog.
        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.this.onControlButtonClick();
                if (getExerciseLayout(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                    if (!isPausedState(Activity_DiscoverExercisestart.this)) {
                        try {
                            getTimerHandler(Activity_DiscoverExercisestart.this)
                                    .removeCallbacks(getHideRunnable(Activity_DiscoverExercisestart.this));
                            // Duration is stored as "00:<seconds>"
                            float timeInSeconds = Float.parseFloat(
                                    Activity_DiscoverExercisestart.this.exercises
                                            .get(Activity_DiscoverExercisestart.this.currentIndex).getDuration()
                                            .replace("00:", ""));
                            // For "00:30" the prefix is stripped to "30", giving 30 seconds and
                            // 30000 ms; "00:12.5" gives 12500. If the value does not parse, or
                            // currentIndex is outside the list, control goes to the catch and
                            // setStartMillis is never called, so the start time stays as it was.
                            setStartMillis(Activity_DiscoverExercisestart.this, (int) (timeInSeconds * 1000));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    setSoundOn(Activity_DiscoverExercisestart.this, true);
                } else if (getRestLayout(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                    setReady(Activity_DiscoverExercisestart.this, true);
                    if (getOverlayImage(Activity_DiscoverExercisestart.this) != null) {
                        if (getOverlayImage(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                            getOverlayImage(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                        }
                    }
                }
                Activity_DiscoverExercisestart.this.showMusicListDialog();
            }
        });
        // Unlike the music and volume buttons, this one hides the exercise or rest layout. It then
        // shows the pause layout, hides the animation container and releases the ad view before
        // building pause view 1.
        videobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.this.onControlButtonClick();
                if (getExerciseLayout(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                    if (!isPausedState(Activity_DiscoverExercisestart.this)) {
                        try {
                            getTimerHandler(Activity_DiscoverExercisestart.this)
                                    .removeCallbacks(getHideRunnable(Activity_DiscoverExercisestart.this));
                            float timeInSeconds = Float.parseFloat(
                                    Activity_DiscoverExercisestart.this.exercises
                                            .get(Activity_DiscoverExercisestart.this.currentIndex).getDuration()
                                            .replace("00:", ""));
                            setStartMillis(Activity_DiscoverExercisestart.this, (int) (timeInSeconds * 1000));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    getExerciseLayout(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                    setSoundOn(Activity_DiscoverExercisestart.this, true);
                } else if (getRestLayout(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                    getRestLayout(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                    setReady(Activity_DiscoverExercisestart.this, true);
                    if (getOverlayImage(Activity_DiscoverExercisestart.this) != null) {
                        if (getOverlayImage(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                            getOverlayImage(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                        }
                    }
                }
                getPauseLayout(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                Activity_DiscoverExercisestart.this.animationContainer.setVisibility(View.GONE);
                // The ad view can be null, so release runs only when one exists.
                if (getAdView(Activity_DiscoverExercisestart.this) != null) {
                    getAdView(Activity_DiscoverExercisestart.this).release();
                }

                Activity_DiscoverExercisestart.this.setupPauseView(1);
            }
        });
        // Same exercise and rest handling as the music button, followed by the voice mute dialog.
        volumebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.this.onControlButtonClick();
                if (getExerciseLayout(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                    if (!isPausedState(Activity_DiscoverExercisestart.this)) {
                        try {
                            getTimerHandler(Activity_DiscoverExercisestart.this)
                                    .removeCallbacks(getHideRunnable(Activity_DiscoverExercisestart.this));
                            float timeInSeconds = Float.parseFloat(
                                    Activity_DiscoverExercisestart.this.exercises
                                            .get(Activity_DiscoverExercisestart.this.currentIndex).getDuration()
                                            .replace("00:", ""));
                            setStartMillis(Activity_DiscoverExercisestart.this, (int) (timeInSeconds * 1000));
                        } catch (Exception e) {
                            e.printStackTrace();
                       }

                    }
                    setSoundOn(Activity_DiscoverExercisestart.this, true);
                } else if (getRestLayout(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                    setReady(Activity_DiscoverExercisestart.this, true);
                    if (getOverlayImage(Activity_DiscoverExercisestart.this) != null) {
                        if (getOverlayImage(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                            getOverlayImage(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                        }
                    }
                }
                Activity_DiscoverExercisestart.this.showMuteVoiceDialog();
            }
        });
        // Same flow as the video button, but it builds pause view 2.
        infobtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Activity_DiscoverExercisestart.this.onControlButtonClick();
                if (getExerciseLayout(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                    if (!isPausedState(Activity_DiscoverExercisestart.this)) {
                        try {
                            getTimerHandler(Activity_DiscoverExercisestart.this)
                                    .removeCallbacks(getHideRunnable(Activity_DiscoverExercisestart.this));
                            float timeInSeconds = Float.parseFloat(
                                    Activity_DiscoverExercisestart.this.exercises
                                            .get(Activity_DiscoverExercisestart.this.currentIndex).getDuration()
                                            .replace("00:", ""));
                            setStartMillis(Activity_DiscoverExercisestart.this, (int) (timeInSeconds * 1000));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    getExerciseLayout(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                    setSoundOn(Activity_DiscoverExercisestart.this, true);
                } else if (getRestLayout(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                    getRestLayout(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                    setReady(Activity_DiscoverExercisestart.this, true);
                    if (getOverlayImage(Activity_DiscoverExercisestart.this) != null) {
                        if (getOverlayImage(Activity_DiscoverExercisestart.this).getVisibility() == View.VISIBLE) {
                            getOverlayImage(Activity_DiscoverExercisestart.this).setVisibility(View.GONE);
                        }
                    }
                }
                getPauseLayout(Activity_DiscoverExercisestart.this).setVisibility(View.VISIBLE);
                Activity_DiscoverExercisestart.this.animationContainer.setVisibility(View.GONE);
                if (getAdView(Activity_DiscoverExercisestart.this) != null) {
                    getAdView(Activity_DiscoverExercisestart.this).release();
                }

                Activity_DiscoverExercisestart.this.setupPauseView(2);
            }
        });
    }

    /**
     * Builds the ad-loading dialog and keeps it in exitDialog. It is not shown here, so the caller
     * has to show it and later dismiss it.
     */
    public void showAdLoadingDialog() {
        Dialog dialog = new Dialog(this);
        this.exitDialog = dialog;
        Window window = dialog.getWindow();
        // Throws a NullPointerException at once if the dialog has no window, before any attribute
        // is touched.
        Objects.requireNonNull(window);
        // A colour of 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // Window features have to be requested before setContentView, so this call must stay above
        // it.
        this.exitDialog.requestWindowFeature(1);
        // Neither the back key nor a touch outside closes the dialog, so only code can dismiss it.
        this.exitDialog.setCancelable(false);
        this.exitDialog.setCanceledOnTouchOutside(false);
        this.exitDialog.setContentView(R.layout.dialog_adloading);
        LottieAnimationView view = this.exitDialog.findViewById(R.id.lotti);
        view.setAnimation("adloadanim.json");
        view.j();
        view.i(true);
        WindowManager.LayoutParams attr = new WindowManager.LayoutParams();
        // Starts from the window's current attributes so that only width and height change. A
        // value of -2 is WRAP_CONTENT, so the dialog sizes to its content.
        attr.copyFrom(this.exitDialog.getWindow().getAttributes());
        attr.width = -2;
        attr.height = -2;
        this.exitDialog.getWindow().setAttributes(attr);
    }
}
