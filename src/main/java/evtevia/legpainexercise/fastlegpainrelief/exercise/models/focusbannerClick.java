/*
 * Gson-mapped reply carrying a single click count.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class focusbannerClick {
    /**
     * Boxed Integer, null when the reply has no click key.
     */
    @SerializedName("click")
    @Expose
    public Integer click;

    public focusbannerClick() {
    }
}
