/*
 * Lists the user's custom workout plans, one row per plan name with its exercise count, built from
 * the exercise records the repository returns. onCreate groups the flat exercise list in two
 * passes: first it collects the distinct plan names, then it counts the records for each name. The
 * resulting Myplansmodel list goes to PlanAdapter. Both add buttons open Activity_EditWorkout and
 * finish this screen, and the navigating flag blocks repeat taps until onStart clears it.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Allexercises;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Myplansmodel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.ExerciseRepository;
import unnamed.PlanAdapter;
import unnamed.PrefsStore;

public class Activity_MyTraining extends AppCompatActivity {


    public RecyclerView planRecycler;
    public PlanAdapter planAdapter;
    /**
     * Rows for the adapter; index i matches the plan name at names index i and the count at counts
     * index i.
     */
    public ArrayList<Myplansmodel> plans = new ArrayList<>();
    /**
     * Plan name of the previous record while scanning; it starts as a non-null string so equals
     * can be called on it for the first record.
     */
    public String lastName = "zxcdsdss";
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> groupItems = new ArrayList<>();
    public ArrayList<String> counts = new ArrayList<>();
    public String currentName = ("zxcdsdss");
    public static String youVideo;
    /**
     * Set by the first tap on either add button and cleared in onStart, so a quick double tap
     * launches Activity_EditWorkout only once.
     */
    public boolean navigating = false;
    public PrefsStore prefs;

    @Override
    public void onBackPressed() {
        // Back skips the default behaviour. It opens the home screen with a "training" extra, sets
        // AppUtils.gridSpanCount to 1 and finishes this activity.
        Intent it = new Intent(this, Bottom_HomenewActivity.class);
        it.putExtra("training", "training");
        AppUtils.gridSpanCount = 1;
        startActivity(it);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            Window w = getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }
        setContentView(R.layout.activity_mytraining);
        prefs = new PrefsStore(this);
        AppUtils.setAppLocale(this, prefs.getString(AppUtils.languageKey));
        RelativeLayout datalayout = (RelativeLayout) findViewById(R.id.datalayout);
        LinearLayout nodatalayout = (LinearLayout) findViewById(R.id.nodatalayout);
        planRecycler = findViewById(R.id.planrecycler);
        ImageView addmorebtn = findViewById(R.id.addmorebtn);


        ImageView btnback = findViewById(R.id.img_back);
        btnback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });


        ExerciseRepository Repository = new ExerciseRepository(Activity_MyTraining.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        planRecycler.setLayoutManager(linearLayoutManager);


        ImageView btnaddexer = findViewById(R.id.btnaddexer);
        btnaddexer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap before this activity finishes finds the flag set and does nothing.
                if (!navigating) {
                    navigating = true;
                    Intent it = new Intent(Activity_MyTraining.this, Activity_EditWorkout.class);
                    startActivity(it);
                    finish();
                }

            }
        });
        // getStringExtra gives null when the launching intent had no "youvideo" extra.
        youVideo = getIntent().getStringExtra("youvideo");


        addmorebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!navigating) {
                    navigating = true;
                    Intent it = new Intent(Activity_MyTraining.this, Activity_EditWorkout.class);
                    startActivity(it);
                    finish();
                }

            }
        });

        // When there are no exercise records, the layouts keep their inflated visibility and
        // planAdapter stays null.
        if (Repository.getAllExercises() == null || Repository.getAllExercises().size() == 0) {

        } else {
            nodatalayout.setVisibility(View.GONE);
            datalayout.setVisibility(View.VISIBLE);
            List<Allexercises> list = Repository.getAllExercises();
            // collect the distinct plan names
            for (int i = 0; i < list.size(); i++) {
                if (!lastName.equals(list.get(i).getPlanname())) {
                    lastName = list.get(i).getPlanname();
                    names.add(lastName);
                    HashSet<String> hs = new HashSet<>();
                    hs.addAll(names);
                    names.clear();
                    names.addAll(hs);
                    Log.e("tempname: ", lastName);
                    Log.e("namelist: ", names.toString());
                }
            }
            // count the exercises of each plan
            for (int i = 0; i < names.size(); i++) {
                currentName = names.get(i);
                Log.e("tempname2: ", currentName);
                groupItems.clear();
                for (int j = 0; j < list.size(); j++) {
                    if (currentName.equals(list.get(j).getPlanname())) {
                        groupItems.add(list.get(j).getExercisename());
                    }

                }
                counts.add(String.valueOf(groupItems.size()));
                Myplansmodel model = new Myplansmodel();
                model.setPlanname(names.get(i));
                // counts gains exactly one entry per pass, so counts.get(i) is the size just
                // added.
                model.setTotalexe(counts.get(i));
                plans.add(model);
            }
            planAdapter = new PlanAdapter(this, plans);
            planRecycler.setAdapter(planAdapter);
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        if (planRecycler != null) {
            planRecycler.invalidate();
        }

        // planAdapter is null when onCreate found no exercises, and the catch absorbs the
        // resulting exception.
        try {
            planAdapter.refresh();
        } catch (Exception e) {

        }


    }

    @Override
    public void onStart() {
        // Reset each time the screen starts again so the add buttons respond.
        navigating = false;
        super.onStart();
    }
}
