/*
 * Shows two tabs on one screen. The default tab holds a generated plan: onCreate resolves meals,
 * days and calories from the intent or preferences, then either calls requestPlan, which stores
 * the reply and its calories, or rebuilds the last stored plan from JSON; showPlan turns either
 * into day headings and meal rows. The custom tab holds CustomDietPlanFragment and the list from
 * loadCustomPlan, which runs on every resume. selectTab only swaps visibility and tab styling, and
 * back always goes to the home screen.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.ContentItem;
import unnamed.ContentMetadata;
import unnamed.CustomDietPlanFragment;
import unnamed.DietAdapter;
import unnamed.DietDataLoader;
import unnamed.DietHeader;
import unnamed.DietPlanResponse;
import unnamed.PrefsStore;

/**
 * The diet plan viewer. The default tab shows the BMR and the day-by-day plan that
 * dietPlan/defaultPlan2 gives for the chosen meals, days and calories (kept under fixDiet1Key so it
 * shows again without a new request); the custom tab shows the foods saved in DietDataLoader,
 * by date, above CustomDietPlanFragment, where foods are picked.
 */
public class DefalutAndCustomplanActivity extends AppCompatActivity {

    public PrefsStore prefs;
    public TextView defaultTab, customTab, bmrText, caloriesText, noPlanText;
    public LinearLayout defaultLayout, customLayout;
    public RecyclerView planRecycler, customRecycler;
    /**
     * Resolved once in onCreate; requestPlan sends these and the summary line shows them.
     */
    public int mealsCount, daysCount, calories;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_defalut_and_customplan);

        prefs = new PrefsStore(this);
        Intent intent = getIntent();
        // DietPlanDefalutsecondActivity sends its choice; the other callers send only "isFrom2",
        // and then the stored values are used.
        mealsCount = intent.getIntExtra("mealscount", prefs.getInt(AppUtils.mealsKey));
        daysCount = intent.getIntExtra("dayscount", prefs.getInt(AppUtils.daysKey));
        // Reopened without a choice, a saved plan shows the calories it was made for.
        calories = intent.getIntExtra("bmr", prefs.getString(AppUtils.fixDiet1Key).isEmpty() ? prefs.getInt(AppUtils.bmrKey) : prefs.getInt(AppUtils.planCaloriesKey));
        // A zero from either source is replaced, giving 3 meals and 1 day.
        if (mealsCount == 0) {
            mealsCount = 3;
        }
        if (daysCount == 0) {
            daysCount = 1;
        }

        ImageView backButton = findViewById(R.id.btnback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        defaultTab = findViewById(R.id.defaultplan);
        customTab = findViewById(R.id.customplan);
        defaultLayout = findViewById(R.id.defaultlayout);
        customLayout = findViewById(R.id.customlayout);
        bmrText = findViewById(R.id.bmrtext);
        caloriesText = findViewById(R.id.calorietext);
        noPlanText = findViewById(R.id.noplan);
        planRecycler = findViewById(R.id.planrecycler);
        planRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        customRecycler = findViewById(R.id.customrecycler);
        customRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // The BMR line always shows the stored BMR, which can differ from the calories the plan
        // uses.
        bmrText.setText("BMR: " + prefs.getInt(AppUtils.bmrKey) + " cal");
        caloriesText.setText(calories + " cal/day, " + mealsCount + " meals, " + daysCount + " days");

        defaultTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(false);
            }
        });
        customTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectTab(true);
            }
        });

        // The fragment gets the resolved calories in both calorie arguments.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.customcontainer, CustomDietPlanFragment.newInstance(1, calories, calories))
                .commit();

        String savedPlan = prefs.getString(AppUtils.fixDiet1Key);
        // A new choice always asks the server even when a plan is stored; otherwise the stored
        // JSON is parsed with Gson and shown with no request.
        if (intent.hasExtra("mealscount") || savedPlan.isEmpty()) {
            requestPlan();
        } else {
            showPlan(new Gson().fromJson(savedPlan, DietPlanResponse.class));
        }
        // CustomDietPlanFragment's Save opens this screen with no extras: it shows the custom tab.
        selectTab(!intent.hasExtra("isFrom2") && !intent.hasExtra("mealscount"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate, so the custom list is first built here; reloading on
        // each resume shows foods saved while another screen was on top.
        loadCustomPlan();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the home screen, whatever screen launched this one.
        super.onBackPressed();
        startActivity(new Intent(DefalutAndCustomplanActivity.this, Bottom_HomenewActivity.class));
        finish();
    }

    /**
     * Example: selectTab(true) hides the default layout, shows the custom one and styles the
     * custom tab white on the gradient, while the default tab takes the header color and the
     * unselected background.
     */
    public void selectTab(boolean custom) {
        defaultLayout.setVisibility(custom ? View.GONE : View.VISIBLE);
        customLayout.setVisibility(custom ? View.VISIBLE : View.GONE);
        TextView selected = custom ? customTab : defaultTab;
        TextView other = custom ? defaultTab : customTab;
        selected.setTextColor(Color.WHITE);
        selected.setBackgroundResource(R.drawable.gradbtn);
        other.setTextColor(getResources().getColor(R.color.headercolor));
        other.setBackgroundResource(R.drawable.cat_unselected);
    }

    public void requestPlan() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        try {
            JSONObject jsonBody = new JSONObject();
            // The body carries meals, days and calories; the token goes in a Bearer header.
            jsonBody.put("meals", mealsCount);
            jsonBody.put("days", daysCount);
            jsonBody.put("calories", calories);
            String token = prefs.getString(AppUtils.authTokenKey);
            apiService.requestDietPlan(jsonBody.toString(), "Bearer " + token).enqueue(new Callback<DietPlanResponse>() {
                @Override
                public void onResponse(Call<DietPlanResponse> call, Response<DietPlanResponse> response) {
                    // Retrofit gives no body for an error status, so any error also lands here:
                    // the no-plan label shows and the stored plan is left unchanged.
                    if (response.body() == null) {
                        noPlanText.setVisibility(View.VISIBLE);
                        return;
                    }
                    // Stored together with the calories it was made for, so a later visit without
                    // a choice shows it under those calories.
                    prefs.putString(AppUtils.fixDiet1Key, new Gson().toJson(response.body()));
                    prefs.putInt(AppUtils.planCaloriesKey, calories);
                    showPlan(response.body());
                }

                @Override
                public void onFailure(Call<DietPlanResponse> call, Throwable t) {
                    Log.e("dietplan", String.valueOf(t));
                    // Failure is logged and the no-plan label shown; whatever was on screen stays.
                    noPlanText.setVisibility(View.VISIBLE);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One "Day n" heading per day, numbered on across plans, each followed by its meals.
     */
    public void showPlan(DietPlanResponse plan) {
        // rows is what the list shows, headings and meals mixed; meals holds only the meal items.
        ArrayList<ContentMetadata> rows = new ArrayList<>();
        ArrayList<ContentItem> meals = new ArrayList<>();
        // The day number keeps counting across plans: two plans of two days each give Day 1 to Day
        // 4.
        int day = 0;
        if (plan != null && plan.getPlans() != null) {
            for (DietPlanResponse.Plan p : plan.getPlans()) {
                for (DietPlanResponse.Plan.Day d : p.getDays()) {
                    day++;
                    rows.add(new DietHeader("Day " + day));
                    List<DietPlanResponse.Plan.Day.Meal> dayMeals = d.getMeals();
                    for (int m = 0; m < dayMeals.size(); m++) {
                        ContentItem item = new ContentItem();
                        item.setTitle("Day " + day);
                        item.setAuthor(dayMeals.get(m).getName());
                        // Meal numbers restart at 1 each day, from the zero-based index m plus
                        // one.
                        item.setSummary("Meal " + (m + 1));
                        item.setRating(dayMeals.get(m).getCalories() + " cal");
                        rows.add(item);
                        meals.add(item);
                    }
                }
            }
        }
        // Shown when the plan is null, has no plans, or none of its plans has a day.
        noPlanText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        planRecycler.setAdapter(new DietAdapter(this, rows, false, meals));
    }

    /**
     * The saved custom foods, with a date heading before each run of foods saved that day.
     */
    public void loadCustomPlan() {
        // A fresh loader reads the saved entries on every call.
        ArrayList<ContentItem> items = new ArrayList<>(new DietDataLoader(this).loadItems());
        ArrayList<ContentMetadata> rows = new ArrayList<>();
        String lastDate = null;
        for (ContentItem item : items) {
            // A heading goes in only when the title differs from the previous item's: titles A, A,
            // B give header A, two items, header B, one item.
            if (lastDate == null || !lastDate.equals(item.getTitle())) {
                lastDate = item.getTitle();
                rows.add(new DietHeader(lastDate));
            }
            rows.add(item);
        }
        customRecycler.setAdapter(new DietAdapter(this, rows, true, items));
    }
}
