/*
 * Binds the exercises of one plan day into RecyclerView rows grouped in rounds of seven, where the
 * first row of each group shows that round's label from the rounds list. formatTime turns the
 * exercise's time text into a repetition count or a minutes:seconds clock. loadFirstFrame shows
 * the first asset image in the exercise's animation folder.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a 28-day plan day: a "Round N" label over every seventh row, then the exercise picture
 * (first frame under assets Images/<anim>), name and duration ("00:30") or count ("x12").
 */
public class ExerciseListAdapter extends RecyclerView.Adapter<ExerciseListAdapter.ExerciseHolder> {
    public static final int ROWS_PER_ROUND = 7;
    public Context context;
    public List<Daymodals> exercises;
    public Activity activity;
    public ArrayList<String> rounds;
    public int level;

    public ExerciseListAdapter(Context context, List<Daymodals> exercises, Activity activity, ArrayList<String> rounds, int level) {
        this.context = context;
        this.exercises = exercises;
        this.activity = activity;
        this.rounds = rounds;
        this.level = level;
    }

    @Override
    public ExerciseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exerciselist, parent, false);
        return new ExerciseHolder(view);
    }

    @Override
    public void onBindViewHolder(ExerciseHolder holder, int position) {
        Daymodals exercise = exercises.get(position);
        // Integer division gives the round index: rows 0 to 6 are round 0 and rows 7 to 13 are
        // round 1, so position 9 falls in round 1.
        int round = position / ROWS_PER_ROUND;
        // Only the first row of a round (position 0, 7, 14) shows a label, and only when rounds
        // has an entry for it. Every other row must hide the label explicitly, because holders are
        // recycled.
        if (position % ROWS_PER_ROUND == 0 && rounds != null && round < rounds.size()) {
            holder.roundText.setText(rounds.get(round));
            holder.roundText.setVisibility(View.VISIBLE);
        } else {
            holder.roundText.setVisibility(View.GONE);
        }
        holder.titleText.setText(exercise.getTitle());
        holder.timeText.setText(formatTime(exercise));
        loadFirstFrame(holder.image, exercise.getAnim());
    }

    @Override
    public int getItemCount() {
        return exercises == null ? 0 : exercises.size();
    }

    public static String formatTime(Daymodals exercise) {
        try {
            // Time is text and may have a decimal part; the cast truncates it, so "30.9" becomes
            // 30.
            int value = (int) Float.parseFloat(exercise.getTime());
            if (exercise.isCountType()) {
                // Count exercises show the number of repetitions, so 12 gives "x12".
                return "x" + value;
            }
            // Otherwise the value is seconds: 90 gives "01:30" and 30 gives "00:30".
            return String.format("%02d:%02d", value / 60, value % 60);
        } catch (Exception e) {
            // For null or non-numeric text, the raw value is shown.
            return String.valueOf(exercise.getTime());
        }
    }

    public void loadFirstFrame(ImageView imageView, String anim) {
        try {
            // Only the first listed file is decoded; a failure is only logged, which can leave a
            // recycled row showing an earlier picture.
            String[] files = context.getAssets().list("Images/" + anim);
            if (files != null && files.length > 0) {
                InputStream in = context.getAssets().open("Images/" + anim + "/" + files[0]);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class ExerciseHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView roundText, titleText, timeText;

        public ExerciseHolder(View itemView) {
            super(itemView);
            roundText = itemView.findViewById(R.id.tvrounds);
            image = itemView.findViewById(R.id.exceimage);
            titleText = itemView.findViewById(R.id.excetitle);
            timeText = itemView.findViewById(R.id.excetime);
        }
    }
}
