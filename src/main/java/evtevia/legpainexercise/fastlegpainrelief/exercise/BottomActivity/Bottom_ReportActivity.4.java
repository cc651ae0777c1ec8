package evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.github.abdularis.civ.AvatarImageView;
import com.google.gson.Gson;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsClick;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsDisplayLink;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PLANClickEvent;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityCallback;
import unnamed.AppUtils;
import unnamed.ApiCall;
import unnamed.ApiCallback;
import unnamed.ApiResponse;
import unnamed.ApiService;
import unnamed.ApiClient;
import unnamed.AuthApi2;
import unnamed.BaseActivity;
import unnamed.CacheStrategy;
import unnamed.CallAdapterFactories;
import unnamed.DietDataHelper;
import unnamed.GoogleApiHelper;
import unnamed.GoogleSignInResult;
import unnamed.GsonConverterFactory;
import unnamed.GsonBuilder;
import unnamed.ImageLoader;
import unnamed.IntentHelper;
import unnamed.LoggingInterceptor;
import unnamed.OkHttpClient;
import unnamed.PrefsStore;
import unnamed.PurchaseFragment;
import unnamed.ReportFragment;
import unnamed.RequestOptions;
import unnamed.RetrofitBuilder;
import unnamed.UserProfile;

/**
 * Bottom-bar activity that sends click-tracking events, loads banner and image ads from the
 * server, and routes activity results for the location prompt, PurchaseFragment and Google
 * sign-in. It also takes the GoogleApiHelper connection callbacks.
 */
public class Bottom_ReportActivity extends BaseActivity implements GoogleApiHelper.ConnectionFailedListener, GoogleApiHelper.ConnectionCallbacks, ActivityCallback {
    public DietDataHelper appNavigator;
    public DrawerLayout drawerLayout;
    public LinearLayout bannerLayout;
    public FrameLayout frameContainer;
    public LinearLayout bottomBarLayout;
    public int lbValue;

    public static AvatarImageView avatarImage;
    public boolean adsLoaded = false;

    public ImageView adsImage;

    public RecyclerView recyclerView;
    public TextView dateText;
    public CardView cardView;
    public TextView titleText;
    public float barWidth = 7;
    public static UserProfile calendar;

    /**
     * Static, so it is shared by every instance. Every tracking and ad method reads it first, so
     * it must be assigned before any of them runs.
     */
    public static PrefsStore prefs;
    public static ReportFragment database;
    public Context context;

    //Banner Ads
    public RelativeLayout bannerAdLayout;
    public ImageView adIconImage;
    public TextView adTitleText;
    public TextView adDescriptionText;

    // Image ad
    public RelativeLayout imageAdLayout;
    public ImageView adContentImage;
    public TextView customAdTitleText;
    public TextView averageLabel;

    /**
     * Back always leads to Bottom_HomenewActivity. The super call runs first, then the home screen
     * is started explicitly and this activity is finished.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, Bottom_HomenewActivity.class));
        finish();
    }

    /**
     * Sends a click event through logBlogSectionClick. Any exception while reading prefs or
     * building the client is swallowed by the outer catch, so no request goes out and the caller
     * is not told.
     */
    public final void trackNutritionClick() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.KEY_ACCESS_TOKEN);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            LoggingInterceptor logging = new LoggingInterceptor();
            // BODY level logs full request and response bodies, including the Authorization header
            // value.
            logging.setLevel(LoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient Gson accepts JSON that strict parsing would reject.
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
            builder.baseUrl(BaseUrl);
            builder.addFactory(CallAdapterFactories.create());
            builder.addFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            RetrofitBuilder retrofit = builder.build();
            ApiService service = retrofit.create(ApiService.class);

            try {
                // The request body is a JSON string holding only the app number. For example,
                // appnumber 7 gives {"app_no":7}.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                // The token is sent as "Bearer " plus the stored value. A missing token is
                // concatenated as the text "Bearer null".
                ApiCall<PLANClickEvent> call = service.logBlogSectionClick(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new ApiCallback<PLANClickEvent>() {
                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        // The returned status is only logged; nothing on screen depends on it.
                        Boolean success = response.body().getStatus();
                        Log.e("Nutrationclickevent", String.valueOf(success.booleanValue()));
                    }

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Handle exception silently
        }
    }


    /**
     * Sends a click event through logEarnSectionClick, with the same body, header and silent
     * exception handling as trackNutritionClick.
     */
    public final void trackEarnClick() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.KEY_ACCESS_TOKEN);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.setLevel(LoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
            builder.baseUrl(BaseUrl);
            builder.addFactory(CallAdapterFactories.create());
            builder.addFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            builder.build();
            // Base URL, converters and logging for this call are whatever
            // ApiClient.buildTertiaryClient() sets up.
            RetrofitBuilder retrofit1 = ApiClient.buildTertiaryClient();
            ApiService service  = retrofit1.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = service.logEarnSectionClick(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new ApiCallback<PLANClickEvent>() {
                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        Boolean success = response.body().getStatus();
                        Log.e("Earnclickevent", String.valueOf(success.booleanValue()));
                    }

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Handle exception silently
        }
    }


    /**
     * Sends a click event through reportClickEvent. It logs under the tag "Reportclickevent", the
     * same tag trackReportClickAlt uses, so the log alone cannot tell the two apart.
     */
    public final void trackReportClick() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.KEY_ACCESS_TOKEN);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.setLevel(LoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
            builder.baseUrl(BaseUrl);
            builder.addFactory(CallAdapterFactories.create());
            builder.addFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            builder.build();
            // The service comes from ApiClient.buildTertiaryClient(), as in trackEarnClick.
            RetrofitBuilder retrofit1 = ApiClient.buildTertiaryClient();
            ApiService service  = retrofit1.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = service.reportClickEvent(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new ApiCallback<PLANClickEvent>() {
                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        Boolean success = response.body().getStatus();
                        Log.e("Reportclickevent", String.valueOf(success.booleanValue()));
                    }

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Handle exception silently
        }
    }

    /**
     * Sends a click event through logShareAppClick. Unlike the other tracking methods, it has no
     * outer catch. An exception from prefs or client setup propagates to the caller, and only
     * JSONException is caught here.
     */
    public final void trackShareClick() {

        String accessToken = null;

        accessToken = prefs.getString(AppUtils.KEY_ACCESS_TOKEN);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        LoggingInterceptor logging = new LoggingInterceptor();
        logging.setLevel(LoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(logging);
        OkHttpClient okHttpClient = httpClient.build();

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder.create();

        String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

        int appNumber = prefs.getInt("appnumber");

        RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
        builder.baseUrl(BaseUrl);
        builder.addFactory(CallAdapterFactories.create());
        builder.addFactory(GsonConverterFactory.create(gson));
        builder.client(okHttpClient);
        builder.build();
        RetrofitBuilder retrofit1 = ApiClient.buildTertiaryClient();
        ApiService service  = retrofit1.create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", appNumber);

            ApiCall<PLANClickEvent> call = service.logShareAppClick(jsonObject.toString(), "Bearer "+accessToken);

            call.enqueue(new ApiCallback<PLANClickEvent>() {
                @Override
                public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse<PLANClickEvent> response) {
                    Log.e("response", String.valueOf(response.body()));
                    Boolean success = response.body().getStatus();
                    Log.e("Shareclickevent", String.valueOf(success.booleanValue()));
                }

                @Override
                public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                    Log.e("clickresponse", String.valueOf(t));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends a click event through logReportSectionClick, a different endpoint from
     * trackReportClick, but it logs under the same "Reportclickevent" tag.
     */
    public final void trackReportClickAlt() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.KEY_ACCESS_TOKEN);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.setLevel(LoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
            builder.baseUrl(BaseUrl);
            builder.addFactory(CallAdapterFactories.create());
            builder.addFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            builder.build();
            RetrofitBuilder retrofit1 = ApiClient.buildTertiaryClient();
            ApiService service  = retrofit1.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = service.logReportSectionClick(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new ApiCallback<PLANClickEvent>() {
                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        Boolean success = response.body().getStatus();
                        Log.e("Reportclickevent", String.valueOf(success.booleanValue()));
                    }

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Handle exception silently
        }
    }

    /**
     * Sends a click event through logNutritionPlanClick. trackNutritionClick uses
     * logBlogSectionClick, yet both log under "Nutrationclickevent".
     */
    public final void trackNutritionClickAlt() {

        String accessToken = null;
        try {
            accessToken = prefs.getString(AppUtils.KEY_ACCESS_TOKEN);
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            LoggingInterceptor logging = new LoggingInterceptor();
            logging.setLevel(LoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(logging);
            OkHttpClient okHttpClient = httpClient.build();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder.create();

            String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

            int appNumber = prefs.getInt("appnumber");

            RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
            builder.baseUrl(BaseUrl);
            builder.addFactory(CallAdapterFactories.create());
            builder.addFactory(GsonConverterFactory.create(gson));
            builder.client(okHttpClient);
            builder.build();
            RetrofitBuilder retrofit1 = ApiClient.buildTertiaryClient();
            ApiService service  = retrofit1.create(ApiService.class);

            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("app_no", appNumber);

                ApiCall<PLANClickEvent> call = service.logNutritionPlanClick(jsonObject.toString(), "Bearer " + accessToken);

                call.enqueue(new ApiCallback<PLANClickEvent>() {
                    @Override
                    public void onResponse(ApiCall<PLANClickEvent> call, ApiResponse<PLANClickEvent> response) {
                        Log.e("response", String.valueOf(response.body()));
                        Boolean success = response.body().getStatus();
                        Log.e("Nutrationclickevent", String.valueOf(success.booleanValue()));
                    }

                    @Override
                    public void onFailure(ApiCall<PLANClickEvent> call, Throwable t) {
                        Log.e("clickresponse", String.valueOf(t));
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Handle exception silently
        }
    }

    /**
     * Records an ad click with no Authorization header. appNo is put as a string, so "7" gives
     * {"app_no":"7"}, not the numeric value the other methods send.
     */
    public final void trackAdClick(String appNo) {
        String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

        RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
        builder.baseUrl(BaseUrl);
        builder.addFactory(CallAdapterFactories.create());
        builder.addFactory(GsonConverterFactory.create());
        builder.build();
        RetrofitBuilder retrofit1 = ApiClient.buildTertiaryClient();
        ApiService service  = retrofit1.create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", appNo);

            // The response and any failure produce no visible effect. Exceptions inside onResponse
            // are caught there.
            ApiCall<AdsClick> call = service.recordAdClick(jsonObject.toString());

            call.enqueue(new ApiCallback<AdsClick>() {
                @Override
                public void onResponse(ApiCall<AdsClick> call, ApiResponse<AdsClick> response) {
                    try {
                        boolean success = response.body().getSuccess();
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(ApiCall<AdsClick> call, Throwable t) {
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches ads of category "banner" and fills bannerAdLayout from them. Any exception in the
     * response handler is swallowed, so a bad or empty response leaves whatever was already set on
     * the banner.
     */
    public final void loadBannerAds() {
        String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

        int appNumber = prefs.getInt("appnumber");

        RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
        builder.baseUrl(BaseUrl);
        builder.addFactory(CallAdapterFactories.create());
        builder.addFactory(GsonConverterFactory.create());
        builder.build();
        RetrofitBuilder retrofit1 = ApiClient.buildTertiaryClient();
        ApiService service  = retrofit1.create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", appNumber);

            // The second argument selects the ad category; loadImageAds sends "image" to the same
            // endpoint.
            ApiCall<AdsDisplayLink> call = service.getAdsForCategory(jsonObject.toString(), "banner");

            call.enqueue(new ApiCallback<AdsDisplayLink>() {
                @Override
                public void onResponse(ApiCall<AdsDisplayLink> call, ApiResponse<AdsDisplayLink> response) {
                    try {
                        Log.e("response", String.valueOf(response.body()));

                        List<AdsDisplayLink.Ad> adsList = response.body().getAds();

                        // Each pass overwrites the same views and click listener, so after three
                        // ads the third one is shown and clicked. An empty list leaves the
                        // banner's visibility untouched.
                        for (int i = 0; i < adsList.size(); i++) {
                            String adtype = adsList.get(i).getAdType();
                            adsList.get(i).getId();
                            Log.e("ad_typeresponse", String.valueOf(adtype));

                            bannerAdLayout.setVisibility(View.VISIBLE);
                            adTitleText.setText(adsList.get(i).getAdName());
                            adDescriptionText.setText(adsList.get(i).getAdDescription());

                            // The full image address is the stored image base URL with the ad's
                            // image path appended. A base ending in "/img/" and an image "a.png"
                            // give ".../img/a.png".
                            String imageUrl = prefs.getString(AppUtils.KEY_IMAGE_BASE_URL);

                            RequestOptions cropOptions = new RequestOptions();
                            // With disk caching off, the image is fetched again rather than reused
                            // from the disk cache.
                            cropOptions = cropOptions.diskCacheStrategy(CacheStrategy.NONE);

                            ImageLoader.with(getActivityContext(Bottom_ReportActivity.this))
                                    .load(imageUrl + adsList.get(i).getImage())
                                    .apply(cropOptions)
                                    .into(adIconImage);

                            // The index is copied into a final local so the click listener can
                            // read it. It refers to the ad from this pass.
                            int finalI = i;
                            bannerAdLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The click passes the ad id to setStatusText.
                                    setStatusText(Bottom_ReportActivity.this, adsList.get(finalI).getId());
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Handle exception silently
                    }
                }

                @Override
                public void onFailure(ApiCall<AdsDisplayLink> call, Throwable t) {
                    Log.e("responseerror", String.valueOf(t));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches ads of category "image" and fills imageAdLayout. It follows the same rules as
     * loadBannerAds: the last ad wins, an empty list changes nothing, and exceptions in the
     * handler are swallowed.
     */
    public final void loadImageAds() {
        String BaseUrl = prefs.getString(AppUtils.KEY_BASE_URL);

        int appNumber = prefs.getInt("appnumber");

        RetrofitBuilder.Builder builder = new RetrofitBuilder.Builder();
        builder.baseUrl(BaseUrl);
        builder.addFactory(CallAdapterFactories.create());
        builder.addFactory(GsonConverterFactory.create());
        builder.build();
        RetrofitBuilder retrofit1 = ApiClient.buildTertiaryClient();
        ApiService service  = retrofit1.create(ApiService.class);

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", appNumber);

            ApiCall<AdsDisplayLink> call = service.getAdsForCategory(jsonObject.toString(), "image");

            call.enqueue(new ApiCallback<AdsDisplayLink>() {
                @Override
                public void onResponse(ApiCall<AdsDisplayLink> call, ApiResponse<AdsDisplayLink> response) {
                    try {
                        Log.e("response", String.valueOf(response.body()));

                        List<AdsDisplayLink.Ad> adsList = response.body().getAds();

                        for (int i = 0; i < adsList.size(); i++) {
                            String adtype = adsList.get(i).getAdType();
                            adsList.get(i).getId();
                            Log.e("ad_typeresponse", String.valueOf(adtype));

                            imageAdLayout.setVisibility(View.VISIBLE);
                            // Here the ad description goes to customAdTitleText and the ad name to
                            // averageLabel.
                            customAdTitleText.setText(adsList.get(i).getAdDescription());
                            averageLabel.setText(adsList.get(i).getAdName());
                            String imageUrl = prefs.getString(AppUtils.KEY_IMAGE_BASE_URL);

                            RequestOptions cropOptions = new RequestOptions();
                            cropOptions = cropOptions.diskCacheStrategy(CacheStrategy.NONE);

                            ImageLoader.with(getActivityContext(Bottom_ReportActivity.this))
                                    .load(imageUrl + adsList.get(i).getImage())
                                    .apply(cropOptions)
                                    .into(adContentImage);

                            // The final copy of the index lets the listener report the id of the
                            // ad shown from this pass.
                            int finalI = i;
                            imageAdLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    setStatusText(Bottom_ReportActivity.this, adsList.get(finalI).getId());
                                }
                            });
                        }
                    } catch (Exception e) {
                        // Handle exception silently
                    }
                }

                @Override
                public void onFailure(ApiCall<AdsDisplayLink> call, Throwable t) {
                    Log.e("responseerror", String.valueOf(t));
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

        /**
         * Order matters here. The intent first goes to IntentHelper, then to the location check,
         * then to any PurchaseFragment, and last to sign-in handling. Each step sees the same
         * request code, result code and intent.
         */
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
            super.onActivityResult(requestCode, resultCode, intent);
            IntentHelper.process(intent);
            // Request code 1000 is the location prompt. RESULT_OK continues through
            // onLocationServiceEnabled() and RESULT_CANCELED only shows a toast. Any other result
            // code is ignored.
            if (requestCode == 1000) {
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        onLocationServiceEnabled();
                        break;
                    case Activity.RESULT_CANCELED:
                        Toast.makeText(this, "Location Service not Enabled", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }

            // Only fragments that are PurchaseFragment instances get the result from this loop. It
            // runs for every request code, including 1000 and 9001, so those fragments must ignore
            // codes they did not start.
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof PurchaseFragment) {
                    fragment.onActivityResult(requestCode, resultCode, intent);
                }
            }
            // A 9001 result is read as a Google sign-in only while the user is not logged in. Once
            // KEY_IS_LOGGED_IN is true, it reaches no sign-in handling here.
            if (!prefs.getBoolean(AppUtils.KEY_IS_LOGGED_IN)) {
                // Google sign-in result
                if (requestCode == 9001) {
                    // The sign-in result is built from the returned intent and handed to
                    // onSignInResult in the same call.
                    GoogleSignInResult gsSignInResult = AuthApi2.SIGN_IN_API.getSignInResult(intent);
                    onSignInResult(gsSignInResult);
                }
            }
        }



}
