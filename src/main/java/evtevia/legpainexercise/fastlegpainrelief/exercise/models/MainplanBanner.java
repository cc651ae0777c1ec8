/*
 * Gson model for the main-plan banner, holding an id, an image and a link, with getters for the
 * image and link.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MainplanBanner {


    /**
     * The link is returned as parsed, with no check for null or emptiness.
     */
    @SerializedName("link")
    @Expose
    private String link;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }

    public String getLink() {
        return link;
    }
}
