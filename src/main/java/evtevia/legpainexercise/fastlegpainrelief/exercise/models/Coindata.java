/*
 * Gson model for a user-profile reply whose "data" key holds a single object rather than an array.
 * Datalist stores the profile, device, referral, coin and badge values all as strings, and only
 * the coin can be read through a getter. Datalist is a static nested class that implements
 * Serializable, so a parsed instance can go through Java serialization without its outer Coindata.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Coindata {

    /**
     * Bound to the key "messsge" exactly as spelled.
     */
    @SerializedName("messsge")
    public String message;

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public Datalist dataist;

    public static class Datalist implements Serializable {
        @SerializedName("age")
        private String age;

        @SerializedName("country_id")
        private String countryId;

        @SerializedName("state_id")
        private String stateId;

        @SerializedName("goal")
        private String goal;

        @SerializedName("city_id")
        private String cityId;

        @SerializedName("id")
        private String id;

        @SerializedName("device_info")
        private String device_info;

        @SerializedName("user_type_id")
        private String userTypeId;

        @SerializedName("paid_status")
        private String paidStatus;

        /**
         * Coin and badge arrive as strings, so callers must parse them before doing arithmetic,
         * and a non-numeric value fails at that parse.
         */
        @SerializedName("coin")
        private String coin;

        @SerializedName("badge")
        private String badge;

        public String getCoin() {
            return coin;
        }

        @SerializedName("weight")
        private String weight;

        @SerializedName("totaltime")
        private String totaltime;

        @SerializedName("device_id")
        private String device_id;

        @SerializedName("height")
        private String height;

        @SerializedName("gender")
        private String gender;

        @SerializedName("nickname")
        private String nickname;

        @SerializedName("device_token")
        private String device_token;

        @SerializedName("referral_code")
        private String referral_code;

        @SerializedName("reffer_code")
        private String reffer_code;





    }





}
