package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

/**
 * No accessors. Time, coin and badges are strings, filled and read only through reflection.
 */
public class Updatetime {
    @JsonName("device_id")
    @JsonExpose
    private String deviceId;
    @JsonName("time")
    @JsonExpose
    private String time;
    @JsonName("coin")
    @JsonExpose
    private String coin;
    @JsonName("badges")
    @JsonExpose
    private String badges;
    @JsonName("created_date")
    @JsonExpose
    private String createdDate;
    @JsonName("id")
    @JsonExpose
    private String id;
}
