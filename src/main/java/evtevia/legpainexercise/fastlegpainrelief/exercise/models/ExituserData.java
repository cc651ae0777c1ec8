/*
 * Gson target for the reply. The nested static classes User and Referral mirror the JSON objects
 * user and user.referral. The boxed Boolean and Integer fields stay null when their key is
 * missing, so read them with a null check before unboxing. The primitive int and long fields fall
 * back to 0, so a missing key cannot be told apart from a real zero.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of user/isExist: the caller's token and its user record.
 */
public class ExituserData {
    @SerializedName("status")
    private Boolean status;
    @SerializedName("token")
    private String token;
    @SerializedName("user")
    private User user;

    /**
     * Null when the reply has no status key; unboxing it straight into a boolean would throw.
     */
    public Boolean getStatus() {
        return status;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        @SerializedName("id")
        private Integer id;
        @SerializedName("user_id")
        private String userId;
        @SerializedName("user_key")
        private String userKey;
        /**
         * Boxed, so getCoins returns null rather than 0 when the key is absent. The same applies
         * to id and total_kcal.
         */
        @SerializedName("coins")
        private Integer coins;
        /**
         * Primitive, so a missing progress or all_exercise key reads as 0.
         */
        @SerializedName("progress")
        private int progress;
        @SerializedName("all_exercise")
        private int allExercise;
        @SerializedName("total_kcal")
        private Integer totalKcal;
        @SerializedName("timestamp")
        private long timestamp;
        /**
         * Null when the user object carries no referral, so check it before calling getCode or
         * getCount.
         */
        @SerializedName("referral")
        private Referral referral;

        public Integer getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserKey() {
            return userKey;
        }

        public Integer getCoins() {
            return coins;
        }

        public int getProgress() {
            return progress;
        }

        public int getAllExercise() {
            return allExercise;
        }

        public Integer getTotalKcal() {
            return totalKcal;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public Referral getReferral() {
            return referral;
        }

        public static class Referral {
            @SerializedName("code")
            private String code;
            @SerializedName("count")
            private int count;

            public String getCode() {
                return code;
            }

            public int getCount() {
                return count;
            }
        }
    }
}
