/*
 * Gson model that reads a reply's "coin" value as a string rather than a number.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CoinGet {

    @SerializedName("coin")
    @Expose
    private String coin;

}
