/*
 * Gson-mapped reply carrying one purchase status flag.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PurchaseDone {
    @SerializedName("status")
    @Expose
    private boolean status;

    /**
     * Boxes a primitive field, so this never returns null; a missing key gives false.
     */
    public Boolean getStatus() {
        return this.status;
    }
}
