package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.CheckdayModal;

import java.util.ArrayList;

/**
 * Grid of the daily-reward days: a checked box for each day already collected, an empty box for
 * the others.
 */
public class CheckdayAdapter extends RecyclerView.Adapter<CheckdayAdapter.DayHolder> {
    public Context context;
    public ArrayList<CheckdayModal> days;

    public CheckdayAdapter(Context context, ArrayList<CheckdayModal> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(context);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new DayHolder(imageView);
    }

    @Override
    public void onBindViewHolder(DayHolder holder, int position) {
        holder.checkView.setImageResource(days.get(position).getIsCheck()
                ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked);
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        public ImageView checkView;

        public DayHolder(ImageView itemView) {
            super(itemView);
            checkView = itemView;
        }
    }
}
