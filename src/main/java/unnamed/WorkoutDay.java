/*
 * Holds one entry as plain fields filled through setters; several setters write the same field, so
 * whichever alias ran last decides the value. Some fields have no getter here: progress,
 * dayCompleted, completed, checked and reps can only be set, and countType can only be read.
 */
package unnamed;

/**
 * One day of a discover programme as WorkoutStore reads it, or one exercise of the custom-plan
 * catalogue. Accessors used under several names share one value: title/dayName,
 * workoutId/workoutIds, image/anim/animName, youtube/youtubeVid, time/timeText/timeDefault,
 * calories/caloriesText.
 */
public class WorkoutDay {
    public String id;
    public String title;
    public String workoutId;
    public float progress;
    public boolean dayCompleted;
    public String completed;
    public String checked;
    public String image;
    public String description;
    public String youtube;
    public String time;
    public String reps;
    public String calories;
    /**
     * A separate field from calories; no setter here writes both.
     */
    public String calories51_75;
    public String countType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Writes title, so getTitle returns the day name.
     */
    public void setDayName(String dayName) {
        this.title = dayName;
    }

    public String getWorkoutId() {
        return workoutId;
    }

    public void setWorkoutId(String workoutId) {
        this.workoutId = workoutId;
    }

    /**
     * Uses the same field as setWorkoutId; a later call overwrites an earlier one.
     */
    public void setWorkoutIds(String workoutIds) {
        this.workoutId = workoutIds;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public void setDayCompleted(boolean dayCompleted) {
        this.dayCompleted = dayCompleted;
    }

    public void setCompleted(String completed) {
        this.completed = completed;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    /**
     * WorkoutAdapter reads this as the asset folder name under Images/ for the row picture.
     */
    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /**
     * Both anim setters write image, so getImage returns the animation name.
     */
    public void setAnim(String anim) {
        this.image = anim;
    }

    public void setAnimName(String anim) {
        this.image = anim;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getYoutube() {
        return youtube;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    /**
     * Writes youtube, the field getYoutube returns.
     */
    public void setYoutubeVid(String youtube) {
        this.youtube = youtube;
    }

    /**
     * WorkoutAdapter shows this text unchanged as the row's time.
     */
    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeText(String time) {
        this.time = time;
    }

    /**
     * This is the third setter for time; whichever of the three runs last wins.
     */
    public void setTimeDefault(String time) {
        this.time = time;
    }

    public void setReps(String reps) {
        this.reps = reps;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    /**
     * Writes calories, so getCalories returns it.
     */
    public void setCaloriesText(String calories) {
        this.calories = calories;
    }

    public String getCalories51_75() {
        return calories51_75;
    }

    public void setCalories51_75(String calories51_75) {
        this.calories51_75 = calories51_75;
    }

    /**
     * No setter in this class assigns countType, so it is null unless the public field is set
     * directly.
     */
    public String getCountType() {
        return countType;
    }
}
