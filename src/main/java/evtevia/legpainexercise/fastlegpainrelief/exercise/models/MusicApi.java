/*
 * Gson model for one music track record: the track reference, duration, id, image, name and
 * creation and update timestamps, all strings, each with a getter.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MusicApi {

    @SerializedName("music")
    @Expose
    private String music;
    /**
     * Duration is a string, so the caller must parse it before any arithmetic.
     */
    @SerializedName("duration")
    @Expose
    private String duration;
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * Timestamps stay as the raw strings from the keys "createdAt" and "updatedAt".
     */
    @SerializedName("createdAt")
    @Expose
    private String createdAt;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    public String getCreatedAt() {
        return createdAt;
    }

    public String getDuration() {
        return duration;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getMusic() {
        return music;
    }

    public String getName() {
        return name;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }



}
