package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One category found by blog/searchBCat or blog/searchUCat.
 */
public class BlogSearchResult {
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("title")
    private String extra;
    @SerializedName("followers")
    private int followers;
    @SerializedName("image")
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }

    public int getFollowers() {
        return followers;
    }

    public String getImage() {
        return image;
    }
}
