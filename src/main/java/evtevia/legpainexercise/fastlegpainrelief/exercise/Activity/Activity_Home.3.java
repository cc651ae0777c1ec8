package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Location;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AppUpdateApi;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ExituserData;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.sufficientlysecure.htmltextview.HtmlTextView;

import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiConnectionResult;
import unnamed.ApiResponse2;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.CallAdapterFactories;
import unnamed.DietDataHelper;
import unnamed.FragmentHost;
import unnamed.FragmentTabAdapter;
import unnamed.GoogleApiHelper;
import unnamed.HttpClient;
import unnamed.IntentHelper;
import unnamed.JsonBuilder;
import unnamed.JsonConverterFactory;
import unnamed.LocationUpdateListener;
import unnamed.LoggingInterceptor;
import unnamed.MonthDataHelper;
import unnamed.PrefsStore;
import unnamed.PurchaseFragment;
import unnamed.RetrofitBuilder;
import unnamed.SignInResult;

/**
 * Home screen that receives Google API connection callbacks and location updates, and sends the
 * user's profile, location, app version and click events to the server at the base URL stored in
 * preferences.
 */
public class Activity_Home extends BaseActivity implements GoogleApiHelper.ConnectionFailedListener, GoogleApiHelper.ConnectionCallbacks, LocationUpdateListener {
    /**
     * These views and the Google API helper are static, so they are shared with code outside this
     * instance and keep the last values assigned.
     */
    public static Activity homeActivity;
    public static ViewPager viewPager;
    public static DrawerLayout drawerLayout;
    public static TextView coinsLabel;
    public static ImageView homeIcon;
    public static ImageView earnIcon;
    public static GoogleApiHelper googleApiClient;
    public String heightUnit;
    public String weightUnit;
    public LinearLayout contentLayout;
    public ImageView dayImage6;
    public String addressText;
    public String email;
    public Location lastLocation;
    public Context context;
    public PrefsStore preferences;
    public LinearLayout bannerContainer;
    public LinearLayout nativeAdContainer;
    public DietDataHelper analyticsTracker;
    public Dialog exitDialog;
    public RadioButton englishRadio;
    public RadioButton hindiRadio;
    public RadioButton chineseRadio;
    public RadioButton frenchRadio;
    public RadioButton portugueseRadio;
    public RadioButton arabicRadio;
    public RadioButton indonesianRadio;
    public RadioButton radioMax;
    public RadioButton radioEighth;
    public String gender;
    public TextView statusText;
    public RadioButton radioFifth;
    public String pendingMessage;
    public ImageView exercisesIcon;
    public MonthDataHelper monthDataHelper;
    public ArrayList<String> tabTitleList = new ArrayList<>();
    public String userTypeId;
    public String checkedOption2;
    public String checkedOption4;
    public String accountId;
    public String authHeader;
    public String userToken;
    public String username;
    public String accessToken;

    /**
     * Pager over the home tabs. Count, pages and titles are all read from the activity's tab
     * lists, so the fragment list and the title list must stay the same length.
     */
    public class HomePagerAdapter extends FragmentTabAdapter {

        @SuppressLint("WrongConstant")
        public HomePagerAdapter(FragmentHost fragmentManager) {
            super(fragmentManager, 1);
        }

        @Override
        public int getCount() {
            return getTabFragments(Activity_Home.this).size();
        }

        @Override
        public Fragment getItem(int i) {
            // i runs from 0 to getCount() - 1, so it stays within the fragment list.
            return (Fragment) getTabFragments(Activity_Home.this).get(i);
        }

        @Override
        public String getPageTitle(int i) {
            // The title list is indexed with the same i as the fragment list, so a shorter title
            // list throws here.
            return (String) getTabTitleList(Activity_Home.this).get(i);
        }
    }

    /**
     * Fetches the account behind authToken and copies its id, timestamp, user id, referral,
     * progress and kcal into the app preferences. A failed request leaves the stored values as
     * they were.
     */
    public final void fetchUserProfile(String authToken) {
        try {
            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create())
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {
                // The token is sent under the Bearer scheme; the same prefix is used for every
                // request in this class.
                ApiCall<ExituserData> call = api.checkUserExists("Bearer " + authToken);
                call.enqueue(new ApiCallback<ExituserData>() {

                    @Override
                    public void onResponse(ApiCall<ExituserData> call, ApiResponse2<ExituserData> response) {

                        try {

                            ExituserData responsedata = response.body();

                            responsedata.getStatus();

                            ExituserData.User user = responsedata.getUser();

                            Integer id = user.getId();
                            // The numeric user id is stored under appCoinsKey.
                            getAppPrefs(Activity_Home.this).putInt(AppUtils.appCoinsKey, id);
                            String timestamp = String.valueOf(user.getTimestamp());
                            // Any exception in this block, such as a missing user, referral or
                            // null body, is swallowed by the empty catch and stops the remaining
                            // writes, so values stored above the failing line are kept and those
                            // below are not. For example, a null referral keeps the id, timestamp
                            // and userId but skips the referral count, code, progress and kcal.
                            getAppPrefs(Activity_Home.this).putLong(AppUtils.allProgressKey, Long.parseLong(timestamp));
                            String userId = user.getUserId();
                            getAppPrefs(Activity_Home.this).putString(AppUtils.authUserIdKey, userId);
                            ExituserData.User.Referral referral = user.getReferral();
                            String code = referral.getCode();
                            int count = referral.getCount();
                            getAppPrefs(Activity_Home.this).putInt(AppUtils.referredCountKey, count);
                            getAppPrefs(Activity_Home.this).putString(AppUtils.userReferralKey, code);
                            int prog = user.getProgress();
                            getAppPrefs(Activity_Home.this).putInt(AppUtils.allExercisesKey, prog);
                            // intValue() drops the fraction before the value is stored as a float,
                            // so 152.7 kcal is saved as 152.0.
                            float kcal = user.getTotalKcal().intValue();
                            getAppPrefs(Activity_Home.this).putFloat(AppUtils.totalKcalKey, kcal);

                        } catch (Exception e) {
                        }
                    }

                    // A failed request is ignored, and the previously stored profile values stay
                    // in effect.
                    @Override
                    public void onFailure(ApiCall<ExituserData> call, Throwable t) {
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    public TextView getTitleText() {
        return coinsLabel;
    }

    /**
     * Sends the country, state and city as a JSON string body under the keys country, state and
     * city, in that parameter order.
     */
    public final void uploadLocation(String main, String cityText, String place) {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            HttpClient.Builder builder = new HttpClient.Builder();

            // Log request and response bodies
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(interceptor);

            HttpClient client1 = builder.build();

            JsonBuilder gsonBuilder = new JsonBuilder();

            // Lenient parsing lets the converter accept responses that are not strict JSON.
            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("country",main);

                obj.put("state",cityText);

                obj.put("city",place);

                ApiCall<UpdateLocation> call = api.updateLocation(obj.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<UpdateLocation>() {

                    @Override
                    public void onFailure(ApiCall<UpdateLocation> call, Throwable t) {
                        Log.e("response1", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(ApiCall<UpdateLocation> call, ApiResponse2<UpdateLocation> response) {

                        try {

                            UpdateLocation responsedata = response.body();

                            // A null body or status throws here and is dropped by the empty catch,
                            // so only the two log lines are skipped.
                            Boolean status= responsedata.getStatus();

                            Log.e("getStatusgetStatus", String.valueOf(status.booleanValue()));

                            Log.e("getCountrygetCountry", String.valueOf(responsedata.getCountry()));

                        } catch (Exception e) {
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    @Override
    public void onConnectionFailed(ApiConnectionResult result) {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();

        //This will resolve Google API connection errors
        if (result.hasResolution()) {
            try {
                // Request code 90000 tags this resolution when its result comes back through
                // onActivityResult.
                result.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        // lastLocation is assigned first because the longitude is read from the field; swapping
        // these lines would pair the new latitude with the previous location, or fail on null the
        // first time.
        getCountryFromLocation(this, location.getLatitude(), lastLocation.getLongitude());
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Sends the installed and current versions as lVersion and uVersion, and refreshes the plans
     * when the server answers true.
     */
    public final void checkAppUpdate(String currentversion,String appversion) {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            HttpClient.Builder builder = new HttpClient.Builder();

            // Log request and response bodies
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(interceptor);
            JsonBuilder gsonBuilder = new JsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            HttpClient client1 = builder.build();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("lVersion", currentversion);
                obj.put("uVersion", appversion);

                ApiCall<AppUpdateApi> call = api.getAppStatus(obj.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<AppUpdateApi>() {

                    @Override
                    public void onResponse(ApiCall<AppUpdateApi> call, ApiResponse2<AppUpdateApi> response) {

                        try {

                            AppUpdateApi responsedata = response.body();

                            // Unboxing to a primitive throws on a null status, and the empty catch
                            // drops it, so a missing status behaves like false.
                            boolean status= responsedata.getStatus();

                            Log.e("appupdate", String.valueOf(status));

                            if(status)
                            {
                                // Plans are refreshed only when the server reports true; false, a
                                // null body or a network failure leaves them unchanged.
                                refreshPlans(Activity_Home.this);
                            }

                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(ApiCall<AppUpdateApi> call, Throwable t) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a click to logBlogSectionClick, sending the stored appnumber as app_no.
     * trackNutritionClickAlt logs under the same tag but calls logNutritionPlanClick.
     */
    public final void trackNutritionClick() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            HttpClient.Builder builder = new HttpClient.Builder();

            // Log request and response bodies
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(interceptor);

            HttpClient client1 = builder.build();

            JsonBuilder gsonBuilder = new JsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            // app_no comes from the "appnumber" preference, and every click tracker in this class
            // sends it the same way.
            int appNumber = preferences.getInt("appnumber");
            // This call uses the client built here, not the shared ApiClient
            ApiService api = new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client1)
                    .build()
                    .create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = api.logBlogSectionClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<PLANClickEvent>() {

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse2<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Nutrationclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a click on the earn section with the stored app_no; the response status is only
     * logged.
     */
    public final void trackEarnClick() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            HttpClient.Builder builder = new HttpClient.Builder();

            // Log request and response bodies
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(interceptor);

            HttpClient client1 = builder.build();

            JsonBuilder gsonBuilder = new JsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = api.logEarnSectionClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<PLANClickEvent>() {

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse2<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Earnclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a focus-plan click with the stored app_no; the result is only logged.
     */
    public final void trackGeneralClick() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            HttpClient.Builder builder = new HttpClient.Builder();

            // Log request and response bodies
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(interceptor);

            HttpClient client1 = builder.build();

            JsonBuilder gsonBuilder = new JsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = api.logFocusPlanClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<PLANClickEvent>() {

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse2<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("clickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a click to reportClickEvent with the stored app_no.
     */
    public final void trackReportClick() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);
            int appNumber = preferences.getInt("appnumber");

            HttpClient.Builder builder = new HttpClient.Builder();

            // Log request and response bodies
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(interceptor);

            HttpClient client1 = builder.build();

            JsonBuilder gsonBuilder = new JsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = api.reportClickEvent(obj.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<PLANClickEvent>() {

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse2<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Reportclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Calls logInviteEarnClick, yet logs under the same "Reportclickevent" tag as
     * trackReportClick, so the two are told apart in the log only by their endpoint.
     */
    public final void trackReportClickAlt() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            HttpClient.Builder builder = new HttpClient.Builder();

            // Log request and response bodies
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(interceptor);

            HttpClient client1 = builder.build();

            JsonBuilder gsonBuilder = new JsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = api.logInviteEarnClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<PLANClickEvent>() {

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse2<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Reportclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Reports a click to logNutritionPlanClick with the stored app_no.
     */
    public final void trackNutritionClickAlt() {
        try {
            String authToken = preferences.getString(AppUtils.authTokenKey);

            HttpClient.Builder builder = new HttpClient.Builder();

            // Log request and response bodies
            LoggingInterceptor interceptor = new LoggingInterceptor();
            interceptor.setLevel(LoggingInterceptor.LogLevel.BODY);
            builder.addInterceptor(interceptor);

            HttpClient client1 = builder.build();

            JsonBuilder gsonBuilder = new JsonBuilder();

            gsonBuilder.setLenient();

            Gson gson = gsonBuilder.create();

            String baseUrl = preferences.getString(AppUtils.newFemaleFitnessKey);
            int appNumber = preferences.getInt("appnumber");
            new RetrofitBuilder.Builder()
                    .baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client1)
                    .build();

            ApiService api = ApiClient.getInstance().create(ApiService.class);

            try {

                JSONObject obj = new JSONObject();

                obj.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = api.logNutritionPlanClick(obj.toString(), "Bearer " + authToken);
                call.enqueue(new ApiCallback<PLANClickEvent>() {

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }

                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse2<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));

                        PLANClickEvent responsedata = response.body();

                        Boolean status= responsedata.getStatus();

                        Log.e("Nutrationclickevent", String.valueOf(status.booleanValue()));
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception ex) {

        }
    }

    /**
     * Exit dialog
     */
    @SuppressLint("NewApi")
    public void showExitDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_exit, null);

        RelativeLayout localad2 = dialogView.findViewById(R.id.localad2);
        TextView exitBtn = dialogView.findViewById(R.id.btnexit);
        ImageView closeBtn = dialogView.findViewById(R.id.imgclose);
        ImageView imageView = dialogView.findViewById(R.id.imageView);
        ImageView imageView3 = dialogView.findViewById(R.id.imageView3);
        TextView appname = dialogView.findViewById(R.id.appname);
        HtmlTextView appdesc = dialogView.findViewById(R.id.appdesc);
        TextView textView2 = dialogView.findViewById(R.id.textView2);
        LinearLayout ad = dialogView.findViewById(R.id.adframebottom);
        // contentLayout must be set before loadNativeAd, which receives it together with the ad
        // frame.
        contentLayout = dialogView.findViewById(R.id.exitdailog);
        loadNativeAd(this,ad,contentLayout);

        // The dialog is built and wired here but not shown; onBackPressed shows it later.
        this.exitDialog = new Dialog(this, R.style.MaterialDialogSheet);
        exitDialog.setContentView(dialogView);
        exitDialog.setCancelable(true);
        // The window is sized and placed after setContentView, giving a full-width sheet of
        // content height anchored to the bottom.
        exitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        exitDialog.getWindow().setGravity(Gravity.BOTTOM);

        exitBtn.setOnClickListener(v -> onExitConfirmClick(v));
        closeBtn.setOnClickListener(v -> onDismissClick(v));
    }

    /**
     * Resets workout progress, day counters, level, diet and rating state. The auth token, login
     * flag, user id and referral values are left in place.
     */
    public void clearPreferences() {
        preferences.remove(AppUtils.allProgressKey);
        preferences.remove(AppUtils.allExercisesKey);
        preferences.remove(AppUtils.totalKcalKey);

        preferences.remove(AppUtils.dayProgressKey);
        preferences.remove(AppUtils.allDayProgressKey);
        preferences.remove(AppUtils.lv2AllDayProgressKey);
        preferences.remove(AppUtils.lv3AllDayProgressKey);

        preferences.remove(AppUtils.dayLeftKey);
        preferences.remove(AppUtils.dayLv2LeftKey);
        preferences.remove(AppUtils.dayLv3LeftKey);

        preferences.remove(AppUtils.dayClickKey);
        preferences.remove(AppUtils.alv2DayClickKey);
        preferences.remove(AppUtils.alv3DayClickKey);
        preferences.remove(AppUtils.alv4DayClickKey);

        preferences.remove(AppUtils.dayClickBlv1Key);
        preferences.remove(AppUtils.dayClickBlv2Key);
        preferences.remove(AppUtils.dayClickBlv3Key);

        preferences.remove(AppUtils.dayLeftBlv1Key);
        preferences.remove(AppUtils.dayLeftBlv2Key);
        preferences.remove(AppUtils.dayLeftBlv3Key);
        preferences.remove(AppUtils.allDayProgressBlv1Key);
        preferences.remove(AppUtils.allDayProgressBlv2Key);
        preferences.remove(AppUtils.allDayProgressBlv3Key);

        preferences.remove(AppUtils.aLevelKey);
        preferences.remove(AppUtils.bLevelKey);

        preferences.remove(AppUtils.addedFixDietKey);
        preferences.remove(AppUtils.fixDiet1Key);

        preferences.remove(AppUtils.rateNumKey);
        preferences.remove(AppUtils.rateDoneKey);
    }

    /**
     * Handles location-settings, purchase and sign-in results in that order; each section runs
     * regardless of what the earlier ones did.
     */
    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        IntentHelper.fromIntent(intent);
        switch (i) {
            // Request code 1000 is the location-settings prompt: OK goes on to fetch the last
            // location, and cancel only shows a toast.
            case 1000:
                switch (i2) {
                    case Activity.RESULT_OK:

                        this.requestLastLocation();
                        break;
                    case Activity.RESULT_CANCELED:

                        Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                        break;
                }

                break;
        }

        // Purchase
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof PurchaseFragment) {
                fragment.onActivityResult(i, i2, intent);
            }
        }

        // Google sign-in
        if (!preferences.getBoolean(AppUtils.isLoginKey)) {
            if (i == 9001) {
                SignInResult result = AuthApi2.signInApi.getSignInResultFromIntent(intent);
                handleSignInResult(result);
            }
        }

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawers();
        } else {
            // Back presses follow a fixed order: an open drawer closes first, then any other page
            // returns to page 2, and only on page 2 does the exit or rate dialog appear.
            if (viewPager.getCurrentItem() != 2) {
                viewPager.setCurrentItem(2);
            } else {
                // clearPreferences removes rateDoneKey, so after a reset the rate dialog is shown
                // again instead of the exit dialog.
                boolean rateDone = preferences.getBoolean(AppUtils.rateDoneKey);
                if (rateDone) {
                    // exitDialog is only created in showExitDialog, so that method must have run
                    // before the back button reaches this branch.
                    exitDialog.show();
                } else {
                    showRateDialog();
                }
            }
        }
    }
}
