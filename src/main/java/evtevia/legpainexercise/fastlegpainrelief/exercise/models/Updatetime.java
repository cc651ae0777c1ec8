/*
 * Gson-mapped record of a device's time, coin and badge values with its id and creation date,
 * every value held as a string.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Updatetime {
    /**
     * Snake-case keys such as device_id and created_date map onto the camel-case fields.
     */
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("coin")
    @Expose
    private String coin;
    @SerializedName("badges")
    @Expose
    private String badges;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("id")
    @Expose
    private String id;
}
