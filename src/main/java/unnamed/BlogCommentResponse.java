package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Status reply of blog/share, blog/addComment and the user's blog feed; data is the JSON value as Gson reads
 * it into plain objects (a list for the feed).
 */
public class BlogCommentResponse {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public Object data;
}
