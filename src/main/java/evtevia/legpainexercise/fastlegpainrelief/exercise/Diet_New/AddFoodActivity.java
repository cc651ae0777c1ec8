/*
 * Lets the user add one food to today's saved diet, then closes. Typing in the search box calls
 * searchFood on every change; replies fill two parallel lists, results and resultNames, and
 * tapping a row saves that item. The Add button instead sends a new food's name and calories
 * through addNewFood, and a successful reply is saved the same way. saveFood writes the entry and
 * two preference values and finishes the activity, so each save ends the visit.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.DietAutocompleteItem;
import unnamed.DietDataLoader;
import unnamed.NewFood;
import unnamed.PrefsStore;

/**
 * Adds a food to the custom diet plan: either one found with dietPlan/autocomplete, or a new one
 * (name and calories) sent to diet/addNewFood. Either way it is saved in DietDataLoader under
 * today's date, as CustomDietPlanFragment's Save does.
 */
public class AddFoodActivity extends AppCompatActivity {

    public PrefsStore prefs;
    public DietDataLoader dietDataLoader;
    public EditText searchInput, nameInput, caloriesInput;
    public ListView resultList;
    public Button addButton;
    /**
     * results and resultNames stay index-aligned: a list row's position picks the matching
     * DietAutocompleteItem in results.
     */
    public List<DietAutocompleteItem> results = new ArrayList<>();
    public ArrayList<String> resultNames = new ArrayList<>();
    public ArrayAdapter<String> resultAdapter;
    /**
     * Counts searches started or cancelled; a reply whose number no longer matches is stale and is
     * dropped.
     */
    public int searchCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food);

        prefs = new PrefsStore(this);
        dietDataLoader = new DietDataLoader(this);

        ImageView backButton = findViewById(R.id.btnback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        searchInput = findViewById(R.id.searchfood);
        resultList = findViewById(R.id.foodlist);
        nameInput = findViewById(R.id.foodname);
        caloriesInput = findViewById(R.id.foodcalories);
        addButton = findViewById(R.id.addfood);

        resultAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, resultNames);
        resultList.setAdapter(resultAdapter);
        resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DietAutocompleteItem food = results.get(position);
                // A food without nutrition data is saved with "0" calories, the same value its
                // list label shows.
                String calories = food.getNutrition() == null ? "0" : food.getNutrition().getCalories();
                // The image is the string stored under foodApiImageKey followed by the item's own
                // image value.
                saveFood(food.getId(), food.getName(), calories, prefs.getString(AppUtils.foodApiImageKey) + food.getImage());
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so each keystroke issues its own request.
                searchFood(s.toString());
            }
        });

        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so input of only spaces counts as empty and is refused.
                String name = nameInput.getText().toString().trim();
                String calories = caloriesInput.getText().toString().trim();
                if (name.isEmpty() || calories.isEmpty()) {
                    Toast.makeText(AddFoodActivity.this, "Enter the food name and its calories", Toast.LENGTH_SHORT).show();
                    return;
                }
                addNewFood(name, calories);
            }
        });
    }

    public void searchFood(String term) {
        // Clearing the box bumps the counter too, so a reply still in flight cannot refill the
        // list after it was emptied.
        if (term.trim().isEmpty()) {
            searchCount++;
            results.clear();
            resultNames.clear();
            resultAdapter.notifyDataSetChanged();
            return;
        }
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("term", term);
            // Example: typing two letters starts searches 1 and 2; if reply 1 arrives after search
            // 2 began, thisSearch is 1 while searchCount is 2, so it is ignored.
            final int thisSearch = ++searchCount;
            apiService.autocompleteDietFood(jsonParams.toString()).enqueue(new Callback<List<DietAutocompleteItem>>() {
                @Override
                public void onResponse(Call<List<DietAutocompleteItem>> call, Response<List<DietAutocompleteItem>> response) {
                    if (thisSearch != searchCount) {
                        return;
                    }
                    results.clear();
                    resultNames.clear();
                    // A successful call with no body leaves the list empty.
                    if (response.body() != null) {
                        for (DietAutocompleteItem item : response.body()) {
                            results.add(item);
                            String calories = item.getNutrition() == null ? "0" : item.getNutrition().getCalories();
                            resultNames.add(item.getName() + " (" + calories + " cal)");
                        }
                    }
                    resultAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(Call<List<DietAutocompleteItem>> call, Throwable t) {
                    // On failure the previous results stay on screen.
                    Log.e("autocomplete", String.valueOf(t));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void addNewFood(final String name, final String calories) {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        try {
            JSONObject jsonParams = new JSONObject();
            jsonParams.put("name", name);
            // parseInt accepts only a whole number within int range, so input like 12.5 or
            // 99999999999 throws NumberFormatException and reaches the toast below without any
            // request.
            jsonParams.put("calories", Integer.parseInt(calories));
            jsonParams.put("description", "");
            jsonParams.put("image", "");
            apiService.addNewFood(jsonParams.toString()).enqueue(new Callback<NewFood>() {
                @Override
                public void onResponse(Call<NewFood> call, Response<NewFood> response) {
                    // Any non-2xx status is reported and nothing is saved; the screen stays open
                    // for another try.
                    if (!response.isSuccessful()) {
                        Log.e("addNewFood", String.valueOf(response.code()));
                        Toast.makeText(AddFoodActivity.this, "The food could not be added", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    NewFood food = response.body();
                    // A success without a body still saves the food, with a null id; new foods are
                    // always saved with no image.
                    saveFood(food == null ? null : food.id, name, calories, null);
                }

                @Override
                public void onFailure(Call<NewFood> call, Throwable t) {
                    Log.e("addNewFood", String.valueOf(t));
                    Toast.makeText(AddFoodActivity.this, "The food could not be added", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException | NumberFormatException e) {
            Toast.makeText(AddFoodActivity.this, "Enter the calories as a number", Toast.LENGTH_SHORT).show();
        }
    }

    public void saveFood(String id, String name, String calories, String image) {
        // The pattern gives a two-digit day, an English three-letter month and a four-digit year
        // joined by dashes; the same string is stored under addDateKey and used as the entry's
        // date.
        String formattedDate = new SimpleDateFormat("dd-MMM-yyyy", new Locale("en")).format(Calendar.getInstance().getTime());
        prefs.putString(AppUtils.addDateKey, formattedDate);
        // Marks that a custom plan exists.
        prefs.putBoolean("customplanready", true);
        // Calories go in twice: once with a " cal" suffix for display and once as the bare number.
        dietDataLoader.saveEntry(formattedDate, image, calories + " cal", id, name, "", "", calories);
        Toast.makeText(this, name + " added", Toast.LENGTH_SHORT).show();
        // Finishing returns to whichever screen opened this one.
        finish();
    }
}
