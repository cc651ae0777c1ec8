/*
 * Plain state record with an id, a name and a parent country id, filled through setters rather
 * than from JSON.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

public class StateModal {
    /**
     * Static, so a single list is shared by every caller in the process; entries added from any
     * screen stay visible everywhere until removed.
     */
    public static ArrayList<StateModal> mStatelist = new ArrayList<>();
    private String country_id;
    private String id;
    private String name;

    public StateModal() {
    }

    public String getCountry_id() {
        return this.country_id;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
