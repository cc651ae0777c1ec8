package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

public class Referral_codes {
    @JsonName("coinDays")
    @JsonExpose
    private Integer coinDays;
    /**
     * Coin is parsed but has no getter here.
     */
    @JsonName("coin")
    @JsonExpose
    private Integer coin;
    @JsonName("success")
    @JsonExpose
    private Boolean success;

    /**
     * Boxed, so this returns null when coinDays was absent. Check before unboxing.
     */
    public Integer getCoinDays() {
        return this.coinDays;
    }

    public Boolean getSuccess() {
        return this.success;
    }
}
