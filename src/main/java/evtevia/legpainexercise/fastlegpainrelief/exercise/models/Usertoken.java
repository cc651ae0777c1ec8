/*
 * Gson-mapped token response: a token string, a status flag, a message and a nested Docs user
 * profile. Docs gathers identity, body measurements, location, goals, coin and badge counts and
 * several social lists, and links to Referral, Cart, Blog and Ad sub-objects. Referral is nested
 * inside Docs, while Cart, Blog and Ad are declared on Usertoken yet appear only as Docs field
 * types. Callers reach profile data through getDocs and then the Docs getters, which return fields
 * as stored with no defaults.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Usertoken {
    /**
     * Public, so callers read token and status directly; both are null when the reply lacks them.
     */
    @SerializedName("token")
    @Expose
    public String token;
    @SerializedName("status")
    @Expose
    public Boolean status;
    /**
     * Null until Gson fills it, so getDocs can return null and callers must check before calling
     * any Docs getter.
     */
    @SerializedName("docs")
    @Expose
    private Docs docs;
    @SerializedName("message")
    @Expose
    private String message;

    public Usertoken() {
    }

    public Docs getDocs() {
        return this.docs;
    }

    /**
     * A non-static inner class, so by language rules each Docs instance belongs to an enclosing
     * Usertoken object.
     */
    public class Docs {
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("f_name")
        @Expose
        private String f_name;
        @SerializedName("l_name")
        @Expose
        private String l_name;
        @SerializedName("nickname")
        @Expose
        private String nickname;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("weight")
        @Expose
        private String weight;
        @SerializedName("height")
        @Expose
        private String height;
        @SerializedName("age")
        @Expose
        private String age;
        @SerializedName("country")
        @Expose
        private String country;
        @SerializedName("state")
        @Expose
        private String state;
        @SerializedName("city")
        @Expose
        private String city;
        @SerializedName("created_date")
        @Expose
        private String createdDate;
        /**
         * The explicit null default means list fields stay null, not empty, when the JSON omits
         * them.
         */
        @SerializedName("blog_tag")
        @Expose
        private List<Object> blogTag = null;
        @SerializedName("blog")
        @Expose
        private Blog blog;
        @SerializedName("ad")
        @Expose
        private Ad ad;
        @SerializedName("google")
        @Expose
        private String google;
        @SerializedName("gender")
        @Expose
        private String gender;
        /**
         * getGoal returns this list itself, not a copy, so changes made by a caller alter the
         * stored profile.
         */
        @SerializedName("goal")
        @Expose
        private List<String> goal = null;
        /**
         * Element type Object, so Gson builds generic maps, lists, strings, doubles or booleans as
         * each JSON value dictates.
         */
        @SerializedName("category")
        @Expose
        private List<Object> category;
        @SerializedName("tokens")
        @Expose
        private List<Object> tokens;
        /**
         * Counters are boxed Integers and become null when absent, so unboxing a missing one
         * throws NullPointerException.
         */
        @SerializedName("workout_time")
        @Expose
        private Integer workoutTime;
        @SerializedName("badge")
        @Expose
        private Integer badge;
        @SerializedName("coin")
        @Expose
        private Integer coin;
        @SerializedName("coinDays")
        @Expose
        private Integer coinDays;
        @SerializedName("uploads")
        @Expose
        private List<Object> uploads;
        @SerializedName("followers")
        @Expose
        private List<Object> followers;
        @SerializedName("following")
        @Expose
        private List<Object> following;
        @SerializedName("story")
        @Expose
        private List<Object> story;
        /**
         * Plain Object, so any JSON value under this key is kept in Gson's generic form.
         */
        @SerializedName("default_diet_plan")
        @Expose
        private Object defaultDietPlan;
        @SerializedName("referral")
        @Expose
        private Referral referral;
        @SerializedName("cart")
        @Expose
        private Cart cart;

        @SerializedName("birthdate")
        @Expose
        private String birthdate;

        public Docs() {
        }

        /**
         * Null means the reply had no coin key.
         */
        public Integer getCoin() {
            return this.coin;
        }

        public List<String> getGoal() {
            return this.goal;
        }

        public String getGoogle() {
            return this.google;
        }

        public String getId() {
            return this.id;
        }

        public String getNickname() {
            return this.nickname;
        }

        public Referral getReferral() {
            return this.referral;
        }

        public String getF_name() {
            return this.f_name;
        }

        public String getCountry() {
            return this.country;
        }

        public String getBirthdate() {
            return this.birthdate;
        }

        /**
         * Inner class of Docs holding the user's own code, who referred them, a referral count and
         * a rank; only code and rank have getters.
         */
        public class Referral {
            @SerializedName("code")
            @Expose
            private String code;
            @SerializedName("referred_By")
            @Expose
            private String referredBy;
            @SerializedName("referredCount")
            @Expose
            private Integer referredCount;
            @SerializedName("rank")
            @Expose
            private Integer rank;

            public Referral() {
            }

            public String getCode() {
                return this.code;
            }

            public Integer getRank() {
                return this.rank;
            }
        }

    }

    public class Cart {
        @SerializedName("items")
        @Expose
        private List<Object> items = null;

        public Cart() {
        }
    }

    public class Blog {
        @SerializedName("b_detail")
        @Expose
        private List<Object> bDetail = null;

        public Blog() {
        }
    }

    public class Ad {
        @SerializedName("a_detail")
        @Expose
        private List<Object> aDetail = null;

        public Ad() {
        }
    }
}
