/*
 * Shows a paged feed of blog posts from a REST API, with one of two adapters picked by a stored
 * purchase flag. onCreateView resets the lists, shows the list or the no-internet layout depending
 * on the network, and calls loadBlogs for page 1. A scroll listener calls loadBlogs for the next
 * page when the bottom is reached, unless loadingPage is set. loadBlogs maps each response item to
 * a BlogModel, appends it to the shared blogs and blogIds lists, and installs an adapter over
 * them. Both adapters bind post rows with a like toggle, a comments dialog, a time-ago label, an
 * image slider and launches of Activity_ShowBlogWebview, and they read the fragment's token and
 * prefs.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.formats.NativeContentAdView;
import com.smarteist.autoimageslider.SliderView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.Activity_ShowBlogWebview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import retrofit2.Call;
import retrofit2.Callback;
import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.android.gms.ads.formats.NativeAdOptions;
import okhttp3.OkHttpClient;
import retrofit2.Response;
import com.smarteist.autoimageslider.SliderViewAdapter;
import com.google.android.gms.ads.VideoOptions;
import androidx.appcompat.app.AlertDialog;
import com.google.android.gms.ads.nativead.NativeAd;

public class BlogFeedFragment extends Fragment {
    /**
     * Installed by loadBlogs when the purchase flag is set. It stays null until a non-empty page
     * arrives with that flag, which is why every caller checks it first.
     */
    public BlogListAdapter blogListAdapter;
    /**
     * Installed by loadBlogs when the purchase flag is not set. It is null under the same
     * conditions as blogListAdapter, so onResume tests it before notifying.
     */
    public BlogFeedAdapter blogFeedAdapter;
    public RecyclerView recyclerView;
    public NestedScrollView nestedScrollView;
    /**
     * Handed by reference to whichever adapter is installed, so posts appended here are what that
     * adapter binds. onCreateView replaces it with a new empty list.
     */
    public ArrayList<BlogModel> blogs;
    /**
     * Filled in step with blogs, so index i holds the id of the post at blogs index i.
     * BlogListAdapter's bind reads it by row position through the enclosing fragment.
     */
    public ArrayList<String> blogIds;
    /**
     * Both indicators are hidden on a successful page response and shown again after a failure or
     * a throw. The scroll listener also shows progressBar before each further page.
     */
    public ProgressBar loadingPB, progressBar;
    /**
     * Read from prefs in onCreateView before the first load. Every request sends it after a
     * "Bearer " prefix, and BlogFeedAdapter reads it again from prefs on each post bind.
     */
    public String token;
    /**
     * These layouts are static, so they refer to the views of the most recently created fragment
     * view. The loadBlogs callbacks switch the list, empty and no-internet states through these
     * fields.
     */
    public static RelativeLayout blogContainer;
    public static RelativeLayout emptyLayout;

    /**
     * Both are looked up once in onCreateView; the network is not checked again while the view
     * lives.
     */
    public ConnectivityManager connectivityManager;
    public NetworkInfo activeNetworkInfo;
    /**
     * Shown in place of blogContainer when onCreateView finds no connected network.
     */
    public static RelativeLayout noInternetLayout;
    /**
     * The first page requested is 1. The scroll listener adds one before each further load.
     * onCreateView sets it back to 1 when the view is recreated.
     */
    public int page = 1;
    /**
     * Number of posts asked for in each request, passed unchanged to getBlogPage.
     */
    public int pageSize = 5;
    /**
     * Set at the start of loadBlogs and cleared in both callback branches and in the outer catch,
     * so it is true only while a page request is in flight.
     */
    private boolean loadingPage;
    /**
     * Delay before retryRunnable runs after a failed page load. It is multiplied by 1000 for
     * postDelayed, so 30 gives 30000 ms.
     */
    public int retryDelaySeconds = 30;


    /**
     * Post index, with ad rows excluded, of the last BlogFeedAdapter row that opened a post.
     * onResume passes it to notifyItemChanged.
     */
    public int lastClickedPosition;
    /**
     * Bound to the looper of the thread that constructs the fragment. It is used only to schedule
     * and cancel retryRunnable.
     */
    public final Handler handler = new Handler();
    public PrefsStore prefs;
    /**
     * loadBlogs' failure path posts this with a delay after removing any earlier pending copy, so
     * at most one is queued at a time.
     */
    public final Runnable retryRunnable = new EmptyRunnable();

    /**
     * Returns a fragment with no arguments bundle.
     */
    public static BlogFeedFragment newInstance() {
        BlogFeedFragment fragment = new BlogFeedFragment();
        return fragment;
    }

    /**
     * Notifying both adapters makes every visible row bind again. Each bind reads the liked ids
     * from Session again, so likes changed on another screen show once the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (blogListAdapter != null) {
            blogListAdapter.notifyDataSetChanged();
        }
        if (blogFeedAdapter != null) {
            blogFeedAdapter.notifyDataSetChanged();

            blogFeedAdapter.notifyItemChanged(lastClickedPosition);
        }
    }

    /**
     * Sends one asynchronous page request and returns at once. The callback later appends to blogs
     * or switches to the failure views. loadingPage is set first so that scroll events during the
     * request do not start a second load. Page numbers start at 1, and the parameters are passed
     * unchanged to getBlogPage.
     */
    public final void loadBlogs(int page, int pageSize, String token) {
        loadingPage = true;

        try {
            // A new service is built on each call from the client that buildTertiaryClient
            // returns.
            ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            Call<List<BlogPostResponse>> call = apiService.getBlogPage("Bearer " + token, page, pageSize);
            // Retrofit delivers these callbacks on the main thread, so they can touch the views
            // directly.
            call.enqueue(new Callback<List<BlogPostResponse>>() {
                @Override
                public void onResponse(Call<List<BlogPostResponse>> call, Response<List<BlogPostResponse>> response) {
                    // Cleared before the body is handled, so a throw further down still allows the
                    // next scroll to load.
                    loadingPage = false;
                    try {
                        // A response that is not 2xx changes no views, so the indicators and
                        // layouts stay as they were.
                        if (response.isSuccessful()) {
                            progressBar.setVisibility(View.GONE);
                            loadingPB.setVisibility(View.GONE);
                            blogContainer.setVisibility(View.VISIBLE);

                            List<BlogPostResponse> responseList = response.body();
                            Log.e("TAG", "onResponse: " + responseList);
                            // A null body is treated as an empty page and takes the empty branch
                            // below.
                            if (responseList == null) {
                                responseList = new ArrayList<>();
                            }
                            // An empty page shows the empty layout only while no posts are
                            // loaded yet.
                            if (responseList.size() > 0) {
                                emptyLayout.setVisibility(View.GONE);
                                // Copies each response item into a new BlogModel field by field,
                                // then records it in both lists.
                                for (int i = 0; i < responseList.size(); i++) {
                                    BlogModel blogResponse = new BlogModel();
                                    responseList.get(i).getName();
                                    blogResponse.setId(responseList.get(i).getId());
                                    blogResponse.setName(responseList.get(i).getName());
                                    blogResponse.setDescription(responseList.get(i).getDescription());
                                    blogResponse.setLink(responseList.get(i).getLink());
                                    blogResponse.setImage(responseList.get(i).getImage());
                                    blogResponse.setCreatedAt(responseList.get(i).getCreatedAt());
                                    // The response's title is stored as the model's blog name,
                                    // which is separate from its name field.
                                    blogResponse.setBlogName(responseList.get(i).getTitle());
                                    blogResponse.setSlug(responseList.get(i).getSlug());
                                    blogResponse.setLiked(responseList.get(i).getLiked());
                                    // Image names and links are appended in pairs, so index i of
                                    // one list matches index i of the other. A null images list
                                    // adds no images.
                                    List<BlogPostResponse.ImageEntry> imageEntryList = responseList.get(i).getImages();
                                    if (imageEntryList == null) {
                                        imageEntryList = new ArrayList<>();
                                    }
                                    for (int l = 0; l < imageEntryList.size(); l++) {
                                        blogResponse.addImageName(imageEntryList.get(l).getImageName());
                                        blogResponse.addImageLink(imageEntryList.get(l).getImageLink());
                                    }
                                    // blogs and blogIds are appended together, which keeps their
                                    // indices aligned.
                                    blogs.add(blogResponse);
                                    blogIds.add(responseList.get(i).getId());
                                    Log.e("blodid", String.valueOf(blogIds));

                                    // The purchase flag picks the adapter. When it is set,
                                    // BlogListAdapter is used with no ad rows; otherwise
                                    // BlogFeedAdapter is used, with an ad after every three posts.
                                    // A new adapter and layout manager are set for each appended
                                    // post over the same blogs list, so the adapter left installed
                                    // after the loop covers every post loaded so far.
                                    if (prefs.getBoolean(AppUtils.isPurchasedKey)) {
                                        blogListAdapter = new BlogListAdapter(blogs, getContext(), blogIds);
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                        recyclerView.setAdapter(blogListAdapter);

                                    } else {
                                        blogFeedAdapter = new BlogFeedAdapter(blogs, getContext());
                                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                                        recyclerView.setAdapter(blogFeedAdapter);
                                    }


                                }

                            } else {
                                // For example, an empty page 3 after two full pages leaves the
                                // list visible. An empty first page shows the empty layout.
                                if (blogs.isEmpty()) {
                                    emptyLayout.setVisibility(View.VISIBLE);
                                }
                            }


                        }


                    } catch (Exception e) {
                        // Any other throw while reading the body brings back the loading state
                        // and hides the list. Posts
                        // appended before the throw stay in blogs.
                        progressBar.setVisibility(View.VISIBLE);
                        loadingPB.setVisibility(View.VISIBLE);
                        blogContainer.setVisibility(View.GONE);
                    }

                }

                // Runs for transport failures such as no connection or a timeout, and for bodies
                // that cannot be converted. Every failure shows both indicators and the empty
                // layout, hides the list and reschedules retryRunnable.
                @Override
                public void onFailure(Call<List<BlogPostResponse>> call, Throwable t) {
                    loadingPage = false;
                    Log.e("TAG", "onFailure: " + t.getMessage());
                    progressBar.setVisibility(View.VISIBLE);
                    loadingPB.setVisibility(View.VISIBLE);
                    blogContainer.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                    // Removing first keeps a second failure from queueing another copy, so only
                    // the latest delay counts.
                    handler.removeCallbacks(retryRunnable);
                    handler.postDelayed(retryRunnable, retryDelaySeconds * 1000);
                    // The timeout case only adds a log line; the views change the same way for
                    // every failure.
                    if (t instanceof SocketTimeoutException) {
                        Log.e("TAG", "onFailure:frag Socket Time out. Please try again.");

                    }

                }
            });
        } catch (Exception e) {
            // A throw while building or enqueuing the call means no callback will ever clear the
            // flag, so it is cleared here to keep scrolling able to load.
            loadingPage = false;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    /**
     * Inflates the feed layout, resets the paging state, and picks the list or the no-internet
     * layout from the current network. It then binds the views, reads the token and starts loading
     * page 1. progressBar and loadingPB are assigned before loadBlogs runs, and the request is
     * asynchronous, so its callback finds them set.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed_blog, container, false);

        // The lists and page start fresh on every view creation, so a recreated view loads again
        // from the first page.
        page = 1;
        blogs = new ArrayList<>();
        blogIds = new ArrayList<>();
        prefs = new PrefsStore(getContext());
        // These static fields are reassigned here on every view creation, so the callbacks act on
        // the current view's layouts.
        blogContainer = view.findViewById(R.id.blog_rela);
        noInternetLayout = view.findViewById(R.id.noiternets);
        emptyLayout = view.findViewById(R.id.dataisnotfound);
        // getActiveNetworkInfo returns null when no network is active, which the check below
        // handles.
        connectivityManager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null network info and a disconnected one take the same path. The visibility check
        // swaps the layouts only while the no-internet layout is hidden.
        if (activeNetworkInfo != null) {
            if (activeNetworkInfo.isConnected()) {
                blogContainer.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                if (noInternetLayout.getVisibility() == View.GONE) {
                    blogContainer.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (noInternetLayout.getVisibility() == View.GONE) {
                blogContainer.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        }


        nestedScrollView = view.findViewById(R.id.idNestedSV);
        recyclerView = view.findViewById(R.id.idRVUsers);
        loadingPB = view.findViewById(R.id.idPBLoading);
        // Must be read before loadBlogs, which receives the token as an argument.
        token = prefs.getString(AppUtils.authTokenKey);
        progressBar = view.findViewById(R.id.progressbar);
        // Called whatever the connectivity result, so a page is requested even when the
        // no-internet layout is shown.
        loadBlogs(page, pageSize, token);

        // Listens on the NestedScrollView rather than the RecyclerView because the list scrolls
        // inside it.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Load the next page once the bottom is reached
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
                    // This fires only when scrollY exactly equals the bottom offset. Nothing
                    // but a page request in flight stops a bottom hit from moving page forward and sending
                    // another request.
                    if (loadingPage) {
                        // Returning here leaves page unchanged, so a bottom hit during a request
                        // does not skip a page number.
                        return;
                    }
                    // page moves forward before the request is sent, and nothing moves it back on
                    // failure. The next bottom hit therefore asks for the page after it.
                    page++;
                    progressBar.setVisibility(View.VISIBLE);
                    Log.e("page", String.valueOf(page));
                    // Passes the updated page together with the token read in onCreateView.
                    loadBlogs(page, pageSize, token);
                }
            }


        });
        return view;
    }

    /**
     * Binds posts without ad rows, so a row position is the index into blogs. Each row has a like
     * checkbox that updates the count text and calls sendLike or sendUnlike. Its comment text
     * opens a dialog built by showComments, and four views open the post in
     * Activity_ShowBlogWebview. The slider adapter reads blogs, context and imageBaseUrl from this
     * adapter.
     */
    public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.BlogListViewHolder> {
        /**
         * The same list object the fragment appends to, so new posts show after a notify.
         */
        public ArrayList<BlogModel> blogs;
        public Context context;
        /**
         * Prefix for slide image URLs; each image name from the model is appended to it.
         */
        public String imageBaseUrl = "https://media.example/blog/";
        /**
         * These three point at the views of the most recent dialog built by showComments. The
         * postComment and loadComments callbacks act on whichever dialog they point at.
         */
        public EditText commentInput;
        public ImageView sendButton;
        public RecyclerView commentList;
        /**
         * Set to the row position by the share click.
         */
        public int commentCount;
        /**
         * Gains one entry on every bind, whether the row is new or recycled.
         */
        public ArrayList<List<String>> imageLists = new ArrayList<>();
        /**
         * Local record of liked post ids. It decides the checkbox state on bind and is updated by
         * each toggle.
         */
        public Session likeStore;
        /**
         * Set to the row position when the comment text is tapped.
         */
        public int clickedPosition;

        /**
         * Creates the Session for liked ids from the given context. That same context inflates
         * rows and dialogs and starts activities.
         */
        public BlogListAdapter(ArrayList<BlogModel> blogs, Context context, ArrayList<String> blogIds) {
            this.blogs = blogs;
            this.context = context;
            likeStore = new Session(context);
        }

        /**
         * Every row uses the same post layout because this adapter has a single view type.
         */
        @Override
        public BlogListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_blogdata, parent, false);
            return new BlogListViewHolder(v);
        }

        /**
         * Binds the post at blogs index position: it restores the like state, chooses the count
         * text, computes the age label, fills the fields and slider, and sets the click listeners.
         * Listeners capture blog and position, so a recycled row acts on whatever post it was last
         * bound to.
         */
        @Override
        public void onBindViewHolder(final BlogListViewHolder holder, final int position) {
            // The outer blogIds list is read at the same position when the id is logged, which
            // relies on blogs and blogIds being kept aligned.
            final BlogModel blog = blogs.get(position);
            Log.e("blodid", String.valueOf(blogIds.get(position)) + "sdsdd");
            // Session is read again on every bind, so likes made in other rows or screens show.
            ArrayList<String> likedIdsList = likeStore.getLikedIds();
            // The listener is removed before setChecked so that restoring a recycled row's state
            // does not fire a like or unlike request.
            holder.likeCheckBox.setOnCheckedChangeListener(null);

            // The test checks the whole liked list for blog's id on every pass, so every pass sets
            // the same state. With an empty liked list the loop does not run, and the checkbox
            // keeps the state and background it had before.
            for (int l = 0; l < likedIdsList.size(); l++) {
                if (likedIdsList.get(l) != null && likedIdsList.contains(blog.getId())) {
                    holder.likeCheckBox.setChecked(true);
                    holder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heartlike));
                } else {

                    holder.likeCheckBox.setChecked(false);
                    holder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heart1));
                }
            }

            // The listener is set only after the state is restored, so it fires only on user
            // toggles.
            holder.likeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A check shows the model's count plus one without changing the model. For
                    // example, 4 likes and 2 comments show "5 Likes  . 2 Comments". The post id is
                    // then sent and stored locally.
                    if (isChecked) {
                        int like = Integer.valueOf(blog.getLikeCount());
                        String likeCount = String.valueOf((like + 1));
                        if (blog.getCommentCount() == 0) {
                            holder.commentText.setText((likeCount) + " Likes");
                        } else {
                            holder.commentText.setText((likeCount) + " Likes  . " + blog.getCommentCount() + " Comments");
                        }
                        sendLike(String.valueOf(blog.getId()), position);
                        likeStore.addLike(String.valueOf(blog.getId()));
                        holder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heartlike));

                    } else {
                        // An uncheck sends the unlike and removes the id locally. It then shows
                        // the model's stored count, which still holds the count loaded with the
                        // page.
                        sendUnlike(String.valueOf(blog.getId()), position);
                        holder.commentText.setText(String.valueOf(blog.getLikeCount()));
                        likeStore.removeLike(String.valueOf(blog.getId()));
                        holder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heart1));
                        if (blog.getCommentCount() == 0) {
                            holder.commentText.setText(String.valueOf(blog.getLikeCount()) + " Likes");
                        } else {
                            holder.commentText.setText(String.valueOf(blog.getLikeCount()) + " Likes  . " + blog.getCommentCount() + " Comments");
                        }
                    }
                }
            });


            // Opens the comments dialog for this post.
            holder.commentText.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {

                    clickedPosition = position;
                    String id = String.valueOf(blog.getId());
                    showComments(id);
                    Log.e("ID1", id);

                }
            });

            // The four checks run in order and later ones overwrite earlier ones. Likes 3 with
            // comments 2 give "3 Likes  . 2 Comments"; likes 0 with comments 2 give "2 Comments";
            // likes 3 with comments 0 give "3 Likes"; both zero give "Write a Comment".
            int like = blog.getLikeCount();
            if (like != 0) {
                holder.commentText.setText((like) + " Likes");
            }
            if (blog.getCommentCount() > 0) {
                holder.commentText.setText(blog.getCommentCount() + " Comments");
            }


            if (like != 0) {
                if (blog.getCommentCount() > 0) {
                    holder.commentText.setText((like) + " Likes  . " + blog.getCommentCount() + " Comments");
                }
            }

            if (like == 0) {
                if (blog.getCommentCount() == 0) {
                    holder.commentText.setText("Write a Comment");
                }
            }


            Log.e("TAG", "time: " + blog.getCreatedAt());
            String creDatime = null, curDatime = null;
            // Takes characters 0 to 9 as the date and 11 to 18 as the time, skipping the separator
            // at index 10, to form "yyyy-MM-dd HH:mm:ss". A createdAt shorter than 19 characters
            // throws StringIndexOutOfBoundsException here.
            creDatime = blog.getCreatedAt().substring(0, 10) + " " + blog.getCreatedAt().substring(11, 19);
            Log.e("TAG", "creDatime " + creDatime);
            // The current device time is formatted in the same pattern, so timeAgo can parse both
            // strings with one format.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date date = new Date();
            SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
            Date tim = new Date();
            curDatime = dateFormat.format(date) + " " + timeFormat.format(tim);
            Log.e("TAG", "curDatime " + curDatime);
            // A string that cannot be parsed yields "hours ago" from timeAgo rather than an
            // exception.
            String timeago = timeAgo(creDatime, curDatime);
            try {
                // Only the link's host is displayed. A malformed link leaves the text from the
                // row's previous bind.
                URL aURL = new URL(blog.getLink());
                String host = aURL.getHost();
                holder.linkText.setText(host);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            // This is the first of four views (link, name, description and detail layout) that
            // start the same web view intent with the same extras. An empty link does nothing.
            holder.linkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ID = String.valueOf(blog.getId());
                    if (!blog.getLink().isEmpty()) {

                        Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                        shareIntent.putExtra("link", blog.getLink());
                        shareIntent.putExtra("blog_ids", blog.getId());
                        shareIntent.putExtra("position", position);
                        shareIntent.putExtra("blogname", blog.getBlogName());
                        shareIntent.putExtra("bloglink", blog.getLink());
                        shareIntent.putExtra("bloglike", blog.getLikeCount());
                        String[] stringArray = new String[blogs.size()];
                        shareIntent.putExtra("explorefragment", "feedblog");
                        // Intent.putExtra accepts only a Serializable or Parcelable object here,
                        // so BlogModel must be one of them.
                        shareIntent.putExtra("blogmodelList", blog);

                        // The catch covers a null image, in which case the "image" extra is left
                        // out.
                        try {
                            if (!blog.getImage().isEmpty()) {

                                shareIntent.putExtra("image", blog.getImage());
                            }
                        } catch (Exception e) {

                        }
                        // Started from the adapter's context, which is the one passed in by
                        // loadBlogs.
                        context.startActivity(shareIntent);
                    }

                }
            });
            // Row fields are set from the model each bind, overwriting a recycled row's old
            // values.
            holder.descriptionText.setText(blog.getDescription());
            holder.timeText.setText(timeago);
            holder.nameText.setText(blog.getName());
            holder.likesText.setText(String.valueOf(blog.getLikeCount()));
            // Each bind creates a new slider adapter over the post's image names.
            imageLists.add(blog.getImageNames());
            BlogListSliderAdapter blogListSliderAdapter = new BlogListSliderAdapter(context, imageLists.get(position));
            // The slider adapter uses this index to find the post when a slide is tapped.
            blogListSliderAdapter.blogPosition = position;
            holder.sliderView.setAutoCycleDirection(0);
            holder.sliderView.setSliderAdapter(blogListSliderAdapter);
            // Slides advance every 7 seconds once auto-cycle starts.
            holder.sliderView.setScrollTimeInSec(7);
            holder.sliderView.setAutoCycle(true);
            // Auto-cycle is started on every bind, including rebinds of recycled rows.
            holder.sliderView.startAutoCycle();

            holder.nameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ID = String.valueOf(blog.getId());

                    Log.e("nameofblog", "nameofblog");
                    if (!blog.getLink().isEmpty()) {

                        Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                        shareIntent.putExtra("link", blog.getLink());
                        shareIntent.putExtra("blog_ids", blog.getId());
                        shareIntent.putExtra("position", position);
                        shareIntent.putExtra("blogname", blog.getBlogName());
                        shareIntent.putExtra("bloglink", blog.getLink());
                        shareIntent.putExtra("bloglike", blog.getLikeCount());
                        String[] stringArray = new String[blogs.size()];
                        shareIntent.putExtra("explorefragment", "feedblog");
                        shareIntent.putExtra("blogmodelList", blog);

                        try {
                            if (!blog.getImage().isEmpty()) {

                                shareIntent.putExtra("image", blog.getImage());
                            }
                        } catch (Exception e) {

                        }
                        context.startActivity(shareIntent);
                    }

                }
            });
            holder.descriptionText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String ID = String.valueOf(blog.getId());
                    Log.e("nameofblog", "nameofblog");
                    if (!blog.getLink().isEmpty()) {

                        Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                        shareIntent.putExtra("link", blog.getLink());
                        shareIntent.putExtra("blog_ids", blog.getId());
                        shareIntent.putExtra("position", position);
                        shareIntent.putExtra("blogname", blog.getBlogName());
                        shareIntent.putExtra("bloglink", blog.getLink());
                        shareIntent.putExtra("bloglike", blog.getLikeCount());
                        String[] stringArray = new String[blogs.size()];
                        shareIntent.putExtra("explorefragment", "feedblog");
                        shareIntent.putExtra("blogmodelList", blog);

                        try {
                            if (!blog.getImage().isEmpty()) {

                                shareIntent.putExtra("image", blog.getImage());
                            }
                        } catch (Exception e) {

                        }
                        context.startActivity(shareIntent);
                    }

                }
            });
            holder.detailLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("ad_icon_layout", "ad_icon_layout");
                    String ID = String.valueOf(blog.getId());
                    Log.e("nameofblog", "nameofblog");
                    if (!blog.getLink().isEmpty()) {

                        Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                        shareIntent.putExtra("link", blog.getLink());
                        shareIntent.putExtra("blog_ids", blog.getId());
                        shareIntent.putExtra("position", position);
                        shareIntent.putExtra("blogname", blog.getBlogName());
                        shareIntent.putExtra("bloglink", blog.getLink());
                        shareIntent.putExtra("bloglike", blog.getLikeCount());
                        String[] stringArray = new String[blogs.size()];
                        shareIntent.putExtra("explorefragment", "feedblog");
                        shareIntent.putExtra("blogmodelList", blog);

                        try {
                            if (!blog.getImage().isEmpty()) {

                                shareIntent.putExtra("image", blog.getImage());
                            }
                        } catch (Exception e) {

                        }
                        context.startActivity(shareIntent);
                    }

                }
            });


            // Shares the post name, its link and a store link through the system chooser. Any
            // throw is only logged.
            holder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // commentCount is set to the row position here, not to a number of
                        // comments.
                        commentCount = position;
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        // NEW_TASK lets the chooser start even when the context is not an
                        // Activity.
                        sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // Html.fromHtml turns the link into plain text, so entities such as &amp;
                        // become &. The body has three lines: the name, the link, and the store
                        // link built from the package name.
                        String shareBody = blog.getName() + "\n" + Html.fromHtml(blog.getLink()).toString() + "\n" + "Hey check this application" + " " + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                        // The wildcard text type lets any app that accepts text appear in the
                        // chooser.
                        sharingIntent.setType("text/*");
                        context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                    } catch (Exception e) {
                        Log.e("errorinshare", e.toString());
                    }


                }
            });


        }

        /**
         * Sends a like by posting the JSON string {"update":"true"} with the post id and token.
         * The returned count is only logged, so the row keeps the local plus-one text. Any throw
         * while building the call is swallowed by the outer catch.
         */
        public final void sendLike(String blogId, int position) {
            try {

                HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
                httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                new OkHttpClient.Builder().addInterceptor(httpInterceptor).build();

                new GsonBuilder()
                        .setLenient()
                        .create();

                // The like goes through the same client builder as the page load.
                ApiService request = ApiClient.buildTertiaryClient().create(ApiService.class);

                JSONObject mJo = null;
                try {
                    mJo = new JSONObject();
                    // The flag is sent as the string "true", not a JSON boolean.
                    mJo.put("update", "true");

                    Call<BlogLikeResponse> call = request.likeBlog(blogId, mJo.toString(), "Bearer " + token);
                    call.enqueue(new Callback<BlogLikeResponse>() {
                        @Override
                        public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                            // This callback also runs for responses that are not 2xx; in that case
                            // body() is null and the method returns.
                            Log.e("response", String.valueOf(response.message()));

                            BlogLikeResponse blogLikeResponse = response.body();
                            if (blogLikeResponse == null) {
                                return;
                            }
                            Log.e("likes", String.valueOf(blogLikeResponse.getLikes()));
                            Log.e("like", String.valueOf(String.valueOf(blogLikeResponse.getLikes())));
                        }

                        @Override
                        public void onFailure(Call<BlogLikeResponse> call, Throwable t) {
                            Log.e("eroor", t.toString());
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Same request as sendLike with "update" set to "false". The response is only logged and
         * the row text is left as the toggle set it.
         */
        public final void sendUnlike(String blogId, int position) {
            try {

                HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
                httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                new OkHttpClient.Builder().addInterceptor(httpInterceptor).build();

                new GsonBuilder()
                        .setLenient()
                        .create();

                ApiService request = ApiClient.buildTertiaryClient().create(ApiService.class);

                JSONObject mJo = null;
                try {
                    mJo = new JSONObject();
                    mJo.put("update", "false");

                    // Likes and unlikes share the likeBlog endpoint; only the update value tells
                    // them apart.
                    Call<BlogLikeResponse> call = request.likeBlog(blogId, mJo.toString(), "Bearer " + token);
                    call.enqueue(new Callback<BlogLikeResponse>() {
                        @Override
                        public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                            // A null body, as for responses that are not 2xx, ends the callback
                            // before logging.
                            if (response.body() == null) {
                                return;
                            }
                            Log.e("response", String.valueOf(response.body().toString()));

                            BlogLikeResponse blogLikeResponse = response.body();
                            Log.e("likes_unlike", String.valueOf(blogLikeResponse.getLikes()));
                            String.valueOf(blogLikeResponse.getLikes());
                        }

                        @Override
                        public void onFailure(Call<BlogLikeResponse> call, Throwable t) {
                            Log.e("eroor", t.toString());
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
            }
        }

        /**
         * Starts the comment request first, then builds and shows the dialog. Retrofit delivers
         * the callback on the main thread after this method returns, so commentList is assigned by
         * the time the result arrives. Each call inflates a new dialog view and reassigns the
         * adapter's dialog fields.
         */
        public final void showComments(String id) {
            loadComments(id);

            Log.d("ID1", id);
            // The dialog view is inflated with no parent; the AlertDialog provides its container.
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.custom_view, null);

            // These fields now refer to this dialog, replacing any earlier dialog's views.
            commentList = view.findViewById(R.id.commentrecyclerview);
            commentInput = view.findViewById(R.id.addComment);
            sendButton = view.findViewById(R.id.sendcomment);


            // The send button captures id, so it always posts to the post that opened this dialog.
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = commentInput.getText().toString();
                    // An empty input shows a toast and sends nothing; whitespace-only text is
                    // sent.
                    if (!str.isEmpty()) {
                        if (blogListAdapter != null) {
                            blogListAdapter.notifyDataSetChanged();
                        }
                        // The input stays filled until the server reports success.
                        postComment(str, id);

                    } else {
                        Toast.makeText(context, "Please write a comment!!..", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // A builder is made for each call, so tapping again opens another dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Comments");
            builder.setView(view);
            builder.show();
        }

        /**
         * Posts the JSON string {"comment": str} for post id. On a 2xx response it clears the
         * input and reloads the comment list into the current dialog. A failure leaves the typed
         * text so it can be sent again.
         */
        public final void postComment(String str, String id) {

            HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
            httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            new OkHttpClient.Builder().addInterceptor(httpInterceptor).build();

            new GsonBuilder()
                    .setLenient()
                    .create();

            ApiService request = ApiClient.buildTertiaryClient().create(ApiService.class);

            JSONObject mJo = null;
            try {
                mJo = new JSONObject();
                // JSONObject escapes the comment text, so quotes and newlines stay valid JSON.
                mJo.put("comment", str);
                Call<BlogCommentResponse> call = request.addBlogComment(id, mJo.toString(), "Bearer " + token);
                call.enqueue(new Callback<BlogCommentResponse>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                        Log.e("TAG1", String.valueOf(response.message()));
                        // Responses that are not 2xx end here, so the input is not cleared.
                        if (!response.isSuccessful()) return;
                        commentInput.setText("");
                        // Reloading fetches the whole list again, including the new comment.
                        loadComments(id);
                        if (blogListAdapter != null) {
                            blogListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<BlogCommentResponse> call, Throwable t) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Fetches the post's comments and shows them in the current dialog's RecyclerView. The
         * loop sets a new layout manager and adapter on each pass over the same list, so the last
         * adapter covers every comment. An empty list leaves the view without an adapter. A null
         * body throws inside the try and is dropped, so nothing is shown.
         */
        @SuppressLint("WrongConstant")
        public void loadComments(String id) {
            try {

                Log.d("ID2", id);
                HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
                httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                new OkHttpClient.Builder().addInterceptor(httpInterceptor).build();

                new GsonBuilder()
                        .setLenient()
                        .create();
                ApiService request = ApiClient.buildTertiaryClient().create(ApiService.class);
                // Only the path id and the token are sent; the server returns every comment in one
                // response.
                Call<BlogCommentListResponse> call = request.getBlogComments(id, "Bearer " + token);
                call.enqueue(new Callback<BlogCommentListResponse>() {
                    @Override
                    public void onResponse(Call<BlogCommentListResponse> call, Response<BlogCommentListResponse> response) {
                        Log.d("TAG1", response.message() + "");
                        try {


                            BlogCommentListResponse blogCommentResponse = response.body();

                            // The cast throws ClassCastException if the parsed comments list is
                            // not an ArrayList, and the catch below drops it.
                            ArrayList<BlogCommentListResponse.Comment> commentsList = (ArrayList<BlogCommentListResponse.Comment>) blogCommentResponse.comments;
                            String[] stringArray = new String[commentsList.size()];
                            for (int i = 0; i < commentsList.size(); i++) {

                                stringArray[i] = commentsList.get(i).getName();
                                Log.e("imagesname", commentsList + "hgh");
                                commentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                                // The comment adapter also receives the fragment's activity, which
                                // is null if the fragment has been detached.
                                CommentListAdapter commentAdapter = new CommentListAdapter(context, commentsList, BlogFeedFragment.this.getActivity());

                                commentList.setAdapter(commentAdapter);
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(Call<BlogCommentListResponse> call, Throwable t) {

                    }
                });
            } catch (Exception e) {
            }
        }

        /**
         * Parses both "yyyy-MM-dd HH:mm:ss" strings and splits their millisecond difference into
         * minutes within the hour, hours within the day, days within 365 and whole years. The
         * largest unit that is not zero wins, checked as years, then months, days, hours, and
         * finally minutes. For a difference of 90,000,000 ms (25 hours): minutes = 1500 % 60 = 0,
         * hours = 25 % 24 = 1, days = 1, years = 0. With month 0 the result is "1 day ago".
         */
        public String timeAgo(String dateBefore, String currentDate) {

            // The format uses the default locale and time zone, matching how the current time was
            // formatted by the caller.
            final SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String datetime = dateBefore;
            String curDatetime = currentDate;
            String dateStart = datetime;
            String dateStop = curDatetime;

            int month = 0;
            Date d1 = null;
            Date d2 = null;

            try {
                // A parse failure in either string skips the rest and returns "hours ago".
                d1 = myFormat.parse(dateStart);
                d2 = myFormat.parse(dateStop);

                // in milliseconds
                long diff = d2.getTime() - d1.getTime();

                // Each unit takes the whole count and then a remainder. For example, 9,000,000 ms
                // is 150 minutes, which gives minutes 30 and hours 2, and so "2 hours ago".
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000) % 365;
                // The cast applies to 365.25 alone, giving 365, so a year here is 365 × 86,400,000
                // = 31,536,000,000 ms.
                long diffYears = diff / ((long) 365.25 * 24 * 60 * 60 * 1000);


                // Below API 26 the java.time classes are not used and month stays 0, so
                // differences of a month or more show as days until a year passes.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Period p = Period.between(
                            LocalDate.of(Integer.parseInt(dateBefore.substring(0, 4)), Integer.parseInt(dateBefore.substring(5, 7)), Integer.parseInt(dateBefore.substring(8, 10))),
                            LocalDate.of(Integer.parseInt(currentDate.substring(0, 4)), Integer.parseInt(currentDate.substring(5, 7)), Integer.parseInt(currentDate.substring(8, 10)))
                    );
                    System.out.printf("%d days, %d months and %d years", p.getDays(), p.getMonths(), p.getYears());
                    month = p.getMonths();
                }
                Log.e("TAG", "findDifference: year" + diffYears + " day" + diffDays + " min" + diffMinutes + " hour" + diffHours + " month" + month);
                // Month is a calendar count from Period. For dates 45 days apart that cross a
                // month boundary it is 1, so the result is "1 month ago" rather than "45 day ago".
                if (diffYears == 0) {
                    if (month == 0) {
                        if (diffDays == 0) {
                            if (diffHours == 0) {
                                return diffMinutes + " minutes ago";
                            } else {
                                return diffHours + " hours ago";
                            }

                        } else {
                            return diffDays + " day ago";
                        }
                    } else {
                        return month + " month ago";
                    }
                } else {
                    return diffYears + " year ago";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Reached only when parsing fails.
            return "hours ago";

        }

        /**
         * No ad rows are added, so the count equals the number of posts.
         */
        @Override
        public int getItemCount() {
            return blogs.size();
        }

        /**
         * Caches the row's views by id once per created row, so binds only update contents.
         */
        public class BlogListViewHolder extends RecyclerView.ViewHolder {
            public ImageView shareButton;
            public SliderView sliderView;


            public TextView linkText, nameText, descriptionText, likesText, timeText;
            public RelativeLayout detailLayout;
            public TextView commentText;
            public CheckBox likeCheckBox;


            /**
             * The comment text view uses the addComment id inside the row layout.
             */
            public BlogListViewHolder(View itemView) {
                super(itemView);
                shareButton = itemView.findViewById(R.id.sharebutton1111);
                sliderView = itemView.findViewById(R.id.slider);

                linkText = itemView.findViewById(R.id.link);
                nameText = itemView.findViewById(R.id.nameofblog);
                descriptionText = itemView.findViewById(R.id.blogdescription);
                likesText = itemView.findViewById(R.id.likecount);
                timeText = itemView.findViewById(R.id.time_text);
                detailLayout = itemView.findViewById(R.id.blogdetail);
                commentText = itemView.findViewById(R.id.addComment);
                likeCheckBox = itemView.findViewById(R.id.likebutton);

            }
        }

        /**
         * Shows one slide per image name, loading the base URL plus the name with Glide. Tapping a
         * slide opens the web view for the post at blogPosition. The context argument is not kept;
         * launches use the enclosing adapter's context and blogs list.
         */
        public class BlogListSliderAdapter extends SliderViewAdapter<BlogListSliderAdapter.SliderViewHolder> {
            public List<String> blogLinks;
            /**
             * Private, but the enclosing adapter sets it in onBindViewHolder, which Java allows
             * for nested classes.
             */
            private int blogPosition;

            /**
             * The list passed in is the model's own image names, not a copy made here.
             */
            public BlogListSliderAdapter(Context context, List<String> blogLinks) {
                this.blogLinks = blogLinks;
            }

            @Override
            public BlogListSliderAdapter.SliderViewHolder onCreateViewHolder(ViewGroup parent) {
                // Inflate the slide layout
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.slider_layout, null);
                return new BlogListSliderAdapter.SliderViewHolder(view);
            }

            /**
             * Each bind loads the image for one slide and sets a click listener that opens the
             * post rather than the single image.
             */
            @Override
            public void onBindViewHolder(BlogListSliderAdapter.SliderViewHolder viewHolder, int position) {
                // Load the slide image
                Glide.with(viewHolder.itemView)
                        .load(imageBaseUrl + blogLinks.get(position))
                        .into(viewHolder.image);
                // Each slide of a post starts the same intent, whatever its index.
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position here is blogPosition, the index of the post this slider
                        // belongs to, not the slide index, and blogs.get(position) reads the post at
                        // that same index. This launch passes the slug under the key "id" and
                        // sends no "blog_ids".
                        int position = blogPosition;
                        // An empty link makes the tap do nothing, as in the row clicks.
                        if (!blogs.get(position).getLink().isEmpty()) {

                            Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                            shareIntent.putExtra("link", blogs.get(position).getLink());
                            // This launch sends the slug under "id" and position as the post
                            // index.
                            shareIntent.putExtra("id", blogs.get(position).getSlug());
                            shareIntent.putExtra("position", position);
                            shareIntent.putExtra("blogname", blogs.get(position).getBlogName());
                            shareIntent.putExtra("bloglink", blogs.get(position).getLink());
                            shareIntent.putExtra("bloglike", blogs.get(position).getLikeCount());
                            String[] stringArray = new String[blogs.size()];
                            shareIntent.putExtra("explorefragment", "feedblog");
                            shareIntent.putExtra("blogmodelList", String.valueOf(stringArray));

                            try {
                                // Unlike the row clicks, the "image" extra here carries
                                // imageBaseUrl rather than the post's image name.
                                if (!imageBaseUrl.isEmpty()) {

                                    shareIntent.putExtra("image", imageBaseUrl);
                                }
                            } catch (Exception e) {

                            }
                            context.startActivity(shareIntent);
                        }
                    }
                });


            }

            /**
             * A post with no image names gives a count of zero, so its slider shows no slides.
             */
            @Override
            public int getCount() {
                return blogLinks.size();
            }

            /**
             * Holds the slide's image view; the itemView field repeats the one passed to the
             * superclass.
             */
            public class SliderViewHolder extends SliderViewAdapter.ViewHolder {
                public View itemView;
                public ImageView image;

                public SliderViewHolder(View itemView) {
                    super(itemView);
                    // Initialize the views inside the slider item layout
                    image = itemView.findViewById(R.id.myimage);
                    this.itemView = itemView;
                }
            }
        }
    }

    /**
     * Binds posts with a native ad row after every three posts, used when the purchase flag is not
     * set. An adapter position is mapped to a blogs index by subtracting the ad rows before it.
     * Post rows are wired like BlogListAdapter's, but they also update the model's liked flag and
     * record lastClickedPosition for onResume. Each bind of an ad row requests a new ad through
     * loadAd.
     */
    public class BlogFeedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Shared with the fragment and appended to by loadBlogs.
         */
        public ArrayList<BlogModel> blogs;


        public Context context;
        public EditText commentInput;
        public ImageView sendButton;
        public RecyclerView commentList;
        public int commentCount;
        public ArrayList<List<String>> imageLists = new ArrayList<>();
        public Session likeStore;
        public int clickedPosition;
        /**
         * Refers to the most recently inflated ad view; each loaded ad replaces it.
         */
        public NativeContentAdView adView;


        /**
         * Creates the Session that holds liked ids from the given context.
         */
        public BlogFeedAdapter(ArrayList<BlogModel> blogs, Context context) {
            this.blogs = blogs;
            this.context = context;
            likeStore = new Session(context);
        }


        /**
         * An empty list gives zero rows, so no ad row appears without posts.
         */
        @Override
        public int getItemCount() {
            if (blogs.size() > 0) {
                // Adds one ad row for every three posts. The division is integer, so Math.round
                // already gets a whole number: 6 posts give 8 rows, 9 posts give 12, and 11 posts
                // give 14.
                int i = blogs.size() + Math.round((blogs.size() / 3));
                return i;
            } else {
                return blogs.size();
            }
        }


        /**
         * Positions 3, 7 and 11 are ads, because (3 + 1) % 4 == 0; every other position is a post.
         */
        @Override
        public int getItemViewType(int position) {
            // Every fourth row is an ad
            if ((position + 1) % 4 == 0) {
                return 1;
            } else {
                return 0;
            }
        }

        /**
         * Creates a post or an ad holder from the view type. Only types 0 and 1 come from
         * getItemViewType, so the null default is not reached.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder viewHolder = null;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View v;

            // The ad row's container layout is ad_content1; loadAd inflates the same layout again
            // for the ad view placed inside it.
            switch (viewType) {
                case 0:
                    v = inflater.inflate(R.layout.item_blogdata, parent, false);
                    viewHolder = new BlogViewHolder(v);
                    break;
                case 1:
                    v = inflater.inflate(R.layout.ad_content1, parent, false);
                    viewHolder = new AdViewHolder(v);
                    break;
                default:
                    break;
            }
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The holder's own type is read, which matches getItemViewType for this position.
            int type = holder.getItemViewType();
            switch (type) {
                case 0:
                    // Skip the ad rows placed before this position
                    int viewPos = position - Math.round(position / 4);

                    // position / 4 is the number of ad rows before a post position. Position 5
                    // gives 5 - 1 = 4 and position 8 gives 8 - 2 = 6, so posts stay in blogs order
                    // around the ads.
                    BlogViewHolder blogViewHolder = (BlogViewHolder) holder;
                    // Reading the token on each bind makes the like and comment requests use the
                    // current stored value.
                    token = prefs.getString(AppUtils.authTokenKey);
                    // viewPos is the index into blogs and is passed to the like calls, the click
                    // extras and lastClickedPosition.
                    final BlogModel blog = blogs.get(viewPos);
                    ArrayList<String> likedIdsList = likeStore.getLikedIds();
                    // The listener is removed before the state is restored so that setChecked does
                    // not send a request.
                    blogViewHolder.likeCheckBox.setOnCheckedChangeListener(null);
                    // Every pass sets the same state because the test checks the whole list. An
                    // empty liked list leaves the recycled checkbox as it was.
                    for (int l = 0; l < likedIdsList.size(); l++) {
                        if (likedIdsList.get(l) != null && likedIdsList.contains(blog.getId())) {
                            blogViewHolder.likeCheckBox.setChecked(true);
                            blogViewHolder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heartlike));
                        } else {

                            blogViewHolder.likeCheckBox.setChecked(false);
                            blogViewHolder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heart1));
                        }
                    }

                    blogViewHolder.likeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            if (isChecked) {
                                int like = Integer.valueOf(blog.getLikeCount());
                                String likeCount = String.valueOf((like + 1));
                                if (blog.getCommentCount() == 0) {
                                    blogViewHolder.commentText.setText((likeCount) + " Likes");
                                } else {
                                    blogViewHolder.commentText.setText((likeCount) + " Likes  . " + blog.getCommentCount() + " Comments");
                                }
                                // Unlike BlogListAdapter, the toggle also writes the liked state
                                // into the model, so the model matches the checkbox.
                                blog.setLiked(true);
                                sendLike(String.valueOf(blog.getId()), viewPos);
                                likeStore.addLike(String.valueOf(blog.getId()));
                                blogViewHolder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heartlike));

                            } else {
                                sendUnlike(String.valueOf(blog.getId()), viewPos);
                                blogViewHolder.commentText.setText(String.valueOf(blog.getLikeCount()));
                                likeStore.removeLike(String.valueOf(blog.getId()));
                                blogViewHolder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heart1));
                                blog.setLiked(false);
                                if (blog.getCommentCount() == 0) {
                                    blogViewHolder.commentText.setText(String.valueOf(blog.getLikeCount()) + " Likes");
                                } else {
                                    blogViewHolder.commentText.setText(String.valueOf(blog.getLikeCount()) + " Likes  . " + blog.getCommentCount() + " Comments");
                                }
                            }
                        }
                    });


                    // Opens the comments dialog for this post and passes the holder through.
                    blogViewHolder.commentText.setOnClickListener(new View.OnClickListener() {


                        @Override
                        public void onClick(View v) {
                            // Records the post index, not the adapter position.
                            clickedPosition = viewPos;
                            String id = String.valueOf(blog.getId());
                            showComments(id, blogViewHolder);
                            Log.e("ID1", id);
                        }
                    });

                    // Same overwrite order as in BlogListAdapter: "Write a Comment" appears only
                    // when both counts are zero.
                    int like = blog.getLikeCount();
                    if (like != 0) {
                        blogViewHolder.commentText.setText((like) + " Likes");
                    }
                    if (blog.getCommentCount() > 0) {
                        blogViewHolder.commentText.setText(blog.getCommentCount() + " Comments");
                    }


                    if (like != 0) {
                        if (blog.getCommentCount() > 0) {
                            blogViewHolder.commentText.setText((like) + " Likes  . " + blog.getCommentCount() + " Comments");
                        }
                    }

                    if (like == 0) {
                        if (blog.getCommentCount() == 0) {
                            blogViewHolder.commentText.setText("Write a Comment");
                        }
                    }


                    Log.e("TAG", "time: " + blog.getCreatedAt());
                    String creDatime = null, curDatime = null;
                    // Same slicing as in BlogListAdapter; createdAt needs at least 19 characters
                    // in "yyyy-MM-dd?HH:mm:ss" layout.
                    creDatime = blog.getCreatedAt().substring(0, 10) + " " + blog.getCreatedAt().substring(11, 19);
                    Log.e("TAG", "creDatime " + creDatime);
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    Date date = new Date();
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
                    Date tim = new Date();
                    curDatime = dateFormat.format(date) + " " + timeFormat.format(tim);
                    Log.e("TAG", "curDatime " + curDatime);
                    // The current time is formatted with the default locale so that timeAgo can
                    // parse it back.
                    String timeago = timeAgo(creDatime, curDatime);

                    // A malformed link leaves the link text from the previous bind.
                    try {
                        URL aURL = new URL(blog.getLink());

                        String host = aURL.getHost();
                        blogViewHolder.linkText.setText(host);
                    } catch (MalformedURLException e) {
                        e.printStackTrace();
                    }

                    // Fields are set on every bind, so recycled rows show the current post.
                    blogViewHolder.timeText.setText(timeago);
                    blogViewHolder.nameText.setText(blog.getName());
                    blogViewHolder.likesText.setText(String.valueOf(blog.getLikeCount()));
                    blogViewHolder.descriptionText.setText(blog.getDescription());

                    // Each bind adds another entry to imageLists.
                    imageLists.add(blog.getImageNames());
                    // BlogSliderAdapter ignores the context and blogs arguments; slides come only
                    // from the image names list.
                    BlogSliderAdapter blogSliderAdapter = new BlogSliderAdapter(context, blogs, imageLists.get(viewPos));

                    blogViewHolder.sliderView.setAutoCycleDirection(0);
                    blogViewHolder.sliderView.setSliderAdapter(blogSliderAdapter);

                    blogViewHolder.sliderView.setScrollTimeInSec(7);
                    blogViewHolder.sliderView.setAutoCycle(true);
                    blogViewHolder.sliderView.startAutoCycle();

                    // This is the first of four views (slider, link, name and description) that
                    // open the post in the web view. Each one first records viewPos in
                    // lastClickedPosition for onResume.
                    blogViewHolder.sliderView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Set before the link check, so it changes even when the link is empty
                            // and nothing opens.
                            lastClickedPosition = viewPos;
                            if (!blog.getLink().isEmpty()) {

                                Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                                shareIntent.putExtra("link", blog.getLink());
                                shareIntent.putExtra("blog_ids", blog.getId());
                                shareIntent.putExtra("position", viewPos);
                                shareIntent.putExtra("blogname", blog.getBlogName());
                                shareIntent.putExtra("bloglink", blog.getLink());
                                shareIntent.putExtra("bloglike", blog.getLikeCount());
                                String[] stringArray = new String[blogs.size()];
                                shareIntent.putExtra("explorefragment", "feedblog");
                                shareIntent.putExtra("blogmodelList", blog);

                                try {
                                    if (!blog.getImage().isEmpty()) {

                                        shareIntent.putExtra("image", blog.getImage());
                                    }
                                } catch (Exception e) {

                                }
                                context.startActivity(shareIntent);
                            }

                        }
                    });

                    // Same launch and extras as the slider click.
                    blogViewHolder.linkText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lastClickedPosition = viewPos;

                            if (!blog.getLink().isEmpty()) {

                                Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                                shareIntent.putExtra("link", blog.getLink());
                                shareIntent.putExtra("blog_ids", blog.getId());
                                shareIntent.putExtra("position", viewPos);
                                shareIntent.putExtra("blogname", blog.getBlogName());
                                shareIntent.putExtra("bloglink", blog.getLink());
                                shareIntent.putExtra("bloglike", blog.getLikeCount());
                                String[] stringArray = new String[blogs.size()];
                                shareIntent.putExtra("explorefragment", "feedblog");
                                shareIntent.putExtra("blogmodelList", blog);

                                try {
                                    if (!blog.getImage().isEmpty()) {

                                        shareIntent.putExtra("image", blog.getImage());
                                    }
                                } catch (Exception e) {

                                }
                                context.startActivity(shareIntent);
                            }

                        }
                    });
                    // Same launch and extras as the slider click.
                    blogViewHolder.nameText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lastClickedPosition = viewPos;
                            if (!blog.getLink().isEmpty()) {
                                Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                                shareIntent.putExtra("link", blog.getLink());
                                shareIntent.putExtra("blog_ids", blog.getId());
                                shareIntent.putExtra("position", viewPos);
                                shareIntent.putExtra("blogname", blog.getBlogName());
                                shareIntent.putExtra("bloglink", blog.getLink());
                                shareIntent.putExtra("bloglike", blog.getLikeCount());
                                String[] stringArray = new String[blogs.size()];
                                shareIntent.putExtra("explorefragment", "feedblog");
                                shareIntent.putExtra("blogmodelList", blog);

                                try {
                                    if (!blog.getImage().isEmpty()) {

                                        shareIntent.putExtra("image", blog.getImage());
                                    }
                                } catch (Exception e) {

                                }
                                context.startActivity(shareIntent);
                            }

                        }
                    });
                    // Same launch and extras as the slider click.
                    blogViewHolder.descriptionText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lastClickedPosition = viewPos;
                            if (!blog.getLink().isEmpty()) {

                                Intent shareIntent = new Intent(context, Activity_ShowBlogWebview.class);
                                shareIntent.putExtra("link", blog.getLink());
                                shareIntent.putExtra("blog_ids", blog.getId());
                                shareIntent.putExtra("position", viewPos);
                                shareIntent.putExtra("blogname", blog.getBlogName());
                                shareIntent.putExtra("bloglink", blog.getLink());
                                shareIntent.putExtra("bloglike", blog.getLikeCount());
                                shareIntent.putExtra("explorefragment", "feedblog");
                                String[] stringArray = new String[blogs.size()];
                                shareIntent.putExtra("blogmodelList", blog);


                                try {
                                    if (!blog.getImage().isEmpty()) {

                                        shareIntent.putExtra("image", blog.getImage());
                                    }
                                } catch (Exception e) {

                                }
                                context.startActivity(shareIntent);
                            }

                        }
                    });


                    // Shares the name, the link and a store link through a chooser; any throw is
                    // only logged.
                    blogViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {

                                // commentCount is set to the post index here.
                                commentCount = viewPos;
                                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                String shareBody = blog.getName() + "\n" + Html.fromHtml(blog.getLink()).toString() + "\n" + "Hey check this application" + " " + "https://play.google.com/store/apps/details?id=" + context.getPackageName();
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

                                sharingIntent.setType("text/*");
                                context.startActivity(Intent.createChooser(sharingIntent, "Share with"));
                                prefs.getString(AppUtils.blogApiImageKey);
                            } catch (Exception e) {
                                Log.e("errorinshare", e.toString());
                            }


                        }
                    });


                    break;
                // Ad rows hold no post data; each bind requests and fills a new ad.
                case 1:
                    // The cast matches onCreateViewHolder, which creates an AdViewHolder for type
                    // 1.
                    AdViewHolder adHolder = (AdViewHolder) holder;

                    try {
                        // The fragment's context is passed on, and loadAd later casts it to
                        // Activity.
                        loadAd(BlogFeedFragment.this.getContext(), adHolder.adFrame);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    }
                    break;
            }


        }

        /**
         * Builds an AdLoader with the ad unit id held in AppUtils.emptyText3 and asks for a native
         * ad with video that starts unmuted. When an ad arrives, it inflates ad_content1, fills it
         * with populateNativeAd and replaces adFrame's children with it. A failure is only logged,
         * which leaves adFrame as it was inflated.
         */
        public void loadAd(final Context context, final LinearLayout adFrame) {
            try {
                // The second argument to AdLoader.Builder is the ad unit id.
                AdLoader.Builder builder = new AdLoader.Builder(context, AppUtils.emptyText3);

                // This runs once for each ad loaded by this loader.
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        // Show the ad.
                        adFrame.setVisibility(View.VISIBLE);

                        // The context must be an Activity for this cast. The view is inflated with
                        // no parent and attached to adFrame below.
                        adView = (NativeContentAdView) ((Activity) context)
                                .getLayoutInflater().inflate(R.layout.ad_content1, null);
                        adView.setVisibility(View.VISIBLE);
                        populateNativeAd(nativeAd, adView);

                        // Clearing first means a rebind that loads a second ad replaces the first
                        // instead of stacking them.
                        adFrame.removeAllViews();
                        adFrame.addView(adView);
                    }
                });

                // Video ads begin with sound on.
                VideoOptions videoOptions = new VideoOptions.Builder()
                        .setStartMuted(false)
                        .build();

                // The video options reach the loader only through these native ad options.
                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .build();

                // Options must be set on the builder before build() for the loader to use them.
                builder.withNativeAdOptions(adOptions);

                // The listener sees load failures; a successful load goes to the native ad
                // callback above.
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        Log.e("error", "Failed to load native ad:: " + errorCode);

                    }
                }).build();

                // A default request with no extra targeting.
                AdRequest adRequest = new AdRequest.Builder().build();
                adLoader.loadAd(adRequest);
            } catch (OutOfMemoryError e) {

            }
        }

        /**
         * Registers each asset view on the ad view, fills the text and image views from the ad,
         * and shows or hides the icon. setNativeAd is called last, after every asset view is
         * registered and filled.
         */
        @SuppressLint("WrongConstant")
        public void populateNativeAd(NativeAd nativeAd, NativeContentAdView adView) {

            // The views are looked up in the inflated ad layout by id and registered as the ad's
            // assets.
            adView.setHeadlineView(adView.findViewById(R.id.ad_title_textview));
            adView.setImageView(adView.findViewById(R.id.contentad_image));
            adView.setBodyView(adView.findViewById(R.id.ad_describe_textview));
            adView.setCallToActionView(adView.findViewById(R.id.ad_action_button));
            adView.setLogoView(adView.findViewById(R.id.ad_icon_imageview));

            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());


            // Only the first image is shown.
            List<NativeAd.Image> images = nativeAd.getImages();

            // With no images, the image view keeps whatever the layout gave it.
            if (images.size() > 0) {
                ((ImageView) adView.getImageView()).setImageDrawable(images.get(0).getDrawable());
            }


            // An ad may come without an icon.
            NativeAd.Image logoImage = nativeAd.getIcon();

            // INVISIBLE hides the missing icon but keeps its space, so the rest of the layout does
            // not shift.
            if (logoImage == null) {
                adView.getLogoView().setVisibility(View.INVISIBLE);
            } else {
                ((ImageView) adView.getLogoView()).setImageDrawable(logoImage.getDrawable());
                adView.getLogoView().setVisibility(View.VISIBLE);
            }
            // Binds the ad to the view so the registered assets respond as parts of this ad.
            adView.setNativeAd(nativeAd);

        }

        /**
         * Posts {"update":"true"} for the post; the returned count is only logged. There is no
         * outer catch here, so a runtime throw while building the call reaches the checkbox
         * listener.
         */
        public final void sendLike(String blogId, int position) {

            HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
            httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            new OkHttpClient.Builder().addInterceptor(httpInterceptor).build();

            new GsonBuilder()
                    .setLenient()
                    .create();

            ApiService request = ApiClient.buildTertiaryClient().create(ApiService.class);

            JSONObject mJo = null;
            try {
                mJo = new JSONObject();
                mJo.put("update", "true");

                Call<BlogLikeResponse> call = request.likeBlog(blogId, mJo.toString(), "Bearer " + token);
                call.enqueue(new Callback<BlogLikeResponse>() {
                    @Override
                    public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                        Log.e("response", String.valueOf(response.message()));

                        BlogLikeResponse blogLikeResponse = response.body();
                        if (blogLikeResponse == null) {
                            return;
                        }
                        Log.e("likes", String.valueOf(blogLikeResponse.getLikes()));
                        Log.e("like", String.valueOf(String.valueOf(blogLikeResponse.getLikes())));
                    }

                    @Override
                    public void onFailure(Call<BlogLikeResponse> call, Throwable t) {
                        Log.e("eroor", t.toString());
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Posts {"update":"false"} through the same likeBlog endpoint; the response is only logged
         * and a null body ends the callback.
         */
        public final void sendUnlike(String blogId, int position) {

            HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
            httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            new OkHttpClient.Builder().addInterceptor(httpInterceptor).build();

            new GsonBuilder()
                    .setLenient()
                    .create();

            ApiService request = ApiClient.buildTertiaryClient().create(ApiService.class);

            JSONObject mJo = null;
            try {
                mJo = new JSONObject();
                mJo.put("update", "false");

                Call<BlogLikeResponse> call = request.likeBlog(blogId, mJo.toString(), "Bearer " + token);
                call.enqueue(new Callback<BlogLikeResponse>() {
                    @Override
                    public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                        if (response.body() == null) {
                            return;
                        }
                        Log.e("response", String.valueOf(response.body().toString()));

                        BlogLikeResponse blogLikeResponse = response.body();
                        Log.e("likes_unlike", String.valueOf(blogLikeResponse.getLikes()));
                        String.valueOf(blogLikeResponse.getLikes());
                    }

                    @Override
                    public void onFailure(Call<BlogLikeResponse> call, Throwable t) {
                        Log.e("eroor", t.toString());
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Starts loading comments, then builds and shows a dialog whose send button posts to this
         * post id. Retrofit calls back on the main thread after this returns, so commentList is
         * assigned by the time the list arrives.
         */
        public final void showComments(String id, BlogViewHolder holder) {
            loadComments(id, holder);

            Log.d("ID1", id);
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = li.inflate(R.layout.custom_view, null);

            commentList = view.findViewById(R.id.commentrecyclerview);
            commentInput = view.findViewById(R.id.addComment);
            sendButton = view.findViewById(R.id.sendcomment);


            // Empty input shows a toast; non-empty input is posted with the holder passed through.
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String str = commentInput.getText().toString();
                    if (!str.isEmpty()) {
                        if (blogListAdapter != null) {
                            blogListAdapter.notifyDataSetChanged();
                        }
                        postComment(str, id, holder);

                    } else {
                        Toast.makeText(context, "Please write a comment!!..", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // A new dialog is created on each call.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Comments");
            builder.setView(view);
            builder.show();
        }

        /**
         * Posts {"comment": str} for the post. On a 2xx response it clears the input and reloads
         * the list into the current dialog; a failure leaves the text in place.
         */
        public final void postComment(String str, String id, BlogViewHolder holder) {

            HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
            httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            new OkHttpClient.Builder().addInterceptor(httpInterceptor).build();

            new GsonBuilder()
                    .setLenient()
                    .create();

            ApiService request = ApiClient.buildTertiaryClient().create(ApiService.class);

            JSONObject mJo = null;
            try {
                mJo = new JSONObject();
                mJo.put("comment", str);
                Call<BlogCommentResponse> call = request.addBlogComment(id, mJo.toString(), "Bearer " + token);
                call.enqueue(new Callback<BlogCommentResponse>() {
                    @SuppressLint("NotifyDataSetChanged")
                    @Override
                    public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                        Log.e("TAG1", String.valueOf(response.message()));
                        if (!response.isSuccessful()) return;
                        commentInput.setText("");
                        loadComments(id, holder);
                        if (blogListAdapter != null) {
                            blogListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<BlogCommentResponse> call, Throwable t) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Fetches the comments and installs an adapter over the full list in the current dialog.
         * An empty list installs nothing, and a null body throws inside the try and is dropped.
         */
        @SuppressLint("WrongConstant")
        public void loadComments(String id, BlogViewHolder holder) {

            Log.d("ID2", id);
            HttpLoggingInterceptor httpInterceptor = new HttpLoggingInterceptor();
            httpInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            new OkHttpClient.Builder().addInterceptor(httpInterceptor).build();

            new GsonBuilder()
                    .setLenient()
                    .create();
            ApiService request = ApiClient.buildTertiaryClient().create(ApiService.class);
            // The holder is not used in the request; only the id and the token are sent.
            Call<BlogCommentListResponse> call = request.getBlogComments(id, "Bearer " + token);
            call.enqueue(new Callback<BlogCommentListResponse>() {
                @Override
                public void onResponse(Call<BlogCommentListResponse> call, Response<BlogCommentListResponse> response) {
                    Log.d("TAG1", response.message() + "");
                    try {


                        BlogCommentListResponse blogCommentResponse = response.body();

                        // A comments list that is not an ArrayList throws ClassCastException, and
                        // the catch below drops it.
                        ArrayList<BlogCommentListResponse.Comment> commentsList = (ArrayList<BlogCommentListResponse.Comment>) blogCommentResponse.comments;
                        String[] stringArray = new String[commentsList.size()];
                        for (int i = 0; i < commentsList.size(); i++) {

                            stringArray[i] = commentsList.get(i).getName();
                            Log.e("imagesname", commentsList + "hgh");
                            commentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                            CommentListAdapter commentAdapter = new CommentListAdapter(context, commentsList, BlogFeedFragment.this.getActivity());

                            commentList.setAdapter(commentAdapter);
                        }
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFailure(Call<BlogCommentListResponse> call, Throwable t) {

                }
            });
        }


        /**
         * Like BlogListViewHolder, but with no detail layout, so ad-supported rows have one fewer
         * clickable area.
         */
        public class BlogViewHolder extends RecyclerView.ViewHolder {
            public ImageView shareButton;
            public SliderView sliderView;


            public TextView linkText, nameText, descriptionText, likesText, timeText;
            public TextView commentText;
            public CheckBox likeCheckBox;


            public BlogViewHolder(View itemView) {
                super(itemView);
                shareButton = itemView.findViewById(R.id.sharebutton1111);
                sliderView = itemView.findViewById(R.id.slider);

                linkText = itemView.findViewById(R.id.link);
                nameText = itemView.findViewById(R.id.nameofblog);
                descriptionText = itemView.findViewById(R.id.blogdescription);
                likesText = itemView.findViewById(R.id.likecount);
                timeText = itemView.findViewById(R.id.time_text);

                commentText = itemView.findViewById(R.id.addComment);
                likeCheckBox = itemView.findViewById(R.id.likebutton);

            }


        }

        /**
         * Shows one slide per image name by loading the base URL plus the name with Glide. Its
         * slides have no click listener of their own.
         */
        public class BlogSliderAdapter extends SliderViewAdapter<BlogSliderAdapter.SliderViewHolder> {
            /**
             * A separate copy of the image prefix; the name from the model is appended to it.
             */
            public String imageBaseUrl = "https://media.example/blog/";
            public List<String> imageNames;

            /**
             * Only the image names list is kept; the context and the model list are not stored.
             */
            public BlogSliderAdapter(Context context, ArrayList<BlogModel> imageRecyclerModelList, List<String> imageNames) {
                this.imageNames = imageNames;
            }

            @Override
            public BlogSliderAdapter.SliderViewHolder onCreateViewHolder(ViewGroup parent) {
                // Inflate the item layout here
                View viewLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null);
                return new BlogSliderAdapter.SliderViewHolder(viewLayout);
            }

            /**
             * Loads the slide at position; the view's width and height come from slider_layout,
             * which is inflated with no parent.
             */
            @Override
            public void onBindViewHolder(BlogSliderAdapter.SliderViewHolder viewHolder, int position) {
                // Load the slide image
                Glide.with(viewHolder.itemView)
                        .load(imageBaseUrl + imageNames.get(position))
                        .into(viewHolder.image);

            }

            /**
             * A post with no images gives zero slides.
             */
            @Override
            public int getCount() {

                return imageNames.size();
            }

            /**
             * Holds the slide's image view for Glide to load into.
             */
            public class SliderViewHolder extends SliderViewAdapter.ViewHolder {
                public ImageView image;
                public View itemView;

                public SliderViewHolder(View itemView) {
                    super(itemView);
                    image = itemView.findViewById(R.id.myimage);
                    this.itemView = itemView;
                }
            }

        }

        /**
         * Same computation as BlogListAdapter.timeAgo. A difference under an hour shows minutes,
         * so 0 to 59 minutes give "0 minutes ago" to "59 minutes ago". A parse failure returns
         * "hours ago".
         */
        public String timeAgo(String dateBefore, String currentDate) {

            final SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String datetime = dateBefore;
            String curDatetime = currentDate;
            String dateStart = datetime;
            String dateStop = curDatetime;

            int month = 0;
            Date d1 = null;
            Date d2 = null;

            try {
                d1 = myFormat.parse(dateStart);
                d2 = myFormat.parse(dateStop);

                // in milliseconds
                long diff = d2.getTime() - d1.getTime();

                // Each unit is a remainder of the next larger one. For example, 3,700,000 ms gives
                // minutes 61 % 60 = 1 and hours 1, so "1 hours ago".
                long diffMinutes = diff / (60 * 1000) % 60;
                long diffHours = diff / (60 * 60 * 1000) % 24;
                long diffDays = diff / (24 * 60 * 60 * 1000) % 365;
                // The cast applies to 365.25 alone, so a year counts as 365 days of milliseconds.
                long diffYears = diff / ((long) 365.25 * 24 * 60 * 60 * 1000);


                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Period p = Period.between(
                            LocalDate.of(Integer.parseInt(dateBefore.substring(0, 4)), Integer.parseInt(dateBefore.substring(5, 7)), Integer.parseInt(dateBefore.substring(8, 10))),
                            LocalDate.of(Integer.parseInt(currentDate.substring(0, 4)), Integer.parseInt(currentDate.substring(5, 7)), Integer.parseInt(currentDate.substring(8, 10)))
                    );
                    System.out.printf("%d days, %d months and %d years", p.getDays(), p.getMonths(), p.getYears());
                    month = p.getMonths();
                }
                Log.e("TAG", "findDifference: year" + diffYears + " day" + diffDays + " min" + diffMinutes + " hour" + diffHours + " month" + month);
                // Years come first, then the Period month count, then days, then hours, then
                // minutes.
                if (diffYears == 0) {
                    if (month == 0) {
                        if (diffDays == 0) {
                            if (diffHours == 0) {
                                return diffMinutes + " minutes ago";
                            } else {
                                return diffHours + " hours ago";
                            }

                        } else {
                            return diffDays + " day ago";
                        }
                    } else {
                        return month + " month ago";
                    }
                } else {
                    return diffYears + " year ago";
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Returned only when either string fails to parse.
            return "hours ago";

        }

        /**
         * Holds the container that loadAd fills with the inflated ad view.
         */
        public class AdViewHolder extends RecyclerView.ViewHolder {
            public LinearLayout adFrame;

            public AdViewHolder(View itemView) {
                super(itemView);
                // adframe1 is looked up in ad_content1, the layout inflated for ad rows.
                adFrame = itemView.findViewById(R.id.adframe1);

            }
        }
    }

    /**
     * Its run method has an empty body; loadBlogs' failure path schedules an instance through
     * retryRunnable.
     */
    public class EmptyRunnable implements Runnable {
        @Override
        public void run() {
        }
    }
}
