/*
 * Holds a JSON response decoded by Gson: each annotation binds a public field to a JSON key, and
 * the data array becomes a list of Item entries that each carry an id and a name.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiResponse {
    @SerializedName("status")
    public String status;
    @SerializedName("messsge")
    public String message;

    @SerializedName("data")
    public ArrayList<Item> data;

    public static class Item{
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
