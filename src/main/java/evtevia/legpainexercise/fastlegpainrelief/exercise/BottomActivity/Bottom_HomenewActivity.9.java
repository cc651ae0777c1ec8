/*
 * Shows a language picker dialog over the home screen and applies the user's choice. The dialog is
 * built on the static appContext and inflates dialog_language. One radio button is bound per
 * supported language, and the button whose code matches the value saved under AppUtils.languageKey
 * in the static prefs store is checked. On submit, the first checked button decides the two-letter
 * code to save, the locale to apply through AppUtils.setAppLocale and the language name passed to
 * invokeFetchLanguage. This activity is then replaced by MaleAppstoreActivity. The radio fields
 * are assigned only while the dialog is being built, and the submit listener reads them back
 * later, so that build must come first.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import java.util.Objects;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ActivityCallback;
import unnamed.GoogleApiHelper;
import unnamed.PrefsStore;

/**
 * Home activity that also registers itself as the GoogleApiHelper connection and
 * connection-failure listener and as an ActivityCallback, so those helpers can call back into the
 * same instance that hosts the language dialog.
 */
public class Bottom_HomenewActivity extends BaseActivity implements GoogleApiHelper.ConnectionCallbacks, GoogleApiHelper.ConnectionFailedListener, ActivityCallback {
    public ConnectivityManager connectivityManager;
    public NetworkInfo networkInfo;
    public int delaySeconds = 30;
    public boolean connected;
    /**
     * A Handler created with no Looper argument binds to the thread that constructs the activity,
     * normally the main thread, so anything posted to it runs there.
     */
    public final Handler handler = new Handler();
    public FrameLayout adContainer;
    public LinearLayout earnLayout, discoverLayout, navLayout;
    public LinearLayout bannerLayout;
    public final Runnable updateRunnable = new UpdateRunnable(null);
    public String selectedLanguage;
    public String languageCode;
    /**
     * Static store shared by every instance of this activity; showLanguageDialog reads the saved
     * language code from it and the submit listener writes the new code and the language flag
     * back, so it must be assigned before the dialog is opened.
     */
    public static PrefsStore prefs;
    public static TextView statusText;
    /**
     * Static Context on which the language dialog is created; showLanguageDialog uses it instead
     * of this, so it has to be set before that method runs.
     */
    public static Context appContext;
    public ImageView bannerImage, secondImage, arrowImage;
    public RelativeLayout headerLayout, adRelativeLayout;
    public TextView labelTextView, iDaysText, iProgressText;
    public RoundCornerProgressBar iProgressBar;

    /**
     * One field per language option; they stay null until showLanguageDialog looks them up, and
     * each new dialog overwrites them with that dialog's views.
     */
    public RadioButton arabicRadio, bengaliRadio, chineseRadio, danishRadio,
            dutchRadio, englishRadio, punjabiRadio, frenchRadio,
            russianRadio, thaiRadio, koreanRadio,
            hindiRadio, italianRadio, indonesianRadio,
            swedishRadio, portugueseRadio, spanishRadio, polishRadio, persianRadio, tamilRadio, teluguRadio, turkishRadio;
    public LinearLayout contentLayout;

    /**
     * Builds the dialog, pre-checks the saved language, wires the submit button and shows it; the
     * whole body runs inside a try block, so an exception thrown while building stops before
     * show() is reached.
     */
    public void showLanguageDialog() {
        try {
            // Created on the static appContext, so it takes that context's window and theme rather
            // than this activity's.
            final Dialog d = new Dialog(appContext);
            // Objects.requireNonNull throws NullPointerException if the dialog has no window; a
            // color of 0 is fully transparent in Android's ARGB format, so only the layout's own
            // background is drawn.
            Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
            // Window features must be requested before content is added, which is why this call
            // comes ahead of setContentView.
            d.requestWindowFeature(1);
            // With both flags on, a touch outside or the back key cancels the dialog, which runs
            // the cancel listener set below and stores nothing.
            d.setCanceledOnTouchOutside(true);
            d.setCancelable(true);
            // Inflates dialog_language; every findViewById below searches this content, so they
            // all have to run after this line.
            d.setContentView(evtevia.legpainexercise.fastlegpainrelief.exercise.R.layout.dialog_language);
            ((RelativeLayout) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.languagerelative)).setOnClickListener(new View.OnClickListener() {
                // Dismissing here does not cancel, so the cancel listener is not invoked for this
                // path.
                public void onClick(View view) {
                    d.dismiss();
                }
            });
            // The lookups go through the dialog, not the activity, because these ids belong to the
            // dialog's content view; looking them up on the activity would not find them.
            hindiRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rhindi);
            spanishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.spanish);
            frenchRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rfrench);
            chineseRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rchinish);
            portugueseRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rpotugues);
            russianRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rrussian);
            arabicRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.aarbic);
            englishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.renglish);
            thaiRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rthai);
            indonesianRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rindonesia);
            bengaliRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rbengali);
            danishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rdanish);
            italianRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.ritalian);
            turkishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rturkish);
            dutchRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rdutch);
            koreanRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rkorean);
            swedishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rswedish);
            tamilRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rtamil);
            teluguRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rtelugu);
            punjabiRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rpunjabi);
            persianRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rpersian);
            polishRadio = (RadioButton) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.rpolish);
            // The submit button's listener below performs the whole save-apply-navigate sequence.
            Button button = (Button) d.findViewById(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.submitButton);

            // Pre-select the radio button of the currently saved language
            final String currentLang = prefs.getString(AppUtils.languageKey);
            // Compares the stored string against each AppUtils code constant in this fixed order
            // and checks only the first match; a stored value equal to none of them leaves every
            // button unchecked, and equals is called on the stored value, so it must not be null.
            if (currentLang.equals(AppUtils.langHindiCode)) {
                hindiRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langFrenchCode)) {
                frenchRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langSpanishCode)) {
                spanishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langPortugueseCode)) {
                portugueseRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langRussianCode)) {
                russianRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langArabicCode)) {
                arabicRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langEnglishCode)) {
                englishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langThaiCode)) {
                thaiRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langIndonesianCode)) {
                indonesianRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langBengaliCode)) {
                bengaliRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langDanishCode)) {
                danishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langItalianCode)) {
                italianRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langTurkishCode)) {
                turkishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langDutchCode)) {
                dutchRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langKoreanCode)) {
                koreanRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langSwedishCode)) {
                swedishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langTamilCode)) {
                tamilRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langTeluguCode)) {
                teluguRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langPunjabiCode)) {
                punjabiRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langPersianCode)) {
                persianRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langPolishCode)) {
                polishRadio.setChecked(true);
            } else if (currentLang.equals(AppUtils.langChineseCode)) {
                chineseRadio.setChecked(true);
            }


            // Save the chosen language, apply it and restart into the app store screen
            button.setOnClickListener(new View.OnClickListener() {
                // Checks the buttons in the order Hindi, French, Spanish, Portuguese, Russian,
                // Arabic, English, Thai, Indonesian, Bengali, Danish, Italian, Turkish, Dutch,
                // Korean, Swedish, Tamil, Punjabi, Persian, Polish, Chinese, Telugu, and acts only
                // on the first one found checked.
                public void onClick(View view) {
                    if (hindiRadio.isChecked()) {
                        // Each branch follows this pattern: remember the code in selectedLanguage,
                        // store the same code under languageKey, set appLanguageKey to true, apply
                        // the locale and pass a language name on. For example, with frenchRadio
                        // checked, "fr" is stored and applied and "french" is passed to
                        // invokeFetchLanguage.
                        selectedLanguage = "hi";
                        prefs.putString(AppUtils.languageKey, "hi");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        // The locale is set from selectedLanguage, which was assigned just above,
                        // so it always matches the code written to prefs in the same branch.
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        // The second argument is a lowercase language name, not the two-letter
                        // code stored above.
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "hindi");

                    } else if (frenchRadio.isChecked()) {
                        selectedLanguage = "fr";
                        prefs.putString(AppUtils.languageKey, "fr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "french");

                    } else if (spanishRadio.isChecked()) {
                        selectedLanguage = "es";
                        prefs.putString(AppUtils.languageKey, "es");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "spanish");

                    } else if (portugueseRadio.isChecked()) {
                        selectedLanguage = "pt";
                        prefs.putString(AppUtils.languageKey, "pt");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "portuguese");

                    } else if (russianRadio.isChecked()) {
                        selectedLanguage = "ru";
                        prefs.putString(AppUtils.languageKey, "ru");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "russian");

                    } else if (arabicRadio.isChecked()) {
                        selectedLanguage = "ar";
                        prefs.putString(AppUtils.languageKey, "ar");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "aarbic");

                    } else if (englishRadio.isChecked()) {
                        // From this branch on, several branches call setAppLocale before writing
                        // appLanguageKey; the order differs between branches, but in each one both
                        // steps finish before invokeFetchLanguage is called.
                        selectedLanguage = "en";
                        prefs.putString(AppUtils.languageKey, "en");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "english");

                    } else if (thaiRadio.isChecked()) {
                        selectedLanguage = "th";
                        prefs.putString(AppUtils.languageKey, "th");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "thai");

                    } else if (indonesianRadio.isChecked()) {
                        selectedLanguage = "id";
                        prefs.putString(AppUtils.languageKey, "id");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "indonesia");

                    } else if (bengaliRadio.isChecked()) {
                        // Unlike its neighbours, this branch writes languageKey and applies the
                        // locale without writing appLanguageKey, so that flag keeps whatever value
                        // it already had.
                        selectedLanguage = "bn";
                        prefs.putString(AppUtils.languageKey, "bn");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "bengoli");

                    } else if (danishRadio.isChecked()) {
                        selectedLanguage = "da";
                        prefs.putString(AppUtils.languageKey, "da");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "danish");

                    } else if (italianRadio.isChecked()) {
                        selectedLanguage = "it";
                        prefs.putString(AppUtils.languageKey, "it");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "italian");

                    } else if (turkishRadio.isChecked()) {
                        selectedLanguage = "tr";
                        prefs.putString(AppUtils.languageKey, "tr");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "turkish");

                    } else if (dutchRadio.isChecked()) {
                        selectedLanguage = "nl";
                        prefs.putString(AppUtils.languageKey, "nl");
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "dutch");

                    } else if (koreanRadio.isChecked()) {
                        selectedLanguage = "ko";
                        prefs.putString(AppUtils.languageKey, "ko");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "korean");

                    } else if (swedishRadio.isChecked()) {
                        selectedLanguage = "sv";
                        prefs.putString(AppUtils.languageKey, "sv");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "swedish");

                    } else if (tamilRadio.isChecked()) {
                        selectedLanguage = "ta";
                        prefs.putString(AppUtils.languageKey, "ta");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "tamil");

                    } else if (punjabiRadio.isChecked()) {
                        selectedLanguage = "pa";
                        prefs.putString(AppUtils.languageKey, "pa");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "punjabi");

                    } else if (persianRadio.isChecked()) {
                        selectedLanguage = "fa";
                        prefs.putString(AppUtils.languageKey, "fa");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "persian");

                    } else if (polishRadio.isChecked()) {
                        selectedLanguage = "pl";
                        prefs.putString(AppUtils.languageKey, "pl");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "polish");

                    } else if (chineseRadio.isChecked()) {
                        selectedLanguage = "zh";
                        prefs.putString(AppUtils.languageKey, "zh");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "chinese");

                    } else if (teluguRadio.isChecked()) {
                        selectedLanguage = "te";
                        prefs.putString(AppUtils.languageKey, "te");
                        AppUtils.setAppLocale(Bottom_HomenewActivity.this, selectedLanguage);
                        prefs.putBoolean(AppUtils.appLanguageKey, true);
                        invokeFetchLanguage(Bottom_HomenewActivity.this, "telugu");
                    }

                    // The dialog is closed before the new screen starts and this activity
                    // finishes, so its window is not still showing on a finishing activity.
                    d.dismiss();

                    // Runs after the branches whatever their outcome, so with no button checked
                    // the app still moves to MaleAppstoreActivity without storing or applying a
                    // language.
                    Intent intent = new Intent(Bottom_HomenewActivity.this, MaleAppstoreActivity.class);
                    startActivity(intent);
                    // Finishing removes this instance from the back stack, so pressing back on the
                    // app store screen does not return to this one.
                    finish();
                }
            });
            // Cancelling by outside touch or the back key reaches this empty listener, so the
            // dialog simply closes and the saved language and the current screen stay as they
            // were.
            d.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialogInterface) {
                }
            });
            // Window animations are set on the already-configured window before show() so the
            // DialogTheme animation is used when the dialog appears.
            d.getWindow().setWindowAnimations(evtevia.legpainexercise.fastlegpainrelief.exercise.R.style.DialogTheme);
            // Displays the dialog only after the radio buttons, pre-selection and listeners are
            // all in place, so the first frame already shows the saved choice.
            d.show();
        } catch (Exception e) {

        }
    }
}
