package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyPlanExercisestart;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The custom plan tab: one row per plan the user built (name and exercise count), read from
 * ExerciseRepository. A row opens the plan in Activity_MyPlanExercisestart.
 */
public class CustomPlanFragment extends Fragment {

    public LinearLayout planList;
    public Map<String, Integer> plans = new LinkedHashMap<>();

    public CustomPlanFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        planList = new LinearLayout(getContext());
        planList.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(planList);
        return scrollView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        plans.clear();
        List<Allexercises> list = new ExerciseRepository(getContext()).getAllExercises();
        if (list != null) {
            for (Allexercises exercise : list) {
                Integer count = plans.get(exercise.getPlanname());
                plans.put(exercise.getPlanname(), count == null ? 1 : count + 1);
            }
        }
        if (plans.isEmpty()) {
            planList.addView(row(getString(R.string.customize_plan)));
            return;
        }
        for (final Map.Entry<String, Integer> plan : plans.entrySet()) {
            TextView row = row(plan.getKey() + " (" + plan.getValue() + ")");
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), Activity_MyPlanExercisestart.class);
                    intent.putExtra("planname", plan.getKey());
                    startActivity(intent);
                }
            });
            planList.addView(row);
        }
    }

    public TextView row(String text) {
        TextView textView = new TextView(getContext());
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextSize(16);
        textView.setText(text);
        return textView;
    }
}
