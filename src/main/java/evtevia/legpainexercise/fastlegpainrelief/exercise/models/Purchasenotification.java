/*
 * Gson-mapped purchase reply holding a success flag and a reason string.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Purchasenotification {
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("success")
    @Expose
    private Boolean success;

    public String getReason() {
        return this.reason;
    }

    /**
     * Boxed Boolean: returns null when the JSON has no success key, so callers must check before
     * unboxing.
     */
    public Boolean getSuccess() {
        return this.success;
    }
}
