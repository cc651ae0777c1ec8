package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A blog post of blog/catBlogList/{name} as the category screens read it (same JSON as BlogListResponse),
 * also used there as a plain category row.
 */
public class CategoryItem {
    @SerializedName("_id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String html;
    @SerializedName("link")
    private String link;
    @SerializedName("image")
    private String image;
    @SerializedName("images")
    private ArrayList<String> images;
    @SerializedName("likes")
    private Integer likes;
    @SerializedName("like")
    private boolean liked;
    @SerializedName("views")
    private int views;
    @SerializedName("time")
    private String createdAt;
    @SerializedName("followerCount")
    private int followers;
    @SerializedName("status")
    private boolean status;
    @SerializedName("followers")
    private ArrayList<FollowItem> followItems;
    @SerializedName("comments")
    public List<Object> comments;
    private transient List<String> categoryNames = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryName() {
        return name;
    }

    public String getHtml() {
        return html;
    }

    public String getLink() {
        return link;
    }

    public String getImage() {
        return image;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public Integer getLikes() {
        return likes;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getViews() {
        return views;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getFollowers() {
        return followers;
    }

    public void setFollowers(int followers) {
        this.followers = followers;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ArrayList<FollowItem> getFollowItems() {
        return followItems;
    }

    public void addCategory(String categoryName) {
        categoryNames.add(categoryName);
    }

    public static class FollowItem {
        @SerializedName("name")
        private String name;
        @SerializedName("followerCount")
        private int followers;
        @SerializedName("followed")
        private boolean following;

        public String getName() {
            return name;
        }

        public int getFollowers() {
            return followers;
        }

        public boolean isFollowing() {
            return following;
        }
    }
}
