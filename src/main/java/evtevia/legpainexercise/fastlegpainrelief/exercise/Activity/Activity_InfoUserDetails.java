/*
 * Collects user details by applying the saved language and then showing either a nickname fragment
 * or a height-and-weight fragment, chosen by the "screen" intent extra. The same extra later
 * decides whether back also opens the first introduction screen.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.Locale;

import unnamed.AppUtils;
import androidx.fragment.app.FragmentActivity;
import unnamed.HeightWeightFragment;
import unnamed.NicknameFragment;
import unnamed.PrefsStore;

public class Activity_InfoUserDetails extends FragmentActivity {

    public Locale locale;

    /*switch language*/
    public void setLocale(String lang) {
        // Updates this activity's resource configuration so later string and layout lookups use
        // the given language code.
        locale = new Locale(lang);
        Resources resources = getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, dm);
    }

    public String screenName;
    @Override
    public void onBackPressed() {
        // Runs first, which pops the fragment back stack or finishes the activity; for the "login"
        // screen the intro activity is then started on top.
        super.onBackPressed();
        if (screenName.equals("login")) {
            Intent intent = new Intent(Activity_InfoUserDetails.this, Activity_introductionfirst.class);
            startActivity(intent);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The language is applied before setContentView so the inflated layout resolves strings in
        // it. It is set three ways: through setLocale, on the base context's resources, and as the
        // process default locale.
        PrefsStore settings = new PrefsStore(Activity_InfoUserDetails.this);
        String lang = settings.getString(AppUtils.languageKey);
        setLocale(lang);
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        setContentView(R.layout.activity__info_user_details);
        // The extra must be present, since both this method and onBackPressed call equals on it.
        screenName = getIntent().getStringExtra("screen");

        // Only the height-and-weight fragment is added to the back stack, so back first removes
        // it; with the nickname fragment, back goes straight to the activity's default handling.
        if (screenName.equals("nickname")) {
            NicknameFragment dialogFragment = new NicknameFragment();
            dialogFragment.withScreen(screenName);
            FragmentManager f = getFragmentManager();
            FragmentTransaction ft = f.beginTransaction();
            ft.replace(R.id.fragment1, dialogFragment);
            ft.commit();
        } else {
            HeightWeightFragment dialogFragment = new HeightWeightFragment();
            dialogFragment.withScreen(screenName);
            FragmentManager f = getFragmentManager();
            FragmentTransaction ft = f.beginTransaction();
            ft.replace(R.id.fragment1, dialogFragment);
            ft.addToBackStack(null);
            ft.commit();
        }
    }
}
