/*
 * Holds one food of the diet autocomplete reply as Gson fills it from JSON, with each field bound
 * to its JSON key by @SerializedName and nutrition nested as its own class.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One food of dietPlan/autocomplete.
 */
public class DietAutocompleteItem {
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("image")
    private String image;
    @SerializedName("nutrition")
    private Nutrition nutrition;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public Nutrition getNutrition() {
        return nutrition;
    }

    public static class Nutrition {
        /**
         * Read as text here, while FoodCategoryResponse reads the same calories key as an int.
         */
        @SerializedName("calories")
        private String calories;

        public String getCalories() {
            return calories;
        }
    }
}
