package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.login.LoginManager;
import com.github.abdularis.civ.AvatarImageView;
import com.google.android.gms.ads.formats.NativeContentAdView;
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
import evtevia.legpainexercise.fastlegpainrelief.exercise.RemiderAlarm.ReminderMainActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.RateModel;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.UpdateLocation;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Usertoken;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdEventListener;
import unnamed.AdRequestParams;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiClient;
import unnamed.ApiConnectionResult;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.AuthApis;
import unnamed.BaseActivity;
import unnamed.BlogFollowResponse;
import unnamed.CallAdapterFactories;
import unnamed.ContentAd;
import unnamed.FragmentTransactionCompat;
import unnamed.FusedLocationProvider;
import unnamed.GoogleApiHelper;
import unnamed.HttpClient;
import unnamed.JsonBuilder;
import unnamed.JsonConverterFactory;
import unnamed.LocationServicesApi;
import unnamed.LocationUpdateListener;
import unnamed.LoggingInterceptor;
import unnamed.NativeAdConfig;
import unnamed.NativeAdLoader;
import unnamed.NotificationsFragment;
import unnamed.PermissionHelper;
import unnamed.PrefsStore;
import unnamed.ProgressAdapter;
import unnamed.ReportData;
import unnamed.RetrofitBuilder;
import unnamed.StatusCallback;
import unnamed.VideoConfig;

/**
 * The report screen with a navigation drawer. It also handles location lookup, profile, feedback
 * and location uploads, and native ads. Location updates and connection events come in through the
 * listener interfaces.
 */
public class Bottom_ReportActivity extends BaseActivity implements
        GoogleApiHelper.OnConnectionFailedListener,
        GoogleApiHelper.ConnectionCallbacks,
        LocationUpdateListener {

    /**
     * Static so the anonymous network callbacks can reach prefs through the class name.
     */
    public static PrefsStore prefs;
    public static RecyclerView goalRecycler;
    public static ReportData reportData;
    public static GoogleApiHelper signInApiClient;
    public static TextView emptyLabel;
    public static AvatarImageView avatarImage;
    public static GoogleApiHelper googleApiClient;
    public LinearLayout adLayout;
    public TextView customAdTitleText;
    public FrameLayout adBannerFrame;
    public String heightUnit;
    public String weightUnit;
    public Location lastLocation;
    public LocationRequest locationRequest;
    public int lbValue;
    public String languageCode;
    public LinearLayout discoverLayout;
    public boolean isWeightInPounds;
    public ImageView adsImage;
    public RelativeLayout bottomLayout;
    public TextView discountOfferText;
    public View dividerView;
    public View secondShineView;
    public TextView cmOptionLabel;
    public TextView kgOptionLabel;
    public RadioButton frenchButton;
    public ArrayList<ProgressItem> progressItems;
    public RadioButton germanButton;
    public RadioButton danishButton;
    public RadioButton dutchButton;
    public RadioButton koreanButton;
    public DrawerLayout drawerLayout;
    public CardView cardView;
    public ImageView checkImage;
    public TextView bmiText;
    public TextView bmiStatusText;
    public float midProgress = 15.0F;
    public String extraText1 = "";
    public String extraText2 = "";
    public String extraText3 = "";
    public String extraText4 = "";
    public String extraText5 = "";

    /**
     * The history is read on a worker thread, and the adapter is attached in onPostExecute, which
     * runs on the UI thread as view changes require.
     */
    @SuppressLint("StaticFieldLeak")
    public class LoadProgressTask extends AsyncTask<Void, Void, Void> {

        public ArrayList<ProgressModal> progressModels;

        @Override
        public Void doInBackground(Void... voids) {
            progressModels = (ArrayList<ProgressModal>) Bottom_ReportActivity.getProgressDatabase(Bottom_ReportActivity.this).getHistory();
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            ProgressAdapter progressAdapter = new ProgressAdapter(Bottom_ReportActivity.getActivityContext(Bottom_ReportActivity.this), progressModels);
            Bottom_ReportActivity.getRecyclerView(Bottom_ReportActivity.this).setAdapter(progressAdapter);
        }
    }


    /**
     * Sends country, state and city as a JSON string with the bearer token stored in prefs. The
     * response is only logged, and any exception is swallowed, so the caller never learns of a
     * failure.
     */
    public final void sendUserLocation(String countryId, String stateId, String cityId) {
        try {
            String token = prefs.getString(AppUtils.authTokenKey);

            HttpClient.Builder httpClient = new HttpClient.Builder();

            LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
            loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);

            httpClient.addInterceptor(loggingInterceptor);

            HttpClient client = httpClient.build();
            JsonBuilder gsonBuilder = new JsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();
            String baseUrl = prefs.getString(AppUtils.baseUrlKey);

            RetrofitBuilder.Builder retrofit = new RetrofitBuilder.Builder();
            retrofit.baseUrl(baseUrl)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create(gson))
                    .client(client);
            retrofit.build();

            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

            try {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("country", countryId);
                jsonObject1.put("state", stateId);
                jsonObject1.put("city", cityId);


                ApiCall<UpdateLocation> apiCall = apiService.updateLocation(jsonObject1.toString(), "Bearer " + token);
                apiCall.enqueue(new ApiCallback<UpdateLocation>() {
                    @Override
                    public void onResponse(ApiCall<UpdateLocation> call, ApiResponse<UpdateLocation> response) {

                        try {
                            UpdateLocation mendata = response.body();

                            // A null body or status throws here and the empty catch absorbs it, so
                            // nothing is logged.
                            Log.e("getStatusgetStatus", String.valueOf(mendata.getStatus().booleanValue()));
                            Log.e("getCountrygetCountry", String.valueOf(mendata.getCountry()));

                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFailure(ApiCall<UpdateLocation> call, Throwable t) {
                        Log.e("response1", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }


    /**
     * Ends the SDK session and then refreshes the screen to its logged-out state.
     */
    public final void signOutFacebook() {
        LoginManager.getInstance().logOut();
        updateLoginUi(false);
    }

    /**
     * Keeps the label so its highlight can be found later. The selected background and white text
     * mark the choice.
     */
    public final void highlightKgOption(TextView textView) {
        kgOptionLabel = textView;
        textView.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.switchselectedbg));

        kgOptionLabel.setTextColor(Color.WHITE);
    }

    /**
     * Resets only the label last passed to highlightCmOption, then forgets it. A second call does
     * nothing because the field is already null.
     */
    public final void clearUnitSelection() {
        TextView textView = cmOptionLabel;
        if (textView != null) {
            textView.setBackground(null);
            cmOptionLabel.setTextColor(Color.BLACK);
            cmOptionLabel = null;
        }
    }

    public final void highlightCmOption(TextView textView) {
        cmOptionLabel = textView;
        textView.setBackground(getResources().getDrawable(evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.switchselectedbg));

        cmOptionLabel.setTextColor(Color.WHITE);
    }

    // Converts feet and inches to meters.
    public float feetInchesToMeters(float feet, float inches) {
        // Inches are not limited to 0–11; 14 inches counts as 1 ft 2 in. Example: 5 ft 6 in gives
        // 5.5 ft, and 5.5 / 3.28 ≈ 1.677 m.
        double totalFeet = feet + inches / 12.0F;
        float inMeters = (float) (totalFeet / 3.28);
        toPercent(inMeters);
        return inMeters;
    }

    // Converts pounds to kilograms when the weight is entered in pounds.
    public float poundsToKg(float weight) {
        // Weight entered in kg passes through unchanged. Example: 150 lb × 0.453592 ≈ 68.04 kg.
        if (isWeightInPounds) {
            weight = (float) (((double) weight) * 0.453592);
        }
        return weight;
    }

    /**
     * Any call that reaches onResponse sets the blog flag. A failure leaves it unset, so the
     * follow can be sent again later.
     */
    public final void followBlogCategory(String catdata) {
        try {
            String token = prefs.getString(AppUtils.authTokenKey);

            HttpClient.Builder httpClient = new HttpClient.Builder();

            LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
            loggingInterceptor.setLevel(LoggingInterceptor.LogLevel.BODY);

            httpClient.addInterceptor(loggingInterceptor);

            httpClient.build();
            JsonBuilder gsonBuilder = new JsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();


            try {
                ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

                JSONObject jsonObject = new JSONObject();

                jsonObject.put("cat", catdata);

                ApiCall<List<BlogFollowResponse>> call = apiService.addBlogFollow(jsonObject.toString(), "Bearer " + token);
                call.enqueue(new ApiCallback<List<BlogFollowResponse>>() {

                    @Override
                    public void onResponse(ApiCall<List<BlogFollowResponse>> call, final ApiResponse<List<BlogFollowResponse>> response) {
                        Bottom_ReportActivity.prefs.putBoolean(AppUtils.isBlogAddedFirstKey, true);
                    }

                    @Override
                    public void onFailure(ApiCall<List<BlogFollowResponse>> call, Throwable t) {

                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

        }
    }

    /**
     * When the failure has a resolution, the system dialog is launched. Its result comes back with
     * request code 90000.
     */
    @Override
    public void onConnectionFailed(ApiConnectionResult connectionResult) {
        Toast.makeText(this, "Connection Failed!", Toast.LENGTH_SHORT).show();
        if (connectionResult.hasResolution()) {
            try {
                connectionResult.startResolutionForResult(this, 90000);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends device details, five options and a comment without an auth token. The reply is read
     * but never used.
     */
    @SuppressLint("WrongConstant")
    public void sendFeedback(String DeviceUUid, String deviceName, String deviceOSVersion, String user_email, String option1, String option2, String option3, String option4, String option5, String comment) {
        try {

            String baseUrlnew = prefs.getString(AppUtils.baseUrlKey);
            int appNumber = prefs.getInt("appnumber");

            RetrofitBuilder.Builder retrofit = new RetrofitBuilder.Builder();
            retrofit.baseUrl(baseUrlnew)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create())
                    .build();


            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("device_id", DeviceUUid);
            // The app number goes out as a string here but as an int in submitUserProfile.
            jsonObject.put("app", String.valueOf(appNumber));
            jsonObject.put("user_email", user_email);
            jsonObject.put("device_name", deviceName);
            jsonObject.put("android_version", deviceOSVersion);
            jsonObject.put("option1", option1);
            jsonObject.put("option2", option2);
            jsonObject.put("option3", option3);
            jsonObject.put("option4", option4);
            jsonObject.put("option5", option5);
            jsonObject.put("comment", comment);

            ApiCall<RateModel> apiCall = apiService.submitRating(jsonObject.toString());
            apiCall.enqueue(new ApiCallback<RateModel>() {
                @Override
                public void onResponse(ApiCall<RateModel> call, ApiResponse<RateModel> response) {
                    try {

                        RateModel mendata = response.body();

                    } catch (Exception e) {

                    }

                }

                @Override
                public void onFailure(ApiCall<RateModel> call, Throwable t) {

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Writes the drawable to a fixed file in public Pictures, overwriting it on every share, and
     * opens a chooser. If writing fails, the error is only printed and sharing goes on with
     * whatever file is at that path.
     */
    public void shareAppImage(Context mContext) {
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(), evtevia.legpainexercise.fastlegpainrelief.exercise.R.drawable.share_image);

        String pathofBmp =
                Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES) + "/Share1.png";
        File f = new File(pathofBmp);

        try {
            OutputStream fOut = new FileOutputStream(f);
            // PNG is lossless, so the quality value of 100 has no effect.
            icon.compress(Bitmap.CompressFormat.PNG, 100, fOut);
            fOut.flush();
            fOut.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The authority is the package name plus ".provider". It must match a FileProvider
        // declared with a path that covers the public Pictures directory, otherwise getUriForFile
        // throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", f);

        Intent share = new Intent(Intent.ACTION_SEND);
        // NEW_TASK lets this start from a Context that is not an Activity.
        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.putExtra(Intent.EXTRA_TEXT, "1 Leg Pain relief  - Workout at: https://play.google.com/store/apps/details?id=evtevia.legpainexercise.fastlegpainrelief.exercise");
        share.setType("image/*");
        mContext.startActivity(Intent.createChooser(share, "Share with"));

    }

    /**
     * Posts the profile with the bearer token and the unit and language fields held by this
     * activity. On a response it stores the returned token, coin count and user id in prefs. If
     * the body or its docs are null, the exception fires before anything is stored, so the
     * previous token stays in prefs.
     */
    public void submitUserProfile(String firstname, String lastname, String email, String mobile_number, String gender, String age, String height, String weight, String userTypeId, String paidStatus, String country, String state, String city, String fcm_token, String facebook, String google, String image, String goal) {
        try {
            Log.e("country_id1", country);
            Log.e("state_id1", state);
            Log.e("city_id1", city);
            String token = prefs.getString(AppUtils.authTokenKey);
            int appNumber = prefs.getInt("appnumber");
            String baseUrlnew = prefs.getString(AppUtils.baseUrlKey);

            RetrofitBuilder.Builder retrofit = new RetrofitBuilder.Builder();
            retrofit.baseUrl(baseUrlnew)
                    .addCallAdapterFactory(CallAdapterFactories.create())
                    .addConverterFactory(JsonConverterFactory.create())
                    .build();

            ApiService apiService = ApiClient.getRetrofit().create(ApiService.class);


            try {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("device_id", prefs.getString("device_id"));
                jsonObject1.put("first_name", firstname);
                jsonObject1.put("last_name", lastname);
                jsonObject1.put("email", email);
                jsonObject1.put("mobile_number", mobile_number);
                jsonObject1.put("gender", gender);
                jsonObject1.put("age", age);
                jsonObject1.put("height", height);
                jsonObject1.put("heightP", heightUnit);
                jsonObject1.put("weight", weight);
                jsonObject1.put("weightP", weightUnit);
                jsonObject1.put("user_type_id", userTypeId);
                jsonObject1.put("paid_status", paidStatus);
                jsonObject1.put("country", country);
                jsonObject1.put("state", state);
                jsonObject1.put("city", city);
                jsonObject1.put("fcm_token", fcm_token);
                jsonObject1.put("facebook", facebook);
                jsonObject1.put("google", google);
                jsonObject1.put("user_image", image);
                jsonObject1.put("goal", goal);
                jsonObject1.put("langauge", languageCode);
                jsonObject1.put("app_number", appNumber);
                jsonObject1.put("skip", false);


                ApiCall<Usertoken> apiCall = apiService.getUser(jsonObject1.toString(), "Bearer " + token);
                apiCall.enqueue(new ApiCallback<Usertoken>() {
                    @Override
                    public void onResponse(ApiCall<Usertoken> call, ApiResponse<Usertoken> response) {

                        try {

                            Usertoken mendata = response.body();
                            Usertoken.Docs docs = mendata.getDocs();
                            String f_name = docs.getF_name();
                            // The token is stored before the coin count and user id. A failure
                            // further down still leaves the new token in place.
                            Bottom_ReportActivity.prefs.putString(AppUtils.authTokenKey, mendata.token);
                            int mycoins = docs.getCoin();
                            Bottom_ReportActivity.prefs.putInt(AppUtils.appCoinsKey, mycoins);

                            String id = docs.getId();
                            Bottom_ReportActivity.prefs.putString(AppUtils.authUserIdKey, id);
                            List<String> get_goal = docs.getGoal();
                            for (int j = 0; j < get_goal.size(); j++) {
                                String strings = get_goal.get(j);
                                Log.e("stringsstrings", String.valueOf(get_goal));

                            }

                            Log.e("getCountry", String.valueOf(docs.getGoogle()));
                            Log.e("stringsstrings", String.valueOf(id));

                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFailure(ApiCall<Usertoken> call, Throwable t) {

                    }
                });
            } catch (JSONException e) {

                e.printStackTrace();
            }
        } catch (Exception e) {
        }

    }

    /**
     * The same Animation instance drives both views. Restarting it in onAnimationEnd loops it
     * until the views stop being drawn.
     */
    public final void startArrowAnimation() {
        final Animation animation = AnimationUtils.loadAnimation(this, evtevia.legpainexercise.fastlegpainrelief.exercise.R.anim.left_right);

        dividerView.startAnimation(animation);
        secondShineView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This parameter shadows the outer one, but both refer to the same object.
                dividerView.startAnimation(animation);
                secondShineView.startAnimation(animation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Every update is geocoded and uploaded again through getCountryFromCoordinates.
     */
    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        getCountryFromCoordinates(this, location.getLatitude(), lastLocation.getLongitude());
    }


    /**
     * The drawer always closes first. Items 1 to 14 each map to one action, and any other value
     * only closes the drawer.
     */
    @SuppressLint("SimpleDateFormat")
    public void navigateTo(Context mContent, int i) {
        drawerLayout.closeDrawers();

        if (i == 1) {
            if (prefs.getBoolean("showclickevent")) {
                trackNutritionClickAlt();
            }
            // Once a diet plan is ready, the plan chooser opens; otherwise the default plan screen
            // opens.
            if (prefs.getBoolean(AppUtils.readyDietPlanKey)) {
                Intent androidActivity = new Intent(mContent, DefalutAndCustomplanActivity.class);
                androidActivity.putExtra("isFrom2", false);
                mContent.startActivity(androidActivity);

            } else {
                Intent intent = new Intent(mContent, DietPlanDefalutActivity.class);
                intent.putExtra("isFrom", false);
                mContent.startActivity(intent);

            }

        } else if (i == 2) {

            Intent intent = new Intent(this, Activity_Bloglists.class);
            startActivity(intent);

        } else if (i == 3) {

            // Swaps the notifications fragment into the main container in place of the current
            // content.
            NotificationsFragment notificationFragment = new NotificationsFragment();
            FragmentTransactionCompat notificationTransaction = getSupportFragmentManager().beginTransaction();
            notificationTransaction.replace(evtevia.legpainexercise.fastlegpainrelief.exercise.R.id.container, notificationFragment);
            notificationTransaction.commit();

        } else if (i == 4) {

            // Item 4 has no action.

        } else if (i == 5) {
            Intent intent = new Intent(mContent, Activity_MyTraining.class);
            mContent.startActivity(intent);

        } else if (i == 6) {

            Intent intent = new Intent(mContent, Activity_Purchase.class);
            mContent.startActivity(intent);


        } else if (i == 7) {


            Intent intent = new Intent(mContent, MaleAppstoreActivity.class);
            mContent.startActivity(intent);


        } else if (i == 8) {

            Intent intent = new Intent(mContent, ReminderMainActivity.class);
            mContent.startActivity(intent);


        } else if (i == 9) {

            showLanguageDialog();


        } else if (i == 10) {

            Intent intent = new Intent(this, Activity_Settings.class);
            startActivity(intent);

        } else if (i == 11) {
            showRatingDialog();

        } else if (i == 12) {
            shareAppImage(mContent);

        } else if (i == 13) {

            showRestartDialog();


        } else if (i == 14) {
            Intent intent1 = new Intent(mContent, Activity_Invite.class);
            mContent.startActivity(intent1);
            if (prefs.getBoolean("showclickevent")) {
                trackReportClickAlt();
            }


        }

    }

    /**
     * The context must be an Activity, because the layout inflater is taken from a cast. The
     * container becomes visible only once an ad has loaded, and its children are cleared first, so
     * it never holds more than one ad view.
     */
    public void loadNativeContentAd(final Context context, final LinearLayout adContainer) {
        NativeAdLoader.Builder builder = new NativeAdLoader.Builder(context, AppUtils.nativeAdUnitId);
        builder.forContentAd(new ContentAd.OnContentAdLoadedListener() {
            @Override
            public void onContentAdLoaded(ContentAd contentAd) {
                adContainer.setVisibility(View.VISIBLE);
                NativeContentAdView adView = (NativeContentAdView) ((Activity) context)
                        .getLayoutInflater()
                        .inflate(evtevia.legpainexercise.fastlegpainrelief.exercise.R.layout.ad_content, null);
                Bottom_ReportActivity.bindContentAdView(contentAd, adView);
                adContainer.removeAllViews();
                adContainer.addView(adView);

            }
        });
        NativeAdConfig.Builder adConfigBuilder = new NativeAdConfig.Builder();
        VideoConfig.Builder videoConfigBuilder = new VideoConfig.Builder();
        videoConfigBuilder.setStartMuted(false);

        adConfigBuilder.setVideoOptions(videoConfigBuilder.build());
        builder.withNativeAdOptions(adConfigBuilder.build());


        builder.withAdListener(new AdEventListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Retry loading the ad after the configured delay.
                Bottom_ReportActivity.getHandler(Bottom_ReportActivity.this).removeCallbacks(Bottom_ReportActivity.getReloadRunnable(Bottom_ReportActivity.this));
                // getAdReloadDelay is in seconds, so it is scaled to milliseconds; for example, 30
                // becomes 30000. Removing the callback first keeps at most one reload pending,
                // however often loading fails.
                Bottom_ReportActivity.getHandler(Bottom_ReportActivity.this).postDelayed(Bottom_ReportActivity.getReloadRunnable(Bottom_ReportActivity.this), Bottom_ReportActivity.getAdReloadDelay(Bottom_ReportActivity.this) * 1000);
                Log.e("error", "Failed to load native ad:: " + errorCode);
            }
        });
        builder.build().loadAd(new AdRequestParams.Builder().build());

    }

    // Converts centimeters to feet.
    public String cmToFeetString(int i) {
        // The result is decimal feet, not feet and inches. Example: 170 cm / 30.48 ≈ 5.58 ft.
        double cm = (float) i;
        return String.valueOf((float) (cm / 30.48));
    }

    public final void launchGoogleSignIn() {
        // The sign-in result returns to onActivityResult with request code 9001.
        startActivityForResult(AuthApis.GoogleSignInApi.getSignInIntent(signInApiClient), 9001);
    }

    @Override
    public void onConnectionSuspended(int id) {
        Toast.makeText(this, "Connection Suspended!", Toast.LENGTH_SHORT).show();
    }

    /**
     * The UI switches to signed-out only inside the callback, after sign-out completes. If the
     * call throws, the error is printed and the UI is left unchanged.
     */
    public final void signOutGoogleClient() {
        try {
            AuthApis.GoogleSignInApi.signOut(signInApiClient).setResultCallback(new StatusCallback<com.google.android.gms.common.api.Status>() {
                @Override
                public void onResult(com.google.android.gms.common.api.Status status) {
                    Bottom_ReportActivity.setLoginUi(Bottom_ReportActivity.this, false);
                }

            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The English locale makes the stored and uploaded place names English, whatever the device
     * language. Only the first match is used. Country, state and city go to prefs and then to the
     * server. The method returns null when there is no match or the lookup throws IOException.
     */
    public String getCountryFromCoordinates(Context context, double latitiude, double longitude) {
        Locale locale_en = new Locale("en");

        Geocoder geocoder = new Geocoder(context, locale_en);
        String user_country = null;
        try {
            List<Address> addresses_en = geocoder.getFromLocation(
                    latitiude,
                    longitude,
                    1);

            if (addresses_en != null && !addresses_en.isEmpty()) {
                String country = addresses_en.get(0).getCountryName();
                // The admin area and locality can be null. JSONObject.put drops a key whose value
                // is null, so the location request then omits state or city.
                String state = addresses_en.get(0).getAdminArea();
                String city = addresses_en.get(0).getLocality();
                prefs.putString(AppUtils.countryIdKey, country);
                prefs.putString(AppUtils.stateIdKey, state);
                prefs.putString(AppUtils.cityIdKey, city);
                sendUserLocation(country, state, city);

                user_country = addresses_en.get(0).getCountryName();
            }

        } catch (IOException e) {
        }

        return user_country;
    }

    /**
     * Either fine or coarse permission is enough to continue. Without both, on API 23 and above,
     * storage and location permissions are requested together under code 101, and the method
     * returns without a location.
     */
    public void loadLastLocation() {
        if (PermissionHelper.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && PermissionHelper.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        101);
            }
            return;
        }


        FusedLocationProvider fusedLocationProviderClient = LocationServicesApi.FusedLocationApi;

        Location location = fusedLocationProviderClient.getLastLocation(googleApiClient);
        lastLocation = location;

        // A cached fix is geocoded at once. Otherwise the client is connected if needed and
        // updates are requested, and each update arrives in onLocationChanged.
        if (location != null) {
            getCountryFromCoordinates(this, location.getLatitude(), lastLocation.getLongitude());
        } else {
            if (!googleApiClient.isConnected()) {
                googleApiClient.connect();
            }
            fusedLocationProviderClient.requestLocationUpdates(googleApiClient, locationRequest, this);
        }

    }
}
