package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

public class Purchasenotification {
    @JsonName("reason")
    @JsonExpose
    private String reason;
    @JsonName("success")
    @JsonExpose
    private Boolean success;

    public String getReason() {
        return this.reason;
    }

    /**
     * Boxed field, so this returns null when success was never set. Unboxing it then throws.
     */
    public Boolean getSuccess() {
        return this.success;
    }
}
