package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

public class UserRemider {
    @JsonName("status")
    @JsonExpose
    private Boolean status;

    /**
     * Returns null when status is missing. Unboxing that null throws.
     */
    public Boolean getStatus() {
        return this.status;
    }
}
