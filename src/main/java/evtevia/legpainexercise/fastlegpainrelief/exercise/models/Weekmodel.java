/*
 * Plain week record: a name, total and completed days and a week flag, all strings.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

public class Weekmodel {
    public String completedays;
    public String isweekdata;
    public String totaldays;
    public String wname;
}
