/*
 * onViewCreated adds the ten focus plan rows at once and then starts ProgrammeLoadTask. That task
 * reads the days of programme levels 1 to 28 from WorkoutDbHelper off the main thread. It then
 * appends one row for each programme that has days, named after its first day, so programme rows
 * always come after the focus rows in planList. Each row's click starts the matching plan screen
 * with the level numbers as extras.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Focusplan;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_DiscoverPlans;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.util.ArrayList;
import java.util.List;

/**
 * Second tab of the discover screen: the ten focus plans (each with beginner, intermediate and
 * advanced levels 31 + 3k .. 33 + 3k in discover.db) and the themed programmes (levels 1 to 28).
 */
public class SecondTabFragment extends Fragment {
    /**
     * Order matters: index k picks the header image and the level numbers, and the text itself is
     * sent as "dname".
     */
    public static final String[] FOCUS_PLANS = {"Lower Body Burn Workout", "Hot Belly Fat Burn  Workout",
            "Beauty Breast life Workout", "Full Body HIIT Workout", "Upper Body Burn Workout", "Lean Legs workout",
            "Booty Pump JenoLo Workout", "Sexy sixpack Abs Workout", "Toned Arm workout", "Flawlees Back Workout"};
    public static final int PROGRAMME_COUNT = 28;

    public LinearLayout planList;
    public WorkoutDbHelper dbHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_secondtab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        planList = view.findViewById(R.id.planlist);
        // Shared with ProgrammeLoadTask, which reads from it on the background thread.
        dbHelper = new WorkoutDbHelper(getContext());
        for (int k = 0; k < FOCUS_PLANS.length; k++) {
            addFocusPlan(k);
        }
        new ProgrammeLoadTask().execute();
    }

    public View addRow(String name, int imageRes) {
        View row = LayoutInflater.from(getContext()).inflate(R.layout.item_discoverplan, planList, false);
        ((TextView) row.findViewById(R.id.planname)).setText(name);
        ((ImageView) row.findViewById(R.id.planimage)).setImageResource(imageRes);
        planList.addView(row);
        return row;
    }

    public void addFocusPlan(final int k) {
        // AppUtils.levelHeaderImages needs at least ten entries, one for each focus plan.
        View row = addRow(FOCUS_PLANS[k], AppUtils.levelHeaderImages[k]);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), Activity_Focusplan.class);
                intent.putExtra("dname", FOCUS_PLANS[k]);
                // Three consecutive levels per plan: k = 0 gives 31, 32 and 33, and k = 9 gives
                // 58, 59 and 60.
                intent.putExtra("beginerlevel", 31 + 3 * k);
                intent.putExtra("intermediatelevel", 32 + 3 * k);
                intent.putExtra("advancelevel", 33 + 3 * k);
                // One-based, so the plans are numbered 1 to 10.
                intent.putExtra("imagelevel", k + 1);
                intent.putExtra("focusbanner_image", FOCUS_PLANS[k]);
                startActivity(intent);
            }
        });
    }

    public class ProgrammeLoadTask extends AsyncTask<Void, Void, List<Daymodals>> {
        @Override
        public List<Daymodals> doInBackground(Void... params) {
            List<Daymodals> firstDays = new ArrayList<>();
            for (int level = 1; level <= PROGRAMME_COUNT; level++) {
                List<Daymodals> days = dbHelper.loadDays(level);
                // A null keeps index i paired with level i + 1; programmes with no days are
                // skipped when the rows are added.
                firstDays.add(days.isEmpty() ? null : days.get(0));
            }
            return firstDays;
        }

        @Override
        public void onPostExecute(List<Daymodals> firstDays) {
            // The fragment may be detached by the time loading ends; with no context, no rows are
            // added.
            if (getContext() == null) {
                return;
            }
            for (int i = 0; i < firstDays.size(); i++) {
                if (firstDays.get(i) == null) {
                    continue;
                }
                final int level = i + 1;
                final String name = firstDays.get(i).getDayName();
                // Images repeat by modulo; with ten images, level 13 (i = 12) uses the third
                // image.
                View row = addRow(name, AppUtils.discoverHeaderImages[i % AppUtils.discoverHeaderImages.length]);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), Activity_DiscoverPlans.class);
                        intent.putExtra("dname", name);
                        intent.putExtra("level", level);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
