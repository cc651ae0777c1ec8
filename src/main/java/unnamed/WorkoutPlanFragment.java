/*
 * Draws a four-week workout plan whose positions run from 0 to 27, with rest days at positions 3,
 * 10, 17 and 24, and sends taps on day cells to the exercise list. Each time the view is created,
 * it applies the saved language, starts an asynchronous banner download, and rebuilds dayItems
 * from the days MonthDatabase.getDays(4) returns. While rebuilding, each cell is styled as
 * finished, current (a percent label) or untouched, and week connectors are recoloured. Milestone
 * keys are written to PrefsStore for the workout before each rest day and for each week's last
 * day. Comparing the milestone count before and after the loop decides whether coins are credited,
 * and the remaining-day count and overall progress are then saved. dayItems, filled in position
 * order, is the shared state that isPreviousDayDone reads during the loop and that onClick reads
 * later to pick the tapped day.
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
import java.util.Objects;

/**
 * The fragment is itself the click listener for every day cell, so all cell taps go through the
 * single onClick below, which dispatches on the view id.
 */
public class WorkoutPlanFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onCreateView to the inflated layout and returned from there.
     */
    public View rootView;
    /**
     * Counts the days copied in the build loop; it is reset to zero before each pass so a second
     * view creation does not add to the old count.
     */
    public int proDayCount = 0;
    /**
     * Opened in onViewCreated before the loop that reads the plan's days from it.
     */
    public MonthDatabase db;
    /**
     * Scratch reference: during the loop it holds the copy being built for the current position,
     * and in onClick it holds the tapped day just before openexelist.
     */
    public Daymodals currentDay;
    /**
     * Rows exactly as the database returns them; the loop reads these and stores copies in
     * dayItems.
     */
    public List<Daymodals> dayList;
    public ImageView planBannerImage;
    /**
     * Created at the start of onViewCreated, before loadBanner, because loadBanner reads the base
     * address and auth token from it.
     */
    public PrefsStore prefs;
    /**
     * Connector views between weeks; they change visibility only in the branches that handle a
     * week's last day (positions 6, 13, 20 and 27).
     */
    public View weekSeparator1, weekSeparator2, weekSeparator3, weekSeparator4, weekFillerLine2, weekFillerLine3, weekFillerLine4;
    /**
     * Week connector images and the dot beside each week heading; a dot is tinted when the week
     * before it is finished.
     */
    public ImageView weekDividerLine1, weekDividerLine2, weekDividerLine3, weekDividerLine4,
            dotIndicator2, dotIndicator3, dotIndicator4, dotIndicator5;
    /**
     * Week headings and the end-of-plan label, recoloured when the preceding week is finished.
     */
    public TextView weekLabel2, weekLabel3, weekLabel4, planFinishedLabel;

    /**
     * One Daymodals per plan position, in order, so the list index equals the position; rest
     * positions are flagged with setRestDay(true). It is cleared and refilled on every view
     * creation.
     */
    public List<Object> dayItems = new ArrayList<>();
    /**
     * Finished positions seen since the last rest position; it is copied into groupSizes and reset
     * to zero each time a rest position is reached.
     */
    public int dayCountInGroup = 0;
    /**
     * Sum of every day's progress value; with a value of 100 per completed day, six completed days
     * give 600.
     */
    public float totalProgress = 0;
    /**
     * One entry per rest position reached, holding how many finished positions came before it
     * since the previous rest position.
     */
    public ArrayList<Integer> groupSizes = new ArrayList<>();

    /**
     * Positions whose stored row is finished; it is used to work out the days-left value saved
     * after the loop.
     */
    public int finishedDayCount;
    /**
     * Keeps the invite dialog to one showing per fragment instance; a new instance starts again at
     * false.
     */
    public boolean inviteShown = false;

    /**
     * Does the whole screen build on each view creation. The order matters: prefs must exist
     * before the language lookup and before loadBanner. The view lookups must run before the loop
     * that styles them. The milestone count is taken before the loop that writes new milestone
     * keys.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        prefs = new PrefsStore(getContext());
        String language = prefs.getString(AppUtils.languageKey);
        // Applies the saved language code through AppUtils and then to the activity's base
        // resources, so strings resolved afterwards use that locale.
        AppUtils.setAppLocale(getContext(), language);
        Locale locale = new Locale(language);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getActivity().getBaseContext().getResources().updateConfiguration(configuration, getActivity().getBaseContext().getResources().getDisplayMetrics());
        Log.e("languageslanguages",language);
        planBannerImage = (ImageView) view.findViewById(R.id.planimage);
        // Returns at once; the banner image and its click action are set later, in the network
        // callback.
        loadBanner();
        // The dline images below are shown by styleDoneDay and hidden by markWeekLine, which shows
        // and colours the matching nline view instead. Each pair is the connector after one day
        // cell.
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
        ImageView day1_3dline = view.findViewById(R.id.day1_3dline);
        ImageView day1_4dline = view.findViewById(R.id.day1_4dline);
        ImageView day15dline = view.findViewById(R.id.day15dline);
        ImageView day16dline = view.findViewById(R.id.day16dline);
        ImageView day20dline = view.findViewById(R.id.day20dline);
        ImageView day21dline = view.findViewById(R.id.day21dline);
        ImageView day22dline = view.findViewById(R.id.day22dline);
        ImageView day23dline = view.findViewById(R.id.day23dline);
        ImageView day27dline = view.findViewById(R.id.day27dline);
        ImageView day28dline = view.findViewById(R.id.day28dline);
        weekDividerLine1 = view.findViewById(R.id.weekdline1);
        weekDividerLine2 = view.findViewById(R.id.weekdline2);
        weekDividerLine3 = view.findViewById(R.id.weekdline3);
        weekDividerLine4 = view.findViewById(R.id.weekdline4);
        weekSeparator1 = view.findViewById(R.id.weeknline1);
        weekSeparator2 = view.findViewById(R.id.weeknline2);
        weekSeparator3 = view.findViewById(R.id.weeknline3);
        weekSeparator4 = view.findViewById(R.id.weeknline4);
        weekFillerLine2 = view.findViewById(R.id.weekfline2);
        weekFillerLine3 = view.findViewById(R.id.weekfline3);
        weekFillerLine4 = view.findViewById(R.id.weekfline4);
        dotIndicator2 = view.findViewById(R.id.ivdot1);
        dotIndicator2 = view.findViewById(R.id.ivdot2);
        dotIndicator3 = view.findViewById(R.id.ivdot3);
        dotIndicator4 = view.findViewById(R.id.ivdot4);
        dotIndicator5 = view.findViewById(R.id.ivdot5);
        weekLabel2 = view.findViewById(R.id.tvweek2);
        weekLabel3 = view.findViewById(R.id.tvweek3);
        weekLabel4 = view.findViewById(R.id.tvweek4);
        planFinishedLabel = view.findViewById(R.id.tvfinishplan);
        // Set on each view creation, replacing whatever text the layout gives this label.
        planFinishedLabel.setText("Pro Plan Completed");


        // Plain connector views paired with the dline images above; markWeekLine makes one visible
        // and tints it when the day before it is finished.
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
        View day1_3nline = view.findViewById(R.id.day1_3nline);
        View day1_4nline = view.findViewById(R.id.day1_4nline);
        View day15nline = view.findViewById(R.id.day15nline);
        View day16nline = view.findViewById(R.id.day16nline);
        View day20nline = view.findViewById(R.id.day20nline);
        View day21nline = view.findViewById(R.id.day21nline);
        View day22nline = view.findViewById(R.id.day22nline);
        View day23nline = view.findViewById(R.id.day23nline);
        View day27nline = view.findViewById(R.id.day27nline);
        View day28nline = view.findViewById(R.id.day28nline);
        // There are no cells for days 4, 11, 18 and 25 because those positions are rest days,
        // which are drawn by the ivrestday icons instead.
        TextView tvday1 = view.findViewById(R.id.tvday1);
        TextView tvday2 = view.findViewById(R.id.tvday2);
        TextView tvday3 = view.findViewById(R.id.tvday3);
        TextView tvday5 = view.findViewById(R.id.tvday5);
        TextView tvday6 = view.findViewById(R.id.tvday6);
        TextView tvday7 = view.findViewById(R.id.tvday7);
        TextView tvday8 = view.findViewById(R.id.tvday8);
        TextView tvday9 = view.findViewById(R.id.tvday9);
        TextView tvday10 = view.findViewById(R.id.tvday10);
        TextView tvday12 = view.findViewById(R.id.tvday12);
        TextView tvday13 = view.findViewById(R.id.tvday13);
        TextView tvday14 = view.findViewById(R.id.tvday14);
        TextView tvday15 = view.findViewById(R.id.tvday15);
        TextView tvday16 = view.findViewById(R.id.tvday16);
        TextView tvday17 = view.findViewById(R.id.tvday17);
        TextView tvday19 = view.findViewById(R.id.tvday19);
        TextView tvday20 = view.findViewById(R.id.tvday20);
        TextView tvday21 = view.findViewById(R.id.tvday21);
        TextView tvday22 = view.findViewById(R.id.tvday22);
        TextView tvday23 = view.findViewById(R.id.tvday23);
        TextView tvday24 = view.findViewById(R.id.tvday24);
        TextView tvday26 = view.findViewById(R.id.tvday26);
        TextView tvday27 = view.findViewById(R.id.tvday27);
        TextView tvday28 = view.findViewById(R.id.tvday28);
        // Finish icons stay hidden until markDayFinished swaps one in for its text cell.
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
        ImageView ivday17finish = view.findViewById(R.id.ivday17finish);
        ImageView ivday19finish = view.findViewById(R.id.ivday19finish);
        ImageView ivday20finish = view.findViewById(R.id.ivday20finish);
        ImageView ivday21finish = view.findViewById(R.id.ivday21finish);
        ImageView ivday22finish = view.findViewById(R.id.ivday22finish);
        ImageView ivday23finish = view.findViewById(R.id.ivday23finish);
        ImageView ivday24finish = view.findViewById(R.id.ivday24finish);
        ImageView ivday26finish = view.findViewById(R.id.ivday26finish);
        ImageView ivday27finish = view.findViewById(R.id.ivday27finish);
        ImageView ivday28finish = view.findViewById(R.id.ivday28finish);
        ImageView ivrestday1 = view.findViewById(R.id.ivrestday1);
        ImageView ivrestday2 = view.findViewById(R.id.ivrestday2);
        ImageView ivrestday3 = view.findViewById(R.id.ivrestday3);
        ImageView ivrestday4 = view.findViewById(R.id.ivrestday4);
        // Rest icons open only the rest-day dialog; they never reach onClick, so a rest position
        // is not opened in the exercise list from these icons.
        ivrestday1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestDayDialog();
            }
        });
        ivrestday2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestDayDialog();
            }
        });
        ivrestday3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestDayDialog();
            }
        });
        ivrestday4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRestDayDialog();
            }
        });
        // All 24 workout cells share this fragment as their listener; onClick maps each id to its
        // position.
        tvday1.setOnClickListener(this);
        tvday2.setOnClickListener(this);
        tvday3.setOnClickListener(this);
        tvday5.setOnClickListener(this);
        tvday6.setOnClickListener(this);
        tvday7.setOnClickListener(this);
        tvday8.setOnClickListener(this);
        tvday9.setOnClickListener(this);
        tvday10.setOnClickListener(this);
        tvday12.setOnClickListener(this);
        tvday13.setOnClickListener(this);
        tvday14.setOnClickListener(this);
        tvday15.setOnClickListener(this);
        tvday16.setOnClickListener(this);
        tvday17.setOnClickListener(this);
        tvday19.setOnClickListener(this);
        tvday20.setOnClickListener(this);
        tvday21.setOnClickListener(this);
        tvday22.setOnClickListener(this);
        tvday23.setOnClickListener(this);
        tvday24.setOnClickListener(this);
        tvday26.setOnClickListener(this);
        tvday27.setOnClickListener(this);
        tvday28.setOnClickListener(this);
        // Opens the database used for the day rows just below.
        prefs = new PrefsStore(getContext());
        db = new MonthDatabase(getContext());
        // milestone keys already stored before this view creation
        int milestonesBefore = AdvancedPlanFragment.countMilestonesDone(prefs);
        // This check runs before the loop that writes the day-7 key. So on the first view creation
        // after position 6 is finished, the key is only being written, and the dialog appears on
        // the next creation. inviteShown then stops it repeating for this instance.
        if (prefs.contains(AppUtils.day7ADoneKey) && !inviteShown) {
            inviteShown = true;
            showInviteDialog();
        }

        // The argument 4 matches the level extra that openexelist sends with each day.
        dayList = db.getDays(4);
        // All accumulators are cleared because the same fragment instance can create its view
        // again; without this, dayItems and the totals would hold two copies of the plan.
        dayItems.clear();
        groupSizes.clear();
        proDayCount = 0;
        totalProgress = 0;
        finishedDayCount = 0;
        dayCountInGroup = 0;
        // Any exception stops the loop early, leaving dayItems with only the positions already
        // added. The reward check and the saved totals after the loop then work from that shorter
        // list.
        try {
            for (int i = 0; i < dayList.size(); i++) {
                // A new object per position, filled field by field from the database row, so later
                // changes such as the rest-day flags land on these objects and not on the rows in
                // dayList.
                currentDay = new Daymodals();
                Daymodals daymodals = dayList.get(i);
                proDayCount = proDayCount + 1;
                currentDay.setType("pro");
                currentDay.setName(daymodals.getName());
                // Every position is marked unlocked and typed pro, whatever the stored row says.
                currentDay.setUnlocked("true");
                currentDay.setFinished(daymodals.isFinished());
                currentDay.setProgress(daymodals.getProgress());
                currentDay.setWorkoutIds(daymodals.getWorkoutIds());
                currentDay.setWorkoutIds(daymodals.getWorkoutIds());
                totalProgress += daymodals.getProgress();

                // Position 0 has no day before it, so it gets the percent style whenever it is
                // unfinished.
                if (i == 0 && !daymodals.isFinished()) {
                    styleDoneDay(tvday1, day1dline, day1nline, daymodals.getProgress());
                }
                // isPreviousDayDone reads dayItems, which at this point holds only positions 0 to
                // i-1, because currentDay is added at the end of this pass. A day gets the percent
                // style when the workout before it, stepping over a rest position, is finished.
                // For example, at i = 4 position 3 is a rest day, so position 2 decides.
                if (isPreviousDayDone(i)) {
                    if (i == 1) {
                        styleDoneDay(tvday2, day2dline, day2nline, daymodals.getProgress());
                    } else if (i == 2) {
                        // Position 2 uses the connector pair leading to the first rest icon.
                        // Position 3 has no branch here because a rest position has no text cell.
                        styleDoneDay(tvday3, restdline11, restnline11, daymodals.getProgress());
                    } else if (i == 4) {
                        styleDoneDay(tvday5, day6dline, day6nline, daymodals.getProgress());
                    } else if (i == 5) {
                        styleDoneDay(tvday6, day7dline, day7nline, daymodals.getProgress());
                    } else if (i == 6) {
                        // The last day of each week (positions 6, 13, 20 and 27) gets only the
                        // percent label: its connector is one of the week lines, which are handled
                        // in the finished branch below.
                        showPercentLabel(tvday7, daymodals.getProgress());
                    } else if (i == 7) {
                        styleDoneDay(tvday8, day8dline, day8nline, daymodals.getProgress());
                    } else if (i == 8) {
                        styleDoneDay(tvday9, day9dline, day9nline, daymodals.getProgress());
                    } else if (i == 9) {
                        styleDoneDay(tvday10, restdline21, restnline21, daymodals.getProgress());
                    } else if (i == 11) {
                        styleDoneDay(tvday12, day1_3dline, day1_3nline, daymodals.getProgress());
                    } else if (i == 12) {
                        styleDoneDay(tvday13, day1_4dline, day1_4nline, daymodals.getProgress());
                    } else if (i == 13) {
                        showPercentLabel(tvday14, daymodals.getProgress());
                    } else if (i == 14) {
                        styleDoneDay(tvday15, day15dline, day15nline, daymodals.getProgress());
                    } else if (i == 15) {
                        styleDoneDay(tvday16, day16dline, day16nline, daymodals.getProgress());
                    } else if (i == 16) {
                        styleDoneDay(tvday17, restdline31, restnline31, daymodals.getProgress());
                    } else if (i == 18) {
                        styleDoneDay(tvday19, day20dline, day20nline, daymodals.getProgress());
                    } else if (i == 19) {
                        styleDoneDay(tvday20, day21dline, day21nline, daymodals.getProgress());
                    } else if (i == 20) {
                        showPercentLabel(tvday21, daymodals.getProgress());
                    } else if (i == 21) {
                        styleDoneDay(tvday22, day22dline, day22nline, daymodals.getProgress());
                    } else if (i == 22) {
                        styleDoneDay(tvday23, day23dline, day23nline, daymodals.getProgress());
                    } else if (i == 23) {
                        styleDoneDay(tvday24, restdline41, restnline41, daymodals.getProgress());
                    } else if (i == 25) {
                        styleDoneDay(tvday26, day27dline, day27nline, daymodals.getProgress());
                    } else if (i == 26) {
                        styleDoneDay(tvday27, day28dline, day28nline, daymodals.getProgress());
                    } else if (i == 27) {
                        showPercentLabel(tvday28, daymodals.getProgress());
                    }
                }
                // A finished day hides its text cell and shows its finish icon. If styleDoneDay
                // ran for the same cell above, hiding the cell here means only the icon is seen,
                // so the percent label stays visible only on unfinished days that follow a
                // finished one.
                if (daymodals.isFinished()) {
                    if (i == 0) {
                        markDayFinished(tvday1, ivday1finish);
                        markWeekLine(day1dline, day1nline);
                    } else if (i == 1) {
                        markDayFinished(tvday2, ivday2finish);
                        markWeekLine(day2dline, day2nline);
                    } else if (i == 2) {
                        // Finishing the last workout before a rest day also colours both lines
                        // around the rest day and its icon. It stores the milestone key read by
                        // the reward check after this loop.
                        prefs.putBoolean(AppUtils.day3ADoneKey, true);
                        markDayFinished(tvday3, ivday3finish);
                        markWeekLine(restdline11, restnline11);
                        markWeekLine(restdline12, restnline12);
                        markRestDayFinished(ivrestday1);
                    } else if (i == 4) {
                        markDayFinished(tvday5, ivday5finish);
                        markWeekLine(day6dline, day6nline);
                    } else if (i == 5) {
                        markDayFinished(tvday6, ivday6finish);
                        markWeekLine(day7dline, day7nline);
                    } else if (i == 6) {
                        // Finishing week one's last day stores its milestone key, tints the
                        // week-two dot and heading, shows the line into week two, and swaps week
                        // one's line image for its plain separator.
                        prefs.putBoolean(AppUtils.day7ADoneKey, true);
                        markDayFinished(tvday7, ivday7finish);
                        dotIndicator2.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                        weekLabel2.setTextColor(getResources().getColor(R.color.tbtncolor));
                        weekDividerLine2.setVisibility(View.VISIBLE);
                        weekSeparator2.setVisibility(View.GONE);
                        weekFillerLine2.setVisibility(View.GONE);
                        weekSeparator1.setVisibility(View.VISIBLE);
                        weekDividerLine1.setVisibility(View.GONE);
                    } else if (i == 7) {
                        markDayFinished(tvday8, ivday8finish);
                        markWeekLine(day8dline, day8nline);
                    } else if (i == 8) {
                        markDayFinished(tvday9, ivday9finish);
                        markWeekLine(day9dline, day9nline);
                    } else if (i == 9) {
                        // Same pattern as position 2, for the workout before the second rest day
                        // and the second rest icon.
                        prefs.putBoolean(AppUtils.day10ADoneKey, true);
                        markDayFinished(tvday10, ivday10finish);
                        markWeekLine(restdline21, restnline21);
                        markWeekLine(restdline22, restnline22);
                        markRestDayFinished(ivrestday2);
                    } else if (i == 11) {
                        markDayFinished(tvday12, ivday12finish);
                        markWeekLine(day1_3dline, day1_3nline);
                    } else if (i == 12) {
                        markDayFinished(tvday13, ivday13finish);
                        markWeekLine(day1_4dline, day1_4nline);
                    } else if (i == 13) {
                        // Finishing week two hides its line image and separator and shows its
                        // filler line, then highlights week three's dot, heading and incoming
                        // line.
                        prefs.putBoolean(AppUtils.day14ADoneKey, true);
                        markDayFinished(tvday14, ivday14finish);
                        weekDividerLine2.setVisibility(View.GONE);
                        weekSeparator2.setVisibility(View.GONE);
                        weekFillerLine2.setVisibility(View.VISIBLE);
                        dotIndicator3.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                        weekLabel3.setTextColor(getResources().getColor(R.color.tbtncolor));
                        weekDividerLine3.setVisibility(View.VISIBLE);
                        weekSeparator3.setVisibility(View.GONE);
                    } else if (i == 14) {
                        markDayFinished(tvday15, ivday15finish);
                        markWeekLine(day15dline, day15nline);
                    } else if (i == 15) {
                        markDayFinished(tvday16, ivday16finish);
                        markWeekLine(day16dline, day16nline);
                    } else if (i == 16) {
                        // Milestone for the workout before the third rest day; colours both
                        // connectors around the third rest icon.
                        prefs.putBoolean(AppUtils.day17ADoneKey, true);
                        markDayFinished(tvday17, ivday17finish);
                        markWeekLine(restdline31, restnline31);
                        markWeekLine(restdline32, restnline32);
                        markRestDayFinished(ivrestday3);
                    } else if (i == 18) {
                        markDayFinished(tvday19, ivday19finish);
                        markWeekLine(day20dline, day20nline);
                    } else if (i == 19) {
                        markDayFinished(tvday20, ivday20finish);
                        markWeekLine(day21dline, day21nline);
                    } else if (i == 20) {
                        // Finishing week three follows the week-two pattern: its filler line is
                        // shown, week four's heading and dot are tinted, and week four's line
                        // image replaces its separator and filler.
                        prefs.putBoolean(AppUtils.day21ADoneKey, true);
                        markDayFinished(tvday21, ivday21finish);
                        weekDividerLine3.setVisibility(View.GONE);
                        weekSeparator3.setVisibility(View.GONE);
                        weekFillerLine3.setVisibility(View.VISIBLE);
                        weekLabel4.setTextColor(getResources().getColor(R.color.tbtncolor));
                        dotIndicator4.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                        weekDividerLine4.setVisibility(View.VISIBLE);
                        weekSeparator4.setVisibility(View.GONE);
                        weekFillerLine4.setVisibility(View.GONE);
                    } else if (i == 21) {
                        markDayFinished(tvday22, ivday22finish);
                        markWeekLine(day22dline, day22nline);
                    } else if (i == 22) {
                        markDayFinished(tvday23, ivday23finish);
                        markWeekLine(day23dline, day23nline);
                    } else if (i == 23) {
                        // Milestone for the workout before the last rest day; colours both
                        // connectors around the fourth rest icon.
                        prefs.putBoolean(AppUtils.day24ADoneKey, true);
                        markDayFinished(tvday24, ivday24finish);
                        markWeekLine(restdline41, restnline41);
                        markWeekLine(restdline42, restnline42);
                        markRestDayFinished(ivrestday4);
                    } else if (i == 25) {
                        markDayFinished(tvday26, ivday26finish);
                        markWeekLine(day27dline, day27nline);
                    } else if (i == 26) {
                        markDayFinished(tvday27, ivday27finish);
                        markWeekLine(day28dline, day28nline);
                    } else if (i == 27) {
                        // The final position stores the last milestone and closes week four,
                        // lighting the fifth dot and the plan-finished label; there is no
                        // following cell, so there is no markWeekLine call.
                        prefs.putBoolean(AppUtils.day28ADoneKey, true);
                        weekDividerLine4.setVisibility(View.GONE);
                        weekSeparator4.setVisibility(View.GONE);
                        weekFillerLine4.setVisibility(View.VISIBLE);
                        dotIndicator5.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.tbtncolor)));
                        planFinishedLabel.setTextColor(getResources().getColor(R.color.tbtncolor));
                        markDayFinished(tvday28, ivday28finish);
                    }
                    // These counters use the stored row's finished flag. A rest position whose row
                    // is stored as finished is counted too, even though no branch above styles it.
                    finishedDayCount++;
                    dayCountInGroup++;
                }
                // positions 3, 10, 17 and 24 are the rest days
                if (i == 3 || i == 10 || i == 17 || i == 24) {
                    // A rest position is treated as finished in dayItems as soon as the workout
                    // before it is. Here i is at least 3, so dayList.get(i - 1) is in range.
                    currentDay.setRestDay(true);
                    if (dayList.get(i - 1).isFinished()) {
                        currentDay.setFinished(true);
                    }
                    // Closes the stretch before this rest day. For example, with positions 0 to 2
                    // all finished, 3 is added at i = 3 and the count starts again at 0.
                    groupSizes.add(dayCountInGroup);
                    dayCountInGroup = 0;
                } else {

                    currentDay.setRestDay(false);
                }
                dayItems.add(currentDay);

            }
        } catch (Exception e) {
            e.printStackTrace();
            // getMessage() can be null, so String.valueOf keeps the log call from failing on it.
            Log.e("errors", String.valueOf(e.getMessage()));
        }
        // Each milestone key the loop above newly stored pays 5 coins once.
        int newMilestones = AdvancedPlanFragment.countMilestonesDone(prefs) - milestonesBefore;
        // The reward is 5 coins per milestone key added during this build. For example, with 1 key
        // counted before the loop and 3 after it, the difference is 2, so 10 coins are credited.
        if (newMilestones > 0) {
            showDailyRewardDialog(5 * newMilestones);
        } else {
            // With no new milestone, the reward dialog is only prepared, not shown, and no coins
            // change.
            prepareRewardDialog();
        }
        try {
            // Days left equals the positions built minus the finished ones. For example, 28 items
            // with 5 finished are stored as "23".
            String dayLeft = String.valueOf(dayItems.size() - finishedDayCount);
            float totalPossibleProgress = 24 * 100;
            // Overall progress is the summed progress scaled against 2400. For example, a total of
            // 600 gives 600 × 100 / 2400 = 25.0, stored as 25. The int cast drops any fraction, so
            // 25.9 is stored as 25.
            float overallProgress = (totalProgress * 100) / totalPossibleProgress;
            prefs.putInt(AppUtils.allDayProgressKey, (int) overallProgress);
            prefs.putString(AppUtils.dayLeftKey, dayLeft);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks a day as in progress. percent is a float, so the label reads like "40.0 %". It shows
     * the dline image and hides the nline view, the reverse of markWeekLine.
     */
    public void styleDoneDay(TextView day, ImageView dpractice, View nline, float percent) {

        day.setBackgroundResource(R.drawable.bg_day_practive);
        day.setTextColor(getResources().getColor(R.color.tbtncolor));
        day.setText(percent + " %");

        dpractice.setVisibility(View.VISIBLE);
        nline.setVisibility(View.GONE);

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
     * Shows the rest-day notice. Its only button closes it by cancelling the dialog.
     */
    public void showRestDayDialog() {
        final Dialog dialog = new Dialog(getContext());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.rest_daydialog);
        TextView btnok = dialog.findViewById(R.id.continue_plan);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }

        });
        // setOnCancelListener replaces any earlier listener, so this is the one attached when the
        // dialog is cancelled, whether by the button or by dismissing it.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                dialogInterface.cancel();

            }
        });

        // Set before show() so the animation applies when the dialog opens.
        dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
        dialog.show();
    }

    /**
     * Offers the invite screen. The button closes the dialog first and then starts
     * Activity_Invite, so going back from that screen does not return to the dialog.
     */
    public void showInviteDialog() {
        final Dialog dialog = new Dialog(getContext());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_invitefriend);
        TextView inviteFriend = dialog.findViewById(R.id.btninvite);
        inviteFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                Intent intent = new Intent(getActivity(), Activity_Invite.class);
                startActivity(intent);
            }
        });


        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialoglog1) {

            }
        });
        // The window's current attributes are copied so that only width and height change: full
        // screen width, with height fitted to the content. They are applied to the dialog's window
        // after show().
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Credits coin to the stored balance and shows the new total, not the amount earned. For
     * example, a stored balance of 20 and coin = 10 store 30 and display "30 Coins".
     */
    public void showDailyRewardDialog(int coin) {
        final Dialog dialog = new Dialog(getContext());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailyreward);

        Button btnok = dialog.findViewById(R.id.btnok);
        TextView coins = dialog.findViewById(R.id.dailycoin);
        String s = "You need ";
        TextView detail = dialog.findViewById(R.id.tvdetails);
        detail.setText("for compalate day you got coin");
        int coinCurrent = prefs.getInt(AppUtils.appCoinsKey);
        coin = coin + coinCurrent;
        coinCurrent = coin;
        // The new total is saved in PrefsStore and also passed as text to AppUtils.updateCoins.
        prefs.putInt(AppUtils.appCoinsKey, coinCurrent);
        AppUtils.updateCoins(getContext(), String.valueOf(coin));
        coins.setText(coin + " Coins");
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // The OK button just cancels the dialog; the coins are already saved before it is shown.
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the same reward layout as showDailyRewardDialog, but never calls show() and never
     * touches the coin balance.
     */
    public void prepareRewardDialog() {
        final Dialog dialog = new Dialog(getContext());
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_dailyreward);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });


        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // cancel() runs on a dialog that was never shown, so nothing appears on screen.
        dialog.cancel();
        dialog.getWindow().setAttributes(layoutParams);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Marks the connector after a finished day: it hides the dline image and shows the nline view
     * tinted with the accent colour.
     */
    public void markWeekLine(ImageView dline, View nline) {
        dline.setVisibility((View.GONE));
        nline.setVisibility((View.VISIBLE));
        nline.setBackgroundColor(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Replaces a day's text cell with its finish icon; GONE also frees the cell's space in the
     * layout.
     */
    public void markDayFinished(TextView day, ImageView finish) {
        day.setVisibility(View.GONE);
        finish.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the banner link with any app that handles ACTION_VIEW for that URI; if none is
     * installed, ActivityNotFoundException is caught and a long toast is shown instead.
     */
    public void openPlayStoreUrl(String planBannerLink) {
        Uri uri = Uri.parse(planBannerLink);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getContext(), "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }


    }

    /**
     * Precondition: dayItems holds the positions before dayPosition, as it does while the build
     * loop runs. Position 0 checks itself. Any other position checks the one before it, stepping
     * back once more if that one is a rest day. For example, position 11 looks at 10, which is a
     * rest day, and so returns the finished flag of 9.
     */
    public boolean isPreviousDayDone(int dayPosition) {
        // At i = 0 in the loop the list is still empty, so this returns false there.
        if (dayItems.size() == 0) {
            return false;
        } else {
            if (dayPosition != 0) {
                dayPosition = dayPosition - 1;
                // a rest day in between is skipped
                if (((Daymodals) dayItems.get(dayPosition)).isRestDay()) {
                    dayPosition = dayPosition - 1;
                }
            }
            // Only one step back over a rest day is taken; rest positions 3, 10, 17 and 24 are
            // never next to each other.
            return ((Daymodals) dayItems.get(dayPosition)).isFinished();
        }
    }

    /**
     * Gives a rest icon the finished background and tints its image with the accent colour.
     */
    public void markRestDayFinished(ImageView finish) {
        finish.setBackgroundResource(R.drawable.bg_finish_day_exercise);
        finish.setColorFilter(getResources().getColor(R.color.tbtncolor));
    }

    /**
     * Like styleDoneDay but leaves the connectors alone; it is used for each week's last day,
     * whose connectors are the week lines.
     */
    public void showPercentLabel(TextView day, float percent) {
        day.setBackgroundResource(R.drawable.bg_day_practive);
        day.setTextColor(getResources().getColor(R.color.tbtncolor));
        day.setText(percent + " %");
    }

    /**
     * Fetches the plan banner asynchronously and, when a body arrives, loads its image into
     * planBannerImage and makes the image open the banner link. It must run after prefs and
     * planBannerImage are set in onViewCreated.
     */
    public final void loadBanner() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(logging);

        OkHttpClient okClient = builder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        final Gson gson = gsonBuilder.create();
        // Both values come from PrefsStore; Retrofit's baseUrl requires the stored address to be a
        // valid HTTP URL ending in a slash.
        String BASE_URL = prefs.getString(AppUtils.newFemaleFitnessKey);
        String efrttoken = prefs.getString(AppUtils.authTokenKey);
        final Retrofit.Builder builderr = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okClient);
        builderr.build();
        ApiService myApi = ApiClient.getClient().create(ApiService.class);
        // The stored token is sent as a Bearer authorization value.
        Call<MainplanBanner> call = myApi.getOnePopupBanner("Bearer " + efrttoken);
        // enqueue returns at once and runs the request in the background; on Android, Retrofit
        // delivers both callbacks on the main thread, so touching views inside them is allowed.
        call.enqueue(new Callback<MainplanBanner>() {
            @Override
            public void onFailure(Call<MainplanBanner> call, Throwable t) {
                // A failed request is only logged; the banner image keeps whatever the layout
                // gives it.
                Log.e("dietresponse", String.valueOf(t));
            }

            @Override
            public void onResponse(Call<MainplanBanner> call, final Response<MainplanBanner> response) {
                try {
                    // A non-success response has a null body, so getImage throws; the empty catch
                    // then leaves the banner unchanged, with no click action.
                    Log.e("response", String.valueOf(response.body()));
                    final MainplanBanner dietItems = response.body();
                    RequestOptions options = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL);
                    // Glide is given the application instance, so the load is not tied to this
                    // fragment's lifecycle. DiskCacheStrategy.ALL keeps both the downloaded and
                    // the decoded image on disk for later loads.
                    Glide.with(FitnessApplication.getInstance())
                            .load("https://banners.example/banner/" + dietItems.getImage()).apply(options).into(planBannerImage);
                    // The click action is attached only after a body was read, so before a
                    // successful response a tap on the banner does nothing here.
                    planBannerImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            openPlayStoreUrl(dietItems.getLink());
                        }
                    });
                } catch (Exception e) {
                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Starts the exercise list for one day. A finished day is sent with progress 100 whatever its
     * stored value; an unfinished day sends its progress truncated to int, so 37.5 is sent as 37.
     */
    public void openexelist(Daymodals daymodal, int p) {
        int progress = 0;
        if (daymodal.isFinished()) {
            progress = 100;
        } else {
            progress = (int) daymodal.getProgress();
        }
        Intent intent = new Intent(getContext(), Activity_Excerciselist.class);
        intent.putExtra("dname", daymodal.getName());
        intent.putExtra("pos", p);
        intent.putExtra("dayprogrss", progress);
        // The level 4 sent here matches the argument passed to getDays in onViewCreated.
        intent.putExtra("level", 4);
        intent.putExtra("workoutids", daymodal.getWorkoutIds());
        startActivity(intent);
    }

    /**
     * Inflates the layout shown for this plan and keeps it in rootView; the view lookups happen
     * later, in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_beginner, container, false);
        return this.rootView;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Routes taps to the exercise list using dayItems from the last build. Any exception, such as
     * an index beyond the built list or an unexpected entry type, is swallowed, so the tap just
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        try {

            switch (v.getId()) {
                case R.id.btnexestart:
                    // The position stored under com3. If that day is finished, the stored position
                    // moves forward by one before opening. For example, a stored 5 with position 5
                    // finished stores 6 and opens position 6; an unfinished position 5 opens 5 and
                    // leaves the stored value alone.
                    int pro_pos = prefs.getInt("com3");
                    Log.e("done", String.valueOf(pro_pos));
                    if (((Daymodals) dayItems.get(pro_pos)).isFinished()) {
                        Log.e("done", "done");
                        pro_pos = pro_pos + 1;
                        prefs.putInt("com3", pro_pos);
                        currentDay = (Daymodals) dayItems.get(pro_pos);
                        openexelist(currentDay, pro_pos);
                    } else {
                        currentDay = (Daymodals) dayItems.get(pro_pos);
                        openexelist(currentDay, pro_pos);
                    }

                    break;
                // Only cells registered with this listener reach here.
                case R.id.tvday1:
                    currentDay = (Daymodals) dayItems.get(0);
                    openexelist(currentDay, 0);
                    break;
                case R.id.tvday2:
                    currentDay = (Daymodals) dayItems.get(1);
                    openexelist(currentDay, 1);
                    break;
                case R.id.tvday3:
                    currentDay = (Daymodals) dayItems.get(2);
                    openexelist(currentDay, 2);
                    break;
                case R.id.tvday5:
                    currentDay = (Daymodals) dayItems.get(4);
                    openexelist(currentDay, 4);
                    break;
                case R.id.tvday6:
                    currentDay = (Daymodals) dayItems.get(5);
                    openexelist(currentDay, 5);
                    break;
                case R.id.tvday7:
                    currentDay = (Daymodals) dayItems.get(6);
                    openexelist(currentDay, 6);
                    break;
                case R.id.tvday8:
                    currentDay = (Daymodals) dayItems.get(7);
                    openexelist(currentDay, 7);
                    break;
                case R.id.tvday9:
                    currentDay = (Daymodals) dayItems.get(8);
                    openexelist(currentDay, 8);
                    break;
                case R.id.tvday10:
                    currentDay = (Daymodals) dayItems.get(9);
                    openexelist(currentDay, 9);
                    break;
                case R.id.tvday12:
                    currentDay = (Daymodals) dayItems.get(11);
                    openexelist(currentDay, 11);
                    break;
                case R.id.tvday13:
                    currentDay = (Daymodals) dayItems.get(12);
                    openexelist(currentDay, 12);
                    break;
                case R.id.tvday14:
                    currentDay = (Daymodals) dayItems.get(13);
                    openexelist(currentDay, 13);
                    break;
                case R.id.tvday15:
                    currentDay = (Daymodals) dayItems.get(14);
                    openexelist(currentDay, 14);
                    break;
                case R.id.tvday16:
                    currentDay = (Daymodals) dayItems.get(15);
                    openexelist(currentDay, 15);
                    break;
                case R.id.tvday17:
                    currentDay = (Daymodals) dayItems.get(16);
                    openexelist(currentDay, 16);
                    break;
                case R.id.tvday19:
                    currentDay = (Daymodals) dayItems.get(18);
                    openexelist(currentDay, 18);
                    break;
                case R.id.tvday20:
                    currentDay = (Daymodals) dayItems.get(19);
                    openexelist(currentDay, 19);
                    break;
                case R.id.tvday21:
                    currentDay = (Daymodals) dayItems.get(20);
                    openexelist(currentDay, 20);
                    break;
                case R.id.tvday22:
                    currentDay = (Daymodals) dayItems.get(21);
                    openexelist(currentDay, 21);
                    break;
                case R.id.tvday23:
                    currentDay = (Daymodals) dayItems.get(22);
                    openexelist(currentDay, 22);
                    break;
                case R.id.tvday24:
                    currentDay = (Daymodals) dayItems.get(23);
                    openexelist(currentDay, 23);
                    break;
                case R.id.tvday26:
                    currentDay = (Daymodals) dayItems.get(25);
                    openexelist(currentDay, 25);
                    break;
                case R.id.tvday27:
                    currentDay = (Daymodals) dayItems.get(26);
                    openexelist(currentDay, 26);
                    break;
                case R.id.tvday28:
                    currentDay = (Daymodals) dayItems.get(27);
                    openexelist(currentDay, 27);
                    break;
            }
        } catch (Exception e) {

        }
    }

}
