/*
 * Binds each workout's title, its amount (a count such as "x12" or a formatted duration) and its
 * animation frames. Touching a row's handle asks editListener to start a drag; ItemMoveCallback
 * then reports each step to onRowMoved, which reorders the workouts list in place. The save
 * button, wired in the constructor, turns the ids in their current order into a JSON string and
 * stores it for dayName and level. The list object is the one passed in, so the caller sees every
 * move.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The exercises of one day in their current order. Each row's handle starts a drag; save writes the
 * new id order to the day's row (MonthDatabase, or WorkoutDbHelper for a discover day) and hands it
 * to the listener.
 */
public class ModifyWorkoutAdapter extends RecyclerView.Adapter<ModifyWorkoutAdapter.WorkoutHolder> implements ItemMoveCallback.ItemTouchHelperContract {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public Context context;
    public List<WorkoutModal> workouts;
    public WorkoutEditListener editListener;
    public Button saveButton;
    public String dayName;
    public OnItemClickListener clickListener;
    public int level;

    /**
     * The constructor sets saveButton's click listener, replacing any listener set on it before.
     */
    public ModifyWorkoutAdapter(Context context, List<WorkoutModal> workouts, WorkoutEditListener editListener, Button saveButton, String dayName, OnItemClickListener clickListener, int level) {
        this.context = context;
        this.workouts = workouts;
        this.editListener = editListener;
        this.saveButton = saveButton;
        this.dayName = dayName;
        this.clickListener = clickListener;
        this.level = level;
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveOrder();
            }
        });
    }

    /**
     * Collects each id as a string in current display order, e.g. ids 7, 3, 9 after a drag give
     * ["7", "3", "9"], which AppUtils.listToJson then serializes.
     */
    public String getIds() {
        List<String> ids = new ArrayList<>();
        for (WorkoutModal workout : workouts) {
            ids.add(String.valueOf(workout.getId()));
        }
        return AppUtils.listToJson(ids);
    }

    public void saveOrder() {
        String ids = getIds();
        // The store is chosen from the hosting activity's intent: only when the extra
        // "disoverlist" holds that same string does the order go to WorkoutDbHelper; a
        // non-Activity context or any other value uses MonthDatabase.
        boolean discover = context instanceof Activity
                && "disoverlist".equals(((Activity) context).getIntent().getStringExtra("disoverlist"));
        if (discover) {
            new WorkoutDbHelper(context).updateWorkoutIds(dayName, ids, level);
        } else {
            new MonthDatabase(context).updateWorkoutIds(dayName, ids, level);
        }
        // The listener gets the same string that was just written, and only after the database
        // write.
        editListener.onSaveWorkout(ids);
    }

    @Override
    public WorkoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exerciselist, parent, false);
        return new WorkoutHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(final WorkoutHolder holder, int position) {
        WorkoutModal workout = workouts.get(position);
        holder.titleText.setText(workout.getTitle());
        // Count exercises show repetitions as "x" plus the default; timed ones treat the default
        // as seconds and multiply by 1000 for the formatter's milliseconds.
        if (workout.isCounttype()) {
            holder.timeText.setText("x" + workout.getTimeDefault());
        } else {
            holder.timeText.setText(AppUtils.formatElapsed1(workout.getTimeDefault() * 1000L));
        }
        AppUtils.loadAnimFrames(context, holder.image, workout.getAnim());
        holder.handle.setVisibility(View.VISIBLE);
        holder.handle.setText("\u2261");
        holder.handle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    // Only ACTION_DOWN asks for the drag, and returning false leaves the touch
                    // unconsumed.
                    editListener.requestDrag(holder);
                }
                return false;
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so after drags the listener gets the row's
                // current index, not the index it was bound at.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return workouts == null ? 0 : workouts.size();
    }

    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        // RecyclerView reports NO_POSITION (-1) for a holder that is being removed or not yet laid
        // out; such a step is ignored.
        if (fromPosition < 0 || toPosition < 0) {
            return;
        }
        // Adjacent swaps carry the item one step at a time, so the rows in between keep their
        // order: moving 1 to 3 swaps (1,2) then (2,3), leaving the old items 2 and 3 at positions
        // 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(workouts, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(workouts, i, i - 1);
            }
        }
        // Tells the view about the single-item move so it matches the reordered list.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onRowSelected(RecyclerView.ViewHolder viewHolder) {
        // Drag highlight; onRowClear sets the row to transparent, not back to any earlier
        // background.
        viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
    }

    @Override
    public void onRowClear(RecyclerView.ViewHolder viewHolder) {
        viewHolder.itemView.setBackgroundColor(Color.TRANSPARENT);
    }

    public static class WorkoutHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView handle, titleText, timeText;

        public WorkoutHolder(View itemView) {
            super(itemView);
            handle = itemView.findViewById(R.id.tvrounds);
            image = itemView.findViewById(R.id.exceimage);
            titleText = itemView.findViewById(R.id.excetitle);
            timeText = itemView.findViewById(R.id.excetime);
        }
    }
}
