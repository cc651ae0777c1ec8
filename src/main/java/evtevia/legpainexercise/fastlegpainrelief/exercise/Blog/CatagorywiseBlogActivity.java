/*
 * Shows the blogs of one category, chosen by the launching intent. onCreate reads the "catagory"
 * and "statuss_cat" extras, shows the name and calls loadCategoryBlogs, which fetches that
 * category's blogs asynchronously and puts a new BlogAdapter on the recycler once a non-null list
 * arrives. BlogAdapter fills each row with an image slider, an HTML description, the link host,
 * the time and the like and comment counts. It also wires taps to follow or unfollow, like or
 * unlike, comment, open the blog web view and share. Every request sends a "Bearer " header built
 * from the token stored in PrefsStore, and its callback runs after the tap that started it.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Blog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import androidx.appcompat.app.AlertDialog;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BlogCommentListResponse;
import unnamed.BlogCommentResponse;
import unnamed.BlogFollowResponse;
import unnamed.BlogLikeResponse;
import unnamed.BlogListResponse;
import unnamed.CommentListAdapter;
import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Response;
import unnamed.PrefsStore;
import androidx.appcompat.app.AlertDialog;
import okhttp3.OkHttpClient;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.Session;
import unnamed.TimeFormatter;
import retrofit2.Call;
import com.google.gson.GsonBuilder;
import retrofit2.Callback;

/**
 * Screen for a single category. The intent extras decide what it loads and how the adapter labels
 * rows, and progressDialog, if set, is dismissed when the blog request finishes either way.
 */
public class CatagorywiseBlogActivity extends AppCompatActivity {
    ImageView backButton;
    private RecyclerView blogRecycler;
    BlogAdapter blogAdapter;
    private PrefsStore sessionHelper;
    private TextView categoryNameView;
    private String categoryName;
    /**
     * The "statuss_cat" extra. The adapter compares it with "true" to label every row's follow
     * button the same way; when it is null, that comparison throws inside a try and the label is
     * left as it was.
     */
    private   String statusFlag;
    private  Dialog progressDialog;

    /**
     * Asks the server for the blogs of fetchableName and, when a non-null list comes back,
     * installs a vertical LinearLayoutManager and a fresh BlogAdapter over that list. A null body
     * returns after dismissing the dialog and leaves the recycler as it was. A failure only logs
     * and dismisses.
     */
    private void loadCategoryBlogs(String fetchableName){
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        httpClient.addInterceptor(loggingInterceptor);
        httpClient.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gsonBuilder.create();
        String bearerToken = sessionHelper.getString(AppUtils.newFemaleFitnessKey);
        ApiService apiService = ApiClient.getInstance().create(ApiService.class);
        // The header is built from authTokenKey at the moment of the call, so the token must
        // already be stored in PrefsStore. enqueue returns at once, so onCreate finishes before
        // any result is handled.
        apiService.getBlogsByCategoryName(fetchableName,"Bearer "+sessionHelper.getString(AppUtils.authTokenKey)).enqueue(new Callback<List<BlogListResponse>>() {
            @Override
            public void onFailure(Call<List<BlogListResponse>> call, Throwable t) {
                Log.e("errorr",t.toString());
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onResponse(Call<List<BlogListResponse>> call, Response<List<BlogListResponse>> response) {
                // Any exception while handling the list is swallowed without a log, so the
                // recycler may stay empty with no trace.
                try{
                Log.e("response_categorywose",String.valueOf(response.body()));
                // Dismissed before the null check, so the dialog closes on every response,
                // including error statuses whose body is null.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                List<BlogListResponse> blogList = response.body();
                if (blogList == null) {
                    return;
                }

                // Each successful response replaces any earlier layout manager and adapter. The
                // adapter holds this response list itself, not a copy.
                blogRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
                blogAdapter = new BlogAdapter(CatagorywiseBlogActivity.this,blogList);
                blogRecycler.setAdapter(blogAdapter);
                Log.e("catagory_datalists",String.valueOf(blogList+"fghghg"));
                } catch (Exception exception){

                }
            }
        });


    }

    /**
     * Reads the category name and follow status from the intent, points the back icon at
     * onBackPressed, shows the name and starts the blog request. The "catagory" extra goes
     * straight to the title view and to loadCategoryBlogs, so the launcher must supply it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catagorywise_blog);
        // Created before loadCategoryBlogs runs, because that method reads the auth token from it.
        sessionHelper = new PrefsStore(this);

        blogRecycler = findViewById(R.id.catagorywiserecycler);
        categoryNameView = findViewById(R.id.catagoryname);
        Intent intent = getIntent();
       categoryName = intent.getStringExtra("catagory");

        Log.e("nameofcatagory",categoryName);
        // Stays null when the extra is absent. The adapter's follow-label code then ends in its
        // empty catch.
        statusFlag = intent.getStringExtra("statuss_cat");
        if (statusFlag!=null){
            Log.e("statuss", statusFlag);
        }else {
            Log.e("statuss", statusFlag+"nulll");

        }



        blogRecycler= findViewById(R.id.catagorywiserecycler);

        backButton=findViewById(R.id.icback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        categoryNameView.setText(categoryName);
        loadCategoryBlogs(categoryName);
    }

    /**
     * Adapter for the category's blog rows. likePosition and sharePosition hold the row last
     * tapped, and commentInput and commentList hold the last opened comment dialog. The comment
     * requests read these fields later, so they act on the most recent tap, not on
     * the row being bound.
     * A share keeps its own row: ShareTask copies sharePosition when it is created and sets it
     * back before it reads it.
     */
    public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {
        /**
         * The constructor's context. It is used for inflating views, loading drawables, starting
         * the web view and showing the share chooser.
         */
        public Context context;
        public Activity activity;
        private List<BlogListResponse> blogs;
        private String tag;
        /**
         * Read from the "MySharedPref" preferences on every bind, "" when absent. It is sent as
         * "uId" with each comment and as the "userid" extra of the web view.
         */
        private String userId;
        private EditText commentInput;
        private ImageView sendCommentButton;
        private RecyclerView commentList;
        /**
         * Set only by a tap on a row's count text. addComment and loadComments use it to choose
         * the blog id, while the like calls get their row index directly.
         */
        private int likePosition;
        /**
         * Local store of liked blog ids. Binding reads it to set each heart, and the like listener
         * adds or removes the row's id.
         */
        private final Session likeStore;
        private PrefsStore sessionStore;
        /**
         * Shared by all rows and overwritten by each bind. The open-blog listeners check it before
         * adding the "image" extra, and a null value throws into their catch, so no image is sent.
         */
        private String firstImage;
        /**
         * Besides ShareTask, sendBlogId reads this field to choose which blog id to report.
         */
        private  int sharePosition;

        /**
         * Keeps the given list as is and creates its own Session and PrefsStore over the context.
         * The activity builds it only from a non-null list.
         */
        public BlogAdapter(Context context,  List<BlogListResponse> homeDataCardList) {
            this.context = context;
            this.blogs = homeDataCardList;
            this.likeStore = new Session(context);
            this.sessionStore = new PrefsStore(context);

        }

        /**
         * Feeds one row's image names to that row's SliderView, one page per name.
         */
        public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {
            private final List<String> slideImages;

            public SliderAdapter(Context context, List<String> drawables) {
                this.slideImages = drawables;
            }

            @Override
            public SliderViewHolder onCreateViewHolder(ViewGroup viewGroup) {
                return new SliderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.slider_layout, (ViewGroup) null));
            }

            @Override
            public void onBindViewHolder(SliderViewHolder sliderViewHolder, int i) {
                // The base is read from PrefsStore on every page bind and joined to the name by
                // plain concatenation. For example, base B and name "a.jpg" load B + "a.jpg", so
                // names must be relative to the stored base.
                String blogImage =sessionStore.getString(AppUtils.blogApiImageKey);

                Glide.with(sliderViewHolder.rootView).load(blogImage + this.slideImages.get(i)).into(sliderViewHolder.imageView);
            }

            @Override
            public int getCount() {
                return this.slideImages.size();
            }

            /**
             * Holds the page root, which is Glide's lifecycle target, and the image view it loads
             * into.
             */
            public class SliderViewHolder extends SliderViewAdapter.ViewHolder {
                ImageView imageView;
                View rootView;

                public SliderViewHolder(View view) {
                    super(view);
                    this.imageView = view.findViewById(R.id.myimage);
                    this.rootView = view;
                }
            }
        }


        /**
         * Looks up one row's views once per inflated row. commentView is assigned twice, so it
         * ends up as the addComment view, which is both the like and comment count text and the
         * control that opens the comment dialog.
         */
        public class BlogViewHolder extends RecyclerView.ViewHolder {
            public ImageView shareButton;
            public TextView blogTitleView, timeView;
            TextView followbutton, viewsView, commentView;
            LinearLayout adIconLayout;
            RelativeLayout catagorylay, detailBlog;
            HtmlTextView descriptionView;
            SliderView imageSlider;
            CheckBox likeCheckBox;

            private TextView linkView, categoryView, followersView;
            LinearLayout likeLayout;


            public BlogViewHolder(View view) {
                super(view);


                blogTitleView = view.findViewById(R.id.nameofblog);
                categoryView = view.findViewById(R.id.blog_catagoryname);
                viewsView = view.findViewById(R.id.views);
                detailBlog = view.findViewById(R.id.blogdetail);

                adIconLayout = view.findViewById(R.id.ad_icon_layout1);
                likeCheckBox = view.findViewById(R.id.likebutton);
                commentView = view.findViewById(R.id.likecount);
                shareButton = view.findViewById(R.id.sharebutton1111);
                likeLayout = view.findViewById(R.id.laylike);
                imageSlider = view.findViewById(R.id.slider);
                commentView = view.findViewById(R.id.addComment);
                descriptionView = view.findViewById(R.id.blogdescription);
                followersView = view.findViewById(R.id.blog_catagoryfollowers);
                timeView = view.findViewById(R.id.time_text);
                linkView = view.findViewById(R.id.link);
                followbutton=view.findViewById(R.id.btnexestart);
                catagorylay=view.findViewById(R.id.catagoty_lay);

            }


        }

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches the row itself.
         */
        @Override
        public BlogAdapter.BlogViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new BlogAdapter.BlogViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blogdata, viewGroup, false));
        }

        /**
         * Fills one row and installs its listeners. Each listener captures this bind's index i, so
         * it acts on blogs.get(i) until the row is bound again. Each call also rewrites the shared
         * userId and firstImage fields.
         */
        @Override
        public void onBindViewHolder(final BlogAdapter.BlogViewHolder blogViewHolder, final int i) {

            // Read again on every bind, so a user id stored later is picked up by the next bound
            // row.
            userId = CatagorywiseBlogActivity.this.getSharedPreferences("MySharedPref", Context.MODE_PRIVATE).getString("userId", "");
            TimeFormatter timeFormatter = new TimeFormatter();


            ArrayList<String> arrListDetailImg = this.blogs.get(i).getImages();

            String[] strings = new String[arrListDetailImg.size()];
            for (int j = 0; j < arrListDetailImg.size(); j++) {
                strings[j] = arrListDetailImg.get(j);
            }
            // get(0) throws on an empty image list. The catch logs it and leaves firstImage at the
            // value from an earlier bind.
            try {
                firstImage = this.blogs.get(i).getImages().get(0);
            }catch (Exception e){
                Log.e("exception",e.toString());

            }


            //follow
            ArrayList<BlogListResponse.Follower> followersListchecklist = this.blogs.get(i).getFollowers();

            // Each follower entry writes the label, the category name and the count again, so with
            // several entries the row shows the last one. With no entries these texts keep
            // whatever the layout or a recycled row left.
            String[] strings2 = new String[followersListchecklist.size()];
            for (int j = 0; j < followersListchecklist.size(); j++) {
                strings2[j] = followersListchecklist.get(j).getName();
                try {
                    // statusFlag is the same for every row, so all follow buttons get the same
                    // label here.
                    if (statusFlag.equals("true")){
                        blogViewHolder.followbutton.setText("Following");
                    }
                    else {
                        blogViewHolder.followbutton.setText("Follow");
                    }

                }catch (Exception e){

                }

                blogViewHolder.categoryView.setText(followersListchecklist.get(j).getName());
                blogViewHolder.followersView.setText(followersListchecklist.get(j).getFollowerCount() + " Followers");

            }
            // For each follower entry, isFollowed chooses the path. A followed entry opens a
            // confirmation dialog whose Unfollow button calls addFollow with that name and shows
            // the count minus one. Otherwise addFollow is called at once with the row's category
            // text and the count plus one is shown. Both paths use the same addFollow request.
            blogViewHolder.followbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<BlogListResponse.Follower> followersList = blogs.get(i).getFollowers();
                    ArrayList<Boolean> booleanArray = new ArrayList<>();
                    for (int j = 0; j < followersList.size(); j++) {
                        booleanArray.add(followersList.get(j).isFollowed());
                        if (followersList.get(j).isFollowed()) {
                            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            @SuppressLint("InflateParams") View dialogView = li.inflate(R.layout.alert_unfollowdialog, null);
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(CatagorywiseBlogActivity.this);
                            alertDialogBuilder.setView(dialogView);
                            final AlertDialog alertDialog = alertDialogBuilder.create();

                            TextView cancel_textview = dialogView.findViewById(R.id.cancelcatagory);
                            TextView unfollow_textview = dialogView.findViewById(R.id.unfollowcatagory);
                            cancel_textview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialog.dismiss();
                                    blogViewHolder.followbutton.setText("Following");

                                }
                            });
                            // Copies the loop index so the inner listener can capture it, tying
                            // the Unfollow button to the entry the dialog was built for.
                            final int finalI = j;
                            unfollow_textview.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {

                                    blogViewHolder.followbutton.setText("Follow");
                                    Log.e("cat_get", followersListchecklist.get(finalI).getName());

                                    addFollow(followersListchecklist.get(finalI).getName());
                                    // Shows the loaded count minus one: 12 becomes "11 Followers".
                                    // The list is not changed, so isFollowed and the count stay as
                                    // loaded, and later taps take the same path and show the same
                                    // number.
                                    blogViewHolder.followersView.setText(followersListchecklist.get(finalI).getFollowerCount() - 1 + " Followers");

                                    alertDialog.dismiss();
                                }
                            });
                            // The label turns to "Follow" while the dialog is open. Cancel puts
                            // back "Following" and Unfollow leaves "Follow".
                            blogViewHolder.followbutton.setText("Follow");
                            alertDialog.show();
                            try {
                                // Rebinds every row, which runs the statusFlag labelling again and
                                // reinstalls all listeners.
                                notifyDataSetChanged();
                            } catch (Exception e) {

                            }
                        } else {

                            // Sends the category text shown in the row, which is the name of the
                            // last follower entry written during bind. A loaded count of 12 shows
                            // "13 Followers".
                            String blogcatagory = blogViewHolder.categoryView.getText().toString();
                            blogViewHolder.followersView.setText(followersListchecklist.get(j).getFollowerCount() + 1 + " Followers");
                            Log.e("blogcatagoryfollow", blogcatagory);
                            addFollow(blogcatagory);


                        }

                    }


                }
            });


            blogViewHolder.blogTitleView.setText(this.blogs.get(i).getTitle());
            // Cleared before setChecked, so restoring a recycled row's state does not fire a like
            // or unlike request.
            blogViewHolder.likeCheckBox.setOnCheckedChangeListener(null);
            ArrayList<String> likedIds = likeStore.getLikedIds();
            // Each stored id decides the state again and the last one wins. Any non-null last
            // entry gives the liked state if this blog's id is anywhere in the store, and a null
            // last entry forces unliked. With an empty store the loop never runs and the checkbox
            // keeps its previous state.
            for (int j = 0; j < likedIds.size(); j++) {
                if (likedIds.get(j) != null && likedIds.contains(this.blogs.get(i).getId())) {
                    blogViewHolder.likeCheckBox.setChecked(true);
                    blogViewHolder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heartlike));
                } else {
                    blogViewHolder.likeCheckBox.setChecked(false);
                    blogViewHolder.likeCheckBox.setBackground(context.getResources().getDrawable(R.drawable.heart1));
                }
            }

            // Installed after the state is restored, so it reacts only to later changes. Checking
            // shows the loaded likes plus one, sends likeBlog, stores the id and fills the heart;
            // unchecking sends unlikeBlog, removes the id and shows the loaded count. With 5 likes
            // and 2 comments, checking shows "6 Likes  . 2 Comments" and unchecking shows "5 Likes
            // . 2 Comments".
            blogViewHolder.likeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    if (z == true) {
                        // The plus one is computed from the list's value, which is never updated,
                        // so a rebind shows the loaded count again.
                        String plus = String.valueOf(Integer.valueOf(BlogAdapter.this.blogs.get(i).getLikes())+1);


                        if (blogs.get(i).comments.size() == 0) {
                            blogViewHolder.commentView.setText(plus+" Likes");

                        } else {
                            blogViewHolder.commentView.setText(plus+" Likes"+"  . " +String.valueOf(BlogAdapter.this.blogs.get(i).comments.size())+" Comments");

                        }

                        BlogAdapter blogAdapter = BlogAdapter.this;
                        blogAdapter.likeBlog(blogAdapter.blogs.get(i).getId(), i);

                        BlogAdapter.this.likeStore.addLike(BlogAdapter.this.blogs.get(i).getId());
                        blogViewHolder.likeCheckBox.setBackground(BlogAdapter.this.context.getResources().getDrawable(R.drawable.heartlike));
                    } else {
                        BlogAdapter blogAdapter2 = BlogAdapter.this;
                        blogAdapter2.unlikeBlog(blogAdapter2.blogs.get(i).getId(), i);
                        blogViewHolder.commentView.setText(String.valueOf((BlogAdapter.this.blogs.get(i).getLikes())));
                        BlogAdapter.this.likeStore.removeLike(BlogAdapter.this.blogs.get(i).getId());
                        blogViewHolder.likeCheckBox.setBackground(BlogAdapter.this.context.getResources().getDrawable(R.drawable.heart1));
                        if (blogs.get(i).comments.size() == 0) {
                            blogViewHolder.commentView.setText(BlogAdapter.this.blogs.get(i).getLikes()+" Likes");

                        } else {
                            blogViewHolder.commentView.setText(BlogAdapter.this.blogs.get(i).getLikes()+" Likes"+"  . " +String.valueOf(BlogAdapter.this.blogs.get(i).comments.size())+ " Comments");

                        }
                    }
                }
            });
            // The checks run in order and later ones overwrite earlier ones. Likes only gives "5
            // Likes", comments only gives "2 Comments", both give "5 Likes  . 2 Comments", and
            // neither gives "Write a Comment".
            int likes = this.blogs.get(i).getLikes();
            if (likes != 0) {

                blogViewHolder.commentView.setText(likes + " Likes");

            }
            if (blogs.get(i).comments.size() > 0) {
                blogViewHolder.commentView.setText(String.valueOf(blogs.get(i).comments.size()) + " Comments");
            }
            if (likes!=0  &&  blogs.get(i).comments.size()>0){
                blogViewHolder.commentView.setText(likes+" Likes"+"  . " +String.valueOf(blogs.get(i).comments.size())+ " Comments");
            }
            if (likes==0  &&  blogs.get(i).comments.size()==0){
                blogViewHolder.commentView.setText("Write a Comment");
            }

            blogViewHolder.catagorylay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Log.e("blogcatagory",blogViewHolder.categoryView.getText().toString());
                    }catch (Exception e){
                        Log.e("catagoryerror",e.toString());
                    }
                }
            });


            // A new SliderAdapter is made on every bind over the row's image list. Once
            // auto-cycling starts, pages change every 7 seconds.
            SliderAdapter sliderAdapter123 = new SliderAdapter(context, this.blogs.get(i).getImages());
            blogViewHolder.imageSlider.setAutoCycleDirection(0);
            blogViewHolder.imageSlider.setSliderAdapter(sliderAdapter123);
            blogViewHolder.imageSlider.setScrollTimeInSec(7);
            blogViewHolder.imageSlider.setAutoCycle(true);
            blogViewHolder.imageSlider.startAutoCycle();

            blogViewHolder.blogTitleView.setText(this.blogs.get(i).getTitle());
            blogViewHolder.viewsView.setText(String.valueOf(this.blogs.get(i).getViews()));

            // A null description hides the HTML view. A non-null one, even an empty one, is shown
            // and rendered as HTML.
            if (this.blogs.get(i).getDescription() != null) {
                blogViewHolder.descriptionView.setVisibility(View.VISIBLE);
                blogViewHolder.descriptionView.setHtml(this.blogs.get(i).getDescription());
            } else {
                blogViewHolder.descriptionView.setVisibility(View.GONE);
            }



            try {

                // Only the host part of the link is shown, without scheme, path or query. A
                // malformed link leaves url null, so getHost throws and the outer catch keeps the
                // previous text.
                URL url = null;
                try {
                    url = new URL(this.blogs.get(i).getLink());
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                String host = url.getHost();
                blogViewHolder.linkView.setText(host);
            } catch (Exception e) {

            }
            // Any failure while formatting the time leaves the previous text in place.
            try {
                blogViewHolder.timeView.setText(timeFormatter.format(this.blogs.get(i).getTime()));
            } catch (Exception e) {

            }


            // The row is recorded before the dialog opens, so the comment load and any comment
            // posted from this dialog use this row's blog id.
            blogViewHolder.commentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    likePosition = i;
                    showCommentDialog();
                }
            });
            // Opens the blog web view with the link, id, row index, user id, title and like count.
            // The "image" extra, the first image name, is added only when the shared firstImage is
            // non-empty.
            blogViewHolder.linkView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BlogAdapter.this.context, Activity_ShowBlogWebview.class);

                    intent.putExtra("link", BlogAdapter.this.blogs.get(i).getLink());
                    intent.putExtra("id", BlogAdapter.this.blogs.get(i).getId());
                    intent.putExtra("position", i);
                    intent.putExtra("userid", userId);
                    intent.putExtra("blogname", BlogAdapter.this.blogs.get(i).getTitle());
                    intent.putExtra("bloglink", BlogAdapter.this.blogs.get(i).getLink());
                    intent.putExtra("bloglike", BlogAdapter.this.blogs.get(i).getLikes());
                    intent.putExtra("catagorylists", String.valueOf(new String[BlogAdapter.this.blogs.size()]));
                    try {
                        if (!firstImage.isEmpty()) {
                            intent.putExtra("image", BlogAdapter.this.blogs.get(i).getImages().get(0));
                        }
                    } catch (Exception e) {

                    }
                    BlogAdapter.this.context.startActivity(intent);
                }
            });
            // Tapping the description opens the same screen with the same extras as the link.
            blogViewHolder.descriptionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BlogAdapter.this.context, Activity_ShowBlogWebview.class);

                    intent.putExtra("link", BlogAdapter.this.blogs.get(i).getLink());
                    intent.putExtra("id", BlogAdapter.this.blogs.get(i).getId());
                    intent.putExtra("position", i);
                    intent.putExtra("userid", userId);
                    intent.putExtra("blogname", BlogAdapter.this.blogs.get(i).getTitle());
                    intent.putExtra("bloglink", BlogAdapter.this.blogs.get(i).getLink());
                    intent.putExtra("bloglike", BlogAdapter.this.blogs.get(i).getLikes());
                    intent.putExtra("catagorylists", String.valueOf(new String[BlogAdapter.this.blogs.size()]));
                    try {
                        if (!firstImage.isEmpty()) {

                            intent.putExtra("image", BlogAdapter.this.blogs.get(i).getImages().get(0));
                        }
                    } catch (Exception e) {

                    }
                    BlogAdapter.this.context.startActivity(intent);
                }
            });
            // Tapping the ad icon area also opens that screen with the same extras.
            blogViewHolder.adIconLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(BlogAdapter.this.context, Activity_ShowBlogWebview.class);

                    intent.putExtra("link", BlogAdapter.this.blogs.get(i).getLink());
                    intent.putExtra("id", BlogAdapter.this.blogs.get(i).getId());
                    intent.putExtra("position", i);
                    intent.putExtra("userid", userId);
                    intent.putExtra("blogname", BlogAdapter.this.blogs.get(i).getTitle());
                    intent.putExtra("bloglink", BlogAdapter.this.blogs.get(i).getLink());
                    intent.putExtra("bloglike", BlogAdapter.this.blogs.get(i).getLikes());
                    intent.putExtra("catagorylists", String.valueOf(new String[BlogAdapter.this.blogs.size()]));
                    try {
                        if (!firstImage.isEmpty()) {

                            intent.putExtra("image", BlogAdapter.this.blogs.get(i).getImages().get(0));
                        }
                    } catch (Exception e) {

                    }
                    BlogAdapter.this.context.startActivity(intent);
                }
            });
            // Starts a ShareTask for the full URL of the first image. An empty first name skips
            // sharing without a message, and a missing image list or index throws into the catch,
            // which only logs.
            blogViewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Must be set before the task is built, because the task copies it when it
                        // is created.
                        sharePosition = i;
                        String blogImage= sessionStore.getString(AppUtils.blogApiImageKey);

                        if (!blogs.get(i).getImages().get(0).isEmpty()){
                            new ShareTask(blogImage+blogs.get(i).getImages().get(0)).execute();
                        }
                    }catch (Exception e){
                        Log.e("errorinshare",e.toString());

                    }


                }
            });


        }


        /**
         * Downloads the image in the background and, when done, saves it to a fixed file, builds a
         * send intent with the image and text, and then calls sendBlogId. The URL comes from the
         * constructor, and execute is called with no arguments.
         */
        public class ShareTask extends AsyncTask<String, String, Bitmap> {
            private String imageUrl;
            private final int position = sharePosition;

            public ShareTask(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            @Override
            public Bitmap doInBackground(String... strings) {
                Bitmap bitmap = null;
                try {
                    URL url = new URL(imageUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.connect();
                    InputStream input = connection.getInputStream();
                    try {
                        bitmap = BitmapFactory.decodeStream(input);
                    } finally {
                        input.close();
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return bitmap;
            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);
                // Another share tap may have moved sharePosition while this image downloaded.
                sharePosition = position;
                // Every share writes the same Share.png, so each share overwrites the previous
                // image.
                String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + "/" + "Share.png";
                File file = new File(path);

                // A null bitmap makes compress throw inside this try. The exception is printed,
                // and the intent is still sent with whatever the file holds.
                try {
                    OutputStream output = new FileOutputStream(file);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
                        output.flush();
                    } finally {
                        output.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The authority is the package name plus ".provider". FileProvider throws unless a
                // provider with that authority is declared and its paths cover this file.
                Uri uri = FileProvider.getUriForFile(context,context.getPackageName() + ".provider", file);

                Intent intent = new Intent(Intent.ACTION_SEND);
                // Lets startActivity start the chooser even when the context is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Intent.EXTRA_STREAM, uri);

                // The text is the title, a newline, the decoded link, then a line pointing to the
                // app's store page built from the package name.
                String message = blogs.get(sharePosition).getTitle() +"\n";
                // fromHtml decodes entities in the stored link, so "&amp;" becomes "&" in the
                // shared text.
                message += Html.fromHtml(blogs.get(sharePosition).getLink()).toString();
                message += "\nHey check this application https://play.google.com/store/apps/details?id=" + context.getPackageName();
                intent.putExtra(Intent.EXTRA_TEXT, message);

                intent.setType("image/*");

                context.startActivity(Intent.createChooser(intent, "Share with"));
                // Runs as soon as the chooser opens, whether or not a share is completed, and uses
                // the sharePosition that was just restored.
                sendBlogId();
            }
        }



        /**
         * Posts {"cat": follow} to the follow request. The reply is only logged, so the row keeps
         * the label and count the caller set even if the request fails.
         */
        private void addFollow(String follow){
            String bearerToken = sessionStore.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(loggingInterceptor);
            httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            String fetchableName = sessionStore.getString(AppUtils.newFemaleFitnessKey);
            final ApiService apiService = ApiClient.getInstance().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cat", follow);

                apiService.addBlogFollow(jsonObject.toString(), "Bearer " + bearerToken).enqueue(new Callback<List<BlogFollowResponse>>() {
                    @Override
                    public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                        try{
                            Log.e("responseaddfollow",String.valueOf(response.body().toString()));
                            List<BlogFollowResponse> blogFollowResponloftblogs = response.body();
                        }catch (Exception error){

                        }




                    }

                    @Override
                    public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {
                        Log.e("eroor",t.toString());


                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        /**
         * Reports a share of the blog at sharePosition, passing its id both as the path argument
         * and in the body {"id": ...}. The result is only logged.
         */
        private void sendBlogId() {
            String bearerToken = sessionStore.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(loggingInterceptor);
            httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            String fetchableName = blogs.get(sharePosition).getId();
            final ApiService apiService = ApiClient.getInstance().create(ApiService.class);
            try {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", fetchableName);

                apiService.shareBlog(fetchableName, jsonObject.toString(), "Bearer " + bearerToken).enqueue(new Callback<BlogCommentResponse>() {
                    @Override
                    public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                        Log.e("response", String.valueOf(response.body()));
                        BlogCommentResponse blogCommentResponse = response.body();

                    }

                    @Override
                    public void onFailure(Call<BlogCommentResponse> call, Throwable t) {
                        Log.e("response", "response");

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        /**
         * Posts {"uId": userId, "comment": text} for the blog at likePosition, reading that field
         * when the post is sent. The typed text stays in the input after a failure or a
         * non-success status, so it can be sent again.
         */
        private void addComment(String comment123) {

            String bearerToken = sessionStore.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(loggingInterceptor);
            httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            String fetchableName = sessionStore.getString(AppUtils.newFemaleFitnessKey);
            final ApiService apiService = ApiClient.getInstance().create(ApiService.class);
            String blogId = blogs.get(likePosition).getId();
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("uId", userId);
                jsonObject.put("comment", comment123);

                apiService.addBlogComment(blogId, jsonObject.toString(), "Bearer " + bearerToken).enqueue(new Callback<BlogCommentResponse>() {
                    @Override
                    public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                        // Only a success status clears the input and reloads the list, so the new
                        // comment appears after the server accepts it.
                        if (!response.isSuccessful()) return;
                        try {
                            Log.e("TAG1", String.valueOf(response.raw()));
                            commentInput.setText("");
                            loadComments();
                        } catch (Exception e) {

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
         * Fetches the comments of the blog at likePosition and shows them in commentList through a
         * new CommentListAdapter. A null body, a null comment list, a list that is not an
         * ArrayList, or an unset commentList throws into the empty catch and leaves the list
         * unchanged.
         */
        @SuppressLint("WrongConstant")
        public void loadComments() {

            String bearerToken = sessionStore.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(loggingInterceptor);
            httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            String fetchableName = sessionStore.getString(AppUtils.newFemaleFitnessKey);
            ApiService apiService = ApiClient.getInstance().create(ApiService.class);
            apiService.getBlogComments(blogs.get(likePosition).getId(), "Bearer " + bearerToken).enqueue(new Callback<BlogCommentListResponse>() {
                @Override
                public void onResponse(Call<BlogCommentListResponse> call, Response<BlogCommentListResponse> response) {
                    try {
                        Log.d("TAG1", "" + response.raw());
                        BlogCommentListResponse blogCommentListResponse = response.body();
                        String[] arr = new String[blogCommentListResponse.comments.size()];

                        ArrayList<BlogCommentListResponse.Comment> arrayList = (ArrayList<BlogCommentListResponse.Comment>) blogCommentListResponse.comments;
                        for (int j = 0; j < arrayList.size(); j++) {

                            arr[j] = arrayList.get(j).getText();
                        }
                        commentList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                        CommentListAdapter commentAdapter = new CommentListAdapter(context, arrayList, activity);
                        commentList.setAdapter(commentAdapter);
                    } catch (Exception e) {

                    }


                }

                @Override
                public void onFailure(Call<BlogCommentListResponse> call, Throwable t) {

                }

            });

        }

        /**
         * The comment load starts before the dialog is inflated. Its callback reads commentList
         * when it runs, not when the request starts. Each call inflates a new view and replaces
         * the shared fields, so later responses update only the newest dialog.
         */
        private void showCommentDialog() {
            loadComments();
            View view = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_view, (ViewGroup) null);

            this.commentList = (RecyclerView) view.findViewById(R.id.commentrecyclerview);
            this.commentInput = (EditText) view.findViewById(R.id.addComment);
            this.sendCommentButton = (ImageView) view.findViewById(R.id.sendcomment);
            this.sendCommentButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String commentText = commentInput.getText().toString();
                    // Only an empty string is refused; whitespace alone is posted.
                    if (!commentText.isEmpty()) {
                        addComment(commentText);
                    } else {
                        Toast.makeText(BlogAdapter.this.context, "Please write a comment!!..", Toast.LENGTH_LONG).show();
                    }
                }

            });
            AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
            builder.setTitle("Comments");
            builder.setView(view);
            builder.show();

        }

        @Override
        public int getItemCount() {
            return this.blogs.size();
        }


        /**
         * Sends {"update": "true"} to the like request for blogId. The reply's like count is only
         * logged, so the row keeps the count worked out in the listener.
         */
        private void likeBlog(String blogId, int position) {
            String bearerToken = sessionStore.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(loggingInterceptor);
            httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            String fetchableName = sessionStore.getString(AppUtils.newFemaleFitnessKey);
            final ApiService apiService = ApiClient.getInstance().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("update", "true");

                apiService.likeBlog(blogId, jsonObject.toString(), "Bearer " + bearerToken).enqueue(new Callback<BlogLikeResponse>() {
                    @Override
                    public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                        try {

                            Log.e("response", String.valueOf(response.raw()));
                            BlogLikeResponse blogLikeResponse = response.body();
                            Log.e("likes", String.valueOf(blogLikeResponse.getLikes()));
                            Log.e("like", String.valueOf(String.valueOf(blogLikeResponse.getLikes())));

                        } catch (Exception error) {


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
         * Uses the same request as likeBlog with "update" set to the string "false", not a JSON
         * boolean. The reply is only logged, so the row keeps the loaded count.
         */
        private void unlikeBlog(String blogId, int position) {
            String bearerToken = sessionStore.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            httpClient.addInterceptor(loggingInterceptor);
            httpClient.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            String fetchableName = sessionStore.getString(AppUtils.newFemaleFitnessKey);
            final ApiService apiService = ApiClient.getInstance().create(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("update", "false");

                apiService.likeBlog(blogId, jsonObject.toString(), "Bearer " + bearerToken).enqueue(new Callback<BlogLikeResponse>() {
                    @Override
                    public void onResponse(Call<BlogLikeResponse> call, Response<BlogLikeResponse> response) {
                        try {

                            Log.e("response", String.valueOf(response.body().toString()));
                            BlogLikeResponse blogLikeResponse = response.body();
                            Log.e("likes", String.valueOf(blogLikeResponse.getLikes()));
                            String likes = String.valueOf((blogLikeResponse.getLikes()));
                        } catch (Exception error) {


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

    }
}
