/*
 * Lets the user reorder one day's workout list before returning to the exercise list. onCreate
 * reads the day context from intent extras, turns the JSON id list into WorkoutModal rows from
 * MonthDatabase, and hands them to ModifyWorkoutAdapter with drag support from ItemTouchHelper.
 * The adapter calls back through two methods: requestDrag starts a drag on a row, and
 * onSaveWorkout receives the new id list and moves on to Activity_Excerciselist. Back navigation
 * picks its destination from the source screen named in the extras and carries the original ids.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage.Activity_Discoverexelist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.WorkoutModal;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.ItemMoveCallback;
import unnamed.ModifyWorkoutAdapter;
import unnamed.MonthDatabase;
import unnamed.WorkoutEditListener;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.appcompat.app.AppCompatActivity;

public class Activity_ModifyWorkout extends AppCompatActivity implements WorkoutEditListener, ModifyWorkoutAdapter.OnItemClickListener {
    public MonthDatabase dbHelper;

    /**
     * JSON list of workout ids as received; back navigation passes this original string on, while
     * only onSaveWorkout sends the adapter's new order.
     */
    public String workoutIds;
    public boolean lastComplete;
    /**
     * Day context received in the extras and forwarded unchanged to whichever screen opens next.
     */
    public int position, dayProgress, level;
    public String dayName;

    public ItemTouchHelper touchHelper;

    public List<WorkoutModal> workouts = new ArrayList<>();
    public RecyclerView recyclerView;


    /**
     * Name of the screen that opened this one; onBackPressed acts only on "disoverlist", "exelist"
     * and "editworkout".
     */
    public String sourceScreen;


    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_modifyworkout);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dayName = bundle.getString("dname");
            position = bundle.getInt("pos");
            dayProgress = bundle.getInt("dayprogrss");
            level = bundle.getInt("level");
            workoutIds = bundle.getString("workoutids");
            Log.e("LEVEL1",level+"");
            // The source name and completion flag are read inside one try, so if anything here
            // throws, lastComplete keeps its default false.
            try {
                sourceScreen = bundle.getString("disoverlist");
                Log.e("disoverlist",sourceScreen);
                lastComplete = bundle.getBoolean("lastcomplete");
            }catch (Exception e){e.printStackTrace();}
        }

        dbHelper = new MonthDatabase(Activity_ModifyWorkout.this);

        // Rows are looked up one by one in list order, so the adapter starts with the saved
        // sequence: three ids give three rows, whatever getWorkout returns for each.
        List<String> workoutlist = AppUtils.jsonToList(workoutIds);
        for(int i=0;i<workoutlist.size();i++){
            WorkoutModal workoutModal = dbHelper.getWorkout(workoutlist.get(i));
            workouts.add(workoutModal);
        }

        ImageView btnmenu = (ImageView) findViewById(R.id.btnmenu);
        ImageView btnadd = (ImageView) findViewById(R.id.btnadd);
        Button btnsave = (Button) findViewById(R.id.btnsave);

        recyclerView = (RecyclerView) findViewById(R.id.rcallexercise);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        ModifyWorkoutAdapter adapter = new ModifyWorkoutAdapter(this,workouts,this,btnsave,dayName,this,level);
        // touchHelper is assigned here, before the adapter is set on the list, so requestDrag,
        // which the adapter calls, finds it ready.
        ItemMoveCallback touchHelperCallback = new ItemMoveCallback(adapter);
        // touch helper driven by the callback above
        touchHelper = new ItemTouchHelper(touchHelperCallback);
        // attaching the touchhelper to recycler view
        touchHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        btnmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The add button is hidden, so its listener runs only if the view is made visible again;
        // it would open Activity_EditWorkout with the same day context and isSwap false.
        btnadd.setVisibility(View.GONE);
        btnadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Activity_ModifyWorkout.this, Activity_EditWorkout.class);
                intent.putExtra("dname",dayName);
                intent.putExtra("pos",position);
                intent.putExtra("dayprogrss",dayProgress);
                intent.putExtra("level",level);
                intent.putExtra("lastcomplete",lastComplete);
                intent.putExtra("workoutids",workoutIds);
                intent.putExtra("isSwap",false);
                Log.e("LEVEL2",level+"");
                startActivity(intent);
            }
        });
    }
    @Override
    public void onSaveWorkout(String ids) {
        Intent i = new Intent(Activity_ModifyWorkout.this, Activity_Excerciselist.class);
        i.putExtra("dname",dayName);
        i.putExtra("pos",position);
        i.putExtra("dayprogrss",dayProgress);
        i.putExtra("level",level);
        i.putExtra("lastcomplete",lastComplete);
        i.putExtra("workoutids",ids);
        startActivity(i);
        finish();
    }

    @Override
    public void requestDrag(RecyclerView.ViewHolder viewHolder) {
        touchHelper.startDrag(viewHolder);
    }

    @Override
    public void onBackPressed() {
        try {


            if (sourceScreen.equals("disoverlist")) {

                Intent intent = new Intent(Activity_ModifyWorkout.this, Activity_Discoverexelist.class);
                intent.putExtra("dname", dayName);
                intent.putExtra("pos", position);
                intent.putExtra("dayprogrss", dayProgress);
                intent.putExtra("level", level);
                intent.putExtra("lastcomplete", lastComplete);
                intent.putExtra("workoutids", workoutIds);
                startActivity(intent);
                finish();
            } else if (sourceScreen.equals("exelist")) {

                Intent intent = new Intent(Activity_ModifyWorkout.this, Activity_Excerciselist.class);
                intent.putExtra("dname", dayName);
                intent.putExtra("pos", position);
                intent.putExtra("dayprogrss", dayProgress);
                intent.putExtra("level", level);
                intent.putExtra("lastcomplete", lastComplete);
                intent.putExtra("workoutids", workoutIds);
                startActivity(intent);
                finish();
            } else if (sourceScreen.equals("editworkout")) {

                Intent intent = new Intent(Activity_ModifyWorkout.this, Activity_Excerciselist.class);
                intent.putExtra("dname", dayName);
                intent.putExtra("pos", position);
                intent.putExtra("dayprogrss", dayProgress);
                intent.putExtra("level", level);
                intent.putExtra("lastcomplete", lastComplete);
                intent.putExtra("workoutids", workoutIds);
                startActivity(intent);
                finish();
            }

        }catch (Exception e){}
     }

    @Override
    public void onItemClick(int position) {
    }
}
