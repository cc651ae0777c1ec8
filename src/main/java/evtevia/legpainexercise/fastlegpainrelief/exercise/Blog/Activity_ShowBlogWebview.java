/*
 * Shows one blog post in a WebView and lets the user like, comment on and share it, while counting
 * the seconds spent on the page. onCreate reads the post's id, link, position, model and display
 * data from the intent extras, loads the link, and restores the like state from the favorites kept
 * in Session. Like toggles, comment posting and the final time report each go through an
 * ApiService built from ApiClient.buildTertiaryClient, with the stored auth token sent as a bearer
 * header. A Timer adds one to timeSpent every second on the UI thread; onBackPressed stops it and
 * sends the total in milliseconds. showCommentDialog must run before postComment or the comment
 * list callback, because it assigns the comment list and input views they use.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Blog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import unnamed.ApiResponse;
import unnamed.ApiService;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.BlogCommentListResponse;
import unnamed.BlogCommentResponse;
import unnamed.BlogLikeResponse;
import unnamed.BlogModel;
import unnamed.BlogTimeResponse;
import unnamed.CommentListAdapter;
import androidx.appcompat.app.AlertDialog;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import unnamed.AppUtils;
import unnamed.Session;
import com.google.gson.GsonBuilder;
import unnamed.PrefsStore;
import retrofit2.Response;

public class Activity_ShowBlogWebview extends AppCompatActivity {
    public ProgressBar progressBar;
    /**
     * Set to true when the like box is checked.
     */
    public boolean liked;
    /**
     * Background timer that drives the per-second timeSpent count; it is cancelled both on back
     * press and in onDestroy.
     */
    public Timer timeSpentTimer;
    public WebView webView;
    public String link;
    /**
     * Assigned each time showCommentDialog inflates a new dialog, so comment loads fill the most
     * recently opened list.
     */
    public RecyclerView commentRecyclerView;
    /**
     * Id used for every like, comment and time request and as the key in the favorites store.
     */
    public String blogId;
    public String blogName;
    public Activity_ShowBlogWebview parentActivity;
    public String blogLink;
    public ImageView sendButton;
    public Session favoriteStore;
    /**
     * Position taken from the "position" extra; selectedPosition and commentPosition are copied
     * from it right before they are compared with it.
     */
    public int position;
    public Chronometer chronometer;
    public BlogModel blogModel;
    public String imageUrl;
    public PrefsStore prefs;
    /**
     * Comment text field of the latest comment dialog; postComment clears it after a successful
     * post.
     */
    public EditText commentInput;
    /**
     * Whole seconds counted by the timer; sendTimeSpent multiplies it by 1000 before sending.
     */
    public int timeSpent = 0;
    /**
     * Read once in onCreate; likes and comments send it as "Bearer " + token.
     */
    public String authToken;
    public RelativeLayout networkErrorLayout;
    public int selectedPosition;
    /**
     * Defaults to the empty string so the contains check in onCreate works when no extras are
     * present.
     */
    public String source = "";

    public int commentPosition;
    public ImageView commentButton;
    public CheckBox likeCheckBox;
    /**
     * Loading dialog built by showLoadingDialog.
     */
    public Dialog loadingDialog;

    /**
     * Binds the views, wires the WebView client, starts the chronometer and second timer, reads
     * extras, and attaches the share, comment and like handlers. The favorites check runs before
     * the like listener is attached, so restoring the checked state there does not fire a like or
     * unlike request.
     */
    @SuppressLint("MissingInflatedId")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_webview1);
        progressBar = findViewById(R.id.idPBLoading);
        favoriteStore = new Session(this);
        prefs = new PrefsStore(this);
        networkErrorLayout = findViewById(R.id.neterror);
        webView = (WebView) findViewById(R.id.webview);
        LinearLayout icback = findViewById(R.id.icback);
        icback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Token stored under AppUtils.authTokenKey; it is kept in a field because the like and
        // comment requests reuse it.
        authToken = prefs.getString(AppUtils.authTokenKey);
        networkErrorLayout.setVisibility(View.GONE);
        LinearLayout shareButton = findViewById(R.id.share_button11);
        likeCheckBox = findViewById(R.id.btnlike);
        commentButton = findViewById(R.id.btncomment);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        // Builds the loading dialog; that method cancels it before returning and never shows it.
        showLoadingDialog();
        Bundle bundle = getIntent().getExtras();
        // Keeps page loading inside this WebView and switches the progress bar and error layout
        // from page events.
        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: " + url);

                progressBar.setVisibility(View.GONE);

            }

            // On a load error the network error layout, hidden just above, becomes visible and the
            // spinner stops.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                networkErrorLayout.setVisibility(View.VISIBLE);

                progressBar.setVisibility(View.GONE);

            }

            // Every clicked link is loaded in this same WebView; returning true tells the WebView
            // the click is handled, so no other app opens it.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                Log.i("Main", "Processing webview url click...");

                view.loadUrl(url);

                return true;

            }
        });
        chronometer = findViewById(R.id.simpleChronometer);
        String txtformat = chronometer.getFormat();
        chronometer.setFormat("(%m)");
        // The chronometer counts from this moment, so the sec value computed right after is close
        // to zero and is only logged.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
        int sec = (int) (SystemClock.elapsedRealtime() - chronometer.getBase());
        Log.e("formatType", String.valueOf(sec));
        timeSpentTimer = new Timer();
        // First tick after 1000 ms, then every 1000 ms. Each tick posts the increment to the UI
        // thread, so timeSpent only changes on the main thread, where sendTimeSpent also reads it.
        // After 45 ticks timeSpent is 45.
        timeSpentTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("count=", String.valueOf(timeSpent));
                        timeSpent++; // Increment timeSpent
                    }
                });
            }
        }, 1000, 1000); // 1000 milliseconds = 1 second
        if (bundle != null) {

            link = bundle.getString("link");
            Log.e("link", link + "link");
            // Prefers the "blog_ids" extra and falls back to "id" when that key is missing.
            blogId = bundle.getString("blog_ids", bundle.getString("id"));
            Log.e("blog_id", blogId + "id");
            String id = bundle.getString("id");
            Log.e("idofvlog", id + "idofvlog");
            position = bundle.getInt("position");
            String userId = bundle.getString("userid");
            blogModel = bundle.getParcelable("blogmodelList");
            blogName = bundle.getString("blogname");
            blogLink = bundle.getString("bloglink");
            imageUrl = bundle.getString("image");
            int likeCount = bundle.getInt("bloglike");
            // Any source containing "explore" hides the like and comment buttons further down; a
            // missing key gives "".
            source = bundle.getString("explorefragment", "");
            Log.e("Main", " URL: " + imageUrl);

        }

        // With no "link" extra, nothing is loaded into the WebView.
        if (link != null) {
            webView.loadUrl(link);
        }

        if (source.contains("explore")) {
            likeCheckBox.setVisibility(View.GONE);
            commentButton.setVisibility(View.GONE);
        } else {
            likeCheckBox.setVisibility(View.VISIBLE);
            commentButton.setVisibility(View.VISIBLE);
        }
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                try {
                    selectedPosition = position;
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String shareString = blogName + "\n";
                    // Share text is the blog name, a newline, the blog link with HTML markup
                    // stripped by Html.fromHtml, then a store link built from this package name. A
                    // null blogName shows as the word null.
                    share.putExtra(Intent.EXTRA_TEXT, shareString + Html.fromHtml(blogLink).toString() + "\nHey check this application https://play.google.com/store/apps/details?id=" + getPackageName());
                    share.setType("text/*");
                    startActivity(Intent.createChooser(share, "Share with"));
                    String baseUrlblogImage = prefs.getString(AppUtils.blogApiImageKey);
                    Log.e("RetrieveFeedTask", "https://images.example/blog/" + imageUrl);
                } catch (Exception e) {
                    Log.e("errorinshare", e.toString());
                }
            }
        });
        // Stores the position before opening the dialog; postComment later compares it with
        // position before bumping the model's comment count.
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Handle the custom imageview click
                commentPosition = position;
                showCommentDialog();
            }
        });
        // The contains check looks at the whole list, not at likestatus, so every iteration with a
        // non-null entry gives the same result. For favorites ["12", "7"] and blogId "7" the box
        // ends checked with the filled heart. A null entry takes the unchecked branch for that
        // pass, and an empty list leaves the layout's default state.
        ArrayList<String> favorites = favoriteStore.getFavorites();
        for (int i = 0; i < favorites.size(); i++) {
            String likestatus = favorites.get(i);
            if (likestatus != null && favorites.contains(blogId)) {
                likeCheckBox.setChecked(true);
                likeCheckBox.setBackground(getResources().getDrawable(R.drawable.heartlike));
            } else {
                likeCheckBox.setChecked(false);
                likeCheckBox.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            }
        }

        // Set the checked change listener for the like checkbox
        likeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The model, the favorites store and the icon are updated at once without waiting
                // for the request, so local state shows the new like value even if the request
                // fails.
                if (isChecked) {

                    selectedPosition = position;
                    // If the checkbox is checked, perform the desired action (like the blog)
                    // For example, update the UI to show the liked state
                    liked = true;
                    // Example: Set a heart-filled image to indicate like
                    likeCheckBox.setBackgroundResource(R.drawable.heartlike);
                    if ((selectedPosition == position) && blogModel != null) {
                        blogModel.setLiked(true);
                    }
                    // Sends update "true" to the like endpoint.
                    likeBlog(blogId);

                    favoriteStore.addFavorite(blogId);

                } else {
                    selectedPosition = position;
                    // If the checkbox is unchecked, perform the desired action (unlike the blog)
                    // For example, update the UI to show the unliked state
                    // Example: Set a heart-outline image to indicate unliked state
                    likeCheckBox.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
                    // Update the liked state of the blog model
                    if (selectedPosition == position && blogModel != null) {
                        blogModel.setLiked(false);

                    }
                    // Call your unlike blog API or perform other actions
                    unlikeBlog(blogId);
                    // Handle unlike logic
                    favoriteStore.removeFavorite(blogId);
                }


            }
        });


        if (bundle != null) {

            link = bundle.getString("link");
        }

        if (link != null) {
            webView.loadUrl(link);
        }

    }

    /**
     * Sends {"comment": text} for blogId. On a response, it clears the input, reloads the list and
     * bumps the local comment count by one.
     * A response with an error status only shows its message in a toast.
     */
    public final void postComment(String comment) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(interceptor);

        httpClientBuilder.build();
        GsonBuilder gson = new GsonBuilder();
        gson.setLenient();
        gson.create();

        // Service used for the comment request.
        ApiService mApiService = ApiClient.buildTertiaryClient().create(ApiService.class);


        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("comment", comment);


            // The JSON object is sent as a string body together with the bearer header.
            Call<BlogCommentResponse> call = mApiService.addBlogComment(blogId, paramObject.toString(), "Bearer " + authToken);

            call.enqueue(new Callback<BlogCommentResponse>() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                    Log.e("TAG1", String.valueOf(response.code()));
                    // Logs the count the model will have after this comment, or 1 when no model
                    // was passed in.
                    Log.e("commentcount", String.valueOf(blogModel == null ? 1 : blogModel.getCommentCount() + 1));
                    // Any non-2xx status only shows the HTTP message; the input keeps its text so
                    // it can be sent again.
                    if (!response.isSuccessful()) {
                        Toast.makeText(Activity_ShowBlogWebview.this, response.message(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    try {
                        commentInput.setText("");
                        loadComments();
                        // commentPosition was set from position when the dialog opened, so this
                        // branch runs for this screen. With a null blogModel the increment throws
                        // into the empty catch after the input is cleared and the reload has
                        // started.
                        if (commentPosition == position) {

                            blogModel.setCommentCount(blogModel.getCommentCount() + 1);


                        }


                    } catch (Exception e) {
                    }


                }

                @Override
                public void onFailure(Call<BlogCommentResponse> call, Throwable t) {
                    // handle the error
                    Toast.makeText(Activity_ShowBlogWebview.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        } catch (JSONException e) {
            // Raised only if the JSON parameter cannot be added; the request is then not sent.
            e.printStackTrace();
            Toast.makeText(this, e.getMessage() + "hghgh", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the comments for blogId and binds them to the current dialog's list. It can be
     * called before commentRecyclerView is assigned in showCommentDialog because the response
     * arrives later through enqueue, after that method has returned.
     */
    public void loadComments() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(interceptor);
        httpClientBuilder.build();
        GsonBuilder gson = new GsonBuilder();
        gson.setLenient();
        gson.create();

        ApiService mApiService = ApiClient.buildTertiaryClient().create(ApiService.class);


        Call<BlogCommentListResponse> call = mApiService.getBlogComments(
                blogId, "Bearer " + authToken
        );

        call.enqueue(new Callback<BlogCommentListResponse>() {
            @Override
            public void onResponse(Call<BlogCommentListResponse> call, Response<BlogCommentListResponse> response) {
                Log.d("TAG1", "" + response.code());

                try {
                    BlogCommentListResponse apiResponse = response.body();
                    // A null body or comment list throws here and is swallowed by the empty catch,
                    // so the list keeps what it showed before.
                    ArrayList<BlogCommentListResponse.BlogComment> imagesArrayList = (ArrayList<BlogCommentListResponse.BlogComment>) apiResponse.comments;
                    String[] arrImages = new String[imagesArrayList.size()];
                    // The layout manager and adapter are set once per comment, and the last
                    // adapter stays, holding the full list. With zero comments the loop body never
                    // runs, so the list keeps its previous adapter or stays empty.
                    for (int i = 0; i < imagesArrayList.size(); i++) {
                        arrImages[i] = imagesArrayList.get(i).getText();
                        Log.e("imagesname", imagesArrayList + "hgh");
                        // setting the layout manager
                        commentRecyclerView.setLayoutManager(new
                                LinearLayoutManager(Activity_ShowBlogWebview.this, RecyclerView.VERTICAL, false));
                        CommentListAdapter commentAdapter = new CommentListAdapter(Activity_ShowBlogWebview.this, imagesArrayList, parentActivity);
                        commentRecyclerView.setAdapter(commentAdapter);
                    }


                } catch (Exception e) {
                }

            }

            // Network failures are ignored and the dialog keeps whatever list it already shows.
            @Override
            public void onFailure(Call<BlogCommentListResponse> call, Throwable t) {

            }


        });


    }

    /**
     * Reports how long the post was open. The token is read fresh from prefs, not taken from
     * authToken, and the response is only logged.
     */
    public final void sendTimeSpent() {

        String token = prefs.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(interceptor);
        httpClientBuilder.build();
        GsonBuilder gson = new GsonBuilder();
        gson.setLenient();
        gson.create();

        String baseUrlplan = prefs.getString(AppUtils.newFemaleFitnessKey);
        ApiService mApiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("id", blogId);
            // Seconds become milliseconds, for example 30 ticks gives 30000. The product is an
            // int, so it overflows past 2147483 seconds.
            paramObject.put("timeSpent", timeSpent * 1000);

            Call<BlogTimeResponse> call = mApiService.getBlogTime(

                    paramObject.toString(), "Bearer " + token
            );

            call.enqueue(new Callback<BlogTimeResponse>() {
                @Override
                public void onResponse(Call<BlogTimeResponse> call, Response<BlogTimeResponse> response) {
                    try {
                        // A null body throws here and the empty catch swallows it.
                        Log.e("response", String.valueOf(response.body().toString()));

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFailure(Call<BlogTimeResponse> call, Throwable t) {
                    Log.e("erooraddtime", t.toString());

                }


            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Back press is the only path that sends the time report. The timer is cancelled first so the
     * count stops before it is read. Leaving by any other route reaches only onDestroy, which
     * cancels the timer without sending anything.
     */
    public void onBackPressed() {
        super.onBackPressed();
        long totalSeconds = (SystemClock.elapsedRealtime() - chronometer.getBase()) / 1000;

        Log.e("formatType", String.valueOf(timeSpent * 1000));
        timeSpentTimer.cancel();
        sendTimeSpent();

        finish();

    }

    /**
     * Stops the timer thread so it stops posting increments to this activity once it is destroyed;
     * Timer.cancel has no effect if it was already called on back press.
     */
    @Override
    protected void onDestroy() {
        timeSpentTimer.cancel();
        super.onDestroy();
    }


    /**
     * Marks the post as liked on the server with {"update": "true"}. The returned like count is
     * only logged and is not shown on screen.
     */
    public final void likeBlog(String blogId) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(interceptor);
        httpClientBuilder.build();
        GsonBuilder gson = new GsonBuilder();
        gson.setLenient();
        gson.create();

        String baseUrlplan = prefs.getString(AppUtils.newFemaleFitnessKey);
        ApiService mApiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("update", "true");

            // The same likeBlog endpoint serves both like and unlike; the body value tells them
            // apart.
            Call<BlogLikeResponse> call = mApiService.likeBlog(
                    blogId, paramObject.toString(), "Bearer " + authToken
            );

            call.enqueue(new Callback<BlogLikeResponse>() {
                @Override
                public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                    try {
                        Log.e("response", String.valueOf(response.code()));
                        BlogLikeResponse apiResponse = response.body();
                        // A null body makes getLikes throw into the empty catch.
                        Log.e("likes", String.valueOf(apiResponse.getLikes()));
                        Log.e("like", String.valueOf(String.valueOf(apiResponse.getLikes())));

                    } catch (Exception e) {

                    }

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
     * Mirror of likeBlog that sends {"update": "false"} to the same endpoint; the response is only
     * logged.
     */
    public final void unlikeBlog(String blogId) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();

        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClientBuilder.addInterceptor(interceptor);
        httpClientBuilder.build();
        GsonBuilder gson = new GsonBuilder();
        gson.setLenient();
        gson.create();

        String baseUrlplan = prefs.getString(AppUtils.newFemaleFitnessKey);
        ApiService mApiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            JSONObject paramObject = new JSONObject();
            paramObject.put("update", "false");

            Call<BlogLikeResponse> call = mApiService.likeBlog(
                    blogId, paramObject.toString(), "Bearer " + authToken
            );

            call.enqueue(new Callback<BlogLikeResponse>() {
                @Override
                public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                    try {
                        // toString on a null body throws into the empty catch before any count is
                        // read.
                        Log.e("response", String.valueOf(response.body().toString()));
                        BlogLikeResponse apiResponse = response.body();
                        Log.e("likes", String.valueOf(apiResponse.getLikes()));// like count
                        String like = String.valueOf(apiResponse.getLikes());

                    } catch (Exception e) {

                    }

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
     * Opens a new comment dialog on each call and starts loading the comment list, then shows the
     * dialog titled Comments. Each call replaces commentRecyclerView, commentInput and sendButton,
     * so later loads and posts act on the newest dialog.
     */
    public final void showCommentDialog() {
        // Inflate the custom comment dialog layout
        loadComments();
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

        // Inflate the xml which is to be displayed
        // as the custom view
        final View popupView = inflater.inflate(R.layout.custom_view, null);
        commentRecyclerView = popupView.findViewById(R.id.commentrecyclerview);
        commentInput = popupView.findViewById(R.id.addComment);
        sendButton = popupView.findViewById(R.id.sendcomment);
        // Set the click listener for the "Add" button
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentText = commentInput.getText().toString();
                // Only a completely empty field is refused; text made only of spaces passes and is
                // posted.
                if (!commentText.isEmpty()) {

                    postComment(commentText);
                } else {
                    Toast.makeText(Activity_ShowBlogWebview.this, "Please write a comment!!..", Toast.LENGTH_LONG).show();// show a message or handle empty comment case
                }
            }
        });

        AlertDialog.Builder customAlert = new AlertDialog.Builder(this);
        customAlert.setTitle("Comments");
        customAlert.setView(popupView);
        customAlert.show();

    }


    /**
     * Builds a borderless, title-less dialog with the looping loader.json animation, sized to wrap
     * its content. Any exception while building it, such as a missing view, is printed and the
     * screen continues without it.
     */
    public void showLoadingDialog() {
        try {
            loadingDialog = new Dialog(Activity_ShowBlogWebview.this);
            Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // A window feature must be requested before setContentView, or Android throws an
            // error; here it comes just before the layout is set.
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_adloading);
            LinearLayout mainlay = loadingDialog.findViewById(R.id.mainlay);
            mainlay.setBackground(null);
            TextView txttitle_dialog = loadingDialog.findViewById(R.id.txttitle);
            LottieAnimationView lotti = loadingDialog.findViewById(R.id.lotti);
            lotti.setVisibility(View.GONE);
            LottieAnimationView lotti2 = loadingDialog.findViewById(R.id.lotti2);
            lotti2.setVisibility(View.VISIBLE);
            txttitle_dialog.setText("Loading...");
            lotti2.setAnimation("loader.json");
            lotti2.playAnimation();
            lotti2.loop(true);

            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(loadingDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            loadingDialog.getWindow().setAttributes(layoutParams);
            // cancel is called before any show, so this method leaves the dialog built in
            // loadingDialog but not displayed.
            loadingDialog.cancel();


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
