/*
 * Read-only Gson target. Each private field takes its JSON key from @SerializedName, and the
 * getters return the stored value unchanged. Prices, labels and discounts arrive as strings for
 * display. Only the two tax fields are int and level_on is a boolean, so those three read as 0 or
 * false when their key is missing, while every other field is null.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of price/priceapi: the three plans (month, year, lifetime) with their store keys, prices and
 * discount texts. Screens read the same value under several getter names.
 */
public class Pricedata {
    /**
     * Boxed Boolean, so it is null when absent and must be checked before unboxing.
     */
    @SerializedName("status")
    private Boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("_id")
    private String id;
    @SerializedName("country")
    private String country;
    @SerializedName("currency_code")
    private String currencyCode;
    @SerializedName("display_currency")
    private String displayCurrency;
    @SerializedName("month_key")
    private String monthKey;
    @SerializedName("one_y_key")
    private String oneYKey;
    @SerializedName("life_t_key")
    private String lifeTKey;
    @SerializedName("month_price")
    private String monthPrice;
    @SerializedName("one_y_price")
    private String oneYPrice;
    @SerializedName("life_t_price")
    private String lifeTPrice;
    @SerializedName("month_label")
    private String monthLabel;
    @SerializedName("one_y_label")
    private String oneYLabel;
    @SerializedName("life_t_label")
    private String lifeTLabel;
    @SerializedName("month_discount")
    private String monthDiscount;
    @SerializedName("one_y_discount")
    private String oneYDiscount;
    @SerializedName("discount")
    private String discount;
    @SerializedName("discount_text")
    private String discountText;
    @SerializedName("discount_text1")
    private String discountText1;
    @SerializedName("percentage")
    private String percentage;
    @SerializedName("image_premium")
    private String imagePremium;
    @SerializedName("purchase_text")
    private String purchaseText;
    @SerializedName("yearly_trial_text")
    private String yearlyTrialText;
    /**
     * A missing tax key reads as 0, the same as a real zero.
     */
    @SerializedName("onemonth_tax")
    private int oneMonthTax;
    @SerializedName("oneyear_tax")
    private int oneYearTax;
    @SerializedName("server_day")
    private String serverDay;
    @SerializedName("month_id")
    private String monthId;
    @SerializedName("year_id")
    private String yearId;
    @SerializedName("unlock_all_id")
    private String unlockAllId;
    /**
     * False when the key is absent.
     */
    @SerializedName("level_on")
    private boolean levelOn;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getDisplayCurrency() {
        return displayCurrency;
    }

    public String getMonthKey() {
        return monthKey;
    }

    /**
     * Same value as getMonthKey.
     */
    public String getMonthSku() {
        return monthKey;
    }

    /**
     * getOneYearKey, getYearKey, getOneYKey and getYearSku all return oneYKey.
     */
    public String getOneYearKey() {
        return oneYKey;
    }

    public String getYearKey() {
        return oneYKey;
    }

    public String getOneYKey() {
        return oneYKey;
    }

    public String getYearSku() {
        return oneYKey;
    }

    /**
     * getLifetimeKey, getLifeTKey and getLifetimeSku all return lifeTKey.
     */
    public String getLifetimeKey() {
        return lifeTKey;
    }

    public String getLifeTKey() {
        return lifeTKey;
    }

    public String getLifetimeSku() {
        return lifeTKey;
    }

    public String getMonthPrice() {
        return monthPrice;
    }

    /**
     * getOneYearPrice, getYearPrice and getOneYPrice all return oneYPrice.
     */
    public String getOneYearPrice() {
        return oneYPrice;
    }

    public String getYearPrice() {
        return oneYPrice;
    }

    public String getOneYPrice() {
        return oneYPrice;
    }

    /**
     * getLifetimePrice and getLifeTPrice both return lifeTPrice.
     */
    public String getLifetimePrice() {
        return lifeTPrice;
    }

    public String getLifeTPrice() {
        return lifeTPrice;
    }

    public String getMonthLabel() {
        return monthLabel;
    }

    public String getOneYLabel() {
        return oneYLabel;
    }

    public String getLifeTLabel() {
        return lifeTLabel;
    }

    public String getMonthDiscount() {
        return monthDiscount;
    }

    /**
     * getOneYearDiscount and getYearDiscount both return oneYDiscount. The lifetime plan has no
     * discount field of its own.
     */
    public String getOneYearDiscount() {
        return oneYDiscount;
    }

    public String getYearDiscount() {
        return oneYDiscount;
    }

    /**
     * Reads the discount key. getDiscount1 below reads discount_text1 instead, not this field.
     */
    public String getDiscount() {
        return discount;
    }

    public String getDiscountText() {
        return discountText;
    }

    /**
     * getDiscountText1, getDiscount1 and getDiscountSubtext all return discountText1.
     */
    public String getDiscountText1() {
        return discountText1;
    }

    public String getDiscount1() {
        return discountText1;
    }

    public String getDiscountSubtext() {
        return discountText1;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getImagePremium() {
        return imagePremium;
    }

    public String getPurchaseText() {
        return purchaseText;
    }

    public String getYearlyTrialText() {
        return yearlyTrialText;
    }

    public int getOneMonthTax() {
        return oneMonthTax;
    }

    public int getOneYearTax() {
        return oneYearTax;
    }

    public String getServerDay() {
        return serverDay;
    }

    public String getMonthId() {
        return monthId;
    }

    public String getYearId() {
        return yearId;
    }

    public String getUnlockAllId() {
        return unlockAllId;
    }

    public boolean isLevelOn() {
        return levelOn;
    }
}
