/*
 * Runs a premium purchase screen. onCreate reads saved SKU ids and prices from PrefsStore, starts
 * a server price fetch, asks Play billing for localized prices and wires plan buttons that either
 * start Google sign-in or launch a purchase. Purchases go through two billing paths: the anjlab
 * BillingProcessor (subscribe, purchase, onBillingInitialized, onProductPurchased) and
 * BillingClient (querySubscriptionDetails, onPurchasesUpdated, handlePurchases). PrefsStore is the
 * shared state, carrying tokens, login flags, SKU ids, prices and location between callbacks.
 * Location is reverse-geocoded and posted to the server, a sign-in result registers the user, and
 * back press shows a one-time feedback dialog.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.FitnessApplication;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PurchaseDone;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Purchasenotification;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONException;
import org.json.JSONObject;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import unnamed.ActivityCallback;
import androidx.core.app.ActivityCompat;
import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import com.google.android.gms.auth.api.Auth;
import androidx.appcompat.app.AppCompatActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.BillingFlowParams;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import unnamed.BlogCommentResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.CoinCenterFragment;
import com.google.android.gms.common.ConnectionResult;
import androidx.core.content.ContextCompat;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.GsonBuilder;
import retrofit2.converter.gson.GsonConverterFactory;
import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.OkHttpClient;
import unnamed.PrefsStore;
import com.anjlab.android.iab.v3.TransactionDetails;
import unnamed.PurchaseVerifier;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.api.ResultCallback;
import retrofit2.Retrofit;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import androidx.appcompat.app.AlertDialog;

/**
 * The activity is its own listener for BillingProcessor events, BillingClient purchase updates and
 * GoogleApiClient connection callbacks, so those libraries call back into this instance on their
 * own schedule. It is also passed as the listener argument to requestLocationUpdates in
 * requestCurrentLocation.
 */
@SuppressLint("LongLogTag")
public class Activity_Purchase extends AppCompatActivity implements BillingProcessor.IBillingHandler,PurchasesUpdatedListener, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,ActivityCallback {



    public GoogleSignInAccount signInAccount;
    /**
     * Static, so it outlives any one activity and is shared across instances. onCreate appends the
     * three SKU ids on every creation, so a re-created screen adds them again and the list holds
     * duplicates. handlePurchases only tests membership, so duplicates do not change its result.
     */
    public static ArrayList<String> skuList = new ArrayList<>();
    /**
     * Filled by handleSignInResult from the Google account. userId holds the display name, not the
     * server user id, which is stored under authUserIdKey by registerUser.
     */
    public String userEmail,googleId,profileImageUrl,firstName,lastName;
    public String currencyCode,authToken;
    public ImageView purchaseImage;
    public LinearLayout planButton1, planButton2, planButton3, planButton4;
    public TextView onePriceText, twoPriceText,discountPriceText, threePriceText,trialTextOne,trialTextTwo,purchaseText,discountBadgeOne,discountBadgeTwo;
    /**
     * Selected plan read by buyClick: 1 is the month subscription, 2 the year subscription and 3
     * the lifetime one-time purchase. It starts at 2 to match the year button, which onCreate
     * styles as selected.
     */
    public int selectedPlan = 2;
    public BillingProcessor billingProcessor;
    public RelativeLayout buyButton;
    public String language;
    /**
     * country starts as the literal shown and is overwritten in onCreate by the stored country,
     * then by geocoding results. The three SKU fields are read once in onCreate from the
     * sku_month, sku_year and sku_lifetime preferences.
     */
    public String country = "India",yearSku,monthSku,lifetimeSku,userId;
    public PrefsStore appPreferences;
    public BillingClient billingClient;
    /**
     * Price retry delay in seconds. fetchPrices multiplies it by 1000, so 30 becomes a 30000 ms
     * postDelayed.
     */
    public int cc = 30;
    public List<Address> addresses;

    /**
     * Static accessors like this one let the anonymous listeners reach instance fields through an
     * explicit activity reference. Each one only reads or writes the field it names.
     */
    public static TextView getThreePriceText(Activity_Purchase activityPurchase) {
        return activityPurchase.threePriceText;
    }

    /**
     * Last known location from the network provider, taken once in onCreate. onCreate,
     * onRequestPermissionsResult and onResume reverse-geocode it, and it can be null when no fix
     * was cached.
     */
    public Location lastLocation;
    public String feedbackReason;
    public Geocoder geocoder;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so delayed posts run there.
     */
    public final Handler handler = new Handler();
    /**
     * fetchPrices removes this same instance before posting it again, so at most one delayed copy
     * is pending at a time.
     */
    public final Runnable retryRunnable = new NoOpRunnable();
    public String logTag = "LoginActivity";
    /**
     * Fix from the fused provider, set by requestCurrentLocation or onLocationChanged. It is kept
     * apart from lastLocation, which comes from LocationManager.
     */
    public Location currentLocation;

    public ApiService apiService;
    /**
     * Assigned from a string resource in onCreate. It is used both to build BillingProcessor and
     * by verifySignature, so it must be set before either runs.
     */
    public String base64Key;
    public GoogleApiClient googleApiClient;
    public LocationRequest locationRequest;
    /**
     * Unit labels that handleSignInResult sets just before calling registerUser, which copies them
     * into the heightP and weightP body fields.
     */
    public String heightUnit, weightUnit;


    public static TextView getTrialTextOne(Activity_Purchase activityPurchase) {
        return activityPurchase.trialTextOne;
    }
    public static TextView getTrialTextTwo(Activity_Purchase activityPurchase) {
        return activityPurchase.trialTextTwo;
    }

    public static TextView getOnePriceText(Activity_Purchase activityPurchase) {
        return activityPurchase.onePriceText;
    }
    public static TextView getTwoPriceText(Activity_Purchase activityPurchase) {
        return activityPurchase.twoPriceText;
    }
    public static String getFeedbackReason(Activity_Purchase activityPurchase) {
        return activityPurchase.feedbackReason;
    }

    /**
     * Returns the value it just stored, so callers can chain it. The feedback dialog listeners
     * call it with the codes "1", "2" or "3".
     */
    public static String setFeedbackReason(Activity_Purchase activityPurchase, String r) {
        activityPurchase.feedbackReason = r;
        return activityPurchase.feedbackReason;
    }
    public static BillingProcessor getBillingProcessor(Activity_Purchase activityPurchase) {
        return activityPurchase.billingProcessor;
    }

    public static BillingClient getBillingClient(Activity_Purchase activityPurchase) {
        return activityPurchase.billingClient;
    }
    /**
     * Returns the static list as a raw ArrayList, which is why the billing setup listener casts
     * its elements to String.
     */
    public static ArrayList getSkuList() {
        return skuList;
    }
    public static void queryPlanDetails(Activity_Purchase activityPurchase, String s1) {
        activityPurchase.querySubscriptionDetails(s1);
    }
    /**
     * Called by the plan buttons when neither login flag is set. It leads to handleSignInResult
     * through onActivityResult with request code 9001.
     */
    public static void triggerSignIn(Activity_Purchase purchaseCompleteActivity) {
        purchaseCompleteActivity.startGoogleSignIn();
    }
    public static void forwardPurchaseReason(Activity_Purchase activityPurchase, String fb) {
        activityPurchase.sendPurchaseReason(fb);
    }
    public static Runnable getRetryRunnable(Activity_Purchase activityPurchase) {
        return activityPurchase.retryRunnable;
    }
    public static Handler getHandler(Activity_Purchase purchaseCompleteActivity) {
        return purchaseCompleteActivity.handler;
    }
    /**
     * Returns cc, which is in seconds. The caller multiplies by 1000 for the millisecond delay.
     */
    public static int getRetryDelay(Activity_Purchase purchaseCompleteActivity) {
        return purchaseCompleteActivity.cc;
    }
    public static PrefsStore getAppPreferences(Activity_Purchase purchaseCompleteActivity) {
        return purchaseCompleteActivity.appPreferences;
    }
    public static TextView getPurchaseText(Activity_Purchase purchaseCompleteActivity) {
        return purchaseCompleteActivity.purchaseText;
    }
    @Override
    public void onBillingError(int i, Throwable th) {
        // Only the numeric error code is logged. The Throwable is dropped and no message is shown
        // to the user.
        Log.d("iabv3", "onBillingError: " + Integer.toString(i));
    }

    @SuppressLint("WrongConstant")
    public void checkUserPurchases(String token) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
            OkHttpClient build = builder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient mode lets Gson accept loosely formed JSON, such as unquoted names, instead
            // of failing the whole response.
            gsonBuilder.setLenient();
            Gson create = gsonBuilder.create();

            String base_url = appPreferences.getString(AppUtils.newFemaleFitnessKey);
            // The scalars converter is registered ahead of Gson, so String bodies pass through as
            // raw text and every other type falls through to Gson.
            Retrofit build2 = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(create))
                    .client(build)
                    .build();

            build2.create(ApiService.class).getBlogFeed("Bearer " + token).enqueue(new Callback<BlogCommentResponse>() {

                public void onResponse(Call<BlogCommentResponse> call, Response<BlogCommentResponse> response) {
                    try {
                        Log.e("dfggf111111111", response.isSuccessful() + "");
                        // Raw cast of the response data to a list. A null body or null data throws
                        // here and the empty catch takes it, so the stored flag keeps its old
                        // value.
                        ArrayList<Object> feed = (ArrayList) response.body().data;
                        int feed_size = feed.size();
                        // An empty list stores false and a list with one or more items stores
                        // true. For example, three blog entries store true.
                        if(feed.isEmpty()){
                            Log.e("isEmpty","isEmpty");
                            appPreferences.putBoolean(AppUtils.isBlogAddedFirstKey, false);
                        }else {
                            Log.e("isEmptynot","isEmptynot");
                            appPreferences.putBoolean(AppUtils.isBlogAddedFirstKey, true);
                        }



                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<BlogCommentResponse> call, Throwable t) {
                    Log.e("blog", t.toString());
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Builds a JSON body from the stored app number and user id, plus the plan key as plan_n, the
     * price, the country (passed in the parameter named toString) and the plan label as month_d.
     * It posts the body with the stored bearer token through the ApiService from
     * ApiClient.buildTertiaryClient(). onBillingInitialized calls it for the first owned plan it
     * finds.
     */
    public final void sendPurchaseRecord(String subscription_key, String subscription_name, String price, String toString, String first_name) {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
            OkHttpClient build = builder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson create = gsonBuilder.create();

            Retrofit build2 = new Retrofit.Builder()
                    .baseUrl("http://203.0.113.10:7077/")
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(create))
                    .client(build)
                    .build();

            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);

            try {
                String auth_token = appPreferences.getString(AppUtils.authTokenKey);
                String user_id = appPreferences.getString(AppUtils.authUserIdKey);
                // Read with a literal key rather than an AppUtils constant. registerUser reads the
                // same "appnumber" key, so the two bodies carry the same app number.
                int app_number = appPreferences.getInt(("appnumber"));

                JSONObject orgJsonObject = new JSONObject();
                orgJsonObject.put("app_number",app_number);
                orgJsonObject.put("user_id",user_id);
                orgJsonObject.put("plan_n",subscription_key);
                orgJsonObject.put("price",price);
                orgJsonObject.put("country",toString);
                orgJsonObject.put("month_d",subscription_name);
                // The request is asynchronous and both callbacks end quietly. The caller gets no
                // result either way, and a missing body only reaches the empty catch.
                service.addPurchase(orgJsonObject.toString(),"Bearer " + auth_token).enqueue(new Callback<PurchaseDone>() {
                    public void onResponse(Call<PurchaseDone> call, Response<PurchaseDone> response) {
                        try {
                            boolean status = response.body().getStatus();
                        } catch (Exception e) {
                        }
                    }

                    public void onFailure(Call<PurchaseDone> call, Throwable t) {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Posts the reason code picked in the feedback dialog as {"reason": ...}. org.json drops a key
     * whose value is null, so with no choice made the body is {}. Unlike the other senders, the
     * Retrofit setup here is outside any try, so a missing base URL preference throws back into
     * the dialog's OK handler.
     */
    public final void sendPurchaseReason(String feedbackreason) {
        String auth_token = appPreferences.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient build = builder.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson create = gsonBuilder.create();

        String base_url = appPreferences.getString(AppUtils.newFemaleFitnessKey);
        Retrofit build2 = new Retrofit.Builder()
                .baseUrl(base_url)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(create))
                .client(build)
                .build();

        ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            JSONObject orgJsonObject = new JSONObject();
            orgJsonObject.put("reason", feedbackreason);
            service.sendPurchaseNotification(orgJsonObject.toString(), "Bearer " + auth_token).enqueue(new Callback<Purchasenotification>() {
                @Override
                public void onResponse(Call<Purchasenotification> call, Response<Purchasenotification> response) {
                    try {
                        // A null body makes the getSuccess call throw, and the catch leaves
                        // nothing but the missing logs.
                        Purchasenotification data = response.body();
                        String success = String.valueOf(data.getSuccess());
                        Log.e("Languageresponse", success);
                        String title = String.valueOf(data.getReason());
                        Log.e("LanguageresponsegetData", title);

                    } catch (Exception e) {
                    }


                }

                public void onFailure(Call<Purchasenotification> call, Throwable th) {
                    Log.e("response1", String.valueOf(th));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the signed-in profile to getUser. It then stores the returned token, coin count and
     * user id, and chains checkUserPurchases with the new token. heightUnit, weightUnit and
     * language are read from fields, so handleSignInResult must set the units and onCreate the
     * language before this runs.
     */
    public void registerUser(String first_name, String last_name, String email_id, String mobile_number, String gender, String age, String height, String weight, String doc, String purchase, String country, String state, String city, String fcm_key, String fb_key, String google_key, String user_image, String goal) {
        try {
            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);
            String auth_token = appPreferences.getString(AppUtils.authTokenKey);
            String base_url = appPreferences.getString(AppUtils.newFemaleFitnessKey);
            // Declared final only because the value is put into the body straight away; the
            // callbacks below do not use it.
            final int app_number = appPreferences.getInt(("appnumber"));

            Retrofit build2 = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();

            // The request goes through the ApiService made by ApiClient.buildTertiaryClient(),
            // with the stored bearer token added per call.
            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);
            try {
                JSONObject orgJsonObject = new JSONObject();
                orgJsonObject.put("device_id", appPreferences.getString("device_id"));
                orgJsonObject.put("first_name", first_name);
                orgJsonObject.put("last_name", last_name);
                orgJsonObject.put("email", email_id);
                orgJsonObject.put("mobile_number", mobile_number);
                orgJsonObject.put("gender", gender);
                orgJsonObject.put("age", age);
                orgJsonObject.put("height", height);
                orgJsonObject.put("heightP", heightUnit);
                orgJsonObject.put("weight", weight);
                orgJsonObject.put("weightP",weightUnit);
                orgJsonObject.put("user_type_id", doc);
                orgJsonObject.put("paid_status", purchase);
                orgJsonObject.put("country", country);
                orgJsonObject.put("state", state);
                orgJsonObject.put("city", city);
                orgJsonObject.put("fcm_token", fcm_key);
                orgJsonObject.put("facebook", fb_key);
                orgJsonObject.put("google", google_key);
                orgJsonObject.put("user_image", user_image);
                orgJsonObject.put("goal", goal);
                orgJsonObject.put("langauge", language);
                orgJsonObject.put("app_number", app_number);
                service.getUser(orgJsonObject.toString(), "Bearer " + auth_token).enqueue(new Callback<Usertoken>() {
                    public void onResponse(Call<Usertoken> call, Response<Usertoken> response) {
                        try {
                            Usertoken loginres = response.body();
                            // Profile fields come from the nested Docs object. If the body or docs
                            // is null, the next line throws before the token is stored, so nothing
                            // in PrefsStore changes.
                            Usertoken.Docs loginDocs = loginres.getDocs();
                            String fname = loginDocs.getF_name();
                            String token = loginres.token;
                            // Overwrites the stored auth token. fetchPrices, sendPurchaseRecord,
                            // sendPurchaseReason and updateUserLocation read it on their later
                            // calls.
                            appPreferences.putString(AppUtils.authTokenKey, token);
                            int user_coin = loginDocs.getCoin();
                            appPreferences.putInt(AppUtils.appCoinsKey, user_coin);

                            String user_id = loginDocs.getId();
                            appPreferences.putString(AppUtils.authUserIdKey, user_id);
                            // Each pass of this loop logs the whole goal list rather than the
                            // single item it reads.
                            List<String> strings = loginDocs.getGoal();
                            for (int i = 0; i < strings.size(); i++) {
                                String str = strings.get(i);
                                Log.e("stringsstrings", String.valueOf(strings));
                            }


                            Log.e("getCountry", String.valueOf(loginDocs.getGoogle()));

                            Log.e("stringsstrings", String.valueOf(user_id));
                            // Runs only after every store above has succeeded, using the token
                            // that was just saved.
                            checkUserPurchases(loginres.token);








                        } catch (Exception e) {
                        }
                    }

                    public void onFailure(Call<Usertoken> call, Throwable th) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Reverse-geocodes one address with the device locale and stores its country name, admin area
     * and locality under the country, state and city keys, which handleSignInResult later sends.
     * It returns the country name, or null when the geocoder gives no address or throws
     * IOException, for example with no network.
     */
    public String getCountryFromLocation(Context context, double latitude, double longitude) {
        String country = null;
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> list = geocoder.getFromLocation(latitude, longitude, 1);
            // A null or empty result skips the stores, so values saved by an earlier lookup remain
            // in PrefsStore.
            if (list != null && !list.isEmpty()) {
                country = list.get(0).getCountryName();
                String state = list.get(0).getAdminArea();
                String adminArea = list.get(0).getLocality();
                appPreferences.putString(AppUtils.countryIdKey, country);
                appPreferences.putString(AppUtils.stateIdKey, state);
                appPreferences.putString(AppUtils.cityIdKey, adminArea);
                country = list.get(0).getCountryName();


            }
        } catch (IOException ignored) {
        }


        return country;
    }

    /**
     * With either location permission granted, takes the fused provider's last fix and geocodes
     * it. With no cached fix it connects the client if needed and subscribes this activity to
     * updates using locationRequest, and onLocationChanged then does the geocoding. Without either
     * permission it does nothing. It is reached from the settings check in requestLocationUpdates
     * and from the request-1000 settings result.
     */
    public void requestCurrentLocation() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            currentLocation =
                    LocationServices.FusedLocationApi.getLastLocation(googleApiClient);

            if (currentLocation != null) {
                getCountryFromLocation(this, currentLocation.getLatitude(), currentLocation.getLongitude());


            } else {
                Log.i("Current Location", "No data for location found");

                // connect() only starts an asynchronous connection. The update request below runs
                // at once, on the next line.
                if (!googleApiClient.isConnected()) {
                    googleApiClient.connect();
                }

                // Uses the locationRequest built in requestLocationUpdates, so that method has to
                // run before this branch.
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        googleApiClient, locationRequest, this);
            }


        }
    }

    /**
     * Asks the server for price data with the stored token. On success it saves the three SKU ids,
     * shows the purchase text and banner image, and sets or hides the two discount badges. On
     * failure it hides both badges and reschedules retryRunnable. The prices shown on the plan
     * buttons come from the BillingClient queries in onCreate, not from this response.
     */
    public final void fetchPrices() {
        try {

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            OkHttpClient okHttpClient = builder.build();

            // authToken is read in onCreate. If it is null, the length log below throws, and the
            // outer catch ends the method before any request is queued.
            apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
            // Only the token length is logged, never the token itself.
            Log.e("pricetoken", "length " + authToken.length());
            apiService.getPriceData("Bearer " + authToken).enqueue(new Callback<Pricedata>() {
                @Override
                public void onFailure(Call<Pricedata> call, Throwable th) {
                    Log.e("response1", String.valueOf(th.getMessage()));
                    discountBadgeOne.setVisibility(View.GONE);
                    discountBadgeTwo.setVisibility(View.GONE);
                    // Removing the runnable before posting it keeps a single pending retry. The
                    // delay is cc seconds, so 30 * 1000 = 30000 ms.
                    getHandler(Activity_Purchase.this).removeCallbacks(getRetryRunnable(Activity_Purchase.this));
                    getHandler(Activity_Purchase.this).postDelayed(getRetryRunnable(Activity_Purchase.this), getRetryDelay(Activity_Purchase.this) * 1000);
                }

                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));
                        // Any null field on the way down, such as a missing currency code, throws
                        // in the logging calls and skips all of the later UI updates.
                        Pricedata data = response.body();
                        data.getStatus();
                        String currency_code = data.getCurrencyCode();
                        Log.e("currency_code", currency_code);
                        String month_key = data.getMonthKey();
                        String year_key = data.getOneYearKey();
                        String lifetime_key = data.getLifetimeKey();
                        Log.e("month_key", month_key);
                        Log.e("one_y_key", year_key);
                        Log.e("life_t_key", lifetime_key);
                        // These ids are what buyClick and the plan buttons read. monthSku,
                        // yearSku, lifetimeSku and skuList were filled in onCreate before this
                        // asynchronous response arrived, so they hold the ids from an earlier
                        // successful fetch.
                        appPreferences.putString("sku_month", month_key);
                        appPreferences.putString("sku_year", year_key);
                        appPreferences.putString("sku_lifetime", lifetime_key);
                        String image_key = data.getImagePremium();
                        Log.e("image_premium", image_key);
                        String purchase_text = data.getPurchaseText();
                        purchaseText.setText(purchase_text);
                        String image_title = image_key;
                        Log.e("event_name", image_title);
                        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                        // Loaded through the application context, so the request is not tied to
                        // this activity's lifecycle. DiskCacheStrategy.ALL caches both the source
                        // and the resized image.
                        Glide.with(FitnessApplication.getInstance())
                                .load("https://assets.example/price/" + image_key)
                                .apply(requestOptions)
                                .into(purchaseImage);

                        String one_month = String.valueOf(data.getMonthPrice());
                        String seven_trial = String.valueOf(data.getOneYearPrice());
                        String extra_trial = String.valueOf(data.getLifetimePrice());
                        String one_discount = data.getMonthDiscount();


                        // An empty discount hides the badge and clears its background. A value
                        // such as "20" shows as "20% off". A null discount throws here, which
                        // skips the second badge and the price parsing.
                        if (one_discount.isEmpty()) {
                            discountBadgeOne.setVisibility(View.GONE);
                            discountBadgeOne.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            discountBadgeOne.setText(one_discount + "% off");
                        }

                        String two_discount = data.getOneYearDiscount();

                        // Same rule for the year badge: "" hides it, and "35" shows "35% off".
                        if (two_discount.isEmpty()) {
                            discountBadgeTwo.setVisibility(View.GONE);
                            discountBadgeTwo.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            discountBadgeTwo.setText(two_discount + "% off");
                        }





                        Log.e("month_price", one_month);
                        Log.e("one_y_price", seven_trial);
                        Log.e("life_t_price", extra_trial);

                        // Parsing "4.99" gives 4.99. Non-numeric text throws
                        // NumberFormatException, which the empty catch below takes.
                        Double one_month_pr = Double.parseDouble(String.valueOf(one_month));
                        Double seven_trial_pr = Double.parseDouble(String.valueOf(seven_trial));
                        Double extra_trial_pr = Double.parseDouble(String.valueOf(extra_trial));


                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e11) {
        }
    }

    /**
     * Handles purchases reported by BillingClient. It ignores SKUs that are not in skuList. For
     * each PURCHASED item it checks the signature against base64Key, shows an error toast and
     * skips the item on failure, then acknowledges it if not yet acknowledged. PENDING and
     * UNSPECIFIED_STATE purchases are left as they are. isPurchasedKey is not set here;
     * onBillingInitialized and onProductPurchased set it.
     */
    public void handlePurchases(List<Purchase> purchases) {

        for (Purchase purchase : purchases) {
            // indexOf greater than -1 is a membership test, so a SKU listed twice matches the same
            // way as one listed once.
            if (skuList.indexOf(purchase.getSku()) > -1) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    // continue moves on to the next purchase, so one bad signature does not stop
                    // the others from being acknowledged.
                    if (!verifySignature(purchase.getOriginalJson(), purchase.getSignature())) {
                        Toast.makeText(getApplicationContext(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                        continue;
                    }
                    // Play Billing refunds purchases that stay unacknowledged for three days, so
                    // only items already acknowledged are passed over.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                        billingClient.acknowledgePurchase(acknowledgeParams, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                int responseCode = billingResult.getResponseCode();
                            }
                        });
                    }
                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {

                } else if (purchase.getPurchaseState() == Purchase.PurchaseState.UNSPECIFIED_STATE) {

                }

            }
        }
    }

    /**
     * On success, copies the account's name, email, id, photo and names into fields and
     * PrefsStore. It then gathers the stored profile (gender, age, height and weight with units,
     * location, FCM token, goals) and calls registerUser only when isLoginKey was false before
     * this sign-in. Finally it marks the user logged in and shows the avatar. On failure it goes
     * to updateLoginState(false).
     */
    public final void handleSignInResult(GoogleSignInResult signInResult) {
        Log.e(logTag, "handleSignInResult:" + signInResult.isSuccess());
        if (signInResult.isSuccess()) {
            signInAccount = signInResult.getSignInAccount();
            userId = signInAccount.getDisplayName();
            userEmail = signInAccount.getEmail();
            googleId = signInAccount.getId();
            // String.valueOf of a null photo Uri gives the text "null", which updateAvatar treats
            // as having no photo.
            profileImageUrl = String.valueOf(signInAccount.getPhotoUrl());
            firstName = signInAccount.getGivenName();
            lastName = signInAccount.getFamilyName();
            // Read before updateLoginState(true) sets the flag, so it reflects the state before
            // this sign-in.
            boolean first_login = appPreferences.getBoolean(AppUtils.isLoginKey);
            appPreferences.putString(AppUtils.userEmailKey, userEmail);
            appPreferences.putString(AppUtils.userFirstNameKey, firstName);
            appPreferences.putString(AppUtils.userLastNameKey, lastName);
            appPreferences.putString(AppUtils.userImageKey, profileImageUrl);

            /*////////////////////// SEND SIGNIN DATA///////////////////*/
            String fname = firstName;
            String last_name = lastName;
            String email = userEmail;
            String gender = appPreferences.getString(AppUtils.genderKey);
            String age = String.valueOf(appPreferences.getInt(AppUtils.ageKey));
            String height, weight;
            // The height is read as a float in both branches and only the unit label changes, so
            // the stored number must already be in the chosen unit, for example 170.0 with "cm".
            if (appPreferences.getBoolean(AppUtils.isCmKey)) {
                height = String.valueOf(appPreferences.getFloat(AppUtils.heightKey));
                heightUnit = "cm";
            } else {
                height = String.valueOf(appPreferences.getFloat(AppUtils.heightKey));
                heightUnit = "ft";
            }
            // The weight is read as an int either way; 65 with isKgKey set is sent as "65" with
            // weightUnit "kg".
            if (appPreferences.getBoolean(AppUtils.isKgKey)) {
                weight = String.valueOf(appPreferences.getInt(AppUtils.weightKey));
                weightUnit = "kg";
            } else {
                weight = String.valueOf(appPreferences.getInt(AppUtils.weightKey));
                weightUnit = "lb";
            }
            String country_id = appPreferences.getString(AppUtils.countryIdKey);
            String state_id = appPreferences.getString(AppUtils.stateIdKey);
            String city_id = appPreferences.getString(AppUtils.cityIdKey);
            String fcm = appPreferences.getString(AppUtils.fcmTokenKey);
            String google = googleId;
            String photo = profileImageUrl;
            String goal1 = appPreferences.getList(AppUtils.goalListKey).toString();


            /* DOCTER ACCOUNT VALUE */
            String doctor = "";
            String purchase = "";
            String fb = "";
            Log.e("country_id1", country_id);
            Log.e("state_id1", state_id);
            Log.e("city_id1", city_id);
            String goalListGroup = goal1;
            // List.toString gives "[legs, back]"; stripping both brackets leaves "legs, back",
            // which is sent as the goal field.
            String goalListGroup1 = goalListGroup.replaceAll("\\[|\\]", "");
            String goalData = goalListGroup1;
            // Only a first sign-in registers the profile on the server. A repeat sign-in just
            // updates the local flags and avatar.
            if (!first_login) {
                registerUser(fname, last_name, email, "", gender, age, height, weight, doctor, purchase, country_id, state_id, city_id, fcm, fb, google, photo, goalData);
            }

            /*------- Update UI-----------*/
            updateLoginState(true);
            updateAvatar(userId, profileImageUrl);

        } else {
            //---------------------Signed Out UI--------------
            updateLoginState(false);
        }
    }

    /**
     * Looks up one SKU as a subscription and, when it is found, launches the Play purchase sheet
     * for the first result. Calling it therefore starts a purchase flow, not just a price read. It
     * needs a connected billingClient. A price toast is shown for each returned item before the
     * flow opens.
     */
    public final void querySubscriptionDetails(String productId) {

        // This local list hides the static skuList, so only productId is queried.
        List<String> skuList = new ArrayList<>();
        skuList.add(productId);
        SkuDetailsParams.Builder productDetailsParams = SkuDetailsParams.newBuilder();
        productDetailsParams.setSkusList(skuList).setType("subs");


        // response code 0: OK
        if (billingClient.isFeatureSupported("subscriptions").getResponseCode() == 0) {
            billingClient.querySkuDetailsAsync(
                    productDetailsParams.build(),
                    new SkuDetailsResponseListener() {
                        @Override
                        public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                            // A failed query shows the library's debug message. An empty or null
                            // list names the missing product in a toast.
                            if (billingResult.getResponseCode() == 0) {
                                if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                    for (SkuDetails skuDetails : skuDetailsList) {
                                        String sku = skuDetails.getSku();
                                        String price = skuDetails.getPrice();
                                        Toast.makeText(getApplicationContext(), "price" + price + "Found", Toast.LENGTH_SHORT).show();
                                    }

                                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                                            .setSkuDetails(skuDetailsList.get(0))
                                            .build();
                                    billingClient.launchBillingFlow(Activity_Purchase.this, billingFlowParams);
                                } else {
                                    Toast.makeText(getApplicationContext(), "Subscribe Item " + productId + " not Found", Toast.LENGTH_SHORT).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
            );
        } else {
            Toast.makeText(getApplicationContext(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a high-accuracy request (10000 ms interval, 1000 ms fastest) and asks the settings
     * API whether the device settings satisfy it. A match goes straight to requestCurrentLocation.
     * A fixable mismatch shows the system dialog with request code 1000, whose answer
     * onActivityResult handles. Any other status does nothing. It needs a connected
     * googleApiClient, which is why onConnected calls it.
     */
    public void requestLocationUpdates() {

        locationRequest = new LocationRequest();
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(1000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build())
                .setResultCallback(new ResultCallback<LocationSettingsResult>() {

                                            @Override
                                            public void onResult(LocationSettingsResult result) {
                                                final Status status = result.getStatus();
                                                result.getLocationSettingsStates();

                                                switch (status.getStatusCode()) {

                                                    // success
                                                    case 0:
                                                        requestCurrentLocation();
                                                        break;

                                                    // resolution required
                                                    case 6:
                                                        try {
                                                            // The user's choice returns through onActivityResult
                                                            // with request code 1000. A SendIntentException
                                                            // leaves location off without a message.
                                                            status.startResolutionForResult(Activity_Purchase.this, 1000);

                                                        } catch (IntentSender.SendIntentException e) {
                                                        }
                                                        break;

                                                }
                                            }
                                        }

        );

    }

    public View shineView;


    /**
     * Plays the left_right animation on shineView and starts it again from onAnimationEnd, so the
     * shine loops for as long as the view is on screen. The listener is attached in the same
     * main-thread pass as the first start, so it is in place before the first end event.
     */
    public final void startShineAnimation() {
        final Animation shineAnimation = AnimationUtils.loadAnimation(this, R.anim.left_right);

        shineView.startAnimation(shineAnimation);

        shineAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shineView.startAnimation(shineAnimation);
            }
        });
    }

    public final void showToast(String str) {
        // Shown with LENGTH_LONG, unlike the short toasts elsewhere on this screen.
        Toast.makeText(this, (CharSequence) str, Toast.LENGTH_LONG).show();

    }
    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // The toast appears for every connection failure, whether or not it can be resolved.
        // Resolution uses request code 90000.
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();
        // Called whenever the API client fails to connect.
        if (connectionResult.hasResolution()) {
            try {
                // Start an Activity that tries to resolve the error
                connectionResult.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            // No resolution is available, so only the error code is logged.
            Log.i("Current Location", "Location services connection failed with code " + connectionResult.getErrorCode());
        }
    }

    /**
     * The result comes back through onActivityResult with request code 9001, which hands it to
     * handleSignInResult.
     */
    public final void startGoogleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        startActivityForResult(signInIntent, 9001);
    }
    @Override
    public void onLocationChanged(Location location) {

        // Each update geocodes again and overwrites the stored country, state and city. The
        // subscription is not removed here, so every new fix repeats the lookup until onStop
        // disconnects the client.
        currentLocation = location;
        getCountryFromLocation(this, currentLocation.getLatitude(), currentLocation.getLongitude());

    }
    /**
     * true only sets isLoginKey. false with isFacebookLoginKey set keeps that session and shows
     * its stored avatar and name in the CoinCenterFragment and Activity_Settings static views.
     * Otherwise it removes the stored user id, email and names and clears isLoginKey. The stored
     * image key is left in place.
     */
    public final void updateLoginState(boolean status) {
        if (status) {
            appPreferences.putBoolean(AppUtils.isLoginKey, true);

        } else {

            if (appPreferences.getBoolean(AppUtils.isFacebookLoginKey)){
                try {
                    String avatarurl = appPreferences.getString(AppUtils.userFbImageKey);
                    // State 2 is the value updateAvatar sets before loading an image URL, and it
                    // is used the same way here.
                    CoinCenterFragment.profileAvatar.setState(2);

                    RequestOptions requestOptions3 = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                    Glide.with(FitnessApplication.getInstance())
                            .load(avatarurl)
                            .apply(requestOptions3)
                            .into(CoinCenterFragment.profileAvatar);

                    Glide.with(FitnessApplication.getInstance())
                            .load(avatarurl)
                            .apply(requestOptions3)
                            .into(Activity_Settings.avatarView);
                    // First and last name are joined with no separator, so "Ana" and "Ruiz" show
                    // as "AnaRuiz".
                    String fbttext =appPreferences.getString(AppUtils.userFbFirstNameKey)+appPreferences.getString(AppUtils.userFbLastNameKey);
                    Log.e("USERFBFIRSTNAME_KEY2",appPreferences.getString(AppUtils.userFbFirstNameKey)+appPreferences.getString(AppUtils.userFbLastNameKey));
                    CoinCenterFragment.profileNameView.setText(fbttext);
                } catch (Exception e) {
                }

            }else {
                // A null static view in the branch above throws into its empty catch, which skips
                // the remaining view updates in that block.
                appPreferences.remove(AppUtils.userIdKey);
                appPreferences.remove(AppUtils.userEmailKey);
                appPreferences.remove(AppUtils.userFirstNameKey);
                appPreferences.remove(AppUtils.userLastNameKey);
                appPreferences.putBoolean(AppUtils.isLoginKey, false);
            }

        }
    }
    /**
     * Writes the display name, then picks the avatar mode. A null URL or the text "null" sets
     * state 1 with the accent background. Any other URL sets state 2 and loads the image with
     * Glide into both the home screen and the coin fragment avatars. Each part sits in its own
     * try, so a null static view only skips that part.
     */
    public void updateAvatar(String name, String avatarUrl) {
        try {
            CoinCenterFragment.profileNameView.setText(name);
        }catch (Exception e){
        }
        if (avatarUrl == null || avatarUrl.equals("null")) {
            try {
                Activity_Home.avatarImage.setState(1);
                CoinCenterFragment.profileAvatar.setState(1);
                Activity_Home.avatarImage.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
                CoinCenterFragment.profileAvatar.setAvatarBackgroundColor(getResources().getColor(R.color.colorAccent));
            } catch (Exception e10) {
                e10.printStackTrace();
            }

        } else {
            try {
                Activity_Home.avatarImage.setState(2);
                CoinCenterFragment.profileAvatar.setState(2);
                RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide
                        .with(FitnessApplication.getInstance())
                        .load(avatarUrl)
                        .apply(requestOptions)
                        .into(Activity_Home.avatarImage);

                Glide
                        .with(FitnessApplication.getInstance())
                        .load(avatarUrl).apply(requestOptions)
                        .into(CoinCenterFragment.profileAvatar);

            } catch (Exception e11) {
            }

        }
    }


    public final boolean verifySignature(String signedData, String signature) {
        // handlePurchases rejects a purchase when this returns false. base64Key must already be
        // set from resources.
        return PurchaseVerifier.verify(base64Key, signedData, signature);
    }

    /**
     * With neither login flag set, opens the login screen with isFrom=purchase and closes this
     * screen. Otherwise it starts the purchase for selectedPlan using the SKU id saved by
     * fetchPrices. Plans 1 and 2 subscribe only when isSubscriptionUpdateSupported is true, and
     * plan 3 buys the lifetime item only when isOneTimePurchaseSupported is true. When a check
     * fails, nothing is shown.
     */
    public void buyClick(View view) {

        try {
            boolean login = appPreferences.getBoolean(AppUtils.isLoginKey);

            if (!login && !appPreferences.getBoolean(AppUtils.isFacebookLoginKey)) {

                //If user not Login, Go to Login screen
                Intent intent = new Intent(Activity_Purchase.this, Activity_LoginScreen.class);
                intent.putExtra("isFrom","purchase");
                startActivity(intent);
                // Finishing here means the login screen has to start this activity again to come
                // back.
                finish();

            } else {
                if (selectedPlan == 1) {
                    if (billingProcessor.isSubscriptionUpdateSupported()) {
                        String monthkey = appPreferences.getString("sku_month");
                        billingProcessor.subscribe(Activity_Purchase.this, monthkey);
                    }
                } else if (selectedPlan == 2) {
                    if (billingProcessor.isSubscriptionUpdateSupported()) {
                        String twokey = appPreferences.getString("sku_year");
                        billingProcessor.subscribe(Activity_Purchase.this, twokey);
                    }
                } else if (selectedPlan == 3) {
                    if (billingProcessor.isOneTimePurchaseSupported()) {
                        String threekey = appPreferences.getString("sku_lifetime");
                        billingProcessor.purchase(Activity_Purchase.this, threekey);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onConnected(Bundle bundle) {
        Log.e("connectedddd", "content");
        requestLocationUpdates();
    }
    @Override
    public void onPurchaseHistoryRestored() {
        showToast("onPurchaseHistoryRestored");
        // Lists ids from the BillingProcessor's local cache of owned one-time products, then owned
        // subscriptions, and only logs them.
        Iterator it = billingProcessor.listOwnedProducts().iterator();
        while (it.hasNext()) {
            Log.d("iabv3", "Owned Managed Product: " + ((String) it.next()));
        }
        Iterator it2 = billingProcessor.listOwnedSubscriptions().iterator();
        while (it2.hasNext()) {
            Log.d("iabv3", "Owned Subscription: " + ((String) it2.next()));
        }

    }
    /**
     * Exit survey shown by onBackPressed. Each radio choice stores a reason code "1", "2" or "3"
     * in feedbackReason, and choice 3 also reveals the free-text field. OK sends the code through
     * sendPurchaseReason. Both OK and close store purchaseDialogKey, so the next back press closes
     * the screen without the dialog.
     */
    public void showFeedbackDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(Activity_Purchase.this);
        final View view = inflater.inflate(R.layout.dialog_purchasefeedback, null);
        builder.setView(view);
        final EditText customfeedback = view.findViewById(R.id.customfeedback);


        final AlertDialog dialog = builder.create();
        // A transparent window background lets the inflated layout's own shape show.
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        RadioButton feed_one = view.findViewById(R.id.feedback_one);
        RadioButton feed_two = view.findViewById(R.id.feedback_two);
        RadioButton feed_three = view.findViewById(R.id.feedback_three);

        feed_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    customfeedback.setVisibility(View.GONE);
                    setFeedbackReason(Activity_Purchase.this, "1");
                }
            }
        });
        feed_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    customfeedback.setVisibility(View.GONE);
                    setFeedbackReason(Activity_Purchase.this, "2");
                }
            }

        });
        feed_three.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    customfeedback.setVisibility(View.VISIBLE);
                    setFeedbackReason(Activity_Purchase.this, "3");
                }
            }

        });

        // Matches feedbackReason to any radio already checked in the layout, because the listeners
        // only fire on later changes. With none checked, it keeps its previous value, which may be
        // null.
        if (feed_one.isChecked()) {
            this.feedbackReason = "1";
        } else if (feed_two.isChecked()) {
            this.feedbackReason = "2";
        } else if (feed_three.isChecked()) {
            this.feedbackReason = "3";
            customfeedback.setVisibility(View.VISIBLE);
        }

        TextView btnok = view.findViewById(R.id.btnok);
        TextView btnclose = view.findViewById(R.id.btnclose);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason is sent before dismissal; the network call is asynchronous, so the
                // dialog closes without waiting for a reply.
                forwardPurchaseReason(Activity_Purchase.this, getFeedbackReason(Activity_Purchase.this));
                dialog.dismiss();
                // Setting this flag stops onBackPressed from showing the dialog again.
                getAppPreferences(Activity_Purchase.this).putBoolean(AppUtils.purchaseDialogKey, true);

            }
        });
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getAppPreferences(Activity_Purchase.this).putBoolean(AppUtils.purchaseDialogKey, true);
                dialog.dismiss();

            }
        });
        dialog.show();
        // Cancelling by back or an outside touch dismisses the dialog without setting
        // purchaseDialogKey, so the next back press shows it again.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Resets nine shared AppUtils strings to empty. onBillingInitialized calls it when an owned
     * plan is found, and onProductPurchased calls it after a purchase.
     */
    public void clearSessionKeys() {
        AppUtils.emptyText1 = "";
        AppUtils.emptyText2 = "";
        AppUtils.emptyText3 = "";
        AppUtils.emptyText4 = "";
        AppUtils.emptyText6 = "";
        AppUtils.emptyText8 = "";
        AppUtils.emptyText7 = "";
        AppUtils.cachedLabelM2 = "";
        AppUtils.cachedLabelL2 = "";
    }


    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // Sets the shared grid span count to 4 on every result, whatever the request code.
        AppUtils.gridSpanCount=4;
        // BillingProcessor gets the first look at every result, and only results it does not claim
        // go to super. The request-code checks below still run either way.
        if (!this.billingProcessor.handleActivityResult(i, i2, intent)) {
            super.onActivityResult(i, i2, intent);
        }
        if (i == 9001) {

            handleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(intent));
        }
        // 1000 is the location-settings dialog from requestLocationUpdates. OK retries
        // requestCurrentLocation, cancel shows a toast, and other codes do nothing.
        if (i == 1000) {
            switch (i2) {

                case RESULT_OK:
                    requestCurrentLocation();
                    break;
                case RESULT_CANCELED:
                    Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                    break;

            }


        }

    }

    @Override
    public void onBackPressed() {
        // Until the dialog's OK or close button has stored purchaseDialogKey, back shows the
        // feedback dialog instead of leaving.
        if (!appPreferences.getBoolean(AppUtils.purchaseDialogKey)) {
            showFeedbackDialog();
        } else {
            finish();
        }

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor exists only from API 21, so older devices keep the theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }


        // PrefsStore has to exist before anything else here: the locale, SKU ids, tokens and every
        // listener read from it.
        appPreferences = new PrefsStore(this);
        language = appPreferences.getString(AppUtils.languageKey);
        // Applied before setContentView so the inflated layout resolves its strings in the stored
        // language.
        AppUtils.setAppLocale(this, language);
        setContentView(R.layout.earnpurchaseactivity_layout);
        shineView = findViewById(R.id.shine);
        startShineAnimation();

        /*---------Checking-Locaction-Permission-----------*/
        try {
            LocationManager m_locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // Asks for both location permissions with code 101 only when neither is granted; the
            // answer goes to onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
            }
            // Without permission this throws SecurityException, which the catch takes. With
            // permission it can still return null if the network provider has no cached fix.
            lastLocation = m_locationManager.getLastKnownLocation("network");
            geocoder = new Geocoder(this);

        } catch (Exception e) {
            e.printStackTrace();
        }


        Bundle params = getIntent().getExtras();
        if (params != null) {
            params.getBoolean("proceed");
        }
        // Only warns; the screen keeps going and the BillingProcessor is still created below.
        if (!BillingProcessor.isIabServiceAvailable(this)) {
            showToast("In-app billing service is unavailable, please upgrade Android Market/Play to version >= 3.9.16");
        }
        purchaseImage = findViewById(R.id.purchase_image);
        purchaseText = findViewById(R.id.purchase_text);
        trialTextTwo = findViewById(R.id.purchasetext);
        trialTextOne = findViewById(R.id.seventrialss);
        discountBadgeOne = findViewById(R.id.offdiscount);
        discountBadgeTwo = findViewById(R.id.offdiscount1);
        TextView discountBadgeThree = findViewById(R.id.offdiscount2);
        country = appPreferences.getString(AppUtils.countryIdKey);
        String newFemaleFitnessKey = appPreferences.getString(AppUtils.newFemaleFitnessKey);
        country = appPreferences.getString(AppUtils.countryIdKey);
        currencyCode = appPreferences.getString(AppUtils.countryCodeKey);
        authToken = appPreferences.getString(AppUtils.authTokenKey);
        Log.e("toCurrency", currencyCode);
        String feedbackre = appPreferences.getString(AppUtils.reasonKey);



        // These ids come from the last successful fetchPrices, because the fetch started below
        // writes its results later and asynchronously.
        monthSku = appPreferences.getString("sku_month");
        yearSku = appPreferences.getString("sku_year");
        lifetimeSku = appPreferences.getString("sku_lifetime");
        Log.e("month_key1", monthSku);
        Log.e("one_y_key1", yearSku);
        Log.e("life_t_key1", lifetimeSku);
        String one_month = appPreferences.getString(AppUtils.monthValueKey);
        String seven_trial = appPreferences.getString(AppUtils.yearValueKey);
        String extra_trial = appPreferences.getString(AppUtils.lifeValueKey);

        // Asynchronous: the skuList entries added next use the ids read above, not the ones this
        // call will store.
        fetchPrices();

        // Appended on every creation to the static list, so re-opening the screen adds another
        // three entries.
        skuList.add(monthSku);
        skuList.add(yearSku);
        skuList.add(lifetimeSku);

        String one_discount = appPreferences.getString("dicount_txt");
        String two_discount = appPreferences.getString("dicount_txt1");

        TextView question1 = (TextView) findViewById(R.id.question1);
        TextView question2 = (TextView) findViewById(R.id.question2);
        RelativeLayout rlone = (RelativeLayout) findViewById(R.id.rlayone);
        final ExpandableLayout expandableLayout2 = (ExpandableLayout) findViewById(R.id.expandable_layout_0);
        final ImageView arrow1 = (ImageView) findViewById(R.id.ivarrow1);


        RelativeLayout rltwo = (RelativeLayout) findViewById(R.id.rlaytwo);
        final ExpandableLayout expandableLayout3 = (ExpandableLayout) findViewById(R.id.expandable_layout_1);
        final ImageView arrow2 = (ImageView) findViewById(R.id.ivarrow2);


        RelativeLayout rlthree = (RelativeLayout) findViewById(R.id.rlaythree);
        final ExpandableLayout expandableLayout4 = (ExpandableLayout) findViewById(R.id.expandable_layout_2);
        final ImageView arrow3 = (ImageView) findViewById(R.id.ivarrow3);

        RelativeLayout ivmenu = findViewById(R.id.ivmenu);
        ivmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                onBackPressed();
            }
        });
        expandableLayout2.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {

            @Override
            public void onExpansionUpdate(float fraction, int state) {
                // The arrow follows the expansion fraction from 0 to 180 degrees; half expanded
                // gives 90.
                arrow1.setRotation(180 * fraction);
            }
        });

        rlone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing restores the unselected color, and expanding tints the question with
                // the highlight color.
                if (expandableLayout2.isExpanded()) {
                    expandableLayout2.collapse();
                    question1.setTextColor(getResources().getColor(R.color.premiumusselect));
                } else {

                    expandableLayout2.expand();
                    question1.setTextColor(getResources().getColor(R.color.tbtncolor));
                }
            }
        });
        expandableLayout3.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {

            @Override
            public void onExpansionUpdate(float fraction, int state) {
                arrow2.setRotation(180 * fraction);
            }
        });

        rltwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandableLayout3.isExpanded()) {
                    expandableLayout3.collapse();
                    question2.setTextColor(getResources().getColor(R.color.premiumusselect));
                } else {

                    expandableLayout3.expand();
                    question2.setTextColor(getResources().getColor(R.color.tbtncolor));
                }
            }
        });
        expandableLayout4.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {

            @Override
            public void onExpansionUpdate(float fraction, int state) {
                arrow3.setRotation(180 * fraction);
            }
        });

        rlthree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandableLayout4.isExpanded()) {
                    expandableLayout4.collapse();
                } else {

                    expandableLayout4.expand();
                }
            }
        });

        // Query subscription details for each SKU

        int mSkuIndex;
        try {
            for (mSkuIndex = 0; mSkuIndex < skuList.size(); mSkuIndex++) {
                if (billingClient.isReady()) {
                    querySubscriptionDetails(skuList.get(mSkuIndex));
                } else {
                    BillingClient.Builder myBuilder = BillingClient.newBuilder(this);
                    myBuilder.enablePendingPurchases();
                    myBuilder.setListener(this);

                    // A copy of the loop index, because anonymous classes can only capture
                    // effectively final locals.
                    final int finalMSkuIndex = mSkuIndex;
                    billingClient = myBuilder.build();
                    billingClient.startConnection(new BillingClientStateListener() {
                        public void onBillingSetupFinished(BillingResult billingResult) {

                            if (billingResult.getResponseCode() == 0) {
                                queryPlanDetails(Activity_Purchase.this, (String) getSkuList().get(finalMSkuIndex));
                            } else {
                                Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                            }


                        }

                        public void onBillingServiceDisconnected() {

                        }
                    });

                }

            }
        } catch (Exception e12) {
        }

        // Connects a new BillingClient and, once it is ready, queries skuList twice: as
        // subscriptions to fill the month price and the year trial texts, and as one-time items to
        // fill the lifetime price. Each price is saved to PrefsStore. The price views are assigned
        // further down in onCreate, and these asynchronous callbacks run after that.
        try {
            if (skuList.size() != 0) {
                BillingClient.Builder builder2 = BillingClient.newBuilder(this);
                builder2.enablePendingPurchases();
                builder2.setListener(this);
                // Replaces any client built in the loop above, so later calls such as
                // getBillingClient and onPurchasesUpdated use this one.
                billingClient = builder2.build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingServiceDisconnected() {
                    }

                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                            params.setSkusList(getSkuList()).setType("subs");



                            getBillingClient(Activity_Purchase.this).querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                                    if (billingResult.getResponseCode() == 0 && list != null) {
                                        for (SkuDetails skuDetails : list) {
                                            String sku = skuDetails.getSku();
                                            String price = skuDetails.getPrice();
                                            Log.e("item price", price);
                                            try {

                                                // Matching is by the SKU ids read at the start of
                                                // onCreate, so a price for an id that fetchPrices
                                                // has changed since then finds no view to fill.
                                                if (monthSku.equals(sku)) {
                                                    getOnePriceText(Activity_Purchase.this).setText(price);
                                                    getAppPreferences(Activity_Purchase.this).putString(AppUtils.monthValueKey, price);

                                                } else if (yearSku.equals(sku)) {

                                                    Log.e("seventrialss price", price);
                                                    // Builds, for example, "<free 7 day
                                                    // trial>$29.99/<year>\n<cancel anytime text>" from
                                                    // string resources, and writes the same text to both
                                                    // trial views.
                                                    getTrialTextOne(Activity_Purchase.this).setText(getResources().getString(R.string.free_7_day_trial) + price + "/" + getResources().getString(R.string.year) + "\n" + getResources().getString(R.string.cancel_anytime_during_the_trial));
                                                    getTrialTextTwo(Activity_Purchase.this).setText(getResources().getString(R.string.free_7_day_trial) + price + "/" + getResources().getString(R.string.year) + "\n" + getResources().getString(R.string.cancel_anytime_during_the_trial));
                                                    getAppPreferences(Activity_Purchase.this).putString(AppUtils.yearValueKey, price);

                                                }
                                            } catch (Exception e) {


                                            }

                                        }


                                    }

                                }
                            });
                            SkuDetailsParams.Builder params2 = SkuDetailsParams.newBuilder();
                            params2.setSkusList(getSkuList()).setType("inapp");

                            getBillingClient(Activity_Purchase.this).querySkuDetailsAsync(params2.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list2)  {

                                    if (billingResult.getResponseCode() == 0 && list2 != null) {
                                        // Holds the price of the last item the loop read; only the
                                        // lifetime match writes it to a view.
                                        String price = "";
                                        for (SkuDetails skuDetails : list2) {
                                            String sku = skuDetails.getSku();
                                            price = skuDetails.getPrice();

                                            Log.e("item price", price);
                                            try {
                                                if (lifetimeSku.equals(sku)) {
                                                    getThreePriceText(Activity_Purchase.this).setText(price);
                                                    getAppPreferences(Activity_Purchase.this).putString(AppUtils.lifeValueKey, price);
                                                }

                                            } catch (Exception e) {

                                            }

                                        }

                                    }
                                }
                            });

                        }
                    }
                });
            }
        }catch (Exception e7){

        }


        // The plan views are looked up only here, after the billing callbacks have been
        // registered, and before any of those callbacks can run.
        planButton1 = findViewById(R.id.pbtn1);
        planButton2 = findViewById(R.id.pbtn2);
        planButton3 = findViewById(R.id.pbtn3);
        planButton4 = findViewById(R.id.pbtn4);
        onePriceText = findViewById(R.id.tvoneprice);
        twoPriceText = findViewById(R.id.tvtwoprice);
        discountPriceText = findViewById(R.id.tvdiscountprice);
        threePriceText = findViewById(R.id.tvthreeprice);

        TextView tMmonth = findViewById(R.id.tmptxt1);
        TextView tMtwo = findViewById(R.id.tmptxt2);
        TextView tMthree = findViewById(R.id.tmptxt3);
        TextView tMseven = findViewById(R.id.tmptxt7);

        ImageView btnmore = findViewById(R.id.btnmore);

        // Opens the purchase policy page in an in-app web view, with the URL taken from AppUtils.
        btnmore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent webactivity = new Intent(Activity_Purchase.this, Webview_Activity3.class);
                webactivity.putExtra("title", "Purchase Policy");
                webactivity.putExtra("link", AppUtils.purchasePolicyUrl);
                startActivity(webactivity);

            }
        });

        /*---------Checking-Locaction-Permission-----------*/
        try {
            // With permission, geocodes lastLocation in English, asks for up to 10 addresses and
            // uses the first. It sends country, state and city to the server until
            // successCountryKey is set. A null lastLocation or an empty address list throws into
            // the catch below.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                        this,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
            } else {

                geocoder = new Geocoder(this, new Locale("en"));
                addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 10);
                country = addresses.get(0).getCountryName();
                String state = addresses.get(0).getAdminArea();
                String adminArea = addresses.get(0).getLocality();
                Log.e("coutry__", country);
                boolean country_updated = appPreferences.getBoolean(AppUtils.successCountryKey);
                // Once updateUserLocation gets a parsed reply, the flag is true, and later
                // launches skip the upload.
                if (!Boolean.valueOf(country_updated)) {
                    updateUserLocation(country, state, adminArea);
                }
            }
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        base64Key = getString(R.string.base64key);
        // Sign-in asks for the email scope, which handleSignInResult reads.
        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        optionsBuilder.requestEmail();
        GoogleSignInOptions signInOptions = optionsBuilder.build();

        // Builds one client for both Google sign-in and location. It is not connected here; only
        // requestCurrentLocation calls connect().
        GoogleApiClient.Builder apiClientBuilder = new GoogleApiClient.Builder(this);
        apiClientBuilder.addConnectionCallbacks((GoogleApiClient.ConnectionCallbacks) this).addOnConnectionFailedListener((GoogleApiClient.OnConnectionFailedListener) this);
        apiClientBuilder.addApi(Auth.GOOGLE_SIGN_IN_API, signInOptions);
        apiClientBuilder.addApi(LocationServices.API);
        googleApiClient = apiClientBuilder.build();

        // initialize() binds the billing service, and onBillingInitialized runs once it is ready.
        // base64Key was set just above.
        this.billingProcessor = new BillingProcessor(this, base64Key, this);
        billingProcessor.initialize();

        // With neither login flag set, requests fine location with code 111 if it is missing, and
        // starts sign-in. A grant for code 111 also calls startGoogleSignIn from
        // onRequestPermissionsResult. When logged in, it highlights the month plan and starts the
        // subscription at once with the stored sku_month id.
        planButton1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                boolean login = appPreferences.getBoolean(AppUtils.isLoginKey);
                if (!login && !appPreferences.getBoolean(AppUtils.isFacebookLoginKey)) {

                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {


                    } else {
                        ActivityCompat.requestPermissions(Activity_Purchase.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 111);
                    }
                    triggerSignIn(Activity_Purchase.this);

                } else {
                    tMthree.setTextColor(getResources().getColor(R.color.btitlecolor));
                    getThreePriceText(Activity_Purchase.this).setTextColor(getResources().getColor(R.color.btitlecolor));
                    planButton1.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planButton2.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planButton3.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planButton4.setBackgroundResource(R.drawable.purchase_unselectbtn);


                    tMmonth.setTextColor(Color.WHITE);
                    getOnePriceText(Activity_Purchase.this).setTextColor(Color.WHITE);
                    tMtwo.setTextColor(Color.BLACK);
                    getTwoPriceText(Activity_Purchase.this).setTextColor(Color.BLACK);
                    tMthree.setTextColor(Color.BLACK);
                    getThreePriceText(Activity_Purchase.this).setTextColor(Color.BLACK);

                    tMseven.setTextColor(Color.BLACK);
                    selectedPlan = 1;
                    String monthkey = getAppPreferences(Activity_Purchase.this).getString("sku_month");
                    getBillingProcessor(Activity_Purchase.this).subscribe(Activity_Purchase.this, monthkey);

                }
            }
        });
        // Initial styling shows the year plan as selected, to match selectedPlan = 2.
        planButton2.setBackgroundResource(R.drawable.purchase_gradbtn);
        twoPriceText.setTextColor(Color.WHITE);

        discountPriceText.setTextColor(Color.WHITE);
        tMtwo.setTextColor(Color.WHITE);
        tMseven.setTextColor(Color.WHITE);
        // Same login gate as the month button. When logged in, it highlights the year plan and
        // subscribes with the stored sku_year id.
        planButton2.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                boolean login = appPreferences.getBoolean(AppUtils.isLoginKey);
                if (!login && !appPreferences.getBoolean(AppUtils.isFacebookLoginKey)) {

                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {


                    } else {
                        ActivityCompat.requestPermissions(Activity_Purchase.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 111);
                    }
                    Activity_Purchase.triggerSignIn(Activity_Purchase.this);

                } else {
                    tMtwo.setTextColor(Color.WHITE);
                    getTwoPriceText(Activity_Purchase.this).setTextColor(Color.WHITE);
                    tMthree.setTextColor(getResources().getColor(R.color.btitlecolor));
                    getThreePriceText(Activity_Purchase.this).setTextColor(getResources().getColor(R.color.btitlecolor));
                    planButton1.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planButton2.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planButton3.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planButton4.setBackgroundResource(R.drawable.purchase_unselectbtn);

                    selectedPlan = 2;


                    String yearkey = getAppPreferences(Activity_Purchase.this).getString("sku_year");
                    getBillingProcessor(Activity_Purchase.this).subscribe(Activity_Purchase.this, yearkey);
                    tMmonth.setTextColor(getResources().getColor(R.color.btitlecolor));
                    getOnePriceText(Activity_Purchase.this).setTextColor(getResources().getColor(R.color.btitlecolor));

                }
            }
        });
        // Same login gate. When logged in, it selects plan 2 and subscribes with the stored
        // sku_year id, like the year button.
        planButton4.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                boolean login = appPreferences.getBoolean(AppUtils.isLoginKey);
                if (!login && !appPreferences.getBoolean(AppUtils.isFacebookLoginKey)) {

                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {


                    } else {
                        ActivityCompat.requestPermissions(Activity_Purchase.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 111);
                    }
                    Activity_Purchase.triggerSignIn(Activity_Purchase.this);

                } else {
                    planButton1.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planButton4.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planButton3.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planButton4.setBackgroundResource(R.drawable.purchase_unselectbtn);

                    selectedPlan = 2;
                    String yearkey = getAppPreferences(Activity_Purchase.this).getString("sku_year");
                    getBillingProcessor(Activity_Purchase.this).subscribe(Activity_Purchase.this, yearkey);

                }
            }
        });


        // Same login gate. When logged in, it selects plan 3 and buys the lifetime id as a
        // one-time purchase through purchase() rather than subscribe().
        planButton3.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                boolean login = appPreferences.getBoolean(AppUtils.isLoginKey);
                if (!login && !appPreferences.getBoolean(AppUtils.isFacebookLoginKey)) {

                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {


                    } else {
                        ActivityCompat.requestPermissions(Activity_Purchase.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 111);
                    }
                    Activity_Purchase.triggerSignIn(Activity_Purchase.this);


                } else {
                    tMmonth.setTextColor(getResources().getColor(R.color.btitlecolor));
                    getOnePriceText(Activity_Purchase.this).setTextColor(getResources().getColor(R.color.btitlecolor));
                    planButton1.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planButton2.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planButton3.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planButton4.setBackgroundResource(R.drawable.purchase_unselectbtn);


                    selectedPlan = 3;
                    Log.e("Lifetime_key", lifetimeSku);
                    String lifetimekey = getAppPreferences(Activity_Purchase.this).getString("sku_lifetime");
                    getBillingProcessor(Activity_Purchase.this).purchase(Activity_Purchase.this, lifetimekey);
                    Log.e("Lifetime_key", lifetimekey);
                    tMthree.setTextColor(Color.WHITE);
                    getThreePriceText(Activity_Purchase.this).setTextColor(Color.WHITE);
                    tMseven.setTextColor(Color.BLACK);
                }
            }
        });
        // The buy button defers to buyClick, which uses whatever plan the buttons last selected.
        this.buyButton = findViewById(R.id.buybtn);
        this.buyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Activity_Purchase.this.buyClick(view);
            }
        });


    }

    // Posted by the price retry handler; it does nothing.
    public class NoOpRunnable implements Runnable {
        public NoOpRunnable() {
        }

        @Override
        public void run() {
        }
    }


    @Override
    public void onDestroy() {
        // Releases the BillingProcessor's service binding; the null check covers an onCreate that
        // threw before creating it.
        if (this.billingProcessor != null) {
            this.billingProcessor.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        if (requestCode != 101) {
            if (requestCode == 111) {
                if (grantResult.length > 0 && grantResult[0] == PackageManager.PERMISSION_GRANTED) {
                    startGoogleSignIn();
                } else {
                    Toast.makeText(this, "The app was not allowed to get your location, Please consider granting it this permission", Toast.LENGTH_LONG).show();
                }
            }
            super.onRequestPermissionsResult(requestCode, permissions, grantResult);
            return;
        }
        // 0 is PackageManager.PERMISSION_GRANTED. An empty result array means the request was
        // interrupted, and that case, like a denial, does nothing.
        if (grantResult.length == 0 || grantResult[0] != 0) {
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {

        } else {
            try {
                // A null lastLocation or geocoder, or an empty address list, throws into the
                // catch, leaving country unchanged.
                addresses = geocoder.getFromLocation(lastLocation.getLatitude(),
                        lastLocation.getLongitude(), 10);
                country = addresses.get(0).getCountryName();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Posts the country, state and city with the stored token. When a reply body is parsed, it
     * sets successCountryKey so onCreate stops posting on later launches. Failures only log, so
     * the next launch tries again.
     */
    public final void updateUserLocation(String country, String state, String city) {
        try {
            String auth_token = appPreferences.getString(AppUtils.authTokenKey);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
            OkHttpClient build = builder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson create = gsonBuilder.create();

            String base_url = appPreferences.getString(AppUtils.newFemaleFitnessKey);
            Retrofit build2 = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(create))
                    .client(build)
                    .build();

            ApiService service = ApiClient.buildTertiaryClient().create(ApiService.class);
            try {
                JSONObject orgJsonObject = new JSONObject();
                orgJsonObject.put("country", country);
                orgJsonObject.put("state", state);
                orgJsonObject.put("city", city);
                service.updateLocation(orgJsonObject.toString(), "Bearer " + auth_token).enqueue(new Callback<UpdateLocation>() {
                    public void onResponse(Call<UpdateLocation> call, Response<UpdateLocation> response) {
                        try {
                            UpdateLocation data = response.body();
                            String status = String.valueOf(data.getStatus());
                            Log.e("getStatusgetStatus", status);
                            String country = String.valueOf(data.getCountry());
                            // Set whenever a body is parsed, whatever status the server reports.
                            appPreferences.putBoolean(AppUtils.successCountryKey, true);

                            Log.e("getCountrygetCountry", country);

                        } catch (Exception e) {
                        }
                    }

                    public void onFailure(Call<UpdateLocation> call, Throwable th) {
                        Log.e("response1", String.valueOf(th));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the country field from lastLocation on every resume. A null geocoder or
        // location, or an empty address list, is taken by the catch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

            try {
                addresses = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 10);
                country = addresses.get(0).getCountryName();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // Disconnecting ends the location-update subscription and the sign-in connection. Nothing
        // in onStart reconnects, so only requestCurrentLocation connects the client again.
        this.googleApiClient.disconnect();
        super.onStop();
    }

    @Override
    public void onBillingInitialized() {

        Log.d("iabv3", "onBillingInitialized: Sucess");
        this.billingProcessor.loadOwnedPurchasesFromGoogle();
        // Uses the SKU ids read at the start of onCreate, so ids changed by the current
        // fetchPrices response are not the ones checked.
        if (this.billingProcessor.isPurchased(lifetimeSku)) {
            appPreferences.putBoolean(AppUtils.isPurchasedKey, true);
            clearSessionKeys();
            String lifetime_price = appPreferences.getString(AppUtils.lifetimeKey);
            String country = appPreferences.getString(AppUtils.countryIdKey);
            String first_n = appPreferences.getString(AppUtils.userFirstNameKey);
            sendPurchaseRecord(lifetimeSku, "lifetime", lifetime_price, country, first_n);
            Log.d("iabv3", "Owned Subscription: onetime");


        } else if (this.billingProcessor.isSubscribed(monthSku)) {
            appPreferences.putBoolean(AppUtils.isPurchasedKey, true);
            clearSessionKeys();
            String one_price = appPreferences.getString(AppUtils.oneMonthKey);
            String country = appPreferences.getString(AppUtils.countryIdKey);
            String first_n = appPreferences.getString(AppUtils.userFirstNameKey);
            sendPurchaseRecord(monthSku, "Onemonth", one_price, country, first_n);

            Log.d("iabv3", "Owned Subscription: 1 Month");

            if (this.billingProcessor.loadOwnedPurchasesFromGoogle()) {
                Log.d("iabv3", "update2: " + this.billingProcessor.loadOwnedPurchasesFromGoogle());

            }
        } else if (this.billingProcessor.isSubscribed(yearSku)) {
            appPreferences.putBoolean(AppUtils.isPurchasedKey, true);
            clearSessionKeys();
            String six_price2 = appPreferences.getString(AppUtils.oneYearKey);
            String country = appPreferences.getString(AppUtils.countryIdKey);
            String first_n = appPreferences.getString(AppUtils.userFirstNameKey);
            sendPurchaseRecord(yearSku, "1year", six_price2, country, first_n);

            Log.d("iabv3", "Owned Subscription: 6 Month");
            if (this.billingProcessor.loadOwnedPurchasesFromGoogle()) {
                Log.d("iabv3", "Owned Subscription: 6 Month Subscriptions updated.");
            }
        } else {

            // With nothing owned, isPurchasedKey is cleared and the lifetime id is consumed, which
            // lets that one-time product be bought again.
            appPreferences.putBoolean(AppUtils.isPurchasedKey, false);
            billingProcessor.consumePurchase(lifetimeSku);
            Log.d("iabv3", "Owned Subscription: No Subscripytions");
        }

    }

    @Override
    public void onProductPurchased(String productId, TransactionDetails details) {

        // Fired by BillingProcessor after a successful subscribe() or purchase(). The details are
        // only logged.
        Log.d("iabv3", productId);
        clearSessionKeys();
        try {
            String productDetails = details.toString();
            Log.d("iabv3", "Description : " + productDetails);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        appPreferences.putBoolean(AppUtils.isPurchasedKey, true);
        // CLEAR_TASK together with NEW_TASK empties the current task before the app store screen
        // starts, so back cannot return to this purchase screen.
        Intent i = new Intent(this, MaleAppstoreActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        finish();

    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // response codes: 0 OK, 7 item already owned, 1 user canceled
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == 7) {
            // For an already-owned result, owned subscriptions are read again from the client and
            // passed through the same checks. One-time items are not queried on this path.
            List<Purchase> alreadyPurchases = billingClient.queryPurchases("subs").getPurchasesList();
            if (alreadyPurchases != null) {
                handlePurchases(alreadyPurchases);
            }
        } else if (billingResult.getResponseCode() == 1) {
            Toast.makeText(getApplicationContext(), "Purchase Canceled", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(getApplicationContext(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }


    }
}
