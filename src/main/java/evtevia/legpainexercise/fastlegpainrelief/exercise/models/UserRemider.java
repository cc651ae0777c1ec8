/*
 * Gson-mapped reminder reply holding one status flag.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRemider {
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * Returns null when the reply has no status key.
     */
    public Boolean getStatus() {
        return this.status;
    }
}
