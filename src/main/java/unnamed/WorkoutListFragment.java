/*
 * Shows workout exercises for up to three levels taken from the fragment arguments. onCreateView
 * starts one LevelLoadTask per level, and each loads that level's workout days from WorkoutStore
 * off the main thread. For every day it starts a WorkoutDetailTask with that day's workout id. The
 * detail task parses the id as a JSON list of exercise ids, looks each one up in MonthDatabase and
 * appends rows to the shared workouts list. It then sets a new WorkoutAdapter over that list on
 * the RecyclerView.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.util.ArrayList;
import java.util.List;

public class WorkoutListFragment extends Fragment {
    public int beginnerList, intermediateList, advanceList;
    public String workoutId;

    public RecyclerView recyclerView;
    public MonthDatabase dbHelper;
    public PrefsStore prefs;
    public int loadedCount;
    public boolean update = false;
    public String packageName = "";

    public List<String> workoutIds = new ArrayList<>();
    public List<WorkoutDay> workouts=new ArrayList<>();
    public WorkoutStore levelRepo;

    public WorkoutListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each level defaults to 0 when its argument is absent. getArguments must be non-null, so
        // the fragment needs an arguments Bundle.
        beginnerList = getArguments().getInt("begginerList", 0);
        intermediateList = getArguments().getInt("intermediateList", 0);
        advanceList = getArguments().getInt("advanceList", 0);
        update = getArguments().getBoolean("update");
        packageName = getArguments().getString("pname");
        prefs = new PrefsStore(this.getContext());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.myfragment_layout, container, false);
        TextView textView = (TextView) view.findViewById(R.id.tv);
        recyclerView = (RecyclerView) view.findViewById(R.id.excerciselist);
        this.levelRepo = new WorkoutStore(getActivity());
        this.dbHelper = new MonthDatabase(getActivity());
        // Clearing drops rows from an earlier view creation, so recreating the view does not
        // duplicate them before the three tasks refill the list.
        this.workouts.clear();
        new LevelLoadTask(this.beginnerList).execute(new Void[0]);
        new LevelLoadTask(this.intermediateList).execute(new Void[0]);
        new LevelLoadTask(this.advanceList).execute(new Void[0]);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public class LevelLoadTask extends AsyncTask<Void, Void, List<WorkoutDay>> {
        public int level;

        public LevelLoadTask(int level) {
            this.level = level;
            Log.e("begginerListlevels", String.valueOf(level));
        }

        @Override
        public List<WorkoutDay> doInBackground(Void... voids) {
            return WorkoutListFragment.this.levelRepo.loadWorkouts(this.level);
        }


        @Override
        @SuppressLint("NewApi")
        public void onPostExecute(List<WorkoutDay> workoutDays) {
            super.onPostExecute(workoutDays);
            try {
                // A null result makes size() throw, and the catch below logs it. The exception
                // also ends the loop, so days after a failure get no detail task.
                for (int i = 0; i < workoutDays.size(); i++) {
                    WorkoutDay day = new WorkoutDay();
                    WorkoutDay data = workoutDays.get(i);
                    WorkoutListFragment.this.loadedCount++;
                    day.setId(data.getTitle());
                    day.setCompleted("true");
                    day.setTime(data.getTime());
                    day.setCalories(data.getCalories());
                    day.setWorkoutId(data.getWorkoutId());
                    // The id goes into the shared workoutId field and is read straight back to
                    // start a detail task, so each day gets its own WorkoutDetailTask.
                    WorkoutListFragment.this.workoutId = data.getWorkoutId();
                    Log.e("workid", String.valueOf(WorkoutListFragment.this.workoutId));
                        WorkoutListFragment listFragment = WorkoutListFragment.this;
                        new WorkoutDetailTask(listFragment.workoutId).execute(new Void[0]);

                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errors", String.valueOf(e.getMessage()));
            }


        }


    }

    public class WorkoutDetailTask extends AsyncTask<Void, Void, List<WorkoutDay>> {

        private final String dayWorkoutId;

        public WorkoutDetailTask(String workoutId) {
            this.dayWorkoutId = workoutId;
        }

        @Override
        public List<WorkoutDay> doInBackground(Void... voids) {
            try {
                // This replaces the shared workoutIds field. A null id makes parseIdList return
                // null, and the size call then throws into the silent catch, leaving workouts
                // unchanged.
                workoutIds = parseIdList(dayWorkoutId);
                for(int i=0;i<workoutIds.size();i++){
                    WorkoutDay day = new WorkoutDay();
                        Log.e("workoutidlist",String.valueOf(workoutIds));
                        // If the lookup throws, or returns null so that getTitle throws, the catch
                        // ends the loop early and keeps the rows added so far.
                        WorkoutModal data = dbHelper.getWorkout(workoutIds.get(i));
                        day.setTitle(data.getTitle());
                        day.setTimeText(String.valueOf(data.getTimeDefault()));
                        Log.e("timestimes", String.valueOf(data.getTimeDefault()));
                        day.setCaloriesText(String.valueOf(10));
                        day.setAnim(data.getAnim());
                        Log.e("data.getAnim()", data.getAnim());
                        day.setAnimName(data.getAnim());
                        day.setDescription(data.getDescription());
                        day.setYoutubeVid(data.getYoutubevid());

                        // Without a purchase, every entry from the eleventh on is locked
                        if(!prefs.getBoolean(AppUtils.isPurchasedKey)) {
                            // i is the position in this task's own id list, so ids 0 to 9 stay
                            // unlocked and ids from 10 onward lock, counting afresh for each
                            // workout day.
                            if(i>=10){
                                data.setLocked(true);
                            }else{
                                data.setLocked(false);
                            }
                        }
                        else {
                            data.setLocked(false);
                        }

                        workouts.add(day);
                    }

            } catch (Exception e) {

            }
            // Returns the shared list, so each task hands back every row added so far by all
            // detail tasks.
            return workouts;
        }

        @Override
        public void onPostExecute(List<WorkoutDay> workoutDays) {
            super.onPostExecute(workoutDays);

            // Each finished detail task replaces the layout manager and adapter, so the screen
            // ends up showing the shared list as the last task left it. beginnerList is passed for
            // every row, whichever level it came from.
            recyclerView.setLayoutManager(new LinearLayoutManager(WorkoutListFragment.this.getContext(), LinearLayoutManager.VERTICAL, false));
            final WorkoutAdapter adapter = new WorkoutAdapter(WorkoutListFragment.this.getActivity(), workoutDays, WorkoutListFragment.this.getActivity(), beginnerList, update, packageName);
            recyclerView.setAdapter(adapter);

        }
    }

    /**
     * Reads ids as a JSON array of strings, so ["3","7"] yields a two-element list. Null input
     * returns null, and malformed JSON makes Gson throw.
     */
    public static List<String> parseIdList(String ids) {
        if (ids == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(ids, new TypeToken<List<String>>() {
        }.getType());


    }
}
