/*
 * Collects a meal count, a number of days and a calorie target for a diet plan, then requests the
 * plan and moves on to the plan screen. onCreate wires three spinners to the shared onItemSelected
 * handler, which writes mealsCount and calories, and wires seven day checkboxes whose listeners
 * move the single selection to the tapped day and record selectedDays. The submit click rereads
 * the checkboxes, saves the choices through PrefsStore, starts the asynchronous postDietPlan
 * request and opens DefalutAndCustomplanActivity with the same three values as extras. The fields
 * are mutable state shared by these listeners, so the last event before submit decides what is
 * sent.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Spinner;

import com.google.gson.Gson;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import unnamed.PrefsStore;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.DietPlanResponse;
import unnamed.AppUtils;
import unnamed.ApiService;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Response;
import unnamed.ApiClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.OkHttpClient;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import com.google.gson.GsonBuilder;
import retrofit2.Callback;

/**
 * Acts as its own spinner listener, so one onItemSelected serves all three spinners and must tell
 * them apart by position and item type rather than by which spinner fired.
 */
public class DietPlanDefalutsecondActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Meal spinner items by position: 0 gives 3 meals, 1 gives 4 and 2 gives 5; onItemSelected
     * checks for exactly these values.
     */
    public static final Integer[] mealOptions = {3, 4, 5};
    /**
     * Day spinner items; position 0 holds 1, so the index and the value differ by one.
     */
    public static final Integer[] dayOptions = {1, 2, 3, 4, 5, 6, 7};
    /**
     * Calorie spinner labels; onItemSelected compares the selected text with these exact strings,
     * so editing one here without editing the matching equals check there stops that option from
     * setting calories.
     */
    public static final String[] calorieOptions = {"Your Current Daily Required Calories", "Mild Weight Loss(0.25kg/week)", "Weight Loss(0.5kg/week)", "Extreme weight Loss(1kg/week)"};
    public PrefsStore prefs;
    /**
     * Starts at 3 to match the meal spinner's first item, and stays so until a selection changes
     * it.
     */
    public int mealsCount = 3;
    /**
     * Written by the checkbox listeners, but the submit click recomputes it from the checkboxes,
     * so only the boxes' state at submit time counts.
     */
    public int selectedDays = 1;
    /**
     * Default target that is sent if the calorie spinner never reports a selection; once it does,
     * the value read from prefs replaces it.
     */
    public int calories = 1100;

    public CheckBox day1CheckBox, day2CheckBox, day3CheckBox, day4CheckBox, day5CheckBox, day6CheckBox, day7CheckBox;

    /**
     * These flags mirror the checkboxes and let each listener tell whether another day was already
     * selected; they are cleared either directly or through the other boxes' unchecked branch.
     */
    public boolean day1Checked = false, day2Checked = false, day3Checked = false, day4Checked = false, day5Checked = false, day6Checked = false, day7Checked = false;
    public Spinner mealSpinner, daySpinner, calorieSpinner;
    public Button submitButton;

    /**
     * Inflates the layout, colours the status bar, finds the views, attaches adapters and
     * listeners, and installs the submit handler; nothing is sent until submit is tapped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_plan_defalutsecond);
        // add following lines to apply new colour to status bar
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // The window must draw the system bar backgrounds itself, or the colour set on the
            // next line is not shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }

        // Preferences wrapper used both for reading calorie targets, token and base URL and for
        // saving the chosen plan settings.
        prefs = new PrefsStore(DietPlanDefalutsecondActivity.this);
        day1CheckBox = findViewById(R.id.day1);
        day2CheckBox = findViewById(R.id.day2);
        day3CheckBox = findViewById(R.id.day3);
        day4CheckBox = findViewById(R.id.day4);
        day5CheckBox = findViewById(R.id.day5);
        day6CheckBox = findViewById(R.id.day6);
        day7CheckBox = findViewById(R.id.day7);
        ImageView buttonback = findViewById(R.id.btnback);
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow behaves like the system back key and closes this screen without
                // saving anything.
                onBackPressed();
            }
        });
        mealSpinner = (Spinner) findViewById(R.id.mealspinner);
        // Wraps the Integer array directly, so getItemAtPosition returns an Integer for this
        // spinner, which the casts in onItemSelected rely on.
        ArrayAdapter<Integer> mealAdapter = new ArrayAdapter<>(DietPlanDefalutsecondActivity.this, android.R.layout.simple_spinner_item, mealOptions);
        mealAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mealSpinner.setAdapter(mealAdapter);
        mealSpinner.setOnItemSelectedListener(DietPlanDefalutsecondActivity.this);
        daySpinner = (Spinner) findViewById(R.id.dayspinner);
        ArrayAdapter<Integer> dayAdapter = new ArrayAdapter<>(DietPlanDefalutsecondActivity.this, android.R.layout.simple_spinner_item, dayOptions);
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daySpinner.setAdapter(dayAdapter);
        daySpinner.setOnItemSelectedListener(DietPlanDefalutsecondActivity.this);
        calorieSpinner = (Spinner) findViewById(R.id.caloryspinner);
        // String adapter, so this spinner's items come back as String and fail the Integer cast in
        // onItemSelected.
        ArrayAdapter<String> calorieAdapter = new ArrayAdapter<String>(DietPlanDefalutsecondActivity.this, android.R.layout.simple_spinner_item, calorieOptions);
        calorieAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        calorieSpinner.setAdapter(calorieAdapter);
        calorieSpinner.setOnItemSelectedListener(DietPlanDefalutsecondActivity.this);
        // Day 1 checked sets selectedDays to 1 and shows the selected drawable; unchecked restores
        // the plain drawable and clears its flag.
        day1CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays = 1;
                    day1Checked = true;
                    day1CheckBox.setBackgroundResource(R.drawable.days_1);
                    // Only when another day was flagged are the other boxes reset; this listener
                    // does not clear their flags itself but relies on their listeners' unchecked
                    // branch, which setChecked(false) triggers.
                    if (day2Checked || day3Checked || day4Checked || day5Checked || day6Checked || day7Checked) {
                        selectedDays = 1;
                        day2CheckBox.setBackgroundResource(R.drawable.days2);
                        day3CheckBox.setBackgroundResource(R.drawable.days3);
                        day4CheckBox.setBackgroundResource(R.drawable.days4);
                        day5CheckBox.setBackgroundResource(R.drawable.days5);
                        day6CheckBox.setBackgroundResource(R.drawable.days6);
                        day7CheckBox.setBackgroundResource(R.drawable.days7);
                        // The box is already checked, so CompoundButton sees no change and does
                        // not call this listener again, which prevents recursion.
                        day1CheckBox.setChecked(true);
                        day2CheckBox.setChecked(false);
                        day3CheckBox.setChecked(false);
                        day4CheckBox.setChecked(false);
                        day5CheckBox.setChecked(false);
                        day6CheckBox.setChecked(false);
                        day7CheckBox.setChecked(false);
                    }
                } else {
                    // Reached when the user unchecks day 1 directly or when another day's listener
                    // unchecks it; either way the plain background comes back.
                    day1Checked = false;
                    day1CheckBox.setBackgroundResource(R.drawable.days1);
                }
            }
        });

        // Same pattern as day 1, for day 2, but it also clears the other flags itself before
        // unchecking their boxes.
        day2CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays = 2;
                    day2CheckBox.setBackgroundResource(R.drawable.days_2);
                    day2Checked = true;
                    // Example: day 3 is selected and the user taps day 2. This block runs, clears
                    // day3Checked, resets backgrounds, and day3CheckBox.setChecked(false) fires
                    // day 3's else branch, leaving only day 2 checked and selectedDays at 2.
                    if (day1Checked || day3Checked || day4Checked || day5Checked || day6Checked || day7Checked) {
                        selectedDays = 2;
                        day1Checked = false;
                        day3Checked = false;
                        day4Checked = false;
                        day5Checked = false;
                        day6Checked = false;
                        day7Checked = false;
                        day1CheckBox.setBackgroundResource(R.drawable.days1);
                        day3CheckBox.setBackgroundResource(R.drawable.days3);
                        day4CheckBox.setBackgroundResource(R.drawable.days4);
                        day5CheckBox.setBackgroundResource(R.drawable.days5);
                        day6CheckBox.setBackgroundResource(R.drawable.days6);
                        day7CheckBox.setBackgroundResource(R.drawable.days7);
                        // A no-op for the listener, since this box is already checked; it only
                        // ensures the box's state matches the flag.
                        day2CheckBox.setChecked(true);
                        day1CheckBox.setChecked(false);
                        day3CheckBox.setChecked(false);
                        day4CheckBox.setChecked(false);
                        day5CheckBox.setChecked(false);
                        day6CheckBox.setChecked(false);
                        day7CheckBox.setChecked(false);
                    }
                } else {
                    // Unchecking leaves selectedDays unchanged; the submit handler then falls back
                    // to another checked box or to 1.
                    day2Checked = false;
                    day2CheckBox.setBackgroundResource(R.drawable.days2);
                }
            }
        });

        // Day 3 version of the single-selection listener; it clears the other six flags and boxes
        // when another day was flagged.
        day3CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays = 3;
                    day3Checked = true;
                    day3CheckBox.setBackgroundResource(R.drawable.days_3);
                    // On a first tap with no other day flagged, only this box changes and the
                    // others keep their plain drawables.
                    if (day1Checked || day2Checked || day4Checked || day5Checked || day6Checked || day7Checked) {
                        selectedDays = 3;
                        day1Checked = false;
                        day2Checked = false;
                        day4Checked = false;
                        day5Checked = false;
                        day6Checked = false;
                        day7Checked = false;
                        day1CheckBox.setBackgroundResource(R.drawable.days1);
                        day2CheckBox.setBackgroundResource(R.drawable.days2);
                        day4CheckBox.setBackgroundResource(R.drawable.days4);
                        day5CheckBox.setBackgroundResource(R.drawable.days5);
                        day6CheckBox.setBackgroundResource(R.drawable.days6);
                        day7CheckBox.setBackgroundResource(R.drawable.days7);
                        // Each setChecked(false) below on a box that was checked fires that box's
                        // else branch, which restores its plain drawable a second time.
                        day3CheckBox.setChecked(true);
                        day1CheckBox.setChecked(false);
                        day2CheckBox.setChecked(false);
                        day4CheckBox.setChecked(false);
                        day5CheckBox.setChecked(false);
                        day6CheckBox.setChecked(false);
                        day7CheckBox.setChecked(false);
                    }
                } else {
                    day3Checked = false;
                    day3CheckBox.setBackgroundResource(R.drawable.days3);
                }
            }
        });
        // Day 4 version of the same listener; the order of the reset calls differs from the others
        // but touches the same six boxes.
        day4CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays = 4;
                    day4Checked = true;
                    day4CheckBox.setBackgroundResource(R.drawable.days_4);
                    // Runs only when a different day was already flagged, so a first selection
                    // skips all the resets.
                    if (day1Checked || day2Checked || day3Checked || day5Checked || day6Checked || day7Checked) {
                        selectedDays = 4;
                        day1Checked = false;
                        day2Checked = false;
                        day3Checked = false;
                        day5Checked = false;
                        day6Checked = false;
                        day7Checked = false;
                        day1CheckBox.setBackgroundResource(R.drawable.days1);
                        day3CheckBox.setBackgroundResource(R.drawable.days3);
                        day2CheckBox.setBackgroundResource(R.drawable.days2);
                        day5CheckBox.setBackgroundResource(R.drawable.days5);
                        day6CheckBox.setBackgroundResource(R.drawable.days6);
                        day7CheckBox.setBackgroundResource(R.drawable.days7);
                        day4CheckBox.setChecked(true);
                        day1CheckBox.setChecked(false);
                        day3CheckBox.setChecked(false);
                        day2CheckBox.setChecked(false);
                        day5CheckBox.setChecked(false);
                        day6CheckBox.setChecked(false);
                        day7CheckBox.setChecked(false);
                    }
                } else {
                    // Also reached from another day's listener when that day takes over the
                    // selection.
                    day4Checked = false;
                    day4CheckBox.setBackgroundResource(R.drawable.days4);
                }
            }
        });

        // Day 5 version of the single-selection listener.
        day5CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays = 5;
                    day5CheckBox.setBackgroundResource(R.drawable.days_5);
                    day5Checked = true;

                    // Example: day 5 tapped while day 1 is flagged clears day1Checked here, then
                    // day1CheckBox.setChecked(false) runs day 1's else branch, giving the days1
                    // background and selectedDays 5.
                    if (day1Checked || day2Checked || day3Checked || day4Checked || day6Checked || day7Checked) {
                        selectedDays = 5;
                        day1Checked = false;
                        day2Checked = false;
                        day3Checked = false;
                        day4Checked = false;
                        day6Checked = false;
                        day7Checked = false;
                        day1CheckBox.setBackgroundResource(R.drawable.days1);
                        day3CheckBox.setBackgroundResource(R.drawable.days3);
                        day4CheckBox.setBackgroundResource(R.drawable.days4);
                        day2CheckBox.setBackgroundResource(R.drawable.days2);
                        day6CheckBox.setBackgroundResource(R.drawable.days6);
                        day7CheckBox.setBackgroundResource(R.drawable.days7);
                        day5CheckBox.setChecked(true);
                        day1CheckBox.setChecked(false);
                        day3CheckBox.setChecked(false);
                        day4CheckBox.setChecked(false);
                        day2CheckBox.setChecked(false);
                        day6CheckBox.setChecked(false);
                        day7CheckBox.setChecked(false);
                    }
                } else {
                    // Clears only this day's flag and drawable; no other box is touched.
                    day5Checked = false;
                    day5CheckBox.setBackgroundResource(R.drawable.days5);
                }
            }
        });
        // Day 6 version of the single-selection listener.
        day6CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays = 6;
                    day6CheckBox.setBackgroundResource(R.drawable.days_6);
                    day6Checked = true;

                    // Skipped when day 6 is the first choice, so the other boxes keep whatever
                    // state they had.
                    if (day1Checked || day2Checked || day3Checked || day4Checked || day5Checked || day7Checked) {
                        selectedDays = 6;
                        day1Checked = false;
                        day2Checked = false;
                        day3Checked = false;
                        day4Checked = false;
                        day5Checked = false;
                        day7Checked = false;
                        day1CheckBox.setBackgroundResource(R.drawable.days1);
                        day3CheckBox.setBackgroundResource(R.drawable.days3);
                        day4CheckBox.setBackgroundResource(R.drawable.days4);
                        day5CheckBox.setBackgroundResource(R.drawable.days5);
                        day2CheckBox.setBackgroundResource(R.drawable.days2);
                        day7CheckBox.setBackgroundResource(R.drawable.days7);
                        day6CheckBox.setChecked(true);
                        day1CheckBox.setChecked(false);
                        day3CheckBox.setChecked(false);
                        day4CheckBox.setChecked(false);
                        day5CheckBox.setChecked(false);
                        day2CheckBox.setChecked(false);
                        day7CheckBox.setChecked(false);
                    }
                } else {
                    // Restores the plain drawable for day 6 when it loses the selection.
                    day6Checked = false;
                    day6CheckBox.setBackgroundResource(R.drawable.days6);
                }
            }
        });

        // Day 7 version; here only the flag clearing depends on another day being flagged, while
        // the background resets and unchecking below run on every check of day 7.
        day7CheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedDays = 7;
                    day7CheckBox.setBackgroundResource(R.drawable.days_7);
                    day7Checked = true;
                    if (day1Checked || day2Checked || day3Checked || day4Checked || day5Checked || day6Checked) {
                        selectedDays = 7;
                        day1Checked = false;
                        day2Checked = false;
                        day3Checked = false;
                        day4Checked = false;
                        day5Checked = false;
                        day6Checked = false;
                    }
                    // Runs even when no other day was flagged; unchecking already unchecked boxes
                    // triggers no listeners, so the result is the same single selection.
                    day1CheckBox.setBackgroundResource(R.drawable.days1);
                    day3CheckBox.setBackgroundResource(R.drawable.days3);
                    day4CheckBox.setBackgroundResource(R.drawable.days4);
                    day5CheckBox.setBackgroundResource(R.drawable.days5);
                    day6CheckBox.setBackgroundResource(R.drawable.days6);
                    day2CheckBox.setBackgroundResource(R.drawable.days2);
                    day7CheckBox.setChecked(true);
                    day1CheckBox.setChecked(false);
                    day3CheckBox.setChecked(false);
                    day4CheckBox.setChecked(false);
                    day5CheckBox.setChecked(false);
                    day6CheckBox.setChecked(false);
                    day2CheckBox.setChecked(false);
                } else {
                    // Day 7 unchecked, directly or by another day's listener, restores its plain
                    // drawable.
                    day7Checked = false;
                    day7CheckBox.setBackgroundResource(R.drawable.days7);
                }
            }
        });

        submitButton = findViewById(R.id.submit_dietplan);

        // Submit saves the choices, starts the plan request and leaves this screen in one tap,
        // without waiting for the server's answer.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The first checked box from day 1 upward wins; with the listeners above only one
                // is normally checked.
                if (day1CheckBox.isChecked()) {
                    selectedDays = 1;
                } else if (day2CheckBox.isChecked()) {
                    selectedDays = 2;
                } else if (day3CheckBox.isChecked()) {
                    selectedDays = 3;
                } else if (day4CheckBox.isChecked()) {
                    selectedDays = 4;
                } else if (day5CheckBox.isChecked()) {
                    selectedDays = 5;
                } else if (day6CheckBox.isChecked()) {
                    selectedDays = 6;
                } else if (day7CheckBox.isChecked()) {
                    selectedDays = 7;
                } else {
                    // No box checked, for example after the user unchecks the only selected day,
                    // falls back to 1 day.
                    selectedDays = 1;
                }
                // Marks a diet plan as ready before the request has returned, so the flag does not
                // depend on the request succeeding.
                prefs.putBoolean(AppUtils.readyDietPlanKey, true);
                Log.e("dayscount", String.valueOf(selectedDays) + "fdfddfgfg");
                // Enqueued asynchronously; the response arrives after this activity has already
                // finished below.
                postDietPlan(mealsCount, selectedDays, calories);
                // Saved again here because the meal count may be the untouched default of 3, which
                // onItemSelected would not have saved.
                prefs.putInt(AppUtils.mealsKey, mealsCount);
                prefs.putInt(AppUtils.daysKey, selectedDays);
                Intent intent = new Intent(DietPlanDefalutsecondActivity.this, DefalutAndCustomplanActivity.class);
                intent.putExtra("mealscount", mealsCount);
                intent.putExtra("dayscount", selectedDays);
                // The "bmr" extra carries whichever calorie value was chosen, not only the BMR
                // option.
                intent.putExtra("bmr", calories);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so going back from the next
                // screen does not return here.
                finish();
                // Called right after startActivity and finish so that this slide animation
                // replaces the default transition.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });
    }

    /**
     * Handles all three spinners by position alone, so each case tries an Integer cast for the
     * meal spinner and a String cast for the calorie spinner; the cast that does not fit throws
     * ClassCastException, which the empty catch absorbs.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Day spinner items at positions 0 to 2 are 1, 2 and 3, which never equal the 3, 4 and 5
        // checked below, so selecting a day here changes no field.
        switch (position) {
            case 0:
                try {
                    // For the calorie spinner this cast throws and the catch skips to the String
                    // branch.
                    Integer selectedEmployeeId3 = (Integer) parent.getItemAtPosition(position);
                    if (selectedEmployeeId3 == 3) {
                        mealsCount = 3;
                        Log.e("mealscount", String.valueOf(3));
                        // Persisted right away, so the count survives even if submit is never
                        // tapped.
                        prefs.putInt(AppUtils.mealsKey, mealsCount);
                    }
                } catch (Exception e) {
                }
                try {
                    // For the meal and day spinners the item is an Integer, so this cast throws
                    // and is absorbed.
                    String selectedEmployeeId2 = (String) parent.getItemAtPosition(position);
                    if (selectedEmployeeId2.equals("Your Current Daily Required Calories")) {
                        // Example: choosing the first calorie label sets calories to whatever int
                        // is stored under the BMR key, replacing the default 1100.
                        calories = prefs.getInt(AppUtils.bmrKey);
                        Log.e("bmr", String.valueOf(calories));
                        Log.e("calorys", String.valueOf(selectedEmployeeId2));
                    }
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    Integer selectedEmployeeId4 = (Integer) parent.getItemAtPosition(position);
                    // Meal spinner position 1 holds 4, so this sets 4 meals; the day spinner's 2
                    // at this position fails the check.
                    if (selectedEmployeeId4 == 4) {
                        mealsCount = 4;
                        Log.e("mealscount", String.valueOf(4));
                        prefs.putInt(AppUtils.mealsKey, mealsCount);
                    }
                } catch (Exception e) {
                }
                try {
                    String selectedEmployeeId2 = (String) parent.getItemAtPosition(position);
                    if (selectedEmployeeId2.equals("Mild Weight Loss(0.25kg/week)")) {
                        // Mild loss option reads its calorie target from prefs under its own key.
                        calories = prefs.getInt(AppUtils.w25Key);
                        Log.e("w25", String.valueOf(calories));
                        Log.e("calorys", String.valueOf(selectedEmployeeId2));
                    }
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    Integer selectedEmployeeId5 = (Integer) parent.getItemAtPosition(position);
                    // Meal spinner position 2 holds 5; the day spinner's 3 here does not match.
                    if (selectedEmployeeId5 == 5) {
                        mealsCount = 5;
                        Log.e("mealscount", String.valueOf(5));
                        prefs.putInt(AppUtils.mealsKey, mealsCount);
                    }
                } catch (Exception e) {
                }
                try {
                    String selectedEmployeeId2 = (String) parent.getItemAtPosition(position);
                    // Text must match the third calorieOptions entry exactly for this target to be
                    // read.
                    if (selectedEmployeeId2.equals("Weight Loss(0.5kg/week)")) {
                        calories = prefs.getInt(AppUtils.w5Key);
                        Log.e("w1", String.valueOf(calories));
                        Log.e("calorys", String.valueOf(selectedEmployeeId2));
                    }
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    // Position 3 exists only in the day and calorie spinners; for an Integer item
                    // nothing is changed.
                    Integer selectedEmployeeId6 = (Integer) parent.getItemAtPosition(position);
                    selectedEmployeeId6.intValue();
                } catch (Exception e) {
                }
                try {
                    String selectedEmployeeId2 = (String) parent.getItemAtPosition(position);
                    if (selectedEmployeeId2.equals("Extreme weight Loss(1kg/week)")) {
                        // Last calorie option; its target also comes from prefs, so calories holds
                        // whatever that key stores.
                        calories = prefs.getInt(AppUtils.w1Key);
                        Log.e("w5", String.valueOf(calories));
                        Log.e("calorys", String.valueOf(selectedEmployeeId2));
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * Required by the listener interface; losing a selection keeps the previous mealsCount and
     * calories.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Sends meals, days and calories as a JSON string with a Bearer token and handles the reply on
     * a callback; the caller does not wait for the result.
     */
    private void postDietPlan(int meals, int days, int calories) {
        // Token saved elsewhere under authTokenKey; it is prefixed with "Bearer " when the call is
        // built.
        String apitoken = prefs.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // add logging as last interceptor
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(interceptor);
        OkHttpClient client = builder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();
        String url = prefs.getString(AppUtils.baseUrlKey);
        Retrofit.Builder b = new Retrofit.Builder();
        b.baseUrl(url);
        b.addConverterFactory(ScalarsConverterFactory.create());
        b.addConverterFactory(GsonConverterFactory.create(gson));
        b.client(client);
        b.build();

        // The request is made through the service created from ApiClient.getClient().
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        try {
            // Add your JSON data to the request body
            JSONObject jsonBody = new JSONObject();
            // Example body for the defaults: {"meals":3,"days":1,"calories":1100}, sent as a
            // string.
            jsonBody.put("meals", meals);
            jsonBody.put("days", days);
            jsonBody.put("calories", calories);
            // The service method takes the body as a String and the Authorization value as a
            // second argument.
            Call<DietPlanResponse> call = apiService.requestDietPlan(jsonBody.toString(), "Bearer " + apitoken);

            // Make the asynchronous call
            call.enqueue(new Callback<DietPlanResponse>() {
                @Override
                public void onFailure(Call<DietPlanResponse> call, final Throwable t) {
                    // A network or conversion failure is only logged; no preference or screen
                    // state is rolled back.
                    Log.e("response11", "response1");
                    Log.e("response11", String.valueOf(t));
                }

                @Override
                public void onResponse(final Call<DietPlanResponse> call, final Response<DietPlanResponse> response) {
                    // A null body makes getPlans throw, and the outer catch ends handling without
                    // effect.
                    try {
                        List<DietPlanResponse.Plan> stupid = response.body().getPlans();
                        try {
                            // Walks plans, then each plan's days, then each day's meals, reading
                            // meal names; any exception in a level is caught at that level and
                            // stops the walk quietly.
                            for (int i = 0; i < stupid.size(); i++) {
                                try {
                                    for (int j = 0; j < stupid.size(); j++) {
                                        Log.e("heroes", String.valueOf(stupid));
                                        List<DietPlanResponse.Plan.Day> desc = stupid.get(i).getDays();
                                        for (int k = 0; k < desc.size(); k++) {
                                            List<DietPlanResponse.Plan.Day.Meal> desc2 = desc.get(k).getMeals();

                                            for (int m = 0; m < desc2.size(); m++) {
                                                desc2.get(m).getName();
                                            }
                                        }
                                    }
                                } catch (Exception e) {

                                }
                            }
                        } catch (Exception e) {

                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (
                JSONException e) {
            // Only JSONObject.put can throw here; the stack trace is printed and no request is
            // sent.
            e.printStackTrace();
        }
    }
}
