/*
 * Gson model holding the single boolean "status" from an ads-status reply.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsStatus {

    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Returns null if the reply had no "status" key.
     */
    public Boolean getStatus() {
        return status;
    }

}
