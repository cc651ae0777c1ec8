/*
 * Shows a paged two-column grid of blog categories fetched from a remote API and lets the user
 * follow or unfollow each one. onCreate chooses between the content and no-internet layouts from
 * the active network, reads the bearer token from PrefsStore, then calls loadCategories for page
 * 1. A scroll listener increments page and loads again whenever the scroll view reaches its
 * bottom. Each response appends CategoryItem objects to the shared categories list, which the
 * inner CategoryAdapter renders, and a failed load posts RetryRunnable on the handler after
 * retryDelaySeconds.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Blog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BlogCategoryResponse;
import unnamed.BlogFeedFragment;
import unnamed.BlogFollowResponse;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.CategoryItem;
import unnamed.ExploreFragment;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.bumptech.glide.Glide;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import unnamed.PrefsStore;
import retrofit2.Retrofit;
import unnamed.Session;

/**
 * Activity state is shared between the load callbacks, the scroll listener, the retry runnable and
 * the inner adapter, all of which run on the main thread.
 */
public class AllCategoryList_Activity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CategoryAdapter adapter;
    private PrefsStore prefs;
    /**
     * Accumulates the categories of every page loaded so far; each response appends to it and the
     * adapter is handed this same list, so pages add up rather than replace one another.
     */
    ArrayList<CategoryItem> categories = new ArrayList<>();
    /**
     * Read once in onCreate before the first load; loadCategories and the adapter's follow and
     * unfollow all prefix it with "Bearer ".
     */
    String authToken;
    ExploreFragment exploreFragment;
    private ProgressBar progressBar;
    private NestedScrollView scrollView;
    /**
     * 1-based page number; the scroll listener increments it before each further load, and
     * RetryRunnable reuses it, so a retry asks again for the last page requested.
     */
    private int page = 1;
    private int pageSize = 10; // number of items per page
    private RelativeLayout noInternetLayout, noDataLayout, contentLayout;
    ConnectivityManager connectivityManager;
    NetworkInfo activeNetworkInfo;
    Dialog loadingDialog;
    ProgressBar loadingBar;
    /**
     * Seconds before a failed load is retried; onFailure multiplies it by 1000 for the handler, so
     * 30 gives a delay of 30000 ms.
     */
    int retryDelaySeconds = 30;
    /**
     * Created while the activity is constructed on the main thread, so posted retries run on that
     * thread and may touch views.
     */
    private final Handler handler = new Handler();
    /**
     * One shared instance, so onFailure can remove a pending retry before posting a new one, which
     * keeps at most one retry queued.
     */
    private  final Runnable retryRunnable = new RetryRunnable();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes the activity after the default back handling.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the status bar color needs API 21; on older versions the default bar color
        // stays.
        if(Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }
        setContentView(R.layout.activity_all_category_list_);
        LinearLayout btnmenu = findViewById(R.id.btnmenu);
        btnmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu button behaves like the back key.
                onBackPressed();
            }
        });
        recyclerView = findViewById(R.id.all_catrecycler);

        contentLayout = findViewById(R.id.blog_rela);
        noInternetLayout = findViewById(R.id.noiternets);
        noDataLayout = findViewById(R.id.dataisnotfound);
        connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Connectivity is checked only once here. Both a null network info and a disconnected
        // network hide the content, show the no-internet layout, and also hide the static
        // no-internet layout held by BlogFeedFragment.
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        loadingBar = findViewById(R.id.idPBLoading);
        if (activeNetworkInfo != null){
            if (activeNetworkInfo.isConnected()){
                contentLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            }else{
                BlogFeedFragment.noInternetLayout.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }else{
            BlogFeedFragment.noInternetLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
        // The token and the stored base URLs come from PrefsStore, so prefs must exist before
        // loadCategories runs.
        prefs = new PrefsStore(this);
        authToken = prefs.getString(AppUtils.AUTH_TOKEN_KEY);
        progressBar = findViewById(R.id.progressbar);
        scrollView = findViewById(R.id.idNestedSV);
        // The first load starts whatever the connectivity result above; if the request fails,
        // onFailure keeps retrying every retryDelaySeconds.
        loadCategories(page, pageSize);
        // Add scroll listener to load more items when reaching the bottom of the scrollview
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals the child's measured height minus the
                // viewport height; for example, a 2400 px child in a 1800 px view fires at scrollY
                // 600, loading the next page and showing the footer progress bar.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    // Reached the bottom of the scrollview
                    page++;
                    progressBar.setVisibility(View.VISIBLE);

                    // Load more data
                    loadCategories(page, pageSize);

                }
            }
        });
    }

    /**
     * Reloads the current page with the current page size; onFailure posts it after the retry
     * delay.
     */
    public class RetryRunnable implements Runnable {
        @Override
        public void run() {
            loadCategories(page,pageSize);
        }
    }
    /**
     * Coming back to a stopped activity finishes it and starts it again with the same intent, so
     * the list is rebuilt from page 1 with follow states taken from the server.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        finish();
        startActivity(getIntent());
    }

    /**
     * Redraws the grid from the stored items; adapter is still null until the first response
     * containing at least one category.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try{
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            Log.e("eroor",e.toString());
        }
    }


    /**
     * Requests one page of categories and appends its items to categories. page is 1-based, and
     * pageSize is the number of items per page sent with the request.
     */
    private void loadCategories(int page, int pageSize) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);

        OkHttpClient client = okHttpClientBuilder.build();

        GsonBuilder builder = new GsonBuilder();

        builder.setLenient();
        Gson gson = builder.create();
        String allblogsUrl = prefs.getString(AppUtils.NEW_FEMALE_FITNESS_KEY);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(allblogsUrl);
        retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
        retrofitBuilder.client(client);
        retrofitBuilder.build();
        // The request is made through the service created from ApiClient.buildTertiaryClient().
        ApiService apiService =   ApiClient.buildTertiaryClient().create(ApiService.class);

        // The call runs asynchronously; Retrofit delivers both callbacks on the main thread, so
        // they may update views directly.
        Call<BlogCategoryResponse> call1 = apiService.getAllUserCategoriesPaged("Bearer " + authToken, page, pageSize);
        call1.enqueue(new Callback<BlogCategoryResponse>() {
            @Override
            public void onFailure(Call<BlogCategoryResponse> call, Throwable t) {
                Log.e("fails",String.valueOf(t.getMessage()));
                // Removing the pending retry first means several failures in a row, such as a
                // scroll load and a retry, still leave only one retry queued.
                handler.removeCallbacks(retryRunnable);
                handler.postDelayed(retryRunnable, retryDelaySeconds * 1000);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                // While waiting for the retry, the loading spinner stays visible and the content
                // stays hidden.
                loadingBar.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(Call<BlogCategoryResponse> call, Response<BlogCategoryResponse> response) {
                // Any exception while handling the response, such as the null body Retrofit
                // returns for a non-2xx status, is caught below and shows the no-data layout.
                try {
                    Log.d("TAG", "" + response.code());
                    contentLayout.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    BlogCategoryResponse responseBody = response.body();
                    ArrayList<BlogCategoryResponse.Category> categoryList = responseBody.categories;
                    String[] categoryNames = new String[categoryList.size()];
                    // Each category on the page is copied into a CategoryItem with its id, name,
                    // follower count and follow status, then appended to the shared list.
                    for (int i = 0; i < categoryList.size(); i++) {
                        categoryNames[i] = categoryList.get(i).getName();
                        Log.e("data_allcat", String.valueOf(categoryList));
                        CategoryItem s1 = new CategoryItem();
                        s1.setId(categoryList.get(i).getId());
                        s1.setName(categoryList.get(i).getName());
                        s1.setFollowers(categoryList.get(i).getFollowers());
                        s1.setStatus(categoryList.get(i).getStatus());
                        categories.add(s1);
                        Log.e("userModalArrayList", String.valueOf(categories));
                        // Two columns, scrolling vertically. A new adapter over the whole
                        // accumulated list is attached, so after the loop the grid shows every
                        // page loaded so far; an empty page skips the loop and leaves the previous
                        // adapter in place.
                        recyclerView.setLayoutManager(new GridLayoutManager(AllCategoryList_Activity.this, 2, GridLayoutManager.VERTICAL, false));
                        adapter = new CategoryAdapter(AllCategoryList_Activity.this, categories,exploreFragment);
                        recyclerView.setAdapter(adapter);

                    }

                    if (categoryList == null)
                    {
                        noDataLayout.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        loadingBar.setVisibility(View.VISIBLE);
                        contentLayout.setVisibility(View.GONE);
                    }else {
                        // On a parsed page, the spinner is hidden, the content is shown, and the
                        // no-data and no-internet layouts are cleared.
                        loadingBar.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        contentLayout.setVisibility(View.VISIBLE);
                        noInternetLayout.setVisibility(View.GONE);

                    }

                }catch (Exception e){
                    // When parsing fails, the spinner stays visible, the content is hidden and the
                    // no-data layout appears; no retry is scheduled here, unlike in onFailure.
                    loadingBar.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                    if (loadingDialog != null && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }

            }
        });
    }


    /**
     * Binds CategoryItem entries to grid cells and handles the follow and unfollow taps. It keeps
     * the list it is given, which is the activity's categories list, so its size and contents
     * follow later appends.
     */
    private class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
        Context context;
        private ArrayList<CategoryItem> categories = new ArrayList<>();
        private String[] followedNames;
        /**
         * Set to the holder most recently returned by onCreateViewHolder; the failure callbacks in
         * follow and unfollow change the views of this holder.
         */
        private CategoryViewHolder holder;
        PrefsStore prefs;


        /**
         * Follow status of the item being bound; it is overwritten on every bind.
         */
        boolean following;

        public CategoryAdapter(AllCategoryList_Activity context, ArrayList<CategoryItem> categories, ExploreFragment mFragment) {
            // Stores a reference to the caller's list rather than a copy.
            this.categories = categories;
            this.context = context;
            new Session(context);
            prefs = new PrefsStore(context);
        }

        /**
         * Returning the position as the view type gives every position its own type, so
         * RecyclerView never reuses a cell created for one position at another position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_catagory1, parent, false);
            holder = new CategoryViewHolder(view);
            return holder;
        }

        /**
         * Fills a cell and wires its three click handlers; each handler captures the position
         * passed to this bind.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
            holder.nameText.setText(categories.get(position).getName());
            // The label is the follower count followed by " Followers", so 12 gives "12
            // Followers".
            holder.followersText.setText(categories.get(position).getFollowers() + " Followers");

            holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("status_a", String.valueOf(categories.get(position).getStatus()));

                    // Opens All_catinsideActivity with the category name under "catagory" and the
                    // follow status as a string, for example "true", under "statuss_cat".
                    Intent intent = new Intent(context, All_catinsideActivity.class);
                    intent.putExtra("catagory", categories.get(position).getName());
                    intent.putExtra("statuss_cat", String.valueOf(categories.get(position).getStatus()));

                    context.startActivity(intent);
                }
            });
            // The image URL is the stored base URL with the item's image path appended directly,
            // with no separator added between them.
            String imageBaseUrl = prefs.getString(AppUtils.BLOG_API_IMAGE_KEY);
            Glide.with(holder.itemView)
                    .load(imageBaseUrl+categories.get(position).getImage())
                    .into(holder.categoryImage);
            // A followed category shows the white-tinted following image, which opens the unfollow
            // dialog; any other category shows the add-follow text, which follows at once.
            following = categories.get(position).getStatus();
            if (following == true)
            {
                Log.e("status", String.valueOf(categories.get(position).getName()));
                holder.addFollowText.setVisibility(View.GONE);
                holder.addFollowImage.setVisibility(View.VISIBLE);
                holder.addFollowImage.setImageDrawable(context.getResources().getDrawable(R.drawable.following_btn));
                holder.addFollowImage.setColorFilter(context.getResources().getColor(R.color.white));
            }else {
                Log.e("notstatus", String.valueOf(categories.get(position).getName()));
                holder.addFollowText.setVisibility(View.VISIBLE);
                holder.addFollowImage.setVisibility(View.GONE);
            }

            // Asks for confirmation in a dialog built from alert_unfollowdialog before
            // unfollowing.
            holder.addFollowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Inflating the Layout
                    LayoutInflater layoutInflater
                            = (LayoutInflater)context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE);
                    @SuppressLint("MissingInflatedId") View dialogView
                            = layoutInflater
                            .inflate(R.layout.alert_unfollowdialog, null);
                    // Declaring AlertDialog.Builder
                    AlertDialog.Builder
                            builder
                            = new AlertDialog
                            .Builder(context);

                    // Set the custom layout as alert dialog view
                    builder.setView(dialogView);

                    AlertDialog
                            dialog
                            = builder.create();
                    TextView cancel = dialogView.findViewById(R.id.cancelcatagory);
                    TextView unfollow = dialogView.findViewById(R.id.unfollowcatagory);
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling leaves the following image visible and changes nothing
                            // else.
                            dialog.dismiss();
                            holder.addFollowImage.setVisibility(View.VISIBLE);
                        }
                    });

                    unfollow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // unfollow sends the request, and the label drops by one at once, so
                            // 12 becomes "11 Followers". The stored follower count is not changed,
                            // so a later rebind shows the count from the last load again.
                            unfollow(position);
                            dialog.dismiss();
                            holder.addFollowImage.setVisibility(View.GONE);
                            holder.followersText.setText((categories.get(position).getFollowers()-1) + " Followers");
                        }
                    });
                    // Display the custom alert dialog on interface
                    dialog.show();
                    // Rebinds every cell from the stored items while the dialog is open.
                    try {
                        notifyDataSetChanged();
                    }catch (Exception e){

                    }

                }
            });
            holder.addFollowText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follow is shown before the request is sent: the label shows the count plus
                    // one, so 12 becomes "13 Followers", and the following image replaces the
                    // add-follow text.
                    holder.followersText.setText((categories.get(position).getFollowers()+1) + " Followers");
                    follow(position);
                    holder.addFollowImage.setVisibility(View.VISIBLE);
                    holder.addFollowText.setVisibility(View.GONE);

                }
            });


        }



        /**
         * Sends the category name as the JSON body {"cat": name} with the bearer token. A non-null
         * response fills followedNames; a failure sends the held holder back to showing the
         * add-follow text.
         */
        private void follow(int position) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            OkHttpClient client = okHttpClientBuilder.build();

            GsonBuilder builder = new GsonBuilder();

            builder.setLenient();
            Gson gson = builder.create();
            String allblogsUrl = prefs.getString(AppUtils.NEW_FEMALE_FITNESS_KEY);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(allblogsUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(client);
            retrofitBuilder.build();
            ApiService apiService =   ApiClient.buildTertiaryClient().create(ApiService.class);


            try {

                // Reading the item here, before the call is enqueued, means a position outside the
                // list throws at once rather than inside the callback.
                String catagory = categories.get(position).getName();
                boolean status = categories.get(position).getStatus();
                Log.e("catagory",catagory);
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("cat", catagory);

                Call<List<BlogFollowResponse>> call = apiService.addBlogFollow(jsonBody.toString(),"Bearer " + authToken);
                call.enqueue(new Callback<List<BlogFollowResponse>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                        // A null body, as Retrofit returns for a non-2xx status, ends the handling
                        // without any change to the views.
                        if (response.body() == null) return;
                        Log.e("responseaddfollow", String.valueOf(response.body().toString()));
                        List<BlogFollowResponse> responseBody = response.body();
                        // followedNames is replaced by the category names the server returns, one
                        // entry for each element of the response list.
                        followedNames = new String[responseBody.size()];
                        for (int i = 0; i < responseBody.size(); i++) {
                            followedNames[i] = responseBody.get(i).getCategory();
                            catagory.equals(followedNames[i]);

                        }
                    }

                    @Override
                    public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {
                        Log.e("eroor",t.toString());
                        holder.addFollowText.setVisibility(View.VISIBLE);
                        holder.addFollowImage.setVisibility(View.GONE);
                        holder.followersText.setText((categories.get(position).getFollowers()-1) + " Followers");

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Builds the same {"cat": name} body with the bearer token as follow and sends it. A
         * failure sends the held holder back to showing the add-follow text and sets its label to
         * the stored count plus one.
         */
        private void unfollow(int position) {
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpClientBuilder.addInterceptor(httpLoggingInterceptor);
            OkHttpClient client = okHttpClientBuilder.build();

            GsonBuilder builder = new GsonBuilder();

            builder.setLenient();
            Gson gson = builder.create();
            String allblogsUrl = prefs.getString(AppUtils.NEW_FEMALE_FITNESS_KEY);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl(allblogsUrl);
            retrofitBuilder.addConverterFactory(ScalarsConverterFactory.create());
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            retrofitBuilder.client(client);
            retrofitBuilder.build();
            ApiService apiService =   ApiClient.buildTertiaryClient().create(ApiService.class);


            try {

                String catagory = categories.get(position).getName();
                boolean status = categories.get(position).getStatus();
                Log.e("catagory",catagory);
                JSONObject jsonBody = new JSONObject();
                jsonBody.put("cat", catagory);

                Call<List<BlogFollowResponse>> call = apiService.addBlogFollow(jsonBody.toString(),"Bearer " + authToken);
                call.enqueue(new Callback<List<BlogFollowResponse>>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                        // As in follow, a null body leaves the views as they are.
                        if (response.body() == null) return;
                        Log.e("responseaddfollow", String.valueOf(response.body().toString()));
                        List<BlogFollowResponse> responseBody = response.body();
                        followedNames = new String[responseBody.size()];
                        for (int i = 0; i < responseBody.size(); i++) {
                            followedNames[i] = responseBody.get(i).getCategory();
                            catagory.equals(followedNames[i]);

                        }
                    }

                    @Override
                    public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {
                        Log.e("eroor",t.toString());
                        holder.addFollowText.setVisibility(View.VISIBLE);
                        holder.addFollowImage.setVisibility(View.GONE);
                        holder.followersText.setText((categories.get(position).getFollowers()+1) + " Followers");

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * Counts the shared list, so the count grows as later pages are appended.
         */
        @Override
        public int getItemCount() {
            return categories.size();
        }
        /**
         * Looks up the views of one item_catagory1 cell once, so binding does not search the
         * layout again.
         */
        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            TextView nameText, followersText,addFollowText;
            ImageView addFollowImage, categoryImage;
            RelativeLayout detailLayout;

            public CategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.nameofcatagory);
                followersText = itemView.findViewById(R.id.numberoffollower);
                addFollowImage = itemView.findViewById(R.id.addfollowimage);
                detailLayout = itemView.findViewById(R.id.mCatagorydetail);
                addFollowText = itemView.findViewById(R.id.addfollowtext);
                categoryImage = itemView.findViewById(R.id.catagory_image);

            }
        }
    }

}
