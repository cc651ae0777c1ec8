/*
 * Gson-mapped leaderboard response: status, message and a list of entries holding a device id,
 * badge, total time, total coin and nickname as strings.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class leaderbord {
    /**
     * Has no initializer, unlike RankData, so the list is null when the JSON has no data key.
     */
    @SerializedName("data")
    public ArrayList<Datalist> datalists;
    /**
     * Filled only from the key 'messsge', exactly as spelled.
     */
    @SerializedName("messsge")
    public String message;
    @SerializedName("status")
    public String status;

    public leaderbord() {
    }

    public static class Datalist {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("device_id")
        @Expose
        private String deviceId;
        @SerializedName("badge")
        @Expose
        private String badge;
        @SerializedName("totaltime")
        @Expose
        private String totaltime;
        @SerializedName("totalcoin")
        @Expose
        private String totalcoin;
        @SerializedName("nickname")
        @Expose
        private String nickname;

        public Datalist() {
        }

        public String getBadge() {
            return this.badge;
        }

        public String getNickname() {
            return this.nickname;
        }

        /**
         * Returns the coin total as text, so callers must parse it before sorting numerically; as
         * strings, "9" sorts after "10".
         */
        public String getTotalcoin() {
            return this.totalcoin;
        }
    }

}
