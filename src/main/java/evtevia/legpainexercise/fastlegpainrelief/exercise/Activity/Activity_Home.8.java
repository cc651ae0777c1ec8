package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import java.util.ArrayList;
import unnamed.AppUtils;
import unnamed.ActivityCallback;
import unnamed.ActivityHelper;
import unnamed.AlertDialogCompat;
import unnamed.AuthApi;
import unnamed.BaseActivity;
import unnamed.DietDataHelper;
import unnamed.DietDataLoader;
import unnamed.ExerciseRepository;
import unnamed.GoogleApiHelper;
import unnamed.LanguageItem;
import unnamed.PlanStore;
import unnamed.PrefsStore;
import unnamed.ProgressDataHelper;

public class Activity_Home extends BaseActivity implements
        GoogleApiHelper.ConnectionCallbacks,
        GoogleApiHelper.ConnectionFailedListener,
        ActivityCallback {

    public Dialog languageDialog;

    public Context context;
    public ImageView adTextButton;
    public PlanStore billingClient;
    public AuthApi apiService;
    public PrefsStore preferences;
    public Dialog exitDialog;
    public TextView statusText;
    public Dialog loadingDialog;

    public TextView labelText;
    public AlertDialogCompat alertDialogCompat;

    public String baseUrl, accessToken;
    public Dialog cancelDialog;
    public ProgressDataHelper dataHelperX;
    public ExerciseRepository dataHelperV;
    public DietDataLoader analyticsTracker2;
    public ActivityHelper configRepository;
    public DietDataHelper analyticsTracker;
    public ArrayList<LanguageItem> languageItems;
    /**
     * languageCode holds the last code written by the submit handler and stays null until a submit
     * has gone through a matching branch.
     */
    public String familyName, languageCode;
    public RadioButton hindiRadio, frenchRadio, spanishRadio, portugueseRadio,
            russianRadio, arabicRadio, englishRadio, thaiRadio, indonesianRadio, bengaliRadio,
            danishRadio, italianRadio, turkishRadio, dutchRadio, koreanRadio, swedishRadio,
            tamilRadio, teluguRadio, punjabiRadio, persianRadio, polishRadio, chineseRadio;
    public int selectedIndex;
    public int retryCount;

    /**
     * Builds the language picker: it pre-checks the radio for the saved language, and on submit it
     * stores the chosen code, applies the locale and moves on to MaleAppstoreActivity. The context
     * field must be set before this is called, because the dialog is built from it.
     */
    public void showLanguageDialog() {

        try {

            // Everything from here to show() sits inside the try, so any exception during setup is
            // swallowed and the dialog is simply not shown.
            Dialog dialog = new Dialog(context);
            // With a transparent window background, only the layout from dialog_language draws,
            // with no default dialog frame around it.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The no-title feature has to be requested before setContentView; Android throws if a
            // window feature is requested after content is set.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_language);

            hindiRadio = dialog.findViewById(R.id.rhindi);
            spanishRadio = dialog.findViewById(R.id.spanish);
            frenchRadio = dialog.findViewById(R.id.rfrench);
            chineseRadio = dialog.findViewById(R.id.rchinish);
            portugueseRadio = dialog.findViewById(R.id.rpotugues);
            russianRadio = dialog.findViewById(R.id.rrussian);
            arabicRadio = dialog.findViewById(R.id.aarbic);
            englishRadio = dialog.findViewById(R.id.renglish);
            thaiRadio = dialog.findViewById(R.id.rthai);
            indonesianRadio = dialog.findViewById(R.id.rindonesia);
            bengaliRadio = dialog.findViewById(R.id.rbengali);
            danishRadio = dialog.findViewById(R.id.rdanish);
            italianRadio = dialog.findViewById(R.id.ritalian);
            turkishRadio = dialog.findViewById(R.id.rturkish);
            dutchRadio = dialog.findViewById(R.id.rdutch);
            koreanRadio = dialog.findViewById(R.id.rkorean);
            swedishRadio = dialog.findViewById(R.id.rswedish);
            tamilRadio = dialog.findViewById(R.id.rtamil);
            teluguRadio = dialog.findViewById(R.id.rtelugu);
            punjabiRadio = dialog.findViewById(R.id.rpunjabi);
            persianRadio = dialog.findViewById(R.id.rpersian);
            polishRadio = dialog.findViewById(R.id.rpolish);
            Button submitButton = dialog.findViewById(R.id.submitButton);

            // If the stored value matches none of the constants below, no radio starts checked. If
            // it were null, lang.equals would throw, and the catch would leave the dialog unshown.
            String lang = preferences.getString(AppUtils.languageKey);

            // A saved code only pre-checks a radio when it equals one of these AppUtils constants.
            // The submit branches below write literal codes, so both sets have to agree for the
            // dialog to reopen on the user's current choice.
            if (lang.equals(AppUtils.langHindiCode)) {
                hindiRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langFrenchCode)) {
                frenchRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langSpanishCode)) {
                spanishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langPortugueseCode)) {
                portugueseRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langRussianCode)) {
                russianRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langArabicCode)) {
                arabicRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langEnglishCode)) {
                englishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langThaiCode)) {
                thaiRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langIndonesianCode)) {
                indonesianRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langBengaliCode)) {
                bengaliRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langDanishCode)) {
                danishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langItalianCode)) {
                italianRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langTurkishCode)) {
                turkishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langDutchCode)) {
                dutchRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langKoreanCode)) {
                koreanRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langSwedishCode)) {
                swedishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langTamilCode)) {
                tamilRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langTeluguCode)) {
                teluguRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langPunjabiCode)) {
                punjabiRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langPersianCode)) {
                persianRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langPolishCode)) {
                polishRadio.setChecked(true);
            } else if (lang.equals(AppUtils.langChineseCode)) {
                chineseRadio.setChecked(true);
            }

            // The branches are tested in a fixed order and the first checked radio wins. Telugu is
            // tested last, after Chinese. If no radio is checked, nothing is written, but the
            // dialog still closes and the activity still moves on.
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Handle Submit Button Click
                    if (hindiRadio.isChecked()) {
                        languageCode = "hi";
                        // The code is stored under languageKey, the same key the dialog reads when
                        // it opens, so the next opening pre-checks this choice.
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        // appLanguageKey is set to true together with the code.
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        // setLanguage receives a name string that is separate from the code; those
                        // names are passed exactly as written in each branch.
                        setLanguage(Activity_Home.this, "hindi");
                    } else if (frenchRadio.isChecked()) {
                        languageCode = "fr";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "french");
                    } else if (spanishRadio.isChecked()) {
                        languageCode = "es";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "spanish");
                    } else if (portugueseRadio.isChecked()) {
                        languageCode = "pt";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "portuguese");
                    } else if (russianRadio.isChecked()) {
                        languageCode = "ru";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "russian");
                    } else if (arabicRadio.isChecked()) {
                        languageCode = "ar";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "aarbic");
                    } else if (englishRadio.isChecked()) {
                        languageCode = "en";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "english");
                    } else if (thaiRadio.isChecked()) {
                        languageCode = "th";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "thai");
                    } else if (indonesianRadio.isChecked()) {
                        languageCode = "id";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "indonesia");
                    } else if (bengaliRadio.isChecked()) {
                        languageCode = "bn";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "bengoli");
                    } else if (danishRadio.isChecked()) {
                        languageCode = "da";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "danish");
                    } else if (italianRadio.isChecked()) {
                        languageCode = "it";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "italian");
                    } else if (turkishRadio.isChecked()) {
                        languageCode = "tr";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "turkish");
                    } else if (dutchRadio.isChecked()) {
                        languageCode = "nl";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        setLanguage(Activity_Home.this, "dutch");
                    } else if (koreanRadio.isChecked()) {
                        languageCode = "ko";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "korean");
                    } else if (swedishRadio.isChecked()) {
                        languageCode = "sv";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "swedish");
                    } else if (tamilRadio.isChecked()) {
                        languageCode = "ta";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "tamil");
                    } else if (punjabiRadio.isChecked()) {
                        languageCode = "pa";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "punjabi");
                    } else if (persianRadio.isChecked()) {
                        languageCode = "fa";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "persian");
                    } else if (polishRadio.isChecked()) {
                        languageCode = "pl";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "polish");
                    } else if (chineseRadio.isChecked()) {
                        languageCode = "zh";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "chinese");
                    } else if (teluguRadio.isChecked()) {
                        languageCode = "te";
                        getAppPrefs(Activity_Home.this).putString(AppUtils.languageKey, languageCode);
                        AppUtils.setAppLocale(Activity_Home.this, languageCode);
                        getAppPrefs(Activity_Home.this).putBoolean(AppUtils.appLanguageKey, true);
                        setLanguage(Activity_Home.this, "telugu");
                    }
                    // The dialog is dismissed before finish() so its window is not still attached
                    // when the activity is torn down.
                    dialog.dismiss();
                    // After any submit, the next screen is always MaleAppstoreActivity, whichever
                    // language was picked.
                    Intent intent = new Intent(Activity_Home.this, MaleAppstoreActivity.class);

                    startActivity(intent);
                    // Finishing removes this screen from the back stack, so pressing back does not
                    // return to it.
                    finish();
                }
            });


            // Cancelling by back press or outside touch does nothing: preferences, locale and the
            // current screen all stay as they were.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            // Enter and exit animations come from R.style.DialogTheme; they are set on the window
            // before show().
            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            dialog.show();

        } catch (Exception ignored) {
        }

    }
}
