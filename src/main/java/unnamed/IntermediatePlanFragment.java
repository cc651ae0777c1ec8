/*
 * Reads the level-2 day rows from MonthDatabase, after applying the saved app language from
 * PrefsStore, and walks them in step with the three id tables. A position whose text id is 0 is a
 * rest day: it is drawn as finished on its week's rest marker when completed. Other days get their
 * list position as a click tag. A completed day swaps its text for the finish mark, and the first
 * unfinished day is highlighted with its progress. A tap on a day opens Activity_Excerciselist
 * with that day's name, position, progress, level and workout ids.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Excerciselist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.util.List;

/**
 * Shows the 28-day intermediate (level 2) timeline on the same layout as the beginner plan. Rest
 * days sit at positions 3, 10, 17 and 24 and have no day text.
 */
public class IntermediatePlanFragment extends Fragment implements View.OnClickListener {

    /**
     * Entry j is the day-text view for list position j, and a 0 entry is the marker onViewCreated
     * tests to treat position j as a rest day.
     */
    public static final int[] DAY_TEXTS = {R.id.tvday1, R.id.tvday2, R.id.tvday3, 0, R.id.tvday5, R.id.tvday6, R.id.tvday7,
            R.id.tvday8, R.id.tvday9, R.id.tvday10, 0, R.id.tvday12, R.id.tvday13, R.id.tvday14,
            R.id.tvday15, R.id.tvday16, R.id.tvday17, 0, R.id.tvday19, R.id.tvday20, R.id.tvday21,
            R.id.tvday22, R.id.tvday23, R.id.tvday24, 0, R.id.tvday26, R.id.tvday27, R.id.tvday28};
    /**
     * Parallel to DAY_TEXTS, with zeros at the same positions, and only read for positions that
     * are not rest days.
     */
    public static final int[] DAY_FINISH = {R.id.ivday1finish, R.id.ivday2finish, R.id.ivday3finish, 0, R.id.ivday5finish, R.id.ivday6finish, R.id.ivday7finish,
            R.id.ivday8finish, R.id.ivday9finish, R.id.ivday10finish, 0, R.id.ivday12finish, R.id.ivday13finish, R.id.ivday14finish,
            R.id.ivday15finish, R.id.ivday16finish, R.id.ivday17finish, 0, R.id.ivday19finish, R.id.ivday20finish, R.id.ivday21finish,
            R.id.ivday22finish, R.id.ivday23finish, R.id.ivday24finish, 0, R.id.ivday26finish, R.id.ivday27finish, R.id.ivday28finish};
    /**
     * One marker per week: position j uses REST_DAYS[j / 7], so positions 3, 10, 17 and 24 map to
     * indexes 0, 1, 2 and 3.
     */
    public static final int[] REST_DAYS = {R.id.ivrestday1, R.id.ivrestday2, R.id.ivrestday3, R.id.ivrestday4};

    public View rootView;
    public List<Daymodals> dayList;
    public PrefsStore prefs;

    public IntermediatePlanFragment() {
    }

    /** The plan level read from MonthDatabase and sent to the exercise list. */
    public int planLevel() {
        return 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_beginner, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = new PrefsStore(getContext());
        AppUtils.setAppLocale(getContext(), prefs.getString(AppUtils.languageKey));
        // The loop below stops at the shorter of this list and the 28 layout slots, so extra rows
        // are not shown and a short list leaves the later slots as inflated.
        dayList = new MonthDatabase(getContext()).getDays(planLevel());
        // Set by the first day that is neither rest nor completed, so only the earliest pending
        // day gets the progress badge; rest days never change it.
        boolean currentShown = false;
        for (int j = 0; j < dayList.size() && j < DAY_TEXTS.length; j++) {
            Daymodals day = dayList.get(j);
            if (DAY_TEXTS[j] == 0) {
                ImageView rest = view.findViewById(REST_DAYS[j / 7]);
                if (rest != null && day.isCompleted()) {
                    rest.setBackgroundResource(R.drawable.bg_finish_day_exercise);
                    rest.setColorFilter(getResources().getColor(R.color.tbtncolor));
                }
                continue;
            }
            TextView dayText = view.findViewById(DAY_TEXTS[j]);
            ImageView finish = view.findViewById(DAY_FINISH[j]);
            if (dayText == null) {
                continue;
            }
            // The tag is the list position, which onClick casts back to Integer to index dayList;
            // rest positions get no tag and no listener.
            dayText.setTag(j);
            dayText.setOnClickListener(this);
            if (day.isCompleted()) {
                dayText.setVisibility(View.GONE);
                if (finish != null) {
                    finish.setVisibility(View.VISIBLE);
                }
            } else if (!currentShown) {
                currentShown = true;
                dayText.setBackgroundResource(R.drawable.bg_day_practive);
                dayText.setTextColor(getResources().getColor(R.color.tbtncolor));
                // Appends " %" to the progress value as returned, without the int truncation
                // onClick applies.
                dayText.setText(day.getProgress() + " %");
            }
        }
    }

    /**
     * A completed day is sent as 100, otherwise its progress truncated to an int.
     */
    @Override
    public void onClick(View view) {
        // Only day texts set up in onViewCreated carry an Integer tag, so this listener must stay
        // attached to those views alone.
        int position = (Integer) view.getTag();
        Daymodals day = dayList.get(position);
        Intent intent = new Intent(getContext(), Activity_Excerciselist.class);
        intent.putExtra("dname", day.getDayName());
        intent.putExtra("pos", position);
        intent.putExtra("dayprogrss", day.isCompleted() ? 100 : (int) day.getProgress());
        intent.putExtra("level", planLevel());
        intent.putExtra("workoutids", day.getWorkoutIds());
        startActivity(intent);
    }
}
