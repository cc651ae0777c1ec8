/*
 * Sets up a screen that shows plan categories in a swiping pager. On creation it asks for storage
 * and location permissions, reads an optional plan name from the launching intent and applies the
 * saved language. It then makes sure two database helpers have their databases created if absent
 * and then opened: a MonthDataHelper picked by language and a DatabaseHelper that does not depend
 * on it. The pager adapter is built last, after both open steps, and gets the intent flag and plan
 * name.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Customplan;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import unnamed.MonthDataHelper;
import unnamed.PrefsStore;
import unnamed.AppUtils;
import unnamed.CategoryPagerAdapter;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DatabaseHelper;
import androidx.fragment.app.FragmentManager;

public class Activity_Customplancatagory extends AppCompatActivity {
    public PrefsStore prf;
    /**
     * Plan name from the pname intent extra. It stays null when the activity starts without extras
     * or the extra is missing.
     */
    public String str;
    public MonthDataHelper myDbHelper;
    public String lang;
    /**
     * Set true whenever the intent carries any extras at all, even if pname is absent.
     */
    public boolean isComingFromNotifiesFragment = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__customplancatagory);
        // The request is asynchronous with request code 101, so onCreate goes on with setup
        // without waiting for the user's answer.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            //ask for permission
            this.requestPermissions(
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                    }, 101);
        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            str = bundle.getString("pname");
            isComingFromNotifiesFragment = true;
        }
        prf = new PrefsStore(this);
        // The stored language code sets the locale and also picks which month-data database file
        // is opened below.
        lang = prf.getString(AppUtils.languageKey);
        AppUtils.setAppLocale(this, lang);
        // Each listed code opens its own file named monthdata_ plus a suffix. Any other code, for
        // example en, falls back to monthdata.db.
        if (lang.equals("ar")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_ar.db");
        } else if (lang.equals("bn")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_bn.db");
        } else if (lang.equals("da")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_da.db");
        } else if (lang.equals("es")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_es.db");
        } else if (lang.equals("fa")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_fa.db");
        } else if (lang.equals("fr")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_fr.db");
        } else if (lang.equals("hi")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_hi.db");
        } else if (lang.equals("in")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_in.db");
        } else if (lang.equals("it")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_it.db");
        } else if (lang.equals("ko")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_ko.db");
        } else if (lang.equals("nl")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_nl.db");
        } else if (lang.equals("pa")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_pa.db");
        } else if (lang.equals("pl")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_pl.db");
        } else if (lang.equals("pt")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_pt.db");
        } else if (lang.equals("ru")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_ru.db");
        } else if (lang.equals("sv")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_sv.db");
        } else if (lang.equals("ta")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_tv.db");
        } else if (lang.equals("te")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_te.db");
        } else if (lang.equals("th")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_th.db");
        } else if (lang.equals("tr")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_tr.db");
        } else if (lang.equals("zh")) {
            myDbHelper = new MonthDataHelper(this, "monthdata_zh.db");
        } else {
            myDbHelper = new MonthDataHelper(this, "monthdata.db");
        }
        // Create runs only when the check reports no database, so an existing file is left as it
        // is. Any failure is only printed and setup continues.
        try {
            if (myDbHelper.checkDataBase()) {
                Log.e("TAG", "Data Base Already Exists");
            } else {
                myDbHelper.createDataBase();
            }
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }

        // Opening comes after the create step so that a first launch has a file to open. A failed
        // open is printed and not rethrown, so the pager is still shown.
        try {
            myDbHelper.openDataBase();
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }
        // The same check, create and open sequence runs for a second database that does not depend
        // on the language. The helper is local and not kept after onCreate.
        DatabaseHelper dbHelper = new DatabaseHelper(this);
        try {
            if (dbHelper.checkDataBase()) {
                Log.e("TAG", "Data Base Already Exists");
            } else {
                dbHelper.createDataBase();
            }
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }

        try {
            dbHelper.openDataBase();
        } catch (Exception sqle) {
            sqle.printStackTrace();
        }
        ViewPager mPager = findViewById(R.id.pager);

        FragmentManager fm = getSupportFragmentManager();
        // The adapter gets the flag and plan name read from the intent, and str may still be null
        // here.
        CategoryPagerAdapter mAdapter = new CategoryPagerAdapter(fm, isComingFromNotifiesFragment, str);
        mPager.setAdapter(mAdapter);
    }

}
