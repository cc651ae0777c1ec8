/*
 * Gson model for a language reply, with a boolean status and a string data payload that callers
 * can both read.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageApi {

    @SerializedName("status")
    @Expose
    private Boolean status;

    @SerializedName("data")
    @Expose
    private String data;

    public String getData() {
        return data;
    }

    /**
     * Null if "status" was missing from the reply.
     */
    public Boolean getStatus() {
        return status;
    }

}
