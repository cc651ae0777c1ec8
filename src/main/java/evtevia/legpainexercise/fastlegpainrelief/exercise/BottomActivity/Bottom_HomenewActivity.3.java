/*
 * Drives a home screen that links a drawer menu to other screens, fills a container with a native
 * ad, and keeps the user's profile, reminder, location and pricing in step with a remote API.
 * Network calls are queued asynchronously, and their callbacks copy response values into the
 * shared static PrefsStore, which the other methods then read back. For example, the token saved
 * by fetchUserProfile is later sent as a Bearer header by setReminder, updateUserLocation and
 * fetchPricing. Location data flows from requestLocation through reverseGeocode to
 * updateUserLocation. A successful sign-in result becomes stored profile fields and, on a first
 * login, a profile upload. The static fields, especially prefs, drawerLayout, googleClient and
 * signInClient, must be assigned before any of these methods run.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Invite;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_MyTraining;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Purchase;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Activity_Settings;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.BlogActivity.Activity_Bloglists;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DefalutAndCustomplanActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Diet_New.DietPlanDefalutActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ExituserData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UserRemider;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import unnamed.ActivityHelper;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppServices;
import unnamed.AppUtils;
import unnamed.DietDataHelper;
import unnamed.ExerciseRepository;
import unnamed.PrefsStore;
import unnamed.be0;
import unnamed.bm0;
import unnamed.ce0;
import unnamed.cr8;
import unnamed.da;
import unnamed.de0;
import unnamed.ef0;
import unnamed.h5;
import unnamed.if0;
import unnamed.jj8;
import unnamed.jm0;
import unnamed.jq8;
import unnamed.kq8;
import unnamed.pj0;
import unnamed.pq8;
import unnamed.q;
import unnamed.qg8;
import unnamed.r;
import unnamed.tp8;
import unnamed.ue0;
import unnamed.uk5;
import unnamed.vk5;
import unnamed.vm6;
import unnamed.vp8;
import unnamed.wj0;

/**
 * Implements bm0.c, bm0.b and uk5 so the activity itself can be passed as a listener, as
 * requestLocation does when it registers for location updates.
 */
public class Bottom_HomenewActivity extends r implements bm0.c, bm0.b, uk5 {

    /**
     * Static, so every instance shares it. requestLocation reads it for the last location and
     * connects it when it is not connected, so it must be assigned before that call.
     */
    public static bm0 googleClient;
    /**
     * Static store shared by every method and callback here. It is the only channel through which
     * tokens, profile, location and pricing values pass between them.
     */
    public static PrefsStore prefs;
    public static ImageView adImage;
    public static Context appContext;
    public static TextView counterText;
    public static TextView discountText;
    public static TextView miniTimerText;
    public static TextView iProgressText;
    public static String cachedText;
    public static TextView captionView;
    // Drawer
    public static DrawerLayout drawerLayout;
    /**
     * Used by startSignInIntent to build the sign-in intent and by checkLocationSettings, so both
     * need it assigned first.
     */
    public static bm0 signInClient;
    /**
     * Set from googleAccount.D() in handleSignInResult, then sent as the account token when a
     * first login uploads the profile.
     */
    public String stateTokenA;
    /**
     * Text form of googleAccount.K(), set in handleSignInResult. It is saved under
     * AppUtils.userImageKey, sent as the account id, and passed to updateUserInfo.
     */
    public String userId;
    /**
     * Set from googleAccount.C() and saved under AppUtils.userFirstNameKey.
     */
    public String stateTokenC;
    /**
     * Set from googleAccount.z() and saved under AppUtils.userLastNameKey.
     */
    public String password;
    public Dialog loadingDialog;
    public boolean adLoaded;
    public ActivityHelper adLoader2;
    /**
     * Becomes "cm" or "ft" according to AppUtils.isCmKey, and is assigned only in
     * handleSignInResult.
     */
    public String heightUnit;
    public ExerciseRepository adListener;
    /**
     * Becomes "kg" or "lb" according to AppUtils.isKgKey, and is assigned only in
     * handleSignInResult.
     */
    public String weightUnit;
    public TextView titleView;
    public DietDataHelper adOptions;
    public GoogleSignInAccount googleAccount;
    public Location lastLocation;
    public LocationRequest locationRequest;
    public TextView statusText;
    public TextView captionTextView;
    /**
     * Base address for the dedicated client that fetchPricing builds; it must be set before that
     * method runs.
     */
    public String baseUrl;
    public ImageView logoImage;
    public String authToken;
    public RadioButton englishRadio;
    public String fbKeyOne;
    public RadioButton hindiRadio;
    public RadioButton italianRadio;
    public RadioButton thirdOptionRadio;
    /**
     * Set from googleAccount.p() and passed to updateUserInfo after sign-in.
     */
    public String appVersion;
    /**
     * Set from googleAccount.q() and saved under AppUtils.userEmailKey.
     */
    public String givenName;
    public float rewardPoints = 0.0F;
    public int pageIndex = 0;
    public int pageCount = 0;
    public String firstNameDefault = "UYUYU";
    public String ageDefault = "25";
    public String countryDefault = "india";
    public String fbDefault = "tfr";
    public String userImageDefault = "";

    /**
     * Requests a native ad and, once one arrives, puts it into adContainer. When loading fails,
     * the failure callback reschedules the update runnable instead of touching the container.
     */
    public void loadNativeAd(final Context context, final LinearLayout adContainer) {

        ce0.a builder = new ce0.a(context, AppUtils.emptyText3);
        builder.c(new if0.a() {
            @Override
            public void d(if0 nativeAd) {
                // The container is made visible only when an ad arrives, so it keeps its earlier
                // visibility if loading fails.
                adContainer.setVisibility(View.VISIBLE);
                // The cast requires the passed context to be an Activity; any other Context throws
                // ClassCastException here, inside the callback.
                NativeContentAdView adView = (NativeContentAdView) ((Activity) context).getLayoutInflater().inflate(R.layout.ad_content, null);
                populateNativeAd(nativeAd, adView);
                // Clearing the container first makes a later ad replace the earlier one instead of
                // stacking a second view.
                adContainer.removeAllViews();
                adContainer.addView(adView);
            }
        });

        ef0.a adOptionsBuilder = new ef0.a();
        ue0.a videoOptionsBuilder = new ue0.a();
        videoOptionsBuilder.b(false);
        adOptionsBuilder.f(videoOptionsBuilder.a());
        builder.g(adOptionsBuilder.a());

        builder.f(new be0() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

                // Removing before posting leaves a single pending run of the runnable, provided
                // getHandler and getUpdateRunnable return the same objects each time. The delay is
                // in seconds times 1000, so a time limit of 30 gives 30000 ms.
                getHandler(Bottom_HomenewActivity.this).removeCallbacks(getUpdateRunnable(Bottom_HomenewActivity.this));
                getHandler(Bottom_HomenewActivity.this).postDelayed(getUpdateRunnable(Bottom_HomenewActivity.this), (getTimeLimit(Bottom_HomenewActivity.this)*1000));
                Log.e("error", "Failed to load native ad:: " + errorCode);

            }

        });

        builder.a().a(new de0.a().d());
    }

    /*Fetches the user profile and stores its values*/
    public final void fetchUserProfile(String userIdNew) {
        prefs.getString(AppUtils.newFemaleFitnessKey);
        // The Bearer header is built from the argument, not from the stored token, so the caller
        // chooses which token authenticates this request.
        String auth1 = "Bearer " + userIdNew;

        ApiService apiService = ApiClient.buildTertiaryClient().b(ApiService.class);
        try {
            tp8<ExituserData> call = apiService.getUserProfile(auth1);
            call.K(new vp8<ExituserData>() {
                @Override
                public void b(tp8<ExituserData> call, jq8<ExituserData> response) {
                    try {
                        // If response.a() returns null, the next line throws and the empty catch
                        // below ends the update before anything is saved.
                        ExituserData exituserData = response.a();

                        String accesstokenkey = exituserData.getToken();
                        // The token saved here is the one setReminder, updateUserLocation and
                        // fetchPricing later read back for their headers.
                        prefs.putString(AppUtils.authTokenKey, accesstokenkey);

                        // user list

                        ExituserData.User dataList = exituserData.getUser();

                        //  coins
                        Integer coins = dataList.getCoins();
                        // A null coin count throws while unboxing, and the silent catch stops the
                        // remaining saves; only the token written above remains.
                        prefs.putInt(AppUtils.appCoinsKey, coins);

                        // Progress
                        String progress = String.valueOf(dataList.getProgress());
                        // The value is turned into text and parsed back, so a progress of 42
                        // becomes "42" and then 42L. Text that is not a plain integer makes
                        // parseLong throw and skips every save after this one.
                        prefs.putLong(AppUtils.allProgressKey, Long.parseLong(progress));

                        // User identity key
                        String userIdentityKey = dataList.getUserKey();
                        prefs.putString(AppUtils.authUserIdKey, userIdentityKey);

                        // Referral
                        ExituserData.User.Referral referral = dataList.getReferral();
                        // A null referral object throws here, so the user key stays saved but the
                        // referral, exercise and kcal values keep their old stored values.
                        String refcode = referral.getCode();
                        int countDefer = referral.getCount();
                        prefs.putInt(AppUtils.referredCountKey, countDefer);

                        // save refer code
                        prefs.putString(AppUtils.userReferralKey, refcode);

                        // all exercise
                        int all_exercise = dataList.getAllExercise();
                        prefs.putInt(AppUtils.allExercisesKey, all_exercise);

                        // all total_kel_b
                        int total_kel = dataList.getTotalKcal();
                        // The kcal total is stored as a float, so 350 is saved as 350.0f.
                        float total_kel_b = (float) total_kel;
                        prefs.putFloat(AppUtils.totalKcalKey, total_kel_b);


                    } catch (Exception exa) {
                    }
                }

                // On failure nothing is written, so every stored value keeps its previous content.
                @Override
                public void a(tp8<ExituserData> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
            // Only an exception thrown while creating or queuing the call ends up here; a later
            // network error goes to the callback that takes a Throwable.
            ex.printStackTrace();
        }
    }

    /**
     * Routes a drawer choice code from 1 to 14 to its screen, fragment or dialog. Code 4 and any
     * unmatched value do nothing beyond the drawer call below.
     */
    @SuppressLint("SimpleDateFormat")
    public void navigateToSection(Context context, int v) {
        // Runs before any branch, so every code reaches it, including 4 and values outside 1–14.
        drawerLayout.f();

        if (v == 1) {

            // The click event is posted only when the "showclickevent" flag is set, and here it is
            // posted before the diet screen opens.
            if (prefs.getBoolean("showclickevent")) {

                postNutritionClickEventAlt();
            }
            // The stored ready-plan flag picks the screen. When set, DefalutAndCustomplanActivity
            // opens with "isFrom2" false; otherwise DietPlanDefalutActivity opens with "isFrom"
            // false.
            if (prefs.getBoolean(AppUtils.readyDietPlanKey)){
                Intent defalut_diet = new Intent(context, DefalutAndCustomplanActivity.class);
                defalut_diet.putExtra("isFrom2", false);
                context.startActivity(defalut_diet);
            }else {
                Intent defalut_diet = new Intent(context, DietPlanDefalutActivity.class);
                defalut_diet.putExtra("isFrom", false);
                context.startActivity(defalut_diet);


            }


        } else if (v == 2) {
            // Starts from this activity rather than the passed context, as code 10 also does.
            Intent v2 = new Intent(this, Activity_Bloglists.class);
            startActivity(v2);

        } else if (v == 3) {
            // A new AppServices instance replaces whatever R.id.container holds each time code 3
            // is chosen.
            AppServices fragment = new AppServices();
            da transaction = this.K().a();
            transaction.p(R.id.container, fragment);
            transaction.j();
        } else if (v == 4) {

        } else if (v == 5) {

            Intent i = new Intent(context, Activity_MyTraining.class);
            context.startActivity(i);

        } else if (v == 6) {
            Intent in= new Intent(context, Activity_Purchase.class );
            context.startActivity(in);

        } else if (v == 7) {
            Intent ina = new Intent(context, MaleAppstoreActivity.class );
            context.startActivity(ina);
        } else if (v == 8){
            Intent ninty = new Intent(context, ReminderMainActivity.class );
            context.startActivity(ninty);
        } else if (v == 9) {

            showLanguageDialog();


        } else if (v == 10) {
            Intent inmob = new Intent(this, Activity_Settings.class);
            startActivity(inmob);

        }else if (v == 11) {
            showRatingDialog();
        } else if (v == 12) {
            shareAppImage(context);
        } else if (v == 13) {
            showRestartDialog();
        } else if (v == 14) {
            Intent intent = new Intent(context, Activity_Invite.class);
            context.startActivity(intent);
            // Unlike code 1, the invite screen is started before the click event is posted.
            if (prefs.getBoolean("showclickevent")) {
                postReportClickEventAlt();
            }
        }
    }

    /**
     * Shows a prompt whose button opens the store listing for getPackageName(), so the link
     * follows whichever package is installed.
     */
    public final void showUpdateDialog() {
        q.a builder = new q.a(this);
        builder.p("Acme Health recommends that please update to latest version for a seamless and enhanced performance of the app");
        builder.m("Update", (dialog, which) -> {
            // Code to navigate to app page in Play Store
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            dialog.dismiss();
        });
        builder.d(false);
        builder.r();
    }
    /**
     * Sends the two reminder dates to the server and clears the "SetReminder" flag once a response
     * with a body arrives.
     */
    public final void setReminder(String tDate, String uDate) {
        // Reads the token that fetchUserProfile saved.
        String saveddatatoken = prefs.getString(AppUtils.authTokenKey);

        String auth1 = "Bearer " + saveddatatoken;
        try {
            ApiService apiService = ApiClient.buildTertiaryClient ().b(ApiService.class);
            JSONObject jsonObject = new JSONObject();

            // Values are passed through unchanged; an org.json put with a null value removes the
            // key, so a null date is left out of the body.
            jsonObject.put("t_date", tDate);
            jsonObject.put("u_date", uDate);

            // The body is sent as JSON text together with the Bearer header.
            tp8<UserRemider> call = apiService.updateReminder(jsonObject.toString(),auth1);
            call.K(new vp8<UserRemider>() {
                @Override
                public void b(tp8<UserRemider> call, jq8<UserRemider> response) {
                    try {
                        UserRemider jResponse = response.a();

                        boolean status = jResponse.getStatus();
                        // Runs only after jResponse.getStatus() has succeeded, so a null body or a
                        // null status leaves the "SetReminder" flag as it was.
                        prefs.putBoolean("SetReminder",false);
                        Log.e("getStatus", String.valueOf(jResponse.getStatus()) );

                    } catch (Exception exa) {
                    }
                }

                // A network failure also leaves the "SetReminder" flag unchanged.
                @Override
                public void a(tp8<UserRemider> call, Throwable t) {
                }
            });

        } catch (JSONException e) {
            // Reached only if building the JSON fails, in which case no request is sent.
            e.printStackTrace();
        }
    }
    /**
     * Turns coordinates into country, state and city, saves them, and pushes them to the server.
     * It returns the country name, or null when no address is found or the lookup throws.
     */
    public String reverseGeocode(Context context, double latitude, double longitude) {
        String countryName = null;
        // The English locale makes the saved names come back in English whatever the device
        // language is.
        Locale l = new Locale("en");
        Geocoder geocoder = new Geocoder(context,l);
        try {
            // Asks for at most one address. This Geocoder call runs synchronously on the calling
            // thread.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                countryName = addresses.get(0).getCountryName();
                String stateName = addresses.get(0).getAdminArea();
                String cityName = addresses.get(0).getLocality();

                prefs.putString(AppUtils.countryIdKey,countryName);
                prefs.putString(AppUtils.stateIdKey,stateName);
                prefs.putString(AppUtils.cityIdKey,cityName);
                // Runs only when an address was found; on IOException or an empty result nothing
                // is saved or sent.
                updateUserLocation(countryName, stateName, cityName);
                countryName = addresses.get(0).getCountryName();

            }
        } catch (IOException e) {
        }
        return countryName;
    }

    /**
     * The result must be handled by an activity-result check that matches request code 9001.
     */
    public final void startSignInIntent() {
        Intent signInIntent = pj0.f
                .a(signInClient);
        startActivityForResult(signInIntent, 9001);

    }
    /**
     * Posts country, state and city to the server with the stored Bearer token. Any exception,
     * including one from the unused builder setup, is swallowed by the outer catch.
     */
    public final void updateUserLocation(String country, String state, String city) {

        try {
            // Reads the token that fetchUserProfile saved.
            String userLocationKey = prefs.getString(AppUtils.authTokenKey);
            String auth1 = "Bearer " + userLocationKey;
            qg8.a clientBuilder = new qg8.a();
            jj8 interceptor = new jj8();

            interceptor.d(jj8.a.BODY);

            clientBuilder.a(interceptor);
            qg8 client = clientBuilder.b();
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();

            String womenkey = prefs.getString(AppUtils.newFemaleFitnessKey);
            kq8.b retrofitBuilder = new kq8.b();

            retrofitBuilder.b(womenkey); // the base url

            retrofitBuilder.a(cr8.f());

            retrofitBuilder.a(pq8.g(gson));

            retrofitBuilder.f(client);

            // The built instance is not used; the request below goes through the shared client
            retrofitBuilder.d();

            ApiService apiService = ApiClient.buildTertiaryClient().b(ApiService.class);
            try {
                JSONObject jsonObject = new JSONObject();
                // A null argument removes its key, so a null city leaves the body with only
                // country and state.
                jsonObject.put("country", country);
                jsonObject.put("state", state);
                jsonObject.put("city", city);

                tp8<UpdateLocation> call = apiService.updateLocation(jsonObject.toString(),auth1);
                call.K(new vp8<UpdateLocation>() {
                    @Override
                    public void b(tp8<UpdateLocation> call, jq8<UpdateLocation> response) {
                        try {
                            UpdateLocation jResponse = response.a();
                            Log.e("getStatusgetStatus", String.valueOf( jResponse.getStatus ().booleanValue()));
                            Log.e("getCountrygetCountry", String.valueOf( jResponse.getCountry ()));

                        } catch (Exception exa) {
                        }
                    }

                    @Override
                    public void a(tp8<UpdateLocation> call, Throwable t) {
                        // A network failure is only logged; the locally saved location from
                        // reverseGeocode stays as it is.
                        Log.e("response1", String.valueOf(t));
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace ( );
            }



        } catch (Exception e) {
        }
    }





    /**
     * Gets a location for reverseGeocode. It uses the last known location when there is one, and
     * otherwise registers this activity for updates.
     */
    public void requestLocation() {
        // The request path is taken only when both the fine and the coarse permission are missing;
        // either one alone is enough to go on.
        if (h5.a(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                h5.a(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Uses request code 101. Below API 23 nothing is requested and the method simply
                // returns.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 101);
            }
            // Nothing is fetched on this call, so the method has to run again after the permission
            // is granted.
            return;
        }
        lastLocation = vk5.d.a(googleClient);
        if (lastLocation != null) {
            reverseGeocode(this, lastLocation.getLatitude(), lastLocation.getLongitude());
        } else {
            // googleClient is connected only when n() reports false, which avoids a second connect
            // call.
            if (!googleClient.n()) {
                googleClient.d();
            }
            // Passes this activity, which implements uk5, together with locationRequest.
            vk5.d.b(googleClient, locationRequest, this);
        }
    }

    /**
     * Calls pj0.f.d on signInClient and, once a Status arrives, turns the loading state off.
     */
    public final void checkLocationSettings() {
        try {
            pj0.f.d(signInClient).f(new jm0<Status>() {
                @Override
                public void a(Status status) {


                    // Runs for every Status, whether the call succeeded or not.
                    invokeSetLoading(Bottom_HomenewActivity.this, false);


                }
            });
        } catch (Exception e) {
            e.printStackTrace ( );
        }

    }



    /**
     * Builds its own client against baseUrl instead of the shared ApiClient, then loads the
     * product keys, discount and prices into prefs.
     */
    public final void fetchPricing() {
        try {

            qg8.a clientBuilder = new qg8.a();
            jj8 interceptor = new jj8();

            interceptor.d(jj8.a.BODY);

            clientBuilder.a(interceptor);
            vm6 gsonBuilder = new vm6();
            gsonBuilder.c();
            Gson gson = gsonBuilder.b();
            qg8 client = clientBuilder.b();

            kq8.b retrofitBuilder = new kq8.b();

            // A null or malformed baseUrl makes the build fail, and the outer catch ends the
            // method silently with no request sent.
            retrofitBuilder.b(baseUrl); // the base url

            retrofitBuilder.a(cr8.f());
            retrofitBuilder.a(pq8.g(gson));

            retrofitBuilder.f(client);

            ApiService apiService = retrofitBuilder.d().b(ApiService.class);

            // add token to headers
            String pricetoken = prefs.getString(AppUtils.authTokenKey);
            // Logs only whether the token is empty, never the token itself. A null token throws
            // here and the outer catch ends the method silently.
            Log.e("pricetoken", pricetoken.isEmpty() ? "empty" : "set");
            String auth1 = "Bearer " + pricetoken;


            tp8<Pricedata> call = apiService.getPrice(auth1);
            call.K(new vp8<Pricedata>() {
                @Override
                public void b(tp8<Pricedata> call, jq8<Pricedata> response) {
                    try {

                        Log.e("priceresponse", String.valueOf(response.a()));
                        Pricedata jResponse = response.a();

                        jResponse.getStatus();
                        jResponse.getMessage();

                        String month_key = jResponse.getMonthKey();
                        String one_y_key = jResponse.getOneYearKey();
                        String life_t_key = jResponse.getLifetimeKey();

                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);

                        // The three product keys are saved before the discount is checked, so they
                        // stay stored even if a later step throws.
                        prefs.putString("sku_month", month_key);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);

                        String dicount_txt = jResponse.getDiscount();
                        String dicount_txt1 = jResponse.getDiscount1();
                        // An empty discount stores the literal text "null" and hides the caption.
                        // A null discount throws instead and is only logged by the catch.
                        if (dicount_txt.isEmpty()){
                            prefs.putString("dicount_txt", "null");
                            captionTextView.setVisibility(View.GONE);
                        }else {
                            // A discount of "20" shows "20%off" and is stored together with the
                            // second discount value.
                            captionTextView.setText(dicount_txt+"%off");
                            prefs.putString("dicount_txt", dicount_txt);
                            prefs.putString("dicount_txt1", dicount_txt1);
                        }

                        String month_price = String.valueOf(jResponse.getMonthPrice());
                        String one_y_price = String.valueOf(jResponse.getOneYearPrice());
                        String life_t_priceStr1 = String.valueOf(jResponse.getLifetimePrice());
                        Log.e("month_price", month_price);
                        Log.e("one_y_price", one_y_price);
                        Log.e("life_t_price", life_t_priceStr1);

                        jResponse.getDisplayCurrency();
                        // Text that is not a number makes parseDouble throw; the catch logs it
                        // after all the prefs writes above have already happened.
                        double month_price1 = Double.parseDouble(String.valueOf(month_price));
                        double one_y_price1 = Double.parseDouble(String.valueOf(one_y_price));
                        double life_t_price1 = Double.parseDouble(String.valueOf(life_t_priceStr1));

                    } catch (Exception exa) {
                        Log.e("response12", String.valueOf(exa.getMessage()));
                    }
                }

                @Override
                public void a(tp8<Pricedata> call, Throwable t) {
                    // On failure the caption is hidden and the update runnable is rescheduled the
                    // same way loadNativeAd does it.
                    Log.e("response1", String.valueOf(t.getMessage()));
                    captionTextView.setVisibility(View.GONE);
                    getHandler(Bottom_HomenewActivity.this).removeCallbacks(getUpdateRunnable(Bottom_HomenewActivity.this));
                    getHandler(Bottom_HomenewActivity.this).postDelayed(getUpdateRunnable(Bottom_HomenewActivity.this), (getTimeLimit(Bottom_HomenewActivity.this)*1000));
                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Turns a sign-in result into account fields and stored profile values. On a first login it
     * uploads the full profile, and in every case it refreshes the login state.
     */
    public final void handleSignInResult(wj0 result) {
        Log.e("TAG", "handleSignInResult:" + result.b());

        // result.b() chooses between the signed-in path and refreshLoginState(false).
        if (result.b()) {

            googleAccount = result.a();
            appVersion = googleAccount.p();
            givenName = googleAccount.q();
            stateTokenA = googleAccount.D();
            userId = String.valueOf(googleAccount.K());
            stateTokenC = googleAccount.C();
            password = googleAccount.z();


            // Read before anything else changes, so the flag reflects the state from before this
            // sign-in.
            boolean isLogin = prefs.getBoolean( AppUtils.isLoginKey);

            prefs.putString(AppUtils.userEmailKey,givenName);
            prefs.putString(AppUtils.userFirstNameKey,stateTokenC);
            prefs.putString(AppUtils.userLastNameKey,password);
            prefs.putString(AppUtils.userImageKey,userId);

            String firstNameValue = stateTokenC;
            String lastNameValue = password;
            String emailValue = givenName;
            String genderValue = prefs.getString(AppUtils.genderKey);
            // The stored integer age becomes text, so 25 becomes "25".
            String ageValue = String.valueOf(prefs.getInt(AppUtils.ageKey));

            String heightValue, weightValue;

            // The stored height is read the same way in both branches, so 170 becomes "170.0";
            // only the unit label depends on the flag.
            if (prefs.getBoolean( AppUtils.isCmKey)){
                heightValue = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "cm";
            }else {
                heightValue = String.valueOf(prefs.getFloat(AppUtils.heightKey));
                heightUnit = "ft";
            }

            if (prefs.getBoolean( AppUtils.isKgKey)){
                // The stored weight is an integer, so 70 becomes "70" whichever unit label is
                // chosen.
                weightValue = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "kg";
            }else {
                weightValue = String.valueOf(prefs.getInt(AppUtils.weightKey));
                weightUnit = "lb";
            }

            String countryValue = prefs.getString(AppUtils.countryIdKey);
            String stateValue = prefs.getString(AppUtils.stateIdKey);
            String cityValue = prefs.getString(AppUtils.cityIdKey);
            String fcmTokenValue = prefs.getString(AppUtils.fcmTokenKey);
            String accountTokenValue = stateTokenA;
            String accountIdValue = userId;

            // The list's text form has its brackets removed, so [Legs, Back] becomes "Legs, Back".
            String goallistKey =  prefs.getList(AppUtils.goalListKey).toString().toString().replaceAll("\\[|\\]", "");

            // Only a first login uploads the profile; the empty strings fill the fields this
            // method does not collect.
            if (!isLogin) {
                updateUserProfileWithToken(firstNameValue, lastNameValue, emailValue, "", genderValue, ageValue, heightValue, weightValue, "", "", countryValue, stateValue, cityValue, fcmTokenValue, "", accountTokenValue, accountIdValue, goallistKey);
            }

            // Runs on every successful sign-in, whether or not the profile upload was made.
            refreshLoginState(true);
            updateUserInfo(appVersion, userId);
        } else {
            // Signed out, show unauthenticated UI.
            refreshLoginState(false);
        }
    }
}
