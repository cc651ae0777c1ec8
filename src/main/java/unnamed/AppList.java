/*
 * Gson model of the promoted-apps reply: a status flag plus a list of App entries, each filled
 * field by field from the JSON keys named in its annotations.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of appList/getApp/{id}: the promoted apps of one store part.
 */
public class AppList {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("data")
    public List<App> data;

    public static class App {
        @SerializedName("_id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("icon_url")
        public String iconUrl;
        @SerializedName("banner_url")
        public String bannerUrl;
        @SerializedName("store_url")
        public String storeUrl;
        /**
         * Rating and coins arrive as strings, so callers get the text exactly as sent, with no
         * number parsing.
         */
        @SerializedName("rating")
        public String rating;
        @SerializedName("coins")
        public String coins;
    }
}
