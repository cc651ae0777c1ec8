package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.List;

import unnamed.JsonExpose;
import unnamed.JsonName;

/**
 * Token and status are public. Docs and message are private, and only docs has a getter.
 */
public class Usertoken {
    @JsonName("token")
    @JsonExpose
    public String token;
    /**
     * Boxed, so this is null when the key is missing.
     */
    @JsonName("status")
    @JsonExpose
    public Boolean status;
    @JsonName("docs")
    @JsonExpose
    private Docs docs;
    @JsonName("message")
    @JsonExpose
    private String message;

    public Usertoken() {
    }

    public Docs getDocs() {
        return this.docs;
    }

    /**
     * This is an inner class, not a static one. Each Docs is tied to a Usertoken instance, so
     * creating one needs an enclosing Usertoken.
     */
    public class Docs {
        @JsonName("_id")
        @JsonExpose
        private String id;
        @JsonName("f_name")
        @JsonExpose
        private String f_name;
        @JsonName("l_name")
        @JsonExpose
        private String l_name;
        @JsonName("nickname")
        @JsonExpose
        private String nickname;
        @JsonName("email")
        @JsonExpose
        private String email;
        @JsonName("weight")
        @JsonExpose
        private String weight;
        @JsonName("height")
        @JsonExpose
        private String height;
        @JsonName("age")
        @JsonExpose
        private String age;
        @JsonName("country")
        @JsonExpose
        private String country;
        @JsonName("state")
        @JsonExpose
        private String state;
        @JsonName("city")
        @JsonExpose
        private String city;
        @JsonName("created_date")
        @JsonExpose
        private String createdDate;
        /**
         * List fields stay null, not empty, when their keys are absent.
         */
        @JsonName("blog_tag")
        @JsonExpose
        private List<Object> blogTag = null;
        @JsonName("blog")
        @JsonExpose
        private Blog blog;
        @JsonName("ad")
        @JsonExpose
        private Ad ad;
        @JsonName("google")
        @JsonExpose
        private String google;
        @JsonName("gender")
        @JsonExpose
        private String gender;
        /**
         * Goal is the only list typed as strings. The other lists hold raw Objects.
         */
        @JsonName("goal")
        @JsonExpose
        private List<String> goal = null;
        @JsonName("category")
        @JsonExpose
        private List<Object> category;
        @JsonName("tokens")
        @JsonExpose
        private List<Object> tokens;
        @JsonName("workout_time")
        @JsonExpose
        private Integer workoutTime;
        @JsonName("badge")
        @JsonExpose
        private Integer badge;
        @JsonName("coin")
        @JsonExpose
        private Integer coin;
        @JsonName("coinDays")
        @JsonExpose
        private Integer coinDays;
        @JsonName("uploads")
        @JsonExpose
        private List<Object> uploads;
        @JsonName("followers")
        @JsonExpose
        private List<Object> followers;
        @JsonName("following")
        @JsonExpose
        private List<Object> following;
        @JsonName("story")
        @JsonExpose
        private List<Object> story;
        /**
         * Typed as Object, so its runtime shape depends on what the parser produces.
         */
        @JsonName("default_diet_plan")
        @JsonExpose
        private Object defaultDietPlan;
        @JsonName("referral")
        @JsonExpose
        private Referral referral;
        /**
         * Cart, Blog and Ad are inner classes of Usertoken, not of Docs.
         */
        @JsonName("cart")
        @JsonExpose
        private Cart cart;

        public Docs() {
        }

        /**
         * Boxed Integer, so this is null when coin was absent.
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

        /**
         * Nested inner class, so a Referral needs an enclosing Docs instance.
         */
        public class Referral {
            @JsonName("code")
            @JsonExpose
            private String code;
            /**
             * Maps to "referred_By" with exactly that casing.
             */
            @JsonName("referred_By")
            @JsonExpose
            private String referredBy;
            @JsonName("referredCount")
            @JsonExpose
            private Integer referredCount;

            public Referral() {
            }

            public String getCode() {
                return this.code;
            }
        }

    }

    public class Cart {
        @JsonName("items")
        @JsonExpose
        private List<Object> items = null;

        public Cart() {
        }
    }

    public class Blog {
        @JsonName("b_detail")
        @JsonExpose
        private List<Object> bDetail = null;

        public Blog() {
        }
    }

    public class Ad {
        @JsonName("a_detail")
        @JsonExpose
        private List<Object> aDetail = null;

        public Ad() {
        }
    }
}
