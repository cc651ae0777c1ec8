/*
 * Mirrors the nested JSON of the default diet plan reply for Gson: a list of plans, each holding a
 * list of days, each holding a list of meals with a name and whole-number calories. The getters
 * return the lists as parsed, so a key missing from the JSON leaves its list null.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of dietPlan/defaultPlan2: plans of days of meals.
 */
public class DietPlanResponse {
    @SerializedName("plans")
    private List<Plan> plans;

    public List<Plan> getPlans() {
        return plans;
    }

    public static class Plan {
        @SerializedName("days")
        private List<Day> days;

        public List<Day> getDays() {
            return days;
        }

        public static class Day {
            @SerializedName("meals")
            private List<Meal> meals;

            public List<Meal> getMeals() {
                return meals;
            }

            public static class Meal {
                @SerializedName("name")
                private String name;
                @SerializedName("calories")
                private int calories;

                public String getName() {
                    return name;
                }

                public int getCalories() {
                    return calories;
                }
            }
        }
    }
}
