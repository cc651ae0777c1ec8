/*
 * Gson maps the login reply onto this class. status and message are public top-level fields; the
 * account sits under data in Datalist, whose private fields are read through getters. Every
 * Datalist value is a string, including age, height and weight, so numeric use needs parsing.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of AuthApi.login: status "true" with the account, or "false" when no account matches.
 */
public class LoginData {
    /**
     * A string rather than a boolean, so compare it with equals against "true" or "false".
     */
    @SerializedName("status")
    public String status;
    /**
     * Filled only from the key spelled exactly as in the annotation. A reply that uses any other
     * key leaves this null.
     */
    @SerializedName("messsge")
    public String message;
    /**
     * Stays null when the reply has no data object, so check status or null before reading the
     * account.
     */
    @SerializedName("data")
    public Datalist dataist;

    public static class Datalist {
        @SerializedName("id")
        private String userId;
        @SerializedName("first_name")
        private String firstName;
        @SerializedName("last_name")
        private String lastName;
        @SerializedName("email")
        private String email;
        @SerializedName("gender")
        private String gender;
        @SerializedName("age")
        private String age;
        @SerializedName("height")
        private String height;
        @SerializedName("weight")
        private String weight;
        @SerializedName("meal_type")
        private String mealType;
        @SerializedName("diet_type")
        private String dietType;
        @SerializedName("is_activated")
        private String isActivated;
        /**
         * Read from insert_datetime and kept as the raw string the server sent.
         */
        @SerializedName("insert_datetime")
        private String createdAt;

        public String getUserId() {
            return userId;
        }

        public String getFirstName() {
            return firstName;
        }

        public String getLastName() {
            return lastName;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getHeight() {
            return height;
        }

        public String getWeight() {
            return weight;
        }

        public String getMealType() {
            return mealType;
        }

        public String getDietType() {
            return dietType;
        }

        public String getIsActivated() {
            return isActivated;
        }

        public String getCreatedAt() {
            return createdAt;
        }
    }
}
