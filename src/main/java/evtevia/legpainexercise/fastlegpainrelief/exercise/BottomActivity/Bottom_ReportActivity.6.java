package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.annotation.SuppressLint;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import unnamed.GoogleApiHelper;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressAdapter;
import unnamed.ProgressDataHelper;
import unnamed.ReportFragment;

/**
 * Report screen showing coins, exercise history, BMI and the saved height and weight. It can also
 * wipe stored progress and the month database.
 */
public class Bottom_ReportActivity extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {
    public static PrefsStore prefs;
    public static ReportFragment reportFragment;
    public static ImageView homeIcon;
    public static TextView countText;
    public static TextView statusText;

    // =================== مراجع الواجهة الرئيسية ===================
    public RelativeLayout bmiScaleLayout;
    public TextView bmiText;
    public LinearLayout hintLayout;

    // =================== تخزين الكميات والقياسات ===================
    public int cmValue;
    public int feetValue;
    public int heightInches;
    public int kgValue;
    public int lbValue;
    public String languageCode;
    public String databasePath;
    public boolean isLb;
    public boolean isImperial;
    public TextView weightText;
    public TextView calculateText;

    // =================== مصادر البيانات (Models / Helpers) ===================
    public DietDataHelper appNavigator;
    public ImageView adsImage;
    public TextView titleText;
    public ActivityHelper dataCleaner;
    public RelativeLayout emptyLayout;
    public DietDataHelper historyManager;
    public RelativeLayout bannerAdLayout;
    public ExerciseRepository chartModel;
    public DietDataLoader goalStore;
    public ProgressDataHelper notesStore;
    public PlanStore dataModel;
    public TextView caloriesLabel;
    public ImageView backButton;

    // Flags لتتبع القياس المختار
    public boolean isKg = true;
    public boolean isCm = true;

    // AsyncTask مخصص لتحميل السجل في RecyclerView
    @SuppressLint("StaticFieldLeak")
    public class LoadProgressTask extends AsyncTask<Void, Void, Void> {
        public ArrayList<ProgressModal> progressModels;

        @Override
        public Void doInBackground(Void... params) {
            // تحميل البيانات داخل الخيط الخلفي
            progressModels = (ArrayList<ProgressModal>) getGoalAdapter(Bottom_ReportActivity.this).load();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // بعد انتهاء التحميل، مرر البيانات إلى الـ adapter وعرضها
            ProgressAdapter adapter = new ProgressAdapter(getActivityContext(Bottom_ReportActivity.this), progressModels);
            getRecyclerView(Bottom_ReportActivity.this).setAdapter(adapter);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        updateWeekDays();
    }

    @Override
    public void onResume() {

        // prefs and the other static views must already be assigned before the first resume.
        int coin = prefs.getInt(AppUtils.appCoinsKey);
        countText.setText(String.valueOf(coin));

        // History is loaded in the background only when it has rows. Otherwise the empty message
        // is shown instead.
        if (appNavigator.getCount() != 0) {

            // An AsyncTask instance can execute only once, so every resume starts a new task.
            new LoadProgressTask().execute();

            caloriesLabel.setVisibility(View.GONE);
            backButton.setVisibility(View.GONE);
        } else {
            caloriesLabel.setText("Your History is empty");

            backButton.setVisibility(View.VISIBLE);
        }



        // Only the value 1 shows the animated icon and the badge. Any other value is written back
        // as 0.
        if (prefs.getInt(AppUtils.newBlogsKey) == 1) {
            adsImage.setBackgroundResource(R.drawable.adsanimationtwo);
            // The background must be set from an animation-list resource before this cast and
            // start.
            AnimationDrawable frameAnimation = (AnimationDrawable) adsImage.getBackground();
            frameAnimation.start();
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(String.valueOf(1));
        } else {
            titleText.setVisibility(View.GONE);
            prefs.putInt(AppUtils.newBlogsKey, 0);

            adsImage.setBackgroundResource(R.drawable.ic_off);
        }

        // USER LOGIN STATE CHECK
        {
            if (prefs.getBoolean(AppUtils.isLoginKey)) {
                hintLayout.setVisibility(View.GONE);
            } else {
                hintLayout.setVisibility(View.VISIBLE);
            }
        }

// UPDATE UI FOR BMI CALCULATION
        {
            // A stored BMI of 0 means none has been calculated, so the prompt is shown instead of
            // the scale.
            if (prefs.getFloat(AppUtils.bmiKey) != 0f) {

                calculateText.setVisibility(View.GONE);
                bmiScaleLayout.setVisibility(View.VISIBLE);
                // The float is printed as is, so 22.5 shows as "22.5 KG/M²".
                bmiText.setText(String.valueOf(prefs.getFloat(AppUtils.bmiKey)) + " " + "KG/M\u00B2");
                setupProgressChart();
            } else {
                bmiScaleLayout.setVisibility(View.GONE);
                calculateText.setVisibility(View.VISIBLE);
            }

            reportFragment.refresh();
        }

        // updateWeekDays also runs from onStart, so returning to the screen calls it twice.
        updateWeekDays();

        {
            if (prefs.getBoolean(AppUtils.isCmKey)) {
                isCm = true;
                isImperial = false;
                // Centimetres are truncated by the int cast, so a stored 170.6 shows as 170.
                cmValue = (int) prefs.getFloat(AppUtils.heightKey);
            } else {
                isCm = false;
                isImperial = true;
                // الطول بالقدم والبوصة مخزن كعدد عشري: الجزء الصحيح للقدم وما بعد الفاصلة للبوصة
                String feetIN = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                int dotIndex = feetIN.indexOf(".");
                feetValue = Integer.parseInt(feetIN.substring(0, dotIndex));
                // substring(dotIndex) keeps the leading point, so the point is stripped before
                // parsing the inches digits.
                heightInches = Integer.parseInt(feetIN.substring(dotIndex).replace(".", ""));

            }

            // The weight key holds an int in whichever unit the kg flag selects. The flag alone
            // decides whether the number is kg or lb.
            if (prefs.getBoolean(AppUtils.isKgKey)) {
                isKg = true;
                isLb = false;
                kgValue = prefs.getInt(AppUtils.weightKey);
                weightText.setText(kgValue + " kg");
            } else {
                isLb = true;
                isKg = false;
                lbValue = prefs.getInt(AppUtils.weightKey);
                weightText.setText(lbValue + " lb");

            }
        }

        // The superclass resume runs only after all the views above have been updated.
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        updateWeekDays();
    }

    @Override
    public void onStop() {


        super.onStop();
    }


    /**
     * مسح مفاتيح التقدم والإعدادات المخزونة
     */
    public void resetPreferences() {

        // مسح مفاتيح التقدم اليومي
        prefs.remove(AppUtils.allProgressKey);
        prefs.remove(AppUtils.allExercisesKey);
        prefs.remove(AppUtils.totalKcalKey);
        prefs.remove(AppUtils.addDateKey);
        prefs.remove(AppUtils.allDayProgressKey);
        prefs.remove(AppUtils.lv2AllDayProgressKey);
        prefs.remove(AppUtils.lv3AllDayProgressKey);
        prefs.remove(AppUtils.dayLeftKey);
        prefs.remove(AppUtils.dayLv2LeftKey);
        prefs.remove(AppUtils.dayLv3LeftKey);
        prefs.remove(AppUtils.dayClickKey);
        prefs.remove(AppUtils.alv2DayClickKey);
        prefs.remove(AppUtils.alv3DayClickKey);
        prefs.remove(AppUtils.alv4DayClickKey);

        // مفاتيح المستوى B
        prefs.remove(AppUtils.dayClickBlv1Key);
        prefs.remove(AppUtils.dayClickBlv2Key);
        prefs.remove(AppUtils.dayClickBlv3Key);
        prefs.remove(AppUtils.dayLeftBlv1Key);
        prefs.remove(AppUtils.dayLeftBlv2Key);
        prefs.remove(AppUtils.dayLeftBlv3Key);
        prefs.remove(AppUtils.allDayProgressBlv1Key);
        prefs.remove(AppUtils.allDayProgressBlv2Key);
        prefs.remove(AppUtils.allDayProgressBlv3Key);

        // مفاتيح التمارين/الوجبات
        prefs.remove(AppUtils.aLevelKey);
        prefs.remove(AppUtils.bLevelKey);
        prefs.remove(AppUtils.addedFixDietKey);
        prefs.remove(AppUtils.fixDiet1Key);

        // مفاتيح التقييم/التوصيات
        prefs.remove(AppUtils.rateNumKey);
        prefs.remove(AppUtils.rateDoneKey);


    }

    /**
     * حذف قاعدة البيانات الخاصة باللغة الحالية
     * ثم مسح بيانات المساعدات.
     */
    public void resetDatabase() {

        // languageCode must be set before this call. A code not listed falls back to monthdata.db,
        // and files for other languages are left in place.
        if (languageCode.equals("ar")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ar.db";
        } else if (languageCode.equals("bn")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_bn.db";
        } else if (languageCode.equals("da")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_da.db";
        } else if (languageCode.equals("es")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_es.db";
        } else if (languageCode.equals("fa")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fa.db";
        } else if (languageCode.equals("fr")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_fr.db";
        } else if (languageCode.equals("hi")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_hi.db";
        } else if (languageCode.equals("in")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_in.db";
        } else if (languageCode.equals("it")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_it.db";
        } else if (languageCode.equals("ko")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ko.db";
        } else if (languageCode.equals("nl")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_nl.db";
        } else if (languageCode.equals("pa")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pa.db";
        } else if (languageCode.equals("pl")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pl.db";
        } else if (languageCode.equals("pt")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_pt.db";
        } else if (languageCode.equals("ru")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ru.db";
        } else if (languageCode.equals("sv")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_sv.db";
        } else if (languageCode.equals("ta")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_ta.db";
        } else if (languageCode.equals("te")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_te.db";
        } else if (languageCode.equals("th")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_th.db";
        } else if (languageCode.equals("tr")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_tr.db";
        } else if (languageCode.equals("zh")) {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata_zh.db";
        } else {
            databasePath = "/data/data/evtevia.legpainexercise.fastlegpainrelief.exercise/databases/monthdata.db";

        }


        File file = new File(databasePath);
        // A missing file is skipped without error. The result of delete is not checked.
        if (file.exists()) {

            file.delete();
        }

        // مسح بيانات المساعدات المختلفة
        dataCleaner.clearExerciseData();
        dataCleaner.clearProgressData();
        dataCleaner.clearHistoryData();
        dataCleaner.clearGoalData();

        historyManager.reset();

        chartModel.clear();

        goalStore.clear();

        notesStore.clear();

        dataModel.clear();
    }

}
