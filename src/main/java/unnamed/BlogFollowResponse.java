package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One category the user follows, as blog/addFollow lists them after a follow or unfollow.
 */
public class BlogFollowResponse {
    @SerializedName("category")
    private String category;
    @SerializedName("category_id")
    private String categoryId;

    public String getCategory() {
        return category;
    }

    public String getCategoryId() {
        return categoryId;
    }
}
