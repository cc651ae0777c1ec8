/*
 * Mutable holder for a country's name and id, with a static list shared across the app.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

public class CountryModal {
    private String name;
    private String id;

    /**
     * Static, so the whole process has one list, which callers fill and read directly.
     */
    public static ArrayList<CountryModal> mCountrylist = new ArrayList<CountryModal>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

}
