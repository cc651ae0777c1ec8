/*
 * Gson model of one category post. Gson sets the private fields from the annotated JSON keys, and
 * the getters return them as read: null, 0 or false where a key is missing.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One post of blog/catBlogList/{name}: likes, views and comments as stored by the server, the category's
 * follow state in followers.
 */
public class BlogListResponse {
    @SerializedName("_id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("link")
    private String link;
    /**
     * Image names only; BlogListAdapter puts the blog image prefix in front of each one to load
     * it.
     */
    @SerializedName("images")
    private ArrayList<String> images;
    @SerializedName("likes")
    private int likes;
    /**
     * The key "like" holds the user's own like state, separate from the count in likes. setLiked
     * lets screens change it locally without a new fetch.
     */
    @SerializedName("like")
    private boolean liked;
    @SerializedName("views")
    private int views;
    @SerializedName("time")
    private String time;
    @SerializedName("blog_ids")
    private String blogIds;
    @SerializedName("followers")
    private ArrayList<Follower> followers;
    /**
     * Kept as untyped objects; BlogListAdapter uses only the list's size and treats null as zero
     * comments.
     */
    @SerializedName("comments")
    public List<Object> comments;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public int getLikes() {
        return likes;
    }

    public boolean getLike() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getViews() {
        return views;
    }

    public String getTime() {
        return time;
    }

    public String getBlogIds() {
        return blogIds;
    }

    public ArrayList<Follower> getFollowers() {
        return followers;
    }

    /**
     * Follow state of one category as carried inside a post: its name, its follower count and
     * whether the user follows it.
     */
    public static class Follower {
        @SerializedName("name")
        private String name;
        @SerializedName("followerCount")
        private int followerCount;
        @SerializedName("followed")
        private boolean followed;

        public String getName() {
            return name;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public boolean isFollowed() {
            return followed;
        }
    }
}
