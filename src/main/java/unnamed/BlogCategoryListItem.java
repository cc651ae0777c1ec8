/*
 * Gson model of a featured blog category, exposing its name, follower count and image through
 * read-only getters; Gson fills the private fields directly.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One featured category of blog/fCategory.
 */
public class BlogCategoryListItem {
    @SerializedName("name")
    private String name;
    @SerializedName("followers")
    private int followers;
    @SerializedName("image")
    private String image;

    public String getName() {
        return name;
    }

    public int getFollowers() {
        return followers;
    }

    public String getImage() {
        return image;
    }
}
