/*
 * Mutable holder for a plan's name and its exercise count, both strings with getters and setters.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

public class Myplansmodel {


    public String planname;
    /**
     * The count is a string, so it must be parsed before numeric use.
     */
    public String totalexe;

    public String getPlanname() {
        return planname;
    }

    public String getTotalexe() {
        return totalexe;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public void setTotalexe(String totalexe) {
        this.totalexe = totalexe;
    }
}
