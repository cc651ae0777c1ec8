package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

/**
 * Runs on its own thread while the background song plays and, twice a second, moves the music
 * panel's bar and elapsed-time label to the player's position. It stops when the song stops or the
 * runner closes.
 */
public class ProgressRunnable implements Runnable {
    public final Activity_DiscoverExercisestart activity;
    public final Handler handler;
    public final RoundCornerProgressBar progressBar;
    public final TextView progressText;

    public ProgressRunnable(Activity_DiscoverExercisestart activity, Handler handler, RoundCornerProgressBar progressBar, TextView progressText) {
        this.activity = activity;
        this.handler = handler;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    @Override
    public void run() {
        while (!activity.isFinishing()) {
            final MediaPlayer player = activity.mediaPlayer;
            final int position;
            try {
                if (player == null || !player.isPlaying()) {
                    return;
                }
                position = player.getCurrentPosition();
            } catch (IllegalStateException e) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    progressBar.setProgress(position);
                    progressText.setText(activity.formatDuration(position));
                }
            });
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
