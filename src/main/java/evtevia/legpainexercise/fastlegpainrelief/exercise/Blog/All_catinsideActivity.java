/*
 * Shows the blog posts of one category as a vertical list and lets the user follow categories,
 * like, comment on and share each post. The category name comes in through the launching Intent.
 * onCreate reads it, sets the title and calls loadCategories, whose asynchronous callback builds a
 * BlogAdapter over the returned CategoryItem list. Each row's listeners call the adapter's network
 * methods, which get ApiService from ApiClient.buildTertiaryClient and send the stored auth token
 * as a Bearer header. The adapter keeps screen-wide state in fields such as currentPosition,
 * sharePosition and isFollowing, which click handlers set and the comment dialog, share task and
 * follow buttons read afterwards.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Blog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.SliderView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.appcompat.app.AlertDialog;
import unnamed.BlogCommentListResponse;
import unnamed.BlogCommentResponse;
import unnamed.BlogLikeResponse;
import unnamed.CategoryItem;
import unnamed.CommentListAdapter;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.BlogFollowResponse;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import unnamed.Session;
import unnamed.TimeFormatter;
import com.bumptech.glide.Glide;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.smarteist.autoimageslider.SliderViewAdapter;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import androidx.appcompat.app.AlertDialog;
import okhttp3.OkHttpClient;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import com.google.gson.GsonBuilder;
import retrofit2.Callback;

/**
 * Activity holding one category's post list. Its fields are filled in onCreate and read later by
 * the Retrofit callback in loadCategories, which Retrofit delivers on the Android main thread, so
 * views can be touched there directly.
 */
public class All_catinsideActivity extends AppCompatActivity {
    /**
     * Category name from the "catagory" extra, stored here and also passed to loadCategories as
     * the request parameter.
     */
    public String category;
    public TextView categoryName;
    public RecyclerView recyclerView;
    public BlogAdapter blogAdapter;
    /**
     * Value of the "statuss_cat" extra. It may be null when the launcher leaves it out, and it is
     * only logged in this class.
     */
    public String statusCat;
    /**
     * Built by showLoadingDialog before the request starts and dismissed in the response callback,
     * or in the failure callback when it is showing.
     */
    public Dialog loadingDialog;
    public ImageView backIcon;
    public CategoryItem categoryItem;
    /**
     * Inline progress indicator. It is hidden once any response arrives and made visible on
     * failure only when the dialog was still showing.
     */
    public ProgressBar progressBar;
    /**
     * Preference store read for the base URL key and the auth token used by the category request.
     */
    public PrefsStore prefs;

    /**
     * Builds the loading dialog with a transparent background, a title-less window and a looping
     * loader animation, sized to wrap its content. Any exception while building it is printed and
     * swallowed, so the activity continues even if the dialog could not be set up.
     */
    public void showLoadingDialog() {
        try {
            loadingDialog = new Dialog(this);
            // requireNonNull turns a missing window into an exception here, which the catch below
            // absorbs, instead of a null dereference a few lines later.
            Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_adloading);
            LinearLayout mainLay = loadingDialog.findViewById(R.id.mainlay);
            TextView mText = loadingDialog.findViewById(R.id.txttitle);
            LottieAnimationView lottie1 = loadingDialog.findViewById(R.id.lotti);
            LottieAnimationView lottie2 = loadingDialog.findViewById(R.id.lotti2);
            // Only lotti2 is visible, so the dialog shows a single animation even though the
            // layout holds two.
            lottie1.setVisibility(View.GONE);
            lottie2.setVisibility(View.VISIBLE);
            mText.setText("Loading...");
            // The animation comes from the asset loader.json, then plays and loops until the
            // dialog goes away.
            lottie2.setAnimation("loader.json");
            lottie2.playAnimation();
            lottie2.loop(true);
            mainLay.setBackground(null);
            // Copies the window's current attributes first so that only width and height change,
            // both to WRAP_CONTENT.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            Window window = loadingDialog.getWindow();
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            loadingDialog.getWindow().setAttributes(lp);
            // cancel() leaves the dialog in the not-showing state, which the isShowing() check in
            // onFailure later reads.
            loadingDialog.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wires the views, reads the two extras and starts the network load. The loading dialog object
     * is created before the request, so the callbacks have a dialog to dismiss once building it
     * succeeded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catagorywise_blog);
        prefs = new PrefsStore(this);
        recyclerView = findViewById(R.id.catagorywiserecycler);
        categoryName = findViewById(R.id.catagoryname);
        showLoadingDialog();
        Intent intent = getIntent();
        // The extra key is spelled "catagory". A launcher using any other key leaves category
        // null, and the title then shows no text.
        String category = intent.getStringExtra("catagory");
        String statuss = intent.getStringExtra("statuss_cat");
        this.category = category;
        this.statusCat = statuss;
        // In the else branch the concatenation turns a null status into the text "nullnulll", so
        // the log call always receives a non-null message.
        if(statuss!=null)
        {
            Log.e("statuss",statuss);
        }else {
            Log.e("statuss",statuss+"nulll");
        }
        Log.e("nameofcatagory",category);
        recyclerView = findViewById(R.id.catagorywiserecycler);
        backIcon = findViewById(R.id.icback);
        // The back icon delegates to onBackPressed, so it behaves exactly like the system back
        // button.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        progressBar = findViewById(R.id.idPBLoading);
        // The title shows the raw category name from the extra, without any formatting.
        categoryName.setText(category);
        // The request is enqueued, so the list stays empty until the callback installs the
        // adapter.
        loadCategories(category);

    }


    /**
     * Fetches the posts of the given category and, on success, installs a BlogAdapter over them.
     * The call is enqueued, so this method returns before any data arrives and all UI changes
     * happen in the callback.
     */
    public final void loadCategories(String category) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        clientBuilder.addInterceptor(logging);
        OkHttpClient client = clientBuilder.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

        Retrofit.Builder retrofit = new Retrofit.Builder();
        retrofit.baseUrl(baseUrl);
        retrofit.addConverterFactory(ScalarsConverterFactory.create());
        retrofit.addConverterFactory(GsonConverterFactory.create(gson));
        retrofit.client(client);
        retrofit.build();

        // The service comes from ApiClient's tertiary client, so its base URL and converters are
        // whatever that client sets up.
        ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);

        // The category name is the request parameter, and the stored auth token is sent with a
        // "Bearer " prefix as the authorization header.
        Call<List<CategoryItem>> call = service.getCategoryItems(category,"Bearer " + prefs.getString(AppUtils.authTokenKey));
        call.enqueue(new Callback<List<CategoryItem>>() {
            @Override
            public void onFailure(Call<List<CategoryItem>> call, Throwable t) {
                // Failure only hides the dialog when it is showing and then reveals the progress
                // bar. No retry is made and the list stays empty.
                Log.e("errorr", t.toString());
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    // The Dialog is showing, so dismiss it
                    loadingDialog.dismiss();
                    progressBar.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onResponse(Call<List<CategoryItem>> call, Response<List<CategoryItem>> response) {
                // The whole response path sits in one try block whose catch ignores exceptions, so
                // any failure below leaves the screen as it was at that point.
                try {
                    Log.e("response_categorywose", String.valueOf(response.body()));
                    // Dismissed before the body is checked, so an error response with no body
                    // still removes the dialog and the progress bar.
                    loadingDialog.dismiss();
                    progressBar.setVisibility(View.GONE);
                    final List<CategoryItem> categoryListResponse = response.body();
                    // A null body, for example on an HTTP error status, returns here with the
                    // dialog and progress bar already hidden and no adapter set.
                    if (categoryListResponse == null) return;


                    // Initialize the adapter with the category list
                    recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
                    // The adapter holds this same list object. Its follow, like, comment and share
                    // handlers all look rows up in it by position.
                    blogAdapter = new BlogAdapter(All_catinsideActivity.this, categoryListResponse);
                    recyclerView.setAdapter(blogAdapter);

                    // Runs after the adapter is installed, so anything thrown in this loop leaves
                    // the list visible and only skips the log that follows.
                    for(int i=0;i< categoryListResponse.size();i++)
                    {
                      categoryItem.addCategory(categoryListResponse.get(i).getCategoryName());
                    }
                    Log.e("catagory_datalists",categoryListResponse+"fghghg"+"");
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Binds each CategoryItem to an item_blogdata row and owns the network calls that row actions
     * trigger. currentPosition and sharePosition record which row the comment dialog and the share
     * task act on. Click handlers set them before showCommentsDialog or ShareImageTask run. Before
     * any click they are 0, which points at the first row.
     */
    public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {

        /**
         * Session store holding the ids of liked posts, used to restore each row's heart checkbox
         * and updated on every toggle.
         */
        public final Session session;
        public List<CategoryItem> categories = new ArrayList<>();

        public ArrayList<String> catagorylists = new ArrayList<>();
        public Context context;
        public Activity activity;
        /**
         * Row whose comments are loaded and posted. The comment button sets it before opening the
         * dialog, and sendComment and loadComments read it.
         */
        public int currentPosition;
        /**
         * Row being shared. The share button sets it, and ShareImageTask.onPostExecute and
         * shareBlog read it later.
         */
        public int sharePosition;
        /**
         * Follow state shared by all rows and overwritten each time a row is bound. The follow
         * button handler reads whatever value the most recent bind left here.
         */
        public boolean isFollowing;
        public String pendingText;
        /**
         * Views of the open comment dialog. showCommentsDialog replaces them each time it inflates
         * a new dialog, so sendComment and loadComments always work on the latest one.
         */
        public ImageView sendButton;
        public RecyclerView commentRecyclerView;
        public EditText commentEditText;
        public PrefsStore prefs;
        /**
         * First image of the most recently bound row, not of the clicked row. The open handlers
         * only check that it is non-empty, then send the clicked row's own first image.
         */
        public String firstImage;
        /**
         * User id read from the "userId" key of MySharedPref on every bind, defaulting to an empty
         * string. It is sent with comments and passed to the web view.
         */
        public String userId;

        /**
         * Keeps the given list by reference and creates its own Session and PrefsStore from the
         * given context, which is the hosting activity.
         */
        public BlogAdapter(Context context, List<CategoryItem> categoryList) {
            this.context = context;
            this.categories = categoryList;
            this.session = new Session(context);
            this.pendingText = pendingText;
            prefs = new PrefsStore(context);
        }

        /**
         * Sends a like for the blog id to the likeBlog endpoint with the Bearer token. The like
         * count in the response is only logged, because the checkbox handler has already updated
         * the displayed count before this call.
         */
        public final void sendLike(String blogId, int position) {
            String api_token = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient client = clientBuilder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrl);
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
            retrofit.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit.client(client);
            retrofit.build();

            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);


            try {
                // The JSON text {"update":"true"} is what separates a like from sendUnlike's
                // "false" on the same likeBlog endpoint.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("update", "true");


                Call<BlogLikeResponse> call = service.likeBlog(blogId, jsonObject.toString(), "Bearer " + api_token);
                call.enqueue(new Callback<BlogLikeResponse>() {
                    @Override
                    public void onFailure(Call<BlogLikeResponse> call, Throwable t) {
                        Log.e("eroor", t.toString());
                    }

                    @Override
                    public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                        // A missing body makes getLikes throw, and the empty catch swallows it, so
                        // a failed like keeps the state the UI already showed.
                        try {
                            Log.e("response", String.valueOf(response.raw()));
                            BlogLikeResponse jsonObject2 = response.body();
                            Log.e("likes", String.valueOf(jsonObject2.getLikes()));
                            String like = String.valueOf(jsonObject2.getLikes());
                            Log.e("like", String.valueOf(like));
                        } catch (Exception e) {

                        }
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same request as sendLike but with update set to "false". The server's like count is read
         * but never shown.
         */
        public final void sendUnlike(String blogId, int position) {
            String api_token = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient client = clientBuilder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrl);
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
            retrofit.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit.client(client);
            retrofit.build();

            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);


            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("update", "false");


                Call<BlogLikeResponse> call = service.likeBlog(blogId, jsonObject.toString(), "Bearer " + api_token);
                call.enqueue(new Callback<BlogLikeResponse>() {
                    @Override
                    public void onFailure(Call<BlogLikeResponse> call, Throwable t) {
                        Log.e("eroor", t.toString());

                    }

                    @Override
                    public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                        try {
                            // Calling toString on a null body throws here, and the empty catch
                            // absorbs it.
                            Log.e("response", String.valueOf(response.body().toString()));
                            BlogLikeResponse blogLikeResponse = response.body();
                            Log.e("likes", String.valueOf(blogLikeResponse.getLikes()));
                            String blogLikeResponse1 = String.valueOf(blogLikeResponse.getLikes());
                        } catch (Exception e) {
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the category name as {"cat": name} to addBlogFollow. Both the follow and the
         * unfollow paths make this identical call, so the request itself carries no direction. The
         * returned list is only logged.
         */
        public final void PostFollow(String cat) {
            String api_token = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient client = clientBuilder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrl);
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
            retrofit.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit.client(client);
            retrofit.build();

            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);


            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cat", cat);

                Call<List<BlogFollowResponse>> call = service.addBlogFollow(jsonObject.toString(), "Bearer " + api_token);
                call.enqueue(new Callback<List<BlogFollowResponse>>() {
                    @Override
                    public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                        try {
                            Log.e("responseaddfollow", String.valueOf(response.body().toString()));
                            List<BlogFollowResponse> followResponseItem = response.body();

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {
                        Log.e("eroor", t.toString());
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Posts {"uId": userId, "comment": text} to the comments of the row at currentPosition, so
         * currentPosition must point at the row whose dialog is open. On a 2xx response it clears
         * the input box and calls loadComments to rebuild the list. Other responses and failures
         * change nothing on screen.
         */
        public final void sendComment(String commentText) {
            String api_token = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient client = clientBuilder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrl);
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
            retrofit.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit.client(client);
            retrofit.build();

            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);
            JSONObject jsonObject = null;
            // Looked up before the try block, so an out-of-range currentPosition throws
            // IndexOutOfBoundsException to the send button's click handler instead of being caught
            // here.
            String blogId = categories.get(currentPosition).getId();
            try {
                jsonObject = new JSONObject();
                jsonObject.put("uId", userId);
                jsonObject.put("comment", commentText);


                Call<BlogCommentResponse> call = service.addBlogComment(blogId, jsonObject.toString(), "Bearer " + api_token);
                call.enqueue(new Callback<BlogCommentResponse>() {
                    @Override
                    public void onFailure(Call<BlogCommentResponse> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                        // isSuccessful means a 2xx status. Any other status returns without
                        // clearing the text, so the user can send again.
                        if (!response.isSuccessful()) return;
                        try {
                            Log.e("TAG1", String.valueOf(response.raw()));
                            commentEditText.setText("");
                            // Reload comments after a successful response
                            loadComments();
                        } catch (Exception e) {

                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Reports a share of the row at sharePosition by posting {"id": blogId} to the shareBlog
         * endpoint. ShareImageTask calls it after the chooser opens, and the response is only
         * logged.
         */
        public final void shareBlog() {
            String api_token = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient client = clientBuilder.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String baseUrl = "http://203.0.113.10:7077/";

            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrl);
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
            retrofit.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit.client(client);
            retrofit.build();

            // sharePosition was set by the share button before the download began. If another
            // share is clicked in the meantime, the most recently clicked row is reported.
            String blogId = categories.get(sharePosition).getId();

            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject();
                jsonObject.put("id", blogId);


                Call<BlogCommentResponse> call = service.shareBlog(blogId, jsonObject.toString(), "Bearer " + api_token);
                call.enqueue(new Callback<BlogCommentResponse>() {
                    @Override
                    public void onFailure(Call<BlogCommentResponse> call, Throwable t) {
                        // Handle failure
                        Log.e("response", "response");
                    }

                    @Override
                    public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                        Log.e("response", String.valueOf(response.body()));
                        BlogCommentResponse blogCommentResponse = response.body();
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

        /**
         * Fetches the comments of the row at currentPosition and installs a new CommentListAdapter
         * on commentRecyclerView when they arrive. showCommentsDialog calls this before it
         * inflates its views. Retrofit delivers the callback on the main thread after that method
         * returns, so commentRecyclerView already refers to the new dialog's list.
         */
        @SuppressLint("WrongConstant")
        public void loadComments() {
            String api_token = prefs.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(logging);
            OkHttpClient client = clientBuilder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
            Retrofit.Builder retrofit = new Retrofit.Builder();
            retrofit.baseUrl(baseUrl);
            retrofit.addConverterFactory(ScalarsConverterFactory.create());
            retrofit.addConverterFactory(GsonConverterFactory.create(gson));
            retrofit.client(client);
            retrofit.build();
            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);
            Call<BlogCommentListResponse> call = service.getBlogComments(categories.get(currentPosition).getId(), "Bearer " + api_token);
            call.enqueue(new Callback<BlogCommentListResponse>() {
                @Override
                public void onFailure(Call<BlogCommentListResponse> call1, Throwable t) {
                }

                @Override
                public void onResponse(Call<BlogCommentListResponse> call, Response<BlogCommentListResponse> response) {
                    try {
                        Log.d("TAG1", "" + response.raw());
                        BlogCommentListResponse blogCommentListResponse = response.body();
                        // comments is read as a public field. A null body throws here, the empty
                        // catch absorbs it, and the dialog's list stays empty.
                        List<BlogCommentListResponse.Comment> comments1 = blogCommentListResponse.comments;

                        // Gson builds List fields as ArrayList, so this cast holds for bodies
                        // parsed by the Gson converter.
                        ArrayList<BlogCommentListResponse.Comment> comment = (ArrayList<BlogCommentListResponse.Comment>) comments1;
                        String[] strComment = new String[comment.size()];
                        for (int i = 0; i < comment.size(); i++) {
                            strComment[i] = comment.get(i).getText();
                        }

                        commentRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                        // A new adapter replaces the earlier one on every reload, for example
                        // right after sendComment succeeds.
                        CommentListAdapter adapter = new CommentListAdapter(context, comments1, activity);
                        commentRecyclerView.setAdapter(adapter);

                    } catch (Exception e) {
                    }
                }
            });
        }

        /**
         * Fills one row and attaches its listeners. Each listener captures the position from bind
         * time and acts on that index in categories. userId, firstImage and isFollowing are
         * written to adapter fields rather than kept per row, so their values reflect the last row
         * bound.
         */
        @Override
        public void onBindViewHolder(BlogViewHolder holder, final int position) {
            // MySharedPref is read again on every bind to get the current user id.
            SharedPreferences sharedPreferences = All_catinsideActivity.this.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE);
            CategoryItem blog = categories.get(position);
            userId = sharedPreferences.getString("userId", "");
            try {
                // Indexes the follow items with the row position, not with a follow-item index. If
                // the row has fewer follow items, the exception is logged and nothing else
                // changes.
                boolean followitems = categories.get(position).getFollowItems().get(position).isFollowing();
                Log.e("check", String.valueOf(followitems));
            }catch (Exception e)
            {
                Log.e("e",String.valueOf(e));
            }

            TimeFormatter formatter = new TimeFormatter();
            // Precondition: every item has a non-null images list, because size() is called here
            // outside any try block.
            ArrayList<String> imagelists = categories.get(position).getImages();
            String[] images = new String[imagelists.size()];
            for (int i = 0; i < imagelists.size(); i++) {
                images[i] = imagelists.get(i);
            }
            try {
                // An item with no images throws IndexOutOfBoundsException, which is logged.
                // firstImage then keeps the value from the previously bound row.
                firstImage = categories.get(position).getImages().get(0);
            }catch (Exception e)
            {
                Log.e("exception",e.toString());
            }


            // Every follow item writes to the same views, so with several entries the row ends up
            // showing the last one's name and follower count. An empty list leaves whatever the
            // recycled view already held.
            ArrayList<CategoryItem.FollowItem> followlists = categories.get(position).getFollowItems();

            String[] follow = new String[followlists.size()];

            for (int i = 0; i < followlists.size(); i++) {
                follow[i] = followlists.get(i).getName();
                try {
                    // Reads index position on every iteration, so all iterations see the same
                    // item, and the button label chosen below follows that value.
                    boolean followitem = categories.get(position).getFollowItems().get(position).isFollowing();
                    isFollowing = followitem;
                    Log.e("check", String.valueOf(followitem));
                } catch (Exception e) {
                    Log.e("e", String.valueOf(e));
                }

                try {
                    if (isFollowing) {
                        holder.followButton.setText("Following");
                    } else {
                        holder.followButton.setText("Follow");
                    }
                } catch (Exception e) {

                }


                holder.categoryName.setText(followlists.get(i).getName());
                // Example: a follow item with 12 followers shows "12 Followers".
                holder.followersText.setText(followlists.get(i).getFollowers() + " Followers");
            }

            // Category follow

            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Loops over the row's follow items and runs the follow or unfollow branch
                    // once per item. With one follow item, one dialog opens or one PostFollow call
                    // is made. With two items, the branch runs twice.
                    ArrayList<CategoryItem.FollowItem> followlist = categories.get(position).getFollowItems();
                    ArrayList<Boolean> booleans = new ArrayList<>();
                    for (int i = 0; i < followlist.size(); i++) {
                        booleans.add(followlist.get(i).isFollowing());

                        followlist.get(i).isFollowing();
                        // The adapter-wide follow state decides, not the item's own flag
                        if (isFollowing) {
                            // Unfollow path: shows a confirmation dialog. Only its unfollow button
                            // calls PostFollow, while its cancel button puts back the "Following"
                            // label.
                            View dialogView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.alert_unfollowdialog, null);
                            AlertDialog.Builder builder = new AlertDialog.Builder(All_catinsideActivity.this);
                            builder.setView(dialogView);
                            // Get references to UI elements in the dialog
                            final AlertDialog dialog = builder.create();
                            TextView unfollow_Cancel = dialogView.findViewById(R.id.cancelcatagory);
                            TextView btnUnfollow = dialogView.findViewById(R.id.unfollowcatagory);

                            unfollow_Cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    holder.followButton.setText("Following");
                                }
                            });

                            // Copies the loop index into a final local so the inner listener can
                            // capture it.
                            final int followIndex = i;
                            btnUnfollow.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    holder.followButton.setText("Follow");
                                    Log.e("cat_get", followlists.get(followIndex).getName());
                                    PostFollow(followlists.get(followIndex).getName());
                                    // Subtraction runs before the string join, so 12 followers
                                    // shows "11 Followers". The model's count is not changed, so a
                                    // later rebind shows 12 again until the data is reloaded.
                                    holder.followersText.setText(followlists.get(followIndex).getFollowers() - 1 + " Followers");
                                    dialog.dismiss();
                                }
                            });

                            // The label switches to "Follow" as soon as the dialog opens, and
                            // cancel sets it back to "Following".
                            holder.followButton.setText("Follow");
                            dialog.show();

                            try {
                                // Triggers a rebind of every row, which recomputes isFollowing and
                                // the button labels from the model.
                                notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        } else {


                            // Follow path: uses the category name the row currently displays,
                            // which is the name of the last follow item written during binding.
                            String categoryname = holder.categoryName.getText().toString();
                            // getFollowers() + 1 is evaluated numerically before the
                            // concatenation, so 12 becomes "13 Followers", not "121 Followers".
                            holder.followersText.setText(followlists.get(i).getFollowers() + 1 + " Followers");
                            holder.followButton.setText("Following");
                            Log.e("blogcatagoryfollow", categoryname);
                            // Call the follow API
                            PostFollow(categoryname);
                        }
                    }
                }
            });

            // The title is set here and again further down, both times from the same value.
            holder.blogName.setText(categories.get(position).getTitle());

            ArrayList<String> catlist = session.getFavorites();
            // The listener is removed before the checked state is restored, so setting it during
            // binding does not send a like or unlike request.
            holder.likeCheckBox.setOnCheckedChangeListener(null);

            // The contains check does not depend on i, so every iteration sets the same state. An
            // empty favorites list skips the loop and leaves the checkbox as the recycled view had
            // it.
            for (int i = 0; i < catlist.size(); i++) {
                if (catlist.get(i) != null && catlist.contains(categories.get(position).getId())) {
                    holder.likeCheckBox.setChecked(true);
                    holder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heartlike));

                } else {
                    holder.likeCheckBox.setChecked(false);
                    holder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heart1));

                }
            }
            // A user toggle updates the count text right away, calls the like or unlike endpoint
            // and mirrors the change in the Session favorites.
            holder.likeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // getLikes returns an Integer, so a null count would throw when it is
                        // unboxed for the addition.
                        Integer likeCount = categories.get(position).getLikes();
                        // Increment the like count
                        int newLikeCount = likeCount + 1;
                        // Example: 4 likes and 2 comments shows "5 Likes  . 2 Comments". With no
                        // comments it shows just "5 Likes".
                        String concatenatedString = String.valueOf(newLikeCount);
                        int commentCount = categories.get(position).comments.size();
                        if (commentCount == 0) {
                            holder.commentButton.setText(concatenatedString + " Likes");
                        } else {
                            holder.commentButton.setText(concatenatedString + " Likes  . " + String.valueOf(commentCount) + " Comments");
                        }
                        // Toggle the liked status

                        blog.setLiked(true);
                        // The request is sent after the model's liked flag is set, and its result
                        // does not change the displayed count.
                        sendLike(categories.get(position).getId(), position);

                        session.addFavorite(categories.get(position).getId());
                        holder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heartlike));

                    } else {
                        sendUnlike(categories.get(position).getId(), position);
                        // This text is replaced a few lines below, so the final label always
                        // includes "Likes" and the comment count when there is one.
                        holder.commentButton.setText(String.valueOf(categories.get(position).getLikes()));
                        session.removeFavorite(categories.get(position).getId());
                        holder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heart1));


                        blog.setLiked(false); // Set the blog as unliked

                        // Unliking shows the model's stored count unchanged, so 4 likes stays "4
                        // Likes", because the checked branch never wrote the incremented value
                        // back to the item.
                        int commentCount = categories.get(position).comments.size();
                        if (commentCount == 0) {
                            holder.commentButton.setText(categories.get(position).getLikes() + " Likes");
                        } else {
                            holder.commentButton.setText(categories.get(position).getLikes() + " Likes  . " + String.valueOf(commentCount) + " Comments");
                        }

                    }
                }
            });

            // The four checks run in order and the last one that matches wins. Likes only gives "N
            // Likes", comments only gives "M Comments", both give the combined text, and neither
            // gives "Write a Comment". Example: 3 likes and 0 comments leaves "3 Likes".
            int likeCount = categories.get(position).getLikes();

            if (likeCount != 0) {
                holder.commentButton.setText(likeCount + " Likes");
            }
            // comments is read as a public field, so a null list would throw here, outside any try
            // block.
            if (categories.get(position).comments.size() > 0) {
                holder.commentButton.setText(String.valueOf(categories.get(position).comments.size()) + " Comments");
            }
            if (likeCount != 0 && categories.get(position).comments.size() > 0) {
                holder.commentButton.setText(likeCount + " Likes  . " + String.valueOf(categories.get(position).comments.size()) + " Comments");
            }
            if (likeCount == 0 && categories.get(position).comments.size() == 0) {
                holder.commentButton.setText("Write a Comment");
            }
            // Clicking the row only logs the displayed category name.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String blogcategory = holder.categoryName.getText().toString();
                        Log.e("blogcatagory", blogcategory);
                    } catch (Exception e) {
                        Log.e("catagoryerror", e.toString());
                    }
                }
            });

                // A new SliderAdapter is built on every bind, so a recycled row's slider shows
                // this post's images. The slider cycles automatically, moving every 7 seconds.
                SliderAdapter adapter = new SliderAdapter(context, categories.get(position).getImages());
                holder.imageSlider.setAutoCycleDirection(0);
                holder.imageSlider.setSliderAdapter(adapter);
                holder.imageSlider.setScrollTimeInSec(7);
                holder.imageSlider.setAutoCycle(true);
                holder.imageSlider.startAutoCycle();
                holder.blogName.setText(categories.get(position).getTitle());
                holder.views.setText(String.valueOf(categories.get(position).getViews()));

                // A null HTML body hides the description, so a recycled row does not keep another
                // post's text visible.
                if (categories.get(position).getHtml() != null) {
                    holder.description.setVisibility(View.VISIBLE);
                    holder.description.setHtml(categories.get(position).getHtml());
                } else {
                    holder.description.setVisibility(View.GONE);
                }


                try {

                    // Shows only the host part of the post link. A malformed link is printed and
                    // leaves the text from the recycled view in place.
                    URL url = new URL(categories.get(position).getLink());
                    String host = url.getHost();

                    holder.link.setText(host);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                try {
                    // Formatting failures are ignored and leave the time text from the recycled
                    // view.
                    String time = formatter.format(categories.get(position).getCreatedAt());
                    holder.timeText.setText(time);
                } catch (Exception e) {

                }
                holder.commentButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records the row before opening the dialog, because loadComments and
                        // sendComment look up the blog id from currentPosition.
                        currentPosition = position;
                        showCommentsDialog();
                    }
                });

                holder.link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The link, description and ad-layout handlers build the same Intent for
                        // AllCatagoreyWebview, carrying the link, id, position, user id, title,
                        // like count and the CategoryItem itself. putExtra can take the item only
                        // because CategoryItem is Serializable or Parcelable.
                        Intent intent = new Intent(context, AllCatagoreyWebview.class);
                        intent.putExtra("link", categories.get(position).getLink());
                        intent.putExtra("blog_ids", categories.get(position).getId());
                        intent.putExtra("position", position);
                        intent.putExtra("userid", userId);
                        intent.putExtra("blogname", categories.get(position).getTitle());
                        intent.putExtra("bloglink", categories.get(position).getLink());
                        intent.putExtra("bloglike", categories.get(position).getLikes());

                        String[] followArray = new String[categories.size()];
                        intent.putExtra("catagorylists",blog);
                        try {
                            // If firstImage is null, the exception is swallowed and no image extra
                            // is sent. Otherwise the clicked row's own first image is sent.
                            if (!firstImage.isEmpty()) {
                                String image = categories.get(position).getImages().get(0);
                                intent.putExtra("image", image);
                            }
                        } catch (Exception e) {

                        }
                        // context is the hosting activity passed to the constructor, so this
                        // startActivity needs no NEW_TASK flag.
                        context.startActivity(intent);
                    }
                });

                holder.description.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same Intent as the link handler, opened by tapping the description.
                        Intent intent = new Intent(context, AllCatagoreyWebview.class);
                        intent.putExtra("link", categories.get(position).getLink());
                        intent.putExtra("blog_ids", categories.get(position).getId());
                        intent.putExtra("position", position);
                        intent.putExtra("userid", userId);
                        intent.putExtra("blogname", categories.get(position).getTitle());
                        intent.putExtra("bloglink", categories.get(position).getLink());
                        intent.putExtra("bloglike", categories.get(position).getLikes());

                        String[] followArray = new String[categories.size()];
                        intent.putExtra("catagorylists",blog);
                        try {
                            if (!firstImage.isEmpty()) {
                                String image = categories.get(position).getImages().get(0);
                                intent.putExtra("image", image);
                            }
                        } catch (Exception e) {

                        }
                        context.startActivity(intent);

                    }
                });

                holder.adLayout1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Same Intent again, opened from the ad icon layout.
                        Intent intent = new Intent(context, AllCatagoreyWebview.class);
                        intent.putExtra("link", categories.get(position).getLink());
                        intent.putExtra("blog_ids", categories.get(position).getId());
                        intent.putExtra("position", position);
                        intent.putExtra("userid", userId);
                        intent.putExtra("blogname", categories.get(position).getTitle());
                        intent.putExtra("bloglink", categories.get(position).getLink());
                        intent.putExtra("bloglike", categories.get(position).getLikes());

                        String[] followArray = new String[categories.size()];
                        intent.putExtra("catagorylists",blog);
                        try {
                            if (!firstImage.isEmpty()) {
                                String image = categories.get(position).getImages().get(0);
                                intent.putExtra("image", image);
                            }
                        } catch (Exception e) {

                        }
                        context.startActivity(intent);
                    }
                });

                // Set the click listener on the share button
                holder.shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Records the row before the download starts, so onPostExecute and
                            // shareBlog can find the title, link and id later.
                            sharePosition = position;
                            String imagelink = prefs.getString(AppUtils.blogApiImageKey);
                            // Joins the stored image base prefix with the first image name. A row
                            // with no images throws, and the catch below logs it.
                            String imageUrl = imagelink + categories.get(position).getImages().get(0);
                            if (!categories.get(position).getImages().get(0).isEmpty()) {
                                // AsyncTask runs doInBackground on a worker thread and
                                // onPostExecute on the main thread, so the download does not block
                                // the UI.
                                new ShareImageTask(imageUrl).execute();
                            }
                        } catch (Exception e) {
                            Log.e("errorinshare", e.toString());
                        }
                    }
                });

            }

        /**
         * Inflates item_blogdata without attaching it to the parent. RecyclerView attaches the
         * view itself.
         */
        @Override
        public BlogAdapter.BlogViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_blogdata, viewGroup, false);
            return new BlogViewHolder(view);
        }


        /**
         * One row per CategoryItem in the shared list.
         */
        @Override
        public int getItemCount() {
            return categories.size();
        }

        /**
         * Holds the views of one item_blogdata row. findViewById runs once per holder, not on
         * every bind.
         */
        public class BlogViewHolder extends RecyclerView.ViewHolder {
            public TextView link;

            public TextView categoryName;
            public LinearLayout adLayout1;
            public TextView blogName;
            public CheckBox likeCheckBox;
            public TextView views;
            public ImageView shareButton;
            public TextView commentButton;
            public SliderView imageSlider;
            public HtmlTextView description;
            public TextView followButton;
            public TextView followersText;
            public RelativeLayout layout;
            public TextView timeText;

            public BlogViewHolder(View itemView) {
                super(itemView);
                blogName = itemView.findViewById(R.id.nameofblog);
                categoryName = itemView.findViewById(R.id.blog_catagoryname);
                views = itemView.findViewById(R.id.views);
                RelativeLayout blogdetail = itemView.findViewById(R.id.blogdetail);
                adLayout1 = itemView.findViewById(R.id.ad_icon_layout1);
                likeCheckBox = itemView.findViewById(R.id.likebutton);
                TextView likecount = itemView.findViewById(R.id.likecount);
                shareButton = itemView.findViewById(R.id.sharebutton1111);
                LinearLayout laylike = itemView.findViewById(R.id.laylike);
                imageSlider = itemView.findViewById(R.id.slider);
                commentButton = itemView.findViewById(R.id.addComment);
                description = itemView.findViewById(R.id.blogdescription);
                followersText = itemView.findViewById(R.id.blog_catagoryfollowers);
                timeText = itemView.findViewById(R.id.time_text);
                link = itemView.findViewById(R.id.link);
                followButton = itemView.findViewById(R.id.btnexestart);
                layout = itemView.findViewById(R.id.catagoty_lay);
            }
        }


        /**
         * Feeds one post's image names to the slider. Each name is prefixed with the stored image
         * base and loaded with Glide.
         */
        public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderHolder> {

            public final List<String> images;

            public SliderAdapter(Context context, List<String> images) {

                // Keeps the list by reference, and getCount reports its size.
                this.images = images;
            }

            @Override
            public SliderHolder onCreateViewHolder(ViewGroup parent) {
                // Inflated with a null parent, so the root of slider_layout gets no layout params
                // from a parent.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null);
                return new SliderHolder(view);
            }

            @Override
            public void onBindViewHolder(SliderHolder holder, int position) {
                // The prefix is read from preferences on every bind. Loading into a reused
                // ImageView with Glide replaces any earlier request on that view.
                String imagelink = prefs.getString(AppUtils.blogApiImageKey);
                String imageUrl1 = imagelink + images.get(position);
                Glide.with(holder.itemView)
                        .load(imageUrl1)
                        .into(holder.imageView);
            }

            @Override
            public int getCount() {
                return images.size();
            }

            public class SliderHolder extends SliderViewAdapter.ViewHolder {
                public ImageView imageView;
                public View itemView;

                /**
                 * Keeps its own itemView reference, which onBindViewHolder passes to Glide.with.
                 */
                public SliderHolder(View itemView) {
                    super(itemView);
                    imageView = itemView.findViewById(R.id.myimage);
                    this.itemView = itemView;
                }
            }
        }

        // Function to show the custom dialog view using the dialog.
        public final void showCommentsDialog() {
            // Starting the request before the views exist works because its response comes later
            // on the main thread, after the fields below have been assigned.
            loadComments();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.custom_view, null);
            // These fields are overwritten for each new dialog, so sendComment and loadComments
            // always target the newest one.
            commentRecyclerView = view.findViewById(R.id.commentrecyclerview);
            commentEditText = view.findViewById(R.id.addComment);
            sendButton = view.findViewById(R.id.sendcomment);
            sendButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    String text = commentEditText.getText().toString();
                    // Empty text shows a toast instead of posting. Text made only of spaces is not
                    // empty and is sent.
                    if (!text.isEmpty()) {
                        sendComment(text);
                    } else {
                        Toast.makeText(context, "Please write a comment!!..", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // show() creates and displays the dialog. No reference is kept, so the dialog closes
            // only when the user dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Comments");
            builder.setView(view);
            builder.show();
        }

        /**
         * Downloads one image on a worker thread and saves it as Share.png in the public Pictures
         * directory. It then opens a share chooser with the image, the post title and the link,
         * and reports the share through shareBlog.
         */
        public class ShareImageTask extends AsyncTask<String, String, Bitmap> {

            public String url;

            public ShareImageTask(String url) {
                this.url = url;
            }

            @Override
            public Bitmap doInBackground(String... strings) {
                // Returns null on any IOException, including an HTTP error status where
                // getInputStream throws. decodeStream also returns null for data it cannot decode.
                Bitmap bitmap = null;
                try {
                    URL url1 = new URL(url);
                    HttpURLConnection connection = (HttpURLConnection) url1.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    bitmap = BitmapFactory.decodeStream(input);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                // The file name is fixed, so each share overwrites the previous Share.png.
                String filename = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/Share.png";
                File imageFile = new File(filename);

                // Save the bitmap to a PNG file
                if (bitmap == null) return;
                // Write failures, for example without storage access, print the trace and return
                // before any share starts.
                try {
                    FileOutputStream fos = new FileOutputStream(imageFile);
                    // PNG is lossless, so the quality value 100 is ignored.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();


                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                // Share the saved PNG file using the FileProvider
                Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
                // The content URI above comes from the FileProvider with authority package name
                // plus ".provider". getUriForFile throws when no provider with that authority is
                // declared.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                // The shared text has the title, the link with any HTML markup reduced to plain
                // text, and a store line built from the package name, each on its own line.
                String htmlText = categories.get(sharePosition).getTitle() + "\n" + Html.fromHtml(categories.get(sharePosition).getLink()).toString() + "\n" + "Hey check this application https://play.google.com/store/apps/details?id=" + context.getPackageName();
                shareIntent.putExtra(Intent.EXTRA_TEXT, htmlText);
                shareIntent.setType("image/*");
                context.startActivity(Intent.createChooser(shareIntent, "Share with"));
                // Runs once the chooser has been started, whether or not the user goes on to
                // complete a share.
                shareBlog();
            }


        }
    }
}
