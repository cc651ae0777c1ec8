/*
 * Gson model for discounted prices: lifetime, monthly and six-month prices plus a currency symbol,
 * all kept as strings.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DiscountPrice {

    @SerializedName("life_t_price")
    @Expose
    private String lifeTPrice;

    @SerializedName("month_price")
    @Expose
    private String monthPrice;

    /**
     * The symbol is stored apart from the prices, so callers join the two when showing a price.
     */
    @SerializedName("curr_symbol")
    @Expose
    private String curr_symbol;

    @SerializedName("six_m_price")
    @Expose
    private String sixMPrice;

}
