/*
 * Keeps a progress bar and time label in step with the player of an Activity_MyPlanExercisestart:
 * run() loops, posting a ProgressUiUpdate to the handler and sleeping 100 ms, until the player's
 * position reaches the duration or the activity is destroyed. run() blocks its thread for that
 * whole time, and the handler must post to the UI thread since the updates touch views.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.os.Handler;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

public class ProgressPoller implements Runnable{
    public final Activity_MyPlanExercisestart activity;
    public final Handler handler;
    public final RoundCornerProgressBar progressBar;
    public final TextView timeView;

    public ProgressPoller(Activity_MyPlanExercisestart activity, Handler handler, RoundCornerProgressBar progressBar, TextView timeView) {
        this.activity = activity;
        this.handler = handler;
        this.progressBar = progressBar;
        this.timeView = timeView;
    }

    @Override
    public void run() {
        try {
            int currentPosition = Activity_MyPlanExercisestart.getPlayer(activity).getCurrentPosition();
            int duration = Activity_MyPlanExercisestart.getPlayer(activity).getDuration();
            // Duration is read once before the loop. An interrupt is printed and polling goes on;
            // any other exception, such as one from getPlayer, ends it.
            while (Activity_MyPlanExercisestart.getPlayer(activity).getCurrentPosition() < duration && !activity.isDestroyed()) {
                this.handler.post(new ProgressUiUpdate(ProgressPoller.this));
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }
}
