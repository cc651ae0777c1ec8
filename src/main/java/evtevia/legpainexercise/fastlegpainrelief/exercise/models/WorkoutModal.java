/*
 * Plain exercise record filled through setters: title, description, animation name, video id,
 * default time, count mode, four calorie values, and checked and locked flags. Every getter
 * returns its field unchanged; nothing here computes or chooses among the calorie values.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

public class WorkoutModal {
    public String anim;
    public float calories;
    /**
     * Each calorie variant is a separate float with its own getter and setter, and all four
     * default to 0 until set.
     */
    public float calories51_75;
    public float calories76_90;
    public float calories90;
    /**
     * Both isCounttype and hasCounttype return this same value.
     */
    public boolean counttype;
    public String description;
    public int id;
    /**
     * Starts false, so a new workout is unchecked until setChecked(true); there is no getter, so
     * other code reads the public field.
     */
    public boolean isChecked = false;
    private boolean isLocked;
    public int timeDefault;
    public String title;
    public String youtubevid;

    public WorkoutModal() {
    }

    public String getAnim() {
        return this.anim;
    }

    public float getCalories() {
        return this.calories;
    }

    public float getCalories51_75() {
        return this.calories51_75;
    }

    public float getCalories76_90() {
        return this.calories76_90;
    }

    public float getCalories90() {
        return this.calories90;
    }

    public boolean isCounttype() {
        return this.counttype;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public int getTimeDefault() {
        return this.timeDefault;
    }

    public String getTitle() {
        return this.title;
    }

    public String getYoutubevid() {
        return this.youtubevid;
    }

    public boolean hasCounttype() {
        return this.counttype;
    }

    public void setAnim(String anim) {
        this.anim = anim;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public void setCalories51_75(float calories51_75) {
        this.calories51_75 = calories51_75;
    }

    public void setCalories76_90(float calories76_90) {
        this.calories76_90 = calories76_90;
    }

    public void setCalories90(float calories90) {
        this.calories90 = calories90;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setCounttype(boolean counttype) {
        this.counttype = counttype;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public void setTimeDefault(int timeDefault) {
        this.timeDefault = timeDefault;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setYoutubevid(String youtubevid) {
        this.youtubevid = youtubevid;
    }

}
