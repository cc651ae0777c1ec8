package unnamed;

import java.util.ArrayList;

public class ApiResponse {
    @JsonKey("status")
    public String status;
    /**
     * This field is filled only from the JSON key spelled exactly "messsge". Otherwise it stays
     * null.
     */
    @JsonKey("messsge")
    public String message;

    @JsonKey("data")
    public ArrayList<Item> data;

    public static class Item{
        @JsonKey("id")
        public String id;
        @JsonKey("name")
        public String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
