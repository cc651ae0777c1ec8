package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/addLastTime: the last-use time the server now holds for the user.
 */
public class LastTimeResponse {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("last_time")
    public String lastTime;

    public Boolean getStatus() {
        return status;
    }
}
