/*
 * Displays one exercise plan, chosen by the stored home-plan id, as a timeline of day labels,
 * connector lines, week markers and rest-day icons, and opens the workout list for a tapped day.
 * onCreate binds the views and starts two AsyncTasks. PlanProgressLoader counts completed days in
 * all four plans from MonthDatabase and fills the header counter, progress bar and lock icon for
 * the current plan. PlanDaysLoader rebuilds the shared days list for the current plan, paints each
 * day's state, sets the per-day done flags in PrefsStore and stores overall progress and days
 * left. The days list is filled only in PlanDaysLoader.onPostExecute and is read by onClick and
 * isPreviousDayCompleted, so a tap that arrives before then throws inside onClick's catch and does
 * nothing. onCreate also shows the coin reward or invite dialog from stored flags, requests a
 * banner over Retrofit and loops a shine animation.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MainplanBanner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ApiClient;
import unnamed.ApiService;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.MonthDatabase;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import com.bumptech.glide.Glide;
import retrofit2.Response;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.Call;
import com.bumptech.glide.request.RequestOptions;
import retrofit2.Callback;

public class Activity_FourPlanList extends AppCompatActivity implements View.OnClickListener {
    /**
     * Shared key-value store for this screen: it holds the plan id, the locale, the coin total,
     * the "com" start index, the per-day done flags written by PlanDaysLoader, and the progress
     * and days-left results.
     */
    public PrefsStore prefs;

    /**
     * Completed-day counters per plan, filled by PlanProgressLoader.doInBackground. A completed
     * day at index 2, 9, 16 or 23 adds 2, so these can run ahead of the matching progress fields.
     */
    public int advanceDoneCount, beginnerDoneCount;
    public int intermediateDoneCount, proDoneCount;

    /**
     * Each of these rises by exactly 1 per completed entry in its plan. onPostExecute scales the
     * value to a percentage as value * 100 / 24.
     */
    public float beginnerProgress, intermediateProgress;
    public float advanceProgress, proProgress;

    public ImageView menuIcon, planImage;

    public TextView bcDaysLabel, beginningsLabel;
    public TextView progressLabel, textLabel;
    public RoundCornerProgressBar planProgressBar;
    public TextView finishPlanLabel, finishPlanText, startExerciseButton;

    /**
     * One entry per day received from the database, in the same order and with rest days included,
     * so list index i is the same i that onClick and openWorkoutActivity pass on. Starts empty
     * until PlanDaysLoader.onPostExecute appends to it.
     */
    public List<Daymodals> days = new ArrayList<>();

    public View shineView;

    /**
     * In PlanDaysLoader it holds the copy being built in each loop pass. In onClick it holds the
     * day about to be opened.
     */
    public Daymodals currentDay;
    /**
     * Raised once per pass of the PlanDaysLoader loop.
     */
    public int processedDays = 0;

    /**
     * Created in onCreate before either loader runs, because both doInBackground methods query it.
     */
    public MonthDatabase planRepository;

    public RelativeLayout layoutOne;

    public ImageView week1Line, week2Line, week3Line, week4Line;

    public ImageView day1Line, day2Line, day13Line, day14Line, day15Line, day16Line, day20Line, day21Line, day22Line, day23Line, day27Line, day28Line;
    public ImageView day6Line, day7Line, day8Line, day9Line;
    public View day1NLine, day2NLine, day13NLine, day14NLine, day15NLine, day16NLine, day20NLine, day21NLine, day22NLine, day23NLine, day27NLine, day28NLine;
    public View day6NLine, day7NLine, day8NLine, day9NLine;
    public TextView day1Label, day2Label, day3Label, day5Label, day6Label, day7Label, day8Label, day9Label, day10Label;
    public TextView day12Label, day13Label, day14Label, day15Label, day16Label, day17Label, day19Label, day20Label, day21Label, day22Label, day23Label, day24Label, day26Label, day27Label, day28Label;

    public ImageView day1FinishIcon, day2FinishIcon, day3FinishIcon, day5FinishIcon, day6FinishIcon, day7FinishIcon, day8FinishIcon, day9FinishIcon, day10FinishIcon;
    public ImageView day12FinishIcon, day13FinishIcon, day14FinishIcon, day15FinishIcon, day16FinishIcon, day17FinishIcon, day19FinishIcon, day20FinishIcon, day21FinishIcon;
    public ImageView day22FinishIcon, day23FinishIcon, day24FinishIcon, day26FinishIcon, day27FinishIcon, day28FinishIcon;

    public ImageView restDay1Icon, restDay2Icon;
    public ImageView restDay3Icon, restDay4Icon;
    public ImageView restLine11, restLine12;
    public ImageView restLine21, restLine22;
    public ImageView restLine31, restLine32;
    public ImageView restLine41, restLine42;
    public View restNLine11, restNLine12;
    public View restNLine21, restNLine22;
    public View restNLine31, restNLine32;
    public View restNLine41, restNLine42;

    public ImageView dot2Icon, dot3Icon, dot4Icon, dot5Icon;
    public TextView week2Label, week3Label, week4Label;

    public View weekNLine1, weekNLine2, weekNLine3, weekNLine4;
    public View weekFLine2, weekFLine3, weekFLine4;

    /**
     * Sum of getProgress() over every received day. PlanDaysLoader turns it into the stored
     * overall percentage as totalProgress * 100 / 2400.
     */
    public float totalProgress;
    /**
     * Read from the home-plan key in onCreate. It picks which plan PlanDaysLoader loads, which
     * header branch PlanProgressLoader runs, and the "level" extra passed to the workout list.
     */
    public int planId;

    /**
     * Counts completed days since the last rest entry. At each rest index its value goes into
     * restIndexes and it is reset to 0.
     */
    public int weekCounter = 0;
    /**
     * One value per rest entry reached, each being the weekCounter at that point.
     */
    public ArrayList<Integer> restIndexes = new ArrayList<>();

    public ImageView lockIcon;

    /**
     * Starts false in every new instance and is set only in onCreate. Each creation of this screen
     * with the day 7 flag already stored therefore shows the invite dialog once.
     */
    public boolean dialogShown = false;
    public int bannerIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below. Otherwise every lookup returns
        // null and the listener registrations fail.
        setContentView(R.layout.activity_four_plan_list);
        ImageView changePlan = findViewById(R.id.btnchangeplan);
        NestedScrollView nestedScrollView = findViewById(R.id.nscrolllay);
        // prefs must exist before the locale and plan-id reads that follow.
        prefs = new PrefsStore(this);
        final String languageToLoad = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, languageToLoad);
        Intent intent = getIntent();
        // planId is fixed here for the life of this instance. Both loaders read it when they run.
        planId = prefs.getInt(AppUtils.homePlanKey);

        bcDaysLabel = findViewById(R.id.tvbcdays);
        progressLabel = findViewById(R.id.tvbprogress);
        planProgressBar = findViewById(R.id.bprogressbar);
        beginningsLabel = findViewById(R.id.beginnings);
        textLabel = findViewById(R.id.tvtext);

        finishPlanLabel = findViewById(R.id.tvfinishplan);
        startExerciseButton = findViewById(R.id.btnexestart);
        layoutOne = findViewById(R.id.layone);

        shineView = findViewById(R.id.shine);

        day1Line = findViewById(R.id.day1dline);
        day2Line = findViewById(R.id.day2dline);
        restLine11 = findViewById(R.id.restdline11);
        restLine12 = findViewById(R.id.restdline12);
        restLine21 = findViewById(R.id.restdline21);
        restLine22 = findViewById(R.id.restdline22);
        restLine31 = findViewById(R.id.restdline31);
        restLine32 = findViewById(R.id.restdline32);
        restLine41 = findViewById(R.id.restdline41);
        restLine42 = findViewById(R.id.restdline42);

        day6Line = findViewById(R.id.day6dline);
        day7Line = findViewById(R.id.day7dline);
        day8Line = findViewById(R.id.day8dline);
        day9Line = findViewById(R.id.day9dline);

        day13Line = findViewById(R.id.day1_3dline);
        day14Line = findViewById(R.id.day1_4dline);
        day15Line = findViewById(R.id.day15dline);
        day16Line = findViewById(R.id.day16dline);
        day20Line = findViewById(R.id.day20dline);
        day21Line = findViewById(R.id.day21dline);
        day22Line = findViewById(R.id.day22dline);
        day23Line = findViewById(R.id.day23dline);
        day27Line = findViewById(R.id.day27dline);
        day28Line = findViewById(R.id.day28dline);

        week1Line = findViewById(R.id.weekdline1);
        week2Line = findViewById(R.id.weekdline2);
        week3Line = findViewById(R.id.weekdline3);
        week4Line = findViewById(R.id.weekdline4);

        weekNLine1 = findViewById(R.id.weeknline1);
        weekNLine2 = findViewById(R.id.weeknline2);
        weekNLine3 = findViewById(R.id.weeknline3);
        weekNLine4 = findViewById(R.id.weeknline4);

        weekFLine2 = findViewById(R.id.weekfline2);
        weekFLine3 = findViewById(R.id.weekfline3);
        weekFLine4 = findViewById(R.id.weekfline4);

        ImageView dot1Icon = findViewById(R.id.ivdot1);
        dot2Icon = findViewById(R.id.ivdot2);
        dot3Icon = findViewById(R.id.ivdot3);
        dot4Icon = findViewById(R.id.ivdot4);
        dot5Icon = findViewById(R.id.ivdot5);

        week2Label = findViewById(R.id.tvweek2);
        week3Label = findViewById(R.id.tvweek3);
        week4Label = findViewById(R.id.tvweek4);

        finishPlanText = findViewById(R.id.tvfinishplan);

        // enqueue returns at once. On Android, Retrofit delivers the callback on the main thread,
        // which is still busy in onCreate, so planImage, found further down, is already assigned
        // when onResponse uses it.
        loadPlanBanner();

        day1NLine = findViewById(R.id.day1nline);
        day2NLine = findViewById(R.id.day2nline);
        restNLine11 = findViewById(R.id.restnline11);
        restNLine12 = findViewById(R.id.restnline12);
        restNLine21 = findViewById(R.id.restnline21);
        restNLine22 = findViewById(R.id.restnline22);
        restNLine31 = findViewById(R.id.restnline31);
        restNLine32 = findViewById(R.id.restnline32);
        restNLine41 = findViewById(R.id.restnline41);
        restNLine42 = findViewById(R.id.restnline42);

        day6NLine = findViewById(R.id.day6nline);
        day7NLine = findViewById(R.id.day7nline);
        day8NLine = findViewById(R.id.day8nline);
        day9NLine = findViewById(R.id.day9nline);

        day13NLine = findViewById(R.id.day1_3nline);
        day14NLine = findViewById(R.id.day1_4nline);
        day15NLine = findViewById(R.id.day15nline);
        day16NLine = findViewById(R.id.day16nline);
        day20NLine = findViewById(R.id.day20nline);
        day21NLine = findViewById(R.id.day21nline);
        day22NLine = findViewById(R.id.day22nline);
        day23NLine = findViewById(R.id.day23nline);
        day27NLine = findViewById(R.id.day27nline);
        day28NLine = findViewById(R.id.day28nline);

        day1Label = findViewById(R.id.tvday1);
        day2Label = findViewById(R.id.tvday2);
        day3Label = findViewById(R.id.tvday3);
        day5Label = findViewById(R.id.tvday5);
        day6Label = findViewById(R.id.tvday6);
        day7Label = findViewById(R.id.tvday7);
        day8Label = findViewById(R.id.tvday8);
        day9Label = findViewById(R.id.tvday9);
        day10Label = findViewById(R.id.tvday10);
        day12Label = findViewById(R.id.tvday12);
        day13Label = findViewById(R.id.tvday13);
        day14Label = findViewById(R.id.tvday14);
        day15Label = findViewById(R.id.tvday15);
        day16Label = findViewById(R.id.tvday16);
        day17Label = findViewById(R.id.tvday17);
        day19Label = findViewById(R.id.tvday19);
        day20Label = findViewById(R.id.tvday20);
        day21Label = findViewById(R.id.tvday21);
        day22Label = findViewById(R.id.tvday22);
        day23Label = findViewById(R.id.tvday23);
        day24Label = findViewById(R.id.tvday24);
        day26Label = findViewById(R.id.tvday26);
        day27Label = findViewById(R.id.tvday27);
        day28Label = findViewById(R.id.tvday28);

        day1FinishIcon = findViewById(R.id.ivday1finish);
        day2FinishIcon = findViewById(R.id.ivday2finish);
        day3FinishIcon = findViewById(R.id.ivday3finish);
        day5FinishIcon = findViewById(R.id.ivday5finish);
        day6FinishIcon = findViewById(R.id.ivday6finish);
        day7FinishIcon = findViewById(R.id.ivday7finish);
        day8FinishIcon = findViewById(R.id.ivday8finish);
        day9FinishIcon = findViewById(R.id.ivday9finish);
        day10FinishIcon = findViewById(R.id.ivday10finish);

        day12FinishIcon = findViewById(R.id.ivday12finish);
        day13FinishIcon = findViewById(R.id.ivday13finish);
        day14FinishIcon = findViewById(R.id.ivday14finish);
        day15FinishIcon = findViewById(R.id.ivday15finish);
        day16FinishIcon = findViewById(R.id.ivday16finish);
        day17FinishIcon = findViewById(R.id.ivday17finish);
        day19FinishIcon = findViewById(R.id.ivday19finish);
        day20FinishIcon = findViewById(R.id.ivday20finish);
        day21FinishIcon = findViewById(R.id.ivday21finish);
        day22FinishIcon = findViewById(R.id.ivday22finish);
        day23FinishIcon = findViewById(R.id.ivday23finish);
        day24FinishIcon = findViewById(R.id.ivday24finish);

        day26FinishIcon = findViewById(R.id.ivday26finish);
        day27FinishIcon = findViewById(R.id.ivday27finish);
        day28FinishIcon = findViewById(R.id.ivday28finish);

        restDay1Icon = findViewById(R.id.ivrestday1);
        restDay2Icon = findViewById(R.id.ivrestday2);
        restDay3Icon = findViewById(R.id.ivrestday3);
        restDay4Icon = findViewById(R.id.ivrestday4);
        menuIcon = findViewById(R.id.ivmenu);

        lockIcon = findViewById(R.id.imglock01);
        planImage = findViewById(R.id.planimage);

        // All four rest icons open the same dialog. Rest entries have no day label, so they cannot
        // open a workout from the timeline.
        restDay1Icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showRestDayDialog();
            }
        });

        restDay2Icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showRestDayDialog();
            }
        });

        restDay3Icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showRestDayDialog();
            }
        });

        restDay4Icon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showRestDayDialog();
            }
        });

        // The menu icon acts as a back button and ends the screen through onBackPressed.
        menuIcon.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Every day label and the start button share this activity as their listener, and onClick
        // tells them apart by view id. If a view is missing, the NullPointerException is swallowed
        // and the registrations after it in this block are skipped.
        try {
            day1Label.setOnClickListener(this);
            day2Label.setOnClickListener(this);
            day3Label.setOnClickListener(this);
            day5Label.setOnClickListener(this);
            day6Label.setOnClickListener(this);
            day7Label.setOnClickListener(this);
            day8Label.setOnClickListener(this);
            day9Label.setOnClickListener(this);
            day10Label.setOnClickListener(this);

            day12Label.setOnClickListener(this);
            day13Label.setOnClickListener(this);
            day14Label.setOnClickListener(this);
            day15Label.setOnClickListener(this);
            day16Label.setOnClickListener(this);
            day17Label.setOnClickListener(this);
            day19Label.setOnClickListener(this);
            day20Label.setOnClickListener(this);
            day21Label.setOnClickListener(this);
            day22Label.setOnClickListener(this);
            day23Label.setOnClickListener(this);
            day24Label.setOnClickListener(this);
            day26Label.setOnClickListener(this);
            day27Label.setOnClickListener(this);
            day28Label.setOnClickListener(this);

            startExerciseButton.setOnClickListener(this);
        } catch (Exception e) {
        }

        planRepository = new MonthDatabase(this);
        // On current platforms AsyncTask.execute runs tasks one at a time on a single background
        // thread, so the progress counts are computed before the day list query. Both
        // onPostExecute methods run on the main thread after onCreate returns.
        new PlanProgressLoader().execute();
        new PlanDaysLoader().execute();

        Calendar calendar = Calendar.getInstance();
        // Today's day of the year, for example 46, is compared with the stored last-visit value.
        // Any difference counts as a new visit and brings up a reward dialog.
        int lastob = calendar.get(Calendar.DAY_OF_YEAR);
        int lastVisit = prefs.getInt(AppUtils.lastVisitKey);

        if (lastVisit != lastob) {
            // The done flags are written by PlanDaysLoader.onPostExecute, which runs after this
            // check. This test therefore sees only flags stored on earlier visits. With none set,
            // the dismissed dialog is built. With any one set, 5 coins are added.
            if (!prefs.getBoolean(AppUtils.day3DoneKey) && !prefs.getBoolean(AppUtils.day7DoneKey) && !prefs.getBoolean(AppUtils.day10DoneKey) && !prefs.getBoolean(AppUtils.day14DoneKey) && !prefs.getBoolean(AppUtils.day17DoneKey) && !prefs.getBoolean(AppUtils.day21DoneKey) && !prefs.getBoolean(AppUtils.day24DoneKey) && !prefs.getBoolean(AppUtils.day28DoneKey)) {
                showDismissedRewardDialog();
            } else {
                showDailyRewardDialog(5);
            }
        }

        // The day 7 flag is set when index 6 of the plan is completed.
        if (prefs.getBoolean(AppUtils.day7DoneKey) && !dialogShown) {
            dialogShown = true;
            showInviteDialog();
        }

        // Only hides the lock. For plans 2 to 4, PlanProgressLoader.onPostExecute runs later and
        // sets the final visibility from its own plan key.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            lockIcon.setVisibility(View.GONE);
        }
        if (prefs.getBoolean(AppUtils.plan1Key)) {
            try {
                lockIcon.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        // Started last so that shineView is already bound.
        startShineAnimation();
    }

    /**
     * Reports whether the nearest non-rest entry before index is completed. For index 4, entry 3
     * is a rest day, so entry 2 decides. For index 1, entry 0 decides. Returns false while days is
     * empty. Index 0 with a non-empty list checks entry 0 itself. PlanDaysLoader calls this before
     * appending entry i, so only earlier entries are read.
     */
    public boolean isPreviousDayCompleted(int index) {
        if (days.size() == 0) {
            return false;
        }

        int tempPos = index;
        if (tempPos != 0) {
            tempPos -= 1;
            Daymodals dmodel = this.days.get(tempPos);
            if (dmodel.isRestDay()) {
                tempPos -= 1;
            }
        }
        Daymodals dmodel = this.days.get(tempPos);
        return dmodel.isCompleted();
    }

    /**
     * Marks a week-end day as the active one with no connector change. The float prints with
     * Java's default formatting, so 40.0 shows as "40.0 %".
     */
    public void showPlanProgressLabel(TextView dayLabel, float progress) {
        dayLabel.setBackgroundResource(R.drawable.bg_day_practive);
        dayLabel.setTextColor(getResources().getColor(R.color.tbtncolor));
        dayLabel.setText(progress + " %");
    }

    /**
     * Paints a day as the active one: highlighted background, its percentage, and dayLine shown in
     * place of dayNLine. For a completed day, PlanDaysLoader later overrides the connector through
     * markRestDayDone.
     */
    public void showCompletedDay(TextView dayLabel, ImageView dayLine, View dayNLine, float percent) {
        dayLabel.setBackgroundResource(R.drawable.bg_day_practive);
        dayLabel.setTextColor(getResources().getColor(R.color.tbtncolor));
        dayLabel.setText(percent + " %");
        dayLine.setVisibility(View.VISIBLE);
        dayNLine.setVisibility(View.GONE);
    }

    /**
     * Despite the name, this is used for normal days too. It hides the dashed-style ImageView and
     * shows the plain View tinted in the theme button color, which the timeline uses for a
     * finished connector.
     */
    public void markRestDayDone(ImageView dayLine, View dayNLine) {
        dayLine.setVisibility(View.GONE);
        dayNLine.setVisibility(View.VISIBLE);
        dayNLine.setBackgroundColor(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Swaps the day's text label for its finish icon. A label hidden this way no longer receives
     * taps.
     */
    public void markDayFinishedLabel(TextView dayLabel, ImageView dayFinish) {
        dayLabel.setVisibility(View.GONE);
        dayFinish.setVisibility(View.VISIBLE);
    }

    /**
     * Gives a rest-day icon the finished background and tints its image with the theme button
     * color.
     */
    public void markFinishIcon(ImageView icon) {
        icon.setBackgroundResource(R.drawable.bg_finish_day_exercise);
        icon.setColorFilter(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Opens a workout for the tapped view. Each day label tvdayN maps to list index N - 1. The
     * start button resolves its index from the stored "com" value. Any exception, for example
     * days.get on a list that is still empty, is caught and the tap does nothing.
     */
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                // The stored "com" index moves forward one step when its day is already completed,
                // and the new index is saved before opening. If that was the last entry, days.get
                // would throw, so the index stays; a rest day on the way is stepped over.
                case R.id.btnexestart:
                    startExerciseButton.setPressed(true);
                    // Saved by this method. With a list of 28 entries, a stored 27 for a completed
                    // last day keeps 27 and reopens it.
                    int mpos = prefs.getInt("com");
                    // An index saved past the end points at the last entry.
                    mpos = Math.min(mpos, days.size() - 1);
                    Log.e("done", String.valueOf(mpos));
                    // Example: com = 2 and entry 2 is completed. npos becomes 3, entry 3 is a rest
                    // day so it becomes 4, 4 is stored in "com", and entry 4 opens. If the list is
                    // empty, the clamp above gives -1 and days.get throws into the catch.
                    if (days.get(mpos).isCompleted()) {
                        Log.e("done", "done");
                        int npos = mpos + 1;
                        if (npos < days.size() && days.get(npos).isRestDay()) {
                            npos++;
                        }
                        if (npos >= days.size()) {
                            npos = mpos;
                        }
                        prefs.putInt("com", npos);
                        currentDay = days.get(npos);
                        openWorkoutActivity(currentDay, npos, planId);
                    } else {
                        currentDay = days.get(mpos);
                        openWorkoutActivity(currentDay, mpos, planId);
                    }
                    return;
                // The bare tvday id also maps to the first entry.
                case R.id.tvday:
                    currentDay = days.get(0);
                    openWorkoutActivity(currentDay, 0, planId);
                    return;
                // Indices 3, 10, 17 and 24 have no case because those entries are rest days, which
                // have no label in the timeline.
                case R.id.tvday10:
                    currentDay = days.get(9);
                    openWorkoutActivity(currentDay, 9, planId);
                    return;
                case R.id.tvday12:
                    currentDay = days.get(11);
                    openWorkoutActivity(currentDay, 11, planId);
                    return;
                case R.id.tvday13:
                    currentDay = days.get(12);
                    openWorkoutActivity(currentDay, 12, planId);
                    return;
                case R.id.tvday14:
                    currentDay = days.get(13);
                    openWorkoutActivity(currentDay, 13, planId);
                    return;
                case R.id.tvday15:
                    currentDay = days.get(14);
                    openWorkoutActivity(currentDay, 14, planId);
                    return;
                case R.id.tvday16:
                    currentDay = days.get(15);
                    openWorkoutActivity(currentDay, 15, planId);
                    return;
                case R.id.tvday17:
                    currentDay = days.get(16);
                    openWorkoutActivity(currentDay, 16, planId);
                    return;
                case R.id.tvday19:
                    currentDay = days.get(18);
                    openWorkoutActivity(currentDay, 18, planId);
                    return;
                case R.id.tvday2:
                    currentDay = days.get(1);
                    openWorkoutActivity(currentDay, 1, planId);
                    return;
                case R.id.tvday20:
                    currentDay = days.get(19);
                    openWorkoutActivity(currentDay, 19, planId);
                    return;
                case R.id.tvday21:
                    currentDay = days.get(20);
                    openWorkoutActivity(currentDay, 20, planId);
                    return;
                case R.id.tvday22:
                    currentDay = days.get(21);
                    openWorkoutActivity(currentDay, 21, planId);
                    return;
                case R.id.tvday23:
                    currentDay = days.get(22);
                    openWorkoutActivity(currentDay, 22, planId);
                    return;
                case R.id.tvday24:
                    currentDay = days.get(23);
                    openWorkoutActivity(currentDay, 23, planId);
                    return;
                case R.id.tvday26:
                    currentDay = days.get(25);
                    openWorkoutActivity(currentDay, 25, planId);
                    return;
                case R.id.tvday27:
                    currentDay = days.get(26);
                    openWorkoutActivity(currentDay, 26, planId);
                    return;
                case R.id.tvday28:
                    currentDay = days.get(27);
                    openWorkoutActivity(currentDay, 27, planId);
                    return;
                case R.id.tvday3:
                    currentDay = days.get(2);
                    openWorkoutActivity(currentDay, 2, planId);
                    return;
                case R.id.tvday5:
                    currentDay = days.get(4);
                    openWorkoutActivity(currentDay, 4, planId);
                    return;
                case R.id.tvday6:
                    currentDay = days.get(5);
                    openWorkoutActivity(currentDay, 5, planId);
                    return;
                case R.id.tvday7:
                    currentDay = days.get(6);
                    openWorkoutActivity(currentDay, 6, planId);
                    return;
                case R.id.tvday8:
                    currentDay = days.get(7);
                    openWorkoutActivity(currentDay, 7, planId);
                    return;
                case R.id.tvday9:
                    currentDay = days.get(8);
                    openWorkoutActivity(currentDay, 8, planId);
                    return;
                default:
                    // day 1 and any other view open the first day
                    currentDay = days.get(0);
                    openWorkoutActivity(currentDay, 0, planId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The progress passed on is 100 for a completed day. Otherwise it is getProgress() cast to
     * int, which truncates, so 66.7 becomes 66.
     */
    public void openWorkoutActivity(Daymodals day, int dayIndex, int planId) {
        int progress;
        if (day.isCompleted()) {
            progress = 100;
        } else {
            progress = (int) day.getProgress();
        }

        // The receiving activity must read these exact extra keys, including the "dayprogrss"
        // spelling. "level" carries the plan id and "workoutids" carries the day's workout id
        // value unchanged.
        Intent intent = new Intent(Activity_FourPlanList.this, Activity_Excerciselist.class);
        intent.putExtra("dname", day.getDayName());
        intent.putExtra("pos", dayIndex);
        intent.putExtra("dayprogrss", progress);
        intent.putExtra("level", planId);
        intent.putExtra("workoutids", day.getWorkoutIds());
        startActivity(intent);
    }

    /**
     * Shows the rest-day notice. Its continue button cancels the dialog, and no plan state
     * changes.
     */
    public void showRestDayDialog() {
        Dialog dialog = new Dialog(this);
        // The window is made transparent so that only the rounded shapes in the layout are
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView. Called after it, the platform
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rest_daydialog);
        TextView btnContinue = dialog.findViewById(R.id.continue_plan);
        // Dialog holds one cancel listener, and each setOnCancelListener call replaces the
        // previous one. Only the listener set last, below, is in effect.
        dialog.setOnCancelListener(new OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        dialog.setOnCancelListener(new OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        btnContinue.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.cancel();
            }
        });
        // The window animation is set before show() so that the opening transition uses it.
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();
    }

    /**
     * Counts completed days for all four plans, whatever planId is, and then fills the header for
     * the current plan only. The counters are instance fields that are never reset, so they are
     * correct only because one execute happens per activity instance.
     */
    @SuppressLint("StaticFieldLeak")
    public class PlanProgressLoader extends AsyncTask<Void, Void, Void> {

        PlanProgressLoader() {
        }

        @Override
        public Void doInBackground(Void... params) {
            // Runs on the background thread. The counts written here are visible in onPostExecute,
            // because AsyncTask orders doInBackground before onPostExecute.
            List<Daymodals> beginnerPlan = planRepository.getDays(1);
            List<Daymodals> intermediatePlan = planRepository.getDays(2);
            List<Daymodals> advanceTemplate = planRepository.getDays(3);
            List<Daymodals> proTemplate = planRepository.getDays(4);
            // a finished day before a rest day also counts the rest day
            for (int i = 0; i < beginnerPlan.size(); i++) {
                boolean done = beginnerPlan.get(i).isCompleted();
                if (done) {
                    beginnerDoneCount++;
                    beginnerProgress++;
                }
                // Example: entries 0, 1 and 2 completed give beginnerDoneCount 4 (3 plus the extra
                // for index 2) and beginnerProgress 3.
                if ((i == 2 || i == 9 || i == 16 || i == 23) && done) {
                    beginnerDoneCount++;
                }
            }
            for (int i = 0; i < intermediatePlan.size(); i++) {
                boolean done = intermediatePlan.get(i).isCompleted();
                if (done) {
                    intermediateDoneCount++;
                    intermediateProgress++;
                }
                if ((i == 2 || i == 9 || i == 16 || i == 23) && done) {
                    intermediateDoneCount++;
                }
            }
            for (int i = 0; i < advanceTemplate.size(); i++) {
                boolean done = advanceTemplate.get(i).isCompleted();
                if (done) {
                    advanceDoneCount++;
                    advanceProgress++;
                }
                if ((i == 2 || i == 9 || i == 16 || i == 23) && done) {
                    advanceDoneCount++;
                }
            }
            for (int i = 0; i < proTemplate.size(); i++) {
                boolean done = proTemplate.get(i).isCompleted();
                if (done) {
                    proDoneCount++;
                    proProgress++;
                }
                if ((i == 2 || i == 9 || i == 16 || i == 23) && done) {
                    proDoneCount++;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            float progress;
            int i;
            int completedDays;
            String progressText;
            if (planId == 1) {
                completedDays = beginnerDoneCount;
                // The counter includes the rest-day extras, so 3 finished days up to index 2 show
                // "4/28 Days".
                bcDaysLabel.setText(completedDays + "/28 Days");
                float totalProgress = beginnerProgress * 100;
                float totalDays = 24f;
                // Example: 6 completed entries give 6 * 100 / 24 = 25.0, which goes to the bar
                // directly and to the label through AppUtils.roundFloat.
                progress = totalProgress / totalDays;
                i = 1;
                progressLabel.setText(AppUtils.roundFloat(progress, i) + " %");
                planProgressBar.setProgress(progress);
                progressText = getResources().getString(R.string.begginner);
                beginningsLabel.setText(progressText);
                layoutOne.setBackgroundResource(R.drawable.img_beginplan1);
                textLabel.setText(getResources().getString(R.string.begginner));
                // The first plan has its lock hidden unconditionally. Each later plan checks the
                // key of the plan before it: plan1Key for 2, plan2Key for 3, plan3Key for 4.
                lockIcon.setVisibility(View.GONE);
                finishPlanLabel.setText(getResources().getString(R.string.beginner_plan_completed));
            }
            if (planId == 2) {
                completedDays = intermediateDoneCount;
                bcDaysLabel.setText(completedDays + "/28 Days");
                progress = (intermediateProgress * 100) / 24f;
                progressLabel.setText(AppUtils.roundFloat(progress, 1) + " %");
                planProgressBar.setProgress(progress);
                beginningsLabel.setText(getResources().getString(R.string.intermediate));
                layoutOne.setBackgroundResource(R.drawable.img_intermplan1);
                textLabel.setText(getResources().getString(R.string.intermediate));
                finishPlanLabel.setText("Intermideate Plan Completed");
                // This runs after onCreate, so for plans 2 to 4 it decides the final lock state
                // even when onCreate hid the lock for a purchase.
                if (prefs.getBoolean(AppUtils.plan1Key)) {
                    try {
                        lockIcon.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                } else {
                    lockIcon.setVisibility(View.VISIBLE);
                }
            }

            if (planId == 3) {
                completedDays = advanceDoneCount;
                bcDaysLabel.setText(completedDays + "/28 Days");
                progress = (advanceProgress * 100) / 24f;
                progressLabel.setText(AppUtils.roundFloat(progress, 1) + " %");
                planProgressBar.setProgress(progress);

                beginningsLabel.setText(getResources().getString(R.string.advance));
                layoutOne.setBackgroundResource(R.drawable.img_advanceplan1);
                textLabel.setText(getResources().getString(R.string.advance));
                finishPlanLabel.setText("Advance Plan Completed");
                if (prefs.getBoolean(AppUtils.plan2Key)) {
                    try {
                        lockIcon.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                } else {
                    lockIcon.setVisibility(View.VISIBLE);
                }
            }

            if (planId == 4) {
                completedDays = proDoneCount;
                bcDaysLabel.setText(completedDays + "/28 Days");
                progress = (proProgress * 100) / 24f;
                progressLabel.setText(AppUtils.roundFloat(progress, 1) + " %");
                planProgressBar.setProgress(progress);

                beginningsLabel.setText(getResources().getString(R.string.pro));
                layoutOne.setBackgroundResource(R.drawable.img_proplan1);
                textLabel.setText(getResources().getString(R.string.pro));
                finishPlanLabel.setText("Pro Plan Completed");
                if (prefs.getBoolean(AppUtils.plan3Key)) {
                    try {
                        lockIcon.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                } else {
                    lockIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Counts completed entries in PlanDaysLoader, plus rest entries counted through a completed
     * day before them. Days left is days.size() minus this.
     */
    public int completedDays = 0;

    /**
     * Loads the current plan's days and, on the main thread, copies them into days, paints the
     * timeline and stores the summary values. Entries 3, 10, 17 and 24 are treated as rest days.
     * Entries 6, 13, 20 and 27 close a week.
     */
    public class PlanDaysLoader extends AsyncTask<Void, Void, List<Daymodals>> {
        @Override
        public List<Daymodals> doInBackground(Void... params) {
            // Uses the planId already read in onCreate.
            return planRepository.getDays(planId);
        }

        @Override
        public void onPostExecute(List<Daymodals> receivedDays) {
            // A null or short list is handled by the catch below. The summary block after it still
            // runs with whatever was collected.
            super.onPostExecute(receivedDays);

            try {
                int i = 0;
                while (i < receivedDays.size()) {
                    // A fresh copy per entry, so the objects in days are never the database
                    // instances. level and status are fixed values here, not copied from the
                    // source.
                    currentDay = new Daymodals();

                    boolean showRestDay=false;
                    Daymodals receivedDay = receivedDays.get(i);

                    processedDays++;
                    currentDay.setLevel("Beginner");
                    currentDay.setDayName(receivedDay.getDayName());
                    currentDay.setStatus("true");
                    currentDay.setCompleted(receivedDay.isCompleted());
                    currentDay.setProgress(receivedDay.getProgress());
                    currentDay.setWorkoutIds(receivedDay.getWorkoutIds());

                    // Summed before any painting, so the stored overall percentage covers every
                    // received entry, rest days included.
                    totalProgress = totalProgress + receivedDay.getProgress();
                    // isPreviousDayCompleted(0) sees an empty list and returns false, so the first
                    // day gets its own check here to be painted active while unfinished.
                    if (i == 0 && !receivedDay.isCompleted()) {
                        showCompletedDay(day1Label, day1Line, day1NLine, receivedDay.getProgress());
                    }
                    // This paints the day after a finished one as active. The completed block
                    // below runs afterwards for the same entry, so a finished day ends up with its
                    // label hidden and its finished connector, whatever this step drew.
                    if (isPreviousDayCompleted(i)) {
                        if (i == 1) {
                            showCompletedDay(day2Label, day2Line, day2NLine, receivedDay.getProgress());
                        } else if (i == 2) {
                            showCompletedDay(day3Label, restLine11, restNLine11, receivedDay.getProgress());
                        } else if (i == 4) {
                            showCompletedDay(day5Label, day6Line, day6NLine, receivedDay.getProgress());
                        } else if (i == 5) {
                            showCompletedDay(day6Label, day7Line, day7NLine, receivedDay.getProgress());
                        } else if (i == 6) {
                            // Week-end entries 6, 13, 20 and 27 have no day connector of their
                            // own, so only the label is styled.
                            showPlanProgressLabel(day7Label, receivedDay.getProgress());
                        } else if (i == 7) {
                            showCompletedDay(day8Label, day8Line, day8NLine, receivedDay.getProgress());
                        } else if (i == 8) {
                            showCompletedDay(day9Label, day9Line, day9NLine, receivedDay.getProgress());
                        } else if (i == 9) {
                            showCompletedDay(day10Label, restLine21, restNLine21, receivedDay.getProgress());
                        } else if (i == 11) {
                            showCompletedDay(day12Label, day13Line, day13NLine, receivedDay.getProgress());
                        } else if (i == 12) {
                            showCompletedDay(day13Label, day14Line, day14NLine, receivedDay.getProgress());
                        } else if (i == 13) {
                            showPlanProgressLabel(day14Label, receivedDay.getProgress());
                        } else if (i == 14) {
                            showCompletedDay(day15Label, day15Line, day15NLine, receivedDay.getProgress());
                        } else if (i == 15) {
                            showCompletedDay(day16Label, day16Line, day16NLine, receivedDay.getProgress());
                        } else if (i == 16) {
                            showCompletedDay(day17Label, restLine31, restNLine31, receivedDay.getProgress());
                        } else if (i == 18) {
                            showCompletedDay(day19Label, day20Line, day20NLine, receivedDay.getProgress());
                        } else if (i == 19) {
                            showCompletedDay(day20Label, day21Line, day21NLine, receivedDay.getProgress());
                        } else if (i == 20) {
                            showPlanProgressLabel(day21Label, receivedDay.getProgress());
                        } else if (i == 21) {
                            showCompletedDay(day22Label, day22Line, day22NLine, receivedDay.getProgress());
                        } else if (i == 22) {
                            showCompletedDay(day23Label, day23Line, day23NLine, receivedDay.getProgress());
                        } else if (i == 23) {
                            showCompletedDay(day24Label, restLine41, restNLine41, receivedDay.getProgress());
                        } else if (i == 25) {
                            showCompletedDay(day26Label, day27Line, day27NLine, receivedDay.getProgress());
                        } else if (i == 26) {
                            showCompletedDay(day27Label, day28Line, day28NLine, receivedDay.getProgress());
                        } else if (i == 27) {
                            showPlanProgressLabel(day28Label, receivedDay.getProgress());
                        }
                    }

                    // Completed entries swap label for icon and turn their outgoing connector to
                    // the finished style. The done keys written here for indices 2, 6, 9, 13, 16,
                    // 20, 23 and 27 are what onCreate reads on the next visit.
                    if (receivedDay.isCompleted()) {
                        if (i == 0) {
                            markDayFinishedLabel(day1Label, day1FinishIcon);
                            markRestDayDone(day1Line, day1NLine);
                        } else if (i == 1) {
                            markDayFinishedLabel(day2Label, day2FinishIcon);
                            markRestDayDone(day2Line, day2NLine);
                        } else if (i == 2) {
                            // Index 2 precedes the first rest entry, so finishing it also finishes
                            // both rest connectors and the first rest icon. Indices 9, 16 and 23
                            // do the same for the second, third and fourth rest entries.
                            markDayFinishedLabel(day3Label, day3FinishIcon);
                            markRestDayDone(restLine11, restNLine11);
                            markRestDayDone(restLine12, restNLine12);
                            markFinishIcon(restDay1Icon);
                            prefs.putBoolean(AppUtils.day3DoneKey, true);
                        } else if (i == 4) {
                            markDayFinishedLabel(day5Label, day5FinishIcon);
                            markRestDayDone(day6Line, day6NLine);
                        } else if (i == 5) {
                            markDayFinishedLabel(day6Label, day6FinishIcon);
                            markRestDayDone(day7Line, day7NLine);
                        } else if (i == 6) {
                            // Finishing index 6 colors the week 2 marker and label and swaps the
                            // week connectors. Indices 13, 20 and 27 advance weeks 3, 4 and the
                            // finish marker the same way.
                            prefs.putBoolean(AppUtils.day7DoneKey, true);
                            markDayFinishedLabel(day7Label, day7FinishIcon);
                            dot2Icon.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                            week2Label.setTextColor(getResources().getColor(R.color.tbtncolor));
                            week2Line.setVisibility(View.VISIBLE);
                            weekNLine2.setVisibility(View.GONE);
                            weekFLine2.setVisibility(View.GONE);
                            weekNLine1.setVisibility(View.VISIBLE);
                            week1Line.setVisibility(View.GONE);
                        } else if (i == 7) {
                            markDayFinishedLabel(day8Label, day8FinishIcon);
                            markRestDayDone(day8Line, day8NLine);
                        } else if (i == 8) {
                            markDayFinishedLabel(day9Label, day9FinishIcon);
                            markRestDayDone(day9Line, day9NLine);
                        } else if (i == 9) {
                            prefs.putBoolean(AppUtils.day10DoneKey, true);
                            markDayFinishedLabel(day10Label, day10FinishIcon);
                            markRestDayDone(restLine21, restNLine21);
                            markRestDayDone(restLine22, restNLine22);
                            markFinishIcon(restDay2Icon);
                        } else if (i == 11) {
                            markDayFinishedLabel(day12Label, day12FinishIcon);
                            markRestDayDone(day13Line, day13NLine);
                        } else if (i == 12) {
                            markDayFinishedLabel(day13Label, day13FinishIcon);
                            markRestDayDone(day14Line, day14NLine);
                        } else if (i == 13) {
                            prefs.putBoolean(AppUtils.day14DoneKey, true);
                            markDayFinishedLabel(day14Label, day14FinishIcon);
                            week2Line.setVisibility(View.GONE);
                            weekNLine2.setVisibility(View.GONE);
                            weekFLine2.setVisibility(View.VISIBLE);
                            dot3Icon.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                            week3Label.setTextColor(getResources().getColor(R.color.tbtncolor));
                            week3Line.setVisibility(View.VISIBLE);
                            weekNLine3.setVisibility(View.GONE);
                        } else if (i == 14) {
                            markDayFinishedLabel(day15Label, day15FinishIcon);
                            markRestDayDone(day15Line, day15NLine);
                        } else if (i == 15) {
                            markDayFinishedLabel(day16Label, day16FinishIcon);
                            markRestDayDone(day16Line, day16NLine);
                        } else if (i == 16) {
                            prefs.putBoolean(AppUtils.day17DoneKey, true);
                            markDayFinishedLabel(day17Label, day17FinishIcon);
                            markRestDayDone(restLine31, restNLine31);
                            markRestDayDone(restLine32, restNLine32);
                            markFinishIcon(restDay3Icon);
                        } else if (i == 18) {
                            markDayFinishedLabel(day19Label, day19FinishIcon);
                            markRestDayDone(day20Line, day20NLine);
                        } else if (i == 19) {
                            markDayFinishedLabel(day20Label, day20FinishIcon);
                            markRestDayDone(day21Line, day21NLine);
                        } else if (i == 20) {
                            prefs.putBoolean(AppUtils.day21DoneKey, true);
                            markDayFinishedLabel(day21Label, day21FinishIcon);
                            week3Line.setVisibility(View.GONE);
                            weekNLine3.setVisibility(View.GONE);
                            weekFLine3.setVisibility(View.VISIBLE);
                            week4Label.setTextColor(getResources().getColor(R.color.tbtncolor));
                            dot4Icon.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                            week4Line.setVisibility(View.VISIBLE);
                            weekNLine4.setVisibility(View.GONE);
                            weekFLine4.setVisibility(View.GONE);
                        } else if (i == 21) {
                            markDayFinishedLabel(day22Label, day22FinishIcon);
                            markRestDayDone(day22Line, day22NLine);
                        } else if (i == 22) {
                            markDayFinishedLabel(day23Label, day23FinishIcon);
                            markRestDayDone(day23Line, day23NLine);
                        } else if (i == 23) {
                            prefs.putBoolean(AppUtils.day24DoneKey, true);
                            markDayFinishedLabel(day24Label, day24FinishIcon);
                            markRestDayDone(restLine41, restNLine41);
                            markRestDayDone(restLine42, restNLine42);
                            markFinishIcon(restDay4Icon);
                        } else if (i == 25) {
                            markDayFinishedLabel(day26Label, day26FinishIcon);
                            markRestDayDone(day27Line, day27NLine);
                        } else if (i == 26) {
                            markDayFinishedLabel(day27Label, day27FinishIcon);
                            markRestDayDone(day28Line, day28NLine);
                        } else if (i == 27) {
                            prefs.putBoolean(AppUtils.day28DoneKey, true);
                            week4Line.setVisibility(View.GONE);
                            weekNLine4.setVisibility(View.GONE);
                            weekFLine4.setVisibility(View.VISIBLE);
                            dot5Icon.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                            finishPlanText.setTextColor(getResources().getColor(R.color.tbtncolor));
                            markDayFinishedLabel(day28Label, day28FinishIcon);
                        }

                        // Both counters rise once per completed source entry, before the rest
                        // check below reads weekCounter.
                        completedDays++;
                        weekCounter++;
                    }

                    // Fixed rest positions. For these, i - 1 is at least 2, so the lookup below
                    // stays in range.
                    if (i == 3 || i == 10 || i == 17 || i == 24) {
                        showRestDay = true;
                    } else {
                        showRestDay = false;
                    }

                    if (showRestDay) {
                        currentDay.setRestDay(true);
                        // A rest entry counts as completed when the day before it is, even if the
                        // stored rest entry is not.
                        if (receivedDays.get(i - 1).isCompleted()) {
                            currentDay.setCompleted(true);
                            if (!receivedDay.isCompleted()) {
                                // Skipped when the stored rest entry was itself completed, because
                                // the block above already counted it. Example: entry 2 done and
                                // entry 3 stored unfinished adds 1 here.
                                completedDays++;
                            }
                        }
                        // Example: entries 0, 1 and 2 completed and entry 3 stored unfinished
                        // records 3. If entry 3 were stored completed, the record would be 4.
                        restIndexes.add(Integer.valueOf(weekCounter));
                        weekCounter = 0;
                    } else {
                        currentDay.setRestDay(false);
                    }

                    // Appended last, so isPreviousDayCompleted for the next pass sees this entry.
                    days.add(currentDay);
                    i++;
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("errors", String.valueOf(e.getMessage()));
            }
            try{
                // Example: 28 entries with completedDays 10 stores "18" as a string.
                String day_m = String.valueOf(days.size() - completedDays);
                // Example: totalProgress 600 gives 600 * 100 / 2400 = 25.0, stored as int 25. The
                // int cast truncates, so 25.9 would store 25.
                float tempprogress = (totalProgress * 100) / 2400f;
                prefs.putInt(AppUtils.allDayProgressKey, (int) tempprogress);
                prefs.putString(AppUtils.dayLeftKey, day_m);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * The menu icon also routes here. If super hands back to a registered callback without
     * finishing, finish() still ends the screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Loops the shine sweep for the life of the screen: each time the animation ends, the listener
     * starts it again on shineView.
     */
    public final void startShineAnimation() {
        Animation animationSlideLeftRight = AnimationUtils.loadAnimation(this, R.anim.left_right);
        shineView.startAnimation(animationSlideLeftRight);
        // The listener is attached right after start. The end event arrives only after the
        // animation's duration, so no end is missed.
        animationSlideLeftRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shineView.startAnimation(animationSlideLeftRight);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Invite prompt. Its button cancels the dialog and then opens Activity_Invite, so the dialog
     * is gone when returning.
     */
    public void showInviteDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invitefriend);
        TextView btnInvite = dialog.findViewById(R.id.btninvite);

        btnInvite.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(Activity_FourPlanList.this, Activity_Invite.class);
                startActivity(intent);
            }
        });


        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        // The current window attributes are copied first so that other fields survive. Width -1
        // matches the parent and height -2 wraps the content. They are applied after show() to the
        // window that is now on screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Adds coins to the stored total, saves it, passes the new total to AppUtils.updateCoins and
     * shows it. Called from onCreate with 5.
     */
    public void showDailyRewardDialog(int coins) {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailyreward);
        TextView tvdetails, dailyCoin;
        Button btnOkay;

        btnOkay = dialog.findViewById(R.id.btnok);

        dailyCoin = dialog.findViewById(R.id.dailycoin);
        tvdetails = dialog.findViewById(R.id.tvdetails);

        String coins1 = "You need ";
        tvdetails.setText("You");
        // Example: a stored 20 plus 5 saves 25 and shows "25 Coins". Each call adds again, so any
        // caller runs it at most once per intended reward.
        int prevCoins = prefs.getInt(AppUtils.appCoinsKey);
        int totalCoins = prevCoins + coins;
        prefs.putInt(AppUtils.appCoinsKey, totalCoins);
        AppUtils.updateCoins(this, String.valueOf(totalCoins));
        dailyCoin.setText(totalCoins + " Coins");
        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        btnOkay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds the reward dialog with no text bound and cancels it without ever calling show(). The
     * user sees nothing on this path, and no coins change.
     */
    public void showDismissedRewardDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailyreward);

        dialog.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        // The attributes go onto a dialog that was cancelled and never shown.
        dialog.cancel();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Fetches one banner with the stored auth token and, on success, loads its image into
     * planImage and makes the image open the banner's link. Failures are only logged or swallowed,
     * so planImage keeps its layout content.
     */
    public final void loadPlanBanner() {
        try{
            String token = prefs.getString(AppUtils.authTokenKey);
            // The token is sent in a Bearer authorization header. The outer catch covers
            // exceptions thrown while the client or the call is built.
            ApiClient.buildTertiaryClient().create(ApiService.class).getOnePopupBanner("Bearer " + token).enqueue(new Callback<MainplanBanner>() {
                @Override
                public void onFailure(Call<MainplanBanner> call, Throwable throwable) {
                    Log.e("dietresponse", String.valueOf(throwable));
                }

                @Override
                public void onResponse(Call<MainplanBanner> call, Response<MainplanBanner> response) {
                    // On a non-success response, body() is null. data.getImage() then throws, and
                    // this catch leaves the image and its click action unset.
                    try {
                        Log.e("response", String.valueOf(response.body()));
                        MainplanBanner data = response.body();
                        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Glide is bound to the application context, so the load is not tied to
                        // this activity's lifecycle. DiskCacheStrategy.ALL caches the original and
                        // the resized image.
                        Glide.with(FitnessApplication.getInstance())
                                .load("https://images.example/banner/" + data.getImage())
                                .apply(requestOptions)
                                .into(planImage);
                        int currentBannerIndex = bannerIndex;
                        planImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // data is captured from this response. Later taps keep opening
                                // this banner's link until another response replaces the listener.
                                openLink(data.getLink());
                            }
                        });
                    } catch (Exception ignored) {}
                }
            });
        }catch (Exception e){}
    }


    /**
     * Opens the link with any app that handles ACTION_VIEW for its URI. When none is installed,
     * startActivity throws ActivityNotFoundException and a toast is shown instead.
     */
    public void openLink(String link) {
        Uri uri = Uri.parse(link);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
}
