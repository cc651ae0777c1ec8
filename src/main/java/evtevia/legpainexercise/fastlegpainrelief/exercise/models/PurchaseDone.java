package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

public class PurchaseDone {
    @JsonName("status")
    @JsonExpose
    private boolean status;

    /**
     * The field is primitive, so this never returns null. It is false until set.
     */
    public Boolean getStatus() {
        return this.status;
    }
}
