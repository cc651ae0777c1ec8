/*
 * Lists every workout in the month database so exercises can be added to a day or swapped for one.
 * onCreate reads the day and exercise details from the launching intent and, in swap mode, shows
 * the exercise being replaced. It then starts LoadWorkoutsTask, whose result is used to build a
 * WorkoutAdapter. The adapter gets this activity as its OnSwapListener, and onExercisesSelected
 * appends the chosen ids to workoutIds.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.MonthDatabase;
import unnamed.WorkoutAdapter;

public class Activity_EditWorkout extends AppCompatActivity implements WorkoutAdapter.OnSwapListener {

    public RecyclerView exerciseList;
    public List<WorkoutModal> workouts = new ArrayList<>();
    public MonthDatabase workoutDb;

    /**
     * Passed to WorkoutAdapter in onPostExecute, so the adapter works with the save button.
     */
    public Button saveButton;
    public String dayName;
    public int exerciseId;
    public String workoutIds;
    public int level;
    /**
     * Read from the "isSwap" extra; it stays false when the intent has no extras.
     */
    public boolean swapMode;
    public boolean fromProgram = false;

    public String programName;


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editworkout);


        exerciseList = (RecyclerView) findViewById(R.id.rcallexercise);
        ImageView exceimage = (ImageView) findViewById(R.id.exceimage);
        TextView excetitle = (TextView) findViewById(R.id.excetitle);
        TextView excetime = (TextView) findViewById(R.id.excetime);
        TextView tvdayname = (TextView) findViewById(R.id.tvdayname);
        ImageView btnBack12 = (ImageView) findViewById(R.id.btnmenu);
        btnBack12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        saveButton = (Button) findViewById(R.id.btnsave);

        LinearLayout swapbtnlayout = (LinearLayout) findViewById(R.id.layswap);

        workoutDb = new MonthDatabase(this);

        // Only dname, exeid, level, workoutids and isSwap are stored in fields; the other extras
        // are read into locals here.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dayName = bundle.getString("dname");
            exerciseId = bundle.getInt("exeid");
            int position = bundle.getInt("pos");
            int dayprogrss = bundle.getInt("dayprogrss");
            level = bundle.getInt("level");
            workoutIds = bundle.getString("workoutids");
            boolean lastComplete = bundle.getBoolean("lastcomplete");
            swapMode = bundle.getBoolean("isSwap");
            Log.e("LEVEL3", String.valueOf(level));
        }


        // fromProgram turns true whenever the intent carries any extras, and programName stays
        // null if "pname" is absent.
        if (bundle != null) {
            programName = bundle.getString("pname");
            fromProgram = true;
        }


        if (swapMode) {
            swapbtnlayout.setVisibility(View.VISIBLE);
            // Looks up the exercise being replaced by exerciseId, turned into a String.
            WorkoutModal old = workoutDb.getWorkout(String.valueOf(exerciseId));
            excetitle.setText(old.getTitle());

            // A count type shows "x" plus the default count, for example x15. Otherwise the
            // default is treated as seconds and multiplied by 1000 before formatting, so 30
            // becomes 30000.
            if (old.isCounttype()) {
                excetime.setText("x" + old.getTimeDefault());
            } else {
                excetime.setText(AppUtils.formatElapsed1(old.getTimeDefault() * 1000));
            }
            AppUtils.loadAnimFrames(this, exceimage, old.getAnim());
        } else {
            swapbtnlayout.setVisibility(View.GONE);
        }

        tvdayname.setText(dayName);

        LoadWorkoutsTask loadWorkoutsTask = new LoadWorkoutsTask();
        loadWorkoutsTask.execute();
    }

    @Override
    public void onExercisesSelected(ArrayList<String> newExercises) {
        // Parses the current id list, appends the new ids without removing duplicates, and stores
        // it back. If parsing throws, workoutIds is left as it was. For example, ids a and b plus
        // c give a, b, c.
        try {
            List<String> ids = AppUtils.jsonToList(workoutIds);
            ids.addAll(newExercises);
            workoutIds = AppUtils.listToJson(ids);
        } catch (Exception ignored) {
        }
        Log.e("LEVEL4", String.valueOf(level));
    }

    public class LoadWorkoutsTask extends AsyncTask<Void, Void, List<WorkoutModal>> {

        @Override
        public List<WorkoutModal> doInBackground(Void... voids) {
            // Stores the list in the field as well as returning it; the onPostExecute parameter
            // hides the field name but refers to the same list.
            workouts = workoutDb.getWorkouts();
            return workouts;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onPostExecute(List<WorkoutModal> workouts) {
            super.onPostExecute(workouts);
            exerciseList.setLayoutManager(new LinearLayoutManager(Activity_EditWorkout.this, LinearLayoutManager.VERTICAL, false));
            // The activity is passed in as the OnSwapListener, so selections made in the adapter
            // reach onExercisesSelected.
            WorkoutAdapter adapter = new WorkoutAdapter(Activity_EditWorkout.this, workouts, saveButton, dayName, Activity_EditWorkout.this, swapMode, fromProgram, programName);
            exerciseList.setAdapter(adapter);
        }
    }
}
