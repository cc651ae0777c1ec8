/*
 * An Android screen that shows one blog article in a WebView, counts how many seconds it stays
 * open, and lets the user like, unlike, comment on and share the article. The article URL, blog
 * id, name, link, image and category item come from the launching intent's extras, and the bearer
 * token comes from PrefsStore; every network call goes through the ApiService built by
 * ApiClient.buildTertiaryClient and reports back through Retrofit callbacks. Most state lives in
 * public fields, which the static helpers at the bottom read and write for an activity instance
 * passed to them. onCreate must run first because it creates prefs and favoriteStore and fills
 * authToken and blogId. A Timer adds one to secondsSpent each second, and onBackPressed sends that
 * total to the server.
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
import android.text.Spanned;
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
import androidx.appcompat.app.AlertDialog;
import unnamed.BlogCommentListResponse;
import unnamed.PrefsStore;
import unnamed.Session;
import unnamed.AppUtils;
import unnamed.ApiService;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.CommentListAdapter;
import okhttp3.OkHttpClient;
import androidx.appcompat.app.AppCompatActivity;
import retrofit2.Call;
import unnamed.BlogLikeResponse;
import com.google.gson.GsonBuilder;
import retrofit2.Callback;
import unnamed.BlogTimeResponse;
import unnamed.BlogCommentResponse;
import unnamed.BlogListResponse;
import unnamed.CategoryItem;

/**
 * Screen state lives in public fields, so the anonymous listeners and the static helpers at the
 * bottom of the class can reach them.
 */
public class AllCatagoreyWebview extends AppCompatActivity {
    public WebView webView ;
    public Dialog loadingDialog;
    /**
     * URL from the "link" extra; the WebView loads it only when it is non-null.
     */
    public String link;
    /**
     * blogId is the path parameter for the comment and like calls and the "id" in the time-spent
     * body; blogName and blogLink make up the share text.
     */
    public String blogId,blogName,blogLink,blogImage;
    public CheckBox likeCheckBox;
    public ProgressBar loadingProgress;
    public RelativeLayout netErrorLayout;
    public Chronometer timeChronometer;
    /**
     * Filled in onCreate from prefs and sent as "Bearer " + authToken by postComment,
     * loadComments, likeBlog and unlikeBlog.
     */
    public String authToken;
    public AllCatagoreyWebview parentActivity;
    public ImageView commentButton;
    /**
     * Raised by one each second on the UI thread by timeSpentTimer; sendTimeSpent turns it into
     * milliseconds.
     */
    public int secondsSpent = 0;
    public ImageView sendCommentButton;
    public EditText commentEditText;
    /**
     * Created in onCreate and cancelled in onBackPressed and onDestroy; a second cancel on a
     * java.util.Timer has no effect.
     */
    public Timer timeSpentTimer;
    public PrefsStore prefs;
    /**
     * Read with getInt, so it is 0 when the intent has no "position" extra.
     */
    public int position;
    /**
     * Local store of liked blog ids; the like checkbox reads its initial state from it and writes
     * each toggle back to it.
     */
    public Session favoriteStore ;
    public RecyclerView commentRecyclerView;
    public int currentPosition;
    public int commentPosition;
    /**
     * Set to true by setLiked on the checked branch of the like listener.
     */
    public boolean isLiked;

    /**
     * Parcelable from the "catagorylists" extra; its liked flag follows each like toggle.
     */
    public CategoryItem categoryList;

    /**
     * Posts the text as a JSON body {"comment": text} for the current blogId. The result arrives
     * asynchronously, so the method returns before the server answers.
     */
    public final void postComment(String comment) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient.addInterceptor(logging);
        httpClient.build();

        GsonBuilder gsonBuilder1 = new GsonBuilder();
        gsonBuilder1.setLenient();
        gsonBuilder1.create();

        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

        try {
            // JSON body with the comment text
            JSONObject jsonObject = new JSONObject();
            // JSONObject.put throws JSONException only for invalid keys or numbers; with a string
            // value, the catch below is there for the checked exception.
            jsonObject.put("comment", comment);

            // The body is sent as a JSON string, not as a mapped object, and the token header is
            // built from the field set in onCreate.
            Call<BlogCommentResponse> call = apiService.addBlogComment(blogId, jsonObject.toString() ,"Bearer " + authToken);
            call.enqueue(new Callback<BlogCommentResponse>() {
                @Override
                public void onFailure(Call<BlogCommentResponse> call, Throwable t) {
                    // Any network-level failure shows its message as a toast, and the comment text
                    // stays in the box.
                    Toast.makeText(AllCatagoreyWebview.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                }



                @Override
                @SuppressLint("NotifyDataSetChanged")
                public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                    Log.e("TAG1", String.valueOf(response.raw()));
                    try {
                        // Once the server answers, the input box is cleared if it took the comment, and the list is
                        // fetched again so the new comment appears. Any exception here is
                        // swallowed.
                        if (response.isSuccessful()) {
                            commentEditText.setText("");
                        }
                        loadComments();
                        getCurrentPosition(AllCatagoreyWebview.this);

                    } catch (Exception e) {
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, e.getMessage()+"hghgh", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Fetches the comment list for blogId and binds it to commentRecyclerView. showCommentsDialog
     * calls this before it assigns commentRecyclerView; that order holds because Retrofit on
     * Android runs onResponse later on the main thread, after the dialog view is bound.
     */
    public void loadComments() {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient.addInterceptor(logging);
        httpClient.build();

        GsonBuilder gsonBuilder1 = new GsonBuilder();
        gsonBuilder1.setLenient();
        gsonBuilder1.create();

        ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);

        Call<BlogCommentListResponse> call = service.getBlogComments(blogId,"Bearer " + authToken);
        call.enqueue(new Callback<BlogCommentListResponse>() {
            @Override
            public void onResponse(Call<BlogCommentListResponse> call, Response<BlogCommentListResponse> response) {
                Log.d("TAG1", "" + response.raw());
                    try {
                        // An error response has a null body, so this line throws; that exception,
                        // or a ClassCastException if comments is not an ArrayList, lands in the
                        // empty catch and leaves the shown list unchanged.
                        ArrayList<BlogCommentListResponse.Comment> arrayList = (ArrayList<BlogCommentListResponse.Comment>) response.body().comments;

                        // With a null list nothing is bound; with an empty list the loop body
                        // never runs, so the adapter from an earlier load stays in place.
                        if (arrayList != null) {
                            String[] images = new String[arrayList.size()];

                            // Each pass installs a new adapter over the whole list, so the list
                            // shown after the loop is the same as after a single pass.
                            for (int i = 0; i < arrayList.size(); i++) {
                                images[i] = arrayList.get(i).getImage();
                                Log.e("imagesname", arrayList + "hgh");

                                CommentListAdapter adapter = null;

                                 commentRecyclerView.setLayoutManager(new LinearLayoutManager(AllCatagoreyWebview.this, LinearLayoutManager.VERTICAL, false));
                                adapter = new CommentListAdapter(AllCatagoreyWebview.this,  arrayList,getParentActivity(AllCatagoreyWebview.this));
                                commentRecyclerView.setAdapter(adapter);
                            }
                        }
                    } catch (Exception e) {
                    }

            }

            // A failed fetch is ignored, and the list keeps whatever was bound before.
            @Override
            public void onFailure(Call<BlogCommentListResponse> call, Throwable t) {
            }
        });
    }
    /**
     * Reports how long the article was open. It is called from onBackPressed after the timer
     * stops.
     */
    public final void sendTimeSpent() {

        // This local variable hides the field, so the token is read from prefs again at the moment
        // of sending.
        String authToken =  prefs.getString(AppUtils.authTokenKey);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        httpClient.build();
        GsonBuilder gsonBuilder1 = new GsonBuilder();
        gsonBuilder1.setLenient();
        gsonBuilder1.create();
        prefs.getString(AppUtils.newFemaleFitnessKey);
       ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
       try {
           // JSON body with the blog id and the time spent in milliseconds
           JSONObject jsonObject = new JSONObject();
           jsonObject.put("id", blogId);
           // For example, 75 ticks give 75000. The product is an int, so it wraps once
           // secondsSpent passes 2,147,483.
           jsonObject.put("timeSpent", secondsSpent *1000);

           Call<BlogTimeResponse> call = apiService.getBlogTime(jsonObject.toString(),"Bearer " + authToken);
           call.enqueue(new Callback<BlogTimeResponse>() {
               @Override
               public void onFailure(Call<BlogTimeResponse> call, Throwable t) {
                   // A failed report is only logged; the time is not stored or retried.
                   Log.e("erooraddtime", t.toString());
               }


               @Override
               public void onResponse(Call<BlogTimeResponse> call, Response<BlogTimeResponse> response) {
                   try {
                       // A null body throws here, and the empty catch swallows it.
                       Log.e("response", String.valueOf(response.body().toString()));
                   } catch (Exception e) {
                   }
               }
           });
       } catch (JSONException e) {
           e.printStackTrace();
       }
    }
    /**
     * Marks the blog as liked on the server by sending {"update":"true"}, where the value is the
     * string "true", not a JSON boolean. unlikeBlog uses the same endpoint with "false".
     */
    public final void likeBlog(String blogId) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        httpClient.build();
        GsonBuilder gsonBuilder1 = new GsonBuilder();
        gsonBuilder1.setLenient();
        gsonBuilder1.create();
        prefs.getString(AppUtils.newFemaleFitnessKey);



        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
       try {
           JSONObject jsonObject = new JSONObject();
           jsonObject.put("update", "true");
           Call<BlogLikeResponse> call = apiService.likeBlog(blogId, jsonObject.toString(),"Bearer " + authToken);
           call.enqueue(new Callback<BlogLikeResponse>() {
               @Override
               public void onFailure(Call<BlogLikeResponse> call, Throwable t) {
                   Log.e("eroor", t.toString());
               }


               @Override
               public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                   try {
                       Log.e("response", String.valueOf(response.raw()));
                       // The returned like count is only logged; the screen shows no count from
                       // it.
                       BlogLikeResponse blogLikeResponse = response.body();
                       Log.e("likes", String.valueOf(blogLikeResponse.getLikes()));
                       Log.e("like", String.valueOf(String.valueOf(blogLikeResponse.getLikes())));
                   } catch (Exception e) {
                   }
               }
           });
       } catch (JSONException e) {
           e.printStackTrace();
       }
    }
    /**
     * Mirror of likeBlog with "update" set to "false". The caller has already changed the local
     * liked state before this request is queued.
     */
    public final void unlikeBlog( String blogId) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient.addInterceptor(logging);
        httpClient.build();
        GsonBuilder gsonBuilder1 = new GsonBuilder();
        gsonBuilder1.setLenient();
        gsonBuilder1.create();
        prefs.getString(AppUtils.newFemaleFitnessKey);
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);

       try {
           JSONObject jsonObject = new JSONObject();
           jsonObject.put("update", "false");
           Call<BlogLikeResponse> call = apiService.likeBlog(blogId, jsonObject.toString(),"Bearer " + authToken);
           call.enqueue(new Callback<BlogLikeResponse>() {
               @Override
               public void onFailure(Call<BlogLikeResponse> call, Throwable t) {
                   Log.e("eroor", t.toString());
               }

               @Override
               public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                   try {
                       // Calling toString on a null body throws, and the exception is swallowed,
                       // so the unlike result then goes unlogged.
                       Log.e("response", String.valueOf(response.body().toString()));

                       BlogLikeResponse blogLikeResponse = response.body();
                       Log.e("likes", String.valueOf(blogLikeResponse.getLikes()));
                       String.valueOf(blogLikeResponse.getLikes());
                   } catch (Exception e) {
                   }
               }
           });
       } catch (JSONException e) {
           e.printStackTrace();
       }
    }

    /**
     * Each call inflates a new comment view and rebinds commentRecyclerView, commentEditText and
     * sendCommentButton to it, so later loads and posts act on the newest dialog.
     */
    public final void showCommentsDialog() {

            loadComments();
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.custom_view, null);
            commentRecyclerView = view.findViewById(R.id.commentrecyclerview);
            commentEditText = view.findViewById(R.id.addComment);
            sendCommentButton = view.findViewById(R.id.sendcomment);
            sendCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String comment = commentEditText.getText().toString();
                    // Only a zero-length string is refused; text made only of spaces passes and is
                    // posted.
                    if (!comment.isEmpty()) {
                        sendCommentFor(AllCatagoreyWebview.this, comment);
                    } else {
                        Toast.makeText(AllCatagoreyWebview.this, "Please write a comment!!..", Toast.LENGTH_LONG).show();
                    }
                }
            });
            // The dialog has no buttons; with the builder's default cancelable setting, back or a
            // touch outside closes it.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Comments");
            builder.setView(view);
            builder.show();


    }




    /**
     * Builds a borderless dialog with a looping animation from the "loader.json" asset and a
     * "Loading..." title, sized to wrap its content.
     */
    public void showLoadingDialog() {
        try {
            loadingDialog = new Dialog(this);
            // requireNonNull throws if the dialog has no window; that exception, like a null view
            // lookup below, is printed by the catch and the screen carries on.
            Objects.requireNonNull(loadingDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(R.layout.dialog_adloading);
            LinearLayout mainlay = loadingDialog.findViewById(R.id.mainlay);
            mainlay.setBackground(null);
            TextView txttitle = loadingDialog.findViewById(R.id.txttitle);
            LottieAnimationView lotti = loadingDialog.findViewById(R.id.lotti);
            // The layout holds two animation views; only lotti2 is shown and animated.
            lotti.setVisibility(View.GONE);
            LottieAnimationView lotti2 = loadingDialog.findViewById(R.id.lotti2);
            lotti2.setVisibility(View.VISIBLE);

            txttitle.setText(("Loading..."));
            lotti2.setAnimation("loader.json");
            lotti2.playAnimation();
            lotti2.loop(true);
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(loadingDialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            loadingDialog.getWindow().setAttributes(lp);

            loadingDialog.cancel();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Both the system back key and the header back icon come here, so either way out sends the
     * time spent.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        long elapsedMillis = SystemClock.elapsedRealtime() - timeChronometer.getBase();
        Log.e("formatType", String.valueOf(secondsSpent*1000));
        // Stops further ticks. secondsSpent changes only on the main thread, which is running this
        // method, so the value sent is the count at this moment.
        timeSpentTimer.cancel();
        sendTimeSpent();
        AllCatagoreyWebview.this.finish();
    }

    /**
     * Leaving the screen any other way stops the timer here without calling sendTimeSpent, so no
     * time is reported for that visit.
     */
    @Override
    protected void onDestroy() {
        timeSpentTimer.cancel();
        super.onDestroy();
    }

    /**
     * Setup order matters: prefs must exist before authToken is read, the extras must fill blogId
     * before the liked state is checked, and the like listener is attached only after the checkbox
     * is set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blog_webview1);
        loadingProgress = findViewById(R.id.idPBLoading);
        favoriteStore = new Session(this);
        prefs = new PrefsStore(AllCatagoreyWebview.this);
        netErrorLayout = findViewById(R.id.neterror);
        LinearLayout back = findViewById(R.id.icback);
        webView = findViewById(R.id.webview);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });  authToken = prefs.getString(AppUtils.authTokenKey);
        // The error layout starts hidden and is shown only by onReceivedError.
        netErrorLayout.setVisibility(View.GONE);

        LinearLayout shareButton = findViewById(R.id.share_button11);
        likeCheckBox = findViewById(R.id.btnlike);
        commentButton = findViewById(R.id.btncomment);
        // JavaScript is enabled so scripted article pages render in the WebView.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        showLoadingDialog();
        Bundle extra = getIntent().getExtras();
        // onPageFinished and onReceivedError reach the views through the static getters, using the
        // activity instance.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: " + url);
                getLoadingProgress(AllCatagoreyWebview.this).setVisibility(View.GONE);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Shows the error layout over the page and hides the spinner, so the spinner does
                // not keep turning after a failed load.
                getNetErrorLayout(AllCatagoreyWebview.this).setVisibility(View.VISIBLE);
                getLoadingProgress(AllCatagoreyWebview.this).setVisibility(View.GONE);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Main", "Processing webview url click...");
                // Returning true after loading the URL here keeps every tapped link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

        });

        timeChronometer = findViewById(R.id.simpleChronometer);

        timeChronometer.getFormat();
        String testformat = "(%m)";
        timeChronometer.setFormat(testformat);
        // Setting the base to now makes the chronometer count from zero when the screen opens.
        timeChronometer.setBase(SystemClock.elapsedRealtime());

// start the chronometer
        timeChronometer.start();
        long elapsedMillis = SystemClock.elapsedRealtime() - timeChronometer.getBase();
        Log.e("formatType", String.valueOf((int)elapsedMillis));

        timeSpentTimer = new Timer();
        // The first tick fires after 1000 ms and then every 1000 ms; each one posts to the UI
        // thread so secondsSpent is only changed on the main thread.
        timeSpentTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Increment the seconds spent by 1.
                        Log.e("count=", String.valueOf(secondsSpent));
                        secondsSpent++;

                    }
                });
            }
        }, 1000, 1000);

        // Missing string extras come back as null and getInt returns 0, so blogId and link may be
        // null below.
        if (extra != null) {
            link = extra.getString("link");
            Log.e("link", link+"link");
            blogId = extra.getString("blog_ids");
            String idofvlog = extra.getString("id");
            Log.e("blog_id", blogId+"id");
            Log.e("idofvlog", idofvlog+"idofvlog");
            position = extra.getInt("position");
            extra.getString("userid");
            categoryList = extra.getParcelable("catagorylists");
            blogName = extra.getString("blogname");
            blogLink = extra.getString("bloglink");
            blogImage = extra.getString("image");
            extra.getInt("bloglike");
            extra.getString("explorefragment");
            Log.e("Main", " URL: " + blogImage);
        }

        // The page loads only when a link was passed; otherwise the WebView stays blank and the
        // spinner stays visible.
        if (link != null) {
            webView.loadUrl(link);
        }
        // Shares plain text made of the blog name, a newline, the blog link as text, and a store
        // listing link built from getPackageName(). A null blogName appears as the word "null"
        // through string concatenation.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    currentPosition = position;
                    setCurrentPosition(AllCatagoreyWebview.this, currentPosition);
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    String shareBody = "";

                  shareBody  = getBlogName(AllCatagoreyWebview.this) +"\n";
                        // Html.fromHtml strips tags and decodes entities, so a link stored as
                        // "a&amp;b" is shared as "a&b".
                        Spanned sp = Html.fromHtml(getBlogLink(AllCatagoreyWebview.this));
                        shareBody += sp.toString()  + "\n" + "Hey check this application" + " " + "https://play.google.com/store/apps/details?id=" + getPackageName();
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        sharingIntent.setType("text/*");
                        startActivity(Intent.createChooser(sharingIntent, "Share with"));
                  prefs.getString(AppUtils.blogApiImageKey);
                    Log.e("RetrieveFeedTask", "https://media.example/blog/" + getBlogImage(AllCatagoreyWebview.this));
                } catch (Exception e) {
                    Log.e("errorinshare", e.toString());
                }
            }
        });





        // Records the current position, then opens the comment dialog, which triggers a fresh
        // comment load.
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentPosition = position;
                setCommentPosition(AllCatagoreyWebview.this, commentPosition);
                openCommentsFor(AllCatagoreyWebview.this);
            }
        });
        // The test checks the whole list with contains rather than comparing element i, so every
        // non-null element gives the same outcome; with an empty list the loop never runs and the
        // checkbox keeps its layout default.
        ArrayList<String> likedbyuser = favoriteStore.getLikedBlogs();
        for (int i = 0; i < likedbyuser.size(); i++) {
            if (likedbyuser.get(i) != null && likedbyuser.contains(blogId)) {
                    likeCheckBox.setChecked(true);
                    likeCheckBox.setBackground(getResources().getDrawable(R.drawable.heartlike));
                } else {
                    likeCheckBox.setChecked(false);
                    likeCheckBox.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            }
        }


        // setChecked above ran before this listener existed, so restoring the saved state sends no
        // like or unlike request; only user toggles reach the server.
        likeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {

                    currentPosition = position;
                    setCurrentPosition(AllCatagoreyWebview.this, currentPosition);
                    setLiked(AllCatagoreyWebview.this, true);
                    likeCheckBox.setBackgroundResource(R.drawable.heartlike);

                    // getCurrentPosition returns the value just stored, so result always equals
                    // position and the category item's flag follows each toggle.
                    int result = getCurrentPosition(AllCatagoreyWebview.this);
                    if (result == position) {
                        categoryList.setLiked(true);
                    }
                    likeBlogFor(AllCatagoreyWebview.this, blogId);
                    // The id is added to the local store right after the request is queued,
                    // without waiting for the server's reply.
                    getFavoriteStore(AllCatagoreyWebview.this).addLikedBlog(blogId);
                } else {

                    currentPosition = position;
                    setCurrentPosition(AllCatagoreyWebview.this, currentPosition);
                    likeCheckBox.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));

                    int result = getCurrentPosition(AllCatagoreyWebview.this);
                    if (result == position) {
                        categoryList.setLiked(false);
                    }
                    unlikeBlogFor(AllCatagoreyWebview.this,blogId);
                    // The id is removed locally whether or not the unlike request later succeeds.
                    getFavoriteStore(AllCatagoreyWebview.this).removeLikedBlog(blogId);

                }
            }
        });

        if (extra != null) {
            link = extra.getString("link");
        }
        if (link != null) {
            webView.loadUrl(link);
        }
    }

    /**
     * The static helpers take the activity as holder and either forward to its instance method or
     * read or write one of its fields; the anonymous listeners call them with
     * AllCatagoreyWebview.this.
     */
    public static void sendCommentFor(AllCatagoreyWebview holder,String comment) {
        holder.postComment(comment);
    }
    public static void openCommentsFor(AllCatagoreyWebview holder) {
        holder.showCommentsDialog();
    }

    public static int getCurrentPosition(AllCatagoreyWebview holder) {
        return holder.currentPosition;
    }
    /**
     * The setters return the value they store, so a caller can use it in an expression.
     */
    public static int setCurrentPosition(AllCatagoreyWebview holder, int position) {
        holder.currentPosition = position;
        return position;
    }

    public static int setCommentPosition(AllCatagoreyWebview holder, int position) {
        holder.commentPosition = position;
        return position;
    }

    public static boolean setLiked(AllCatagoreyWebview holder, boolean checked) {
        holder.isLiked = checked;
        return checked;
    }

    public static void likeBlogFor(AllCatagoreyWebview holder,String blogId) {
        holder.likeBlog(blogId);
    }
    public static void unlikeBlogFor(AllCatagoreyWebview holder,String blogId) {
        holder.unlikeBlog(blogId);
    }
    public static ProgressBar getLoadingProgress(AllCatagoreyWebview holder) {
        return holder.loadingProgress;
    }
    public static RelativeLayout getNetErrorLayout(AllCatagoreyWebview holder) {
        return holder.netErrorLayout;
    }
    public static Session getFavoriteStore(AllCatagoreyWebview holder) {
        return holder.favoriteStore;
    }

    /**
     * Returns the field as it stands; this class does not assign parentActivity, and loadComments
     * passes the result to CommentListAdapter.
     */
    public static AllCatagoreyWebview getParentActivity(AllCatagoreyWebview holder) {
        return holder.parentActivity;
    }

    public static  String getBlogName(AllCatagoreyWebview holder) {
        return holder.blogName;
    }
    public static  String getBlogLink(AllCatagoreyWebview holder) {
        return holder.blogLink;
    }
    public static  String getBlogImage(AllCatagoreyWebview holder) {
        return holder.blogImage;
    }


}
