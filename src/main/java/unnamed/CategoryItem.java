package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A blog post of blog/catBlogList/{name} as the category screens read it (same JSON as BlogListResponse),
 * also used there as a plain category row.
 */
public class CategoryItem implements Parcelable {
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

    public CategoryItem() {
    }

    /**
     * The category screens hand a post to AllCatagoreyWebview as an extra; the follower rows and
     * comments are not carried.
     */
    protected CategoryItem(Parcel in) {
        id = in.readString();
        title = in.readString();
        name = in.readString();
        html = in.readString();
        link = in.readString();
        image = in.readString();
        images = in.createStringArrayList();
        likes = (Integer) in.readValue(Integer.class.getClassLoader());
        liked = in.readInt() != 0;
        views = in.readInt();
        createdAt = in.readString();
        followers = in.readInt();
        status = in.readInt() != 0;
    }

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(html);
        dest.writeString(link);
        dest.writeString(image);
        dest.writeStringList(images);
        dest.writeValue(likes);
        dest.writeInt(liked ? 1 : 0);
        dest.writeInt(views);
        dest.writeString(createdAt);
        dest.writeInt(followers);
        dest.writeInt(status ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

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
