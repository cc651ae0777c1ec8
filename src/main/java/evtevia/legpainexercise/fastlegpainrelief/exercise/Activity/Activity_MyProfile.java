package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import unnamed.AppUtils;
import unnamed.PrefsStore;

/**
 * Profile opened from the settings: gender, age, height and weight as kept in prefs. Height is
 * in cm or as feet.inches (5.7 = 5 ft 7 in), weight in kg or lb; switching a unit converts the
 * value shown. Save writes the prefs and goes back to the settings.
 */
public class Activity_MyProfile extends AppCompatActivity {
    public PrefsStore prefs;
    public RadioGroup genderGroup, heightUnitGroup, weightUnitGroup;
    public RadioButton maleButton, femaleButton, cmButton, ftButton, kgButton, lbButton;
    public EditText ageEdit, heightEdit, weightEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefsStore(this);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        genderGroup = new RadioGroup(this);
        genderGroup.setOrientation(RadioGroup.HORIZONTAL);
        maleButton = addChoice(genderGroup, "Male");
        femaleButton = addChoice(genderGroup, "Female");
        addRow(root, "Gender", genderGroup);

        ageEdit = numberEdit(false);
        addRow(root, "Age", ageEdit);

        heightEdit = numberEdit(true);
        heightUnitGroup = new RadioGroup(this);
        heightUnitGroup.setOrientation(RadioGroup.HORIZONTAL);
        cmButton = addChoice(heightUnitGroup, "cm");
        ftButton = addChoice(heightUnitGroup, "ft");
        addRow(root, "Height", heightEdit);
        root.addView(heightUnitGroup);

        weightEdit = numberEdit(false);
        weightUnitGroup = new RadioGroup(this);
        weightUnitGroup.setOrientation(RadioGroup.HORIZONTAL);
        kgButton = addChoice(weightUnitGroup, "kg");
        lbButton = addChoice(weightUnitGroup, "lb");
        addRow(root, "Weight", weightEdit);
        root.addView(weightUnitGroup);

        Button saveButton = new Button(this);
        saveButton.setText("Save");
        root.addView(saveButton);
        setContentView(root);

        if ("Male".equals(prefs.getString(AppUtils.genderKey))) {
            maleButton.setChecked(true);
        } else {
            femaleButton.setChecked(true);
        }
        ageEdit.setText(String.valueOf(prefs.getInt(AppUtils.ageKey)));
        heightEdit.setText(String.valueOf(prefs.getFloat(AppUtils.heightKey)));
        weightEdit.setText(String.valueOf(prefs.getInt(AppUtils.weightKey)));
        (prefs.getBoolean(AppUtils.isCmKey) ? cmButton : ftButton).setChecked(true);
        (prefs.getBoolean(AppUtils.isKgKey) ? kgButton : lbButton).setChecked(true);

        heightUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                heightEdit.setText(checkedId == cmButton.getId() ? String.valueOf(feetToCm(heightEdit.getText().toString().trim())) : cmToFeet(parseFloat(heightEdit)));
            }
        });
        weightUnitGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                float weight = parseFloat(weightEdit);
                weightEdit.setText(String.valueOf(Math.round(checkedId == kgButton.getId() ? weight / 2.20462f : weight * 2.20462f)));
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveProfile();
            }
        });
    }

    public void saveProfile() {
        try {
            int age = Integer.parseInt(ageEdit.getText().toString().trim());
            float height = Float.parseFloat(heightEdit.getText().toString().trim());
            int weight = Math.round(Float.parseFloat(weightEdit.getText().toString().trim()));
            prefs.putString(AppUtils.genderKey, maleButton.isChecked() ? "Male" : "Female");
            prefs.putInt(AppUtils.ageKey, age);
            prefs.putBoolean(AppUtils.isCmKey, cmButton.isChecked());
            prefs.putFloat(AppUtils.heightKey, height);
            prefs.putBoolean(AppUtils.isKgKey, kgButton.isChecked());
            prefs.putInt(AppUtils.weightKey, weight);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter age, height and weight", Toast.LENGTH_SHORT).show();
            return;
        }
        onBackPressed();
    }

    /** 170 cm gives "5.7" (5 ft 7 in), 178 cm "5.10" (5 ft 10 in). */
    public static String cmToFeet(float cm) {
        int inches = Math.round(cm / 2.54f);
        return inches / 12 + "." + inches % 12;
    }

    /** "5.7" (5 ft 7 in) gives 170 cm, "5.10" 178 cm; text that is no height gives 0. */
    public static float feetToCm(String feetDotInches) {
        String[] parts = feetDotInches.split("\\.");
        try {
            int inches = Integer.parseInt(parts[0]) * 12 + (parts.length > 1 ? Integer.parseInt(parts[1]) : 0);
            return Math.round(inches * 2.54f);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, Activity_Settings.class));
        finish();
    }

    private float parseFloat(EditText edit) {
        try {
            return Float.parseFloat(edit.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private EditText numberEdit(boolean decimal) {
        EditText edit = new EditText(this);
        edit.setInputType(InputType.TYPE_CLASS_NUMBER | (decimal ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0));
        return edit;
    }

    private RadioButton addChoice(RadioGroup group, String text) {
        RadioButton button = new RadioButton(this);
        button.setId(View.generateViewId());
        button.setText(text);
        group.addView(button);
        return button;
    }

    private void addRow(LinearLayout root, String label, View field) {
        TextView labelText = new TextView(this);
        labelText.setText(label);
        root.addView(labelText);
        root.addView(field);
    }
}
