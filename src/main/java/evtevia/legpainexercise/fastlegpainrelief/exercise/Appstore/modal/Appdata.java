package evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore.modal;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Reply of appList/getApp/{id}: the promoted apps of one store part.
 */
public class Appdata {
    @SerializedName("status")
    public Boolean status;
    @SerializedName("data")
    public ArrayList<Datalist> data;

    public static class Datalist {
        @SerializedName("_id")
        private String id;
        @SerializedName("name")
        private String name;
        @SerializedName("icon_url")
        private String iconUrl;
        @SerializedName("banner_url")
        private String bannerUrl;
        @SerializedName("banner2_url")
        private String banner2Url;
        @SerializedName("store_url")
        private String storeUrl;
        @SerializedName("rating")
        private String rating;
        @SerializedName("coins")
        private String coins;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        /**
         * The second banner, "" when the app has none.
         */
        public String getBanner2Url() {
            return banner2Url == null ? "" : banner2Url;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public String getRating() {
            return rating;
        }

        public String getCoins() {
            return coins == null ? "0" : coins;
        }
    }
}
