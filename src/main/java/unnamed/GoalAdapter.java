/*
 * Draws the week row of the weekly goal as fixed-size cells of day-of-month numbers, filling a
 * cell with a circle when the workout history has a session on that date. workedDays reads every
 * saved session from DietDataHelper and keeps the day-of-month numbers that fall within 13 days
 * around today. onBindViewHolder matches each Weekgoalmodal name against that set. The set is
 * cached in worked and rebuilt whenever position 0 binds, and each bind also writes iscomplete
 * back into the shared day object.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Weekgoalmodal;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The week row of the weekly goal: one cell per day (its day of month, as the report builds the
 * list), filled when the workout history has a workout on that day.
 */
public class GoalAdapter extends RecyclerView.Adapter<GoalAdapter.ViewHolder> {
    public Context context;
    public List<Weekgoalmodal> days;
    public Set<String> worked;

    public GoalAdapter(Context context, List<Weekgoalmodal> days) {
        this.context = context;
        this.days = days;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 36 dp converted to pixels, so at density 3 a cell is 108 px square.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        TextView dayText = new TextView(context);
        dayText.setGravity(Gravity.CENTER);
        dayText.setTextSize(14);
        dayText.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        ViewHolder holder = new ViewHolder(dayText);
        holder.dayText = dayText;
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Weekgoalmodal day = days.get(position);
        // Rebuilding when position 0 binds refreshes the cache once per pass over the row and
        // picks up newly saved sessions; other positions reuse the cache.
        if (worked == null || position == 0) {
            worked = workedDays();
        }
        // Matching is by day-of-month text, so a cell named "7" counts as done when the 7th falls
        // in the scanned span and has a session.
        boolean done = worked.contains(day.getName());
        day.iscomplete = done ? "1" : "0";
        holder.dayText.setText(day.getName());
        // Selected state follows done, so drawables or listeners keyed on selection see the same
        // result.
        holder.itemView.setSelected(done);
        if (done) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(context.getResources().getColor(R.color.tbtncolor));
            holder.dayText.setBackground(circle);
            holder.dayText.setTextColor(Color.WHITE);
        } else {
            // A recycled cell must lose the circle and the white text, or it could keep another
            // day's filled look.
            holder.dayText.setBackground(null);
            holder.dayText.setTextColor(Color.BLACK);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Days of month with a workout in the history, within six days either side of today (the
     * span the week row can show, in which no day of month repeats).
     */
    public Set<String> workedDays() {
        Set<String> dates = new HashSet<>();
        // A new helper is opened for each scan and closed once the rows have been read.
        DietDataHelper history = new DietDataHelper(context);
        for (ProgressModal modal : history.getProgressList()) {
            // Both sides are lowercased, so stored month names match whatever their letter case.
            dates.add(String.valueOf(modal.getDate()).toLowerCase(Locale.ENGLISH));
        }
        history.close();
        // Sessions only match when they were saved as dd-MMM-yyyy with English month names.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Set<String> worked = new HashSet<>();
        Calendar day = Calendar.getInstance();
        // Starts six days back and steps 13 times, which covers today and six days on each side.
        day.add(Calendar.DAY_OF_MONTH, -6);
        for (int i = 0; i < 13; i++) {
            if (dates.contains(dateFormat.format(day.getTime()).toLowerCase(Locale.ENGLISH))) {
                // Calendar.get returns an int, so the kept text has no leading zero: the 5th
                // becomes "5".
                worked.add(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return worked;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
