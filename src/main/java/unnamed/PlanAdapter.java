/*
 * Shows one row per Myplansmodel: its name, its exercise count, and the names of the Allexercises
 * whose plan name equals the row's plan name, one per line. The exercises list is a snapshot read
 * from ExerciseRepository at construction and again in refresh. Each bind filters that whole
 * snapshot for its own row. A tap starts Customplan1Activity with the plan name as the "pname"
 * extra.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Customplan.customdesign.Customplan1Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Myplansmodel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own plans ("My training"): name, exercise count and the exercise names, read from
 * ExerciseRepository. A tap opens the catalogue to add more exercises to that plan.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanHolder> {
    public Context context;
    public ArrayList<Myplansmodel> plans;
    /**
     * Snapshot shared by every row; a row shows only exercises present here, so it has to be
     * reloaded through refresh after exercises are added.
     */
    public List<Allexercises> exercises = new ArrayList<>();

    public PlanAdapter(Context context, ArrayList<Myplansmodel> plans) {
        this.context = context;
        this.plans = plans;
        exercises = new ExerciseRepository(context).getAllExercises();
    }

    /**
     * Reloads only the exercise snapshot and redraws every row; the plans list is not reread, so
     * new plans appear only if that list itself has been changed.
     */
    public void refresh() {
        exercises = new ExerciseRepository(context).getAllExercises();
        notifyDataSetChanged();
    }

    @Override
    public PlanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myplan, parent, false);
        return new PlanHolder(view);
    }

    @Override
    public void onBindViewHolder(PlanHolder holder, int position) {
        final Myplansmodel plan = plans.get(position);
        holder.nameText.setText(plan.getPlanname());
        holder.countText.setText(plan.getTotalexe());
        List<String> names = new ArrayList<>();
        for (Allexercises exercise : exercises) {
            // A plan with no name matches nothing and shows an empty list; exercises tagged
            // "Legs", "Legs" and "Arms" give the "Legs" row two lines.
            if (plan.getPlanname() != null && plan.getPlanname().equals(exercise.getPlanname())) {
                names.add(exercise.getExercisename());
            }
        }
        holder.exercisesText.setText(TextUtils.join("\n", names));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, Customplan1Activity.class);
                intent.putExtra("pname", plan.getPlanname());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return plans == null ? 0 : plans.size();
    }

    public static class PlanHolder extends RecyclerView.ViewHolder {
        public TextView nameText, countText, exercisesText;

        public PlanHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvplanname);
            countText = itemView.findViewById(R.id.tvexecount);
            exercisesText = itemView.findViewById(R.id.txtdescription);
        }
    }
}
