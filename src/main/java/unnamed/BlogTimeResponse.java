package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of blog/time: the post's total reading time in seconds after adding the caller's.
 */
public class BlogTimeResponse {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("timeSpent")
    public long timeSpent;
}
