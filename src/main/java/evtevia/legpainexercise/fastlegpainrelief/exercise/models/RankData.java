package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import unnamed.JsonExpose;
import unnamed.JsonName;

public class RankData {
    @JsonName("data")
    public static ArrayList<Datalist> dataist = new ArrayList<>();
    /**
     * Read from the "messsge" key exactly as spelled.
     */
    @JsonName("messsge")
    public String message;
    @JsonName("status")
    public String status;

    public RankData() {
    }

    /**
     * Times, coins and badges all arrive and stay as strings.
     */
    public static class Datalist {
        @JsonName("id")
        @JsonExpose
        private String id;
        @JsonName("device_id")
        @JsonExpose
        private String deviceId;
        @JsonName("totaltime")
        @JsonExpose
        private String totaltime;
        @JsonName("totalcoin")
        @JsonExpose
        private String totalcoin;
        @JsonName("badge")
        @JsonExpose
        private String badge;

        public Datalist() {

        }
    }
}
