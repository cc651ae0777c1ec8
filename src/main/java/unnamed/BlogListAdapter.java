/*
 * Shows a category's posts from BlogListResponse entries in a RecyclerView, one item_blogdata row
 * each. Binding fills the title, HTML description, link host, formatted time, a likes/comments
 * line and an image slider run by the inner SliderAdapter. A tap on the detail area packs the post
 * into a BlogModel and intent extras, then starts Activity_ShowBlogWebview. The PrefsStore made in
 * the constructor is shared with every SliderAdapter for the image URL prefix.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderView;
import com.smarteist.autoimageslider.SliderViewAdapter;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Blog.Activity_ShowBlogWebview;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Posts of the category chosen on the explore tab, in item_blogdata rows: title, text, images,
 * link host, age and like/comment counts. A tap opens the post in Activity_ShowBlogWebview.
 */
public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.BlogViewHolder> {

    private final Context context;
    private final ArrayList<BlogListResponse> posts;
    /**
     * Created once per adapter and read by each inner SliderAdapter, which is why SliderAdapter is
     * a non-static inner class.
     */
    private final PrefsStore prefs;

    public BlogListAdapter(Context context, ArrayList<BlogListResponse> posts) {
        this.context = context;
        this.posts = posts;
        this.prefs = new PrefsStore(context);
    }

    @Override
    public BlogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BlogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_blogdata, parent, false));
    }

    @Override
    public void onBindViewHolder(BlogViewHolder holder, int position) {
        final BlogListResponse post = posts.get(position);
        holder.titleView.setText(post.getTitle());
        // A null description clears the view, so a recycled row never keeps the previous post's
        // text.
        if (post.getDescription() != null) {
            holder.descriptionView.setHtml(post.getDescription());
        } else {
            holder.descriptionView.setText("");
        }
        // Only the host part of the link is shown, so a full address with scheme and path shrinks
        // to its host name. A link that URL cannot parse is shown as it is.
        try {
            holder.linkView.setText(new URL(post.getLink()).getHost());
        } catch (MalformedURLException e) {
            holder.linkView.setText(post.getLink());
        }
        holder.timeView.setText(new TimeFormatter().format(post.getTime()));
        // A null comments list counts as 0. With 5 likes and 2 comments the line reads "5 Likes  .
        // 2 Comments".
        int comments = post.comments == null ? 0 : post.comments.size();
        holder.countView.setText(post.getLikes() + " Likes  . " + comments + " Comments");
        // Posts without images get an empty slider rather than keeping the old slider adapter of a
        // recycled row.
        if (post.getImages() != null) {
            holder.sliderView.setSliderAdapter(new SliderAdapter(post.getImages()));
        } else {
            holder.sliderView.setSliderAdapter(new SliderAdapter(new ArrayList<String>()));
        }
        holder.detailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model and the extras carry the post as it stood at bind time, including the
                // bind-time position and the comment count worked out above. The "image" extra is
                // added only when the post has at least one image.
                BlogModel model = new BlogModel();
                model.setId(post.getId());
                model.setBlogName(post.getTitle());
                model.setName(post.getName());
                model.setLink(post.getLink());
                model.setDescription(post.getDescription());
                model.setLikeCount(post.getLikes());
                model.setCommentCount(comments);
                model.setLiked(post.getLike());
                Intent intent = new Intent(context, Activity_ShowBlogWebview.class);
                intent.putExtra("link", post.getLink());
                intent.putExtra("blog_ids", post.getId());
                intent.putExtra("position", position);
                intent.putExtra("blogname", post.getTitle());
                intent.putExtra("bloglink", post.getLink());
                intent.putExtra("bloglike", post.getLikes());
                intent.putExtra("explorefragment", "explore");
                intent.putExtra("blogmodelList", model);
                if (post.getImages() != null && !post.getImages().isEmpty()) {
                    intent.putExtra("image", post.getImages().get(0));
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }

    /**
     * One slider page per image name. Its URL is the blog image prefix from the outer adapter's
     * PrefsStore plus the name, loaded with Glide tied to the page view.
     */
    public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderHolder> {
        private final List<String> images;

        SliderAdapter(List<String> images) {
            this.images = images;
        }

        @Override
        public SliderHolder onCreateViewHolder(ViewGroup parent) {
            return new SliderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_layout, null));
        }

        @Override
        public void onBindViewHolder(SliderHolder holder, int position) {
            Glide.with(holder.itemView).load(prefs.getString(AppUtils.blogApiImageKey) + images.get(position)).into(holder.imageView);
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

    /**
     * Looks up the row's views once so each bind only sets their contents; the likes/comments text
     * goes into the view with id addComment.
     */
    public static class BlogViewHolder extends RecyclerView.ViewHolder {
        final TextView titleView, linkView, timeView, countView;
        final HtmlTextView descriptionView;
        final SliderView sliderView;
        final RelativeLayout detailLayout;

        BlogViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.nameofblog);
            descriptionView = view.findViewById(R.id.blogdescription);
            linkView = view.findViewById(R.id.link);
            timeView = view.findViewById(R.id.time_text);
            countView = view.findViewById(R.id.addComment);
            sliderView = view.findViewById(R.id.slider);
            detailLayout = view.findViewById(R.id.blogdetail);
        }
    }
}
