/*
 * Plain holder of a goal name and a completion flag kept as a string.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

public class Weekgoalmodal {
    public String iscomplete;
    public String name;

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
