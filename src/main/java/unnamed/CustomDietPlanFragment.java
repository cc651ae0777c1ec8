/*
 * Shows a custom diet plan screen made of a row of food category chips, a vertical list of foods
 * for the chosen category, and a search box whose autocomplete results fill a ListView. Checking a
 * food in either list adds a DietEntry to the shared AppUtils.itemList and adds its calories to
 * the consumed counter and progress bar; unchecking removes the entry and subtracts the calories.
 * The save button writes every entry in that list through DietDataLoader with today's date, sets
 * the "customplanready" flag, clears the list and opens DefalutAndCustomplanActivity. The
 * fragment's fields are shared state: both food adapters read consumedCaloriesText and the static
 * progressBar and saveButton, and the search results live in lists that FoodListAdapter holds by
 * reference. onCreateView must run before any request, because it creates preferences, which
 * supplies the base URL and the image prefix.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.AddFoodActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietDetailsActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own search listener; onCreateView registers it on searchView.
 */
public class CustomDietPlanFragment  extends Fragment implements
        SearchView.OnQueryTextListener {
    /**
     * Holds the search results; it is hidden again whenever the query becomes empty.
     */
    public ListView foodListView;

    /**
     * Both adapters reassign saveButton's click listener on every bind, so the listener attached
     * by the most recently bound row is the one that runs.
     */
    public static Button saveButton, addFoodButton;
    /**
     * Replaced by a new adapter inside each search response, and all of those adapters wrap the
     * same three search lists.
     */
    public FoodListAdapter foodAdapter;
    public SearchView searchView;
    public RelativeLayout leaderboardLayout, noInternetLayout, dataNotFoundLayout;
    /**
     * searchNames, searchImages and searchCalories are parallel lists read by index in
     * FoodListAdapter; the four diet lists are parallel lists for the category grid; categories
     * holds the six keys sent to getFoodsByCategory.
     */
    public ArrayList<String> searchNames = new ArrayList<>(), categories = new ArrayList<>(), dietNames = new ArrayList<>(), dietCalories = new ArrayList<>(), dietImages = new ArrayList<>(), dietDescriptions = new ArrayList<>(), searchImages = new ArrayList<>(), searchCalories = new ArrayList<>();
    public RecyclerView categoryRecycler, dietRecycler;
    /**
     * selectedCategory is an index into categories; its default of 0 highlights "fruit", which is
     * the category loaded first.
     */
    public int selectedCategory, totalCalories;
    /**
     * Its maximum is the day's calorie budget and its progress is the running consumed total.
     */
    public static ProgressBar progressBar;
    public PrefsStore preferences;
    public DietDataLoader dietDbHelper;
    public TextView totalCaloriesText, consumedCaloriesText;
    public Dialog dialog;
    /**
     * Prefix joined to the relative image path of each result; it is read again from preferences
     * on every getView.
     */
    public String imageBaseUrl;
    /**
     * Each search takes the next number, and only the response whose number still equals this
     * count is applied. Example: requests 3 and 4 are sent; if the response to 3 arrives after 4
     * was issued, 3 != 4, so it is ignored.
     */
    public int searchCount;

    /**
     * Stores bmr as the calorie budget, but onCreateView later replaces that value with the one
     * held in preferences.
     */
    public static CustomDietPlanFragment newInstance(int sectionNumber, int caloriesAlloted, int bmr) {
        CustomDietPlanFragment fragment = new CustomDietPlanFragment();
        fragment.totalCalories = bmr;
        return fragment;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_custom_diet_plan_fragmet,
                container, false);

        // Must be created before loadDietsByCategory and any search, because both read their base
        // URL from it.
        preferences = new PrefsStore(getActivity());

        foodListView = rootView.findViewById(R.id.listview);
        // The adapter keeps references to the fragment's search lists, so clearing and refilling
        // those lists changes what it shows.
        foodAdapter = new FoodListAdapter(getActivity(), searchNames, searchImages, searchCalories);
        dietDbHelper = new DietDataLoader(getActivity());
        foodListView.setAdapter(foodAdapter);

        totalCaloriesText = rootView.findViewById(R.id.text2510kclg);
        // Replaces the bmr passed to newInstance with the stored value.
        totalCalories=preferences.getInt(AppUtils.bmrKey);
        // A budget of 1800 is shown as "1800 cal".
        totalCaloriesText.setText(String.valueOf(totalCalories+" cal"));

        consumedCaloriesText = rootView.findViewById(R.id.progresscalories);

        progressBar = rootView.findViewById(R.id.progressbar);
        // ProgressBar clamps progress to its maximum, so the maximum is set first: with the
        // default maximum of 100, a stored total of 700 would be cut to 100.
        progressBar.setMax(totalCalories);
        // The running consumed total that the category grid's checkbox handler writes under this
        // key.
        int myProgress=preferences.getInt("settext");
        progressBar.setProgress(myProgress);
        // The checkbox handlers parse this label with Integer.valueOf, so it must stay a bare
        // integer with no unit suffix.
        consumedCaloriesText.setText(String.valueOf(myProgress));

        categoryRecycler = rootView.findViewById(R.id.cate_recycle);
        dietRecycler = rootView.findViewById(R.id.diet_recyclerview11);
        dietRecycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Cleared first because fragment fields outlive the view, and a second onCreateView would
        // otherwise append the six categories again.
        categories.clear();
        categories.add("fruit");
        categories.add("vegetables");
        categories.add("meat");
        categories.add("sea-food");
        categories.add("recipe");
        categories.add("other");

        // Loads the first chip's foods so the list matches the highlighted category,
        // selectedCategory 0.
        loadDietsByCategory("fruit");
        leaderboardLayout = rootView.findViewById(R.id.leaderbord);
        noInternetLayout = rootView.findViewById(R.id.noiternets);
        dataNotFoundLayout = rootView.findViewById(R.id.dataisnotfound);

        // The network state only toggles which layout is visible; the requests above and below are
        // sent regardless.
        ConnectivityManager conMgr = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        // A null active network means there is no network at all, and it is handled the same as a
        // disconnected one.
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                leaderboardLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                leaderboardLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            leaderboardLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }

        CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(), categories);

        categoryRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.setAdapter(categoryAdapter);

        searchView = rootView.findViewById(R.id.search);
        // Typing calls onQueryTextChange, which drives the autocomplete search.
        searchView.setOnQueryTextListener(this);
        saveButton = rootView.findViewById(R.id.save);
        addFoodButton = rootView.findViewById(R.id.addfood);

        // Opens the screen for adding a food that the search could not find.
        addFoodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddFoodActivity.class);
                startActivity(intent);
            }
        });

        return rootView;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false lets SearchView run its default submit handling.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        searchDiets(newText);
        // filter() clears the shared name list and calls searchDiets again. Each text change
        // therefore sends two autocomplete requests, and the later request's response refills the lists.
        foodAdapter.filter(newText);
        foodListView.setVisibility(View.VISIBLE);
        foodAdapter.notifyDataSetChanged();
        // An empty query still sends requests with an empty term, but the list stays hidden.
        if (newText.length() == 0) {
            foodListView.setVisibility(View.GONE);
            searchView.clearFocus();
        }
        return false;
    }

    /**
     * Removes only the first entry whose name matches and then stops. Example: with two "Apple"
     * entries, one call leaves one "Apple" behind.
     */
    private void removeSelectedEntry(String name) {
        for (int i = 0; i < AppUtils.itemList.size(); i++) {
            if (name.equals(AppUtils.itemList.get(i).getName())) {
                AppUtils.itemList.remove(i);
                return;
            }
        }
    }

    /**
     * ListView adapter for autocomplete results. Row i takes the name, image and calories at index
     * i of the three lists it shares with the fragment.
     */
    public class FoodListAdapter extends BaseAdapter {
        public LayoutInflater inflter;
        public Context context;
        /**
         * The initial empty list is replaced by the constructor argument, which is the fragment's
         * searchNames.
         */
        public ArrayList<String> names = new ArrayList<>(), calories, images;

        public FoodListAdapter(Context context, ArrayList<String> names, ArrayList<String> images, ArrayList<String> calories) {
            this.context = context;
            inflter = (LayoutInflater.from(context));
            this.names = names;
            this.images = images;
            this.calories = calories;
        }

        /**
         * Lowercases with the default locale, then clears names, which is the same list as
         * searchNames, so the list shows no rows until a response refills it.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            names.clear();
            searchDiets(charText);

            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The row count comes from names alone; images and calories stay at least as long
            // because onResponse adds to all three lists for each item.
            return names.size();
        }

        @Override
        public Object getItem(int i) {
            return names.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id because rows have no stable key.
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            FoodViewHolder holder = null;
            // A new row inflates the layout once and caches its views in a holder stored as the
            // view's tag; a recycled row reads the holder back.
            if (view == null) {
                holder = new FoodViewHolder();

                // Inflated with a null parent, so the row's root layout parameters come from the
                // ListView's defaults.
                view = inflter.inflate(R.layout.listview_item, null);
                holder.nameText = view.findViewById(R.id.name);

                holder.dietImage = view.findViewById(R.id.dietimg11);
                holder.caloriesText = view.findViewById(R.id.calories);
                view.setTag(holder);
            } else {
                holder = (FoodViewHolder) view.getTag();
            }
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            imageBaseUrl = preferences.getString(AppUtils.foodApiImageKey);
            // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so a
            // row scrolled back into view does not reload it from the network.
            Glide.with(context).
                    load(imageBaseUrl + images.get(position))
                    .apply(requestOptions)
                    .into(holder.dietImage);
            holder.caloriesText.setText(calories.get(position));
            // The checkbox is looked up on every bind instead of being cached with the other
            // views.
            holder.checkBox = view.findViewById(R.id.relatives);

            // A new listener replaces the old one on each bind, so the handler always refers to
            // the row's current position.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton b, boolean isChecked) {
                    // Checking adds an entry with only name, calories and full image URL, then
                    // adds the calories. Example: a label of 300 and an item of 95 give 395.
                    if (isChecked) {
                        DietEntry entry = new DietEntry();
                        entry.setName(names.get(position));
                        entry.setCalories(calories.get(position));
                        entry.setImage(imageBaseUrl + images.get(position));
                        AppUtils.itemList.add(entry);

                        // Integer.valueOf throws NumberFormatException if the calories string or
                        // the label is not a plain integer, such as "52.5".
                        Integer inter = Integer.valueOf(calories.get(position));
                        int pre = Integer.valueOf(consumedCaloriesText.getText().toString());
                        int calo = inter + pre;
                        Log.e("settext", String.valueOf(calo));
                        consumedCaloriesText.setText("" + calo);
                        progressBar.setProgress(calo);
                    } else {
                        removeSelectedEntry(names.get(position));
                        Integer inter = Integer.valueOf(calories.get(position));
                        int pre = Integer.valueOf(consumedCaloriesText.getText().toString());
                        int calo = pre - inter;
                        Log.e("settext", String.valueOf(calo));
                        // This handler updates only the label and the bar; the stored "settext"
                        // total is written only by the category grid's handler.
                        consumedCaloriesText.setText("" + calo);
                        progressBar.setProgress(calo);
                    }

                }
            });
            // Attached again on every bind; see the note on the saveButton field.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no entries, nothing is saved, the flag stays unchanged and no screen
                    // opens.
                    if ((AppUtils.itemList.size()) != 0) {
                        for (int i = 0; i < AppUtils.itemList.size(); i++) {
                            DietEntry item = AppUtils.itemList.get(i);

                            Date c = Calendar.getInstance().getTime();
                            Locale locale = new Locale("en");

                            // The pattern gives a two-digit day, a three-letter English month and
                            // a four-digit year; the fixed English locale keeps month names
                            // independent of the device language.
                            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", locale);

                            String formattedDate = df.format(c);

                            // Overwritten on each pass, so it ends up holding the date of the last
                            // entry saved.
                            preferences.putString(AppUtils.addDateKey, formattedDate);

                            // Entries added from search set only name, calories and image; the
                            // other arguments are passed as DietEntry leaves them.
                            dietDbHelper.saveEntry(formattedDate, item.getImage(), item.getCalorieText(), item.getId(), item.getName(), item.getDescription(), item.getServing(), item.getCalories());
                        }
                        // Set only after at least one entry is saved; the shared list is then
                        // cleared so the next plan starts empty.
                        preferences.putBoolean("customplanready", true);
                        AppUtils.itemList.clear();
                        Intent intent = new Intent(getActivity(), DefalutAndCustomplanActivity.class);
                        startActivity(intent);
                    }
                }
            });

            holder.nameText.setText(names.get(position));
            return view;
        }

        public class FoodViewHolder {
            public TextView nameText;
            public TextView caloriesText;
            public CheckBox checkBox;
            public ImageView dietImage;
        }
    }

    /**
     * Sends the text as a JSON string body, for example "apple" becomes {"term":"apple"}, and on a
     * current response rebuilds the three search lists and the ListView adapter.
     */
    public void searchDiets(String foodName) {
        String url = preferences.getString(AppUtils.newFemaleFitnessKey);
        // This builder is configured and built but not used; requests go through ApiClient
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.build();

        // Requests go through the client held by ApiClient's shared instance.
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);

        try {
            // JSONObject.put can throw JSONException, which is handled by the outer catch.
            JSONObject jsonParams = new JSONObject();

            jsonParams.put("term", foodName);


            // Captured as a final local so the callback can compare it with searchCount once the
            // response arrives.
            final int thisSearch = ++searchCount;
            apiService.autocompleteDietFood(jsonParams.toString()).enqueue(new Callback<List<DietAutocompleteItem>>() {

                @Override
                public void onFailure(Call<List<DietAutocompleteItem>> call, Throwable t) {
                    // On failure the search lists keep their previous contents.
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onResponse(Call<List<DietAutocompleteItem>> call, Response<List<DietAutocompleteItem>> response) {
                    try {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }

                        // A response to an earlier request than the latest is dropped.
                        if (thisSearch != searchCount) {
                            return;
                        }
                        // All three lists are cleared together so the same index keeps referring
                        // to the same food.
                        searchNames.clear();
                        searchCalories.clear();
                        searchImages.clear();
                        List<DietAutocompleteItem> responseData = response.body();


                        // Retrofit's body() is null for an unsuccessful HTTP response, and that
                        // case shows the not-found layout.
                        if (responseData == null) {
                            dataNotFoundLayout.setVisibility(View.VISIBLE);
                            leaderboardLayout.setVisibility(View.GONE);
                            return;
                        }
                        // The array is filled but only the three lists feed the adapter.
                        String[] names = new String[responseData.size()];
                        for (int i = 0; i < responseData.size(); i++) {
                            names[i] = responseData.get(i).getName();

                            // The exact, case-sensitive comparison shows the add-food button as
                            // soon as any result differs from the typed text; nothing here hides
                            // it again.
                            if (!(responseData.get(i).getName().equals(foodName))) {
                                addFoodButton.setVisibility(View.VISIBLE);
                            }
                            String responseImage=responseData.get(i).getImage();
                            searchImages.add(responseImage);
                            searchNames.add(responseData.get(i).getName());
                            // Here the calories arrive as a string. A null nutrition object
                            // throws, and the catch below then ends the update with the lists
                            // partly filled.
                            String value = responseData.get(i).getNutrition().getCalories();
                            searchCalories.add(value);

                            // A new adapter is created for each item, but all of them share the
                            // same lists, so the last one shows every result.
                            foodAdapter = new FoodListAdapter(getActivity(), searchNames
                                    , searchImages, searchCalories);

                            foodListView.setAdapter(foodAdapter);

                            foodAdapter.notifyDataSetChanged();
                        }
                        // A null body already returned above, so at this point the else branch is
                        // the one that runs.
                        if (responseData == null) {
                            dataNotFoundLayout.setVisibility(View.VISIBLE);
                            leaderboardLayout.setVisibility(View.GONE);
                        } else {
                            dataNotFoundLayout.setVisibility(View.GONE);
                            leaderboardLayout.setVisibility(View.VISIBLE);
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Fetches the foods for one category key, rebuilds the four parallel diet lists and sets a new
     * DietImageAdapter on the vertical list.
     */
    public final void loadDietsByCategory(String category) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        String url = preferences.getString(AppUtils.newFemaleFitnessKey);

        // This builder is configured and built but not used; requests go through ApiClient
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(url);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.build();

        ApiService apiService = ApiClient.getInstance().create(ApiService.class);

        // The category key is passed as given, for example "sea-food".
        apiService.getFoodsByCategory(category).enqueue(new Callback<List<FoodCategoryResponse>>() {

            @Override
            public void onFailure(Call<List<FoodCategoryResponse>> call, Throwable t) {
                // Failure is only logged; the list keeps whatever adapter it already had.
                Log.e("response1", String.valueOf(t.getStackTrace()));
            }

            @Override
            public void onResponse(Call<List<FoodCategoryResponse>> call, Response<List<FoodCategoryResponse>> response) {
                try {
                    // The four lists are cleared together so that index i describes the same food
                    // in each.
                    dietImages.clear();
                    dietNames.clear();
                    dietDescriptions.clear();
                    dietCalories.clear();
                    List<FoodCategoryResponse> responseData = response.body();

                    // A null body throws here, and the catch below then shows an empty list.
                    String[] names = new String[responseData.size()];
                    for (int i = 0; i < responseData.size(); i++) {
                        names[i] = responseData.get(i).getName();
                        Log.e("id", String.valueOf(responseData.get(i).getName()));
                        String foodImage = responseData.get(i).getImage();
                        String foodDescription = responseData.get(i).getDescription();
                        dietImages.add(foodImage);
                        dietNames.add(names[i]);
                        // The numeric calories are converted to strings so the grid and
                        // DietDetailsActivity both receive string lists.
                        int value = responseData.get(i).getNutrition().getCalories();
                        dietCalories.add(String.valueOf(value));
                        dietDescriptions.add(foodDescription);
                    }

                    // The adapter takes its row count from responseData and the image and calories
                    // by the same index from the lists.
                    DietImageAdapter dietAdapter = new DietImageAdapter(getActivity(), responseData, dietRecycler, dietNames, dietImages, dietCalories, dietDescriptions);
                    dietRecycler.setAdapter(dietAdapter);

                    dietAdapter.notifyDataSetChanged();
                    dietAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("response1", String.valueOf(e));
                    // The replacement adapter has no foods, so it shows no rows even if the lists
                    // were partly filled.
                    dietRecycler.setAdapter(new DietImageAdapter(getActivity(), new ArrayList<FoodCategoryResponse>(), dietRecycler, dietNames, dietImages, dietCalories, dietDescriptions));
                }
            }
        });
    }

    /**
     * Grid adapter for one category's foods; checking a row updates the shared entry list, the
     * calorie total, the stored total and the DietStore ids.
     */
    public class DietImageAdapter extends RecyclerView.Adapter<DietImageAdapter.DietImageViewHolder> {

        public List<FoodCategoryResponse> foods;
        public Context context;
        public ArrayList<String> names = new ArrayList<>(), images = new ArrayList<>(), calories = new ArrayList<>(), descriptions = new ArrayList<>();
        /**
         * The tapped position as a string, sent as the "position" extra.
         */
        public String position;
        public DietStore dietStore;

        public DietImageAdapter(Context context, List<FoodCategoryResponse> foods, RecyclerView recyclerView, ArrayList<String> names, ArrayList<String> images, ArrayList<String> calories, ArrayList<String> descriptions) {
            this.foods = foods;
            this.context = context;
            this.names = names;
            this.images = images;
            this.calories = calories;
            this.descriptions = descriptions;
            // A new DietStore is created per adapter, so once per category load.
            dietStore = new DietStore(context);

        }

        @Override
        public DietImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dietimages, parent, false);
            DietImageViewHolder dietImageViewHolder = new DietImageViewHolder(view);

            dietImageViewHolder.checkBox = view.findViewById(R.id.btncheck);
            dietImageViewHolder.dietImage = view.findViewById(R.id.dietimg);
            dietImageViewHolder.dietLayout = view.findViewById(R.id.dietlayout);
            dietImageViewHolder.dietNameText = view.findViewById(R.id.dietname);
            dietImageViewHolder.caloriesText = view.findViewById(R.id.calories);
            return dietImageViewHolder;
        }

        @Override
        public void onBindViewHolder(final DietImageViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Final so the click and checkbox handlers can read this row's food later.
            final FoodCategoryResponse food = foods.get(position);
            RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);

            String url = preferences.getString(AppUtils.foodApiImageKey);

            // The image path is read from the images list by position, while the name below comes
            // from the food object.
            Glide.with(context).load(url + images.get(position)).apply(requestOptions).into(holder.dietImage);

            // Restore the checked state from the ids saved earlier
            ArrayList<String> ids = dietStore.getSavedIds();
            // Every pass tests whether the food's id is anywhere in the list, so each pass sets
            // the same state; with no saved ids the loop does not run and the checkbox keeps the
            // state the view already had.
            for (int i = 0; i < ids.size(); i++) {
                if (ids.get(i) != null && ids.contains(food.getId())) {
                    holder.checkBox.setChecked(true);
                    holder.checkBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkbox_checked));
                } else {
                    holder.checkBox.setChecked(false);
                    holder.checkBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkbox_unchecked));
                }
            }
            holder.dietNameText.setText(food.getName());
            // No space is added: 120 becomes "120cal".
            holder.caloriesText.setText(calories.get(position) + "cal");

            // Tapping the row opens the details screen with all four lists and the index as a
            // string, for example "3", so the screen can show this food.
            holder.dietLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DietImageAdapter.this.position = String.valueOf(position);
                    Intent intent = new Intent(context, DietDetailsActivity.class);
                    // The extra keys, including "descripation", are used exactly as written.
                    intent.putStringArrayListExtra("name", names);
                    intent.putStringArrayListExtra("image", images);
                    intent.putStringArrayListExtra("calories", calories);
                    intent.putStringArrayListExtra("descripation", descriptions);
                    intent.putExtra("position", DietImageAdapter.this.position);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing details activity to the front and
                    // finishes any activities above it in the task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            });

            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onCheckedChanged(CompoundButton books, boolean isChecked) {
                    // Checking builds an entry with the food's id, description and full image URL,
                    // adds the calories, stores the new total and saves the id.
                    if (isChecked) {
                        String url = preferences.getString(AppUtils.foodApiImageKey);

                        food.setSelected(true);
                        DietEntry entry = new DietEntry();
                        entry.setId(food.getId());

                        entry.setName(food.getName());
                        entry.setDescription(food.getDescription());
                        entry.setImage(url + food.getImage());
                        entry.setCalories(calories.get(position));
                        holder.checkBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkbox_checked));

                        // Example: a label of 250 and an item of 120 give 370, which is stored
                        // under "settext" so onCreateView can restore it.
                        Integer inter = Integer.valueOf(calories.get(position));
                        int pre = Integer.valueOf(consumedCaloriesText.getText().toString());
                        int calo = inter + pre;
                        Log.e("settext", String.valueOf(calo));
                        consumedCaloriesText.setText("" + calo);
                        progressBar.setProgress(calo);
                        preferences.putInt("settext", calo);
                        AppUtils.itemList.add(entry);

                        // Saving the id lets later binds show this row as checked.
                        dietStore.addId(food.getId());

                    } else {
                        // Unchecking reverses each step: it drops the saved id, removes the first
                        // entry with this name and subtracts the calories, so 370 - 120 gives 250.
                        holder.checkBox.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ic_checkbox_unchecked));
                        dietStore.removeId(food.getId());
                        removeSelectedEntry(food.getName());
                        food.setSelected(false);
                        Integer inter = Integer.valueOf(calories.get(position));
                        int pre = Integer.valueOf(consumedCaloriesText.getText().toString());
                        int calo = pre - inter;
                        Log.e("settext", String.valueOf(calo));
                        consumedCaloriesText.setText("" + calo);
                        progressBar.setProgress(calo);
                        preferences.putInt("settext", calo);
                    }
                }
            });
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Unlike the search list's version, this sets the flag before the size check, so it is
            // set even when no entry is saved.
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    preferences.putBoolean("customplanready", true);
                    if ((AppUtils.itemList.size()) != 0) {
                        for (int i = 0; i < AppUtils.itemList.size(); i++) {
                            DietEntry item = AppUtils.itemList.get(i);

                            Date c = Calendar.getInstance().getTime();
                            Locale locale = new Locale("en");

                            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy", locale);

                            String formattedDate = df.format(c);

                            preferences.putString(AppUtils.addDateKey, formattedDate);
                            dietDbHelper.saveEntry(formattedDate, item.getImage(), item.getCalorieText(), item.getId(), item.getName(), item.getDescription(), item.getServing(), item.getCalories());
                        }

                        // Cleared after saving so entries are not written twice.
                        AppUtils.itemList.clear();
                        Intent intent = new Intent(getActivity(), DefalutAndCustomplanActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // The row count follows foods; the parallel lists are built in the same loop and are
            // at least as long.
            return foods.size();
        }

        // Every position gets its own view type
        @Override
        public int getItemViewType(int position) {
            // Because no two positions share a type, RecyclerView never rebinds one row's holder
            // for a different position.
            return position;
        }

        /**
         * Its view fields are assigned in onCreateViewHolder rather than in the constructor.
         */
        public class DietImageViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout dietLayout;
            public ImageView dietImage;
            public TextView dietNameText, caloriesText;
            public CheckBox checkBox;

            public DietImageViewHolder(View itemView) {
                super(itemView);
            }

        }
    }

    /**
     * Adapter for the category chips. Tapping a chip records its index, restyles every chip and
     * reloads the food list for that key.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        public ArrayList<String> categories;
        public Context context;

        public CategoryAdapter(Context context, ArrayList<String> categories) {
            this.categories = categories;
            this.context = context;
        }

        @Override
        public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_dietcategories, parent, false);
            CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);

            categoryViewHolder.cardLayout = view.findViewById(R.id.cardlay);
            categoryViewHolder.categoryTitle = view.findViewById(R.id.cattitle);
            return categoryViewHolder;
        }

        @SuppressLint("ResourceType")
        @Override
        public void onBindViewHolder(final CategoryViewHolder holder, final int position) {
            holder.categoryTitle.setText(categories.get(position));

            holder.cardLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sets the fragment's selectedCategory, and the full rebind then clears the
                    // old chip's highlight.
                    selectedCategory = position;
                    notifyDataSetChanged();
                    String name = categories.get(position);
                    Log.e("catname", name);
                    // Sends the key as shown on the chip, for example "meat".
                    loadDietsByCategory(name);
                }
            });
            // Only the chip whose index matches selectedCategory gets the white text and gradient
            // background.
            if (selectedCategory == position) {
                holder.categoryTitle.setTextColor(Color.WHITE);
                holder.categoryTitle.setBackgroundResource(R.drawable.gradbtn);

            } else {
                holder.categoryTitle.setTextColor(context.getResources().getColor(R.color.headercolor));
                holder.categoryTitle.setBackgroundResource(R.drawable.cat_unselected);
            }
        }

        @Override
        public int getItemViewType(int position) {
            // The default returns 0, so all chips share one view type and are recycled normally.
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero chips instead of throwing.
            return categories == null ? 0 : categories.size();
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout cardLayout;
            public TextView categoryTitle;

            public CategoryViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
