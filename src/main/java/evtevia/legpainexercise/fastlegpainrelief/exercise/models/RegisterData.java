/*
 * Gson-mapped registration or profile response: status, message, error text and one user record
 * under 'data'. Unlike the list-shaped responses beside it, data here is a single object, so Gson
 * needs a JSON object, not an array, under that key. The nested record keeps every profile value,
 * including age, weight, height and paid status, as a string and exposes only its id.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegisterData {
    /**
     * Has no initializer, so it stays null when the JSON has no data key; check before reading the
     * user record.
     */
    @SerializedName("data")
    public Datalist dataist;
    @SerializedName("error")
    public String error;
    /**
     * Filled only from the key 'messsge', exactly as written.
     */
    @SerializedName("messsge")
    public String message;
    @SerializedName("status")
    public String status;

    public RegisterData() {
    }

    public static class Datalist {
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("age")
        private String age;
        @Expose
        @SerializedName("gender")
        private String gender;
        @Expose
        @SerializedName("nickname")
        private String nickname;
        @Expose
        @SerializedName("countryname")
        private String countryname;
        @Expose
        @SerializedName("statename")
        private String statename;
        @Expose
        @SerializedName("cityname")
        private String cityname;
        @Expose
        @SerializedName("email")
        private String email;
        @Expose
        @SerializedName("mobile_number")
        private String mobileNumber;
        @Expose
        @SerializedName("google")
        private String google;
        @Expose
        @SerializedName("facebook")
        private String facebook;
        @Expose
        @SerializedName("weight")
        private String weight;
        @Expose
        @SerializedName("height")
        private String height;
        @Expose
        @SerializedName("image")
        private String image;
        @Expose
        @SerializedName("insert_datetime")
        private String insertDatetime;
        @Expose
        @SerializedName("goal")
        private String goal;
        @Expose
        @SerializedName("user_type")
        private String userType;
        @Expose
        @SerializedName("paid_status")
        private String paidStatus;
        @Expose
        @SerializedName("login_time")
        private String loginTime;

        public Datalist() {
        }

        public String getId() {
            return this.id;
        }

        /**
         * Returns the same id field as getId, so the two calls always give the same value.
         */
        public String getUserId() {
            return this.id;
        }
    }
}
