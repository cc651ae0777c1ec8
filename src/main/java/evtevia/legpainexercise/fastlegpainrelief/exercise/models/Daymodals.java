package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.io.Serializable;

/**
 * One row of a plan: a day of a month plan or discover programme, or an exercise of a day. Lists
 * of it travel between screens as a Serializable extra. Accessors that the screens use under
 * several names share one value: name/title/text, time/duration, calories/calorie rate,
 * image/anim/thumb anim/preview image, graphics/video/video name/raw resource, youtube vid/id,
 * dayName/dayname, workoutIds/workoutids, completed/dayCompleted/finished, restDay/rest. A
 * month-plan day, which has only a dayName, is also read through getName.
 */
public class Daymodals implements Serializable {
    /**
     * Mutable bean that goes into intent extras through Serializable. Each field is a String, a
     * boolean or a float, so any field added later must also be serializable, or putting a list of
     * these into an extra will fail. Many values that look numeric, such as time, calories and
     * coins, are kept as strings and must be parsed by the reader.
     */
    public String dayName;
    public String workoutIds;
    public float progress;
    public boolean completed;
    public boolean restDay;
    public String name;
    public String description;
    public String time;
    public String calories;
    public String image;
    public String graphics;
    public String youtubeVid;
    public boolean countType;
    public String ageGroup;
    public String level;
    public String status;
    public String unlocked;
    public String planName;
    public String type;
    public String discover;
    public String day;
    public String dayId;
    public String dayLevel;
    public String category;
    public String coins;
    public String details;
    public String exercises;

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setDayname(String dayName) {
        this.dayName = dayName;
    }

    public String getWorkoutIds() {
        return workoutIds;
    }

    public void setWorkoutIds(String workoutIds) {
        this.workoutIds = workoutIds;
    }

    public void setWorkoutids(String workoutIds) {
        this.workoutIds = workoutIds;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Stored as given, with no range check.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Boolean.parseBoolean returns true only for "true", ignoring case. Null, "1" and "yes" all
     * set false.
     */
    public void setCompleted(String completed) {
        this.completed = Boolean.parseBoolean(completed);
    }

    /**
     * setCompleted, setDayCompleted and setFinished all write the same flag, so whichever is
     * called last wins.
     */
    public void setDayCompleted(boolean completed) {
        this.completed = completed;
    }

    public boolean isFinished() {
        return completed;
    }

    public void setFinished(boolean finished) {
        this.completed = finished;
    }

    public boolean isRestDay() {
        return restDay;
    }

    public boolean isRest() {
        return restDay;
    }

    /**
     * The only writer of restDay. isRestDay and isRest both read it.
     */
    public void setRestDay(boolean restDay) {
        this.restDay = restDay;
    }

    /**
     * Returns name when it is set, otherwise dayName. A month-plan day with name null and dayName
     * "Day 3" gives "Day 3" here, but null from getTitle and getText, which read name only.
     */
    public String getName() {
        return name != null ? name : dayName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return name;
    }

    public void setTitle(String title) {
        this.name = title;
    }

    public String getText() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTime() {
        return time;
    }

    /**
     * getTime and getDuration both return this string unparsed.
     */
    public void setTime(String time) {
        this.time = time;
    }

    public String getDuration() {
        return time;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getCalorieRate() {
        return calories;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAnim() {
        return image;
    }

    /**
     * setImage, setAnim, setThumbAnim and setPreviewImage all overwrite the single image field, so
     * the last call wins. getImage and getAnim both return it.
     */
    public void setAnim(String anim) {
        this.image = anim;
    }

    public void setThumbAnim(String anim) {
        this.image = anim;
    }

    public void setPreviewImage(String image) {
        this.image = image;
    }

    public String getVideo() {
        return graphics;
    }

    public String getVideoName() {
        return graphics;
    }

    public String getRawResource() {
        return graphics;
    }

    /**
     * The only writer of graphics, which getVideo, getVideoName and getRawResource all return.
     */
    public void setGraphics(String graphics) {
        this.graphics = graphics;
    }

    public String getYoutubeId() {
        return youtubeVid;
    }

    /**
     * Set under the name youtubeVid but read through getYoutubeId.
     */
    public void setYoutubeVid(String youtubeVid) {
        this.youtubeVid = youtubeVid;
    }

    public boolean isCountType() {
        return countType;
    }

    public void setCountType(boolean countType) {
        this.countType = countType;
    }

    public String getAgeGroup() {
        return ageGroup;
    }

    public void setAgeGroup(String ageGroup) {
        this.ageGroup = ageGroup;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUnlocked(String unlocked) {
        this.unlocked = unlocked;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDiscover(String discover) {
        this.discover = discover;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDayId() {
        return dayId;
    }

    public void setDayId(String dayId) {
        this.dayId = dayId;
    }

    public String getDayLevel() {
        return dayLevel;
    }

    public void setDayLevel(String dayLevel) {
        this.dayLevel = dayLevel;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getExercises() {
        return exercises;
    }

    public void setExercises(String exercises) {
        this.exercises = exercises;
    }
}
