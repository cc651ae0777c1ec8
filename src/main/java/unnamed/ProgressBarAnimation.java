/*
 * animateTo records the bar's present progress and the target, then starts this animation on the
 * bar. Each frame sets the progress by straight-line interpolation between the two.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * Moves a RoundCornerProgressBar from its current progress to a target over a fixed duration.
 */
public class ProgressBarAnimation extends Animation {
    public RoundCornerProgressBar progressBar;
    public float from;
    public float to;

    public ProgressBarAnimation(RoundCornerProgressBar progressBar, long duration) {
        this.progressBar = progressBar;
        setDuration(duration);
    }

    public void animateTo(int progress) {
        from = progressBar.getProgress();
        to = progress;
        progressBar.startAnimation(this);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // From 20 to 80, an interpolated time of 0.5 sets 50.
        progressBar.setProgress(from + (to - from) * interpolatedTime);
    }
}
