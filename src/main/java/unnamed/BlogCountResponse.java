package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of blog/getCount: the number of posts in the categories the user follows.
 */
public class BlogCountResponse {
    @SerializedName("count")
    public int count;

    public int getCount() {
        return count;
    }
}
