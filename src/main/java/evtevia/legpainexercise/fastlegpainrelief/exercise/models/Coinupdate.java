/*
 * Gson model for the user record returned after a coin update. Scalar values such as badge, coin
 * days, names and dates sit at the top level. Nested JSON objects map to the inner
 * NotificationTokens, Cart, Blog and Ad classes. Only the coin string has a getter.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.models;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coinupdate {

    @SerializedName("badge")
    @Expose
    private Integer badge;

    /**
     * List fields start as null and stay null when their key is missing, so callers must
     * null-check them before iterating.
     */
    @SerializedName("category")
    @Expose
    private List<Object> category = null;

    @SerializedName("notification_tokens")
    @Expose
    private NotificationTokens notificationTokens;

    @SerializedName("f_name")
    @Expose
    private String fName;

    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * Coin is a string here, while badge and coinDays are Integers, so the two kinds need
     * different handling.
     */
    @SerializedName("coin")
    @Expose
    private String coin;

    public String getCoin() {
        return coin;
    }



    @SerializedName("app_number")
    @Expose
    private List<Integer> appNumber = null;

    @SerializedName("coinDays")
    @Expose
    private Integer coinDays;

    @SerializedName("followers")
    @Expose
    private List<Object> followers = null;

    @SerializedName("uploads")
    @Expose
    private List<Object> uploads = null;

    @SerializedName("following")
    @Expose
    private List<Object> following = null;

    /**
     * Cart is declared inside NotificationTokens, so the type is reached through that class even
     * though "cart" is a top-level key.
     */
    @SerializedName("cart")
    @Expose
    private NotificationTokens.Cart cart;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("created_date")
    @Expose
    private String createdDate;

    @SerializedName("ad")
    @Expose
    private Ad ad;

    @SerializedName("blog")
    @Expose
    private Blog blog;

    @SerializedName("story")
    @Expose
    private List<Object> story = null;

    @SerializedName("tokens")
    @Expose
    private List<Object> tokens = null;


    /**
     * Non-static inner classes, so in plain Java each instance needs an enclosing one, and the
     * nested Cart needs a NotificationTokens instance.
     */
    public class NotificationTokens {

        @SerializedName("deviceId")
        @Expose
        private String deviceId;
        @SerializedName("token")
        @Expose
        private String token;

        public class Cart {

            @SerializedName("items")
            @Expose
            private List<Object> items;

        }

    }

    public class Blog {

        @SerializedName("b_detail")
        @Expose
        private List<Object> bDetail;

    }

    public class Ad {

        @SerializedName("a_detail")
        @Expose
        private List<Object> aDetail;

    }

}
