/*
 * Gson model for an ad-click reply; of its three parsed fields, only the success flag can be read
 * by callers.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsClick {

    @SerializedName("success")
    @Expose
    private Boolean success;
    @SerializedName("ad_docs")
    @Expose
    private Object adDocs;
    @SerializedName("message")
    @Expose
    private String message;

    /**
     * Boxed Boolean, so it is null when the reply has no "success" key; unbox with a null check.
     */
    public Boolean getSuccess() {
        return success;
    }

}
