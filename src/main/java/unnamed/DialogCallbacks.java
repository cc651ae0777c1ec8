package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;

/**
 * Big second-by-second countdown shown over the "ready to go" screen: each second the number is
 * written into the label and animated, the last three are spoken unless the voice is muted, and
 * the listener hears when it reaches zero. pause() stops it where it is; a new instance resumes.
 */
public class DialogCallbacks {
    public interface Listener {
        void onDialogEvent(DialogCallbacks dialog);
    }

    public TextView label;
    public int seconds;
    public PrefsStore prefs;
    public FitnessApplication app;
    public AnimationSet animationSet;
    public Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (seconds <= 0) {
                label.setVisibility(View.GONE);
                if (listener != null) {
                    listener.onDialogEvent(DialogCallbacks.this);
                }
                return;
            }
            label.setVisibility(View.VISIBLE);
            label.setText(String.valueOf(seconds));
            if (animationSet != null) {
                label.startAnimation(animationSet);
            }
            if (seconds <= 3 && app != null && prefs != null && !prefs.getBoolean(AppUtils.isMuteKey)) {
                app.speak(String.valueOf(seconds));
            }
            seconds--;
            handler.postDelayed(this, 1000);
        }
    };

    public DialogCallbacks(TextView label, int seconds, PrefsStore prefs, FitnessApplication app) {
        this.label = label;
        this.seconds = seconds;
        this.prefs = prefs;
        this.app = app;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setAnimationSet(AnimationSet animationSet) {
        this.animationSet = animationSet;
        animationSet.setDuration(1000);
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void pause() {
        handler.removeCallbacks(tick);
    }

    public void dismiss() {
        handler.removeCallbacks(tick);
        label.clearAnimation();
        label.setVisibility(View.GONE);
    }
}
