package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The modify screen's side of ModifyWorkoutAdapter: the saved id order and the drag handle.
 */
public interface WorkoutEditListener {
    void onSaveWorkout(String ids);

    void requestDrag(RecyclerView.ViewHolder viewHolder);
}
