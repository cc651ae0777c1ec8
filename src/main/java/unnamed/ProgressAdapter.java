/*
 * Builds each row in code as a vertical LinearLayout holding five TextViews, then fills them on
 * bind from the ProgressModal at that position. The duration is kept in milliseconds and shown as
 * minutes and seconds, and the calories get one decimal.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The report's workout history: one row per finished workout with its day, date and time, how
 * long it took and the calories burned.
 */
public class ProgressAdapter extends RecyclerView.Adapter<ProgressAdapter.ViewHolder> {
    public Context context;
    public ArrayList<ProgressModal> progressModals;

    public ProgressAdapter(Context context, ArrayList<ProgressModal> progressModals) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount and binding never see null.
        this.progressModals = progressModals != null ? progressModals : new ArrayList<ProgressModal>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        // 12 dp in pixels; at density 2.0 this gives 24 px on the sides and 12 px above and below.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        // RecyclerView needs its own LayoutParams type on item views; the row fills the width and
        // wraps its height.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewHolder holder = new ViewHolder(row);
        // The order of these calls sets the top-to-bottom order of the five lines.
        holder.dayName = addText(row, 16, Color.BLACK);
        holder.date = addText(row, 13, Color.DKGRAY);
        holder.time = addText(row, 13, Color.DKGRAY);
        holder.duration = addText(row, 13, Color.DKGRAY);
        holder.calories = addText(row, 13, Color.DKGRAY);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProgressModal modal = progressModals.get(position);
        long millis = modal.getDuration();
        holder.dayName.setText(modal.getDayName());
        holder.date.setText(modal.getDate());
        holder.time.setText(modal.getTime());
        // Minutes are not wrapped at an hour: 3,725,000 ms is 62 minutes and 5 seconds and shows
        // as "62:05".
        holder.duration.setText(String.format(Locale.ENGLISH, "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis),
                TimeUnit.MILLISECONDS.toSeconds(millis) % 60));
        // Locale.ENGLISH keeps the decimal point a dot on every device; 12.34 shows as "12.3
        // Kcal".
        holder.calories.setText(String.format(Locale.ENGLISH, "%.1f Kcal", modal.getCalories()));
    }

    public TextView addText(LinearLayout row, int sizeSp, int color) {
        TextView text = new TextView(context);
        text.setTextSize(sizeSp);
        text.setTextColor(color);
        row.addView(text);
        return text;
    }

    @Override
    public int getItemCount() {
        return progressModals.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dayName, date, time, duration, calories;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
