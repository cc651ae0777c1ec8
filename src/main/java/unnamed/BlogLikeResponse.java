package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of blog/like/{id}: the post's like count after the change.
 */
public class BlogLikeResponse {
    @SerializedName("likes")
    private int likes;
    @SerializedName("liked")
    private boolean liked;

    public int getLikes() {
        return likes;
    }

    public boolean isLiked() {
        return liked;
    }
}
