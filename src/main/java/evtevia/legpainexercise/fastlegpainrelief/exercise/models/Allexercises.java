/*
 * A plain mutable holder for one exercise: public fields with getters and setters that store and
 * return values as given, with no validation or defaults. The duration is an int, while calories,
 * thumbnail and both video references are strings kept as received.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

/**
 * One exercise of the catalogue or of a user's own training plan (planname groups them).
 */
public class Allexercises {
    public String planname;
    public String name;
    public String description;
    public String calories;
    public int time;
    public String thumbnail;
    public String video;
    public String youtubeVideo;
    public boolean countType;

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    /**
     * The getter is named getExercisename but the setter is setName. Both use the same name field.
     */
    public String getExercisename() {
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

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getYoutubeVideo() {
        return youtubeVideo;
    }

    public void setYoutubeVideo(String youtubeVideo) {
        this.youtubeVideo = youtubeVideo;
    }

    public boolean isCountType() {
        return countType;
    }

    public void setCountType(boolean countType) {
        this.countType = countType;
    }
}
