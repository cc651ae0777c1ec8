package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

/**
 * One finished workout in the report history: when it ran, how long it took in milliseconds, the
 * calories burned, the day or programme name and its level.
 */
public class ProgressModal {
    public String date;
    public String time;
    public int duration;
    public float calories;
    public String dayName;
    public int level;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public float getCalories() {
        return calories;
    }

    public void setCalories(float calories) {
        this.calories = calories;
    }

    public String getDayName() {
        return dayName;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
