/*
 * Gson-mapped record of a rating: two option strings plus device name, Android version, date, app,
 * device id and user email, all strings.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RateModel {
    /**
     * Bound to the JSON key '_id', not 'id'.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("option1")
    @Expose
    private String option1;
    @SerializedName("option2")
    @Expose
    private String option2;
    @SerializedName("device_name")
    @Expose
    private String deviceName;
    @SerializedName("android_version")
    @Expose
    private String androidVersion;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("app")
    @Expose
    private String app;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("user_email")
    @Expose
    private String userEmail;
}
