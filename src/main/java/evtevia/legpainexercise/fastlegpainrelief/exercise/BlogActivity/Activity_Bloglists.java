/*
 * Shows a vertical list of blog posts fetched once when the screen is created. onCreate wires the
 * back button and the layout manager, then loadBlogs sends an authorized request and, on a
 * successful reply with a body, installs a BlogAdapter over the returned list. The adapter fills
 * each row from one BlogPostResponse, hands the post's images to a nested SliderAdapter that loads
 * them with Glide, and starts the details screen on a tap. Nothing is cached, so each new instance
 * of the screen asks the server again.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.BlogPostResponse;
import unnamed.PrefsStore;
import unnamed.TimeFormatter;

/**
 * The blog list of the drawer and the home screens: the posts of blog/displayBlog (the categories
 * the user follows). A tap opens the post in Activity_Blogdetails under "bid".
 */
public class Activity_Bloglists extends AppCompatActivity {

    /**
     * Set in onCreate before loadBlogs runs, so the callback can attach the adapter to it.
     */
    private RecyclerView blogRecycler;
    private PrefsStore prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catagorywise_blog);
        // Must exist before loadBlogs, which reads the stored auth token from it.
        prefs = new PrefsStore(this);
        blogRecycler = findViewById(R.id.catagorywiserecycler);
        TextView titleView = findViewById(R.id.catagoryname);
        titleView.setText("Blogs");
        View backButton = findViewById(R.id.icback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The layout manager is set before any adapter arrives, so the list can draw as soon as
        // the reply is handled.
        blogRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        loadBlogs();
    }

    private void loadBlogs() {
        // A new service object is built on every call; Retrofit runs the request off the main
        // thread and, on Android, delivers the callback on the main thread, so the views can be
        // touched there.
        ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
        // The header value is the word Bearer, a space and the stored token.
        apiService.getBlogs("Bearer " + prefs.getString(AppUtils.authTokenKey)).enqueue(new Callback<List<BlogPostResponse>>() {
            @Override
            public void onResponse(Call<List<BlogPostResponse>> call, Response<List<BlogPostResponse>> response) {
                // An error status or a missing body leaves the list without an adapter, so the
                // screen stays blank.
                if (response.isSuccessful() && response.body() != null) {
                    blogRecycler.setAdapter(new BlogAdapter(Activity_Bloglists.this, response.body()));
                }
            }

            @Override
            public void onFailure(Call<List<BlogPostResponse>> call, Throwable t) {
                // Network and parsing failures are only logged under the bloglists tag.
                Log.e("bloglists", String.valueOf(t));
            }
        });
    }

    public class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogViewHolder> {
        /**
         * The hosting activity, used to start the details screen from a row tap.
         */
        private final Context context;
        private final List<BlogPostResponse> blogs;

        public BlogAdapter(Context context, List<BlogPostResponse> blogs) {
            this.context = context;
            this.blogs = blogs;
        }

        @Override
        public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BlogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blogdata, parent, false));
        }

        @Override
        public void onBindViewHolder(BlogViewHolder holder, int position) {
            // Final so the click listener below captures this row's post rather than looking the
            // position up later.
            final BlogPostResponse blog = blogs.get(position);
            holder.titleView.setText(blog.getTitle());
            holder.categoryView.setText(blog.getName());
            holder.descriptionView.setHtml(blog.getDescription());
            holder.timeView.setText(new TimeFormatter().format(blog.getCreatedAt()));
            // Shows only the host part of the post's link when the URL class can parse it; text it
            // cannot parse is shown as given.
            try {
                holder.linkView.setText(new URL(blog.getLink()).getHost());
            } catch (MalformedURLException e) {
                holder.linkView.setText(blog.getLink());
            }
            // A post with a null image list gets no slider adapter set in this bind.
            if (blog.getImages() != null) {
                holder.sliderView.setSliderAdapter(new SliderAdapter(blog.getImages()));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens Activity_Blogdetails for this post, with the post id as the only
                    // extra.
                    Intent intent = new Intent(context, Activity_Blogdetails.class);
                    intent.putExtra("bid", blog.getId());
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return blogs.size();
        }

        public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderHolder> {
            /**
             * Image entries of one post; the slider shows one page per entry.
             */
            private final List<BlogPostResponse.ImageEntry> images;

            SliderAdapter(List<BlogPostResponse.ImageEntry> images) {
                this.images = images;
            }

            @Override
            public SliderHolder onCreateViewHolder(ViewGroup parent) {
                return new SliderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null));
            }

            @Override
            public void onBindViewHolder(SliderHolder holder, int position) {
                // Glide ties the load to the page's view and replaces any earlier request on that
                // ImageView when the page is reused.
                Glide.with(holder.itemView).load(images.get(position).getImageLink()).into(holder.imageView);
            }

            @Override
            public int getCount() {
                return images.size();
            }

            public class SliderHolder extends SliderViewAdapter.ViewHolder {
                final ImageView imageView;

                SliderHolder(View view) {
                    super(view);
                    imageView = view.findViewById(R.id.myimage);
                }
            }
        }

        public class BlogViewHolder extends RecyclerView.ViewHolder {
            /**
             * Looked up once per inflated row and reused on every rebind.
             */
            final TextView titleView, categoryView, linkView, timeView;
            final HtmlTextView descriptionView;
            final SliderView sliderView;

            BlogViewHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.nameofblog);
                categoryView = view.findViewById(R.id.blog_catagoryname);
                descriptionView = view.findViewById(R.id.blogdescription);
                linkView = view.findViewById(R.id.link);
                timeView = view.findViewById(R.id.time_text);
                sliderView = view.findViewById(R.id.slider);
            }
        }
    }
}
