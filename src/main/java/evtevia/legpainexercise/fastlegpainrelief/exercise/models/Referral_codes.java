/*
 * Gson-mapped referral-code reply with a coin count, coin days and a success flag.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Referral_codes {
    @SerializedName("coinDays")
    @Expose
    private Integer coinDays;
    @SerializedName("coin")
    @Expose
    private Integer coin;
    @SerializedName("success")
    @Expose
    private Boolean success;

    /**
     * Boxed Integer, null if the reply lacks coinDays; unboxing it then throws
     * NullPointerException.
     */
    public Integer getCoinDays() {
        return this.coinDays;
    }

    public Boolean getSuccess() {
        return this.success;
    }
}
