/*
 * Gson-mapped banner response: status, message and a list of banners with category name, image
 * name, link and active flag, all public strings.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class StoreBannerData {
    /**
     * Has no initializer, so this is null when the JSON has no data key.
     */
    @SerializedName("data")
    public ArrayList<Datalist> dataist;
    @SerializedName("messsge")
    public String message;
    @SerializedName("status")
    public String status;

    public StoreBannerData() {
    }

    public static class Datalist {
        @SerializedName("id")
        public String id;
        @SerializedName("cat_name")
        public String cat_name;
        @SerializedName("image_name")
        public String image_name;
        @SerializedName("link")
        public String link;
        @SerializedName("is_active")
        public String is_active;

        public Datalist() {

        }
    }
}
