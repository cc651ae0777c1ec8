/*
 * Gson-mapped rank response: status, message and a list of entries, each tied to a device id and
 * holding total time, total coin and a badge as strings.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RankData {
    /**
     * Starts as an empty list and stays non-null unless the JSON data replaces it.
     */
    @SerializedName("data")
    public ArrayList<Datalist> dataist = new ArrayList<>();
    /**
     * Read only from the key 'messsge', exactly as spelled.
     */
    @SerializedName("messsge")
    public String message;
    @SerializedName("status")
    public String status;

    public RankData() {
    }

    public static class Datalist {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("device_id")
        @Expose
        private String deviceId;
        @SerializedName("totaltime")
        @Expose
        private String totaltime;
        @SerializedName("totalcoin")
        @Expose
        private String totalcoin;
        @SerializedName("badge")
        @Expose
        private String badge;

        public Datalist() {

        }
    }
}
