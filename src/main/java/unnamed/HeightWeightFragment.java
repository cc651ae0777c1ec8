/*
 * Collects the user's gender, age, weight and height on one onboarding screen, keeping each value
 * both in fields and in a PrefsStore so that it survives leaving the screen and coming back.
 * onCreateView inflates the layout, binds the views and sets up listeners that write to those
 * fields and preferences as the user interacts. onResume, which the lifecycle runs after
 * onCreateView, reloads the saved unit flags, height, weight and gender, so the saved values
 * replace the defaults set during view creation. Height is kept in one of two paired modes: ruler
 * and centimetres, or feet-and-inch pickers. Weight is kept in kg or lbs mode, and each chosen
 * unit is stored under a flag key beside its number. The next button checks the age and entry
 * fields, saves everything and swaps in NextScreenFragment on the back stack.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.google.firebase.database.FirebaseDatabase;
import com.kevalpatel2106.rulerpicker.RulerValuePicker;
import com.kevalpatel2106.rulerpicker.RulerValuePickerListener;
import com.loopeer.shadow.ShadowView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.Objects;
import com.android.installreferrer.api.InstallReferrerClient;

/**
 * Besides the plus and minus buttons, age also arrives from a slider through the
 * SliderHost.SliderListener callbacks onValueChanged and onValueChanging.
 */
public class HeightWeightFragment extends Fragment implements SliderHost.SliderListener {

    View rootView;

    TextView selectedWeightUnit, selectedHeightUnit, selectedValueText;
    /**
     * Static, so it is shared by every instance of this fragment and refers to the label inflated
     * by the most recent onCreateView.
     */
    public static TextView heightLabel;
    TextView inchButton, cmButton, nextButton;
    EditText weightEdit,ageEdit;
    RoundCornerProgressBar progressBar;
    ImageView maleImage, femaleImage , slideImage , heightImage;
    View tmpView;
    NumberPicker cmPicker ;
    NumberPicker feetPicker ;
    NumberPicker inchesPicker ;
    /**
     * Only these initial values are ever held; they are read in log calls inside the feet and
     * inches picker listeners.
     */
    String lastFeetText = String.valueOf(5), lastInchesText = String.valueOf(5);

    private Context context;

    private String heightText;
    RulerValuePicker rulerPicker ;

    /**
     * Set by the slider callbacks and by the next button's parse of the age text. It stays 0 until
     * one of those runs, and the next button treats 0 as under 14.
     */
    private int age;
    private String gender = "Male";
    /**
     * These three defaults are replaced in onResume from prefs, depending on which unit flags are
     * saved.
     */
    private int heightCm = 150;
    private int weightKg = 40;
    private int weightLbs = 100;
    private String screen ;

    /**
     * Every writer sets kgMode and lbsMode to opposite values, and the weight buttons and the next
     * button branch on them. rulerMode and pickerMode are kept opposite in the same way for
     * height.
     */
    private boolean kgMode = true;
    private boolean lbsMode = false;
    private boolean rulerMode;
    private boolean pickerMode = true ;
    /**
     * In picker mode the height is feet, a dot and inches, parsed as a float. For example, 5 ft 11
     * in becomes "5.11" and is stored as 5.11f.
     */
    private int feet = 5;
    private int inches = 5;
    /**
     * Replaced from prefs in onCreateView. The age plus button tests its limit against this value
     * before refreshing it from the text.
     */
    private  int storedAge = 25;
    private PrefsStore prefs;
    private String lastHeightText;
    InstallReferrerClient referrerClient ;


    /**
     * No-argument constructor that the framework uses when it recreates the fragment.
     */
    public HeightWeightFragment() {
    }

    /**
     * Returns a separate new fragment and leaves this one unchanged, so the caller must use the
     * returned instance. If the activity intent has extras, onCreateView later replaces the screen
     * field with their "screen" entry, which may be null.
     */
    public HeightWeightFragment withScreen(String screen) {
        HeightWeightFragment fragment = new HeightWeightFragment();
        fragment.screen = screen;
        return fragment;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs after onCreateView's defaults, so the stored unit flags override the kg and feet-inch
     * setup chosen there. The pickers, the weight text and the unit buttons are not refreshed
     * here; only the fields, the modes and the ruler views are.
     */
    public void onResume() {
        super.onResume();
          // A true isCmKey means the height key holds centimetres. The float is cut to an int, and
          // the ruler, its image and the spacer view are shown.
          if(prefs.getBoolean(AppUtils.isCmKey)){
              rulerMode=true;
              pickerMode=false;
              heightCm=(int)prefs.getFloat(AppUtils.heightKey);
              rulerPicker.setVisibility(View.VISIBLE);
              heightImage.setVisibility(View.VISIBLE);
              tmpView.setVisibility(View.VISIBLE);
              selectedValueText.setVisibility(View.GONE);


          }else{
              rulerMode=false;
              pickerMode=true;
              // Splits the stored float back into feet and inches. For example, 5.11f prints as
              // "5.11": the dot at index 1 gives feet 5, and ".11" with its dot removed gives
              // inches 11. A whole value such as 6.0f gives feet 6 and inches 0.
              String heightval= String.valueOf(prefs.getFloat(AppUtils.heightKey));

              int firstS = heightval.indexOf(".");
              feet=Integer.parseInt(heightval.substring(0,firstS));
              String tempinches=heightval.substring(firstS);
              inches=Integer.parseInt(tempinches.replace(".",""));

          }
        // The weight key holds one int in whichever unit isKgKey names, so the same number goes
        // into weightKg or weightLbs.
        if (prefs.getBoolean(AppUtils.isKgKey)==true){
            kgMode=true;
            lbsMode=false;
            weightKg= prefs.getInt(AppUtils.weightKey);
        }else{
            lbsMode=true;
            kgMode=false;
            weightLbs=prefs.getInt(AppUtils.weightKey);

        }

        // selectMale and selectFemale also write the gender back to prefs. The colour filter set
        // just before each animation is replaced at once, because the animator starts from white.
        if (prefs.getString(AppUtils.genderKey).equals("Male")) {
            selectMale(slideImage);
            maleImage.setColorFilter( context.getResources().getColor(R.color.schangeoff));
            animateIconToSelected(maleImage);
            animateIconToUnselected(femaleImage);
        }else
        {
            selectFemale(slideImage);
            femaleImage.setColorFilter( context.getResources().getColor(R.color.schangeoff));
            animateIconToSelected(femaleImage);
            animateIconToUnselected(maleImage);
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Builds the whole screen. Views are bound first, then pickers and listeners, and the
        // default units and gender are applied last. Prefs must be created before the first
        // listener or gender check that uses them.
        rootView = inflater.inflate(R.layout.aheightweiht, container, false);

        progressBar = (RoundCornerProgressBar)rootView.findViewById(R.id.bprogressbar);
        // The progress bar always shows a fixed 60 on this screen.
        progressBar.setProgress(60);
        context = getActivity();
        try {
            // Reads the "screen" extra from the hosting activity's intent. Any exception here is
            // ignored, and the screen field keeps its earlier value.
            Bundle extras = getActivity().getIntent().getExtras();
            if (extras != null) {
                screen = extras.getString("screen");
                String s = extras.getString("settingactivity");

            }
        } catch (Exception e) {

        }
         rulerPicker   = (RulerValuePicker) rootView.findViewById(R.id.ruler_picker);
          selectedValueText   = (TextView) rootView.findViewById(R.id.tvseelectedval);
          ageEdit = (EditText) rootView.findViewById(R.id.tvage);
         heightImage = rootView.findViewById( R.id.images );
         tmpView =  rootView.findViewById( R.id.tmpview );
        ShadowView ageminusbutton = rootView.findViewById(R.id.ivageminus);
        ShadowView ageplusbutton = rootView.findViewById(R.id.ivageplus);

         prefs = new PrefsStore(getActivity());
        // The gender key is written as "Male" here, before the gender check further down reads it
        // back.
        // Only a first visit, with no gender saved yet, gets this default; a saved choice stays.
        if (prefs.getString(AppUtils.genderKey).isEmpty()) {
            prefs.putString(AppUtils.genderKey,"Male");
        }
         weightEdit = (EditText) rootView.findViewById(R.id.tvweight);
        ShadowView weightminusbutton = rootView.findViewById(R.id.btnwminus);
        ShadowView weightplusbutton = rootView.findViewById(R.id.btnwplus);
        nextButton = rootView.findViewById( R.id.btndetailsnxt );
        maleImage = rootView.findViewById( R.id.ivmale );
        femaleImage = rootView.findViewById( R.id.ivfemale );
        slideImage = rootView.findViewById(R.id.ivslide);
         cmPicker = (NumberPicker)rootView.findViewById(R.id.numberpicker3);
         feetPicker = (NumberPicker) rootView.findViewById(R.id.numberPicker1);
         inchesPicker = (NumberPicker) rootView.findViewById(R.id.numberPicker2);
        SwitchCompat switch_height = rootView.findViewById(R.id.switch_height);

        // The stored value is logged. Only when it is empty is AppUtils.fetchApiConfig called with
        // the database root reference, the prefs and the activity.
        String newfFitnesscost = prefs.getString(AppUtils.newFemaleFitnessKey);


        Log.e("BaseUrl23", newfFitnesscost);
        inchButton = rootView.findViewById(R.id.btinch);
        cmButton  = rootView.findViewById(R.id.btcm);
        if(newfFitnesscost.isEmpty()){
            AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(),prefs ,getActivity());
        }

        heightLabel = rootView.findViewById( R.id.heights );

        // Sets the picker ranges: 1–9 ft, 0–11 in and 100–300 cm. Each picker starts on 5 ft 5 in
        // or 150 cm, matching the feet and inches fields set just below.
        feetPicker.setMaxValue(9);
        feetPicker.setMinValue(1);
        feetPicker.setValue(5);

        inchesPicker.setMaxValue(11);
        inchesPicker.setMinValue(0);
        inchesPicker.setValue(5);

        cmPicker.setMaxValue(300);
        cmPicker.setMinValue(100);
        cmPicker.setValue(150);

        feet=5;
        inches=5;

        // Each feet change immediately stores the height in feet-inch form and clears isCmKey, so
        // prefs always hold the last picker touched. The stored value joins the new feet with the
        // inches field, while the label reads both pickers.
        feetPicker.setOnValueChangedListener( new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
               feet=newVal;
                Log.e("TAG", "N12 " + lastFeetText);
                prefs.putBoolean(AppUtils.isCmKey,false);
                String final_Inches = getFeet()+"."+getInches();
                prefs.putFloat(AppUtils.heightKey,Float.parseFloat(final_Inches+""));
               heightLabel.setText(feetPicker.getValue()+"."+inchesPicker.getValue()+" "+"ft");
            }
        } );
        // Same as the feet listener, but records the new inches before storing the joined
        // feet-inch float and refreshing the label.
        inchesPicker.setOnValueChangedListener( new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                inches=newVal;
                Log.e("TAG", "N12 " + lastInchesText);
                prefs.putBoolean(AppUtils.isCmKey,false);
               String final_Inches = getFeet()+"."+getInches();
               prefs.putFloat(AppUtils.heightKey,Float.parseFloat(final_Inches+""));
               heightLabel.setText(feetPicker.getValue()+"."+inchesPicker.getValue()+" "+"ft");
            }
        } );





        // The stored float is cut to an int. If it was saved in feet-inch form, 5.11 for example
        // becomes 5 here, until onResume or a picker replaces it.
        heightCm = (int)prefs.getFloat(AppUtils.heightKey);
        heightLabel.setText(feetPicker.getValue()+"."+inchesPicker.getValue()+" "+"ft");

        // A cm picker change switches to ruler mode and sets isCmKey. The next button and onResume
        // then treat the height as centimetres.
        cmPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setHeightCm(newVal);
                Log.e("TAG", "N1 " + lastHeightText);

                setPickerMode(false);
                setRulerMode(true);

                 prefs.putBoolean(AppUtils.isCmKey,true);


                prefs.putFloat(AppUtils.heightKey, newVal);
                heightLabel.setText(String.valueOf(newVal + " "+"cm"));
            }
        });



        ImageView ageplus , ageminus ;

        ageplus = rootView.findViewById(R.id.ageplus);
        ageminus = rootView.findViewById( R.id.ageminus );

        ageEdit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = ageEdit.getText().toString();


            }

        } );

        // The limit of 100 is tested against storedAge as left by prefs or the previous press;
        // only then is storedAge refreshed from the text and one added. Trace: storedAge 99 and
        // text 99 give 100, the next press still passes the test with 99 and gives 101, and the
        // press after that stops. Non-numeric text throws and leaves the text unchanged.
        ageplus.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    if (storedAge<100)
                    {
                        storedAge=Integer.parseInt(ageEdit.getText().toString());
                        String val = String.valueOf(storedAge+1 );
                        ageEdit.setText(val);
                    }



                }
                catch (Exception e){
                }

            }
        } );

        // Stops at 0: text "0" is written back unchanged, and any other number has one subtracted.
        // Non-numeric text is caught and ignored.
        ageminus.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mark;
                int val;
                try{

                    storedAge=Integer.parseInt(ageEdit.getText().toString());

                    if(storedAge == 0){
                        mark = String.valueOf( storedAge );
                        ageEdit.setText( mark );
                    }
                    else {
                        storedAge=Integer.parseInt(ageEdit.getText().toString());
                        val = storedAge - 1;
                        mark = String.valueOf( val );
                        ageEdit.setText( mark );
                    }
                }
                catch (Exception e){



                }



            }
        } );

        weightEdit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = weightEdit.getText().toString();



            }

        } );





        ImageView weightplus , weightminus ;

        weightplus = rootView.findViewById(R.id.weightplus);
        weightminus = rootView.findViewById( R.id.weightminus );

        // Follows the same pattern as the age plus button. In both units the cap is 150, tested
        // against the weight field before it is refreshed from the text.
        weightplus.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if(isKgMode()) {
                        if(weightKg < 150) {
                            setWeightKg(Integer.parseInt(weightEdit.getText().toString()));
                            String mark = String.valueOf(getWeightKg() + 1);
                            weightEdit.setText(mark);

                        }
                    }else if(isLbsMode()) {
                        if(weightLbs < 150) {
                            setWeightLbs(Integer.parseInt(weightEdit.getText().toString()));
                            String mark = String.valueOf(getWeightLbs() + 1);
                            weightEdit.setText(mark);
                        }
                    }
                }
                catch (Exception e){

                }
            }
        } );

        // Subtracts with no lower check first. The button is disabled only when the result is
        // exactly "20" in kg or "44" in lbs, and only the kg or lbs unit buttons enable it again.
        // Only NumberFormatException is caught, so empty or non-numeric text changes nothing.
        weightminus.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if(isKgMode()){
                        Log.e("minuskgs", "before minus:" + weightEdit.getText().toString());
                        String mark = String.valueOf(Integer.parseInt(weightEdit.getText().toString())-1);
                        weightEdit.setText(mark);
                        Log.e("minuskgs", "after minus: "+mark);
                        if(mark.equals("20")){
                            Toast.makeText(context,"Minimum Value Reached", Toast.LENGTH_SHORT).show();
                            weightminus.setEnabled(false);
                        }
                    }else if(isLbsMode()){
                        Log.e("minuslbs", "before minus:" + weightEdit.getText().toString());
                        String mark = String.valueOf(Integer.parseInt(weightEdit.getText().toString())-1);
                        weightEdit.setText(mark);
                        Log.e("minuslbs", "after minus: "+mark);
                        if(mark.equals("44")){
                            Toast.makeText(context,"Minimum Value Reached", Toast.LENGTH_SHORT).show();
                            weightminus.setEnabled(false);
                        }
                    }
                } catch (NumberFormatException e) {
                }



            }
        } );





        //Height...........................
        clearHeightUnit();
        // Starts with feet-inch selected and the cm picker hidden. INVISIBLE keeps the picker's
        // space in the layout, so switching units does not shift the other views.
        selectHeightUnit(inchButton);


        cmPicker.setVisibility(View.INVISIBLE);
        feetPicker.setVisibility(View.VISIBLE);
        inchesPicker.setVisibility(View.VISIBLE);

        // Only swaps visibility and the label. The modes and prefs stay as they are until a picker
        // moves or next is pressed.
        inchButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHeightUnit();
                selectHeightUnit(inchButton);
                cmPicker.setVisibility(View.INVISIBLE);
                feetPicker.setVisibility(View.VISIBLE);
                inchesPicker.setVisibility(View.VISIBLE);
                heightLabel.setText(feetPicker.getValue()+"."+inchesPicker.getValue()+" "+"ft");

            }
        } );
        // Copies the cm picker value into heightCm and shows it, but leaves rulerMode off. Only a
        // change on the cm picker itself switches the mode.
        cmButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clearHeightUnit();
                selectHeightUnit(cmButton);
                cmPicker.setVisibility(View.VISIBLE);
                setHeightCm(cmPicker.getValue());
                heightLabel.setText(String.valueOf(getHeightCm() + " "+"cm"));
                feetPicker.setVisibility(View.INVISIBLE);
                inchesPicker.setVisibility(View.INVISIBLE);
            }
        } );
        final TextView btkgs = rootView.findViewById(R.id.btkgs);
        final TextView btlbs = rootView.findViewById(R.id.btlbs);

        TextView btcm = rootView.findViewById(R.id.btcm);
        TextView btinches = rootView.findViewById(R.id.btinch);




         // Loads the saved age as the starting point for the age plus button's limit test.
         storedAge = prefs.getInt(AppUtils.ageKey);



        if (prefs.getString(AppUtils.genderKey).equals("Male")) {
            selectMale(slideImage);
            maleImage.setColorFilter( context.getResources().getColor(R.color.schangeoff));
            animateIconToSelected(maleImage);
            animateIconToUnselected(femaleImage);
        }else
        { selectFemale(slideImage);
            femaleImage.setColorFilter( context.getResources().getColor(R.color.schangeoff));
            animateIconToSelected(femaleImage);
            animateIconToUnselected(maleImage);
        }

        // Tapping the selected value opens the feet-inch dialog; it is the only caller of
        // showHeightDialog.
        selectedValueText.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showHeightDialog();

            }
        } );

        // Starts in kg. isKgKey is written only when it is missing, so a saved lbs choice remains
        // for onResume to reload.
        lbsMode = false;
        kgMode = true;
        clearWeightUnit();
        selectWeightUnit(btkgs);
        if (!prefs.contains(AppUtils.isKgKey)) {
            prefs.putBoolean(AppUtils.isKgKey, true);
        }

        // Switching unit resets the text to a default of 60 kg or 130 lbs rather than converting
        // the value. It also enables the minus button, which may have been disabled at the
        // minimum.
        btkgs.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lbsMode = false;
                kgMode = true;
                clearWeightUnit();
                selectWeightUnit(btkgs);
                prefs.putBoolean(AppUtils.isKgKey,true);
               weightEdit.setText( "60" );
               weightminus.setEnabled(true);
            }
        } );
        btlbs.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               kgMode = false;
                lbsMode = true;
                clearWeightUnit();
                selectWeightUnit(btlbs);
                prefs.putBoolean(AppUtils.isKgKey,false);
               weightEdit.setText( "130" );
               weightminus.setEnabled(true);
            }
        } );



        // The ruler starts at 100. Both its callbacks store the height in centimetres but change
        // neither isCmKey nor the mode flags.
        rulerPicker.selectValue(100);
        rulerPicker.setValuePickerListener(new RulerValuePickerListener() {
            @Override
            public void onIntermediateValueChange(int selectedValue) {
                selectedValueText.setText(String.valueOf(selectedValue));
                setHeightCm( selectedValue );
                Log.e( "height1",String.valueOf( getHeightCm() ) );
                prefs.putFloat(AppUtils.heightKey, getHeightCm());

            }

            @Override
            public void onValueChange(int selectedValue) {
                selectedValueText.setText(String.valueOf(selectedValue));
                setHeightCm( selectedValue );
                Log.e( "height2",String.valueOf( getHeightCm() ) );
                prefs.putFloat(AppUtils.heightKey, getHeightCm());

            }
        });


        // Each tap on an icon only calls selectMale or selectFemale, which slide the indicator and
        // save the gender.
        maleImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                selectMale(slideImage);

            }
        } );

        femaleImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectFemale(slideImage);

            }
        } );


         // Connects asynchronously. When the response code is the library's success value 0, it
         // reads the referrer details and logs them. If getInstallReferrer throws, response stays
         // null, the null access in the next block is caught, and nothing is logged.
         referrerClient = InstallReferrerClient.newBuilder(context).build();
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == 0) {
                    // Successfully setup. Retrieve the Install Referrer.


                    ReferrerDetails response = null;
                    try {
                        response = referrerClient.getInstallReferrer();
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    try {
                        final String referrerUrl = response.getInstallReferrer();
                        final long referrerClickTime = response.getReferrerClickTimestampSeconds();
                        final long appInstallTime = response.getInstallBeginTimestampSeconds();
                        final boolean instantExperienceLaunched = response.getGooglePlayInstantParam();

                        Log.e("UTMS_URL", referrerUrl);
                        Log.e("UTMS_CLICKTIME", String.valueOf(referrerClickTime));
                        Log.e("UTMS_INSTALLTIME", String.valueOf(appInstallTime));
                        Log.e("UTMS_Instant", String.valueOf(instantExperienceLaunched));



                    } catch (Exception e) {
                        e.printStackTrace();
                    }




                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {
            }


        });
        // The order of saves matters: age, then weight with its unit flag, then height by mode.
        // Navigation is attempted only after all three, so values are stored even when the checks
        // below fail.
        nextButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows a toast under 14 but still stores the age. If the parse fails, age keeps
                // its previous value and nothing is stored.
                try {
                    String t = ageEdit.getText().toString();
                    setAge(Integer.parseInt(t));
                    if (getAge() < 14){
                        Toast.makeText( getContext(), "age should be above 13", Toast.LENGTH_LONG ).show();
                    }
                    prefs.putInt(AppUtils.ageKey, getAge());



                } catch (Exception e) {

                }
                // Weight is stored together with its unit flag. If the parse fails, prefs keep
                // their previous weight and flag.
                if(isKgMode()) {
                    try {
                        setWeightKg(Integer.parseInt(weightEdit.getText().toString()));
                        prefs.putBoolean(AppUtils.isKgKey,true);
                        prefs.putInt(AppUtils.weightKey, getWeightKg());
                    } catch (Exception e) {

                    }
                }else if(isLbsMode()){
                    try {
                        setWeightLbs(Integer.parseInt(weightEdit.getText().toString()));
                        prefs.putBoolean(AppUtils.isKgKey,false);
                        prefs.putInt(AppUtils.weightKey, getWeightLbs());
                    } catch (Exception e) {

                    }
                }

                 // In picker mode, feet and inches are reread from the on-screen pickers,
                 // replacing any values set through the dialog. For example, 5 and 11 become
                 // 5.11f.
                 if (isRulerMode()) {
                     prefs.putBoolean(AppUtils.isCmKey,true);
                     prefs.putFloat(AppUtils.heightKey, getHeightCm());
                 } else if (isPickerMode()) {

                     prefs.putBoolean(AppUtils.isCmKey,false);
                     setFeet(feetPicker.getValue());
                    setInches(inchesPicker.getValue());
                    String final_Inches = getFeet()+"."+getInches();
                    prefs.putFloat(AppUtils.heightKey,Float.parseFloat(final_Inches+""));
                }
                 // The joined feet-inch string is built again here only for the log lines below.
                 String to1=""+ getFeet()+"."+getInches();

                Log.e( "mGender",String.valueOf( getGender() ) );
                Log.e( "mAgevalue",String.valueOf( getAge() ) );
                Log.e( "mHcmvalue",String.valueOf( getHeightCm() ) );
                Log.e( "mWkgvalue",String.valueOf( getWeightKg() ) );
                String temp = to1;
                Log.e( "temp",String.valueOf( temp ) );





                // Moves on only when age is at least 14 and both texts are non-empty; matches("")
                // is true only for the empty string. The replace adds this screen to the back
                // stack, so pressing back returns here. Otherwise each failing check shows its own
                // toast, and an empty age shows two.
                try{
                    String mark = weightEdit.getText().toString();
                    String aed = ageEdit.getText().toString();
                    if(getAge() >= 14 && !mark.matches("")&&!aed.matches("")) {


                        NextScreenFragment nex = new NextScreenFragment();
                        nex.setScreen(getScreen());
                        FragmentTransaction fr = getActivity().getFragmentManager().beginTransaction();
                        fr.replace(R.id.fragment1, nex);
                        fr.addToBackStack(null);
                        fr.commit();

                    }else{

                        if(ageEdit.getText().toString().isEmpty()){
                            Toast.makeText( getContext(), "age should be above 13", Toast.LENGTH_LONG ).show();
                        }

                        if(mark.matches("")){
                            Toast.makeText( getContext(), "Enter weight", Toast.LENGTH_LONG ).show();
                        }

                        if(aed.matches("")){
                            Toast.makeText( getContext(), "Enter age", Toast.LENGTH_LONG ).show();
                        }


                    }
                }catch (Exception e){

                }


            }
        });

        return rootView;

    }

    /**
     * Final slider values write the age text, the field and prefs in one step; the long progress
     * is cast to int.
     */
    @Override
    public void onValueChanged(View v, final long progress) {
        ageEdit.setText(String.valueOf(progress));
        age = (int) progress;
        prefs.putInt(AppUtils.ageKey, age);
        Log.e( "age1",String.valueOf( age ) );

    }






    /**
     * Intermediate slider values are saved just like final ones, so prefs follow the slider while
     * it moves.
     */
    @Override
    public void onValueChanging(View v, long progress) {
        ageEdit.setText(String.valueOf(progress));
        age = (int) progress;
        prefs.putInt(AppUtils.ageKey, age);
        Log.e( "age1",String.valueOf( age ) );

    }
    /**
     * Pins the indicator to the parent end; -1 is RelativeLayout's TRUE. The start rule is removed
     * so the two rules never apply together. beginDelayedTransition must run before
     * setLayoutParams so the move is animated over 600 ms.
     */
    private void selectMale(View v) {
        RelativeLayout mainlayout = (RelativeLayout) rootView.findViewById( R.id.mainlayout );

        gender = "Male";
        prefs.putString(AppUtils.genderKey,"Male");


        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();


        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
        layoutParams.removeRule( RelativeLayout.ALIGN_PARENT_START );

        maleImage.setColorFilter( context.getResources().getColor(R.color.schangeoff));
        animateIconToSelected(maleImage);
        animateIconToUnselected(femaleImage);


        Transition transition = new AutoTransition();
        transition.setDuration( 600 );
        TransitionManager.beginDelayedTransition( mainlayout , transition );
        v.setLayoutParams(layoutParams);

    }

    /**
     * Mirrors selectMale: it pins the indicator to the start, saves "Female" and animates the
     * icons the other way.
     */
    private void selectFemale(View v) {
        RelativeLayout mainlayout = (RelativeLayout) rootView.findViewById( R.id.mainlayout );
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();

        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
        layoutParams.removeRule( RelativeLayout.ALIGN_PARENT_END );

        gender = "Female";
        prefs.putString(AppUtils.genderKey,"Female");
        Transition transition = new AutoTransition();
        transition.setDuration( 600 );
        femaleImage.setColorFilter( context.getResources().getColor(R.color.schangeoff));
        animateIconToSelected(femaleImage);
        animateIconToUnselected(maleImage);
        TransitionManager.beginDelayedTransition( mainlayout , transition );
        v.setLayoutParams(layoutParams);
    }

    /**
     * Only one label per unit group is highlighted. Callers clear first, so the previous label
     * loses its highlight before the new one is stored.
     */
    void selectWeightUnit(TextView view) {
        selectedWeightUnit = view;
        view.setBackground( getResources().getDrawable( R.drawable.switchselectedbg ) );
        selectedWeightUnit.setTextColor( Color.WHITE );

    }

    /**
     * Does nothing when no label is selected, which lets onCreateView call it before any unit has
     * been chosen.
     */
    void clearWeightUnit() {
        if (selectedWeightUnit != null) {
            selectedWeightUnit.setBackground( null );
            selectedWeightUnit.setTextColor( getResources().getColor(R.color.headercolor) );
            selectedWeightUnit = null;
        }

    }
    void selectHeightUnit(TextView view) {
        selectedHeightUnit = view;
        view.setBackground( getResources().getDrawable( R.drawable.switchselectedbg ) );
        selectedHeightUnit.setTextColor( Color.WHITE );
    }

    void clearHeightUnit() {
        if (selectedHeightUnit != null) {
            selectedHeightUnit.setBackground( null );
            selectedHeightUnit.setTextColor( getResources().getColor(R.color.headercolor) );
            selectedHeightUnit = null;
        }
    }

    /**
     * Blends from white to the selected colour over 250 ms with an ARGB evaluator, setting each
     * frame as the image's colour filter. Each call starts its own animator.
     */
    public void animateIconToSelected(final ImageView img){
        int colorFrom = Color.WHITE;
        int colorTo =  getResources().getColor(R.color.schangeoff);
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom,     colorTo);
        colorAnimation.setDuration(250);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                img.setColorFilter((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();

    }
    /**
     * Runs the reverse of animateIconToSelected, from the selected colour back to white over the
     * same 250 ms.
     */
    public void animateIconToUnselected(final ImageView img){
        int colorFrom =getResources().getColor(R.color.schangeoff);
         int colorTo =  Color.WHITE;
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom,     colorTo);
        colorAnimation.setDuration(250); // milliseconds
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                img.setColorFilter((Integer) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();

    }
    /**
     * Opens a dialog that edits height in feet and inches only. Picker changes go into the fields,
     * and prefs and the screen are updated only when close is pressed.
     */
    public void showHeightDialog(){
        Dialog dialog = new Dialog( context );
        // A transparent window background lets the dialog layout's own background show as drawn.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_heightchang);


        // The window attributes are copied here, widened to full width and applied after show at
        // the end.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());

        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        TextView closeBtn = dialog.findViewById(R.id.btnclose);

        com.shawnlin.numberpicker.NumberPicker ftpicker = dialog.findViewById( R.id.ftpicker );
        com.shawnlin.numberpicker.NumberPicker inchpicker = dialog.findViewById( R.id.inchpicker );

        LinearLayout switcher = dialog.findViewById(R.id.switchcminch);

        // The cm option is hidden, so this dialog cannot switch to centimetres.
        TextView btcm = switcher.findViewById(R.id.btcm);
        btcm.setVisibility(View.GONE);

        TextView btinch = switcher.findViewById(R.id.btinch);


        // Zero counts as unset, so the picker shows 5; the same applies to inches below.
        if(feet == 0){
            ftpicker.setValue(5);
        }else {
            ftpicker.setValue(feet);
        }

        if(inches == 0){
            inchpicker.setValue(5);
        }else{
            inchpicker.setValue(inches);
        }


        ftpicker.setOnValueChangedListener( new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {
                setFeet(newVal);
            }
        } );
        inchpicker.setOnValueChangedListener( new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {
              setInches(newVal);
            }
        } );



        // Selecting inches switches to picker mode, which the close button requires before it
        // saves anything.
        btinch.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRulerMode( false );
                setPickerMode( true );




            }
        } );

        // In picker mode with non-zero feet, the height is stored as feet-inch, shown in the value
        // text, and the ruler views are hidden. In every case the dialog is then dismissed.
        closeBtn.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(isPickerMode()){
                    if(getFeet() == 0){

                    }else {

                        selectedValueText.setVisibility( View.VISIBLE );
                        prefs.putBoolean(AppUtils.isCmKey, false);
                        heightText = getFeet() + "." + getInches();
                        prefs.putFloat(AppUtils.heightKey, Float.parseFloat(heightText + ""));
                        selectedValueText.setText(heightText + " " + "ft");
                        rulerPicker.setVisibility( View.GONE );
                        heightImage.setVisibility( View.GONE );
                        tmpView.setVisibility( View.GONE );
                    }

                }




                dialog.dismiss();
            }
        } );

        // The dialog cannot be cancelled by back or by an outside touch, so the close button is
        // the only way to dismiss it.
        dialog.show();
        dialog.setCanceledOnTouchOutside( false );
        dialog.setCancelable( false );
        dialog.getWindow().setAttributes(lp);
    }

    private int getAge() {
        return age;
    }

    private void setAge(int age) {
        this.age = age;
    }

    private String getGender() {
        return gender;
    }

    private String getScreen() {
        return screen;
    }

    private int getHeightCm() {
        return heightCm;
    }

    private void setHeightCm(int heightCm) {
        this.heightCm = heightCm;
    }

    private int getWeightKg() {
        return weightKg;
    }

    private void setWeightKg(int weightKg) {
        this.weightKg = weightKg;
    }

    private int getWeightLbs() {
        return weightLbs;
    }

    private void setWeightLbs(int weightLbs) {
        this.weightLbs = weightLbs;
    }

    private boolean isKgMode() {
        return kgMode;
    }

    private boolean isLbsMode() {
        return lbsMode;
    }

    private boolean isRulerMode() {
        return rulerMode;
    }

    private void setRulerMode(boolean inchMode) {
        this.rulerMode = inchMode;
    }

    private int getFeet() {
        return feet;
    }

    private void setFeet(int feet) {
        this.feet = feet;
    }

    private boolean isPickerMode() {
        return pickerMode;
    }

    private void setPickerMode(boolean pickerMode) {
        this.pickerMode = pickerMode;
    }

    private int getInches() {
        return inches;
    }

    private void setInches(int inches) {
        this.inches = inches;
    }


}
