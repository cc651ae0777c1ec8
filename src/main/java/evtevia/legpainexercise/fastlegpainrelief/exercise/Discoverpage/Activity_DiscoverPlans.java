/*
 * Shows a seven-slot workout plan for the plan named in the launching intent, marking each slot as
 * finished, in progress or not reached. onCreate reads the plan name and level from the extras,
 * binds the day views and starts LoadDaysTask. That task fetches the days for the level from
 * WorkoutDbHelper off the main thread, then styles each slot on the main thread and stores a copy
 * of each entry in days. Tapping a day label finds its copy in days and hands it to
 * openExerciseList, which opens Activity_Discoverexelist. Slot index 3 is a rest day with no label
 * of its own.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Discoverpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import unnamed.PrefsStore;
import unnamed.StatusBarHelper;
import unnamed.WorkoutDbHelper;

/**
 * Serves as the click listener for the six day labels registered in onCreate; the back arrow has
 * its own anonymous listener.
 */
public class Activity_DiscoverPlans extends AppCompatActivity implements View.OnClickListener{

    /**
     * Incremented once for each loaded entry whose stored state is completed.
     */
    private int completed;
    /**
     * Incremented with completed and reset to 0 at the rest slot (index 3), so after loading it
     * counts completed entries after the rest day, or all completed entries if the list stops
     * before index 3.
     */
    private int rowIndex = 0;
    /**
     * Incremented once per loaded entry; as a field it keeps counting if the task runs again on
     * the same activity.
     */
    private int position = 0;
    /**
     * Holds Daymodals copies in load order, so a list index equals a slot index and index 3 is the
     * rest day; only onPostExecute adds to it, and readers cast entries back to Daymodals.
     */
    private List<Object> days = new ArrayList<>();
    String planName;
    /**
     * Taken from the "level" extra (0 without extras); it selects the header image and the days to
     * load, and is forwarded to the exercise list.
     */
    private int level = 0;
    private WorkoutDbHelper dataHelper;

    /*UI*/

    private ImageView ivDay1Finish, ivDay2Finish, ivDay3Finish,
            ivDay5Finish, ivDay6Finish, ivDay7Finish;
    /**
     * The D-line images are hidden by markRestDone and shown by highlightDoneDay.
     */
    private ImageView day1Dline, day2Dline, restDline11, restDline12, day6Dline, day7Dline;

    /**
     * The N-line views are shown and tinted by markRestDone and hidden by highlightDoneDay.
     */
    private View day1Nline, day2Nline, restNline11, restNline12, day6Nline, day7Nline;


    private ImageView ivRestDay1;
    private TextView tvDay1, tvDay2, tvDay3, tvDay5, tvDay6, tvDay7, planNameView;
    private ImageView dot2Icon;


    /**
     * Hides the home, up and title parts of the action bar, because the collapsing toolbar shows
     * the title and the ivback image handles going back.
     */
    private void setupToolbar() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        this.getSupportActionBar().setDisplayShowHomeEnabled(false);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discoverplan);
        // Colors the status bar before any other view setup.
        new StatusBarHelper(this).setStatusBarColor(this, R.color.scolor2);
        new PrefsStore(this);
        // Must be assigned before LoadDaysTask starts, because doInBackground reads it.
        dataHelper = new WorkoutDbHelper(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, planName stays null and level stays 0.
        if (bundle != null) {
            planName = bundle.getString("dname");
            int progrss = bundle.getInt("dayprogrss");
            level = bundle.getInt("level");
            try {
                boolean lastdaycomplete = bundle.getBoolean("lastcomplete");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        CollapsingToolbarLayout collapsingToolbar =
                (CollapsingToolbarLayout) findViewById(R.id.collapsingToolbar);
        AppBarLayout appBarLayout =
                (AppBarLayout) findViewById(R.id.appbar);

        // The same font is used for both the collapsed and the expanded title.
        Typeface mCustomTypeface = ResourcesCompat.getFont(this, R.font.fontr_r);
        collapsingToolbar.setCollapsedTitleTypeface(mCustomTypeface);
        collapsingToolbar.setExpandedTitleTypeface(mCustomTypeface);
        collapsingToolbar.setTitle(planName);
        ImageView backarrow = (ImageView) findViewById(R.id.ivback);
        backarrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView ivdiscoverimg = (ImageView) findViewById(R.id.ivdiscoverimg);

        // Levels 21 to 24 map to emptyImageIds 0 to 3; every other level, 2 and 3 included,
        // indexes planImageIds directly, so level must be a valid index there (level 2 gives
        // planImageIds[2]).
        if (level == 2) {
            ivdiscoverimg.setImageResource(AppUtils.planImageIds[level]);
        } else if (level == 3) {
            ivdiscoverimg.setImageResource(AppUtils.planImageIds[level]);
        } else if (level == 21) {
            ivdiscoverimg.setImageResource(AppUtils.emptyImageIds[0]);
        } else if (level == 22) {
            ivdiscoverimg.setImageResource(AppUtils.emptyImageIds[1]);
        } else if (level == 23) {
            ivdiscoverimg.setImageResource(AppUtils.emptyImageIds[2]);
        } else if (level == 24) {
            ivdiscoverimg.setImageResource(AppUtils.emptyImageIds[3]);
        } else {
            ivdiscoverimg.setImageResource(AppUtils.planImageIds[level]);
        }

        /*Init ui*/

        day1Dline = (ImageView) findViewById(R.id.day1dline);
        day2Dline = (ImageView) findViewById(R.id.day2dline);
        restDline11 = (ImageView) findViewById(R.id.restdline11);
        restDline12 = (ImageView) findViewById(R.id.restdline12);
        day6Dline = (ImageView) findViewById(R.id.day6dline);
        day7Dline = (ImageView) findViewById(R.id.day7dline);

        day1Nline = findViewById(R.id.day1nline);
        day2Nline = findViewById(R.id.day2nline);
        restNline11 = findViewById(R.id.restnline11);
        restNline12 = findViewById(R.id.restnline12);
        day6Nline = findViewById(R.id.day6nline);
        day7Nline = findViewById(R.id.day7nline);


        tvDay1 = (TextView) findViewById(R.id.tvday1);
        tvDay2 = (TextView) findViewById(R.id.tvday2);
        tvDay3 = (TextView) findViewById(R.id.tvday3);
        tvDay5 = (TextView) findViewById(R.id.tvday5);
        tvDay6 = (TextView) findViewById(R.id.tvday6);
        tvDay7 = (TextView) findViewById(R.id.tvday7);

        /*set history ui*/
        ivDay1Finish = (ImageView) findViewById(R.id.ivday1finish);
        ivDay2Finish = (ImageView) findViewById(R.id.ivday2finish);
        ivDay3Finish = (ImageView) findViewById(R.id.ivday3finish);
        ivDay5Finish = (ImageView) findViewById(R.id.ivday5finish);
        ivDay6Finish = (ImageView) findViewById(R.id.ivday6finish);
        ivDay7Finish = (ImageView) findViewById(R.id.ivday7finish);

        ivRestDay1 = (ImageView) findViewById(R.id.ivrestday1);
        planNameView = (TextView) findViewById(R.id.tvplanname);
        // This label changes to the accent color only when slot 6 is loaded as completed.
        planNameView.setText(planName + " Completed");
        dot2Icon = (ImageView) findViewById(R.id.ivdot2);
        // The rest slot has no label, so only these six views reach onClick.
        tvDay1.setOnClickListener(this);
        tvDay2.setOnClickListener(this);
        tvDay3.setOnClickListener(this);
        tvDay5.setOnClickListener(this);
        tvDay6.setOnClickListener(this);
        tvDay7.setOnClickListener(this);


        // Results arrive later on the main thread; until then days is empty and onClick ignores
        // every tap.
        new LoadDaysTask().execute();

        setupToolbar();
    }


    @Override
    public void onClick(View view) {
        Daymodals daymodals;
        int positon = 0;
        // A day whose entry is not loaded yet (or that the plan does not have) opens nothing.
        int[] dayViews = {R.id.tvday1, R.id.tvday2, R.id.tvday3, 0, R.id.tvday5, R.id.tvday6, R.id.tvday7};
        for (int d = 0; d < dayViews.length; d++) {
            if (view.getId() == dayViews[d] && d >= days.size()) {
                return;
            }
        }
        // Every registered label has a case, so the default branch, which falls back to index 0,
        // is not reached from these listeners.
        switch (view.getId()) {

            case R.id.tvday1:
                daymodals = (Daymodals) days.get(0);
                positon = 0;
                break;
            case R.id.tvday2:
                daymodals = (Daymodals) days.get(1);
                positon = 1;
                break;
            case R.id.tvday3:
                daymodals = (Daymodals) days.get(2);
                positon = 2;
                break;
            case R.id.tvday5:
                daymodals = (Daymodals) days.get(4);
                positon = 4;
                break;
            case R.id.tvday6:
                daymodals = (Daymodals) days.get(5);
                positon = 5;
                break;
            case R.id.tvday7:
                daymodals = (Daymodals) days.get(6);
                positon = 6;
                break;
            default:
                daymodals = (Daymodals) days.get(0);
                positon = 0;
        }

        openExerciseList(daymodals, positon);

    }


    private class LoadDaysTask extends AsyncTask<Void, Void, List<Daymodals>> {

        @Override
        protected List<Daymodals> doInBackground(Void... data) {

            // Runs on a background thread and returns the stored days for the current level.
            return dataHelper.loadDays(level);
        }

        @SuppressLint("NewApi")
        @Override
        protected void onPostExecute(List<Daymodals> daymodalses) {
            // Runs on the main thread, which is where views and days are updated.
            super.onPostExecute(daymodalses);

            try {
                // A null list throws on size() and is caught below, so no slot gets styled.
                for (int i = 0; i < daymodalses.size(); i++) {

                    // The copy adds the plan name and the discover flag to the stored day name,
                    // progress, state and workout ids.
                    Daymodals daymodals = new Daymodals();
                    Daymodals applicationdetl = daymodalses.get(i);
                    position++;
                    int positon = position;
                    daymodals.setPlanName(planName);
                    daymodals.setDayName(applicationdetl.getDayName());
                    daymodals.setDiscover("true");
                    daymodals.setCompleted(applicationdetl.isCompleted());
                    daymodals.setProgress(applicationdetl.getProgress());
                    daymodals.setWorkoutIds(applicationdetl.getWorkoutIds());

                    // Slot 0 is handled only here, because isPreviousDayDone(0) is always false
                    // while days is still empty.
                    if (i == 0 && !applicationdetl.isCompleted()) {
                        highlightDoneDay(tvDay1, day1Dline, day1Nline, applicationdetl.getProgress());
                    }

                    // At this point days holds entries 0 to i-1, because the current copy is added
                    // only at the end of the loop; for i = 4 the check reads days[3], finds the
                    // rest day and falls back to days[2].
                    if (isPreviousDayDone(i)) {
                        if (i == 1) {
                            highlightDoneDay(tvDay2, day2Dline, day2Nline, applicationdetl.getProgress());

                        } else if (i == 2) {
                            highlightDoneDay(tvDay3, restDline11, restNline11, applicationdetl.getProgress());


                        } else if (i == 4) {

                            highlightDoneDay(tvDay5, day6Dline, day6Nline, applicationdetl.getProgress());
                        } else if (i == 5) {

                            highlightDoneDay(tvDay6, day7Dline, day7Nline, applicationdetl.getProgress());
                        } else if (i == 6) {

                            // The last slot has no following line, so only its percentage is
                            // shown.
                            setDayPercent(tvDay7, applicationdetl.getProgress());
                        }
                    }

                    // Runs after the highlight branch, so its visibility changes win; for a
                    // completed slot 1 whose previous day is done, highlightDoneDay shows
                    // day2Dline, then markRestDone hides it, shows day2Nline tinted, and
                    // showDayFinish hides the label.
                    if (applicationdetl.isCompleted()) {
                        if (i == 0) {
                            showDayFinish(tvDay1, ivDay1Finish);
                            markRestDone(day1Dline, day1Nline);
                        } else if (i == 1) {
                            showDayFinish(tvDay2, ivDay2Finish);
                            markRestDone(day2Dline, day2Nline);
                        } else if (i == 2) {
                            // Finishing slot 2 also fills both lines around the rest slot and
                            // styles the rest icon.
                            showDayFinish(tvDay3, ivDay3Finish);
                            markRestDone(restDline11, restNline11);
                            markRestDone(restDline12, restNline12);
                            styleRestIcon(ivRestDay1);
                        } else if (i == 4) {
                            showDayFinish(tvDay5, ivDay5Finish);
                            markRestDone(day6Dline, day6Nline);
                        } else if (i == 5) {
                            showDayFinish(tvDay6, ivDay6Finish);
                            markRestDone(day7Dline, day7Nline);
                        } else if (i == 6) {
                            // Finishing the last slot tints the end dot and the "Completed" label.
                            dot2Icon.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                            planNameView.setTextColor(getResources().getColor(R.color.tbtncolor));
                            showDayFinish(tvDay7, ivDay7Finish);
                        }
                        completed++;
                        rowIndex++;
                    }

                    // The fourth entry is the rest day; it counts as done once the day before it is done
                    if (i == 3) {
                        // This flag is what lets isPreviousDayDone step over this entry when
                        // checking index 4.
                        daymodals.setRestDay(true);
                        if (daymodalses.get(i - 1).isCompleted()) {
                            daymodals.setCompleted(true);
                        }
                        // Resets the row counter, so only completed entries after the rest day are
                        // counted from here on.
                        rowIndex = 0;
                    } else {
                        daymodals.setRestDay(false);
                    }

                    days.add(daymodals);


                }

            } catch (Exception e) {

                // Any exception ends the loop; entries already added stay, while later slots
                // remain unstyled and taps on them are ignored.
                e.printStackTrace();
                Log.e("errors", String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Sends 100 as the progress for a completed day; otherwise it truncates the stored float, so
     * 42.7 becomes 42.
     */
    public void openExerciseList(Daymodals daymodals, int pos) {

        int progrsses = 0;
        if (daymodals.isCompleted()) {
            progrsses = 100;
        } else {
            progrsses = (int) daymodals.getProgress();
        }

        Intent openlist = new Intent(this, Activity_Discoverexelist.class);
        // The "dname" extra here carries the day name, not the plan name this activity received
        // under the same key.
        openlist.putExtra("dname", daymodals.getDayName());
        openlist.putExtra("dayprogrss", progrsses);
        openlist.putExtra("level", level);
        openlist.putExtra("workoutids", daymodals.getWorkoutIds());
        startActivity(openlist);
    }

    /**
     * The second argument is made visible and the third hidden; the label text comes from float
     * concatenation, so 42.5 shows as "42.5 %" and 0 as "0.0 %".
     */
    public void highlightDoneDay(TextView tvDay, ImageView ivDayFinish, View dline, float progress) {
        tvDay.setBackgroundResource(R.drawable.bg_day_practive);
        tvDay.setTextColor(getResources().getColor(R.color.tbtncolor));
        tvDay.setText(progress + " %");
        ivDayFinish.setVisibility(View.VISIBLE);
        dline.setVisibility(View.GONE);
    }

    /**
     * Replaces the image line with the plain line in the accent color.
     */
    public void markRestDone(ImageView dline, View nline) {
        dline.setVisibility(View.GONE);
        nline.setVisibility(View.VISIBLE);
        nline.setBackgroundColor(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Swaps the day label for its finish icon.
     */
    public void showDayFinish(TextView tvDay, ImageView ivDayFinish) {
        tvDay.setVisibility(View.GONE);
        ivDayFinish.setVisibility(View.VISIBLE);
    }

    // Checks the day before the given one, stepping over a rest day
    public boolean isPreviousDayDone(int i) {
        // Expects that the entry at i is not yet in days; stepping back two entries needs i >= 2,
        // which holds because the only rest entry is index 3, so i = 4 reads index 2.
        if (days.size() != 0) {
            if (i != 0) {
                Daymodals daymodals1 = (Daymodals) days.get(i - 1);
                if (daymodals1.isRestDay()) {
                    daymodals1 = (Daymodals) days.get(i - 2);
                }
                return daymodals1.isCompleted();
            } else {
                // Reached only if called with i = 0 after days has entries; it then reports entry
                // 0's own state.
                Daymodals daymodals2 = (Daymodals) days.get(i);
                return daymodals2.isCompleted();
            }
        } else {
            return false;
        }
    }

    /**
     * Gives the rest-day icon the finished background and tints it with the accent color.
     */
    public void styleRestIcon(ImageView imageView) {
        imageView.setBackgroundResource(R.drawable.bg_finish_day_exercise);
        imageView.setColorFilter(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Shows the percentage the way highlightDoneDay does, but leaves all lines unchanged.
     */
    public void setDayPercent(TextView tvDay, float progress) {
        tvDay.setBackgroundResource(R.drawable.bg_day_practive);
        tvDay.setTextColor(getResources().getColor(R.color.tbtncolor));
        tvDay.setText(progress + " %");
    }
}
