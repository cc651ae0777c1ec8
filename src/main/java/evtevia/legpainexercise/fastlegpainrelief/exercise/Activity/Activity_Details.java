/*
 * Collects a user's gender, age, weight and height, and writes each value to a PrefsStore as it
 * changes. onCreate reads the saved unit flags and values back, highlights the matching unit
 * labels and chooses which height input to show. Centimetre height comes from a ruler picker and a
 * number picker that mirror each other, and feet and inches come from a dialog. Age and weight are
 * driven by two SliderHost steppers; the activity itself listens to age, and an inner listener
 * handles weight. The "screen" extra passed in at launch decides where the back and next actions
 * lead.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.transition.ChangeBounds;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.kevalpatel2106.rulerpicker.RulerValuePicker;
import com.kevalpatel2106.rulerpicker.RulerValuePickerListener;
import com.loopeer.shadow.ShadowView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.customs.NumberPicker;

import java.util.Objects;

import unnamed.AppUtils;
import unnamed.PrefsStore;
import unnamed.SliderHost;

public class Activity_Details extends AppCompatActivity implements SliderHost.SliderListener {
    public NumberPicker cmPicker;
    public TextView heightText, nextButton;
    public RulerValuePicker rulerPicker;

    /**
     * The one unit label tracked as highlighted; clearSelectedUnit can only unhighlight this view,
     * so a label highlighted and then replaced here stays highlighted.
     */
    public TextView selectedUnitView;
    public String gender = "male";
    public int age, weightKg, weightLb, heightCm;
    /**
     * Unit flags, reset and then overwritten in onCreate from the stored isKg and isCm
     * preferences; the click handlers and save paths read them to pick which value and key to
     * write.
     */
    public boolean kgSelected = true, lbSelected,cmSelected = true,ftInchSelected;
    public EditText ageText, weightText;
    public PrefsStore profileStore;
    public ImageView maleIcon, femaleIcon;
    public RoundCornerProgressBar progressBar;
    /**
     * Taken from the "screen" intent extra; it stays null when the activity is started without
     * extras, which onBackPressed handles through its catch branch.
     */
    public String screen;
    /**
     * Shared by both height dialogs and by the stored "feet.inches" parse in onCreate; the
     * defaults of 5 and 0 hold until a picker changes or a stored value is read.
     */
    public int feet=5,inches=0;
    public InstallReferrerClient trackingClient;

    public final void selectUnit(TextView units) {
        // Only records and styles the view; the caller must clear the previous selection first, or
        // two labels of one group end up highlighted.
        selectedUnitView = units;
        selectedUnitView.setBackground(getResources().getDrawable(R.drawable.switchselectedbg));
        selectedUnitView.setTextColor(Color.WHITE);
    }

    public final void clearSelectedUnit() {
        // Null check lets this run safely before anything was selected and makes a second call in
        // a row a no-op.
        if (selectedUnitView != null) {
            selectedUnitView.setBackground(null);
            selectedUnitView.setTextColor(getResources().getColor(R.color.headercolor));
            selectedUnitView = null;
        }
    }

    /**
     * Height and weight units share selectedUnitView, so after a height unit is selected this
     * unhighlights the other height unit and puts the highlight and tracking back on the weight unit.
     */
    public final void restoreWeightUnit(TextView offHeightUnit, TextView weightUnit) {
        offHeightUnit.setBackground(null);
        offHeightUnit.setTextColor(getResources().getColor(R.color.headercolor));
        selectUnit(weightUnit);
    }

    public void animateIconOff(final ImageView icon) {
        int sColorAlphaBright = getResources().getColor(R.color.schangeoff);
        // Color.WHITE is the int -1, opaque white in ARGB, so ArgbEvaluator blends each channel
        // from white to the dimmed colour over 250 ms.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), -1, sColorAlphaBright);
        colorAnimator.setDuration(250);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // Each animation frame re-tints the whole icon with the interpolated ARGB value.
                icon.setColorFilter((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimator.start();
    }

    public void animateIconOn(final ImageView icon) {
        int scheckedOff = getResources().getColor(R.color.schangeoff);

        // Reverse of animateIconOff, from the dimmed colour back to white, and four times slower
        // at 1000 ms.
        ValueAnimator colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), scheckedOff, -1);
        colorAnimator.setDuration(1000);
        colorAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                icon.setColorFilter((Integer) animator.getAnimatedValue());
            }
        });
        colorAnimator.start();
    }

    public void showFeetInchDialog() {
        final Dialog dialog = new Dialog(Activity_Details.this);
        // A transparent window background lets only the shapes drawn by the dialog layout show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Window features must be requested before content is added, so this has to precede
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_heightchang);

        TextView btnclose = (TextView) dialog.findViewById(R.id.btnclose);

        com.shawnlin.numberpicker.NumberPicker ftpicker = (com.shawnlin.numberpicker.NumberPicker) dialog.findViewById(R.id.ftpicker);
        com.shawnlin.numberpicker.NumberPicker inchpicker = (com.shawnlin.numberpicker.NumberPicker) dialog.findViewById(R.id.inchpicker);

        LinearLayout cmnch_ll = (LinearLayout) dialog.findViewById(R.id.switchcminch);
        TextView inchbtn = (TextView) cmnch_ll.findViewById(R.id.btinch);

        ftpicker.setOnValueChangedListener(new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker numberPicker, int oldValue, int newValue) {
                // Written straight into the activity field, so the value survives after the dialog
                // closes and is what the close handler and later saves read.
                feet = newValue;
            }
        });

        inchpicker.setOnValueChangedListener(new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker numberPicker, int oldValue, int newVal) {
                inches = newVal;
            }
        });

        inchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only flips the activity's flags; nothing else in the dialog or the screen reacts
                // to this label.
                cmSelected = false;
                ftInchSelected=true;

            }
        });

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Centimetres win when the cm flag is set and a height exists. Otherwise feet and
                // inches are saved as one float, for example 5 ft 7 in becomes the string "5.7"
                // and then 5.7f, and the cm pickers are hidden in favour of the text label.
                if (cmSelected && heightCm!=0) {
                    profileStore.putBoolean(AppUtils.isCmKey, true);
                    profileStore.putFloat(AppUtils.heightKey, heightCm);
                }else if (ftInchSelected && feet!=0){
                    profileStore.putBoolean(AppUtils.isCmKey, false);
                    String i = feet+"."+inches;

                    profileStore.putFloat(AppUtils.heightKey, Float.parseFloat(i));
                    heightText.setText(i);

                    rulerPicker.setVisibility(View.GONE);
                    cmPicker.setVisibility(View.GONE);
                    heightText.setVisibility(View.VISIBLE);
                }

                dialog.dismiss();
            }
        });

        // Copies the current window attributes so only the size changes: full screen width and as
        // tall as the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    // Builds the height dialog but cancels it instead of showing it
    public void initHeightDialog() {
        final Dialog dialog = new Dialog(Activity_Details.this);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Uses a different layout from showFeetInchDialog, and its close handler below only writes
        // preferences without touching the activity's views.
        dialog.setContentView(R.layout.dialog_heightchang1);

        TextView btnclose = (TextView) dialog.findViewById(R.id.btnclose);

        com.shawnlin.numberpicker.NumberPicker ftpicker = (com.shawnlin.numberpicker.NumberPicker) dialog.findViewById(R.id.ftpicker);
        com.shawnlin.numberpicker.NumberPicker inchpicker = (com.shawnlin.numberpicker.NumberPicker) dialog.findViewById(R.id.inchpicker);

        LinearLayout cmnch_ll = (LinearLayout) dialog.findViewById(R.id.switchcminch);
        TextView inchbtn = (TextView) cmnch_ll.findViewById(R.id.btinch);

        ftpicker.setOnValueChangedListener(new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker numberPicker, int oldValue, int newValue) {
                feet = newValue;

            }
        });

        inchpicker.setOnValueChangedListener(new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker numberPicker, int oldValue, int newVal) {
                inches = newVal;
            }
        });

        inchbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cmSelected = false;
                ftInchSelected=true;

            }
        });

        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cmSelected && heightCm!=0) {
                    profileStore.putBoolean(AppUtils.isCmKey, true);
                    profileStore.putFloat(AppUtils.heightKey, heightCm);
                }else if (ftInchSelected && feet!=0){
                    profileStore.putBoolean(AppUtils.isCmKey, false);
                    String i = feet+"."+inches;

                    profileStore.putFloat(AppUtils.heightKey, Float.parseFloat(i));

                }

                dialog.dismiss();
            }
        });

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.cancel();

        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // The superclass call runs first, so the activity may already be finishing when the
        // replacement screen is started.
        super.onBackPressed();
        try {
            // A null screen makes equals throw; the catch sends the user to the introduction
            // screen instead.
            if(!screen.equals("nickname")) {
                Intent intent = new Intent(Activity_Details.this, Activity_LoginScreen.class);
                intent.putExtra("screen", screen);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_right);
                finish();
            }else if(screen.equals("nickname")){
                Intent intent = new Intent(Activity_Details.this, NicknameActivity.class);
                intent.putExtra("screen", screen);
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_right);
                finish();
            }
        }catch (Exception e){
            Intent intent=new Intent(Activity_Details.this, Activity_introductionfirst.class);
            startActivity(intent);
            overridePendingTransition(R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_right);
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The light status-bar flag and the theme-aware getColor need API 23, so API 21 and 22
        // only get the colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor, this.getTheme()));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.smalltxtcolor));
        }
        setContentView(R.layout.content_userdetails1);
        progressBar = findViewById(R.id.bprogressbar);
        progressBar.setProgress(60);
        try {
            Bundle bn = getIntent().getExtras();
            if (bn != null) {
                screen = bn.getString("screen");
                bn.getString("settingactivity");
            }
        }catch (Exception e){}

        cmPicker = (NumberPicker) findViewById(R.id.cmpicker);
        rulerPicker = (RulerValuePicker) findViewById(R.id.ruler_picker);
        heightText = findViewById(R.id.tvseelectedval);

        ageText = findViewById(R.id.tvage);
        ShadowView minusage = findViewById(R.id.ivageminus);
        ShadowView plusage = findViewById(R.id.ivageplus);
        profileStore = new PrefsStore(this);

        weightText = findViewById(R.id.tvweight);
        ShadowView minusWeight = findViewById(R.id.btnwminus);
        ShadowView plusWeight = findViewById(R.id.btnwplus);

        nextButton = findViewById(R.id.btndetailsnxt);

        heightText.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                showFeetInchDialog();
            }
        });

        kgSelected = true;
        lbSelected = false;
        cmSelected= true;
        ftInchSelected=false;
        final TextView kgs = findViewById(R.id.btkgs);
        final TextView lbs = findViewById(R.id.btlbs);

        final TextView cm = findViewById(R.id.btcm);
        final TextView inch = findViewById(R.id.btinch);

        // Gives selectedUnitView a known starting view so the clearSelectedUnit call below has
        // something to unhighlight.
        selectUnit(kgs);
        kgSelected = profileStore.getBoolean(AppUtils.isKgKey);
        if (kgSelected) {
            clearSelectedUnit();
            selectUnit(kgs);
        } else {
            clearSelectedUnit();
            selectUnit(lbs);
        }

        // Height and weight labels share selectedUnitView. Here the height label is selected, and
        // restoreWeightUnit then hands tracking back to the weight label. The height highlight
        // stays on screen, untracked, so later kg and lb clicks clear only the weight label.
        cmSelected = profileStore.getBoolean(AppUtils.isCmKey);
        if(cmSelected){
            clearSelectedUnit();
            selectUnit(cm);
            restoreWeightUnit(inch, kgSelected ? kgs : lbs);
            initHeightDialog();

            rulerPicker.setVisibility(View.VISIBLE);
            cmPicker.setVisibility(View.VISIBLE);
            heightText.setVisibility(View.GONE);


        }
        else{
            clearSelectedUnit();
            selectUnit(inch);
            restoreWeightUnit(cm, kgSelected ? kgs : lbs);
            // With a stored feet and inches unit, the feet and inches dialog opens as soon as the
            // screen is created.
            showFeetInchDialog();
            heightText.setVisibility(View.VISIBLE);
            rulerPicker.setVisibility(View.GONE);
            cmPicker.setVisibility(View.GONE);
        }

        kgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lbSelected = false;
                kgSelected = true;
                clearSelectedUnit();
                selectUnit(kgs);
            }
        });

        lbs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kgSelected = false;
                lbSelected = true;
                clearSelectedUnit();
                selectUnit(lbs);
            }
        });

        // Reads isCmKey again and also sets ftInchSelected, which the branch above left untouched.
        if (profileStore.getBoolean(AppUtils.isCmKey)) {
            cmSelected=true;
            ftInchSelected=false;
            heightCm = (int) profileStore.getFloat(AppUtils.heightKey);

        } else {
            cmSelected=false;
            ftInchSelected=true;
            // Height in feet and inches is stored as a float "feet.inches"
            String i = String.valueOf(profileStore.getFloat(AppUtils.heightKey));
            // Splits the float's string form at the decimal point: a stored 5.0f gives "5.0", so
            // feet 5 and inches 0; a stored 5.7f gives feet 5 and inches 7.
            int decimalIndex = i.indexOf(".");
            String s1 = i.substring(0,decimalIndex);
            String s2 = i.substring(decimalIndex);
            s2 = s2.replace(".","");
            feet = Integer.parseInt(s1);
            inches = Integer.parseInt(s2);

        }

        // The same preference key holds kilograms or pounds, and this flag says which one. The
        // shown text includes the unit suffix that the next button strips again.
        if (profileStore.getBoolean(AppUtils.isKgKey)) {
            kgSelected = true;
            lbSelected = false;
            weightKg = profileStore.getInt(AppUtils.weightKey);
            weightText.setText(weightKg + " kg");
        } else {
            lbSelected = true;
            kgSelected = false;
            weightLb = profileStore.getInt(AppUtils.weightKey);
            weightText.setText(weightLb + " lb");
        }

        cm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ftInchSelected=false;
                cmSelected=true;
                clearSelectedUnit();
                selectUnit(cm);
                // Re-highlights the weight label after switching to centimetres so the weight row
                // keeps its visible and tracked selection.
                restoreWeightUnit(inch, kgSelected ? kgs : lbs);

                rulerPicker.setVisibility(View.VISIBLE);
                cmPicker.setVisibility(View.VISIBLE);
                initHeightDialog();
                heightText.setVisibility(View.GONE);
            }
        });

        inch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rulerPicker.setVisibility(View.GONE);
                cmPicker.setVisibility(View.GONE);
                cmSelected=false;
                ftInchSelected=true;
                clearSelectedUnit();
                selectUnit(inch);
                restoreWeightUnit(cm, kgSelected ? kgs : lbs);
                // Picking feet and inches always opens the dialog, where the value is entered and
                // saved on close.
                showFeetInchDialog();

            }
        });

        // Age stepper, limited to 6 through 80 and starting at 25, with a step of 1. Its updates
        // reach this activity's onValueChanging and onValueChanged.
        SliderHost.Config configAge = new SliderHost.Config();
        configAge.setIncreaseView(plusage);
        configAge.setDecreaseView(minusage);
        configAge.setMinValue(6);
        configAge.setMaxValue(80);
        configAge.setStartValue(25);
        configAge.setLongPressEnabled(true);
        configAge.setRepeatInterval(100);
        configAge.setStep(1);
        configAge.setListener(this);
        configAge.build();

        SliderHost.Config configWeight = new SliderHost.Config();
        configWeight.setIncreaseView(plusWeight);
        configWeight.setDecreaseView(minusWeight);
        configWeight.setMinValue(20);
        configWeight.setMaxValue(150);
        configWeight.setStartValue(40);
        // A stored weight replaces the default start of 40. For example, a saved 70 starts the
        // stepper at 70, while 0 (nothing read) keeps 40.
        int savedWeight = kgSelected ? weightKg : weightLb;
        if (savedWeight != 0) configWeight.setStartValue(savedWeight);
        configWeight.setLongPressEnabled(true);
        configWeight.setRepeatInterval(100);
        configWeight.setStep(1);
        // Both callbacks do the same work, so every intermediate and final step rewrites the unit
        // flag and the weight under the unit selected at that moment. The text shows the bare
        // number without a suffix.
        configWeight.setListener(new SliderHost.SliderListener() {
            @Override
            public void onValueChanged(View view, long value) {
                if (kgSelected) {
                    weightText.setText(String.valueOf(value));
                    weightKg = (int) value;
                    profileStore.putBoolean(AppUtils.isKgKey, true);
                    profileStore.putInt(AppUtils.weightKey, weightKg);
                    Log.e("weight", "" + weightKg);
                } else {
                    weightText.setText(String.valueOf(value));
                    weightLb = (int) value;
                    profileStore.putBoolean(AppUtils.isKgKey, false);
                    profileStore.putInt(AppUtils.weightKey, weightLb);
                    Log.e("weight", "" + weightLb);
                }
            }

            @Override
            public void onValueChanging(View view, long value) {
                if (kgSelected) {
                    weightText.setText(String.valueOf(value));
                    weightKg = (int) value;
                    profileStore.putBoolean(AppUtils.isKgKey, true);
                    profileStore.putInt(AppUtils.weightKey, weightKg);
                    Log.e("weight", "" + weightKg);
                } else {
                    weightText.setText(String.valueOf(value));
                    weightLb = (int) value;
                    profileStore.putBoolean(AppUtils.isKgKey, false);
                    profileStore.putInt(AppUtils.weightKey, weightLb);
                    Log.e("weight", "" + weightLb);
                }
            }
        });
        configWeight.build();

        // Turning the number picker moves the ruler, whose listener below then updates the text,
        // the heightCm field and the stored height.
        cmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                rulerPicker.selectValue(newValue);


            }
        });
        // Runs for both height units, replacing any label text with "100". The ruler is set to 100
        // before its listener is attached.
        heightText.setText("100");
        rulerPicker.selectValue(100);
        rulerPicker.setValuePickerListener(new RulerValuePickerListener() {
            @Override
            public void onValueChange(int selectedValue) {
                // Both ruler callbacks write the centimetre height on every change but never the
                // isCm flag; that flag is written only by the height dialog's close button.
                heightText.setText(String.valueOf(selectedValue));
                cmPicker.setValue(selectedValue);
                heightCm = selectedValue;
                Log.e("height1", "" + heightCm);
                profileStore.putFloat(AppUtils.heightKey, heightCm);
            }

            @Override
            public void onIntermediateValueChange(int selectedValue) {
                heightText.setText(String.valueOf(selectedValue));
                cmPicker.setValue(selectedValue);
                heightCm = selectedValue;
                Log.e("height2", "" + heightCm);
                profileStore.putFloat(AppUtils.heightKey, heightCm);
            }
        });

        maleIcon = (ImageView) findViewById(R.id.ivmale);
        femaleIcon = (ImageView) findViewById(R.id.ivfemale);

        final ImageView slideIcon = (ImageView) findViewById(R.id.ivslide);

        // gender starts as "male", so this runs on every creation. slideToEnd then sets and stores
        // "Female" and highlights the female icon.
        if (gender.equals("male")) {

            slideToEnd(slideIcon);

        }
        // Tapping the male icon moves the slider to the start and stores "Male"; tapping the
        // female icon below moves it to the end and stores "Female".
        maleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToStart(slideIcon);
            }
        });

        femaleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slideToEnd(slideIcon);


            }
        });
        trackingClient = InstallReferrerClient.newBuilder(this).build();
        trackingClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {

                // A response code of 0 is InstallReferrerResponse.OK; other codes are ignored.
                if (responseCode == 0) {
                    ReferrerDetails response = null;
                    // If getInstallReferrer throws, response stays null, and the second try's
                    // catch absorbs the exception raised by the first access.
                    try {
                        response = trackingClient.getInstallReferrer();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    try {
                        String utmsrc = response.getInstallReferrer();
                        long clickTimestamp = response.getReferrerClickTimestampSeconds();
                        long installTimestamp = response.getInstallBeginTimestampSeconds();
                        boolean isGooglePlayInstant = response.getGooglePlayInstantParam();

                        Log.e("UTMS_URL", utmsrc);
                        Log.e("UTMS_CLICKTIME", String.valueOf(clickTimestamp));
                        Log.e("UTMS_INSTALLTIME", String.valueOf(installTimestamp));
                        Log.e("UTMS_Instant", String.valueOf(isGooglePlayInstant));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty or non-numeric age text throws here, which leaves age and its stored
                    // value as they were.
                    String age1 = ageText.getText().toString();
                    age = Integer.parseInt(age1);

                    profileStore.putInt(AppUtils.ageKey, age);
                }catch (Exception e){}
                // Saves only when the weight field for the chosen unit is non-zero. The parse
                // accepts both "70 kg" and the slider's bare "70", giving 70 either way.
                if (kgSelected && weightKg != 0) {
                    weightKg = Integer.parseInt(weightText.getText().toString().replace(" kg", "").trim());
                    profileStore.putBoolean(AppUtils.isKgKey, true);
                    profileStore.putInt(AppUtils.weightKey, weightKg);
                } else if (lbSelected && weightLb != 0) {
                    weightLb = Integer.parseInt(weightText.getText().toString().replace(" lb", "").trim());
                    profileStore.putBoolean(AppUtils.isKgKey, false);
                    profileStore.putInt(AppUtils.weightKey, weightLb);
                }

                Log.e("mGender", "" + gender);
                Log.e("mAgevalue", "" + age);
                Log.e("mHcmvalue", "" + heightCm);
                Log.e("mWkgvalue", "" + weightKg);

                // The three checks are independent rather than else-if chained. "nickname" and
                // "login" both go to the goal screen and pass screen along; "settingactivity"
                // returns to settings without it.
                if (screen.contains("nickname")) {
                    Intent intent = new Intent(Activity_Details.this, Activity_AppgoalNew.class);
                    intent.putExtra("screen", screen);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_left);
                    finish();
                }


                if (screen.contains("login")) {
                    Intent intent = new Intent(Activity_Details.this, Activity_AppgoalNew.class);
                    intent.putExtra("screen", screen);
                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_left);
                    finish();
                }
                if (screen.contains("settingactivity")) {
                    Intent intent = new Intent(Activity_Details.this, Activity_Settings.class);

                    startActivity(intent);
                    overridePendingTransition(R.anim.anim_slide_in_left,
                            R.anim.anim_slide_out_left);
                    finish();
                }
            }
        });
    }

    /**
     * Sets gender and stores it before any animation, so the preference is already updated when
     * the slide starts.
     */
    public final void slideToEnd(final View view) {
        final RelativeLayout root = findViewById(R.id.mainlayout);
        gender = "Female";
        profileStore.putString(AppUtils.genderKey, gender);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // An addRule value of -1 is RelativeLayout.TRUE. Removing the opposite rule keeps the view
        // from being anchored to both sides at once.
        params.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
        params.removeRule(RelativeLayout.ALIGN_PARENT_START);

        animateIconOff(maleIcon);
        animateIconOn(femaleIcon);

        Transition slide = new ChangeBounds();

        slide.setDuration(600);
        // beginDelayedTransition must come before setLayoutParams so ChangeBounds records the
        // starting bounds and animates to the new position over 600 ms. Changing the params first
        // would make the slider jump.
        TransitionManager.beginDelayedTransition(root, slide);

        view.setLayoutParams(params);
    }

    public final void slideToStart(final View view) {

        final RelativeLayout root = findViewById(R.id.mainlayout);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
        params.removeRule(RelativeLayout.ALIGN_PARENT_END);
        gender = "Male";
        profileStore.putString(AppUtils.genderKey, gender);

        Transition slide = new ChangeBounds();
        slide.setDuration(600);

        // Reverse tints of slideToEnd: the female icon fades to the dimmed colour in 250 ms while
        // the male icon brightens to white over 1000 ms.
        animateIconOff(femaleIcon);
        animateIconOn(maleIcon);
        TransitionManager.beginDelayedTransition(root, slide);

        view.setLayoutParams(params);


    }

    @Override
    public void onValueChanging(View view, long value) {
        // Intermediate and final age steps both update the text, the field and the stored age, so
        // the preference always matches the last value shown.
        ageText.setText(String.valueOf(value));
        age = (int) value;
        profileStore.putInt(AppUtils.ageKey, age);
        Log.e("age1", "" + age);
    }

    @Override
    public void onValueChanged(View view, long value) {
        ageText.setText(String.valueOf(value));
        age = (int) value;
        profileStore.putInt(AppUtils.ageKey, age);
        Log.e("age1", "" + age);
    }

    @Override
    public void onDestroy() {
        // Closes the install referrer connection opened in onCreate before the activity is torn
        // down.
        trackingClient.endConnection();
        super.onDestroy();
    }
}
