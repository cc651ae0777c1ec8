/*
 * Gson model for a banner list reply: a message, a status string and a "data" array of Datalist
 * entries, each holding one banner's link, link option, ad type, image and default type as public
 * strings.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class BannerData {

    /**
     * Bound to the JSON key "messsge" as spelled; a reply using another spelling leaves it null.
     */
    @SerializedName("messsge")
    public String message;

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public ArrayList<Datalist> dataist;


    public static class Datalist {
        @SerializedName("banner_link")
        public String banner_link;

        @SerializedName("link_option")
        public String link_option;

        @SerializedName("ads_type")
        public String ads_type;

        @SerializedName("banner_image")
        public String banner_image;

        @SerializedName("default_type")
        public String default_type;


    }
}
