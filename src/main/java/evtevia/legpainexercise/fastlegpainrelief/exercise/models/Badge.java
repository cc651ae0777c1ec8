/*
 * Gson model for a reply carrying a single integer "badge" count.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Badge {

    @SerializedName("badge")
    @Expose
    private Integer badge;

    /**
     * Boxed Integer, so it is null, not zero, when the key is missing.
     */
    public Integer getBadge() {
        return badge;
    }


}
