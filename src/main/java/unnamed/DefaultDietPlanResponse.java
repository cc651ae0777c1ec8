package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of dietPlan/defaultPlan1: the basal metabolic rate and the daily calories for losing 1, 0.5 and
 * 0.25 kg a week.
 */
public class DefaultDietPlanResponse {
    @SerializedName("bmr")
    public Integer bmr;
    @SerializedName("w1")
    public Integer w1;
    @SerializedName("w5")
    public Integer w5;
    @SerializedName("w25")
    public Integer w25;
}
