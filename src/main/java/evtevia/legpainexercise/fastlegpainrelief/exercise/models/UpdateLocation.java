/*
 * Gson-mapped location update reply with city, state, country and a status flag.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateLocation {
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("state")
    @Expose
    private String state;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("status")
    @Expose
    private Boolean status;

    public String getCountry() {
        return this.country;
    }

    /**
     * Returns null when status is absent, so check before unboxing.
     */
    public Boolean getStatus() {
        return this.status;
    }
}
