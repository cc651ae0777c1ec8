/*
 * Gson model for one focus banner record with an id, name, image, link and timestamps; callers can
 * read only the image and the link.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FocusBanner {

    /**
     * Timestamps are kept as raw strings, and no date parsing happens here.
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;

    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
