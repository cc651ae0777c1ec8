/*
 * Mutable reminder entry holding a time string, a position string and a checked flag.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

public class CustomReminderData {

    public String time;

    public String getTime() {
        return time;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public String position;
    /**
     * Public and false by default; getIsChecked and setIsChecked do no more than access it
     * directly.
     */
    public boolean isChecked;

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
