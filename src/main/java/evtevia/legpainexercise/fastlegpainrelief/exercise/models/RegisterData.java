package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import unnamed.JsonExpose;
import unnamed.JsonName;

public class RegisterData {
    /**
     * Unlike the list wrappers, "data" here maps to a single object, not an array.
     */
    @JsonName("data")
    public Datalist dataist;
    @JsonName("error")
    public String error;
    /**
     * Read from the "messsge" key exactly as spelled. Error, message and status are all strings.
     */
    @JsonName("messsge")
    public String message;
    @JsonName("status")
    public String status;

    public RegisterData() {
    }

    /**
     * Every field is kept as a string as received, including age, weight, height and paid status.
     */
    public static class Datalist {
        @JsonExpose
        @JsonName("id")
        private String id;
        @JsonExpose
        @JsonName("first_name")
        private String firstName;
        @JsonExpose
        @JsonName("last_name")
        private String lastName;
        @JsonExpose
        @JsonName("age")
        private String age;
        @JsonExpose
        @JsonName("gender")
        private String gender;
        @JsonExpose
        @JsonName("nickname")
        private String nickname;
        @JsonExpose
        @JsonName("countryname")
        private String countryname;
        @JsonExpose
        @JsonName("statename")
        private String statename;
        @JsonExpose
        @JsonName("cityname")
        private String cityname;
        @JsonExpose
        @JsonName("email")
        private String email;
        @JsonExpose
        @JsonName("mobile_number")
        private String mobileNumber;
        @JsonExpose
        @JsonName("google")
        private String google;
        @JsonExpose
        @JsonName("facebook")
        private String facebook;
        @JsonExpose
        @JsonName("weight")
        private String weight;
        @JsonExpose
        @JsonName("height")
        private String height;
        @JsonExpose
        @JsonName("image")
        private String image;
        @JsonExpose
        @JsonName("insert_datetime")
        private String insertDatetime;
        @JsonExpose
        @JsonName("goal")
        private String goal;
        @JsonExpose
        @JsonName("user_type")
        private String userType;
        @JsonExpose
        @JsonName("paid_status")
        private String paidStatus;
        @JsonExpose
        @JsonName("login_time")
        private String loginTime;

        public Datalist() {
        }

        /**
         * Only id has a getter. The other fields are reached through reflection.
         */
        public String getId() {
            return this.id;
        }
    }
}
