package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import unnamed.JsonExpose;
import unnamed.JsonName;

public class leaderbord {
    /**
     * The list is null until set.
     */
    @JsonName("data")
    public ArrayList<Datalist> datalists;
    /**
     * Read from the "messsge" key exactly as spelled.
     */
    @JsonName("messsge")
    public String message;
    @JsonName("status")
    public String status;

    public leaderbord() {
    }

    public static class Datalist {
        @JsonName("id")
        @JsonExpose
        private String id;
        @JsonName("device_id")
        @JsonExpose
        private String deviceId;
        @JsonName("badge")
        @JsonExpose
        private String badge;
        @JsonName("totaltime")
        @JsonExpose
        private String totaltime;
        @JsonName("totalcoin")
        @JsonExpose
        private String totalcoin;
        @JsonName("nickname")
        @JsonExpose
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
         * Returns the coin total as a string. Parse it before comparing entries numerically.
         */
        public String getTotalcoin() {
            return this.totalcoin;
        }
    }

}
