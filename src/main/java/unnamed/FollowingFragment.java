/*
 * Shows the user's blog categories in a two-column grid and a search list that refills as the
 * query text changes, with every request carrying the stored bearer token. onCreate and
 * onCreateView read the base URL and token from PrefsStore and choose between the blog and
 * no-internet layouts from the active network. onCreateView then calls loadCategories, whose
 * callback builds CategoryAdapter and hides the loading indicators. Each query change goes through
 * searchCategories, which refills the shared names, images and followers lists and reattaches
 * SearchAdapter over them. Confirming the follow dialog on a grid cell posts the category through
 * followCategory, whose reply reloads the category list.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.CatagorywiseBlogActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class FollowingFragment extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Snapshot taken once in onCreateView; the failure callback in loadCategories reads this same
     * object rather than querying the network again.
     */
    private NetworkInfo activeNetworkInfo;
    private ConnectivityManager connectivityManager;
    /**
     * Seconds before retryRunnable is posted after a failed category load; postDelayed gets
     * retryDelay * 1000, so 30 becomes 30000 ms.
     */
    private int retryDelay = 30;
    /**
     * Schedules and cancels retryRunnable from the failure callback in loadCategories.
     */
    private final Handler handler = new Handler();
    private final Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
        }
    };
    private ListView listView;
    private SearchAdapter searchAdapter;
    private Dialog loadingDialog;
    SearchView searchView;
    private ProgressBar progressBar;
    private RelativeLayout noInternetLayout;
    /**
     * names, images and followers are kept index-aligned: entry i of each describes the same
     * search result, because searchCategories clears all three together and appends to each once
     * per result.
     */
    private ArrayList<String> names = new ArrayList<>();
    private ArrayList<String> images = new ArrayList<>();
    private ArrayList<String> followers = new ArrayList<>();
    /**
     * Supplies the blog base URL, the auth token and the image URL prefix; it is assigned in
     * onCreate, again in onCreateView, and again by each CategoryAdapter constructor.
     */
    private PrefsStore preferences;
    private RecyclerView categoryRecycler;
    private CategoryAdapter categoryAdapter;
    /**
     * Read once in onCreateView and sent as "Bearer " + accessToken on every request, so a token
     * stored later is not seen until the view is created again.
     */
    private String accessToken;
    private FollowingFragment owner;
    private RelativeLayout noDataLayout;
    private RelativeLayout blogLayout;
    public FollowingFragment() {
    }

    /**
     * Returns a fragment with no arguments; everything it shows comes from preferences and network
     * calls made when its view is created.
     */
    public static Fragment newInstance() {
        return new FollowingFragment();
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();

    }
    /**
     * Builds the loading dialog: transparent window, no title, first Lottie view hidden, second
     * one looping "loader.json", window sized to wrap its content. show() is never called here and
     * the method ends with cancel(), so the dialog exists but is not on screen; the category
     * callbacks later dismiss it. Any exception is printed and may leave loadingDialog partly set
     * up.
     */
    public void showLoadingDialog() {
        try {
            loadingDialog = new Dialog(getActivity());
            Window window = loadingDialog.getWindow();
            // Throws NullPointerException when the dialog has no window, which the catch below
            // absorbs before any view lookups run.
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Window features must be requested before content is set; Android throws if
            // requestWindowFeature follows setContentView.
            this.loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.loadingDialog.setContentView(R.layout.dialog_adloading);
            LinearLayout layout = loadingDialog.findViewById(R.id.mainlay);
            layout.setBackground(null);
            TextView textView = loadingDialog.findViewById(R.id.txttitle);
            LottieAnimationView lottiLoader = loadingDialog.findViewById(R.id.lotti);
            lottiLoader.setVisibility(View.GONE);
            LottieAnimationView lottentImage = loadingDialog.findViewById(R.id.lotti2);
            lottentImage.setVisibility(View.VISIBLE);
            textView.setText("Loading...");
            lottentImage.setAnimation("loader.json");
            lottentImage.playAnimation();
            lottentImage.loop(true);
            // Copying the existing attributes first keeps every other window setting and overrides
            // only width and height.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(loadingDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            loadingDialog.getWindow().setAttributes(lp);
            loadingDialog.cancel();
        } catch (Exception err) {
            err.printStackTrace();
        }
    }
    /**
     * Sends the blog feed request with the bearer token and only logs the raw HTTP response;
     * failures are dropped. followCategory calls it after a successful follow.
     */
    public void fetchCategoryLog() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);

        OkHttpClient client = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Lenient parsing lets Gson accept slightly malformed JSON, such as unquoted names or
        // single-quoted strings.
        gsonBuilder.setLenient();

        Gson gson = gsonBuilder.create();
        // Retrofit's baseUrl throws on a null or malformed URL and nothing here catches it, so a
        // missing preference stops the method before the request is queued.
        String baseUrl = preferences.getPref(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        // Retrofit consults converter factories in the order they are added, so String and
        // primitive bodies go to the scalars converter and all other types fall through to Gson.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);
        builder.build();

        // The request is made through the service from ApiClient.buildTertiaryClient(), not
        // through the Retrofit builder assembled above.
        Call<BlogCommentResponse> blogCommentResponseCall = ApiClient.buildTertiaryClient().create(ApiService.class).getBlogFeed("Bearer " + accessToken);
        blogCommentResponseCall.enqueue(new Callback<BlogCommentResponse>() {
            @Override
            public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                Log.e("TAG", "" + response.raw());


            }

            @Override
            public void onFailure(Call<BlogCommentResponse> call, Throwable t) {

            }
        });

    }
    /**
     * Sends the same blog feed request and logs the response's data field as a list of DataItem. A
     * null body or a data list that is not an ArrayList throws inside the try and is ignored, so
     * the method has no visible effect on failure.
     */
    public void fetchCategoryData() {

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);

        OkHttpClient client = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();

        Gson gson = gsonBuilder.create();
        String baseUrl = preferences.getPref(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);
        builder.build();

        Call<BlogCommentResponse> blogWithUserResponseCall = ApiClient.buildTertiaryClient().create(ApiService.class).getBlogFeed("Bearer " + accessToken);
        blogWithUserResponseCall.enqueue(new Callback<BlogCommentResponse>() {
            @Override
            public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                try {
                    Log.d("TAG", "" + response.raw());
                    // response.body() is null for non-2xx replies, so an HTTP error ends here with
                    // a NullPointerException caught below.
                    List<DataItem> dataItems = (ArrayList<DataItem>) response.body().data;
                    Log.e("catagorydata", String.valueOf(dataItems));
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<BlogCommentResponse> call, Throwable t) {

            }
        });

    }

    /**
     * Requests the featured categories with the bearer token. On a reply it hides the progress
     * indicators, builds a new CategoryAdapter over the list and shows the blog layout; on a
     * transport failure it schedules retryRunnable and may show the no-internet layout.
     * onCreateView calls it once and followCategory calls it again after each successful follow.
     */
    public void loadCategories() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);

        httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();

        gsonBuilder.create();
        Call<List<BlogCategoryListItem>> listCall = ApiClient.buildTertiaryClient().create(ApiService.class).getFeaturedCategories("Bearer " + accessToken);
        listCall.enqueue(new Callback<List<BlogCategoryListItem>>() {
            @Override
            public void onResponse(Call<List<BlogCategoryListItem>> call, Response<List<BlogCategoryListItem>> response) {
                try {
                    Log.e("resss", "" + response.raw());

                    // The dialog and progress bar are hidden before the body is read, so they go
                    // away even when the cast throws into the empty catch below.
                    loadingDialog.dismiss();
                    // Hidden before the body is read, so a cast failure in the catch below still
                    // leaves the progress bar gone.
                    progressBar.setVisibility(View.GONE);

                    // Retrofit gives a null body for HTTP error responses, so a server error takes
                    // the no-data branch below rather than onFailure.
                    ArrayList<BlogCategoryListItem> blogCategoryModelArrayLists = (ArrayList<BlogCategoryListItem>) response.body();
                    Log.e("catagorydata", String.valueOf(blogCategoryModelArrayLists));
                    // Returns before the recycler is touched, so any adapter attached by an
                    // earlier load stays in place behind the no-data layout.
                    if (blogCategoryModelArrayLists == null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        blogLayout.setVisibility(View.GONE);
                        return;
                    }
                    String[] follwoEdCatagory = new String[blogCategoryModelArrayLists.size()];
                    for (int i = 0; i < blogCategoryModelArrayLists.size(); i++) {
                        follwoEdCatagory[i] = blogCategoryModelArrayLists.get(i).getName();
                        Log.e("catagorydata1", String.valueOf(blogCategoryModelArrayLists.get(i).getName()));
                    }
                    // Two spans in a vertical grid, so five categories fill rows of two, two and
                    // one.
                    GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2, RecyclerView.VERTICAL, false);
                    categoryRecycler.setLayoutManager(layoutManager);
                    // A new adapter on each load replaces the previous one together with its
                    // lastHolder, so a reload after following rebuilds the whole grid.
                    categoryAdapter = new CategoryAdapter(getActivity(),blogCategoryModelArrayLists,owner);
                     categoryRecycler.setAdapter(categoryAdapter);
                    if (blogCategoryModelArrayLists == null) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        blogLayout.setVisibility(View.GONE);
                        if (loadingDialog != null) {
                            if (loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    } else {
                        // Taken for every non-null body, including an empty list, which shows the
                        // blog layout with an empty grid instead of the no-data layout.
                        noDataLayout.setVisibility(View.GONE);
                        blogLayout.setVisibility(View.VISIBLE);
                        noInternetLayout.setVisibility(View.GONE);
                        // Dismiss the progress bar
                        progressBar.setVisibility(View.GONE);
                        if (loadingDialog != null) {
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                        }
                    }

                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(Call<List<BlogCategoryListItem>> call, Throwable t) {
                // Retrofit calls onFailure for network errors and for failures while building the
                // request or converting the body; HTTP error codes arrive in onResponse instead.
                Log.e("ressserror", t.toString());
                // Removing any pending post first means repeated failures leave at most one
                // retryRunnable queued.
                handler.removeCallbacks(retryRunnable);
                //Post the retry runnable after x seconds
                handler.postDelayed(retryRunnable, retryDelay * 1000);
                // The progress bar is shown again on failure, the reverse of the success path.
                progressBar.setVisibility(View.VISIBLE);
                // Uses the NetworkInfo captured in onCreateView, not the current connection, so
                // whether the no-internet layout appears depends on whether a network was reported
                // when the view was created.
                if (activeNetworkInfo != null) {
                    blogLayout.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
                if (loadingDialog != null) {
                    if (loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                }
            }
        });


    }

    // Perform the search operation
    private void searchCategories(String searchTerm) {
        // Posts the JSON text {"term": searchTerm} with the bearer token. The reply replaces the
        // contents of the shared names, images and followers lists and reattaches a SearchAdapter
        // over them. Every exception, while building the request or handling the reply, is
        // swallowed, leaving the list as it was or empty.
        Log.e("term", searchTerm);
        try {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();
            String baseUrl = preferences.getPref(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);
            builder.build();

            ApiService iMyApiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            JSONObject postData = new JSONObject();
            // For searchTerm "yoga" the body sent is the string {"term":"yoga"}.
            postData.put("term", searchTerm);
            Call<List<BlogSearchResult>> listCall = iMyApiService.searchByTerm(postData.toString(), "Bearer " + accessToken);
            listCall.enqueue(new Callback<List<BlogSearchResult>>() {
                @Override
                public void onResponse(Call<List<BlogSearchResult>> call, Response<List<BlogSearchResult>> response) {
                    try {
                        // The lists are cleared only when a reply arrives; if the body is null,
                        // size() then throws into the catch and the list stays empty.
                        names.clear();
                        followers.clear();
                        images.clear();
                        Log.e("TAG1", "" + response.raw());
                        List<BlogSearchResult> searchResults = response.body();
                        // A new SearchAdapter is created and attached on every pass, each over the
                        // same shared lists, so with three results the last adapter built sees all
                        // three entries.
                        for (int i = 0; i < searchResults.size(); i++) {
                            Log.e("id", String.valueOf(searchResults.get(i).getName()));
                            String name = searchResults.get(i).getName();
                            String image = searchResults.get(i).getImage();
                            images.add(image);
                            names.add(searchResults.get(i).getName());
                            // Follower counts are stored as text, e.g. 12 becomes "12".
                            followers.add(String.valueOf(searchResults.get(i).getFollowers()));
                            searchAdapter = new SearchAdapter(getActivity(), names, images, followers);
                            listView.setAdapter(searchAdapter);

                            searchAdapter.notifyDataSetChanged();
                        }

                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFailure(Call<List<BlogSearchResult>> call, Throwable t) {

                }
            });


        } catch (Exception e) {

        }
    }

    /**
     * Returning false leaves submission to SearchView's default handling; results only change on
     * text changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each text change sends a search here and another through filter below, so every
        // keystroke queues two search requests whose replies both refill the shared lists.
        searchCategories(newText);
        // filter clears names, which is the same list object the fragment holds, so the list shows
        // no rows until a reply refills it.
        searchAdapter.filter(newText);
        listView.setVisibility(View.VISIBLE);
        searchAdapter.notifyDataSetChanged();
        // Empty text hides the list and drops focus; the searches above have already been sent
        // with the empty term.
        if (newText.length() == 0) {

            listView.setVisibility(View.GONE);
            searchView.clearFocus();


        }

        return false;
    }

    /**
     * Row count comes from names while getView also indexes images by the same position, so images
     * must be at least as long as names; searchCategories keeps that by appending to both once per
     * result.
     */
    public class SearchAdapter extends BaseAdapter {
        private ArrayList<String> names = new ArrayList<>();
        private ArrayList<String> images = new ArrayList<>();
        private LayoutInflater inflater;
        private Context context;
        private PrefsStore prefsStore;

        /**
         * The fields are pointed at the caller's lists, so the fragment's changes to names and
         * images appear here after notifyDataSetChanged.
         */
        public SearchAdapter(Context c, ArrayList<String> n, ArrayList<String> i, ArrayList<String> f) {
            images = new ArrayList<>();

            context = c;
            inflater = LayoutInflater.from(context);
            this.names = new ArrayList<>();
            this.names = n;
            this.images = i;
            prefsStore = new PrefsStore(c);

        }


        /**
         * Lowercases the text with the default locale, empties the shared names list and searches
         * again, so typing "Yoga" also sends "yoga".
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            names.clear();
            searchCategories(charText);
            notifyDataSetChanged();
        }

        public int getCount() {
            return names.size();
        }

        /**
         * The item is the category name at that position, the same value passed as the "catagory"
         * extra on click.
         */
        public Object getItem(int position) {
            return names.get(position);
        }

        /**
         * Ids are positions, so they change whenever the list is refilled.
         */
        public long getItemId(int position) {
            return position;
        }


        /**
         * Reuses the recycled row and its SearchViewHolder when one is given, inflating and
         * caching view lookups only for new rows.
         */
        public View getView(final int position, View view, ViewGroup parent) {
            final SearchViewHolder holder;
            if (view == null) {
                holder = new SearchViewHolder();
                // Inflating with a null parent means layout parameters on the XML root are not
                // applied.
                view = inflater.inflate(R.layout.item_followingsearch, null);
                holder.nameText = (TextView) view.findViewById(R.id.catname);
                holder.image = (ImageView) view.findViewById(R.id.catimg);
                holder.img = view.findViewById(R.id.go_catagory);
                view.setTag(holder);
            } else {
                holder = (SearchViewHolder) view.getTag();
            }
            // The listener is set on every bind and captures the current position, so a reused row
            // opens the category it now shows.
            holder.img.setOnClickListener(v -> {
                Intent i = new Intent(context, CatagorywiseBlogActivity.class);
                i.putExtra("catagory", names.get(position));
                context.startActivity(i);
            });
            // The image URL is the stored prefix joined directly to the image path, e.g. prefix
            // "…/img/" and path "a.png" give "…/img/a.png".
            String blogIMAGE_URL = prefsStore.getPref(AppUtils.blogApiImageKey);
            RequestOptions requestOptions = new RequestOptions();

            // Set the cache strategy to ALL
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
            // DiskCacheStrategy.ALL has Glide keep both the original download and the resized
            // image on disk.
            Glide.with(context).load(blogIMAGE_URL + images.get(position)).apply(requestOptions).into(holder.image);
            holder.nameText.setText(names.get(position));


            return view;
        }

        /**
         * Holds the row's looked-up views so getView skips findViewById on reused rows.
         */
        class SearchViewHolder {
            TextView nameText;
            RelativeLayout img;
            ImageView image;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() is attached by onCreate, so the store is available before the view is
        // built.
        preferences = new PrefsStore(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_following, container, false);

        preferences = new PrefsStore(getActivity());
        // Called before any views are found; the dialog it builds is the one the category
        // callbacks dismiss.
        showLoadingDialog();
        String blogBaseUrl = preferences.getPref(AppUtils.newFemaleFitnessKey);
        accessToken = preferences.getPref(AppUtils.authTokenKey);
        searchView = view.findViewById(R.id.search);
        searchView.setFocusable(false);
        // Expanding the search field makes it take focus, and clearFocus right after drops it
        // again.
        searchView.setIconified(false);
        searchView.clearFocus();
        listView = (ListView) view.findViewById(R.id.listview);
        blogLayout = view.findViewById(R.id.blog_rela);
        progressBar = view.findViewById(R.id.idPBLoading);
        noInternetLayout = view.findViewById(R.id.noiternets);
        noDataLayout = view.findViewById(R.id.dataisnotfound);

        connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, which falls to the
        // last branch below.
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected()) {
                blogLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);


            } else {
                // Hides the no-internet layout held in a static field of BlogFeedFragment so only
                // this fragment's copy is visible.
                BlogFeedFragment.noInternetLayout.setVisibility(View.GONE);
                blogLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);

            }
        } else {
            BlogFeedFragment.noInternetLayout.setVisibility(View.GONE);
            blogLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);


        }
        // The request is queued before categoryRecycler is assigned below; Retrofit delivers the
        // callback later on the main thread, after onCreateView has returned.
        loadCategories();
        // An initial adapter over the empty shared lists lets onQueryTextChange call filter before
        // any search reply has arrived.
        searchAdapter = new SearchAdapter(getActivity(), names, images, followers);
        String searchViewId = "android:id/search_plate";
        // getIdentifier returns 0 when the platform id is not found, so findViewById returns null
        // and the branch below is skipped.
        int viewId = searchView.getContext().getResources().getIdentifier(searchViewId, null, null);
        View searchPlate = searchView.findViewById(viewId);
        if (searchPlate != null) {
            searchPlate.setBackgroundColor(Color.TRANSPARENT);
            int searchTextViewId = searchPlate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);

        }

        searchView.setOnQueryTextListener(this);
        listView.setAdapter(searchAdapter);



        categoryRecycler = view.findViewById(R.id.followingrecycler);



        return view;
    }
    /**
     * Binds each BlogCategoryListItem to a grid cell showing name, follower count and image.
     * Tapping the cell opens CatagorywiseBlogActivity with the name; tapping the follow icon opens
     * a confirm dialog whose confirm button calls followCategory.
     */
    public class CategoryAdapter extends  RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

        private ArrayList<BlogCategoryListItem> categories = new ArrayList<>();
        private Context context;
        private String[] categoryIds;
        /**
         * The holder most recently created by onCreateViewHolder, not tied to any position;
         * followCategory's reply sets its follow icon.
         */
        CategoryAdapter.CategoryViewHolder lastHolder;

        /**
         * Keeps a reference to the given list, and as an inner class it replaces the enclosing
         * fragment's preferences field.
         */
        public CategoryAdapter(Context context, ArrayList<BlogCategoryListItem> categories, FollowingFragment owner) {
            this.categories = categories;
            this.context = context;
            new Session(context);
            preferences = new PrefsStore(context);
        }


        @Override
        public  CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_catagory1, parent, false);
            // This local shadows the field; the next line copies it into the field.
            CategoryAdapter.CategoryViewHolder lastHolder = new CategoryAdapter.CategoryViewHolder(view);
           this.lastHolder = lastHolder;

            return lastHolder;
        }

        @Override
        public void onBindViewHolder(CategoryViewHolder holder, int position) {

            Log.e("catagorydetails", String.valueOf(categories.get(position).getName()));
            holder.nameText.setText(categories.get(position).getName());
            // Shows the count with a suffix, e.g. 12 becomes "12 Followers".
            holder.followersText.setText(categories.get(position).getFollowers() + " Followers");



            holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, CatagorywiseBlogActivity.class);

                    // position is captured when the row is bound, so the name sent is the one at
                    // that position in categories.
                    intent.putExtra("catagory", categories.get(position).getName());
                    context.startActivity(intent);
                }
            });
            String blogIMAGE_URL = preferences.getPref(AppUtils.blogApiImageKey);
           Glide.with(holder.itemView).load(blogIMAGE_URL + categories.get(position).getImage()).into(holder.categoryImage);
            holder.followImage.setOnClickListener(v -> {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
                final View popupView = inflater.inflate(R.layout.alert_unfollowdialog, null);

                // The dialog is built on the fragment's activity, while the popup view is inflated
                // from the adapter's context.
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setView(popupView);
                final AlertDialog popupWindow = builder.create();
                TextView btnCancel = (TextView) popupView.findViewById(R.id.cancelcatagory);
                TextView btnFollow = (TextView) popupView.findViewById(R.id.unfollowcatagory);

                btnCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        holder.followImage.setVisibility(View.VISIBLE);
                    }
                });
                btnFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides the icon, sends the follow request, closes the dialog and shows
                        // the count minus one without changing the model, e.g. 12 shows "11
                        // Followers"; the next bind shows the stored count again.
                        holder.followImage.setVisibility(View.GONE);
                        followCategory(position);
                        popupWindow.dismiss();
                        holder.followersText.setText(((categories.get(position)).getFollowers() - 1) + " Followers");

                    }
                });

                // notifyDataSetChanged rebinds every visible row while the dialog is open; any
                // exception is ignored.
                popupWindow.show();
                try {
                    notifyDataSetChanged();
                } catch (Exception err) {

                }


            });


        }
        /**
         * Posts the category name at position with the bearer token. On a non-null reply it calls
         * fetchCategoryLog, loadCategories and fetchCategoryData, then compares each returned
         * category id with the name and sets lastHolder's follow icon from each comparison.
         */
        private void followCategory(int position) {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);

            OkHttpClient client = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();
            String baseUrl = preferences.getPref(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);
            builder.build();

            ApiService iMyApiService =  ApiClient.buildTertiaryClient().create(ApiService.class);
            try {
                 String categoryName = categories.get(position).getName();
                Log.e("catagory",categoryName);

                JSONObject postData = new JSONObject();
                // For a category named "Running" the body sent is {"cat":"Running"}.
                postData.put("cat", categoryName);


                Call<List<BlogFollowResponse>> listCall = iMyApiService.addBlogFollow(postData.toString(), "Bearer " + accessToken);
                listCall.enqueue(new Callback<List<BlogFollowResponse>>() {
                    @Override
                    public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                        // A null body, such as from an HTTP error, returns before any reload,
                        // leaving the icon hidden by the confirm click.
                        if (response.body() == null) return;
                        Log.e("responseaddfollow", String.valueOf(response.body().toString()));
                        fetchCategoryLog();
                        // loadCategories attaches a new CategoryAdapter, so this adapter is
                        // replaced once that reply arrives.
                        loadCategories();
                        fetchCategoryData();
                        List<BlogFollowResponse> updatedFollowedCategories = response.body();

                        // Update the follow status
                        categoryIds = new String[updatedFollowedCategories.size()];
                        // Every pass overwrites the same icon, so only the last returned id
                        // decides it: ids ["Running","Yoga"] after following "Running" end with
                        // the icon hidden.
                        for (int j = 0; j < updatedFollowedCategories.size(); j++) {
                            categoryIds[j] = updatedFollowedCategories.get(j).getCategoryId();
                            if (categoryName.equals(categoryIds[j])) {
                                lastHolder.followImage.setVisibility(View.VISIBLE);

                            } else {
                                lastHolder.followImage.setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {
                        // Failures are only logged; the icon stays hidden and the lowered count
                        // stays on screen.
                        Log.e("eroor", t.toString());
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        @Override
        public int getItemCount() {
            // Counts the list passed to the constructor; loadCategories never passes null here
            // because it returns first on a null body.
            return categories.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder is reused only for the position it
            // was created for and onCreateViewHolder runs for each new position.
            return position;
        }

        public class CategoryViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            TextView followersText;
            ImageView followImage;
            RelativeLayout categoryLayout;
            ImageView categoryImage;
            /**
             * Looks up the cell's views once so onBindViewHolder can set text, images and
             * listeners directly.
             */
            public CategoryViewHolder(View view) {
                super(view);

                nameText = view.findViewById(R.id.nameofcatagory);
                followersText = view.findViewById(R.id.numberoffollower);
                followImage = view.findViewById(R.id.addfollowimage);
                categoryLayout = view.findViewById(R.id.mCatagorydetail);
                categoryImage = view.findViewById(R.id.catagory_image);
            }
        }
    }
}
