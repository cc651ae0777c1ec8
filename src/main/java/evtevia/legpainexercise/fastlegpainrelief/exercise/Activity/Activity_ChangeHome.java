/*
 * Shows a chooser of four workout plans, each with its completed-day count and percent progress.
 * onCreate reads the stored language, sets the locale from it, and picks the matching month
 * database. It then makes sure both databases exist and are open, adds any plan rows that are
 * missing, and starts DayStatsTask. That task counts completed days for plans 1 to 4 off the main
 * thread into the activity's counter fields, and its onPostExecute writes the totals to the views.
 * Lock icons are hidden by stored purchase and per-plan flags, and tapping a plan saves its index
 * under homePlanKey before the next screen opens.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Daymodals;

import java.util.List;

import unnamed.AppUtils;
import unnamed.ActivityHelper;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DatabaseHelper;
import unnamed.MonthDataHelper;
import unnamed.MonthDatabase;
import unnamed.PrefsStore;

public class Activity_ChangeHome extends AppCompatActivity {

    /**
     * Lock icons for the first three plans; onCreate hides them when a purchase or plan flag is
     * set, and the fourth plan has none here.
     */
    public ImageView lockImage1, lockImage2, lockImage3;

    public TextView firstDaysText;
    public TextView firstPercentText;
    public RoundCornerProgressBar firstProgressBar;

    public TextView secondDaysText;
    public TextView secondPercentText;
    public RoundCornerProgressBar secondProgressBar;

    public TextView thirdDaysText;
    public TextView thirdPercentText;
    public RoundCornerProgressBar thirdProgressBar;

    /**
     * Totals filled by DayStatsTask. They start at zero and are only ever added to, so one task
     * run gives each plan's totals. The float counts only completed entries and feeds the percent;
     * the int also gets the bonus days and feeds the day text.
     */
    public float firstCompleted = 0f, secondCompleted = 0f, thirdCompleted = 0f, fourthCompleted = 0f;
    public int firstDays = 0, secondDays = 0, thirdDays = 0, fourthDays = 0;

    public String language;
    public MonthDataHelper monthDataHelper;

    public MonthDatabase workoutDb;
    public PrefsStore prefs;

    /**
     * Static so the same TextView set in onCreate is the one onResume refreshes.
     */
    public static TextView pointsText;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changehome);

        prefs = new PrefsStore(this);
        // The stored language code drives both the app locale and which month database file is
        // opened below.
        String lang = prefs.getString(AppUtils.languageKey);
        language = lang;
        AppUtils.setAppLocale(this, lang);
        Log.e("languageslanguages",language);

        RelativeLayout layoutPlan1 = (RelativeLayout) findViewById(R.id.layone);
        TextView tvBeginnerExercises = (TextView) findViewById(R.id.tvbttlexe);
        TextView tvBeginnerCalories = (TextView) findViewById(R.id.tvbttlkcal);
        TextView tvBeginnerTime = (TextView) findViewById(R.id.tvbttltime);
        firstDaysText = (TextView) findViewById(R.id.tvbcdays);
        firstPercentText = (TextView) findViewById(R.id.tvbprogress);
        firstProgressBar = (RoundCornerProgressBar) findViewById(R.id.bprogressbar);

        RelativeLayout layoutPlan2 = (RelativeLayout) findViewById(R.id.laytwo);
        TextView tvIntermediateExercises = (TextView) findViewById(R.id.tvittlexe);
        TextView tvIntermediateCalories = (TextView) findViewById(R.id.tvittlkcal);
        TextView tvIntermediateTime = (TextView) findViewById(R.id.tvittltime);
        secondDaysText = (TextView) findViewById(R.id.tvicdays);
        secondPercentText = (TextView) findViewById(R.id.tviprogress);
        secondProgressBar = (RoundCornerProgressBar) findViewById(R.id.iprogressbar);

        RelativeLayout layoutPlan3 = (RelativeLayout) findViewById(R.id.laythree);
        TextView tvAdvancedExercises = (TextView) findViewById(R.id.tvattlexe);
        TextView tvAdvancedCalories = (TextView) findViewById(R.id.tvattlkcal);
        TextView tvAdvancedTime = (TextView) findViewById(R.id.tvattltime);
        thirdDaysText = (TextView) findViewById(R.id.tvacdays);
        thirdPercentText = (TextView) findViewById(R.id.tvaprogress);
        thirdProgressBar = (RoundCornerProgressBar) findViewById(R.id.aprogressbar);

        ImageView btnBack1 = (ImageView) findViewById(R.id.btnmenu);
        workoutDb = new MonthDatabase(this);

        // Each listed code opens its own database file; "en" and any code not listed fall back to
        // monthdata.db.
        if (language.equals("ar")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_ar.db");
        }else if (language.equals("bn")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_bn.db");
        }else if (language.equals("da")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_da.db");
        }else if (language.equals("es")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_es.db");
        }else if (language.equals("fa")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_fa.db");
        }else if (language.equals("fr")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_fr.db");
        }else if (language.equals("hi")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_hi.db");
        }else if (language.equals("in")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_in.db");
        }else if (language.equals("it")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_it.db");
        }else if (language.equals("ko")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_ko.db");
        }else if (language.equals("nl")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_nl.db");
        }else if (language.equals("pa")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_pa.db");
        }else if (language.equals("pl")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_pl.db");
        }else if (language.equals("pt")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_pt.db");
        }else if (language.equals("ru")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_ru.db");
        }else if (language.equals("sv")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_sv.db");
        }else if (language.equals("ta")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_tv.db");
        }else if (language.equals("te")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_te.db");
        }else if (language.equals("th")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_th.db");
        }else if (language.equals("tr")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_tr.db");
        }else if (language.equals("zh")){
            monthDataHelper = new MonthDataHelper(this,"monthdata_zh.db");
        }else if (language.equals("en")){
            monthDataHelper = new MonthDataHelper(this,"monthdata.db");
        }else {
            monthDataHelper = new MonthDataHelper(this,"monthdata.db");
        }

        try {
            // Copies the database into place only when the check finds none, then opens it below.
            // Exceptions are printed and swallowed, so the screen still loads if either step
            // fails.
            if (monthDataHelper.checkDataBase()) {
                Log.e("TAG", "Data Base Already Exists");
            } else {
                monthDataHelper.createDataBase();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            monthDataHelper.openDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The general database follows the same check, create, then open order as the month
        // database above.
        DatabaseHelper databaseHelper = new DatabaseHelper(this);

        try {
            if (databaseHelper.checkDataBase()) {
                Log.e("TAG", "Data Base Already Exists");
            } else {
                databaseHelper.createDataBase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            databaseHelper.openDataBase();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityHelper activityHelper = new ActivityHelper(this);
        // Rows are inserted only when a plan's count is zero, so later launches add no duplicates.
        // The plan one check sits outside the try block, so an exception there leaves onCreate,
        // while failures for plans two and three are printed and ignored.
        if (activityHelper.getPlanOneCount() == 0) {
            activityHelper.insertPlan(1);
        }

        try {
            if (activityHelper.getPlanTwoCount() == 0) {
                activityHelper.insertPlan(2);
            }
            if (activityHelper.getPlanThreeCount() == 0) {
                activityHelper.insertPlan(3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        pointsText = (TextView) findViewById(R.id.tv_points);
        RelativeLayout layoutPlan4 = (RelativeLayout) findViewById(R.id.layfour);
        ImageView ivbtnstore = (ImageView) findViewById(R.id.ivbtnstore);
        // The task starts before the lock icons are set up; its counts reach the views later, on
        // the main thread, in onPostExecute.
        DayStatsTask dayStatsTask = new DayStatsTask();
        dayStatsTask.execute();

        lockImage1 = (ImageView) findViewById(R.id.imglock01);
        lockImage2 = (ImageView) findViewById(R.id.imglock02);
        lockImage3 = (ImageView) findViewById(R.id.imglock03);

        // A purchase hides all three lock icons, and each plan flag below hides only its own, so
        // either one is enough to unlock a plan.
        if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
            lockImage1.setVisibility(View.GONE);
            lockImage2.setVisibility(View.GONE);
            lockImage3.setVisibility(View.GONE);
        }
        if (prefs.getBoolean(AppUtils.plan1Key)) {
            try {
                lockImage1.setVisibility(View.GONE);
            } catch (Exception e) {
            }

        }
        if (prefs.getBoolean(AppUtils.plan2Key)) {
            try {
                lockImage2.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
        if (prefs.getBoolean(AppUtils.plan3Key)) {
            try {
                lockImage3.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }


        // Taps store plan indices 0 to 3 under homePlanKey. Plan one opens Activity_FourPlanList,
        // and the other three open Bottom_HomenewActivity, each with "notificationcome" set to
        // "false".
        layoutPlan1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.putInt(AppUtils.homePlanKey, 0);
                Intent intent = new Intent(Activity_ChangeHome.this, Activity_FourPlanList.class);
                intent.putExtra("notificationcome", "false");
                startActivity(intent);
            }
        });
        layoutPlan2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.putInt(AppUtils.homePlanKey, 1);
                Intent intent = new Intent(Activity_ChangeHome.this, Bottom_HomenewActivity.class);
                intent.putExtra("notificationcome", "false");
                startActivity(intent);
            }
        });
        layoutPlan3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.putInt(AppUtils.homePlanKey, 2);
                Intent intent = new Intent(Activity_ChangeHome.this, Bottom_HomenewActivity.class);
                intent.putExtra("notificationcome", "false");
                startActivity(intent);
            }
        });
        layoutPlan4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                prefs.putInt(AppUtils.homePlanKey, 3);
                Intent intent = new Intent(Activity_ChangeHome.this, Bottom_HomenewActivity.class);
                intent.putExtra("notificationcome", "false");
                startActivity(intent);
            }
        });


    }

    @Override
    public void onResume() {
        // Reloads the coin count every time the screen returns, so a balance changed on another
        // screen shows here.
        pointsText.setText(String.valueOf(prefs.getInt(AppUtils.appCoinsKey)));
        super.onResume();
    }


    /**
     * Reads day lists on a background thread and applies the results in onPostExecute on the main
     * thread. As an inner class it writes straight into the activity's counter fields.
     */
    @SuppressLint("StaticFieldLeak")
    public class DayStatsTask extends AsyncTask<Void, Void, Void> {

        @Override
        public Void doInBackground(Void... voids) {

            // These local lists share names with the int counter fields, so the counters must be
            // reached as Activity_ChangeHome.this.firstDays and so on.
            List<Daymodals> firstDays = workoutDb.getDays(1);
            List<Daymodals> secondDays = workoutDb.getDays(2);
            List<Daymodals> thirdDays = workoutDb.getDays(3);
            List<Daymodals> fourthDays = workoutDb.getDays(4);

            // A completed day at index 2, 9, 16 or 23 counts twice in the day total
            for (int i = 0; i < firstDays.size(); i++) {
                // Example: if entries 0 to 3 are completed, firstCompleted becomes 4 and firstDays
                // becomes 5, because index 2 adds the extra day.
                boolean completed = firstDays.get(i).isCompleted();
                if (completed) {
                    Activity_ChangeHome.this.firstDays += 1;
                    firstCompleted += 1.0f;
                }
                if (i == 2 || i == 9 || i == 16 || i == 23) {
                    if (completed) Activity_ChangeHome.this.firstDays += 1;
                }
            }

            for (int i = 0; i < secondDays.size(); i++) {
                boolean completed = secondDays.get(i).isCompleted();
                if (completed) {
                    Activity_ChangeHome.this.secondDays += 1;
                    secondCompleted += 1.0f;
                }
                if (i == 2 || i == 9 || i == 16 || i == 23) {
                    if (completed) Activity_ChangeHome.this.secondDays += 1;
                }
            }

            for (int i = 0; i < thirdDays.size(); i++) {
                boolean completed = thirdDays.get(i).isCompleted();
                if (completed) {
                    Activity_ChangeHome.this.thirdDays += 1;
                    thirdCompleted += 1.0f;
                }
                if (i == 2 || i == 9 || i == 16 || i == 23) {
                    if (completed) Activity_ChangeHome.this.thirdDays += 1;
                }
            }

            for (int i = 0; i < fourthDays.size(); i++) {
                boolean completed = fourthDays.get(i).isCompleted();
                if (completed) {
                    Activity_ChangeHome.this.fourthDays += 1;
                    fourthCompleted += 1.0f;
                }
                if (i == 2 || i == 9 || i == 16 || i == 23) {
                    if (completed) Activity_ChangeHome.this.fourthDays += 1;
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The day text uses the count that includes bonus days, shown out of 28, for example
            // "5/28 Days".
            firstDaysText.setText(Activity_ChangeHome.this.firstDays + "/28 Days");
            // The percent divides only the plain completed count by 24: 6 completed gives 25.0 %,
            // and 24 gives 100.0 %.
            float percent1 = (firstCompleted * 100.0f) / 24.0f;
            firstPercentText.setText(AppUtils.roundFloat(percent1, 1) + " %");
            firstProgressBar.setProgress(percent1);

            secondDaysText.setText(Activity_ChangeHome.this.secondDays + "/28 Days");
            float percent2 = (secondCompleted * 100.0f) / 24.0f;
            secondPercentText.setText(AppUtils.roundFloat(percent2, 1) + " %");
            secondProgressBar.setProgress(percent2);

            // The builder is cleared with setLength(0) and reused for the fourth plan's text
            // further down.
            StringBuilder daysBuilder = new StringBuilder();
            daysBuilder.append(Activity_ChangeHome.this.thirdDays);
            daysBuilder.append("/28 Days");
            thirdDaysText.setText(daysBuilder.toString());
            float percent3 = (thirdCompleted * 100.0f) / 24.0f;
            thirdPercentText.setText(AppUtils.roundFloat(percent3, 1) + " %");
            thirdProgressBar.setProgress(percent3);

            // The fourth plan writes to its own views in the layout
            daysBuilder.setLength(0);
            daysBuilder.append(Activity_ChangeHome.this.fourthDays).append("/28 Days");
            ((TextView) findViewById(R.id.tvpcdays)).setText(daysBuilder.toString());
            // Same formula as the other plans: fourthCompleted times 100 divided by 24, rounded to
            // one decimal for the text.
            float percent4 = (fourthCompleted * 100.0f) / 24.0f;
            ((TextView) findViewById(R.id.tvpprogress)).setText(AppUtils.roundFloat(percent4, 1) + " %");
            ((RoundCornerProgressBar) findViewById(R.id.Pprogressbar)).setProgress(percent4);

        }
    }
}
