/*
 * Renders the advanced, level-3 plan as a grid of 28 entries. onViewCreated reads the rows from
 * MonthDatabase, copies them into datlist, and for each entry shows its progress, its finished
 * mark, the connectors around rest days and the week markers. While walking the rows it stores a
 * completion flag at the end of each block, counts how many of those flags are new in order to
 * award coins, and writes the overall percentage and the number of unfinished entries to
 * PrefsStore. datlist is the shared state: isPreviousDone reads the entries already added during
 * the same loop, and onClick later maps each day label to its index in datlist to open
 * Activity_Excerciselist. A banner is fetched asynchronously over Retrofit and opens its link when
 * tapped.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Excerciselist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MainplanBanner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdvancedPlanFragment extends Fragment implements View.OnClickListener {

    /**
     * Created in onViewCreated before loadBanner, which reads the server address and token from
     * it, and assigned again before the day loop.
     */
    public PrefsStore prefs;
    public View rootView;
    /**
     * Scratch reference: the loop builds each copy in it, and onClick reuses it for the entry it
     * opens, so after a tap it holds that entry rather than the last one built.
     */
    public Daymodals day;
    /**
     * Raw rows from planHelper.getDays(3), read by index in the loop, including index j - 1 for
     * rest entries.
     */
    public List<Daymodals> dayList;
    /**
     * Source of the plan rows; level 3 is the same level that openExcerciseGroups passes on.
     */
    public MonthDatabase planHelper;
    private List<Daymodals> data = new ArrayList<>();
    /**
     * Copies of the rows in database order, one per entry, with the rest-day flag and the derived
     * rest completion added. onClick and isPreviousDone index into it, so it must be filled before
     * any day tap is handled. It is cleared at each onViewCreated so that a repeat view creation
     * does not append a second set.
     */
    public List<Object> datlist = new ArrayList<Object>();
    /**
     * g counts completed entries since the last rest entry and is reset to 0 there; i only counts
     * loop passes.
     */
    public int i = 0, g = 0;
    /**
     * Completed entries, including rest entries credited from the entry before them; it feeds the
     * days-left count.
     */
    public int completedDays;
    /**
     * Sum of the raw progress values of all rows, before the scaling at the end of onViewCreated.
     */
    public float tperc = 0;
    /**
     * One value per rest entry: how many entries before it, since the previous rest entry, were
     * completed.
     */
    public ArrayList<Integer> withingroup = new ArrayList<>();
    private List<Object> groupItemList = new ArrayList<Object>();

    public View weekNLine1, weekNLine2, weekNLine3, weekNLine4, weekFLine2, weekFLine3, weekFLine4;
    public ImageView weekDLine1, weekDLine2, weekDLine3, weekDLine4;
    public ImageView dot2, dot3, dot4, dot5;
    public TextView weekText2, weekText3, weekText4, finishPlanText;
    public ImageView planImage;
    /**
     * Keeps one fragment instance from showing the invite dialog more than once; a new instance
     * starts at false again.
     */
    public boolean showinvite = false;

    public AdvancedPlanFragment() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Completed days are passed as 100 so the list screen sees them as full; otherwise the stored
     * progress is sent. The int cast drops the fraction, so 37.8 becomes 37. Level 3 matches the
     * level read with getDays(3), and pos is the entry's index in datlist.
     */
    public void openExcerciseGroups(Daymodals daymodals, int pos) {
        float percent = daymodals.isCompleted() ? 100 : daymodals.getProgress();
        Intent i = new Intent(getContext(), Activity_Excerciselist.class);
        i.putExtra("dname", daymodals.getDayName());
        i.putExtra("pos", pos);
        i.putExtra("dayprogrss", (int) percent);
        i.putExtra("level", 3);
        i.putExtra("workoutids", daymodals.getWorkoutIds());
        startActivity(i);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Marks a day label as reachable: the in-progress background and colour, and text made of the
     * float progress plus " %", so 40.0 gives "40.0 %". The connector image is shown and the plain
     * connector view hidden; markRestLineDone reverses this pair.
     */
    public void showProgress(TextView tv, ImageView iv, View v, float percent) {

        tv.setBackgroundResource(R.drawable.bg_day_practive);
        tv.setTextColor(getResources().getColor(R.color.tbtncolor));
        tv.setText(percent + " %");
        iv.setVisibility(View.VISIBLE);
        v.setVisibility(View.GONE);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Invite prompt shown once the week-one flag is stored; its button closes the dialog and opens
     * Activity_Invite.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title feature is requested before setContentView, because Android rejects feature
        // requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invitefriend);

        TextView btnClose = (TextView) dialog.findViewById(R.id.btninvite);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();

                Intent in = new Intent(getActivity(), Activity_Invite.class);
                startActivity(in);

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        // The dialog's own attributes are copied so its other window settings stay, then width is
        // set to the full screen and height to the content, and the result is applied after
        // show().
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);

    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must exist before loadBanner below, which reads the server address and token from it.
        prefs = new PrefsStore(getContext());


        // The stored language is applied to the app and to the activity's base resources before
        // any view is filled, so resources resolved afterwards use that configuration.
        String languages = prefs.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(getContext(), languages);
        Locale myLocale = new Locale(languages);
        Configuration config = new Configuration();
        config.locale = myLocale;
        getActivity().getBaseContext().getResources().updateConfiguration(config,
                getActivity().getBaseContext().getResources().getDisplayMetrics());

        Log.e("languageslanguages", languages);


        // Looked up before loadBanner starts, because the banner callback loads into this view and
        // sets its click listener.
        planImage = view.findViewById(R.id.planimage);

        loadBanner();

        // Connectors between consecutive days. Each dline image and the nline view at the same
        // position form a pair that showProgress and markRestLineDone toggle; the restdline and
        // restnline pairs sit on either side of each rest icon.
        ImageView day1dline = view.findViewById(R.id.day1dline);
        ImageView day2dline = view.findViewById(R.id.day2dline);
        ImageView restdline11 = view.findViewById(R.id.restdline11);
        ImageView restdline12 = view.findViewById(R.id.restdline12);
        ImageView restdline21 = view.findViewById(R.id.restdline21);
        ImageView restdline22 = view.findViewById(R.id.restdline22);
        ImageView restdline31 = view.findViewById(R.id.restdline31);
        ImageView restdline32 = view.findViewById(R.id.restdline32);
        ImageView restdline41 = view.findViewById(R.id.restdline41);
        ImageView restdline42 = view.findViewById(R.id.restdline42);

        ImageView day6dline = view.findViewById(R.id.day6dline);
        ImageView day7dline = view.findViewById(R.id.day7dline);
        ImageView day8dline = view.findViewById(R.id.day8dline);
        ImageView day9dline = view.findViewById(R.id.day9dline);

        ImageView day13dline = view.findViewById(R.id.day1_3dline);
        ImageView day14dline = view.findViewById(R.id.day1_4dline);
        ImageView day15dline = view.findViewById(R.id.day15dline);
        ImageView day16dline = view.findViewById(R.id.day16dline);

        ImageView day20dline = view.findViewById(R.id.day20dline);
        ImageView day21dline = view.findViewById(R.id.day21dline);
        ImageView day22dline = view.findViewById(R.id.day22dline);
        ImageView day23dline = view.findViewById(R.id.day23dline);

        ImageView day27dline = view.findViewById(R.id.day27dline);
        ImageView day28dline = view.findViewById(R.id.day28dline);


        // Per-week connectors in three variants, D, N and F; the completion branches for entries
        // 6, 13, 20 and 27 switch which variant is visible for each week.
        weekDLine1 = view.findViewById(R.id.weekdline1);
        weekDLine2 = view.findViewById(R.id.weekdline2);
        weekDLine3 = view.findViewById(R.id.weekdline3);
        weekDLine4 = view.findViewById(R.id.weekdline4);


        weekNLine1 = view.findViewById(R.id.weeknline1);
        weekNLine2 = view.findViewById(R.id.weeknline2);
        weekNLine3 = view.findViewById(R.id.weeknline3);
        weekNLine4 = view.findViewById(R.id.weeknline4);

        weekFLine2 = view.findViewById(R.id.weekfline2);
        weekFLine3 = view.findViewById(R.id.weekfline3);
        weekFLine4 = view.findViewById(R.id.weekfline4);


        // Week dots: dot2 to dot5 are tinted when entries 6, 13, 20 and 27 are completed.
        ImageView dot1 = view.findViewById(R.id.ivdot1);
        dot2 = view.findViewById(R.id.ivdot2);
        dot3 = view.findViewById(R.id.ivdot3);
        dot4 = view.findViewById(R.id.ivdot4);
        dot5 = view.findViewById(R.id.ivdot5);

        weekText2 = view.findViewById(R.id.tvweek2);
        weekText3 = view.findViewById(R.id.tvweek3);
        weekText4 = view.findViewById(R.id.tvweek4);

        finishPlanText = view.findViewById(R.id.tvfinishplan);
        finishPlanText.setText("Advance Plan Completed");


        View day1nline = view.findViewById(R.id.day1nline);
        View day2nline = view.findViewById(R.id.day2nline);
        View restnline11 = view.findViewById(R.id.restnline11);
        View restnline12 = view.findViewById(R.id.restnline12);
        View restnline21 = view.findViewById(R.id.restnline21);
        View restnline22 = view.findViewById(R.id.restnline22);
        View restnline31 = view.findViewById(R.id.restnline31);
        View restnline32 = view.findViewById(R.id.restnline32);
        View restnline41 = view.findViewById(R.id.restnline41);
        View restnline42 = view.findViewById(R.id.restnline42);

        View day6nline = view.findViewById(R.id.day6nline);
        View day7nline = view.findViewById(R.id.day7nline);
        View day8nline = view.findViewById(R.id.day8nline);
        View day9nline = view.findViewById(R.id.day9nline);

        View day13nline = view.findViewById(R.id.day1_3nline);
        View day14nline = view.findViewById(R.id.day1_4nline);
        View day15nline = view.findViewById(R.id.day15nline);
        View day16nline = view.findViewById(R.id.day16nline);

        View day20nline = view.findViewById(R.id.day20nline);
        View day21nline = view.findViewById(R.id.day21nline);
        View day22nline = view.findViewById(R.id.day22nline);
        View day23nline = view.findViewById(R.id.day23nline);

        View day27nline = view.findViewById(R.id.day27nline);
        View day28nline = view.findViewById(R.id.day28nline);

        // Day labels are numbered from 1, so tvdayN maps to datlist index N - 1. Days 4, 11, 18
        // and 25 have no label because indices 3, 10, 17 and 24 are rest entries, shown by the
        // rday icons instead.
        TextView btnday1 = view.findViewById(R.id.tvday1);
        TextView btnday2 = view.findViewById(R.id.tvday2);
        TextView btnday3 = view.findViewById(R.id.tvday3);

        TextView btnday5 = view.findViewById(R.id.tvday5);
        TextView btnday6 = view.findViewById(R.id.tvday6);
        TextView btnday7 = view.findViewById(R.id.tvday7);
        TextView btnday8 = view.findViewById(R.id.tvday8);
        TextView btnday9 = view.findViewById(R.id.tvday9);
        TextView btnday10 = view.findViewById(R.id.tvday10);

        TextView btnday12 = view.findViewById(R.id.tvday12);
        TextView btnday13 = view.findViewById(R.id.tvday13);
        TextView btnday14 = view.findViewById(R.id.tvday14);
        TextView btnday15 = view.findViewById(R.id.tvday15);
        TextView btnday16 = view.findViewById(R.id.tvday16);
        TextView btnday17 = view.findViewById(R.id.tvday17);

        TextView btnday19 = view.findViewById(R.id.tvday19);
        TextView btnday20 = view.findViewById(R.id.tvday20);
        TextView btnday21 = view.findViewById(R.id.tvday21);
        TextView btnday22 = view.findViewById(R.id.tvday22);
        TextView btnday23 = view.findViewById(R.id.tvday23);
        TextView btnday24 = view.findViewById(R.id.tvday24);

        TextView btnday26 = view.findViewById(R.id.tvday26);
        TextView btnday27 = view.findViewById(R.id.tvday27);
        TextView btnday28 = view.findViewById(R.id.tvday28);

        ImageView ivday1finish = view.findViewById(R.id.ivday1finish);
        ImageView ivday2finish = view.findViewById(R.id.ivday2finish);
        ImageView ivday3finish = view.findViewById(R.id.ivday3finish);

        ImageView ivday5finish = view.findViewById(R.id.ivday5finish);
        ImageView ivday6finish = view.findViewById(R.id.ivday6finish);
        ImageView ivday7finish = view.findViewById(R.id.ivday7finish);
        ImageView ivday8finish = view.findViewById(R.id.ivday8finish);
        ImageView ivday9finish = view.findViewById(R.id.ivday9finish);
        ImageView ivday10finish = view.findViewById(R.id.ivday10finish);

        ImageView ivday12finish = view.findViewById(R.id.ivday12finish);
        ImageView ivday13finish = view.findViewById(R.id.ivday13finish);
        ImageView ivday14finish = view.findViewById(R.id.ivday14finish);
        ImageView ivday15finish = view.findViewById(R.id.ivday15finish);
        ImageView ivday16finish = view.findViewById(R.id.ivday16finish);
        ImageView ivday17finish= view.findViewById(R.id.ivday17finish);

        ImageView ivday19finish = view.findViewById(R.id.ivday19finish);
        ImageView ivday20finish = view.findViewById(R.id.ivday20finish);
        ImageView ivday21finish = view.findViewById(R.id.ivday21finish);
        ImageView ivday22finish = view.findViewById(R.id.ivday22finish);
        ImageView ivday23finish = view.findViewById(R.id.ivday23finish);
        ImageView ivday24finish = view.findViewById(R.id.ivday24finish);

        ImageView ivday26finish = view.findViewById(R.id.ivday26finish);
        ImageView ivday27finish = view.findViewById(R.id.ivday27finish);
        ImageView ivday28finish = view.findViewById(R.id.ivday28finish);

        // Four rest icons, one per rest entry in order; tapping any of them shows only the
        // rest-day dialog and opens no workout.
        ImageView rday1 = view.findViewById(R.id.ivrestday1);
        ImageView rday2 = view.findViewById(R.id.ivrestday2);
        ImageView rday3 = view.findViewById(R.id.ivrestday3);
        ImageView rday4 = view.findViewById(R.id.ivrestday4);

        rday1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRestDialog();
            }
        });
        rday2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRestDialog();
            }
        });  rday3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRestDialog();
            }
        });  rday4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRestDialog();
            }
        });


        // All day labels share this fragment's onClick, which tells them apart by view id.
        btnday1.setOnClickListener(this);
        btnday2.setOnClickListener(this);
        btnday3.setOnClickListener(this);

        btnday5.setOnClickListener(this);
        btnday6.setOnClickListener(this);
        btnday7.setOnClickListener(this);
        btnday8.setOnClickListener(this);
        btnday9.setOnClickListener(this);
        btnday10.setOnClickListener(this);

        btnday12.setOnClickListener(this);
        btnday13.setOnClickListener(this);
        btnday14.setOnClickListener(this);
        btnday15.setOnClickListener(this);
        btnday16.setOnClickListener(this);
        btnday17.setOnClickListener(this);

        btnday19.setOnClickListener(this);
        btnday20.setOnClickListener(this);
        btnday21.setOnClickListener(this);
        btnday22.setOnClickListener(this);
        btnday23.setOnClickListener(this);
        btnday24.setOnClickListener(this);

        btnday26.setOnClickListener(this);
        btnday27.setOnClickListener(this);
        btnday28.setOnClickListener(this);


        prefs = new PrefsStore(getContext());
        // The milestone count is taken before the loop writes any flag, so the difference after
        // the loop counts only flags first stored during this view creation.
        planHelper = new MonthDatabase(getContext());

        // milestone flags already stored before this view creation
        int milestonesBefore = countMilestonesDone(prefs);

        //show invite dialog
        if (prefs.getBoolean(AppUtils.day7ADoneKey)&&!showinvite) {
            // The week-one flag is read before the loop below can set it, so the invite appears on
            // the first view creation after that flag was stored, not on the one that stores it.
            showinvite=true;
            showDialog();
        }



        // Expected to hold 28 rows, indices 0 to 27. With fewer rows the loop simply stops. A
        // failure inside the loop is caught below and leaves datlist with the entries added so
        // far.
        dayList = planHelper.getDays(3);
        // Resetting the running totals keeps a repeated onViewCreated from adding to the previous
        // pass's counts.
        datlist.clear();
        withingroup.clear();
        i = 0;
        g = 0;
        completedDays = 0;
        tperc = 0;

        try {
            for (int j = 0; j < dayList.size(); j++) {

                // A fresh copy is built for each row, so the rest-day flag and derived completion
                // set below change only datlist, not the rows returned by the database.
                day = new Daymodals();

                Daymodals dmodal = dayList.get(j);

                i = i + 1;
                day.setLevel("Beginner");
                day.setDayName(dmodal.getDayName());
                day.setStatus("true");
                day.setCompleted(dmodal.isCompleted());
                day.setProgress(dmodal.getProgress());
                day.setWorkoutIds(dmodal.getWorkoutIds());

                // The progress of every row is summed, completed or not, and scaled after the
                // loop.
                tperc = tperc + dmodal.getProgress();


                View finalDay1nline = day1nline;
                ImageView finalDay1dline = day1dline;
                // Entry 0 has no earlier entry, and isPreviousDone(0) sees an empty datlist at
                // this point and returns false. The first day is therefore opened up here directly
                // unless it is already completed.
                if (j == 0 && !dmodal.isCompleted()) {
                    showProgress(btnday1, finalDay1dline, finalDay1nline, dmodal.getProgress());
                }


                // Runs before the current copy is added, so datlist holds entries 0 to j - 1 and
                // isPreviousDone checks the entry before j, stepping back over a rest entry. Days
                // 7, 14, 21 and 28 (j 6, 13, 20, 27) have no following connector, so only their
                // label is styled. Rest indices 3, 10, 17 and 24 have no branch.
                if (isPreviousDone(j)) {

                    if (j == 1) {
                        showProgress(btnday2, day2dline, day2nline, dmodal.getProgress());
                    } else if (j == 2) {
                        showProgress(btnday3, restdline11, restnline11, dmodal.getProgress());
                    } else if (j == 4) {
                        showProgress(btnday5, day6dline, day6nline, dmodal.getProgress());
                    } else if (j == 5) {
                        showProgress(btnday6, day7dline, day7nline, dmodal.getProgress());
                    } else if (j == 6) {
                        setDayPercent(btnday7, dmodal.getProgress());
                    } else if (j == 7) {
                        showProgress(btnday8, day8dline, day8nline, dmodal.getProgress());
                    } else if (j == 8) {
                        showProgress(btnday9, day9dline, day9nline, dmodal.getProgress());
                    } else if (j == 9) {
                        showProgress(btnday10, restdline21, restnline21, dmodal.getProgress());
                    } else if (j == 11) {
                        showProgress(btnday12, day13dline, day13nline, dmodal.getProgress());
                    } else if (j == 12) {
                        showProgress(btnday13, day14dline, day14nline, dmodal.getProgress());
                    } else if (j == 13) {
                        setDayPercent(btnday14, dmodal.getProgress());
                    } else if (j == 14) {
                        showProgress(btnday15, day15dline, day15nline, dmodal.getProgress());
                    } else if (j == 15) {
                        showProgress(btnday16, day16dline, day16nline, dmodal.getProgress());
                    } else if (j == 16) {
                        showProgress(btnday17, restdline31, restnline31, dmodal.getProgress());
                    } else if (j == 18) {
                        showProgress(btnday19, day20dline, day20nline, dmodal.getProgress());
                    } else if (j == 19) {
                        showProgress(btnday20, day21dline, day21nline, dmodal.getProgress());
                    } else if (j == 20) {
                        setDayPercent(btnday21, dmodal.getProgress());
                    } else if (j == 21) {
                        showProgress(btnday22, day22dline, day22nline, dmodal.getProgress());
                    } else if (j == 22) {
                        showProgress(btnday23, day23dline, day23nline, dmodal.getProgress());
                    } else if (j == 23) {
                        showProgress(btnday24, restdline41, restnline41, dmodal.getProgress());
                    } else if (j == 25) {
                        showProgress(btnday26, day27dline, day27nline, dmodal.getProgress());
                    } else if (j == 26) {
                        showProgress(btnday27, day28dline, day28nline, dmodal.getProgress());
                    } else if (j == 27) {
                        setDayPercent(btnday28, dmodal.getProgress());
                    }



                }


                // Runs after the progress block, so for a completed day the label styled there is
                // hidden again and the finish icon is shown in its place.
                if (dmodal.isCompleted()) {

                    if (j == 0) {
                        markDayDone(btnday1, ivday1finish);
                        markRestLineDone(day1dline, day1nline);
                    } else if (j == 1) {
                        markDayDone(btnday2, ivday2finish);
                        markRestLineDone(day2dline, day2nline);
                    } else if (j == 2) {
                        // Completion keys for entries 2, 6, 9, 13, 16, 20, 23 and 27 are persisted
                        // here, read back by the invite check above on later view creations and
                        // compared by the reward check after the loop.
                        prefs.putBoolean(AppUtils.day3ADoneKey,true);
                        markDayDone(btnday3, ivday3finish);
                        markRestLineDone(restdline11, restnline11);
                        markRestLineDone(restdline12, restnline12);
                        markRestDayFinished(rday1);


                    } else if (j == 4) {
                        markDayDone(btnday5, ivday5finish);
                        markRestLineDone(day6dline, day6nline);
                    } else if (j == 5) {
                        markDayDone(btnday6, ivday6finish);
                        markRestLineDone(day7dline, day7nline);
                    } else if (j == 6) {
                        prefs.putBoolean(AppUtils.day7ADoneKey, true);

                        // Completing the last day of week one tints dot2 and the week-two label
                        // and switches the connectors of weeks one and two.
                        markDayDone(btnday7, ivday7finish);
                        dot2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                        weekText2.setTextColor(getResources().getColor(R.color.tbtncolor));
                        weekDLine2.setVisibility(View.VISIBLE);
                        weekNLine2.setVisibility(View.GONE);

                        weekFLine2.setVisibility(View.GONE);

                        weekNLine1.setVisibility(View.VISIBLE);
                        weekDLine1.setVisibility(View.GONE);


                    } else if (j == 7) {
                        markDayDone(btnday8, ivday8finish);
                        markRestLineDone(day8dline, day8nline);
                    } else if (j == 8) {
                        markDayDone(btnday9, ivday9finish);
                        markRestLineDone(day9dline, day9nline);
                    } else if (j == 9) {

                        prefs.putBoolean(AppUtils.day10ADoneKey, true);
                        markDayDone(btnday10, ivday10finish);
                        markRestLineDone(restdline21, restnline21);
                        markRestLineDone(restdline22, restnline22);
                        markRestDayFinished(rday2);

                    } else if (j == 11) {
                        markDayDone(btnday12, ivday12finish);
                        markRestLineDone(day13dline, day13nline);
                    } else if (j == 12) {
                        markDayDone(btnday13, ivday13finish);
                        markRestLineDone(day14dline, day14nline);
                    } else if (j == 13) {
                        prefs.putBoolean(AppUtils.day14ADoneKey, true);
                        markDayDone(btnday14, ivday14finish);

                        // Week two's connector switches to its F variant, and week three is
                        // started the same way week two was at entry 6.
                        weekDLine2.setVisibility(View.GONE);
                        weekNLine2.setVisibility(View.GONE);
                        weekFLine2.setVisibility(View.VISIBLE);

                        dot3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                        weekText3.setTextColor(getResources().getColor(R.color.tbtncolor));
                        weekDLine3.setVisibility(View.VISIBLE);
                        weekNLine3.setVisibility(View.GONE);

                    } else if (j == 14) {
                        markDayDone(btnday15, ivday15finish);
                        markRestLineDone(day15dline, day15nline);
                    } else if (j == 15) {
                        markDayDone(btnday16, ivday16finish);
                        markRestLineDone(day16dline, day16nline);
                    } else if (j == 16) {
                        prefs.putBoolean(AppUtils.day17ADoneKey, true);
                        markDayDone(btnday17, ivday17finish);
                        markRestLineDone(restdline31, restnline31);
                        markRestLineDone(restdline32, restnline32);
                        markRestDayFinished(rday3);
                    } else if (j == 18) {
                        markDayDone(btnday19, ivday19finish);
                        markRestLineDone(day20dline, day20nline);
                    } else if (j == 19) {
                        markDayDone(btnday20, ivday20finish);
                        markRestLineDone(day21dline, day21nline);
                    } else if (j == 20) {
                        prefs.putBoolean(AppUtils.day21ADoneKey, true);
                        markDayDone(btnday21, ivday21finish);

                        // Same switch one week later: week three moves to its F variant and week
                        // four's dot, label and D connector are turned on.
                        weekDLine3.setVisibility(View.GONE);
                        weekNLine3.setVisibility(View.GONE);
                        weekFLine3.setVisibility(View.VISIBLE);

                        weekText4.setTextColor(getResources().getColor(R.color.tbtncolor));

                        dot4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));

                        weekDLine4.setVisibility(View.VISIBLE);
                        weekNLine4.setVisibility(View.GONE);
                        weekFLine4.setVisibility(View.GONE);

                    } else if (j == 21) {
                        markDayDone(btnday22, ivday22finish);
                        markRestLineDone(day22dline, day22nline);
                    } else if (j == 22) {
                        markDayDone(btnday23, ivday23finish);
                        markRestLineDone(day23dline, day23nline);
                    } else if (j == 23) {
                        prefs.putBoolean(AppUtils.day24ADoneKey, true);
                        markDayDone(btnday24, ivday24finish);
                        markRestLineDone(restdline41, restnline41);
                        markRestLineDone(restdline42, restnline42);
                        markRestDayFinished(rday4);
                    } else if (j == 25) {
                        markDayDone(btnday26, ivday26finish);
                        markRestLineDone(day27dline, day27nline);
                    } else if (j == 26) {
                        markDayDone(btnday27, ivday27finish);
                        markRestLineDone(day28dline, day28nline);
                    } else if (j == 27) {
                        prefs.putBoolean(AppUtils.day28ADoneKey, true);
                        // The final entry moves week four to its F variant, tints the last dot and
                        // the closing plan label.
                        weekDLine4.setVisibility(View.GONE);
                        weekNLine4.setVisibility(View.GONE);
                        weekFLine4.setVisibility(View.VISIBLE);

                        dot5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));

                        finishPlanText.setTextColor(getResources().getColor(R.color.tbtncolor));
                        markDayDone(btnday28, ivday28finish);
                    }
                    // g feeds the withingroup value of the next rest entry.
                    completedDays = completedDays + 1;
                    g = g + 1;
                }

                // Rest entries have no workout of their own; each is marked done when the entry
                // before it is completed. For example, with entry 2 completed and row 3 not, the
                // copy of entry 3 becomes completed and completedDays rises by one. If row 3 is
                // itself completed, the block above has already counted it, so it is not counted
                // twice.
                if (j == 3||j == 10||j == 17||j == 24) {

                    day.setRestDay(true);
                    // j is at least 3 here, so j - 1 is at least 2 and this read stays in range.
                    if (dayList.get(j - 1).isCompleted()) {
                        day.setCompleted(true);
                        if (!dmodal.isCompleted()) {
                            completedDays = completedDays + 1;
                        }
                    }
                    // For example, entries 0, 1 and 2 all completed give g = 3 when j reaches 3,
                    // so 3 is added and g restarts for the next block.
                    withingroup.add(g);
                    g = 0;
                } else {
                    day.setRestDay(false);
                }


                // Added only after every check for j, which is what lets isPreviousDone on the
                // next pass see this entry as the latest one.
                datlist.add(day);

            }


        } catch (Exception e) {
            // Any failure in the loop is logged, and the rest of the method continues with the
            // entries already built.
            e.printStackTrace();
            Log.e("errors", String.valueOf(e.getMessage()));
        }
        //showing daily coin reward
        int newMilestones = countMilestonesDone(prefs) - milestonesBefore;
        // Five coins for each flag first stored in this pass: 2 flags before and 4 after give
        // showDailyRewardDialog(10). The loop only ever writes true, so a later pass with no new
        // completion gives 0 and takes the other branch.
        if (newMilestones > 0){
            showDailyRewardDialog(5 * newMilestones);
        }else {
            showHiddenRewardDialog();

        }
        try {
            // Days left is the number of entries minus the completed ones, stored as a string: 28
            // entries with 10 completed store "18".
            String countuncom = String.valueOf(datlist.size() - completedDays);
            // The progress sum is scaled against a fixed 2400, so a total of 1200 stores 50; the
            // int cast drops any fraction.
            float percent = tperc * 100 / 2400;
            prefs.putInt(AppUtils.allDayProgressKey, (int) percent);
            prefs.putString(AppUtils.dayLeftKey, countuncom);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Informational dialog for rest entries; its continue button cancels it, and the window uses
     * the DialogTheme animations.
     */
    public void showRestDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rest_daydialog);
        TextView btnClose = (TextView) dialog.findViewById(R.id.continue_plan);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.cancel();
            }
        });
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();
    }

    /**
     * Adds i coins to the stored balance as soon as the dialog is built, before the user taps OK.
     * It then saves the balance locally, passes it to AppUtils.updateCoins and shows the new
     * total: a balance of 20 and i = 10 store 30 and show "30 Coins".
     */
    public void showDailyRewardDialog(int i) {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailyreward);
        Button btnOk = (Button) dialog.findViewById(R.id.btnok);
        TextView coinText=dialog.findViewById(R.id.dailycoin);
        new StringBuilder().append("You need ");
        TextView detailText=dialog.findViewById(R.id.tvdetails);

        detailText.setText("for compalate day you got coin");

        int coins = prefs.getInt(AppUtils.appCoinsKey);

        int newcoin=i+coins;

        prefs.putInt(AppUtils.appCoinsKey, newcoin);
        AppUtils.updateCoins(getContext(), String.valueOf(newcoin));
        coinText.setText(newcoin + " Coins");




        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });


        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Builds the reward layout with the same full-width sizing used elsewhere and cancels it
     * without calling show(), so the branch with no new milestone puts nothing on screen.
     */
    public void showHiddenRewardDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailyreward);



        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.cancel();

        dialog.getWindow().setAttributes(wmlp);
    }


    /**
     * Marks the connector after a completed day: hides the image, shows the plain view and paints
     * it in the highlight colour.
     */
    public void markRestLineDone(ImageView day1dline, View day1nline) {
        day1dline.setVisibility(View.GONE);
        day1nline.setVisibility(View.VISIBLE);
        day1nline.setBackgroundColor(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Swaps a day label for its finish icon.
     */
    public void markDayDone(TextView tvday, ImageView tvcheckbtn) {
        tvday.setVisibility(View.GONE);
        tvcheckbtn.setVisibility(View.VISIBLE);

    }

    /**
     * Opens the URL with whatever app handles ACTION_VIEW; when none is installed, startActivity
     * throws ActivityNotFoundException and only a toast is shown.
     */
    public void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {

        // Every branch indexes datlist. If it is empty or shorter than expected, get throws and
        // the catch below swallows the error, so the tap does nothing.
        try {
            int serial = 0;
            switch (v.getId()) {
                // The start button resumes from the index stored under "com2" and moves it forward
                // by one when that entry is already completed: "com2" = 4 with entry 4 completed
                // stores 5 and opens entry 5.
                case R.id.btnexestart:
                    int days = prefs.getInt("com2");
                    Log.e("done", String.valueOf(days));
                    Daymodals firstDay = (Daymodals) datlist.get(days);
                    if (firstDay.isCompleted()) {
                        Log.e("done", "done");
                        prefs.putInt("com2", days + 1);
                        day = (Daymodals) datlist.get(days + 1);
                        openExcerciseGroups(day, days + 1);
                    } else {
                        day = (Daymodals) datlist.get(days);
                        openExcerciseGroups(day, days);
                    }
                    break;
                case R.id.tvday1:

                    serial = 0;
                    day = (Daymodals) datlist.get(serial);
                    openExcerciseGroups(day, 0);
                    break;
                case R.id.tvday2:

                    day = (Daymodals) datlist.get(1);
                    openExcerciseGroups(day, 1);
                    break;
                case R.id.tvday3:
                    day = (Daymodals) datlist.get(2);
                    openExcerciseGroups(day, 2);
                    break;

                case R.id.tvday5:
                    day = (Daymodals) datlist.get(4);
                    openExcerciseGroups(day, 4);
                    break;
                case R.id.tvday6:
                    day = (Daymodals) datlist.get(5);
                    openExcerciseGroups(day, 5);
                    break;
                case R.id.tvday7:
                    day = (Daymodals) datlist.get(6);
                    openExcerciseGroups(day, 6);
                    break;
                case R.id.tvday8:
                    day = (Daymodals) datlist.get(7);
                    openExcerciseGroups(day, 7);
                    break;
                case R.id.tvday9:
                    day = (Daymodals) datlist.get(8);
                    openExcerciseGroups(day, 8);
                    break;
                case R.id.tvday10:
                    day = (Daymodals) datlist.get(9);
                    openExcerciseGroups(day, 9);
                    break;

                case R.id.tvday12:
                    day = (Daymodals) datlist.get(11);
                    openExcerciseGroups(day, 11);
                    break;
                case R.id.tvday13:
                    day = (Daymodals) datlist.get(12);
                    openExcerciseGroups(day, 12);
                    break;
                case R.id.tvday14:
                    day = (Daymodals) datlist.get(13);
                    openExcerciseGroups(day, 13);
                    break;
                case R.id.tvday15:
                    day = (Daymodals) datlist.get(14);
                    openExcerciseGroups(day, 14);
                    break;
                case R.id.tvday16:
                    day = (Daymodals) datlist.get(15);
                    openExcerciseGroups(day, 15);
                    break;
                case R.id.tvday17:
                    day = (Daymodals) datlist.get(16);
                    openExcerciseGroups(day, 16);
                    break;

                case R.id.tvday19:
                    day = (Daymodals) datlist.get(18);
                    openExcerciseGroups(day, 18);
                    break;
                case R.id.tvday20:
                    day = (Daymodals) datlist.get(19);
                    openExcerciseGroups(day, 19);
                    break;
                case R.id.tvday21:
                    day = (Daymodals) datlist.get(20);
                    openExcerciseGroups(day, 20);
                    break;
                case R.id.tvday22:
                    day = (Daymodals) datlist.get(21);
                    openExcerciseGroups(day, 21);
                    break;
                case R.id.tvday23:
                    day = (Daymodals) datlist.get(22);
                    openExcerciseGroups(day, 22);
                    break;
                case R.id.tvday24:
                    day = (Daymodals) datlist.get(23);
                    openExcerciseGroups(day, 23);
                    break;

                case R.id.tvday26:
                    day = (Daymodals) datlist.get(25);
                    openExcerciseGroups(day, 25);
                    break;
                case R.id.tvday27:
                    day = (Daymodals) datlist.get(26);
                    openExcerciseGroups(day, 26);
                    break;

                case R.id.tvday28:
                    day = (Daymodals) datlist.get(27);
                    openExcerciseGroups(day, 27);
                    break;
                // The generic day label always opens the first entry.
                case R.id.tvday:
                    day = (Daymodals) datlist.get(0);//checking first day status
                    openExcerciseGroups(day, 0);
                    break;
            }
        } catch (Exception e) {

        }


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates fragment_beginner; onViewCreated finds every day, connector and week view in this
     * layout, so each id it uses must exist here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_beginner, container, false);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Restyles a rest icon with the finished background and the highlight tint once the day before
     * the rest is completed.
     */
    public void markRestDayFinished(ImageView rday1) {
        rday1.setBackgroundResource(R.drawable.bg_finish_day_exercise);
        rday1.setColorFilter(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Same styling as showProgress without a connector pair, used for days 7, 14, 21 and 28.
     */
    public void setDayPercent(TextView tvday, float dmodal) {


        tvday.setBackgroundResource(R.drawable.bg_day_practive);
        tvday.setTextColor(getResources().getColor(R.color.tbtncolor));
        tvday.setText(dmodal+ " %");
    }



    /**
     * Returns whether the entry before pos in datlist is completed, stepping back once more when
     * that entry is a rest entry: for pos 4, index 3 is a rest entry, so index 2 is checked. For
     * pos 0 it checks entry 0 itself. With an empty datlist it returns false.
     */
    public boolean isPreviousDone(int pos) {
        if (datlist.size() != 0) {
            int position = pos;
            if (pos != 0) {
                position = pos - 1;

                // a rest day in between: look one further back
                if (((Daymodals) datlist.get(position)).isRestDay()) {
                    position = position - 1;
                }
            }

            return ((Daymodals) datlist.get(position)).isCompleted();


        } else {
            return false;
        }


    }


    /** Counts the advanced plan's milestone flags that are stored; the pro plan reads the same flags. */
    static int countMilestonesDone(PrefsStore prefs) {
        // The result ranges from 0 to 8, one per key passed.
        return prefs.countTrue(AppUtils.day3ADoneKey, AppUtils.day7ADoneKey, AppUtils.day10ADoneKey, AppUtils.day14ADoneKey,
                AppUtils.day17ADoneKey, AppUtils.day21ADoneKey, AppUtils.day24ADoneKey, AppUtils.day28ADoneKey);
    }

    /**
     * Fetches the single popup banner with the bearer token stored in prefs; it needs prefs and
     * planImage to be set, which onViewCreated does before calling it.
     */
    public final void loadBanner() {


        OkHttpClient.Builder httpClient2 = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient2.addInterceptor(interceptor);
        OkHttpClient client2 = httpClient2.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String baseURL = prefs.getString(AppUtils.newFemaleFitnessKey);
        String token = prefs.getString(AppUtils.authTokenKey);
        Retrofit.Builder builder2 = new Retrofit.Builder();
        builder2.baseUrl(baseURL);
        builder2.addConverterFactory(ScalarsConverterFactory.create());
        builder2.addConverterFactory(GsonConverterFactory.create(gson));
        builder2.client(client2);
        builder2.build();

        // The request goes through the shared ApiClient instance.
        ApiService clien2 = ApiClient.getClient().create(ApiService.class);

        Call<MainplanBanner> call2 = clien2.getOnePopupBanner("Bearer " + token);
        // enqueue runs the request off the main thread, and Retrofit on Android delivers these
        // callbacks on the main thread, so views can be touched inside them.
        call2.enqueue(new Callback<MainplanBanner>() {
            @Override
            public void onFailure(Call<MainplanBanner> call, Throwable t) {
                // A failed request is only logged, and the banner view keeps what the layout
                // shows.
                Log.e("dietresponse", String.valueOf(t));
            }

            @Override
            public void onResponse(Call<MainplanBanner> call, Response<MainplanBanner> response) {
                try {
                    Log.e("response", String.valueOf(response.body()));

                    // A null body, for example from an error status, makes the lines below throw,
                    // and the empty catch leaves the banner unchanged.
                    MainplanBanner bannerdata = response.body();
                    RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

                    // Glide is bound to the application instance rather than to this fragment, so
                    // the load does not follow the fragment's lifecycle; fetched images are kept
                    // in the disk cache.
                    Glide.with(FitnessApplication.getInstance())
                            .load("https://cdn.example/banner/" + bannerdata.getImage())
                            .apply(requestOptions)
                            .into(planImage);


                    // The click opens the link from the same response that supplied the image.
                    planImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openUrl(bannerdata.getLink());


                        }
                    });


                } catch (Exception e) {


                }
            }
        });

    }

}
