package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

/**
 * City and state are parsed but have no getters.
 */
public class UpdateLocation {
    @JsonName("city")
    @JsonExpose
    private String city;
    @JsonName("state")
    @JsonExpose
    private String state;
    @JsonName("country")
    @JsonExpose
    private String country;
    @JsonName("status")
    @JsonExpose
    private Boolean status;

    public String getCountry() {
        return this.country;
    }

    /**
     * Boxed, so this returns null when status was not set. Compare with Boolean.TRUE rather than
     * unboxing.
     */
    public Boolean getStatus() {
        return this.status;
    }
}
