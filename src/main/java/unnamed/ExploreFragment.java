/*
 * Shows blog categories as a horizontal strip, the blogs of one selected category, a follow bar
 * and a live search list. Each is filled by an asynchronous Retrofit call made through ApiClient,
 * with the stored token sent as a Bearer header. onCreateView binds the views into fields (several
 * of them static), reads the token and user id, and starts loadExploreCategories. That callback
 * installs CategoryAdapter, whose binds and taps call loadCategoryBlogs and loadFollowStatus.
 * Typing calls searchTerms, which fills SearchAdapter, and tapping a result re-fetches the
 * categories with that entry marked as selected.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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

import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.Activity_ShowBlogWebview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Call;
import retrofit2.Callback;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import com.bumptech.glide.request.RequestOptions;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Also acts as the SearchView's query listener; onQueryTextChange starts the searches while the
 * user types.
 */
public class ExploreFragment extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * These static view references are reassigned by each onCreateView, so they point at the views
     * of the most recently created instance; the adapters and callbacks below write to them
     * directly.
     */
    public static ImageView categoryImage;
    public static TextView categoryName;
    /**
     * Replaced by a new adapter on every category-list response rather than updated in place.
     */
    public static CategoryAdapter categoryAdapter;

    public static TextView blogCategoryName, blogFollowers, followButton;
    public static RecyclerView categoryRecycler, blogRecycler;
    public SearchAdapter searchAdapter;
    public SearchView searchView;
    public ListView searchResultsList;
    public RelativeLayout blogLayout, followLayout, contentLayout, noInternetLayout, noDataLayout;
    public ArrayList<BlogCategoryResponse.Category> categories;
    /**
     * Parallel lists where index i of each holds the id, name and extra of one search result.
     * searchTerms clears and refills them. SearchAdapter holds these same list objects for ids and
     * names, so clearing inside the adapter also empties the fragment's lists.
     */
    public ArrayList<String> searchIds = new ArrayList<>(), searchNames = new ArrayList<>(), searchExtras = new ArrayList<>();
    public PrefsStore prefs;
    public String userId, authToken;
    public ProgressBar loadingBar;
    public NetworkInfo activeNetwork;
    public ConnectivityManager connectivityManager;
    /**
     * followPending starts false and is only ever set to true: by a search-result tap, a follow
     * tap, a category tap, or binding the selected category row. Once it is true, category binds
     * stop resetting the header to the first category. visited records the first time the fragment
     * became visible.
     */
    public boolean followPending = false, exploreActive = false,visited = false;
    /**
     * Grows with every loadFollowStatus response and is not cleared, so a name seen in any earlier
     * response still counts when the follow bar is decided.
     */
    public ArrayList<String> followedNames = new ArrayList<>();
    /**
     * Collects the blog names from every loadCategoryBlogs response, appended without clearing.
     */
    public ArrayList<String> categoryNames = new ArrayList<>();
    /**
     * Handed to each CategoryAdapter; the constructors accept it but do not store it.
     */
    public ExploreFragment ownerFragment;
    public ExploreFragment() {

    }

    public static Fragment newInstance() {
        return new ExploreFragment();
    }


    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !visited){
            visited = true;
            loadExploreCategories();
            Log.e("isVisited","visible");
        }else {
            if (visited) {
                Log.e("alreadyisVisited", "alreadyisVisited");
                loadExploreCategories();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends a follow request for the category named text, with the JSON body {"cat": text}. A
     * non-null response body hides the follow bar and makes loadFollowStatus re-read the followed
     * list for the same name. The follow button also calls loadFollowStatus right after this
     * method, so the status is read once right away and once more after the follow response
     * arrives.
     */
    public final void followCategory(final String text) {
        Log.e("addedtofolloer",text);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();
        // If the stored value is missing or not a valid HTTP URL, Retrofit's baseUrl throws here,
        // before any request is enqueued.
        String url = prefs.getString(AppUtils.newFemaleFitnessKey);
        // The built instance is not used; requests go through ApiClient
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(url).addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).client(client);
        retrofitBuilder.build();
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        try {
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put can throw the checked JSONException, so the request is built inside
            // this try; if it fails, the trace is printed and nothing is sent.
            jsonObject.put("cat", text);
            Call<List<BlogFollowResponse>> call = service.addBlogFollow(jsonObject.toString(),"Bearer "+authToken);
            call.enqueue(new Callback<List<BlogFollowResponse>>() {
                @Override
                public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                    // The response body is printed through toString; a null body returns here
                    // and the follow bar stays as it was.
                    if (response.body() == null) {
                        return;
                    }
                    Log.e("responseaddfollow", String.valueOf(response.body().toString()));
                    // Hidden at once on success; loadFollowStatus may show it again if the fresh
                    // list does not contain text.
                    followLayout.setVisibility(View.GONE);
                    loadFollowStatus(text);
                }

                @Override
                public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {
                    // Network and conversion failures are only logged, and the follow bar keeps
                    // its current state.
                    Log.e("eroor", t.toString());

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the blogs of the category named text and shows them: the first blog fills the header
     * card and its click target, and all the blogs fill blogRecycler. The whole response handler
     * sits in a try with an empty catch. A null body fails at postDetails.size(), which leaves the
     * screen as the first steps set it, with the loader hidden and content shown.
     */
    public void loadCategoryBlogs(String text) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();
        String url = prefs.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(url).addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).client(client);
        retrofitBuilder.build();
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<List<BlogListResponse>> call = service.getBlogsByCategoryName(text, "Bearer " + authToken);
        call.enqueue(new Callback<List<BlogListResponse>>() {
            @Override
            public void onResponse(Call<List<BlogListResponse>> call, Response<List<BlogListResponse>> response) {
                try {
                    Log.e("responseaddfollow", String.valueOf(response.raw()));
                    // A category picked from the search results replaces the search list, so the
                    // list is hidden first.
                    if (searchResultsList.getVisibility() == View.VISIBLE) {
                        searchResultsList.setVisibility(View.GONE);
                    }
                    // The loader is hidden and content shown before the body is read, so even a
                    // null or empty response ends the loading state that a category tap begins.
                    loadingBar.setVisibility(View.GONE);
                    contentLayout.setVisibility(View.VISIBLE);
                    // Gson builds a List body as an ArrayList by default, and this cast depends on
                    // that; any other list type would throw here and be swallowed by the outer
                    // catch.
                    ArrayList<BlogListResponse> postDetails = (ArrayList<BlogListResponse>) response.body();
                    String[] list = new String[postDetails.size()];
                    Log.e("catagory", String.valueOf(postDetails));
                    for (int i = 0; i < postDetails.size(); i++) {
                        list[i] = postDetails.get(i).getName();
                        categoryNames.add(postDetails.get(i).getName());

                    }
                    // Both branches show blog 0's name and first image; the second only nests its
                    // logging in another catch. With an empty list, get(0) throws and is logged,
                    // but the steps after still run, so the recycler is given an empty adapter.
                    if (!isFollowPending()) {
                        String imageUrl = prefs.getString(AppUtils.blogApiImageKey);

                        try {
                            categoryName.setText(postDetails.get(0).getName());
                            // The image URL is the stored image prefix joined directly to the
                            // blog's first image path, with no separator added.
                            Glide.with(getContext()).load(imageUrl + postDetails.get(0).getImages().get(0)).into(categoryImage);

                        } catch (Exception e) {
                            Log.e("exception", e.toString());
                        }
                    } else {
                        try {
                            categoryName.setText(postDetails.get(0).getName());
                            String imageUrl = prefs.getString(AppUtils.blogApiImageKey);
                            Glide.with(getContext()).load(imageUrl + postDetails.get(0).getImages().get(0)).into(categoryImage);

                        } catch (Exception e) {
                            try {
                                Log.e("exception", e.toString());

                            } catch (Exception ee) {
                                return;
                            }
                        }
                    }
                    try {
                        // The listener captures this response's postDetails, so each response
                        // replaces it, and a tap opens the first blog of the latest loaded
                        // category in Activity_ShowBlogWebview.
                        blogLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("exception", postDetails.get(0).getLink());
                                Intent intent = new Intent(getContext(), Activity_ShowBlogWebview.class);
                                intent.putExtra("link", postDetails.get(0).getLink());
                                intent.putExtra("blog_ids", postDetails.get(0).getBlogIds());
                                intent.putExtra("position", 0);
                                intent.putExtra("userid", userId);
                                intent.putExtra("blogname", postDetails.get(0).getName());
                                intent.putExtra("bloglink", postDetails.get(0).getLink());
                                intent.putExtra("bloglike", postDetails.get(0).getLike());
                                intent.putExtra("explorefragment", "explore");
                                intent.putExtra("blogmodelList",String.valueOf(new String[postDetails.size()]));

                                try {
                                    // The image extra is added only when blog 0 has a non-empty
                                    // first image; a missing image list or index throws, the
                                    // exception is ignored, and the intent is sent without it.
                                    if (!postDetails.get(0).getImages().get(0).isEmpty()) {
                                        intent.putExtra("image", postDetails.get(0).getImages().get(0));
                                    }
                                } catch (Exception e) {
                                }
                                startActivity(intent);

                            }
                        });
                        // A new layout manager and adapter are set on every response, so the
                        // recycler shows only the blogs from the latest response.
                        blogRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                        BlogListAdapter blogListAdapter = new BlogListAdapter(getContext(), postDetails);
                        blogRecycler.setAdapter(blogListAdapter);

                    } catch (Exception e) {

                    }
                } catch (Exception ee) {
                }
            }

            @Override
            public void onFailure(Call<List<BlogListResponse>> call, Throwable t) {
                // Failure is only logged; the loader and content keep their current visibility, so
                // a loader shown by a category tap stays up.
                Log.e("eroor", t.toString());

            }
        });
    }

    /**
     * Fetches every category for the user and sets up the screen from them. The header card shows
     * category 0, that category's blogs and follow status are loaded when online, and a new
     * CategoryAdapter with no preselected name lists all the categories. A null body or other
     * exception reaches the catch, which hides content and shows the loader; a network failure
     * only hides content.
     */
    public void loadExploreCategories() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();
        String url = prefs.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(url).addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).client(client);
        retrofitBuilder.build();
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<BlogCategoryResponse> call = service.getAllUserCategories("Bearer " + authToken);
        call.enqueue(new Callback<BlogCategoryResponse>() {

            @Override
            public void onResponse(Call<BlogCategoryResponse> call, Response<BlogCategoryResponse> response) {
                try {

                    Log.d("TAG", response.raw() + "");
                    // Visibility is switched before the body is read, so the catch below has to
                    // undo it by hiding content again.
                    blogLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.VISIBLE);
                    loadingBar.setVisibility(View.GONE);
                    BlogCategoryResponse blogCategoryResponse = response.body();
                    categories = blogCategoryResponse.categories;
                    String[] cats = new String[categories.size()];
                    for (int i = 0; i < categories.size(); i++) {
                        cats[i] = categories.get(i).getName();
                        // The header is set from element 0, not element i, so while exploreActive
                        // is false every pass repeats the same work; with three categories,
                        // category 0's blogs and follow status are requested three times.
                        if (!isExploreActive()) {
                            String categoryNameS = categories.get(0).getName();
                            blogCategoryName.setText(categoryNameS);
                            blogFollowers.setText(categories.get(0).getFollowers()+" Followers");
                            try {
                                String text = categories.get(0).getName();
                                // activeNetwork is read again here, so this check reflects
                                // connectivity now.
                                activeNetwork = connectivityManager.getActiveNetworkInfo();
                                if (activeNetwork != null && activeNetwork.isConnected()) {
                                    loadCategoryBlogs(text);
                                    loadFollowStatus(categoryNameS);
                                }
                            }catch (OutOfMemoryError e){
                                Log.e("exploreerror", String.valueOf(e));
                            }
                        }
                    }
                    categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                    // Built without a selected name, so selectedName is empty and the highlight
                    // follows selectedPosition, which starts at 0.
                    categoryAdapter = new CategoryAdapter(getContext(), categories, ownerFragment);
                    categoryRecycler.setAdapter(categoryAdapter);
                } catch (Exception e) {
                    Log.e("exploreerror1", String.valueOf(e));
                    contentLayout.setVisibility(View.GONE);
                    loadingBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<BlogCategoryResponse> call, Throwable t) {
                Log.e("exploreerror2", String.valueOf(t));
                contentLayout.setVisibility(View.GONE);

            }


        });
    }

    /**
     * Re-fetches the category list and, for each category whose name equals text exactly
     * (String.equals, so case counts), installs a new CategoryAdapter with text as the selected
     * name. If nothing matches, the current adapter stays. A null body or other exception shows
     * the no-data layout and hides content, and a network failure is ignored.
     */
    public final void showMatchingCategory(String text) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();
        String url = prefs.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(url).addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).client(client);
        retrofitBuilder.build();
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<BlogCategoryResponse> call = service.getAllUserCategories("Bearer " + authToken);
        call.enqueue(new Callback<BlogCategoryResponse>() {

            @Override
            public void onResponse(Call<BlogCategoryResponse> call, Response<BlogCategoryResponse> response) {
                try {

                    Log.d("TAG", response.raw() + "");

                    BlogCategoryResponse blogCategoryResponse = response.body();
                    // categories is replaced by this response even when no name matches, but the
                    // existing adapter keeps its own reference to the earlier list.
                    categories = blogCategoryResponse.categories;
                    String[] cats = new String[categories.size()];

                    for (int i = 0; i < categories.size(); i++) {
                        cats[i] = categories.get(i).getName();

                        // text comes from a search row's id entry, so a match needs that value to
                        // equal a category's getName. The adapter is rebuilt once for each
                        // matching category, so with duplicate names the last one remains.
                        if (text.equals(categories.get(i).getName())) {

                            categoryRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
                            categoryAdapter = new CategoryAdapter(getContext(), categories, ownerFragment, text);
                            categoryRecycler.setAdapter(categoryAdapter);
                        }
                    }


                } catch (Exception e) {

                    noDataLayout.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFailure(Call<BlogCategoryResponse> call, Throwable t) {
            }


        });
    }

    /**
     * Fetches the list of followed categories, adds their names to followedNames, and shows the
     * follow bar only when text is not among them. A null body returns early and leaves the bar as
     * it was.
     */
    public void loadFollowStatus(String text) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(interceptor);
        OkHttpClient client = httpClient.build();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        Gson gson = builder.create();
        String url = prefs.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(url).addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson)).client(client);
        retrofitBuilder.build();
        ApiService service = ApiClient.getInstance().create(ApiService.class);
        Call<List<BlogCategoryListItem>> call = service.getFeaturedCategories("Bearer " + authToken);
        call.enqueue(new Callback<List<BlogCategoryListItem>>() {

            @Override
            public void onResponse(Call<List<BlogCategoryListItem>> call, Response<List<BlogCategoryListItem>> response) {
                try {
                    Log.e("resss", response.raw() + "");
                    if (response.body() == null) return;
                    // Depends on Gson producing an ArrayList for the List body, as in
                    // loadCategoryBlogs.
                    ArrayList<BlogCategoryListItem> details = (ArrayList<BlogCategoryListItem>) response.body();
                    String[] list = new String[details.size()];
                    // Content is made visible as soon as a non-null body arrives, whatever the
                    // state of the blog-list request.
                    contentLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < details.size(); i++) {
                        list[i] = details.get(i).getName();
                        followedNames.add(details.get(i).getName());
                    }
                    // contains uses String.equals, so matching is exact and case-sensitive.
                    // Because followedNames keeps earlier entries, a first response [A, B]
                    // followed by a second [B] leaves [A, B, B], and a check for A still hides the
                    // bar.
                    if (followedNames.contains(text)) {
                        followLayout.setVisibility(View.GONE);
                    } else {
                        followLayout.setVisibility(View.VISIBLE);
                    }
                } catch (OutOfMemoryError e) {

                }


            }

            @Override
            public void onFailure(Call<List<BlogCategoryListItem>> call, Throwable t) {
                // Failure is only logged; the follow bar keeps its visibility.
                Log.e("ressserror", t.toString());

            }


        });
    }

    /**
     * Read by CategoryAdapter's bind to decide whether to reset the header to category 0, and by
     * loadCategoryBlogs.
     */
    private boolean isFollowPending() {
        return followPending;
    }

    /**
     * Called only with true in this class.
     */
    private void setFollowPending(boolean pending) {
        followPending = pending;
    }

    private boolean isExploreActive() {
        return exploreActive;
    }

    /**
     * Posts the search term as {"term": text} and, on a response, clears the three search lists
     * and refills them in parallel from the results. Exceptions are swallowed throughout: while
     * building or sending the request, while reading the response, and on a network failure. A
     * failed search therefore leaves the results of the last successful one, or, if the body was
     * null, the lists left empty by the clears.
     */
    public final void searchTerms(final String text) {
        Log.e("term", text);
        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(interceptor);
            OkHttpClient client = httpClient.build();
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            Gson gson = builder.create();
            String url = prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(url).addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson)).client(client);
            retrofitBuilder.build();
            ApiService service = ApiClient.getInstance().create(ApiService.class);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("term", text);
            Call<List<BlogSearchResult>> call = service.searchBlogCategories(jsonObject.toString(), "Bearer " + authToken);

            call.enqueue(new Callback<List<BlogSearchResult>>() {
                @Override
                public void onResponse(Call<List<BlogSearchResult>> call, Response<List<BlogSearchResult>> response) {
                    try {

                        // Clearing first means responses replace each other instead of appending;
                        // with two searches in flight, whichever arrives last decides the list.
                        searchIds.clear();
                        searchExtras.clear();
                        searchNames.clear();
                        Log.e("TAG1", response.raw() + "");
                        List<BlogSearchResult> blogCategoryResponse = response.body();
                        for (int i = 0; i < blogCategoryResponse.size(); i++) {

                            Log.e("id", String.valueOf(blogCategoryResponse.get(i).getId()));
                            String id = blogCategoryResponse.get(i).getId();
                            String name = blogCategoryResponse.get(i).getName();
                            searchNames.add(name);
                            searchIds.add(blogCategoryResponse.get(i).getId());
                            searchExtras.add(blogCategoryResponse.get(i).getExtra());

                            // A new adapter is built and set on each pass. All of them share the
                            // same three list objects, so the one left after the loop sees all N
                            // results. An empty result clears the lists but sets no new adapter.
                            searchAdapter = new SearchAdapter(getContext(), searchIds, searchNames, searchExtras);
                            searchResultsList.setAdapter(searchAdapter);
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

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView run its default submit handling; searching happens on
        // text changes instead.
        return false;
    }

    /**
     * Runs on every edit. When online it searches with newText; then filterSearch clears the
     * shared id list and, when online, searches again with the lowercased text. Typing "Yo"
     * therefore sends "Yo" and then "yo", and whichever response arrives last fills the list. An
     * empty query hides the list and drops focus, and returning false keeps SearchView's default
     * handling.
     */
    @Override
    public boolean onQueryTextChange(String newText) {

        activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnected()) {

            searchTerms(newText);
        }
        // The list is cleared and shown at once, before any search response arrives.
        searchAdapter.filterSearch(newText);
        searchResultsList.setVisibility(View.VISIBLE);
        searchAdapter.notifyDataSetChanged();
        if (newText.length() == 0) {
            searchResultsList.setVisibility(View.GONE);
            searchView.clearFocus();
        }
        onQueryTextSubmit("");
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new PrefsStore(getContext());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the layout's views and sets the no-internet state. It then reads the user id and
        // the auth token used in every request's Bearer header, wires the search view, and starts
        // the first category load whatever the connectivity result was.
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        getActivity();
        categoryRecycler = view.findViewById(R.id.catagorynamerecycler);
        blogRecycler = view.findViewById(R.id.insidecat_recyclerviews);
        searchView = view.findViewById(R.id.search);
        categoryImage = view.findViewById(R.id.cat_images);
        searchResultsList = view.findViewById(R.id.listview);
        categoryName = view.findViewById(R.id.text_fitsr);
        blogLayout = view.findViewById(R.id.rel);
        blogCategoryName = view.findViewById(R.id.blog_catagoryname);
        blogFollowers = view.findViewById(R.id.blog_catagoryfollowers);
        followLayout = view.findViewById(R.id.r1_catagory);
        loadingBar = view.findViewById(R.id.idPBLoading);
        followButton = view.findViewById(R.id.btnexestart);
        contentLayout = view.findViewById(R.id.blog_rela);
        noInternetLayout = view.findViewById(R.id.noiternets);
        noDataLayout = view.findViewById(R.id.dataisnotfound);
        // Connectivity is read here for the initial view; later checks read it again.
        connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A null active network is handled the same way as a disconnected one: content and the
        // loader are hidden and the no-internet layouts are shown.
        if (activeNetwork != null) {
            if (activeNetwork.isConnected()) {
                contentLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                // Also shows the no-internet layout held in BlogFeedFragment's static field.
                BlogFeedFragment.noInternetLayout.setVisibility(View.VISIBLE);
                contentLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
            }
        } else {
            BlogFeedFragment.noInternetLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
        }
        prefs = new PrefsStore(getContext());

        SharedPreferences sp = getContext().getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
        // Clear the background of the search field's plate
        int id = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        View plate = searchView.findViewById(id);
        if (plate != null) {
            plate.setBackgroundColor(Color.TRANSPARENT);
            plate.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);

        }
        // Falls back to an empty string when MySharedPref has no user id; the value is only passed
        // on as an extra when a blog is opened.
        userId = sp.getString("userId", "");
        authToken = prefs.getString(AppUtils.authTokenKey);

        // Created before the listener is attached, because onQueryTextChange calls filterSearch on
        // searchAdapter and a null adapter would throw there.
        searchAdapter = new SearchAdapter(getContext(), searchIds, searchNames, searchExtras);
        searchView.setOnQueryTextListener(this);
        // The field is expanded rather than iconified, and its focus is cleared right after so it
        // does not hold focus when the screen opens.
        searchView.setFocusable(false);
        searchView.setIconified(false);
        searchView.clearFocus();
        searchResultsList.setAdapter(searchAdapter);
        loadExploreCategories();
        return view;
    }

    /**
     * Feeds the search ListView from the id and name lists it is given, which are the fragment's
     * own searchIds and searchNames, not copies. The row count comes from ids, but each row also
     * reads names at the same index, so both lists must stay the same length; searchTerms keeps
     * that by adding one entry to each per result. The extras argument is not kept.
     */
    public class SearchAdapter extends BaseAdapter {
        public Context context;
        public LayoutInflater inflater;
        public ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();
        public PrefsStore prefs;

        public SearchAdapter(Context context, ArrayList<String> ids, ArrayList<String> names, ArrayList<String> extras) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.ids = ids;
            this.names = names;
            prefs = new PrefsStore(context);
        }

        /**
         * Lowercases the text with the default locale and clears ids, so the list shows no rows
         * right away. When online, it sends a new search with the lowercased text, and rows come
         * back only when that response refills the lists.
         */
        public void filterSearch(String newText) {
            String filter = newText.toLowerCase(Locale.getDefault());
            ids.clear();
            activeNetwork = connectivityManager.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                searchTerms(filter);
            }
            notifyDataSetChanged();

        }


        @Override
        public int getCount() {
            return ids.size();
        }

        @Override
        public Object getItem(int position) {
            return ids.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids, so the ListView has no stable ids across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            SearchHolder holder;
            View f = view;
            if (f == null) {
                holder = new SearchHolder();
                f = inflater.inflate(R.layout.item_followingsearch, null);
                holder.nameView = f.findViewById(R.id.catname);
                holder.imageView = f.findViewById(R.id.catimg);
                holder.goLayout = f.findViewById(R.id.go_catagory);
                f.setTag(holder);
            } else {
                holder = (SearchHolder) f.getTag();
            }
            // The click listener is set again on every bind, so a recycled row opens its current
            // position.
            holder.goLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the requests so that category rows bound afterwards keep the
                    // searched category instead of switching back to category 0. When offline the
                    // flag is still set, but nothing is loaded.
                    setFollowPending(true);
                    activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        // Both the category strip and the blog list use the row's id entry as the
                        // category name.
                        showCategory(ids.get(position));
                        loadCategoryBlogs(ids.get(position));
                    }
                }
            });
            String imageUrl = prefs.getString(AppUtils.blogApiImageKey);
            RequestOptions requestOptions = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // The row image is the stored image prefix plus the names entry; DiskCacheStrategy.ALL
            // lets Glide cache both the fetched and the resized image on disk.
            Glide.with(context)
                    .load(imageUrl + names.get(position))
                    .apply(requestOptions)
                    .into(holder.imageView);
            // The visible label is the ids entry, the same value passed to the category lookups on
            // tap.
            holder.nameView.setText(ids.get(position));

            return f;
        }

        public class SearchHolder {
            public TextView nameView;
            public ImageView imageView;
            public RelativeLayout goLayout;
        }
    }

    private void showCategory(String s) {
        showMatchingCategory(s);
    }

    /**
     * Horizontal strip of category names with one row highlighted. Besides drawing rows, a bind
     * can rewrite the shared header views, reload blogs and follow status, and rewire the follow
     * button, so binding affects the whole screen. Selection is kept in selectedPosition, or found
     * by name when the adapter is built with a selectedName from a search.
     */
    public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {
        public Context context;
        public List<BlogCategoryResponse.Category> categoryList;
        private ArrayList<String> ids = new ArrayList<>();
        private ArrayList<String> names = new ArrayList<>();
        /**
         * Empty unless the second constructor set it; a row tap clears it so the name scan in the
         * bind no longer moves the selection.
         */
        public String selectedName = "";
        public CategoryHolder holder;
        public ArrayList<String> visitedNames = new ArrayList<>();
        /**
         * k is the bind's scan index and equals the list size once the scan ends; selectedPosition
         * starts at 0, so the first row is highlighted until something changes it.
         */
        public int k = 0, selectedPosition;


        public CategoryAdapter(Context mContext, List<BlogCategoryResponse.Category> categoryList, ExploreFragment
				owner) {
            this.categoryList = categoryList;
            this.context = mContext;
            new Session(context);
            new PrefsStore(context);

        }


        /**
         * Used by showMatchingCategory to preselect the category named text.
         */
        public CategoryAdapter(Context mContext, ArrayList<BlogCategoryResponse.Category> categoryList, ExploreFragment
				owner, String text) {
            this.categoryList = categoryList;
            this.context = mContext;
            new Session(context);
            new PrefsStore(context);
            selectedName = text;
        }


        /**
         * Returning the position gives every row its own view type, so RecyclerView only reuses a
         * holder at the same position, and onCreateViewHolder runs once per position.
         */
        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public void onBindViewHolder(CategoryHolder holder, int position) {
            Log.e("catagorydetails", String.valueOf(categoryList.get(position).getName()));
            holder.nameView.setText(categoryList.get(position).getName());
            // While followPending is false, a row bind resets the header to category 0 and
            // requests its blogs and follow status. The selected-row branch of the color check
            // then sets the flag, so with selectedPosition 0 and row 0 bound first, only that
            // first bind does this reset and sends the two requests.
            if (!isFollowPending()) {
                try {
                    String categoryNameS = categoryList.get(0).getName();
                    blogCategoryName.setText(categoryNameS);
                    blogFollowers.setText(categoryList.get(0).getFollowers()+" Followers");
                    loadCategoryBlogs(categoryList.get(0).getName());
                    loadFollowStatus(categoryNameS);
                } catch (Exception e) {

                }
            }
            try {
                visitedNames.clear();
                // The outer loop grows visitedNames one name at a time and the inner loop rescans
                // it, so a match at index j is found again on every later pass. With names [A, B,
                // C] and selectedName B, passes 2 and 3 both set selectedPosition to 1; with
                // duplicate names, the last matching index wins.
                for (int i = 0; i < categoryList.size(); i++) {
                    visitedNames.add(categoryList.get(i).getName());
                    k = 0;
                    while (k < visitedNames.size()) {
                        if (selectedName.equals(visitedNames.get(k))) {
                            selectedPosition = k;
                            blogCategoryName.setText(selectedName);
                            blogFollowers.setText(categoryList.get(k).getFollowers()+" Followers");

                        }
                        k++;
                    }
                }
            } catch (Exception ee) {
            }
            // Rewired with the same behavior on every bind; it follows whatever name the header
            // shows at tap time, not the row being bound.
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String text = blogCategoryName.getText().toString();
                    setFollowPending(true);
                    Log.e("addedddtolist", text);
                    activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {

                        followCategory(text);
                        loadFollowStatus(text);
                    }
                }
            });
            // The flag is set and selectedName cleared before notifyDataSetChanged, so the rebinds
            // it triggers neither reset the header to category 0 nor move the highlight back to a
            // searched name.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    setFollowPending(true);
                    selectedName = "";

                    // position is the value captured when this row was bound.
                    selectedPosition = position;
                    notifyDataSetChanged();
                    String text = categoryList.get(position).getName();
                    blogCategoryName.setText(text);
                    blogFollowers.setText(categoryList.get(position).getFollowers()+" Followers");

                    Log.e("texttt", text);
                    loadCategoryBlogs(text);
                    loadFollowStatus(text);
                    // Retrofit delivers the responses later on the main thread, so these lines run
                    // first: the loader shows and content hides until the loadCategoryBlogs
                    // response reverses both.
                    loadingBar.setVisibility(View.VISIBLE);
                    contentLayout.setVisibility(View.GONE);
                }
            });

            // After the scan k equals the list size, so the first branch matches only when
            // selectedPosition equals that size, for example 4 with four categories. Otherwise the
            // row whose position equals selectedPosition gets the gradient and also sets
            // followPending.
            if (selectedPosition == k) {

                holder.nameView.setTextColor(Color.WHITE);
                holder.nameView.setBackgroundResource(R.drawable.gradbtn);

            } else if (selectedPosition == position) {
                setFollowPending(true);
                holder.nameView.setTextColor(Color.WHITE);
                holder.nameView.setBackgroundResource(R.drawable.gradbtn);

            } else {
                holder.nameView.setTextColor(context.getResources().getColor(R.color.headercolor));
                holder.nameView.setBackgroundResource(R.drawable.unselected_blogcat);
            }

        }

        @Override
        public CategoryHolder onCreateViewHolder(ViewGroup parent,
                                          int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_list_cat, parent, false);
            // Each new holder is also stored in the holder field, which keeps only the most recent
            // one.
            holder = new CategoryHolder(view);
            return holder;
        }


        @Override
        public int getItemCount() {
            return categoryList.size();
        }

        public class CategoryHolder extends RecyclerView.ViewHolder {
            public TextView nameView;
            public RelativeLayout itemLayout;

            /**
             * Looks up the name text and the clickable container that the bind uses.
             */
            public CategoryHolder(View view) {
                super(view);
                nameView = (TextView) view.findViewById(R.id.cat_name);
                itemLayout = (RelativeLayout) view.findViewById(R.id.mCatagorydetail);
            }
        }
    }
}
