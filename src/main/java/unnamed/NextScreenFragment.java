/*
 * Shows a goal-selection screen with seven toggle views, restores earlier choices from PrefsStore,
 * and on Continue saves the chosen goals, sends the user's profile to the server and moves on to
 * ReminderFragment. onCreateView must run first, because it creates prefs, reads baseUrl and loads
 * the profile fields that the two submit methods send. A successful user response stores the
 * token, coins and user id, and that token is then passed to checkBlogs and fetchPrices.
 * fetchPrices stores three SKU ids and starts initBilling; its billing handler reads those ids
 * back and either clears or reloads the ad-unit ids kept in AppUtils statics. screenType, set
 * through setScreen or newInstance, picks the "nickname" or the "login" path.
 */
package unnamed;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Appstart_Activity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.firebase.database.FirebaseDatabase;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.gson.GsonBuilder;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Profile values are kept in String fields because they are copied straight into the JSON request.
 * The goal state is kept three ways: a 0/1 flag per goal, the text recorded for each goal, and the
 * shared selectedGoals list.
 */
public class NextScreenFragment extends Fragment {
    /**
     * Continue compares this with "nickname" and "login". Any other value still saves the goals
     * but sends nothing and does not navigate. equals is called on it at that tap, so it must be
     * set beforehand.
     */
    public String screenType;
    /**
     * Created in onCreateView. The request callbacks and the billing handler all read and write
     * it, so none of them may run before the view is created.
     */
    public PrefsStore prefs;
    public TextView continueButton, lossWeightView, betterHealthView, burnFatView,
            shapeBodyView, flexibilityView, muscleView, staminaView;
    public RoundCornerProgressBar progressBar;
    public String language;
    public String nickname;
    /**
     * Holds the goal texts that Continue saves and sends. Entries can repeat between steps, so
     * every click handler and Continue first rebuild it through a HashSet to collapse duplicates.
     */
    public ArrayList<String> selectedGoals = new ArrayList<>();
    public String lossWeightText, betterHealthText, burnFatText,
            shapeBodyText, flexibilityText, muscleText, staminaText, selectedGoalsText;
    /**
     * Each flag is 0 for unselected and 1 for selected. The click handlers flip the flag and set
     * the matching background and text colour, so flag and look stay in step.
     */
    public int lossWeightSelected = 0, betterHealthSelected = 0, burnFatSelected = 0,
            shapeBodySelected = 0, flexibilitySelected = 0, muscleSelected = 0, staminaSelected = 0;
    /**
     * These starting values remain only if the prefs reads in onCreateView throw. That try assigns
     * fields one after another, so an exception part way through leaves every later field at its
     * value here. country, state and city below follow the same rule.
     */
    public String firstName = "UYUYU", lastName = "YFYHTF", email = "user@mail.example";
    public String height = "150", weight = "40";
    /**
     * Set to "cm" or "ft" and to "kg" or "lb" in onCreateView, and sent as "heightP" and
     * "weightP". They stay null if the try there stops before reaching them.
     */
    public String heightUnit, weightUnit;
    public String gender = "Male", mobileNumber = "", age = "25", google = "223333333";
    public String fcmToken = "yhtgfyhtf", userTypeId = "",  facebook = "frfrtrtt",
    paidStatus = "";
    public String userImage = "", country = "india", state = "tfr", city = "rrer";
    public ConnectivityManager connectivityManager;
    /**
     * Captured once in onCreateView. Continue queries the active network again at the tap, so the
     * decision to send uses the connection state of that moment.
     */
    public NetworkInfo networkInfo;
    public Context context;
    public View rootView;
    /**
     * Replaced in onCreateView by the deduplicated stored list. onCreateView and onResume use it
     * to restore selections. Deselecting a goal removes that goal from it, so onResume does not
     * select the goal again.
     */
    public ArrayList<String> goalList = new ArrayList<>();
    //BaseURL
    public String baseUrl = "";
    /**
     * Assigned by initBilling, which fetchPrices calls after each price response it parses, so
     * every such response creates a new processor here.
     */
    public BillingProcessor billingProcessor;
    public NextScreenFragment() {
        // Required empty public constructor
    }

    /**
     * Empties the AdMob and Facebook ad-unit statics in AppUtils. The billing handler calls it
     * when a lifetime purchase or a subscription is found. admobOpenAppId is not touched here,
     * although loadAdIds sets it.
     */
    public void clearAdIds() {
        AppUtils.admobBannerId = "";
        AppUtils.admobInterstitialId = "";
        AppUtils.admobNativeId = "";
        AppUtils.admobRewardedId = "";
        AppUtils.facebookBannerId = "";
        AppUtils.facebookInterstitialId = "";
        AppUtils.facebookNativeId = "";
        AppUtils.facebookRectangleId = "";
        AppUtils.facebookNativeBannerId = "";
    }


    /**
     * The license key comes from string resources, and null is passed as the merchant id. Results
     * arrive later through the handler; onBillingInitialized does the real work, testing the SKU
     * ids that fetchPrices saved.
     */
    public void initBilling() {
        String base64Key = getString(R.string.base64key);
        billingProcessor = new BillingProcessor(getActivity(), base64Key, null, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails listener) {

            }

            @Override
            public void onPurchaseHistoryRestored() {
                // Restoring history only logs the owned products and subscriptions; purchase state
                // is decided in onBillingInitialized.
                Log.d("activitysplesh", "onPurchaseHistoryRestored");
                for (String sku : getBillingProcessor().listOwnedProducts()) {
                    Log.d("activitysplesh", "Owned Managed Product: " + sku);

                }
                for (String sku : getBillingProcessor().listOwnedSubscriptions()) {
                    Log.d("activitysplesh", "Owned Subscription: " + sku);
                }
            }

            @Override
            public void onBillingInitialized() {
                // Refreshes the library's record of owned items before the isPurchased and
                // isSubscribed checks read it.
                getBillingProcessor().loadOwnedPurchasesFromGoogle();
                String sku_life = prefs.getString("sku_lifetime");
                String sku_one_y = prefs.getString("sku_year");
                String sku_month = prefs.getString("sku_month");
                // The checks run in a fixed order: lifetime, then monthly, then yearly, and the
                // first match wins. A user owning both the lifetime item and the monthly plan
                // takes the first branch. Each matching branch sets the purchased flag to true and
                // clears the ad ids.
                if (getBillingProcessor().isPurchased(sku_life)) {
                    prefs.putBoolean(AppUtils.isPurchasedKey, true);
                    clearAdIds();
                    // The boolean returned by this further refresh only decides whether the update
                    // is logged.
                    boolean state = getBillingProcessor().loadOwnedPurchasesFromGoogle();
                    if (state) {
                        Log.d("activitysplesh", "update1: " + getBillingProcessor().loadOwnedPurchasesFromGoogle());
                    }
                    Log.d("activitysplesh", "Owned Subscription: onetime");
                } else if (getBillingProcessor().isSubscribed(sku_month)) {
                    prefs.putBoolean(AppUtils.isPurchasedKey, true);
                    clearAdIds();
                    Log.d("activitysplesh", "Owned Subscription: 1 Month");
                    boolean state = getBillingProcessor().loadOwnedPurchasesFromGoogle();
                    if (state) {
                        Log.d("activitysplesh", "update2: " + getBillingProcessor().loadOwnedPurchasesFromGoogle());

                    }
                } else if (getBillingProcessor().isSubscribed(sku_one_y)) {

                    prefs.putBoolean(AppUtils.isPurchasedKey, true);
                    clearAdIds();
                    boolean state = getBillingProcessor().loadOwnedPurchasesFromGoogle();
                    if (state) {
                        Log.d("activitysplesh", "Owned Subscription: " + "Oneyear Subscriptions updated.");
                    }
                } else {
                    // With no match the flag is stored as false and loadAdIds puts the ad-unit ids
                    // back.
                    prefs.putBoolean(AppUtils.isPurchasedKey, false);
                    loadAdIds();
                    getBillingProcessor().consumePurchase(sku_life);
                    Log.d("activitysplesh", "Owned Subscription: " + "No Subscripytions");
                }

            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.d("activitysplesh", "onBillingError: " + Integer.toString(errorCode));
                // On a billing error the previously stored flag decides. Ad ids are reloaded only
                // when it is false, so a user already marked as purchased keeps the ids as they
                // are.
                boolean isPurchased = prefs.getBoolean(AppUtils.isPurchasedKey);
                if (!isPurchased) {
                    loadAdIds();

                }
            }
        });
    }

    /**
     * Lets the anonymous handler reach the current processor through the field, which initBilling
     * has already assigned by the time the callbacks fire.
     */
    private BillingProcessor getBillingProcessor() {
        return billingProcessor;
    }

    /**
     * Posts the profile for the nickname path. The parameters shadow the fields of the same names,
     * but heightUnit, weightUnit, google, userImage and language are read from the fields. A new
     * Retrofit client with lenient Gson and body-level logging is built on every call.
     */
    public void submitNickname(String nickname, String mobileNumber, String gender, String age, String height, String weight, String userTypeId,
                               String paidStatus, String country, String state, String city, String fcmToken,
                               String facebook, String goal) {

        try {
            String authToken = prefs.getString(AppUtils.authTokenKey);
            int appNumber = prefs.getInt("appnumber");
            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);

            // Lenient parsing lets Gson accept slightly malformed JSON in the Usertoken response
            // instead of failing the call.
            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            final Gson gson = builder.create();
            HttpLoggingInterceptor logging1 = new HttpLoggingInterceptor();
            logging1.setLevel(HttpLoggingInterceptor.Level.BODY);

            Retrofit.Builder builder1 = new Retrofit.Builder();
            // Retrofit rejects an empty or otherwise invalid base URL here, and only JSONException
            // is caught below. Continue calls this method only after checking that baseUrl is not
            // empty.
            builder1.baseUrl(baseUrl);
            // The scalars converter comes first, so the String body from postData.toString() is
            // sent as raw text. The Gson converter after it parses the Usertoken reply.
            builder1.addConverterFactory(ScalarsConverterFactory.create());
            builder1.addConverterFactory(GsonConverterFactory.create(gson));
            OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
            httpClient1.addInterceptor(logging1);
            OkHttpClient client1 = httpClient1.build();
            builder1.client(client1);
            Retrofit retrofit = builder1.build();
            ApiService apiService2 = retrofit.create(ApiService.class);
            // The keys are the field names the server reads, including "langauge" spelled as it
            // stands. language holds either a saved language code or the word "english" or
            // "hindi", depending on the branch taken in onCreateView.
            JSONObject postData = new JSONObject();
            postData.put("device_id", prefs.getString("device_id"));
            postData.put("nickname", nickname);
            postData.put("mobile_number", mobileNumber);
            postData.put("gender", gender);
            postData.put("age", age);
            postData.put("height", height);
            postData.put("heightP", heightUnit);
            postData.put("weight", weight);
            postData.put("weightP", weightUnit);
            postData.put("user_type_id", userTypeId);
            postData.put("paid_status", paidStatus);
            postData.put("country", country);
            postData.put("state", state);
            postData.put("city", city);
            postData.put("fcm_token", fcmToken);
            postData.put("facebook", facebook);
            postData.put("google", google);
            postData.put("user_image", userImage);
            postData.put("app_number", appNumber);
            postData.put("goal", goal);
            postData.put("langauge", language);
            // onFailure does nothing, so a network error leaves every pref unchanged, including
            // "skipnointernet" and the stored token.
            apiService2.fetchUser(postData.toString()).enqueue(new Callback<Usertoken>() {
                @Override
                public void onFailure(Call<Usertoken> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                    // The steps run in order inside one try, and the first null (no body, no docs)
                    // ends the rest and is logged. A null referral is skipped, so the user id, the
                    // "skipnointernet" reset and the blog and price requests still happen.
                    try {
                        final Usertoken u = response.body();
                        Usertoken.Docs d = u.getDocs();
                        d.getNickname();
                        // The new token overwrites authTokenKey and is also sent as the Bearer
                        // value for the blog and price requests that follow.
                        String accessToken = u.token;
                        prefs.putString(AppUtils.authTokenKey, u.token);
                        int coin = d.getCoin();
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        if (d.getReferral() != null) {
                            String referral = d.getReferral().getCode();
                            prefs.putString(AppUtils.userReferralKey, referral);
                        }
                        String id = d.getId();
                        prefs.putString(AppUtils.authUserIdKey, id);
                        prefs.putBoolean("skipnointernet", false);
                        checkBlogs(accessToken);
                        fetchPrices(accessToken);
                        // The loop only logs; str ends up holding the last goal returned, and an
                        // empty list logs nothing.
                        List<String> goal = d.getGoal();
                        String str = "";

                        for (int i = 0; i < goal.size(); i++) {
                            str = goal.get(i);
                            Log.e("stringsstrings", String.valueOf(goal));
                        }
                    } catch (Exception e) {
                        Log.e("nicknameresponse", String.valueOf(e.getMessage()));
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * Copies the AdMob ids from static fields of Appstart_Activity and reads the open-app and
     * Facebook ids from string resources. Any exception is swallowed. If getActivity() returns
     * null, the first line throws and no id changes; an exception later keeps the ids assigned
     * before it.
     */
    public void loadAdIds() {
        try {
            AppUtils.admobOpenAppId = getActivity().getResources().getString(R.string.admob_openapp);
            AppUtils.admobBannerId = Appstart_Activity.admobBannerId;
            AppUtils.admobInterstitialId = Appstart_Activity.admobInterstitialId;
            AppUtils.admobNativeId = Appstart_Activity.admobNativeId;
            AppUtils.admobRewardedId = Appstart_Activity.admobRewardedId;
            AppUtils.facebookBannerId = getActivity().getResources().getString(R.string.facebook_banner);
            AppUtils.facebookInterstitialId = getActivity().getResources().getString(R.string.facebook_interstitial);
            AppUtils.facebookNativeId = getActivity().getResources().getString(R.string.facebook_native);
            AppUtils.facebookRectangleId = getActivity().getResources().getString(R.string.facebook_rectangle);
            AppUtils.facebookNativeBannerId = getActivity().getResources().getString(R.string.facebooknative_banner);
        } catch (Exception e) {

        }
    }

    /**
     * The login-path counterpart of submitNickname. It sends first name, last name and email
     * instead of a nickname, and google and the image URL come in as parameters. Here the client
     * is built outside the try, so only the JSON puts are guarded by the JSONException catch.
     */
    public void submitLogin(String firstName, String lastName, String email, String mobileNumber, String gender,
                            String age, String height, String weight, String userTypeId, String paidStatus, String country,
                            String state, String city, String fcmToken, String facebook, String google, String imageUrl, String goal) {

        Log.e("country_id1", country);
        Log.e("state_id1", state);
        Log.e("city_id1", city);
        String authToken = prefs.getString(AppUtils.authTokenKey);
        int appNumber = prefs.getInt("appnumber");

        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        final Gson gson = builder.create();
        HttpLoggingInterceptor logging1 = new HttpLoggingInterceptor();
        logging1.setLevel(HttpLoggingInterceptor.Level.BODY);

        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(baseUrl);
        builder1.addConverterFactory(ScalarsConverterFactory.create());
        builder1.addConverterFactory(GsonConverterFactory.create(gson));
        OkHttpClient.Builder httpClient1 = new OkHttpClient.Builder();
        httpClient1.addInterceptor(logging1);
        OkHttpClient client1 = httpClient1.build();
        builder1.client(client1);
        Retrofit retrofit = builder1.build();
        ApiService apiService2 = retrofit.create(ApiService.class);
        try {
            JSONObject postData = new JSONObject();
            // The same keys as the nickname request, plus first_name, last_name and email; the
            // image URL goes under "user_image".
            postData.put("device_id", prefs.getString("device_id"));
            postData.put("first_name", firstName);
            postData.put("last_name", lastName);
            postData.put("email", email);
            postData.put("mobile_number", mobileNumber);
            postData.put("gender", gender);
            postData.put("age", age);
            postData.put("height", height);
            postData.put("heightP", heightUnit);
            postData.put("weight", weight);
            postData.put("weightP", weightUnit);
            postData.put("user_type_id", userTypeId);
            postData.put("paid_status", paidStatus);
            postData.put("country", country);
            postData.put("state", state);
            postData.put("city", city);
            postData.put("fcm_token", fcmToken);
            postData.put("facebook", facebook);
            postData.put("google", google);
            postData.put("user_image", imageUrl);
            postData.put("goal", goal);
            postData.put("langauge", language);
            postData.put("app_number", appNumber);
            // onFailure is empty. This path also never touches "skipnointernet", unlike the
            // nickname path.
            apiService2.fetchUser(postData.toString()).enqueue(new Callback<Usertoken>() {
                @Override
                public void onFailure(Call<Usertoken> call, Throwable t) {

                }

                @Override
                public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                    // The steps run in order inside one try with an empty catch. The referral is
                    // read without a null check, so a reply lacking a referral stops before the
                    // user id is stored and before checkBlogs and fetchPrices are called.
                    try {
                        final Usertoken u = response.body();
                        Usertoken.Docs d = u.getDocs();
                        String f_name = d.getF_name();
                        prefs.putString(AppUtils.authTokenKey, u.token);
                        int coin = d.getCoin();
                        prefs.putInt(AppUtils.appCoinsKey, coin);
                        String id = d.getId();
                        String referral = d.getReferral().getCode();
                        prefs.putString(AppUtils.userReferralKey, referral);
                        String accessToken = u.token;
                        prefs.putString(AppUtils.authUserIdKey, id);
                        checkBlogs(accessToken);
                        fetchPrices(accessToken);
                        List<String> goal = d.getGoal();
                        String str = "";

                        // Like the nickname callback, this loop only reads the goals, and the
                        // google value read below is not stored.
                        for (int i = 0; i < goal.size(); i++) {
                            str = goal.get(i);

                        }
                        String google = d.getGoogle();


                    } catch (Exception e) {

                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }



    /**
     * Requests the blog list with the token as a Bearer header. The base URL is read from prefs
     * under the same key that fills baseUrl, so it works even when baseUrl has not been refreshed.
     * The result becomes a single flag in prefs.
     */
    public final void checkBlogs(String accessToken) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        final OkHttpClient client = httpClient.build();
        GsonBuilder builder = new GsonBuilder();
        builder.setLenient();
        final Gson gson = builder.create();
        final String baseUrlUser = prefs.getString(AppUtils.newFemaleFitnessKey);
        Retrofit.Builder builder1 = new Retrofit.Builder();
        builder1.baseUrl(baseUrlUser);
        builder1.addConverterFactory(ScalarsConverterFactory.create());
        builder1.addConverterFactory(GsonConverterFactory.create(gson));
        builder1.client(client);
        Retrofit retrofit = builder1.build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<List<BlogPostResponse>> call = apiService.getBlogs("Bearer " + accessToken);
        call.enqueue(new Callback<List<BlogPostResponse>>() {
            @Override
            public void onFailure(Call<List<BlogPostResponse>> call, Throwable t) {
                Log.e("TAG", "onFailure: " + t.getMessage());
                // A timeout gets an extra log line. No flag changes on failure, so
                // isBlogAddedFirstKey keeps its previous value.
                if (t instanceof SocketTimeoutException) {
                    Log.e("TAG", "onFailure:frag " + "Socket Time out. Please try again.");
                }
            }

            @Override
            public void onResponse(Call<List<BlogPostResponse>> call, Response<List<BlogPostResponse>> response) {
                // Only a successful status updates the flag: an empty list stores false and any
                // entries store true. An unsuccessful status leaves the flag untouched.
                if (response.isSuccessful()) {
                    List<BlogPostResponse> blogPostResponseList = response.body();

                    Log.e("TAG", "onResponse: " + blogPostResponseList);
                    if (blogPostResponseList.isEmpty()) {
                        Log.e("isEmpty", "isEmpty");
                        prefs.putBoolean(AppUtils.isBlogAddedFirstKey, false);
                    } else {
                        Log.e("isEmptynot", "isEmptynot");
                        prefs.putBoolean(AppUtils.isBlogAddedFirstKey, true);

                    }


                }
            }
        });
    }

    /**
     * Fetches price data with the token as a Bearer header and stores the three SKU ids that
     * onBillingInitialized checks. It then starts billing, so billing setup happens only after
     * prices have been stored. Building the client is wrapped in a catch that drops every
     * exception.
     */
    public final void fetchPrices(final String accessToken) {

        try {


            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);

            GsonBuilder builder = new GsonBuilder();
            builder.setLenient();
            final Gson gson = builder.create();

            OkHttpClient client = httpClient.build();

            Retrofit.Builder builder1 = new Retrofit.Builder();
            builder1.baseUrl(baseUrl);
            builder1.addConverterFactory(ScalarsConverterFactory.create());
            builder1.addConverterFactory(GsonConverterFactory.create(gson));
            builder1.client(client);

            Retrofit retrofit = builder1.build();
            ApiService apiService3 = retrofit.create(ApiService.class);

            // the access token itself is kept out of the log
            Log.e("pricetoken", accessToken == null ? "null" : "<redacted>");
            Call<Pricedata> call2 = apiService3.getPriceData("Bearer " + accessToken);
            call2.enqueue(new Callback<Pricedata>() {
                @Override
                public void onFailure(Call<Pricedata> call, Throwable t) {
                    Log.e("response1", String.valueOf(t.getMessage()));


                }

                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));
                        // A missing body makes the next line throw. The catch at the end logs it
                        // under "response12" and nothing is stored.
                        Pricedata pricedata = response.body();
                        int one_year_tax = pricedata.getOneYearTax();
                        int onemonth_tax = pricedata.getOneMonthTax();
                        String month_key = pricedata.getMonthKey();
                        String one_y_key = pricedata.getOneYearKey();
                        String life_t_key = pricedata.getLifetimeKey();
                        // Android's Log rejects a null message, so a null key here ends the try
                        // before any SKU is written to prefs.
                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);
                        // These three keys are the ones initBilling's handler reads back, which is
                        // why they are written before initBilling is called.
                        prefs.putString("sku_month", month_key);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);
                        String month_price = String.valueOf(pricedata.getMonthPrice());
                        String one_y_price = String.valueOf(pricedata.getOneYearPrice());
                        String life_t_price = String.valueOf(pricedata.getLifetimePrice());
                        Log.e("month_price", month_price);
                        Log.e("one_y_price", one_y_price);
                        Log.e("life_t_price", life_t_price);
                        String percentage = pricedata.getPercentage();
                        Log.e("percentage", percentage);
                        // An empty percentage is stored as the literal text "null", so readers of
                        // "dicount_txt" test for that string, not for emptiness.
                        if (percentage.isEmpty()) {
                            prefs.putString("dicount_txt", "null");
                        } else {
                            prefs.putString("dicount_txt", percentage);
                        }

                        String image_premium = pricedata.getImagePremium();
                        Log.e("image_premium", image_premium);

                        // Billing starts before the prices are parsed below. A price that is not a
                        // number therefore only logs "response12", and the billing check has
                        // already begun.
                        initBilling();
                        // String.valueOf on a String changes nothing. For example, "4.99" parses
                        // to 4.99, while a value such as "null" throws NumberFormatException into
                        // the catch.
                        double monthly_price = Double.parseDouble(String.valueOf(month_price));
                        double year_price = Double.parseDouble(String.valueOf(one_y_price));
                        double life_price = Double.parseDouble(String.valueOf(life_t_price));


                    } catch (Exception e) {

                        Log.e("response12", String.valueOf(e.getMessage()));
                    }
                }
            });
        } catch (Exception ignored) {

        }

    }

    /**
     * Sets the path that Continue takes. It must be called before the view is used, because the
     * Continue handler calls equals on the value.
     */
    public void setScreen(String screenType) {
        this.screenType = screenType;
    }

    /**
     * Returns a new fragment with screenType set and leaves the fragment it is called on
     * unchanged.
     */
    public NextScreenFragment newInstance(String screenType) {
        NextScreenFragment nextScreenFragment = new NextScreenFragment();
        nextScreenFragment.screenType = screenType;
        return nextScreenFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.activity__appgoal, container, false);
        // prefs is created before anything else here because every step below, and every later
        // callback, reads or writes it.
        prefs = new PrefsStore(getActivity());
        // Resources.getSystem() reports the device locale, not any locale the app has applied, so
        // this reflects the phone's setting.
        String systemLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        Log.e("BASEURL", baseUrl);
        context = getActivity();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();


        // With no stored base URL, the API config is requested from the Firebase database;
        // onResume reads the key again afterwards.
        if (baseUrl.isEmpty()) {
            AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), prefs, getActivity());
        }


        // A saved language choice wins, and the saved code is used both as the locale and as the
        // value sent. Without one, the device language picks the locale. For example, a Hindi
        // device stores the code "hi" but sends "hindi", and any other device stores "en" and
        // sends "english".
        if (prefs.getBoolean(AppUtils.appLanguageKey)) {
            language = prefs.getString(AppUtils.languageKey);
            AppUtils.setAppLocale(getActivity(), language);
        } else {
            if (systemLanguage.equals("hi")) {
                prefs.putString(AppUtils.languageKey, "hi");
                AppUtils.setAppLocale(getActivity(), "hi");
                language = "hindi";
            } else {
                prefs.putString(AppUtils.languageKey, "en");
                AppUtils.setAppLocale(getActivity(), "en");
                language = "english";

            }

        }
        Log.e("langaugelangaugelangauge", language);

        lossWeightView = rootView.findViewById(R.id.goal1);
        betterHealthView = rootView.findViewById(R.id.goal2);
        burnFatView = rootView.findViewById(R.id.goal3);
        shapeBodyView = rootView.findViewById(R.id.goal8);
        flexibilityView = rootView.findViewById(R.id.goal5);
        muscleView = rootView.findViewById(R.id.goal6);
        staminaView = rootView.findViewById(R.id.goal7);
        continueButton = rootView.findViewById(R.id.btnconts);

        // Loads the profile fields sent by the submit methods, choosing Facebook or regular name
        // keys by the stored login flag. Android's Log rejects null messages, so a null value at
        // any Log.e here jumps to the catch and leaves every later field at its default.
        try {
            nickname = prefs.getString("nickname");
            Log.e("nickname", nickname);
            if (prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                firstName = prefs.getString(AppUtils.userFbFirstNameKey);
                Log.e("first_name", firstName);
                lastName = prefs.getString(AppUtils.userFbLastNameKey);
                Log.e("last_name", lastName);
                email = prefs.getString(AppUtils.userFbEmailKey);
                Log.e("email", email);
            } else {
                firstName = prefs.getString(AppUtils.userFirstNameKey);
                Log.e("first_name", firstName);
                lastName = prefs.getString(AppUtils.userLastNameKey);
                Log.e("last_name", lastName);
                email = prefs.getString(AppUtils.userEmailKey);
                Log.e("email", email);

            }
            gender = prefs.getString(AppUtils.genderKey);
            Log.e("gender", gender);
            age = String.valueOf(prefs.getInt(AppUtils.ageKey));
            Log.e("age", age);
            // Both branches read the same stored float; only the unit label differs, and no
            // conversion is done. A stored 5.5 with isCmKey false is sent as "5.5" with heightP
            // "ft".
            if (prefs.getBoolean(AppUtils.isCmKey)) {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "cm";
            } else {
                height = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "ft";
            }
            Log.e("height", height + heightUnit);
            // Weight is stored as an int, so 70 becomes "70" with "kg" or "lb" depending on
            // isKgKey.
            if (prefs.getBoolean(AppUtils.isKgKey)) {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "kg";
            } else {
                weight = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "lb";
            }
            Log.e("weight", weight);
            fcmToken = prefs.getString(AppUtils.fcmTokenKey);
            Log.e("fcm_token", fcmToken);
            // Once reached, facebook and paidStatus are set to "" and "0" here, replacing the
            // starting values.
            facebook = "";
            // user_type_id is taken from the integer stored under mealTypeKey.
            userTypeId = String.valueOf(prefs.getInt(AppUtils.mealTypeKey));
            Log.e("user_type_id", userTypeId);
            paidStatus = "0";
            google = prefs.getString(AppUtils.googleIdKey);
            Log.e("google", google);
            userImage = prefs.getString(AppUtils.userImageKey);
            Log.e("user_image", userImage);
            country = prefs.getString(AppUtils.countryIdKey);
            state = prefs.getString(AppUtils.stateIdKey);
            city = prefs.getString(AppUtils.cityIdKey);

        } catch (Exception ignored) {

        }
        progressBar = rootView.findViewById(R.id.bprogressbar);
        // Shows this step as 80 on the onboarding progress bar.
        progressBar.setProgress(80);
        lossWeightText = lossWeightView.getText().toString();
        // The first goal's text goes into selectedGoals only when it is shown selected, so
        // Continue's non-empty check fails when nothing is selected.
        if (lossWeightSelected == 1) {
            selectedGoals.add(lossWeightText);
        }
        // The stored list passes through a HashSet to drop repeats, so its order becomes the set's
        // iteration order rather than the saved order.
        goalList = prefs.getStringList(AppUtils.goalListKey);
        HashSet<String> mySet2 = new HashSet<>();
        mySet2.addAll(goalList);
        goalList.clear();
        goalList.addAll(mySet2);
        Log.e("goallistgoalli", String.valueOf(selectedGoals));

        Log.e("goallistgoalli1", String.valueOf(goalList));
        // Each stored entry is matched against a fixed English string. For loss weight, better
        // health, burn fat and muscle, the added entry is the view's displayed text; for shape,
        // flexibility and stamina it is the fixed string. A stored text that differs from the
        // fixed strings is therefore not restored.
        if (goalList.contains("Loss Weight")) {
            lossWeightSelected = 1;
            lossWeightView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            lossWeightText = lossWeightView.getText().toString();
            selectedGoals.add(lossWeightText);
            lossWeightView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Better health")) {
            betterHealthSelected = 1;
            betterHealthView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            betterHealthText = betterHealthView.getText().toString();
            selectedGoals.add(betterHealthText);
            betterHealthView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Burn fat")) {
            burnFatSelected = 1;
            burnFatView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            burnFatText = burnFatView.getText().toString();
            selectedGoals.add(burnFatText);
            burnFatView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Shape your body")) {
            shapeBodySelected = 1;
            shapeBodyView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            shapeBodyText = "Shape your body";
            selectedGoals.add("Shape your body");
            shapeBodyView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Body flexibility")) {
            flexibilitySelected =1;
            flexibilityView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            flexibilityText = "Body flexibility";
            selectedGoals.add("Body flexibility");
            flexibilityView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Gain Muscles")) {
            muscleSelected = 1;
            muscleView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            muscleText = muscleView.getText().toString();
            selectedGoals.add(muscleText);
            muscleView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Boost stamina")) {
            staminaSelected = 1;
            staminaView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            staminaText = "Boost stamina";
            selectedGoals.add("Boost stamina");
            staminaView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }

        // This removes any duplicate entries from selectedGoals. Example: a saved list of
        // "Loss Weight" and "Burn fat" gives two entries.
        // The resulting order follows HashSet iteration, not tap order.
        HashSet<String> mySet21 = new HashSet<>();
        mySet21.addAll(selectedGoals);
        selectedGoals.clear();
        selectedGoals.addAll(mySet21);
        // Every goal handler first collapses duplicates, then toggles. Selecting records the text
        // and adds it; deselecting removes that recorded text from both selectedGoals and
        // goalList. For example, two taps on loss weight add its text and set the flag to 1, then
        // remove the text, set the flag to 0 and restore the unselected colours.
        lossWeightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashSet<String> mySet = new HashSet<>();
                mySet.addAll(selectedGoals);
                selectedGoals.clear();
                selectedGoals.addAll(mySet);
                if (lossWeightSelected == 0) {
                    lossWeightSelected = 1;
                    lossWeightView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    lossWeightText = lossWeightView.getText().toString();
                    selectedGoals.add(lossWeightText);
                    lossWeightView.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    // Removal uses the text recorded when the goal was selected, so it matches the
                    // entry added earlier even if the view's text changed in between.
                    selectedGoals.remove(lossWeightText);
                    goalList.remove(lossWeightText);
                    lossWeightSelected = 0;
                    lossWeightView.setBackground(getResources().getDrawable(R.drawable.goal_unselect));
                    Log.e("goalistte", String.valueOf(selectedGoals));
                    lossWeightView.setTextColor(getResources().getColor(R.color.secondarycolor));
                }

            }
        });
        betterHealthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashSet<String> mySet = new HashSet<>();
                mySet.addAll(selectedGoals);
                selectedGoals.clear();
                selectedGoals.addAll(mySet);
                if (betterHealthSelected == 0) {
                    betterHealthSelected = 1;
                    betterHealthView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    betterHealthText = betterHealthView.getText().toString();
                    selectedGoals.add(betterHealthText);
                    betterHealthView.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(betterHealthText);
                    goalList.remove(betterHealthText);

                    betterHealthSelected = 0;
                    betterHealthView.setBackground(getResources().getDrawable(R.drawable.goal_unselect));

                    Log.e("goalistte", String.valueOf(selectedGoals));
                    betterHealthView.setTextColor(getResources().getColor(R.color.secondarycolor));

                }

            }
        });
        burnFatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashSet<String> mySet = new HashSet<>();
                mySet.addAll(selectedGoals);
                selectedGoals.clear();
                selectedGoals.addAll(mySet);
                if (burnFatSelected == 0) {
                    burnFatSelected = 1;
                    burnFatView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    burnFatText = burnFatView.getText().toString();
                    selectedGoals.add(burnFatText);
                    burnFatView.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(burnFatText);
                    goalList.remove(burnFatText);

                    burnFatSelected = 0;
                    burnFatView.setBackground(getResources().getDrawable(R.drawable.goal_unselect));

                    Log.e("goalistte", String.valueOf(selectedGoals));
                    burnFatView.setTextColor(getResources().getColor(R.color.secondarycolor));
                }

            }
        });
        // Shape, flexibility and stamina add fixed strings rather than the view text, so their
        // entries always match the strings onCreateView and onResume look for.
        shapeBodyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashSet<String> mySet = new HashSet<>();
                mySet.addAll(selectedGoals);
                selectedGoals.clear();
                selectedGoals.addAll(mySet);
                if (shapeBodySelected == 0) {
                    shapeBodySelected = 1;
                    shapeBodyView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    shapeBodyText = "Shape your body";
                    selectedGoals.add("Shape your body");
                    shapeBodyView.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(shapeBodyText);
                    goalList.remove(shapeBodyText);

                    shapeBodySelected = 0;
                    shapeBodyView.setBackground(getResources().getDrawable(R.drawable.goal_unselect));

                    Log.e("goalistte", String.valueOf(selectedGoals));
                    shapeBodyView.setTextColor(getResources().getColor(R.color.secondarycolor));
                }

            }
        });
        flexibilityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashSet<String> mySet = new HashSet<>();
                mySet.addAll(selectedGoals);
                selectedGoals.clear();
                selectedGoals.addAll(mySet);
                if (flexibilitySelected == 0) {
                    flexibilitySelected = 1;
                    flexibilityView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    flexibilityText = "Body flexibility";
                    selectedGoals.add("Body flexibility");
                    flexibilityView.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(flexibilityText);
                    goalList.remove(flexibilityText);

                    flexibilitySelected = 0;
                    flexibilityView.setBackground(getResources().getDrawable(R.drawable.goal_unselect));

                    Log.e("goalistte", String.valueOf(selectedGoals));
                    flexibilityView.setTextColor(getResources().getColor(R.color.secondarycolor));
                }

            }
        });
        muscleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashSet<String> mySet = new HashSet<>();
                mySet.addAll(selectedGoals);
                selectedGoals.clear();
                selectedGoals.addAll(mySet);
                if (muscleSelected == 0) {
                    muscleSelected = 1;
                    muscleView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    muscleText = muscleView.getText().toString();
                    selectedGoals.add(muscleText);
                    muscleView.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(muscleText);
                    goalList.remove(muscleText);
                    muscleSelected = 0;
                    muscleView.setBackground(getResources().getDrawable(R.drawable.goal_unselect));

                    Log.e("goalistte", String.valueOf(selectedGoals));
                    muscleView.setTextColor(getResources().getColor(R.color.secondarycolor));
                }

            }
        });
        staminaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashSet<String> mySet = new HashSet<>();
                mySet.addAll(selectedGoals);
                selectedGoals.clear();
                selectedGoals.addAll(mySet);
                if (staminaSelected == 0) {
                    staminaSelected = 1;
                    staminaView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
                    staminaText = "Boost stamina";
                    selectedGoals.add("Boost stamina");
                    staminaView.setTextColor(Color.WHITE);
                    Log.e("goalistte", String.valueOf(selectedGoals));
                } else {
                    selectedGoals.remove(staminaText);
                    goalList.remove(staminaText);

                    staminaSelected = 0;
                    staminaView.setBackground(getResources().getDrawable(R.drawable.goal_unselect));

                    Log.e("goalistte", String.valueOf(selectedGoals));
                    staminaView.setTextColor(getResources().getColor(R.color.secondarycolor));
                }

            }
        });

        // With nothing selected, only a toast appears. Otherwise the goals are deduplicated, saved
        // under goalListKey, and joined for the request. For example, [Burn fat, Boost stamina]
        // becomes "Burn fat, Boost stamina" once the brackets are stripped.
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedGoals.size() != 0) {
                    HashSet<String> mySet = new HashSet<>();
                    mySet.addAll(selectedGoals);
                    selectedGoals.clear();
                    selectedGoals.addAll(mySet);
                    prefs.putStringList(AppUtils.goalListKey, selectedGoals);
                    selectedGoalsText = selectedGoals.toString();
                    String text = selectedGoalsText.toString();
                    text = text.replaceAll("\\[|\\]", "");
                    Log.e("texttext", String.valueOf(text));
                    // The nickname path moves to ReminderFragment whether or not the request was
                    // sent, and adds the step to the back stack so Back returns here.
                    if (screenType.equals("nickname")) {
                        // requests the instance token; the result is not used here
                        String firebaseToken = FirebaseInstanceId.getInstance().getToken();
                        // networkInfo is read again here, at the tap. With no connection or no
                        // base URL, "skipnointernet" is set to true; a successful nickname
                        // response sets it back to false.
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo != null) {
                            if (networkInfo.isConnected()) {
                                if (!baseUrl.isEmpty()) {
                                    submitNickname(nickname, mobileNumber, gender, age, height, weight, userTypeId, paidStatus, country, state, city, fcmToken, facebook, text);

                                } else {
                                    prefs.putBoolean("skipnointernet", true);

                                }

                            } else {
                                prefs.putBoolean("skipnointernet", true);

                            }
                        } else {
                            prefs.putBoolean("skipnointernet", true);
                        }


                        // The screen type is handed on through the public field of the new
                        // fragment.
                        ReminderFragment newFragment = new ReminderFragment();
                        ReminderFragment.newInstance(screenType);
                        newFragment.screen = screenType;
                        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment1, newFragment);
                        transaction.addToBackStack(null);
                        transaction.commit();
                    } else if (screenType.equals("login")) {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo != null) {
                            if (networkInfo.isConnected()) {
                                submitLogin(firstName, lastName, email, mobileNumber, gender, age, height, weight, userTypeId, paidStatus, country, state, city, fcmToken, facebook, google, userImage, text);
                            }
                        }

                        ReminderFragment newFragment = new ReminderFragment();
                        ReminderFragment.newInstance(screenType);
                        newFragment.screen = screenType;
                        FragmentTransaction transaction = getActivity().getFragmentManager().beginTransaction();
                        transaction.replace(R.id.fragment1, newFragment);
                        transaction.commit();
                    }
                } else {
                    Toast.makeText(context, "Please select at least one goal", Toast.LENGTH_LONG).show();
                }

            }
        });
        return rootView;
    }

    /**
     * Requests the config again while baseUrl is empty, then rereads the key so that a base URL
     * stored since onCreateView is picked up. Saved goals are then applied again to the views and
     * flags.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (baseUrl.isEmpty()) {
            AppUtils.fetchApiConfig(FirebaseDatabase.getInstance().getReference(), prefs, getActivity());
        }

        baseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        // On the first resume after onCreateView, restored goals are added a second time. For
        // example, a saved "Burn fat" then appears twice in selectedGoals until the next goal tap
        // or Continue collapses the duplicates through a HashSet.
        if (goalList.contains("Loss Weight")) {
            lossWeightSelected = 1;
            lossWeightView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            lossWeightText = lossWeightView.getText().toString();
            selectedGoals.add(lossWeightText);
            lossWeightView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Better health")) {
            betterHealthSelected = 1;
            betterHealthView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            betterHealthText = betterHealthView.getText().toString();
            selectedGoals.add(betterHealthText);
            betterHealthView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Burn fat")) {
            burnFatSelected = 1;
            burnFatView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            burnFatText = burnFatView.getText().toString();
            selectedGoals.add(burnFatText);
            burnFatView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Shape your body")) {
            shapeBodySelected = 1;
            shapeBodyView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            shapeBodyText = "Shape your body";
            selectedGoals.add("Shape your body");
            shapeBodyView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Body flexibility")) {
            flexibilitySelected = 1;
            flexibilityView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            flexibilityText = "Body flexibility";
            selectedGoals.add("Body flexibility");
            flexibilityView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Gain Muscles")) {
            muscleSelected = 1;
            muscleView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            muscleText = muscleView.getText().toString();
            selectedGoals.add(muscleText);
            muscleView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }
        if (goalList.contains("Boost stamina")) {
            staminaSelected = 1;
            staminaView.setBackground(getResources().getDrawable(R.drawable.goal_selected));
            staminaText = "Boost stamina";
            selectedGoals.add("Boost stamina");
            staminaView.setTextColor(Color.WHITE);
            Log.e("goalistte", String.valueOf(selectedGoals));
        }



    }
}
