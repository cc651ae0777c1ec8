package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ActivityCallback;
import unnamed.DietDataHelper;
import unnamed.GoogleApiHelper;
import unnamed.PrefsStore;

/**
 * Report screen activity. The part here builds the language picker dialog, which saves the chosen
 * language code and then replaces this screen with MaleAppstoreActivity.
 */
public class Bottom_ReportActivity extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {
    public static PrefsStore prefs;
    public boolean animateProgress = true;

    public float barHeight = 50, midProgress = 15, minProgress = 5, blueShare = 3, barWidth = 7, cornerRadius = 10, cardRadius = 10;

    public DietDataHelper appNavigator;
    public ArrayList<ProgressItem> progressItems;
    public ProgressItem currentProgressItem;
    public boolean hasGoal;
    public Context context;
    public String languageName;
    public boolean isImperial;
    public DrawerLayout drawerLayout;
    public RelativeLayout goalLayout, cardLayout;
    public LinearLayout bannerLayout, adCardLayout;
    public RecyclerView recyclerView;
    public TextView calculateText, progressLabel, adTitleText, adTitleText2, rangeLabel, weightText;
    public RadioButton hindiButton, spanishButton, frenchButton, chineseButton, portugueseButton, russianButton, arabicButton, englishButton, thaiButton, indonesianButton, bengaliButton, danishButton, italianButton, turkishButton, dutchButton, koreanButton, swedishButton, tamilButton, teluguButton, punjabiButton, persianButton, polishButton;

    /**
     * Shows the language picker. Any exception thrown while building it is caught below, so the
     * method then returns without showing a dialog and without any message.
     */
    public void showLanguageDialog() {
        try {
            final Dialog dialog = new Dialog(this.context);
            // requireNonNull throws if the dialog has no window, which ends the method through the
            // catch below. The transparent background lets the layout's own background show at the
            // edges.
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_language);
            ((RelativeLayout) dialog.findViewById(R.id.languagerelative)).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // The buttons are kept in fields so the done listener reads their checked state when
            // it is clicked, not when the dialog is built.
            this.hindiButton = (RadioButton) dialog.findViewById(R.id.rhindi);
            this.spanishButton = (RadioButton) dialog.findViewById(R.id.spanish);
            this.frenchButton = (RadioButton) dialog.findViewById(R.id.rfrench);
            this.chineseButton = (RadioButton) dialog.findViewById(R.id.rchinish);
            this.portugueseButton = (RadioButton) dialog.findViewById(R.id.rpotugues);
            this.russianButton = (RadioButton) dialog.findViewById(R.id.rrussian);
            this.arabicButton = (RadioButton) dialog.findViewById(R.id.aarbic);
            this.englishButton = (RadioButton) dialog.findViewById(R.id.renglish);
            this.thaiButton = (RadioButton) dialog.findViewById(R.id.rthai);
            this.indonesianButton = (RadioButton) dialog.findViewById(R.id.rindonesia);
            this.bengaliButton = (RadioButton) dialog.findViewById(R.id.rbengali);
            this.danishButton = (RadioButton) dialog.findViewById(R.id.rdanish);
            this.italianButton = (RadioButton) dialog.findViewById(R.id.ritalian);
            this.turkishButton = (RadioButton) dialog.findViewById(R.id.rturkish);
            this.dutchButton = (RadioButton) dialog.findViewById(R.id.rdutch);
            this.koreanButton = (RadioButton) dialog.findViewById(R.id.rkorean);
            this.swedishButton = (RadioButton) dialog.findViewById(R.id.rswedish);
            this.tamilButton = (RadioButton) dialog.findViewById(R.id.rtamil);
            this.teluguButton = (RadioButton) dialog.findViewById(R.id.rtelugu);
            this.punjabiButton = (RadioButton) dialog.findViewById(R.id.rpunjabi);
            this.persianButton = (RadioButton) dialog.findViewById(R.id.rpersian);
            this.polishButton = (RadioButton) dialog.findViewById(R.id.rpolish);
            final Button doneButton = (Button) dialog.findViewById(R.id.submitButton);
            // Pre-select the radio button of the saved language
            String langCode = prefs.getString(AppUtils.languageKey);
            if (langCode.equals(AppUtils.langHindiCode)) {
                hindiButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langFrenchCode)) {
                frenchButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langSpanishCode)) {
                spanishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langPortugueseCode)) {
                portugueseButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langRussianCode)) {
                russianButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langArabicCode)) {
                arabicButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langEnglishCode)) {
                englishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langThaiCode)) {
                thaiButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langIndonesianCode)) {
                indonesianButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langBengaliCode)) {
                bengaliButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langDanishCode)) {
                danishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langItalianCode)) {
                italianButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langTurkishCode)) {
                turkishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langDutchCode)) {
                dutchButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langKoreanCode)) {
                koreanButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langSwedishCode)) {
                swedishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langTamilCode)) {
                tamilButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langTeluguCode)) {
                teluguButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langPunjabiCode)) {
                punjabiButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langPersianCode)) {
                persianButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langPolishCode)) {
                polishButton.setChecked(true);
            } else if (langCode.equals(AppUtils.langChineseCode)) {
                chineseButton.setChecked(true);
            }

            // The first checked button in this chain decides the language. Each branch writes a
            // literal code such as "hi", and the pre-select chain above compares against AppUtils
            // constants. The two must stay equal, or reopening the dialog will not mark the saved
            // language.
            doneButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (hindiButton.isChecked()) {
                        languageName = "hi";
                        prefs.putString(AppUtils.languageKey, "hi");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        // The second argument is a label name passed exactly as written, including
                        // spellings such as "aarbic" and "bengoli". Keep them unchanged.
                        applyLabelText(Bottom_ReportActivity.this, "hindi");
                    } else if (frenchButton.isChecked()) {
                        languageName = "fr";
                        prefs.putString(AppUtils.languageKey, "fr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "french");
                    } else if (spanishButton.isChecked()) {
                        languageName = "es";
                        prefs.putString(AppUtils.languageKey, "es");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "spanish");
                    } else if (portugueseButton.isChecked()) {
                        languageName = "pt";
                        prefs.putString(AppUtils.languageKey, "pt");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "portuguese");
                    } else if (russianButton.isChecked()) {
                        languageName = "ru";
                        prefs.putString(AppUtils.languageKey, "ru");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "russian");
                    } else if (arabicButton.isChecked()) {
                        languageName = "ar";
                        prefs.putString(AppUtils.languageKey, "ar");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "aarbic");
                    } else if (englishButton.isChecked()) {
                        languageName = "en";
                        prefs.putString(AppUtils.languageKey, "en");
                        // From here on, the locale call comes before the flag write, while earlier
                        // branches do the reverse. In every branch that writes the flag, both
                        // steps finish before applyLabelText runs.
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "english");
                    } else if (thaiButton.isChecked()) {
                        languageName = "th";
                        prefs.putString(AppUtils.languageKey, "th");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "thai");
                    } else if (indonesianButton.isChecked()) {
                        languageName = "id";
                        prefs.putString(AppUtils.languageKey, "id");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "indonesia");
                    } else if (bengaliButton.isChecked()) {
                        languageName = "bn";
                        prefs.putString(AppUtils.languageKey, "bn");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        // This branch writes only the language code and does not touch
                        // appLanguageKey, which keeps whatever value it had before.
                        applyLabelText(Bottom_ReportActivity.this, "bengoli");
                    } else if (danishButton.isChecked()) {
                        languageName = "da";
                        prefs.putString(AppUtils.languageKey, "da");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "danish");
                    } else if (italianButton.isChecked()) {
                        languageName = "it";
                        prefs.putString(AppUtils.languageKey, "it");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "italian");
                    } else if (turkishButton.isChecked()) {
                        languageName = "tr";
                        prefs.putString(AppUtils.languageKey, "tr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "turkish");
                    } else if (dutchButton.isChecked()) {
                        languageName = "nl";
                        prefs.putString(AppUtils.languageKey, "nl");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        applyLabelText(Bottom_ReportActivity.this, "dutch");
                    } else if (koreanButton.isChecked()) {
                        languageName = "ko";
                        prefs.putString(AppUtils.languageKey, "ko");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "korean");
                    } else if (swedishButton.isChecked()) {
                        languageName = "sv";
                        prefs.putString(AppUtils.languageKey, "sv");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "swedish");
                    } else if (tamilButton.isChecked()) {
                        languageName = "ta";
                        prefs.putString(AppUtils.languageKey, "ta");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "tamil");
                    } else if (punjabiButton.isChecked()) {
                        languageName = "pa";
                        prefs.putString(AppUtils.languageKey, "pa");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "punjabi");
                    } else if (persianButton.isChecked()) {
                        languageName = "fa";
                        prefs.putString(AppUtils.languageKey, "fa");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "persian");
                    } else if (polishButton.isChecked()) {
                        languageName = "pl";
                        prefs.putString(AppUtils.languageKey, "pl");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "polish");
                    } else if (chineseButton.isChecked()) {
                        languageName = "zh";
                        prefs.putString(AppUtils.languageKey, "zh");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "chinese");
                    } else if (teluguButton.isChecked()) {
                        languageName = "te";
                        prefs.putString(AppUtils.languageKey, "te");
                        AppUtils.setAppLocale(Bottom_ReportActivity.this, languageName);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        applyLabelText(Bottom_ReportActivity.this, "telugu");
                    }
                    // The dialog is dismissed before the activity finishes, so it is not left
                    // attached to a finishing activity. The restart happens even when no button
                    // was checked and nothing was saved.
                    dialog.dismiss();
                    // The next screen is started after setAppLocale, so its views are inflated
                    // after the locale call.
                    Intent i = new Intent(Bottom_ReportActivity.this, MaleAppstoreActivity.class);
                    startActivity(i);
                    // finish removes this screen from the back stack, so Back does not return to
                    // it in the old language.
                    finish();
                }
            });
            // Cancelling with Back only closes the dialog. Nothing is saved and the screen is not
            // restarted.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                }
            });
            // The animation style is set on the window after the content is set and before show.
            dialog.getWindow().setWindowAnimations(R.style.DialogTheme);
            dialog.show();
        } catch (Exception e) {
        }
    }

}
