package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.ArrayList;

import unnamed.JsonName;

public class StoreBannerData {
    /**
     * Has no initializer, so it is null until assigned.
     */
    @JsonName("data")
    public ArrayList<Datalist> dataist;
    @JsonName("messsge")
    public String message;
    @JsonName("status")
    public String status;

    public StoreBannerData() {
    }

    /**
     * Fields are public and carry no JsonExpose. The is_active value is a string, not a boolean.
     */
    public static class Datalist {
        @JsonName("id")
        public String id;
        @JsonName("cat_name")
        public String cat_name;
        @JsonName("image_name")
        public String image_name;
        @JsonName("link")
        public String link;
        @JsonName("is_active")
        public String is_active;

        public Datalist() {

        }
    }
}
