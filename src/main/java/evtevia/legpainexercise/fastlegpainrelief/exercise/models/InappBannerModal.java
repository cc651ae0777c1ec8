/*
 * Gson model for an in-app banner or notification record. It holds targeting values such as user
 * type, age, gender, mode and app numbers. It also holds display values such as the image, link,
 * banner type and notification text, plus a status flag. Getters cover the default type, image and
 * link, while status is a public field that callers read directly.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InappBannerModal {

    @SerializedName("user_type")
    @Expose
    private String userType;

    @SerializedName("age")
    @Expose
    private String age;

    @SerializedName("default_type")
    @Expose
    private String defaultType;

    @SerializedName("mode")
    @Expose
    private String mode;

    /**
     * Null until the JSON holds an "app_number" array.
     */
    @SerializedName("app_number")
    @Expose
    private List<Integer> appNumber = null;

    @SerializedName("banner_type")
    @Expose
    private String bannerType;

    @SerializedName("docs")
    @Expose
    private String docs;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("notification_title")
    @Expose
    private String notificationTitle;


    @SerializedName("notification_desc")
    @Expose
    private String notificationDesc;


    /**
     * Public boxed Boolean, so a missing "status" leaves it null, and unboxing it directly would
     * throw.
     */
    @SerializedName("status")
    @Expose
    public Boolean status;

    public String getDefaultType() {
        return defaultType;
    }

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }



}
