/*
 * Performs one UI-thread step of the poller, setting the bar and the time label from the player's
 * current position.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

public class ProgressUiUpdate implements Runnable{
    public final ProgressPoller poller;
    public ProgressUiUpdate(ProgressPoller progressPoller) {
        this.poller = progressPoller;
    }

    @Override
    public void run() {
        poller.progressBar.setProgress(Activity_MyPlanExercisestart.getPlayer(poller.activity).getCurrentPosition());
        // The position is read again here, so the label may show a slightly later value than the
        // bar.
        poller.timeView.setText(Activity_MyPlanExercisestart.formatTime(poller.activity, Activity_MyPlanExercisestart.getPlayer(poller.activity).getCurrentPosition()));
    }
}
