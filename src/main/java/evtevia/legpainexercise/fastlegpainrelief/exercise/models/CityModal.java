/*
 * Holds a city name and id, with one static list shared across the app.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

public class CityModal {
    private String name;
    private String id;

    public static ArrayList<CityModal> mCitylis = new ArrayList<CityModal>();
}
