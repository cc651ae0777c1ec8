package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

/**
 * No accessors. The private fields can only be filled or read through reflection, as a JSON
 * library does.
 */
public class RateModel {
    /**
     * The id comes from the "_id" key, not "id".
     */
    @JsonName("_id")
    @JsonExpose
    private String id;
    @JsonName("option1")
    @JsonExpose
    private String option1;
    @JsonName("option2")
    @JsonExpose
    private String option2;
    @JsonName("device_name")
    @JsonExpose
    private String deviceName;
    @JsonName("android_version")
    @JsonExpose
    private String androidVersion;
    @JsonName("date")
    @JsonExpose
    private String date;
    @JsonName("app")
    @JsonExpose
    private String app;
    @JsonName("device_id")
    @JsonExpose
    private String deviceId;
    @JsonName("user_email")
    @JsonExpose
    private String userEmail;
}
