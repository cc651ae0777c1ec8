/*
 * Serves two lists from one RecyclerView adapter, depending on the constructor used: read-only
 * WorkoutDay rows, or the edit screen's WorkoutModal rows with check boxes. onBindViewHolder and
 * getItemCount switch on whether editWorkouts is set. In edit mode a tap toggles the row's id in
 * selectedIds and rebinds. The save button set up in the constructor runs saveSelection, which
 * either rewrites the id list of a day in MonthDatabase and reopens the modify screen, or appends
 * the chosen exercises to a plan through ExerciseRepository and opens the training screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of workouts: the picture (first frame under assets Images/<anim>), name and time.
 */
public class WorkoutAdapter extends RecyclerView.Adapter<WorkoutAdapter.WorkoutHolder> {
    public Context context;
    /**
     * Stays empty when the edit constructor is used, since only the first constructor assigns it.
     */
    public List<WorkoutDay> workoutDays = new ArrayList<>();
    public Activity activity;
    public int level;
    public boolean update;
    public String packageName;

    /**
     * Receives the ids chosen on the edit screen.
     */
    public interface OnSwapListener {
        /**
         * Called only when ids are appended, with a copy of the selection in tap order.
         */
        void onExercisesSelected(ArrayList<String> ids);
    }

    public WorkoutAdapter(Context context, List<WorkoutDay> workoutDays, Activity activity, int level, boolean update, String packageName) {
        this.context = context;
        this.workoutDays = workoutDays;
        this.activity = activity;
        this.level = level;
        this.update = update;
        this.packageName = packageName;
    }

    /**
     * The edit screen: every workout with a check box. Save adds the checked ones to the day
     * dayName (its ids in MonthDatabase, back to the modify screen), or with no day to the plan
     * programName of My training (ExerciseRepository). In swap mode one row replaces the day's
     * exercise being swapped.
     */
    public List<WorkoutModal> editWorkouts;
    public OnSwapListener swapListener;
    public String dayName, programName;
    public boolean swapMode, fromProgram;
    /**
     * Ids are the decimal strings of WorkoutModal.getId(), kept in tap order.
     */
    public ArrayList<String> selectedIds = new ArrayList<>();
    public static final String EDIT_SCREEN_PACKAGE = "evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.";

    public WorkoutAdapter(Context context, List<WorkoutModal> editWorkouts, Button saveButton, String dayName, OnSwapListener swapListener, boolean swapMode, boolean fromProgram, String programName) {
        this.context = context;
        this.editWorkouts = editWorkouts;
        this.dayName = dayName;
        this.swapListener = swapListener;
        this.swapMode = swapMode;
        this.fromProgram = fromProgram;
        this.programName = programName;
        // The selection is read when the button is pressed, not when the adapter is built.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSelection();
            }
        });
    }

    public void bindEdit(WorkoutHolder holder, int position) {
        final WorkoutModal workout = editWorkouts.get(position);
        final String id = String.valueOf(workout.getId());
        holder.titleText.setText(workout.getTitle());
        if (workout.isCounttype()) {
            // Count-based exercises show a repeat count such as x12; timed ones pass seconds as
            // milliseconds, so 30 becomes 30000.
            holder.timeText.setText("x" + workout.getTimeDefault());
        } else {
            holder.timeText.setText(AppUtils.formatElapsed1(workout.getTimeDefault() * 1000L));
        }
        AppUtils.loadAnimFrames(context, holder.image, workout.getAnim());
        holder.roundText.setVisibility(View.VISIBLE);
        holder.roundText.setText("");
        // The rounds label doubles as the check box: its text is cleared and the left drawable
        // shows the state.
        holder.roundText.setCompoundDrawablesWithIntrinsicBounds(selectedIds.contains(id) ? R.drawable.ic_checkbox_checked : R.drawable.ic_checkbox_unchecked, 0, 0, 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedIds.contains(id)) {
                    selectedIds.remove(id);
                } else {
                    if (swapMode) {
                        // Swap mode keeps at most one id: ticking a new row drops the previous
                        // one.
                        selectedIds.clear();
                    }
                    selectedIds.add(id);
                }
                // Rebinds every row, so in swap mode the previously ticked row is unticked as
                // well.
                notifyDataSetChanged();
            }
        });
    }

    public void saveSelection() {
        // With nothing ticked the button does nothing and the screen stays open.
        if (selectedIds.isEmpty()) {
            return;
        }
        // The edit constructor sets no activity, so the host comes from context when it is an
        // Activity.
        Activity host = context instanceof Activity ? (Activity) context : activity;
        if (dayName != null && host != null && host.getIntent().getExtras() != null) {
            Bundle extras = host.getIntent().getExtras();
            List<String> ids = AppUtils.jsonToList(extras.getString("workoutids"));
            // A null result is treated as an empty list, so the ticked ids then become the whole
            // day.
            if (ids == null) {
                ids = new ArrayList<>();
            }
            // Finds the position of the exercise being swapped: with ids [3, 7, 9], exeid 7 and
            // ticked [12], the day becomes [3, 12, 9]. An id not in the list gives -1, and the
            // ticked ids are appended instead.
            int swapAt = ids.indexOf(String.valueOf(extras.getInt("exeid")));
            if (swapMode && swapAt >= 0) {
                ids.set(swapAt, selectedIds.get(0));
            } else {
                ids.addAll(selectedIds);
                swapListener.onExercisesSelected(new ArrayList<>(selectedIds));
            }
            String workoutIds = AppUtils.listToJson(ids);
            // Saves under the level carried in the extras, not the adapter's level field.
            new MonthDatabase(context).updateWorkoutIds(dayName, workoutIds, extras.getInt("level"));
            Intent intent = new Intent().setClassName(context, EDIT_SCREEN_PACKAGE + "Activity_ModifyWorkout");
            intent.putExtras(extras);
            intent.putExtra("workoutids", workoutIds);
            intent.putExtra("disoverlist", "editworkout");
            context.startActivity(intent);
            host.finish();
            return;
        }
        // Without a plan name, the exercises go to the plan named by the my_training string.
        String plan = programName != null ? programName : context.getString(R.string.my_training);
        ExerciseRepository repository = new ExerciseRepository(context);
        // Walks editWorkouts, so exercises are added in list order, not tap order.
        for (WorkoutModal workout : editWorkouts) {
            if (selectedIds.contains(String.valueOf(workout.getId()))) {
                Allexercises exercise = new Allexercises();
                exercise.setName(workout.getTitle());
                exercise.setTime(workout.getTimeDefault());
                exercise.setVideo(workout.getAnim());
                exercise.setThumbnail(workout.getAnim());
                // Calories are stored as text of the value divided by 60: 120 gives "2.0".
                exercise.setCalories(String.valueOf(workout.getCalories() / 60.0f));
                exercise.setYoutubeVideo(workout.getYoutubevid());
                exercise.setDescription(workout.getDescription());
                exercise.setCountType(workout.isCounttype());
                repository.addExercise(plan, exercise);
            }
        }
        context.startActivity(new Intent().setClassName(context, EDIT_SCREEN_PACKAGE + "Activity_MyTraining"));
        if (host != null) {
            host.finish();
        }
    }

    @Override
    public WorkoutHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exerciselist, parent, false);
        return new WorkoutHolder(view);
    }

    @Override
    public void onBindViewHolder(WorkoutHolder holder, int position) {
        if (editWorkouts != null) {
            bindEdit(holder, position);
            return;
        }
        WorkoutDay day = workoutDays.get(position);
        // Hidden because this adapter uses the row layout's rounds label only as the check box in
        // edit mode.
        holder.roundText.setVisibility(View.GONE);
        holder.titleText.setText(day.getTitle());
        holder.timeText.setText(day.getTime());
        loadFirstFrame(holder.image, day.getImage());
    }

    @Override
    public int getItemCount() {
        if (editWorkouts != null) {
            return editWorkouts.size();
        }
        return workoutDays == null ? 0 : workoutDays.size();
    }

    public void loadFirstFrame(ImageView imageView, String anim) {
        try {
            // Lists the asset folder Images/<anim> and decodes the first name returned; an empty
            // or missing folder leaves the image unchanged.
            String[] files = context.getAssets().list("Images/" + anim);
            if (files != null && files.length > 0) {
                InputStream in = context.getAssets().open("Images/" + anim + "/" + files[0]);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                imageView.setImageBitmap(bitmap);
            }
        } catch (Exception e) {
            // Any failure to open or decode is printed and skipped, so binding carries on.
            e.printStackTrace();
        }
    }

    public static class WorkoutHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView roundText, titleText, timeText;

        public WorkoutHolder(View itemView) {
            super(itemView);
            roundText = itemView.findViewById(R.id.tvrounds);
            image = itemView.findViewById(R.id.exceimage);
            titleText = itemView.findViewById(R.id.excetitle);
            timeText = itemView.findViewById(R.id.excetime);
        }
    }
}
