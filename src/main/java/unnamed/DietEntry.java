package unnamed;

/**
 * A food the user ticked for the custom diet plan, kept in AppUtils.itemList until Save writes it
 * with DietDataLoader.saveEntry. Every value is text, as the store keeps it.
 */
public class DietEntry {

    public String id;
    public String name;
    public String description;
    public String image;
    public String calories;
    public String calorieText;
    public String serving;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    /**
     * The calories as shown in the plan, "120 cal" for 120, unless a text was set.
     */
    public String getCalorieText() {
        if (calorieText == null && calories != null) {
            return calories + " cal";
        }
        return calorieText;
    }

    public void setCalorieText(String calorieText) {
        this.calorieText = calorieText;
    }

    public String getServing() {
        return serving;
    }

    public void setServing(String serving) {
        this.serving = serving;
    }
}
