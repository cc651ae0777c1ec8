package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import unnamed.ExerciseRepository;

/**
 * Runner for a plan the user built ("my plan", extra "planname"): lists the plan's exercises and
 * plays the workout track, with a ProgressPoller moving the bar and the elapsed-time label.
 */
public class Activity_MyPlanExercisestart extends AppCompatActivity {

    public MediaPlayer mediaPlayer;
    public final Handler handler = new Handler();
    public Thread pollerThread;
    public RoundCornerProgressBar progressBar;
    public TextView timeText;

    public static MediaPlayer getPlayer(Activity_MyPlanExercisestart activity) {
        return activity.mediaPlayer;
    }

    /** Milliseconds as "mm:ss"; 95000 gives "01:35". */
    public static String formatTime(Activity_MyPlanExercisestart activity, long millis) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis);
        return String.format(Locale.US, "%02d:%02d", minutes, TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(minutes));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        String planName = getIntent().getStringExtra("planname");
        TextView title = new TextView(this);
        title.setTextSize(20);
        title.setText(planName);
        root.addView(title);
        StringBuilder exercises = new StringBuilder();
        List<Allexercises> list = new ExerciseRepository(this).getAllExercises();
        if (list != null) {
            for (Allexercises exercise : list) {
                if (planName == null || planName.equals(exercise.getPlanname())) {
                    exercises.append(exercise.getExercisename()).append("  ").append(exercise.getTime()).append(" s\n");
                }
            }
        }
        TextView exerciseText = new TextView(this);
        exerciseText.setText(exercises.toString());
        root.addView(exerciseText);
        progressBar = new RoundCornerProgressBar(this);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pad));
        timeText = new TextView(this);
        timeText.setText(formatTime(this, 0));
        root.addView(timeText);
        setContentView(root);

        mediaPlayer = MediaPlayer.create(this, R.raw.dfd_1);
        if (mediaPlayer != null) {
            progressBar.setMax(mediaPlayer.getDuration());
            mediaPlayer.start();
            pollerThread = new Thread(new ProgressPoller(this, handler, progressBar, timeText));
            pollerThread.start();
        }
    }

    /**
     * The poller stops once the activity is finishing; the player is released on the handler after
     * the updates it already posted.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer == null) {
            return;
        }
        try {
            if (pollerThread != null) {
                pollerThread.join(500);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        final MediaPlayer player = mediaPlayer;
        player.stop();
        handler.post(new Runnable() {
            @Override
            public void run() {
                player.release();
            }
        });
    }
}
