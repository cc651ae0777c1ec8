/*
 * Shows the beginner plan as a timeline and lets the user open a day's exercise list from it.
 * onViewCreated binds every view, starts an asynchronous banner request and then starts
 * LoadPlanTask. That task reads the day rows on a background thread and, back on the main thread,
 * fills dayList and restyles labels, connector lines and week markers from each row's progress and
 * completion. onClick and openDayExercise read dayList by position, so a tap only opens a day once
 * the task has filled the list. The task also writes milestone flags and totals to PrefsStore, and
 * onViewCreated reads those flags for its reward and invite dialogs on the next visit.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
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

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Excerciselist;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.MainplanBanner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the click listener for every day label, so one switch in onClick maps view ids to plan
 * positions. Positions 3, 10, 17 and 24 are rest days: they have no label and no case in that
 * switch, and a rest icon stands in their place on the timeline.
 */
public class BeginnerFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds one Daymodals per plan position, in load order, so index i is day i + 1. The element
     * type is Object, so each read casts back to Daymodals.
     */
    public List<Object> dayList = new ArrayList<>();
    /**
     * Counts the rows handled by the most recent load; onPostExecute resets it to 0 before
     * counting.
     */
    public int dayIndex = 0;
    /**
     * Supplies the day rows to LoadPlanTask.doInBackground; it must be assigned before the task is
     * executed.
     */
    public MonthDatabase dayAdapter;
    /**
     * Shared by two paths: the load loop uses it for the entry being built, and onClick uses it
     * for the day being opened. Whichever path ran last decides its value.
     */
    public Daymodals currentDay;
    public View rootView;

    /**
     * Counts completed rows since the last rest position. At each rest position the count is
     * pushed into completedDays and then set back to 0.
     */
    public int streakCount = 0;
    /**
     * Counts completed entries, including a rest day that counts as done because the day before it
     * is done.
     */
    public int completedCount;

    /**
     * Sums getProgress() over every loaded row. It is divided by 2400 to get the whole-plan
     * percentage.
     */
    public float totalProgress = 0;

    /**
     * Receives one streak value per rest position reached, in plan order.
     */
    public ArrayList<Integer> completedDays = new ArrayList<>();
    /**
     * Each week segment has a dashed image, a plain line and a finish line. Completing the last
     * day of a week switches which of these is visible.
     */
    public View week1Line, week2Line, week3Line, week4Line;
    public View week2FinishLine, week3FinishLine, week4FinishLine;
    public ImageView week1DashLine, week2DashLine, week3DashLine, week4DashLine;
    /**
     * Connectors between day labels, paired by name with the dashed images below. showDayProgress
     * shows the dashed image and hides the line; showActiveDay does the reverse.
     */
    public View day1Line, day2Line, day6Line, day7Line, day8Line, day9Line, day1_3Line, day1_4Line, day15Line, day16Line, day20Line, day21Line, day22Line, day23Line, day27Line, day28Line;
    public ImageView day1DashLine, day2DashLine, day6DashLine, day7DashLine, day8DashLine, day9DashLine, day1_3DashLine, day1_4DashLine, day15DashLine, day16DashLine, day20DashLine, day21DashLine, day22DashLine, day23DashLine, day27DashLine, day28DashLine;
    public ImageView rest11DashLine, rest12DashLine, rest21DashLine, rest22DashLine, rest31DashLine, rest32DashLine, rest41DashLine, rest42DashLine;
    /**
     * There are labels for workout days only. The numbers 4, 11, 18 and 25 are missing because
     * rest icons stand at those positions.
     */
    public TextView day1Text, day2Text, day3Text, day5Text, day6Text, day7Text, day8Text, day9Text, day10Text, day12Text, day13Text, day14Text, day15Text, day16Text, day17Text, day19Text, day20Text, day21Text, day22Text, day23Text, day24Text, day26Text, day27Text, day28Text;
    public ImageView day1Finish, day2Finish, day3Finish, day5Finish, day6Finish, day7Finish, day8Finish, day9Finish, day10Finish, day12Finish, day13Finish, day14Finish, day15Finish, day16Finish, day17Finish, day19Finish, day20Finish, day21Finish, day22Finish, day23Finish, day24Finish, day26Finish, day27Finish, day28Finish;
    /**
     * Each rest icon opens the same rest-day dialog and is restyled by styleFinishIcon when the
     * workout day before it is complete.
     */
    public ImageView restDay1Icon, restDay2Icon, restDay3Icon, restDay4Icon;
    public View rest11Line, rest12Line, rest21Line, rest22Line, rest31Line, rest32Line, rest41Line, rest42Line;
    /**
     * Dots 2 to 5 are tinted as weeks 2, 3 and 4 open and as the plan finishes.
     */
    public ImageView dot2, dot3, dot4, dot5;
    public TextView week2Text, week3Text, week4Text, finishPlanText;
    public PrefsStore prefs;

    /**
     * The fragment framework needs a public no-argument constructor to re-create the fragment.
     */
    public BeginnerFragment() {
    }

    /**
     * Binds all views before the load task and the dialogs touch them. It then checks the stored
     * milestone flags to choose between the coin reward and the daily reward, and may show the
     * invite dialog.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageView chkplan = view.findViewById(R.id.btnchangeplan);

        NestedScrollView scrolllayout = view.findViewById(R.id.nscrolllay);
        // Must be created first, because loadPlanBanner, the reward check and LoadPlanTask all
        // read or write through it.
        prefs = new PrefsStore(getContext());
        String Language = prefs.getString(AppUtils.languageKey);
        // Applies the saved language to the context before any dialog text is inflated from it.
        AppUtils.setAppLocale(getContext(), Language);

        //Divider
        day1DashLine = view.findViewById(R.id.day1dline);
        day2DashLine = view.findViewById(R.id.day2dline);
        rest11DashLine = view.findViewById(R.id.restdline11);
        rest12DashLine = view.findViewById(R.id.restdline12);
        rest21DashLine = view.findViewById(R.id.restdline21);
        rest22DashLine = view.findViewById(R.id.restdline22);
        rest31DashLine = view.findViewById(R.id.restdline31);
        rest32DashLine = view.findViewById(R.id.restdline32);
        rest41DashLine = view.findViewById(R.id.restdline41);
        rest42DashLine = view.findViewById(R.id.restdline42);
        day6DashLine = view.findViewById(R.id.day6dline);
        day7DashLine = view.findViewById(R.id.day7dline);
        day8DashLine = view.findViewById(R.id.day8dline);
        day9DashLine = view.findViewById(R.id.day9dline);
        day1_3DashLine = view.findViewById(R.id.day1_3dline);
        day1_4DashLine = view.findViewById(R.id.day1_4dline);
        day15DashLine = view.findViewById(R.id.day15dline);
        day16DashLine = view.findViewById(R.id.day16dline);
        day20DashLine = view.findViewById(R.id.day20dline);
        day21DashLine = view.findViewById(R.id.day21dline);
        day22DashLine = view.findViewById(R.id.day22dline);
        day23DashLine = view.findViewById(R.id.day23dline);
        day27DashLine = view.findViewById(R.id.day27dline);
        day28DashLine = view.findViewById(R.id.day28dline);


        //Divider for week
        week1DashLine = view.findViewById(R.id.weekdline1);
        week2DashLine = view.findViewById(R.id.weekdline2);
        week3DashLine = view.findViewById(R.id.weekdline3);
        week4DashLine = view.findViewById(R.id.weekdline4);

        //Divider for week
        week1Line = view.findViewById(R.id.weeknline1);
        week2Line = view.findViewById(R.id.weeknline2);
        week3Line = view.findViewById(R.id.weeknline3);
        week4Line = view.findViewById(R.id.weeknline4);

        week2FinishLine = view.findViewById(R.id.weekfline2);
        week3FinishLine = view.findViewById(R.id.weekfline3);
        week4FinishLine = view.findViewById(R.id.weekfline4);

        //Divider for dot in tablayout
        ImageView ivdot1 = (ImageView) view.findViewById(R.id.ivdot1);
        dot2 = (ImageView) view.findViewById(R.id.ivdot2);
        dot3 = (ImageView) view.findViewById(R.id.ivdot3);
        dot4 = (ImageView) view.findViewById(R.id.ivdot4);
        dot5 = (ImageView) view.findViewById(R.id.ivdot5);

        week2Text = view.findViewById(R.id.tvweek2);
        week3Text = view.findViewById(R.id.tvweek3);
        week4Text = view.findViewById(R.id.tvweek4);
        finishPlanText = view.findViewById(R.id.tvfinishplan);

        // planImage is bound only further down, but enqueue returns at once and Retrofit delivers
        // the callback on the main thread after this method has finished, so planImage is set by
        // the time the callback uses it.
        loadPlanBanner();


        //view
        day1Line = view.findViewById(R.id.day1nline);
        day2Line = view.findViewById(R.id.day2nline);
        rest11Line = view.findViewById(R.id.restnline11);
        rest12Line = view.findViewById(R.id.restnline12);
        rest21Line = view.findViewById(R.id.restnline21);
        rest22Line = view.findViewById(R.id.restnline22);
        rest31Line = view.findViewById(R.id.restnline31);
        rest32Line = view.findViewById(R.id.restnline32);

        rest41Line = view.findViewById(R.id.restnline41);
        rest42Line = view.findViewById(R.id.restnline42);

        day6Line = view.findViewById(R.id.day6nline);
        day7Line = view.findViewById(R.id.day7nline);
        day8Line = view.findViewById(R.id.day8nline);
        day9Line = view.findViewById(R.id.day9nline);
        day1_3Line = view.findViewById(R.id.day1_3nline);
        day1_4Line = view.findViewById(R.id.day1_4nline);
        day15Line = view.findViewById(R.id.day15nline);
        day16Line = view.findViewById(R.id.day16nline);
        day20Line = view.findViewById(R.id.day20nline);
        day21Line = view.findViewById(R.id.day21nline);
        day22Line = view.findViewById(R.id.day22nline);
        day23Line = view.findViewById(R.id.day23nline);
        day27Line = view.findViewById(R.id.day27nline);
        day28Line = view.findViewById(R.id.day28nline);


        //TextView
        day1Text = view.findViewById(R.id.tvday1);
        day2Text = view.findViewById(R.id.tvday2);
        day3Text = view.findViewById(R.id.tvday3);
        day5Text = view.findViewById(R.id.tvday5);
        day6Text = view.findViewById(R.id.tvday6);
        day7Text = view.findViewById(R.id.tvday7);
        day8Text = view.findViewById(R.id.tvday8);
        day9Text = view.findViewById(R.id.tvday9);
        day10Text = view.findViewById(R.id.tvday10);
        day12Text = view.findViewById(R.id.tvday12);
        day13Text = view.findViewById(R.id.tvday13);
        day14Text = view.findViewById(R.id.tvday14);
        day15Text = view.findViewById(R.id.tvday15);
        day16Text = view.findViewById(R.id.tvday16);
        day17Text = view.findViewById(R.id.tvday17);
        day19Text = view.findViewById(R.id.tvday19);
        day20Text = view.findViewById(R.id.tvday20);
        day21Text = view.findViewById(R.id.tvday21);
        day22Text = view.findViewById(R.id.tvday22);
        day23Text = view.findViewById(R.id.tvday23);
        day24Text = view.findViewById(R.id.tvday24);
        day26Text = view.findViewById(R.id.tvday26);
        day27Text = view.findViewById(R.id.tvday27);
        day28Text = view.findViewById(R.id.tvday28);

        //finish icon

        day1Finish = view.findViewById(R.id.ivday1finish);
        day2Finish = view.findViewById(R.id.ivday2finish);
        day3Finish = view.findViewById(R.id.ivday3finish);
        day5Finish = view.findViewById(R.id.ivday5finish);
        day6Finish = view.findViewById(R.id.ivday6finish);

        day7Finish = view.findViewById(R.id.ivday7finish);
        day8Finish = view.findViewById(R.id.ivday8finish);
        day9Finish = view.findViewById(R.id.ivday9finish);
        day10Finish = view.findViewById(R.id.ivday10finish);
        day12Finish = view.findViewById(R.id.ivday12finish);
        day13Finish = view.findViewById(R.id.ivday13finish);
        day14Finish = view.findViewById(R.id.ivday14finish);
        day15Finish = view.findViewById(R.id.ivday15finish);
        day16Finish = view.findViewById(R.id.ivday16finish);

        day17Finish = view.findViewById(R.id.ivday17finish);
        day19Finish = view.findViewById(R.id.ivday19finish);
        day20Finish = view.findViewById(R.id.ivday20finish);
        day21Finish = view.findViewById(R.id.ivday21finish);
        day22Finish = view.findViewById(R.id.ivday22finish);
        day23Finish = view.findViewById(R.id.ivday23finish);
        day24Finish = view.findViewById(R.id.ivday24finish);
        day26Finish = view.findViewById(R.id.ivday26finish);
        day27Finish = view.findViewById(R.id.ivday27finish);
        day28Finish = view.findViewById(R.id.ivday28finish);

        //end finish icon

        //rest day icon

        restDay1Icon = view.findViewById(R.id.ivrestday1);
        restDay2Icon = view.findViewById(R.id.ivrestday2);
        restDay3Icon = view.findViewById(R.id.ivrestday3);
        restDay4Icon = view.findViewById(R.id.ivrestday4);
        planImage = view.findViewById(R.id.planimage);
        //end rest day icon

        restDay1Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRestDayDialog();

            }
        });

        restDay2Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRestDayDialog();

            }
        });

        restDay3Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRestDayDialog();
            }
        });

        restDay4Icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRestDayDialog();
            }
        });


        // A failure while registering stops the remaining registrations and is swallowed, so any
        // label after the failing one stays inert.
        try {
            day1Text.setOnClickListener(this);
            day2Text.setOnClickListener(this);
            day3Text.setOnClickListener(this);
            day5Text.setOnClickListener(this);
            day6Text.setOnClickListener(this);
            day7Text.setOnClickListener(this);
            day8Text.setOnClickListener(this);
            day9Text.setOnClickListener(this);
            day10Text.setOnClickListener(this);
            day12Text.setOnClickListener(this);
            day13Text.setOnClickListener(this);
            day14Text.setOnClickListener(this);
            day15Text.setOnClickListener(this);
            day16Text.setOnClickListener(this);
            day17Text.setOnClickListener(this);
            day19Text.setOnClickListener(this);
            day20Text.setOnClickListener(this);
            day21Text.setOnClickListener(this);
            day22Text.setOnClickListener(this);
            day23Text.setOnClickListener(this);
            day24Text.setOnClickListener(this);
            day26Text.setOnClickListener(this);
            day27Text.setOnClickListener(this);
            day28Text.setOnClickListener(this);


        } catch (Exception ex) {

        }
        // Created here, before execute(), because doInBackground reads it on the worker thread.
        dayAdapter = new MonthDatabase(getContext());
        LoadPlanTask loadPlanTask = new LoadPlanTask();
        // execute() returns at once and dayList is filled later in onPostExecute. Until then a tap
        // indexes an empty list, and onClick's catch drops it.
        loadPlanTask.execute();

        // Only the day-of-year number is compared, so the year is not part of the check. For
        // example, a stored 45 and a current 46 trigger a dialog. The stored value is not updated
        // here.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        int lastLoginDate = prefs.getInt(AppUtils.lastVisitKey);
        if (lastLoginDate != today) {
            // These flags come from earlier loads, because the task started above has not finished
            // yet. Any finished milestone day earns the coin dialog instead of the plain daily
            // reward.
            if (prefs.getBoolean(AppUtils.day3DoneKey) || prefs.getBoolean(AppUtils.day7DoneKey) || prefs.getBoolean(AppUtils.day10DoneKey) || prefs.getBoolean(AppUtils.day14DoneKey) || prefs.getBoolean(AppUtils.day17DoneKey) ||
                    prefs.getBoolean(AppUtils.day21DoneKey) || prefs.getBoolean(AppUtils.day24DoneKey) || prefs.getBoolean(AppUtils.day28DoneKey)) {
                showCoinRewardDialog(5);

            } else {
                showDailyRewardDialog();
            }

        }
        // invited lives on this instance, so the invite dialog appears at most once per fragment
        // instance after day 7 has been recorded as done.
        if (prefs.getBoolean(AppUtils.day7DoneKey) && !invited) {
            invited = true;
            showInviteDialog();
        }

    }

    public boolean invited = false;

    /**
     * Builds a borderless dialog whose continue button closes it. Each setOnCancelListener call
     * replaces the one before it, so only the listener set last is in effect.
     */
    public void showRestDayDialog() {

        final Dialog dialog = new Dialog(getContext());
        // The transparent background lets the layout's own shape show. requestWindowFeature has to
        // come before setContentView, or the framework rejects the call.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rest_daydialog);
        TextView Continue = (TextView) dialog.findViewById(R.id.continue_plan);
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

        // Closing goes through cancel(), so the cancel listener in effect at that time runs.
        Continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.cancel();

            }
        });
        // Sets the enter and exit animations from the DialogTheme style before the window is
        // shown.
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);


        dialog.show();


    }

    /**
     * Credits addCoin to the stored balance as soon as the dialog is built, not when the button is
     * pressed. For example, a stored 20 and addCoin 5 store 25, call AppUtils.updateCoins with
     * "25" and show "25 Coins".
     */
    public void showCoinRewardDialog(int addCoin) {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailyreward);
        Button buy = (Button) dialog.findViewById(R.id.btnok);
        TextView dailcoin = dialog.findViewById(R.id.dailycoin);
        String days = "You need ";
        TextView text = dialog.findViewById(R.id.tvdetails);
        text.setText("You");
        // The balance is read, increased and written back in three separate steps with no locking.
        int previousCoins = prefs.getInt(AppUtils.appCoinsKey);
        int newCoins = previousCoins + addCoin;
        prefs.putInt(AppUtils.appCoinsKey, newCoins);
        AppUtils.updateCoins(getContext(), String.valueOf(newCoins));
        dailcoin.setText(newCoins + " Coins");

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // The OK button only closes the dialog, because the coins have already been saved.
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        // Copies the window's current attributes so that only width and height change.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();

        // Applied after show() so that the shown window spans the full screen width and wraps its
        // content height.
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Maps a label id to its zero-based position, which is the day number minus one; for example
     * tvday12 opens position 11. Any exception, such as an index past the end of a list that is
     * not yet loaded, is swallowed.
     */
    @Override
    public void onClick(View view) {

        try {
            switch (view.getId()) {
                // Reads the saved position under "com". If that day is already completed, the
                // saved position moves on by one and the next day opens; for example, "com" = 5
                // with position 5 done stores 6 and opens position 6. Otherwise the saved day
                // opens.
                case R.id.btnexestart:
                    int dayPosition = prefs.getInt("com");
                    Log.e("done", String.valueOf(dayPosition));
                    if (((Daymodals) dayList.get(dayPosition)).isCompleted()) {
                        Log.e("done", "done");
                        prefs.putInt("com", dayPosition + 1);
                        // Past the last entry this get throws, and the catch ends the click with
                        // no activity started.
                        currentDay = (Daymodals) dayList.get(dayPosition + 1);
                        openDayExercise(currentDay, (dayPosition + 1) );

                    } else {
                        currentDay = (Daymodals) dayList.get(dayPosition);
                        openDayExercise(currentDay, dayPosition);
                    }
                    break;
                case R.id.tvday1:
                    currentDay = (Daymodals) dayList.get(0);
                    openDayExercise(currentDay, 0);
                    break;
                case R.id.tvday2:
                    currentDay = (Daymodals) dayList.get(1);
                    openDayExercise(currentDay, 1);
                    break;
                case R.id.tvday3:
                    currentDay = (Daymodals) dayList.get(2);
                    openDayExercise(currentDay, 2);
                    break;

                case R.id.tvday5:
                    currentDay = (Daymodals) dayList.get(4);
                    openDayExercise(currentDay, 4);
                    break;

                case R.id.tvday6:
                    currentDay = (Daymodals) dayList.get(5);
                    openDayExercise(currentDay, 5);
                    break;

                case R.id.tvday7:
                    currentDay = (Daymodals) dayList.get(6);
                    openDayExercise(currentDay, 6);
                    break;

                case R.id.tvday8:
                    currentDay = (Daymodals) dayList.get(7);
                    openDayExercise(currentDay, 7);
                    break;

                case R.id.tvday9:
                    currentDay = (Daymodals) dayList.get(8);
                    openDayExercise(currentDay, 8);
                    break;
                case R.id.tvday10:
                    currentDay = (Daymodals) dayList.get(9);
                    openDayExercise(currentDay, 9);
                    break;
                case R.id.tvday12:
                    currentDay = (Daymodals) dayList.get(11);
                    openDayExercise(currentDay, 11);
                    break;
                case R.id.tvday13:
                    currentDay = (Daymodals) dayList.get(12);
                    openDayExercise(currentDay, 12);
                    break;
                case R.id.tvday14:
                    currentDay = (Daymodals) dayList.get(13);
                    openDayExercise(currentDay, 13);
                    break;
                case R.id.tvday15:
                    currentDay = (Daymodals) dayList.get(14);
                    openDayExercise(currentDay, 14);
                    break;
                case R.id.tvday16:
                    currentDay = (Daymodals) dayList.get(15);
                    openDayExercise(currentDay, 15);
                    break;
                case R.id.tvday17:
                    currentDay = (Daymodals) dayList.get(16);
                    openDayExercise(currentDay, 16);
                    break;

                case R.id.tvday19:
                    currentDay = (Daymodals) dayList.get(18);
                    openDayExercise(currentDay, 18);
                    break;

                case R.id.tvday20:
                    currentDay = (Daymodals) dayList.get(19);
                    openDayExercise(currentDay, 19);
                    break;
                case R.id.tvday21:
                    currentDay = (Daymodals) dayList.get(20);
                    openDayExercise(currentDay, 20);
                    break;
                case R.id.tvday22:
                    currentDay = (Daymodals) dayList.get(21);
                    openDayExercise(currentDay, 21);
                    break;
                case R.id.tvday23:
                    currentDay = (Daymodals) dayList.get(22);
                    openDayExercise(currentDay, 22);
                    break;
                case R.id.tvday24:
                    currentDay = (Daymodals) dayList.get(23);
                    openDayExercise(currentDay, 23);
                    break;
                case R.id.tvday26:
                    currentDay = (Daymodals) dayList.get(25);
                    openDayExercise(currentDay, 25);
                    break;
                case R.id.tvday27:
                    currentDay = (Daymodals) dayList.get(26);
                    openDayExercise(currentDay, 26);
                    break;
                case R.id.tvday28:
                    currentDay = (Daymodals) dayList.get(27);
                    openDayExercise(currentDay, 27);
                    break;


            }
        } catch (Exception ex) {

        }

    }

    /**
     * Sends 100 for a completed day; otherwise the float progress is cut to an int, so 62.5
     * becomes 62. The level is fixed at 1, and the day's name, position and workout ids go along
     * as extras.
     */
    public void openDayExercise(Daymodals currentDay, int position) {
        int progress = (currentDay.isCompleted())?100: (int) currentDay.getProgress();
        Intent intent = new Intent(getContext(), Activity_Excerciselist.class);
        intent.putExtra("dname",currentDay.getName());
        intent.putExtra("pos",position);
        intent.putExtra("dayprogrss",progress);
        intent.putExtra("level",1);
        intent.putExtra("workoutids",currentDay.getWorkoutIds());
        startActivity(intent);
    }

    /**
     * Bound in onViewCreated and filled by the banner callback; a tap on it then opens the
     * banner's link.
     */
    public ImageView planImage;
    public int bannerIndex;

    /**
     * Sends the stored auth token as a Bearer header through the tertiary client. The reply loads
     * the banner image into planImage and sets its click target, and any failure leaves planImage
     * unchanged.
     */
    public void loadPlanBanner() {
        try {
            String token = prefs.getString(AppUtils.authTokenKey);
            final ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            final Call<MainplanBanner> apiCall = apiService.getOnePopupBanner("Bearer " + token);
            apiCall.enqueue(new Callback<MainplanBanner>() {
                @Override
                public void onFailure(Call<MainplanBanner> apiCall, Throwable t) {
                    // A network failure is only logged, so the plan screen works without a banner.
                    Log.e("dietresponse", String.valueOf(t));
                }

                @Override
                public void onResponse(Call<MainplanBanner> call, Response<MainplanBanner> response) {
                    try {
                        Log.e("response", String.valueOf(response.body()));
                        // body() is null when the response is not successful; the getImage call
                        // then throws, and the catch below leaves the banner unset.
                        final MainplanBanner banner = response.body();

                        // DiskCacheStrategy.ALL keeps both the original download and the resized
                        // result on disk, so later visits can skip the network.
                        RequestOptions requestOption = new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Loading with the application context ties the request to the
                        // application's lifecycle rather than this fragment's.
                        Glide.with(FitnessApplication.getInstance())
                                .load("https://banner-storage.example/banner/" +
                                        banner.getImage())
                                .apply(requestOption)
                                .into(planImage);

                        // The listener keeps a reference to this response's banner, so a tap opens
                        // the link from the most recent successful reply.
                        planImage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                openUrl(banner.getLink());
                            }
                        });

                    } catch (Exception e) {

                    }
                }
            });


        } catch (Exception ex) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String isFinish = prefs.getString(AppUtils.finishedKey);
        isFinish.equals("");
        boolean isPurchased = prefs.getBoolean(AppUtils.isPurchasedKey);

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Opens the url with ACTION_VIEW. If no installed app can handle it, the
     * ActivityNotFoundException is caught and a toast is shown instead of crashing.
     */
    public void openUrl(String url) {

        // assign the destination
        Uri uri = Uri.parse(url);

        // create a new intent with the destination
        Intent intent = new Intent(Intent.ACTION_VIEW, uri );
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Reads the plan's days off the main thread, then builds dayList and styles the timeline on
     * the main thread. The list and totals are reset at the start of onPostExecute, so a second
     * run rebuilds them.
     */
    public class LoadPlanTask extends AsyncTask<Void, Void, List<Daymodals>> {

        @Override
        public List<Daymodals> doInBackground(Void... voids) {
            // This is the only step that runs off the main thread; all view changes wait for
            // onPostExecute.
            return dayAdapter.getDays(1);
        }

        @Override
        public void onPostExecute(List<Daymodals> days) {
            super.onPostExecute(days);
            dayList.clear();
            completedDays.clear();
            dayIndex = 0;
            streakCount = 0;
            completedCount = 0;
            totalProgress = 0;
            try {
                for (int i = 0; i < days.size(); i++) {
                    // Each row is copied into a new object, with the plan name set to "Beginner"
                    // and every entry marked unlocked, whatever the stored row says.
                    currentDay = new Daymodals();
                    Daymodals day = days.get(i);
                    dayIndex++;
                    currentDay.setPlanName("Beginner");
                    currentDay.setName(day.getName());
                    currentDay.setUnlocked("true");
                    currentDay.setCompleted(day.isCompleted());
                    currentDay.setProgress(day.getProgress());
                    currentDay.setWorkoutIds(day.getWorkoutIds());

                    // Rest rows add to the total as well, although the divisor below allows for 24
                    // workout days only.
                    totalProgress += day.getProgress();
                    // Day 1 has no day before it, so it shows its progress whenever it is not
                    // finished.
                    if (i == 0) {
                        if (!day.isCompleted()) {
                            showDayProgress(day1Text, day1DashLine, day1Line, day.getProgress());
                        }
                    }
                    // When this runs, dayList holds only positions 0 to i - 1, so the check sees
                    // the entries already built, including a rest day marked done in an earlier
                    // pass. For example, at i = 4 it skips rest position 3 and reads position 2.
                    if (isPreviousDayDone(i)) {
                        if (i == 1) {
                            showDayProgress(day2Text, day2DashLine, day2Line, day.getProgress());
                        } else if (i == 2) {
                            showDayProgress(day3Text, rest11DashLine, rest11Line, day.getProgress());
                        } else if (i == 4) {
                            showDayProgress(day5Text, day6DashLine, day6Line, day.getProgress());
                        } else if (i == 5) {
                            showDayProgress(day6Text, day7DashLine, day7Line, day.getProgress());
                        } else if (i == 6) {
                            // Positions 6, 13, 20 and 27 end a week, so only their label is
                            // restyled here; their connectors are the week segments handled in the
                            // completed branch below.
                            setProgressText(day7Text, day.getProgress());
                        } else if (i == 7) {
                            showDayProgress(day8Text, day8DashLine, day8Line, day.getProgress());
                        } else if (i == 8) {
                            showDayProgress(day9Text, day9DashLine, day9Line, day.getProgress());
                        } else if (i == 9) {
                            showDayProgress(day10Text, rest21DashLine, rest21Line, day.getProgress());
                        } else if (i == 11) {
                            showDayProgress(day12Text, day1_3DashLine, day1_3Line, day.getProgress());
                        } else if (i == 12) {
                            showDayProgress(day13Text, day1_4DashLine, day1_4Line, day.getProgress());
                        } else if (i == 13) {
                            setProgressText(day14Text, day.getProgress());
                        } else if (i == 14) {
                            showDayProgress(day15Text, day15DashLine, day15Line, day.getProgress());
                        } else if (i == 15) {
                            showDayProgress(day16Text, day16DashLine, day16Line, day.getProgress());
                        } else if (i == 16) {
                            showDayProgress(day17Text, rest31DashLine, rest31Line, day.getProgress());
                        } else if (i == 18) {
                            showDayProgress(day19Text, day20DashLine, day20Line, day.getProgress());
                        } else if (i == 19) {
                            showDayProgress(day20Text, day21DashLine, day21Line, day.getProgress());
                        } else if (i == 20) {
                            setProgressText(day21Text, day.getProgress());
                        } else if (i == 21) {
                            showDayProgress(day22Text, day22DashLine, day22Line, day.getProgress());
                        } else if (i == 22) {
                            showDayProgress(day23Text, day23DashLine, day23Line, day.getProgress());
                        } else if (i == 23) {
                            showDayProgress(day24Text, rest41DashLine, rest41Line, day.getProgress());
                        } else if (i == 25) {
                            showDayProgress(day26Text, day27DashLine, day27Line, day.getProgress());
                        } else if (i == 26) {
                            showDayProgress(day27Text, day28DashLine, day28Line, day.getProgress());
                        } else if (i == 27) {
                            setProgressText(day28Text, day.getProgress());
                        }
                    }
                    // A completed day replaces its label with the finish icon and turns its
                    // outgoing connector solid. Because showFinishedDay hides the label, this
                    // overrides the progress styling applied just above.
                    if (day.isCompleted()) {
                        if (i == 0) {
                            showFinishedDay(day1Text, day1Finish);
                            showActiveDay(day1DashLine, day1Line);
                        } else if (i == 1) {
                            showFinishedDay(day2Text, day2Finish);
                            showActiveDay(day2DashLine, day2Line);

                        } else if (i == 2) {
                            showFinishedDay(day3Text, day3Finish);
                            showActiveDay(rest11DashLine, rest11Line);
                            showActiveDay(rest12DashLine, rest12Line);
                            // The rest icon after day 3 turns finished, and the flag written next
                            // is the one onViewCreated checks on a later visit to choose the coin
                            // reward.
                            styleFinishIcon(restDay1Icon);
                            prefs.putBoolean(AppUtils.day3DoneKey, true);
                        } else if (i == 4) {
                            showFinishedDay(day5Text, day5Finish);
                            showActiveDay(day6DashLine, day6Line);
                        } else if (i == 5) {
                            showFinishedDay(day6Text, day6Finish);
                            showActiveDay(day7DashLine, day7Line);
                        } else if (i == 6) {
                            // Finishing day 7 opens week 2: dot 2 and the week 2 label are tinted,
                            // the week 1 segment turns solid and the week 2 segment shows dashed.
                            prefs.putBoolean(AppUtils.day7DoneKey, true);
                            showFinishedDay(day7Text, day7Finish);

                            dot2.setBackgroundTintList( ColorStateList.valueOf( getResources().getColor( R.color.tbtncolor ) ) );
                            week2Text.setTextColor( getResources().getColor( R.color.tbtncolor ) );
                            week2DashLine.setVisibility(View.VISIBLE);
                            week2Line.setVisibility(View.GONE);
                            week2FinishLine.setVisibility(View.GONE);
                            week1Line.setVisibility(View.VISIBLE);
                            week1DashLine.setVisibility(View.GONE);
                        } else if (i == 7) {
                            showFinishedDay(day8Text, day8Finish);
                            showActiveDay(day8DashLine, day8Line);
                        } else if (i == 8) {
                            showFinishedDay(day9Text, day9Finish);
                            showActiveDay(day9DashLine, day9Line);
                        } else if (i == 9) {
                            prefs.putBoolean(AppUtils.day10DoneKey, true);
                            showFinishedDay(day10Text, day10Finish);
                            showActiveDay(rest21DashLine, rest21Line);
                            showActiveDay(rest22DashLine, rest22Line);
                            styleFinishIcon(restDay2Icon);
                        } else if (i == 11) {
                            showFinishedDay(day12Text, day12Finish);
                            showActiveDay(day1_3DashLine, day1_3Line);
                        } else if (i == 12) {
                            showFinishedDay(day13Text, day13Finish);
                            showActiveDay(day1_4DashLine, day1_4Line);

                        } else if (i == 13) {
                            // Finishing day 14 marks the week 2 segment finished and opens week 3
                            // in the same way.
                            prefs.putBoolean(AppUtils.day14DoneKey, true);
                            showFinishedDay(day14Text, day14Finish);
                            week2DashLine.setVisibility(View.GONE);
                            week2Line.setVisibility(View.GONE);
                            week2FinishLine.setVisibility(View.VISIBLE);
                            dot3.setBackgroundTintList( ColorStateList.valueOf( getResources().getColor( R.color.tbtncolor ) ) );
                            week3Text.setTextColor( getResources().getColor( R.color.tbtncolor ) );
                            week3DashLine.setVisibility(View.VISIBLE);
                            week3Line.setVisibility(View.GONE);
                        } else if (i == 14) {
                            showFinishedDay(day15Text, day15Finish);
                            showActiveDay(day15DashLine, day15Line);
                        } else if (i == 15) {
                            showFinishedDay(day16Text, day16Finish);
                            showActiveDay(day16DashLine, day16Line);
                        } else if (i == 16) {
                            prefs.putBoolean(AppUtils.day17DoneKey, true);
                            showFinishedDay(day17Text, day17Finish);
                            showActiveDay(rest31DashLine, rest31Line);
                            showActiveDay(rest32DashLine, rest32Line);
                            styleFinishIcon(restDay3Icon);
                        } else if (i == 18) {
                            showFinishedDay(day19Text, day19Finish);
                            showActiveDay(day20DashLine, day20Line);
                        } else if (i == 19) {
                            showFinishedDay(day20Text, day20Finish);
                            showActiveDay(day21DashLine, day21Line);
                        } else if (i == 20) {
                            // Finishing day 21 marks the week 3 segment finished and opens week 4.
                            prefs.putBoolean(AppUtils.day21DoneKey, true);
                            showFinishedDay(day21Text, day21Finish);
                            week3DashLine.setVisibility(View.GONE);
                            week3Line.setVisibility(View.GONE);
                            week3FinishLine.setVisibility(View.VISIBLE);
                            week4Text.setTextColor( getResources().getColor( R.color.tbtncolor ) );
                            dot4.setBackgroundTintList( ColorStateList.valueOf( getResources().getColor( R.color.tbtncolor ) ) );
                            week4DashLine.setVisibility(View.VISIBLE);

                            week4Line.setVisibility(View.GONE);
                            week4FinishLine.setVisibility(View.GONE);
                        } else if (i == 21) {
                            showFinishedDay(day22Text, day22Finish);
                            showActiveDay(day22DashLine, day22Line);
                        } else if (i == 22) {
                            showFinishedDay(day23Text, day23Finish);
                            showActiveDay(day23DashLine, day23Line);
                        } else if (i == 23) {
                            prefs.putBoolean(AppUtils.day24DoneKey, true);
                            showFinishedDay(day24Text, day24Finish);
                            showActiveDay(rest41DashLine, rest41Line);
                            showActiveDay(rest42DashLine, rest42Line);
                            styleFinishIcon(restDay4Icon);
                        } else if (i == 25) {
                            showFinishedDay(day26Text, day26Finish);
                            showActiveDay(day27DashLine, day27Line);
                        } else if (i == 26) {
                            showFinishedDay(day27Text, day27Finish);
                            showActiveDay(day28DashLine, day28Line);
                        } else if (i == 27) {
                            // Finishing day 28 marks the last segment finished and tints the final
                            // dot and the finish label.
                            prefs.putBoolean(AppUtils.day28DoneKey, true);
                            week4DashLine.setVisibility(View.GONE);
                            week4Line.setVisibility(View.GONE);
                            week4FinishLine.setVisibility(View.VISIBLE);
                            dot5.setBackgroundTintList( ColorStateList.valueOf( getResources().getColor( R.color.tbtncolor ) ) );
                            finishPlanText.setTextColor( getResources().getColor( R.color.tbtncolor ) );
                            showFinishedDay(day28Text, day28Finish);
                        }
                        // completedCount follows the loaded row's flag, not the rest-day
                        // inheritance below, which counts a rest day on its own.
                        completedCount++;
                        // Counts toward the current streak; a rest row whose own flag is set
                        // counts too, because it passes through this branch.
                        streakCount++;

                    }

                    // positions 3, 10, 17 and 24 are the rest days
                    if (i == 3 || i == 10 || i == 17 || i == 24) {
                        currentDay.setRestDay(true);

                        // i - 1 is always a valid index here, because the first rest position is
                        // 3.
                        Daymodals preDay = days.get(i - 1);
                        // A rest day counts as done once the day before it is done. The inner
                        // check stops a row whose own flag is already set from being counted
                        // twice; for example, a finished day 3 and an unfinished rest row 3 add
                        // one more to completedCount.
                        if (preDay.isCompleted()) {
                            currentDay.setCompleted(true);
                            if (!day.isCompleted()) {
                                completedCount++;
                            }
                        }
                        // Records the streak that ended at this rest position. For example,
                        // positions 0 to 2 all done push 3, and the count starts again from 0.
                        completedDays.add(streakCount);
                        streakCount = 0;
                    } else {
                        currentDay.setRestDay(false);
                    }
                    // Added last, so isPreviousDayDone on the next pass sees this entry, including
                    // its rest-day status.
                    dayList.add(currentDay);

                }
            } catch (Exception ex) {
                // An exception ends the loop early, and the list keeps the entries built so far;
                // the totals below are still written from that partial state.
                ex.printStackTrace();
                Log.e("errors", String.valueOf(ex.getMessage()));
            }
            try {
                // Days left counts every entry, rest days included, minus completed days. For
                // example, 28 entries with 10 completed gives "18".
                String text = String.valueOf(dayList.size() - completedCount);
                // 24 workout days at up to 100 % each
                float percent = (totalProgress * 100) / 2400;
                // The cast drops the fraction; for example, a total of 1250 gives 52.08, which is
                // stored as 52.
                prefs.putInt(AppUtils.allExercisesKey, (int) percent);
                prefs.putString(AppUtils.dayLeftKey, text);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Returns whether the workout day before position is complete, stepping over one rest day in
     * between. It needs dayList to hold positions 0 to position - 1, and returns false when the
     * list is empty, as it is for position 0 right after a reset. For example, position 11 steps
     * back to rest position 10 and then reads position 9.
     */
    public boolean isPreviousDayDone(int position) {
        if (dayList.size() == 0) {
            return false;
        } else {
            // a rest day in between is skipped
            if (position != 0) {
                position--;
                if (((Daymodals) dayList.get(position)).isRestDay()) {
                    position--;
                }
            }
            return ((Daymodals) dayList.get(position)).isCompleted();
        }
    }

    /**
     * Marks a day as in progress: in-progress background, tinted text and a label built from the
     * float value, so 40 shows as "40.0 %". It also shows the dashed connector and hides the solid
     * one.
     */
    public void showDayProgress(TextView textView, ImageView imageView, View view, float progress) {

        textView.setBackgroundResource( R.drawable.bg_day_practive);
        textView.setTextColor( getResources().getColor( R.color.tbtncolor ) );
        textView.setText(progress + " %");
        imageView.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
    }

    /**
     * Marks a connector as done by hiding its dashed image and showing the solid line tinted with
     * tbtncolor.
     */
    public void showActiveDay(ImageView previousImage, View view) {
        previousImage.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
        view.setBackgroundColor(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Hides the label entirely, so any progress text set earlier is no longer visible.
     */
    public void showFinishedDay(TextView textView, ImageView finishIcon) {
        textView.setVisibility(View.GONE);
        finishIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Gives a rest icon the finished background and tints its image with tbtncolor.
     */
    public void styleFinishIcon(ImageView imageView) {
        imageView.setBackgroundResource( R.drawable.bg_finish_day_exercise);
        imageView.setColorFilter( getResources().getColor( R.color.tbtncolor ) );
    }

    /**
     * Applies the same label styling as showDayProgress but leaves all lines alone, for
     * week-ending days that have no day connector.
     */
    public void setProgressText(TextView textView, float progress) {

        textView.setBackgroundResource( R.drawable.bg_day_practive);
        textView.setTextColor( getResources().getColor( R.color.tbtncolor ) );
        textView.setText(progress + " %");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Inflates without attaching, because the fragment framework adds the returned view to its
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.fragment_beginner, viewGroup, false);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Uses the same layout as showCoinRewardDialog but leaves the coin balance and the layout's
     * text unchanged.
     */
    public void showDailyRewardDialog() {
        Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailyreward);

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.cancel();

        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows the invite prompt at full width. The invite button closes the dialog and then starts
     * Activity_Invite from the host activity.
     */
    public void showInviteDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invitefriend);
        TextView btninvite = (TextView) dialog.findViewById(R.id.btninvite);

        btninvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
                // getActivity() is used as the context, so this tap needs the fragment to still be
                // attached to its activity.
                Intent intent = new Intent(getActivity(), Activity_Invite.class);
                startActivity(intent);
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });


        // As in the coin dialog, the width and height take effect only when applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();

        dialog.getWindow().setAttributes(lp);

    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
