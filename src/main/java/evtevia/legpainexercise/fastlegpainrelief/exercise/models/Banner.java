/*
 * Gson fills the private fields from the JSON keys given in @SerializedName. The object is then
 * read-only through its getters, and any key missing from the reply leaves its field null.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of banner/getBanner as the home slider reads it.
 */
public class Banner {
    @SerializedName("_id")
    private String id;
    @SerializedName("default_type")
    private String defaultType;
    @SerializedName("image")
    private String image;
    @SerializedName("link")
    private String link;

    public String getId() {
        return id;
    }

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
