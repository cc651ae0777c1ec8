/*
 * Holds a day's name, its coin amount as a string, and a checked flag.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

public class CheckdayModal {

    public String name;
    public String coins;

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    /**
     * Defaults to false until setIsCheck is called.
     */
    public boolean isCheck;






}
