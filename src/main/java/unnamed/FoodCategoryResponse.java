/*
 * Holds one food of a category reply as Gson parses it, with nutrition as a nested object whose
 * calories are a whole number. A selection flag sits beside the parsed fields.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One food of dietPlan/catFood/{id}.
 */
public class FoodCategoryResponse {
    @SerializedName("_id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("description")
    private String description;
    @SerializedName("image")
    private String image;
    @SerializedName("nutrition")
    private Nutrition nutrition;
    /**
     * transient keeps Gson from reading or writing this field, so every parsed food starts
     * unselected and only setSelected changes it.
     */
    private transient boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public Nutrition getNutrition() {
        return nutrition;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class Nutrition {
        @SerializedName("calories")
        private int calories;

        public int getCalories() {
            return calories;
        }
    }
}
