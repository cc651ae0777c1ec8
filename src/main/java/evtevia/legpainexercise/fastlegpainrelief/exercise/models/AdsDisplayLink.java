/*
 * Gson model for a list of ads. The top-level object holds the "ads" array, and Gson parses each
 * element into the inner Ad type. Getters on Ad give one ad's id, name, description, type and
 * image. Its counters, dates, tags and link are parsed into private fields with no getter.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsDisplayLink {

    @SerializedName("ads")
    @Expose
    private List<Ad> ads = null;

    public List<Ad> getAds() {
        return ads;
    }

    /**
     * Non-static inner class, so under Java rules each Ad built in code needs an enclosing
     * AdsDisplayLink instance.
     */
    public class Ad {
        @SerializedName("_id")
        @Expose
        private String id;
        /**
         * app_number is read as a JSON array of integers, while ad_tag and ad_subCategory accept
         * any JSON values as untyped Objects.
         */
        @SerializedName("app_number")
        @Expose
        private List<Integer> appNumber;
        @SerializedName("ad_tag")
        @Expose
        private List<Object> adTag;
        @SerializedName("ad_description")
        @Expose
        private String adDescription;
        @SerializedName("ad_subCategory")
        @Expose
        private List<Object> adSubCategory;
        @SerializedName("ad_view")
        @Expose
        private Integer adView;
        @SerializedName("ad_like")
        @Expose
        private Integer adLike;
        @SerializedName("ad_click")
        @Expose
        private Integer adClick;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        @SerializedName("ad_type")
        @Expose
        private String adType;
        @SerializedName("viewCount")
        @Expose
        private Integer viewCount;
        @SerializedName("shareCount")
        @Expose
        private Integer shareCount;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("ad_name")
        @Expose
        private String adName;
        @SerializedName("schedule_time")
        @Expose
        private String scheduleTime;
        @SerializedName("ad_link")
        @Expose
        private String adLink;
        /**
         * The JSON key is spelled "visibity", and Gson fills the field only when the reply uses
         * exactly that key.
         */
        @SerializedName("visibity")
        @Expose
        private String visibity;

        public String getAdDescription() {
            return adDescription;
        }

        public String getAdName() {
            return adName;
        }

        public String getAdType() {
            return adType;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }
    }
}
