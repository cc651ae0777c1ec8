/*
 * Gson model for a city list reply: a message, a status and a "data" array whose entries expose an
 * id and a name through getters.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CityData {
    /**
     * Bound to the key "messsge" exactly; if the reply uses another spelling, this stays null.
     */
    @SerializedName("messsge")
    public String message;

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public ArrayList<Datalist> datalists;

    public static class Datalist {
        @SerializedName("id")
        private String id;

        @SerializedName("name")
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
