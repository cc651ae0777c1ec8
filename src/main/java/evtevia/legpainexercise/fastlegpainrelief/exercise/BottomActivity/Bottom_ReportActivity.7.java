package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.shawnlin.numberpicker.NumberPicker;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import java.util.ArrayList;
import java.util.Objects;

import unnamed.PrefsHelper;
import unnamed.GoogleFitClient;
import unnamed.PrefKeys;
import unnamed.DietDataLoader;
import unnamed.ProgressDataHelper;
import unnamed.AlertDialogCompat;
import unnamed.BaseActivity;
import unnamed.PlanStore;
import unnamed.ActivityCallback;
import unnamed.HistoryStore;
import unnamed.ExerciseRepository;

/**
 * Report screen that opens the BMI input, feedback and invite dialogs. Most of its values are read
 * and written through static accessors that take the activity.
 */
public class Bottom_ReportActivity extends BaseActivity
implements GoogleFitClient.ConnectionCallbacks, GoogleFitClient.ConnectionFailedListener, ActivityCallback {
    public int cmValue;
    public FrameLayout frameContainer;
    public int feetValue;
    public int heightInches;
    public int kgValue;
    public int lbValue;
    public LinearLayout bmiLayout;
    public ArrayList<ProgressItem> progressItems;
    public RadioButton arabicButton;
    public String accountId;
    public RadioButton ageRadio;
    public RadioButton bengaliButton;
    public RadioButton bmiRadio;
    public int selectedGoal;
    public RadioButton cmRadio;
    public RadioButton danishButton;
    public DietDataLoader goalStore;
    public String databasePath;
    public RadioButton dutchButton;
    public RadioButton feetRadio;
    public String heightUnit2;
    public RadioButton indonesianButton;
    public RadioButton italianButton;
    /**
     * Together with animateProgress below, this makes a first BMI dialog open in kg and cm.
     */
    public boolean isKg = true;
    public boolean animateProgress = true;
    public RadioButton koreanButton;
    public String languageCode;
    public String languageName;
    public ImageView adIconImage;
    public ImageView adContentImage;
    public TextView adDescriptionText;
    public RadioButton persianButton;
    public RadioButton polishButton;
    public View dividerView;
    public View secondShineView;
    /**
     * An empty string means the option was not ticked. All five are sent as they are, chosen or
     * not.
     */
    public String feedbackOption1 = "";
    public String feedbackOption2 = "";
    public String feedbackOption3 = "";
    public String feedbackOption4 = "";
    public String feedbackOption5 = "";
    public AlertDialogCompat activeFragment;
    public Context context;
    public RadioButton lbsDisplayValue;
    public RadioButton lbsRadio;
    public PlanStore dataModel;
    public RadioButton goalRadio;
    public ExerciseRepository chartModel;
    public ProgressDataHelper notesStore;
    public HistoryStore historyManager;
    public RadioButton activityRadio;
    /**
     * Static, so every instance and the static accessors share one preferences helper.
     */
    public static PrefsHelper prefs;

    public void showBmiDialog() {
        final Dialog d = new Dialog(this.context);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        d.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // 1 is Window.FEATURE_NO_TITLE. It must be requested before setContentView, or Android
        // throws.
        d.requestWindowFeature(1);
        d.setContentView(R.layout.dialog_bmidata);
        final NumberPicker cmpicker = d.findViewById(R.id.cmpicker);
        final NumberPicker ftpicker = d.findViewById(R.id.ftpicker);
        final NumberPicker inchpicker = d.findViewById(R.id.inchpicker);
        LinearLayout laycminch = d.findViewById(R.id.switchcminch);
        final TextView cm = laycminch.findViewById(R.id.btcm);
        final TextView inch = laycminch.findViewById(R.id.btinch);
        final LinearLayout laycm = d.findViewById(R.id.cmlayout);
        final LinearLayout layinch = d.findViewById(R.id.inchlayout);
        final NumberPicker kgpicker = d.findViewById(R.id.kgpicker);
        final NumberPicker lbpicker = d.findViewById(R.id.lbsbpicker);
        LinearLayout layKGLB = d.findViewById(R.id.laykglb);
        final TextView kg = layKGLB.findViewById(R.id.btkgs);
        final TextView lb = layKGLB.findViewById(R.id.btlbs);
        final LinearLayout layKG = d.findViewById(R.id.laykgs);
        final LinearLayout layLB = d.findViewById(R.id.laylbs);
        TextView calculate = d.findViewById(R.id.calculate);


        cmpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker npkr, int PreValue, int RenewedValue) {
                // Each picker writes its value at once, so Calculate reads the latest values: cm
                // to selectedDay, feet to fromOffset, inches to toOffset.
                setSelectedDay(Bottom_ReportActivity.this, RenewedValue);
            }
        });
        ftpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                setFromOffset(Bottom_ReportActivity.this, newVal);
            }
        });
        inchpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                setToOffset(Bottom_ReportActivity.this, newVal);
            }
        });
        // animateProgress is true for cm mode and false for feet/inch mode. It picks which height
        // layout opens first and which stored values fill the pickers.
        if (this.animateProgress) {
            clearUnitSelection();
            highlightCmOption(cm);
            laycm.setVisibility(View.VISIBLE);
            layinch.setVisibility(View.GONE);
            cmpicker.setValue(this.cmValue);
        } else {
            clearUnitSelection();
            highlightCmOption(inch);
            laycm.setVisibility(View.GONE);
            layinch.setVisibility(View.VISIBLE);
            ftpicker.setValue(this.feetValue);
            inchpicker.setValue(this.heightInches);
        }

        cm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The cm and inch buttons keep animateProgress and weekStarted opposite, so
                // exactly one height mode is active.
                setWeekStarted(Bottom_ReportActivity.this, false);
                setAnimateProgress(Bottom_ReportActivity.this, true);
                refreshMonthView(Bottom_ReportActivity.this);
                updateLabel(Bottom_ReportActivity.this, cm);
                laycm.setVisibility(View.VISIBLE);
                layinch.setVisibility(View.GONE);


            }
        });
        inch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setAnimateProgress(Bottom_ReportActivity.this, false);
                setWeekStarted(Bottom_ReportActivity.this, true);
                refreshMonthView(Bottom_ReportActivity.this);
                updateLabel(Bottom_ReportActivity.this, inch);
                laycm.setVisibility(View.GONE);
                layinch.setVisibility(View.VISIBLE);


            }
        });
        kgpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                // Weight pickers do the same: kg to goalIndex, lb to streakDays.
                setGoalIndex(Bottom_ReportActivity.this, newVal);
            }
        });
        lbpicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                setStreakDays(Bottom_ReportActivity.this, newVal);
            }
        });
        if (this.isKg) {
            clearSelectedTab();
            highlightKgOption(kg);
            layKG.setVisibility(View.VISIBLE);
            layLB.setVisibility(View.GONE);
            kgpicker.setValue(this.kgValue);
        } else {
            clearSelectedTab();
            highlightKgOption(lb);
            layKG.setVisibility(View.GONE);
            layLB.setVisibility(View.VISIBLE);
            lbpicker.setValue(this.lbValue);
        }
        kg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The kg and lb buttons keep showIntro (kg) and hasGoal (lb) opposite in the same
                // way.
                setHasGoal(Bottom_ReportActivity.this, false);
                setShowIntro(Bottom_ReportActivity.this, true);
                refreshWeekView(Bottom_ReportActivity.this);
                updateLabelView(Bottom_ReportActivity.this, kg);
                layKG.setVisibility(View.VISIBLE);
                layLB.setVisibility(View.GONE);
            }
        });
        lb.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                setShowIntro(Bottom_ReportActivity.this, false);
                setHasGoal(Bottom_ReportActivity.this, true);
                refreshWeekView(Bottom_ReportActivity.this);
                updateLabelView(Bottom_ReportActivity.this, lb);
                layKG.setVisibility(View.GONE);
                layLB.setVisibility(View.VISIBLE);


            }
        });
        calculate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // In cm mode the cm value is first turned into feet and inch offsets, so the BMI
                // step below takes feet and inches in both height modes.
                if (isAnimateProgress(Bottom_ReportActivity.this)) {
                    // split the converted height into its whole and fractional parts
                    String rs = String.valueOf(roundFloat(Float.parseFloat(Bottom_ReportActivity.this.cmValueToString(getSelectedDay(Bottom_ReportActivity.this))), 1));
                    // String.valueOf of a finite float always has a decimal point.
                    // substring(decPoint) keeps the dot, which replace then drops. For example,
                    // "5.7" gives feet 5 and inches 7.
                    int decPoint = rs.indexOf(".");
                    setFromOffset(Bottom_ReportActivity.this, Integer.parseInt(rs.substring(0, decPoint)));
                    setToOffset(Bottom_ReportActivity.this, Integer.parseInt(rs.substring(decPoint).replace(".", "")));
                }
                // The BMI is computed only for the active weight unit. If neither flag is set, the
                // stored BMI stays unchanged.
                if (isShowIntro(Bottom_ReportActivity.this)) {
                    // This uses goalIndex as the weight. The result is rounded to two decimals
                    // before it is stored.
                    float bmi = roundFloat(Bottom_ReportActivity.this.computeBmi(Bottom_ReportActivity.this.feetInchesToInches(getFromOffset(Bottom_ReportActivity.this), getToOffset(Bottom_ReportActivity.this)), Bottom_ReportActivity.this.inchesToMeters(getGoalIndex(Bottom_ReportActivity.this))), 2);
                    prefs.setFloat(PrefKeys.bmiKey, bmi);
                    // The header is shown only when the stored BMI is non-zero. A zero result
                    // hides it instead of showing "0.0".
                    if (prefs.getFloat(PrefKeys.bmiKey) != 0.0f) {
                        getHeaderLayout(Bottom_ReportActivity.this).setVisibility(View.VISIBLE);
                        getHoursLabel(Bottom_ReportActivity.this).setText(String.valueOf(bmi) + " KG/M²");
                        refreshHeader(Bottom_ReportActivity.this);
                    } else {
                        getHeaderLayout(Bottom_ReportActivity.this).setVisibility(View.GONE);
                    }
                } else if (isHasGoal(Bottom_ReportActivity.this)) {
                    // Same as the kg branch, but it uses the lb picker value (streakDays).
                    float bmi = roundFloat(Bottom_ReportActivity.this.computeBmi(Bottom_ReportActivity.this.feetInchesToInches(getFromOffset(Bottom_ReportActivity.this), getToOffset(Bottom_ReportActivity.this)), Bottom_ReportActivity.this.inchesToMeters(getStreakDays(Bottom_ReportActivity.this))), 2);
                    prefs.setFloat(PrefKeys.bmiKey, bmi);
                    if (prefs.getFloat(PrefKeys.bmiKey) != 0.0f) {
                        getHeaderLayout(Bottom_ReportActivity.this).setVisibility(View.VISIBLE);
                        getHoursLabel(Bottom_ReportActivity.this).setText(String.valueOf(bmi) + " KG/M²");
                        refreshHeader(Bottom_ReportActivity.this);
                    } else {
                        getHeaderLayout(Bottom_ReportActivity.this).setVisibility(View.GONE);
                    }
                }
                // The height is saved only when the active unit's value is non-zero. Otherwise the
                // previously stored height and unit flag stay.
                if (isAnimateProgress(Bottom_ReportActivity.this) && getSelectedDay(Bottom_ReportActivity.this) != 0) {
                    prefs.setBoolean(PrefKeys.isCmKey,true);
                    prefs.setFloat(PrefKeys.heightKey,getSelectedDay(Bottom_ReportActivity.this));

                } else if(isWeekStarted(Bottom_ReportActivity.this) && getFromOffset(Bottom_ReportActivity.this) != 0){
                    prefs.setBoolean(PrefKeys.isCmKey,false);
                    // The feet/inch height is saved as the float "feet.inches". For example, 5 ft
                    // 7 in is stored as 5.7.
                    String value = getFromOffset(Bottom_ReportActivity.this)+"."+getToOffset(Bottom_ReportActivity.this);
                    prefs.setFloat(PrefKeys.heightKey,Float.parseFloat(value));
                } if (isShowIntro(Bottom_ReportActivity.this) && getGoalIndex(Bottom_ReportActivity.this) != 0) {
                    prefs.setBoolean(PrefKeys.isKgKey,true);
                    // The weight is stored as a whole number together with the kg flag. A picker
                    // value of zero saves nothing.
                    prefs.setInt(PrefKeys.weightKey,getGoalIndex(Bottom_ReportActivity.this));
                    getCountLabel(Bottom_ReportActivity.this).setText(getGoalIndex(Bottom_ReportActivity.this) + " kg");

                } else if (isHasGoal(Bottom_ReportActivity.this) && getStreakDays(Bottom_ReportActivity.this) != 0) {
                    prefs.setBoolean(PrefKeys.isKgKey,false);
                    prefs.setInt(PrefKeys.weightKey,getStreakDays(Bottom_ReportActivity.this));
                    getCountLabel(Bottom_ReportActivity.this).setText(getStreakDays(Bottom_ReportActivity.this) + " lb");

                }
                // The title is hidden on every Calculate press, even when nothing was saved.
                getTitleLabel(Bottom_ReportActivity.this).setVisibility(View.GONE);
                // The dialog is dismissed only after prefs and the labels have been updated.
                d.dismiss();
            }
        });

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(d.getWindow().getAttributes());
        // Other window attributes are copied so only the size changes. -1 is MATCH_PARENT and -2
        // is WRAP_CONTENT, giving a full-width dialog as tall as its content.
        params.width = -1;
        params.height = -2;
        d.show();
        d.getWindow().setAttributes(params);
    }

    public void onRatingDismissed() {
        AlertDialogCompat.Builder builder = new AlertDialogCompat.Builder(this.context);
        View view = LayoutInflater.from(this.context).inflate(R.layout.dialog_feedback, null);
        builder.setView(view);
        this.activeFragment = builder.create();
        // This throws NullPointerException if the created dialog has no window, before any view is
        // bound.
        Objects.requireNonNull(this.activeFragment.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        final EditText customFeedback = view.findViewById(R.id.customfeedback);
        final CheckBox feed1 = view.findViewById(R.id.feed1);
        final CheckBox feed2 = view.findViewById(R.id.feed2);
        final CheckBox feed3 = view.findViewById(R.id.feed3);
        final CheckBox feed4 = view.findViewById(R.id.feed4);
        final CheckBox feed5 = view.findViewById(R.id.feed5);
        // The free-text box is always shown, next to the five checkboxes.
        customFeedback.setVisibility(View.VISIBLE);
        feed1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed1.isChecked()) {
                    feedbackOption1 = feed1.getText().toString();
                }
            }
        });
        feed2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed2.isChecked()) {
                    feedbackOption2 = feed2.getText().toString();
                }
            }
        });
        feed3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed3.isChecked()) {
                    feedbackOption3 = feed3.getText().toString();
                }
            }
        });
        feed4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed4.isChecked()) {
                    feedbackOption4 = feed4.getText().toString();
                }
            }
        });
        feed5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (feed5.isChecked()) {
                    feedbackOption5 = feed5.getText().toString();
                }
            }
        });
        ((TextView) view.findViewById(R.id.btnok)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Log.e("mUid", prefs.getString(PrefKeys.userIdKey));
                String mfeedback = customFeedback.getText().toString();
                String mEmail = prefs.getString(PrefKeys.userEmailKey);
                String mMobId = prefs.getString("device_id");
                // The device details are brand, device and manufacturer, followed by a fixed
                // version string.
                String mdetails = Build.BRAND + ", " + Build.DEVICE + ", " + Build.MANUFACTURER + ", " + "1.0.3";
                String mos = Build.VERSION.RELEASE;
                // The options go in checkbox order, then the typed text. Unticked options go as
                // empty strings.
                sendFeedback(mMobId, mdetails, mos, mEmail, feedbackOption1, feedbackOption2, feedbackOption3, feedbackOption4, feedbackOption5, mfeedback);
                Log.e("mOp4", feedbackOption4);
                Log.e("mOp5", feedbackOption5);
                getAlertDialog(Bottom_ReportActivity.this).dismiss();
            }
        });
        ((TextView) view.findViewById(R.id.btnclose)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Close and cancel both set feedbackDismissed. Sending with OK does not.
                PrefKeys.feedbackDismissed = true;
                getAlertDialog(Bottom_ReportActivity.this).dismiss();
            }
        });
        // The cancel listener is set on the builder before show(), so it is attached to the dialog
        // already created.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                PrefKeys.feedbackDismissed = true;
            }
        });
        this.activeFragment.show();
    }

    public void showInviteDialog() {

        final Dialog d = new Dialog(this.context);
        Objects.requireNonNull(d.getWindow()).setBackgroundDrawable(new ColorDrawable(0));

        // Same no-title request as in the BMI dialog. It comes before setContentView.
        d.requestWindowFeature(1);
        d.setContentView(R.layout.dialog_invitefriend);

        ((TextView) d.findViewById(R.id.btninvite)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Cancelling first closes the dialog before the invite screen starts. This runs
                // the cancel listener below, which does nothing.
                d.cancel();
                Intent pic = new Intent(getActivityContext(Bottom_ReportActivity.this), Activity_Invite.class);
                startActivity(pic);
            }
        });
        d.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialogInterface) {
            }
        });
        // Full width, height wrapping its content, the same as the BMI dialog.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(d.getWindow().getAttributes());
        params.width = -1;
        params.height = -2;
        d.show();
        d.getWindow().setAttributes(params);
    }
}
