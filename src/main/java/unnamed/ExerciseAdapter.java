/*
 * Lists catalogue exercises (Allexercises) in RecyclerView rows and opens the detail screen when a
 * row is tapped. Each bind sets the title, then either a count such as "x12" or a formatted
 * duration, and loads the animation frames through AppUtils. It then attaches a click listener
 * that packs the exercise's fields into Intent extras. The update flag and packageName given to
 * the constructor go unchanged into every intent, telling the detail screen which plan, if any,
 * the list was opened for.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Exercisedetail;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;

import java.util.List;

/**
 * Every exercise of the catalogue; a tap opens its detail screen, which can add it to a plan of "My
 * training" (the plan named by packageName when the list was opened for one).
 */
public class ExerciseAdapter extends RecyclerView.Adapter<ExerciseAdapter.ExerciseHolder> {
    public Context context;
    public List<Allexercises> exercises;
    public boolean update;
    public String packageName;

    public ExerciseAdapter(Context context, List<Allexercises> exercises, boolean update, String packageName) {
        this.context = context;
        this.exercises = exercises;
        this.update = update;
        this.packageName = packageName;
    }

    public void refresh() {
        // Rebinds every row, so changes made to the exercises list show up.
        notifyDataSetChanged();
    }

    @Override
    public ExerciseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exerciselist, parent, false);
        return new ExerciseHolder(view);
    }

    @Override
    public void onBindViewHolder(ExerciseHolder holder, int position) {
        final Allexercises exercise = exercises.get(position);
        // The shared layout has a round label, which this list always hides.
        holder.roundText.setVisibility(View.GONE);
        holder.titleText.setText(exercise.getExercisename());
        if (exercise.isCountType()) {
            holder.timeText.setText("x" + exercise.getTime());
        } else {
            // Time is read as seconds and AppUtils.formatElapsed1 is given milliseconds;
            // multiplying by 1000L does the math in long, so large times do not overflow int.
            holder.timeText.setText(AppUtils.formatElapsed1(exercise.getTime() * 1000L));
        }
        AppUtils.loadAnimFrames(context, holder.image, exercise.getThumbnail());
        // The listener captures the final exercise of this bind, so a recycled holder gets a new
        // listener for its new item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Activity_Exercisedetail.class);
                intent.putExtra("mname", exercise.getExercisename());
                intent.putExtra("mThumblink", exercise.getThumbnail());
                intent.putExtra("mdesc", exercise.getDescription());
                intent.putExtra("mCalorie", exercise.getCalories());
                intent.putExtra("mvideolink", exercise.getVideo());
                intent.putExtra("myoutube", exercise.getYoutubeVideo());
                // Count type is sent as the text "true" or "false", not as a boolean extra.
                intent.putExtra("mCounttype", String.valueOf(exercise.isCountType()));
                intent.putExtra("mtime", exercise.getTime());
                intent.putExtra("update", update);
                intent.putExtra("pname", packageName);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return exercises == null ? 0 : exercises.size();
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
