/*
 * Runs a launch screen that prepares shared app state and then, after three seconds, moves to
 * exactly one next screen. onCreate sets up the status bar, stores a device id, starts billing,
 * chooses a locale, animates the title and reads launch extras. It then fires several asynchronous
 * requests: a one-shot Firebase read of the ApiNames node that saves endpoint URLs and ad ids, a
 * price request that saves subscription SKUs, an ad-status request and an in-app banner request.
 * The billing callbacks read the SKUs saved in preferences and either blank or fill the static ad
 * ids in AppUtils, so purchase state decides which ad ids the rest of the app sees. The delayed
 * runnable acts only on what the callbacks have written by then; results that arrive later no
 * longer change where this screen goes.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.AdsStatus;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.InappBannerModal;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AppCompatActivity;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import unnamed.ApiClient;
import unnamed.ApiService;
import unnamed.AppUtils;
import unnamed.PrefsStore;
import unnamed.TextAnimator;

/**
 * Launch screen. Back presses are ignored, and every route out of it calls finish, so it never
 * stays on the back stack.
 */
public class Appstart_Activity extends AppCompatActivity {
    TextAnimator textAnimator;
    private PrefsStore prefs;
    public ArrayList<String> arrItems = new ArrayList<>();
    /**
     * Base URL for the price request. It is read from the NewNodeApi value saved by an earlier
     * Firebase read, because it is read in onCreate before this launch's Firebase callback can
     * run.
     */
    public String apiBaseUrl = "";
    /**
     * Replaced each time initBilling runs, which happens in onCreate and again when the Firebase
     * admob_banner value arrives.
     */
    private BillingProcessor billingProcessor;
    public ArrayList<String> storedItems = new ArrayList<>();
    /**
     * Sent to the server as app_no and anum, and placed on both sides of the Android id to form
     * the stored device id, e.g. "110" + id + "110".
     */
    private int appNumber = 110 ;

    // ads varibles
    public static String admobBannerId = "";
    /**
     * Ad unit ids that the Firebase listener fills and loadAdIds copies into AppUtils; they stay
     * empty until the ApiNames read delivers them.
     */
    public static String admobInterstitialId = "";
    public static String admobRewardedId = "";
    public static String admobNativeId = "";

    /**
     * Banner list from the in-app banner response; only its first element is passed on to the
     * banner screen.
     */
    List<InappBannerModal> inappBanners;

    /**
     * Main-thread handler, created in onCreate before scheduleNextScreen posts to it.
     */
    Handler handler;
    /**
     * Becomes true only when the banner request returns HTTP 200 with at least one banner; the
     * route check reads it once, when the three-second delay ends.
     */
    private boolean inappBannerEnabled;
    /**
     * Launch extras captured in onCreate and forwarded unchanged to the home screen on the
     * notification route.
     */
    private String notificationType, notificationLink, notificationDefaultType;

    // Suppress back button
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //----------------for transparent status/action bar-------------------//
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(Appstart_Activity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, true);
        }
        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw under the status bar. On
        // Lollipop and later the translucent flag is then cleared and the bar colour set to
        // transparent instead.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AppUtils.setWindowFlag(Appstart_Activity.this, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        //-----------------close transparent status bar--------------------------------//

        //---initilization of prefs---//
        prefs = new PrefsStore(this);
        // PrefsStore must exist before anything below, because every later step and every callback
        // reads or writes through it.
        setContentView(R.layout.activity_appstart);

        prefs.putInt("appnumber",appNumber);
        // Combines the stored app number with the Android id, so the same device always yields the
        // same string for this app.
        String device_id = appNumber + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID)+appNumber;
        prefs.putString("device_id", device_id);
        Log.e("androidId", device_id);
//--------get device id----------//

        initBilling();
//--------initilization of gson---------//
        Gson gson = new Gson();

        AppUtils.splashFlag = false;

        apiBaseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        // loadPrices hands apiBaseUrl to Retrofit as its base URL, so the read above must come
        // first. An empty or malformed value makes Retrofit throw while building, and the catch in
        // loadPrices drops the request without logging.
        loadPrices();
        storedItems = prefs.getStringList(AppUtils.goalListKey);
        String myListString = storedItems.toString();
        apiBaseUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        String listString = myListString.toString().replaceAll("\\[|\\]", "");
        Log.e("getDisplayLanguage11", Resources.getSystem().getConfiguration().locale.getLanguage());
        String lang = Resources.getSystem().getConfiguration().locale.getLanguage();
        Log.e("getDisplayLanguage", lang);

        // A language the user chose earlier (appLanguageKey true) takes precedence. Otherwise the
        // system locale's language code selects a supported locale and is saved under languageKey,
        // so later screens read the same value.
        if (prefs.getBoolean(AppUtils.appLanguageKey) == true) {
            String mLanguage = prefs.getString(AppUtils.languageKey);
            AppUtils.setAppLocale(this, mLanguage);
            Log.e("languageslanguages1", mLanguage);
            Log.e("AppLanguage1", String.valueOf(prefs.getBoolean(AppUtils.appLanguageKey)));

        } else {

            switch (lang) {
                case "en":
                    prefs.putString(AppUtils.languageKey, "en");
                    AppUtils.setAppLocale(this, "en");
                    break;
                // The system code "id" is saved as "in" but applied as "id", so code reading
                // languageKey sees "in" for this case.
                case "id":
                    prefs.putString(AppUtils.languageKey, "in");
                    AppUtils.setAppLocale(this, "id");
                    break;
                case "hi":
                    prefs.putString(AppUtils.languageKey, "hi");
                    AppUtils.setAppLocale(this, "hi");
                    break;

                case "tr":
                    prefs.putString(AppUtils.languageKey, "tr");
                    AppUtils.setAppLocale(this, "tr");
                    break;
                case "fa":
                    prefs.putString(AppUtils.languageKey, "fa");
                    AppUtils.setAppLocale(this, "fa");
                    break;
                case "ar":
                    prefs.putString(AppUtils.languageKey, "ar");
                    AppUtils.setAppLocale(this, "ar");
                    break;
                case "ru":
                    prefs.putString(AppUtils.languageKey, "ru");
                    AppUtils.setAppLocale(this, "ru");
                    break;
                case "pa":
                    prefs.putString(AppUtils.languageKey, "pa");
                    AppUtils.setAppLocale(this, "pa");
                    break;
                case "th":
                    prefs.putString(AppUtils.languageKey, "th");
                    AppUtils.setAppLocale(this, "th");
                    break;
                case "bn":
                    prefs.putString(AppUtils.languageKey, "bn");
                    AppUtils.setAppLocale(this, "bn");
                    break;
                case "zh":
                    prefs.putString(AppUtils.languageKey, "zh");
                    AppUtils.setAppLocale(this, "zh");
                    break;
                case "ko":
                    prefs.putString(AppUtils.languageKey, "ko");
                    AppUtils.setAppLocale(this, "ko");
                    break;
                case "da":
                    prefs.putString(AppUtils.languageKey, "da");
                    AppUtils.setAppLocale(this, "da");
                    break;
                case "it":
                    prefs.putString(AppUtils.languageKey, "it");
                    AppUtils.setAppLocale(this, "it");
                    break;
                case "pl":
                    prefs.putString(AppUtils.languageKey, "pl");
                    AppUtils.setAppLocale(this, "pl");
                    break;
                case "pt":
                    prefs.putString(AppUtils.languageKey, "pt");
                    AppUtils.setAppLocale(this, "pt");
                    break;
                case "te":
                    prefs.putString(AppUtils.languageKey, "te");
                    AppUtils.setAppLocale(this, "te");
                    break;
                case "nl":
                    prefs.putString(AppUtils.languageKey, "nl");
                    AppUtils.setAppLocale(this, "nl");
                    break;
                case "ta":
                    prefs.putString(AppUtils.languageKey, "ta");
                    AppUtils.setAppLocale(this, "ta");
                    break;
                case "es":
                    prefs.putString(AppUtils.languageKey, "es");
                    AppUtils.setAppLocale(this, "es");
                    break;
                case "su":
                    prefs.putString(AppUtils.languageKey, "su");
                    AppUtils.setAppLocale(this, "su");
                    break;

                // Any code without a case, e.g. "de", falls back to English, saved as "en".
                default:

                    prefs.putString(AppUtils.languageKey, "en");
                    AppUtils.setAppLocale(this, "en");
                    break;
            }


        }

// ---set item id and sku ---//
        TextView tv_textView = (TextView) findViewById(R.id.tv_textView);
        textAnimator = new TextAnimator(tv_textView);
        // Starts the title animation on the splash text view; it runs during the three-second
        // wait.
        textAnimator.animateText(getResources().getString(R.string.splash_appname));

        String Skumonth = prefs.getString("sku_month");
        String Skuyear = prefs.getString("sku_year");
        String Skulifetime = prefs.getString("sku_lifetime");
        Bundle bundleNotification = getIntent().getExtras();

        // Extras are present only when the launching intent carried them. The Notification flag
        // goes into the static AppUtils.notificationClicked, which scheduleNextScreen checks again
        // when the delay ends.
        if (bundleNotification != null) {
            AppUtils.notificationClicked = bundleNotification.getBoolean("Notification");
            notificationType = bundleNotification.getString("mNotificationtype");
            notificationLink = bundleNotification.getString("mLink");
            notificationDefaultType = bundleNotification.getString("mDefaulteType");

            Log.e("notidata", notificationDefaultType + notificationLink + notificationType + AppUtils.notificationClicked);
        }


        Log.e("deviceid", prefs.getString("device_id"));

        try {
            // One-shot read of the ApiNames node. Each child key is matched by exact name, and its
            // value is stored under a preference key or in a static ad id field. The callback runs
            // after onCreate returns, so values saved here reach only code that reads them
            // afterwards, such as apiBaseUrl on the next launch.
            FirebaseDatabase.getInstance().getReference().child("ApiNames").addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot configNode) {
                    // Keys are checked independently, so a child whose name matches none of them
                    // is skipped.
                    for (DataSnapshot config : configNode.getChildren()) {
                        String name = config.getKey().toString();
                        if (name.equals("AppstoreApi")) {
                            String string = (String) config.getValue();
                            Log.e("AppstoreUrl", string);
                            prefs.putString(AppUtils.appstoreApiKey, string);
                        }
                        if (name.equals("Femalefitness")) {
                            String string1 = (String) config.getValue();
                            Log.e("Femalefitness", string1);
                            prefs.putString(AppUtils.femaleFitnessKey, string1);
                        }
                        if (name.equals("YoutubeApi")) {
                            String string3 = (String) config.getValue();
                            Log.e("YoutubeApi", string3);
                            prefs.putString(AppUtils.youtubeKey, string3);
                        }
                        if (name.equals("BannerLink")) {
                            String string3 = (String) config.getValue();
                            Log.e("BannerLink", string3);
                            prefs.putString(AppUtils.bannerLinkKey, string3);
                        }
                        if (name.equals("Appstore_Appid")) {
                            String string3 = (String) config.getValue();
                            Log.e("Appstore_Appid", string3);
                            prefs.putString(AppUtils.appstoreAppIdKey, string3);
                        }
                        if (name.equals("Banner_id")) {
                            String string3 = (String) config.getValue();
                            prefs.putString(AppUtils.storeBannerIdKey, string3);
                        }
                        // NewNodeApi is the value read into apiBaseUrl at the start of onCreate on
                        // later launches.
                        if (name.equals("NewNodeApi")) {
                            String string3 = (String) config.getValue();
                            Log.e("NewNodeApi", string3);
                            prefs.putString(AppUtils.newFemaleFitnessKey, string3);
                        }
                        if (name.equals("BlogCatagoryName")) {

                            String string1 = (String) config.getValue();
                            Log.e("BlogCatagoryName", string1);
                            prefs.putString(AppUtils.blogCategoryNameKey, string1);
                        }
                        if (name.equals("BannerApiImage")) {
                            String string1 = (String) config.getValue();
                            Log.e("BannerApiImage", string1);
                            prefs.putString(AppUtils.bannerApiImageKey, string1);
                        }
                        if (name.equals("AdvertisementApiImage")) {
                            String string1 = (String) config.getValue();
                            Log.e("AdvertisementApiImage", string1);
                            prefs.putString(AppUtils.advertisementApiImageKey, string1);
                        }
                        if (name.equals("BlogApiImage")) {
                            String string5 = (String) config.getValue();
                            Log.e("BlogApiImage", string5);
                            prefs.putString(AppUtils.blogApiImageKey, string5);
                        }

                        if (name.equals("FoodApiImage")) {
                            String FoodApiImage = (String) config.getValue();
                            Log.e("FoodApiImage", FoodApiImage);
                            prefs.putString(AppUtils.foodApiImageKey, FoodApiImage);
                        }
                        // When the banner id arrives, billing is initialised again. Its callbacks
                        // then run loadAdIds or clearAdIds after the static AdMob fields have been
                        // set, instead of relying only on the first initialisation, which may have
                        // copied empty ids.
                        if (name.equals("admob_banner")) {
                            String admob_bannerid = (String) config.getValue();
                            admobBannerId = admob_bannerid;
                            Log.e("admob_banner", "firebase" + admob_bannerid);

                            initBilling();
                        }
                        if (name.equals("admob_Interstitial")) {
                            String admob_bannerid = (String) config.getValue();
                            admobInterstitialId = admob_bannerid;
                            Log.e("admob_Interstitial", admob_bannerid);
                        }
                        if (name.equals("admob_nativead")) {
                            String admob_bannerid = (String) config.getValue();
                            admobNativeId = admob_bannerid;
                            Log.e("admob_nativead", admob_bannerid);
                        }

                        if (name.equals("admob_rewardedad")) {
                            String admob_bannerid = (String) config.getValue();
                            admobRewardedId = admob_bannerid;
                            Log.e("admob_rewardedad", admob_bannerid);
                        }

                        if (name.equals("admob_appid")) {
                            String admob_app_id = (String) config.getValue();
                            Log.e("app_id", admob_app_id);
                            // The app id is also written as raw text to the separate MY_PREFS_NAME
                            // preferences file, outside PrefsStore.
                            SharedPreferences preferences = getSharedPreferences("MY_PREFS_NAME", MODE_PRIVATE);
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("app_id", (String.valueOf(config.getValue())));
                            editor.apply();
                            try {
                                // Reads the manifest meta-data bundle, logs the ads application
                                // id, writes the fetched id into that bundle and logs it again. If
                                // there is no meta-data bundle, data is null and the resulting
                                // NullPointerException is caught and logged.
                                ApplicationInfo ainfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                                Bundle data = ainfo.metaData;
                                Log.e("TAG", "Name Found: " + data.getString("com.google.android.gms.ads.APPLICATION_ID"));
                                ainfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", (String.valueOf(config.getValue())));
                                Log.e("TAG", "ReNamed Found: " + data.getString("com.google.android.gms.ads.APPLICATION_ID"));
                            } catch (PackageManager.NameNotFoundException e) {
                                Log.e("TAG", "Failed to load meta-data, NameNotFound: " + e.getMessage());
                            } catch (NullPointerException e) {
                                Log.e("TAG", "Failed to load meta-data, NullPointer: " + e.getMessage());
                            }
                        }
                    }
                }

                // A cancelled read changes nothing, so values stored on earlier launches stay in
                // place.
                @Override
                public void onCancelled(DatabaseError configError) {

                }
            });
        } catch (Exception e2) {

        }

        // Must be created before scheduleNextScreen posts its runnable to it.
        handler = new Handler();
        String newFfemaleFitness = prefs.getString(AppUtils.newFemaleFitnessKey);

        try {
            // Both calls only enqueue requests. Their callbacks later fill adsOptionKey,
            // inappBanners and inappBannerEnabled, and only what has arrived within the
            // three-second delay can affect the route.
            loadAdsStatus();

            loadInappBanners();

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        int size = AppUtils.bannerList.size();

        TextView fab = findViewById(R.id.tvlay1);
        TextView f2 = findViewById(R.id.tvlay2);
        ImageView ivlay1 = findViewById(R.id.ivlay1);
        // The same slide-up animation object is started on both text views, so they move together.
        Animation animSlideDown = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);

        fab.startAnimation(animSlideDown);
        f2.startAnimation(animSlideDown);


        // Runs before scheduling so the day count and isNewDayVisit are already updated when the
        // next screen starts.
        updateDayCounter();
        // Passes the current static notification flag. The runnable combines this captured value
        // with the static flag as it stands after the delay.
        scheduleNextScreen(AppUtils.notificationClicked);

    }

    /* initBilling to manage in app purchases */
    public void initBilling() {
        // Creates a BillingProcessor with the licence key from string resources. Its handler
        // decides whether ads are shown by checking ownership of the three SKUs that loadPrices
        // saved in preferences.
        String getBase64Key = getString(R.string.base64key);

        billingProcessor = new BillingProcessor(this, getBase64Key, null, new BillingProcessor.IBillingHandler() {

            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                // On a billing error, the purchase flag stored on an earlier launch decides: ad
                // ids are loaded only when that flag is not true.
                Log.d("activitysplesh", "onBillingError: " + Integer.toString(errorCode));

                if (!prefs.getBoolean(AppUtils.isPurchasedKey)) {
                    loadAdIds();
                }

            }

            @Override
            public void onBillingInitialized() {

                // Refreshes the local purchase cache before isPurchased and isSubscribed read it.
                billingProcessor.loadOwnedPurchasesFromGoogle();
                String Skumonth = prefs.getString("sku_month");
                String Skuyear = prefs.getString("sku_year");
                String Skulifetime = prefs.getString("sku_lifetime");

                // Checked in the order lifetime, month, year. The first owned SKU sets
                // isPurchasedKey true and blanks every ad id; for example, a yearly subscriber
                // fails the first two checks and lands in the third branch.
                if (billingProcessor.isPurchased(Skulifetime)) {

                    prefs.putBoolean(AppUtils.isPurchasedKey, true);
                    clearAdIds();
                    // onetime purchase
                    if (billingProcessor.loadOwnedPurchasesFromGoogle()) {
                        Log.d("activitysplesh", "update1: " + billingProcessor.loadOwnedPurchasesFromGoogle());

                    }
                    Log.d("activitysplesh", "Owned Subscription: " + "onetime");


                } else if (billingProcessor.isSubscribed(Skumonth)) {
                    prefs.putBoolean(AppUtils.isPurchasedKey, true);
                    clearAdIds();
                    Log.d("activitysplesh", "Owned Subscription: " + "1 Month");

                    // Month Subscriptions
                    if (billingProcessor.loadOwnedPurchasesFromGoogle()) {
                        Log.d("activitysplesh", "update2: " + billingProcessor.loadOwnedPurchasesFromGoogle());
                    }


                } else if (billingProcessor.isSubscribed(Skuyear)) {
                    prefs.putBoolean(AppUtils.isPurchasedKey, true);
                    clearAdIds();
                    // Year Subscriptions
                    if (billingProcessor.loadOwnedPurchasesFromGoogle()) {
                        Log.d("activitysplesh", "Owned Subscription: " + "Oneyear Subscriptions updated.");
                    }
                } else {
                    // No SKU is owned: the flag is cleared, ad ids are loaded, and a consume
                    // request is sent for the lifetime SKU.
                    prefs.putBoolean(AppUtils.isPurchasedKey, false);
                    loadAdIds();
                    billingProcessor.consumePurchase(Skulifetime);
                    Log.d("activitysplesh", "Owned Subscription: " + "No Subscripytions");
                }

            }

            @Override
            public void onPurchaseHistoryRestored() {
                Log.d("activitysplesh", "onPurchaseHistoryRestored");
                // Only logs what the library restored; ownership decisions are made in
                // onBillingInitialized.
                for (String sku : billingProcessor.listOwnedProducts())
                    Log.d("activitysplesh", "Owned Managed Product: " + sku);
                for (String sku : billingProcessor.listOwnedSubscriptions())
                    Log.d("activitysplesh", "Owned Subscription: " + sku);

            }


        });
    }

    /* method is used to clear Ad ids */
    public void clearAdIds() {
        // Blanks the same ten AppUtils ids that loadAdIds fills, so the two methods switch one
        // shared set between empty and filled.
        AppUtils.adBannerId = "";
        AppUtils.adInterstitialId = "";
        AppUtils.adNativeId = "";
        AppUtils.adRewardedId = "";
        AppUtils.fbBannerId = "";
        AppUtils.fbInterstitialId = "";
        AppUtils.fbNativeId = "";
        AppUtils.fbRectangleId = "";
        AppUtils.fbNativeBannerId = "";
        AppUtils.adOpenAppId = "";

    }

    // ad ids setup here
    public void loadAdIds() {

        // The open-app id and the second network's ids come from string resources. The other four
        // come from the static fields the Firebase listener writes, so calling this before that
        // read delivers leaves those four empty.
        AppUtils.adOpenAppId = getString(R.string.admob_openapp);
        AppUtils.adBannerId = admobBannerId;
        AppUtils.adInterstitialId = admobInterstitialId;
        AppUtils.adNativeId = admobNativeId;
        AppUtils.adRewardedId = admobRewardedId;

        AppUtils.fbBannerId = getString(R.string.facebook_banner);
        AppUtils.fbInterstitialId = getString(R.string.facebook_interstitial);
        AppUtils.fbNativeId = getString(R.string.facebook_native);
        AppUtils.fbRectangleId = getString(R.string.facebook_rectangle);
        AppUtils.fbNativeBannerId = getString(R.string.facebooknative_banner);
    }


    @Override
    public void onDestroy() {

        if (billingProcessor != null) {
            // Releases the billing connection held by the current processor before the activity is
            // torn down.
            billingProcessor.release();
        }
        super.onDestroy();
        finish();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    /*The method is used to load all the prices needed*/
    private void loadPrices() {

        // Builds a one-off Retrofit client with full body logging and lenient Gson. The scalars
        // converter is registered first, so it handles plain string and primitive types, and
        // Pricedata falls through to Gson. The saved auth token is sent as a Bearer header.
        try {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(loggingInterceptor);
            GsonBuilder gsonBuilder = new GsonBuilder();

            gsonBuilder.setLenient();

            Gson mGson = gsonBuilder.create();
            OkHttpClient client = httpClient.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(apiBaseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(mGson));
            builder.client(client);
            Retrofit serviceFactory = builder.build();
            ApiService mApiService = serviceFactory.create(ApiService.class);
            String mAuthToken = prefs.getString(AppUtils.authTokenKey);
            Call<Pricedata> mCall = mApiService.getPriceData("Bearer " + mAuthToken);
            mCall.enqueue(new Callback<Pricedata>() {
                @Override
                public void onResponse(Call<Pricedata> mCall2, Response<Pricedata> response) {

                    try {
                        // A null body throws at the first call below, and the catch only logs it,
                        // so nothing is saved.
                        Log.e("priceresponse", String.valueOf(response.body()));
                        (response.body()).getStatus();
                        (response.body()).getMessage();

                        // The SKU keys are saved before any step that can fail, and
                        // onBillingInitialized reads them the next time it runs.
                        String Skumonth = (response.body()).getMonthKey();
                        String Skuyear = (response.body()).getOneYearKey();
                        String Skulifetime = (response.body()).getLifetimeKey();
                        Log.e("month_key", Skumonth);
                        Log.e("one_y_key", Skuyear);
                        Log.e("life_t_key", Skulifetime);
                        prefs.putString("sku_month", Skumonth);
                        prefs.putString("sku_year", Skuyear);
                        prefs.putString("sku_lifetime", Skulifetime);


                        String month_price = String.valueOf((response.body()).getMonthPrice());
                        String one_y_price = String.valueOf((response.body()).getOneYearPrice());
                        String life_t_price = String.valueOf((response.body()).getLifetimePrice());
                        Log.e("month_price", month_price);
                        Log.e("one_y_price", one_y_price);
                        Log.e("life_t_price", life_t_price);
                        String percentage = (response.body()).getPercentage();
                        Log.e("percentage", percentage);
                        // An empty percentage is stored as the text "null". A null percentage
                        // throws at isEmpty, after the SKUs are already saved.
                        if (percentage.isEmpty()) {
                            prefs.putString("dicount_txt", "null");
                        } else {
                            prefs.putString("dicount_txt", percentage);
                        }

                        String premium = (response.body()).getImagePremium();
                        Log.e("image_premium", premium);

                        // String.valueOf turns a null price into "null", which parseDouble rejects
                        // with NumberFormatException. The catch logs it after every preference
                        // write above has already happened.
                        Double priceMonth = Double.parseDouble(String.valueOf(month_price));
                        Double priceOneYear = Double.parseDouble(String.valueOf(one_y_price));
                        Double priceLifetime = Double.parseDouble(String.valueOf(life_t_price));

                    } catch (Exception e3) {
                        Log.e("response12", String.valueOf(e3.getMessage()));

                    }


                }

                @Override
                public void onFailure(Call<Pricedata> mCall2, Throwable th) {

                    // A network failure is only logged; SKUs saved on earlier launches stay in
                    // preferences.
                    Log.e("response1", String.valueOf(th.getMessage()));


                }
            });

        } catch (Exception e2) {

        }
    }


    //load ads status refer from server
    private void loadAdsStatus() {
        // Posts {"app_no":110} as a JSON string through the tertiary client. appnumber was stored
        // at the start of onCreate, so it is set before this read.
        int anum = prefs.getInt("appnumber");

        ApiService mApi= ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            //creating body
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_no", anum);

            mApi.getAdStatus(jsonObject.toString()).enqueue(new Callback<AdsStatus>() {

                @Override
                public void onResponse(Call<AdsStatus> call, Response<AdsStatus> response) {
                    try {
                        // A null body throws here and is swallowed, leaving the previously stored
                        // ads option unchanged.
                        boolean adStatus = response.body().getStatus();
                        prefs.putBoolean(AppUtils.adsOptionKey, adStatus);

                    } catch (Exception e) {

                    }
                }

                @Override
                public void onFailure(Call<AdsStatus> call, Throwable t) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //    update day total
    public void updateDayCounter() {
        // Counts distinct visit days by comparing today's day of the year with the one stored at
        // the last visit. For example, last visit day 45 and today 46 raises dayCheckNumKey from 3
        // to 4 and sets isNewDayVisit; a second launch on day 46 only rewrites 46.
        Calendar mCURRENT_DAY = Calendar.getInstance();
        int currentDay = mCURRENT_DAY.get(Calendar.DAY_OF_YEAR);
        int lastDay = prefs.getInt(AppUtils.lastVisit2Key);
        Log.e("lastday", String.valueOf(lastDay));
        Log.e("thisDay", String.valueOf(currentDay));


        if (lastDay != currentDay) {

            prefs.putInt(AppUtils.lastVisit2Key, currentDay);
            Log.e("daytotal", String.valueOf(currentDay));
            int dayTotal = prefs.getInt(AppUtils.dayCheckNumKey) + 1;
            Log.e("daytotal", String.valueOf(dayTotal));
            prefs.putInt(AppUtils.dayCheckNumKey, dayTotal);
            AppUtils.isNewDayVisit = true;

        } else prefs.putInt(AppUtils.lastVisit2Key, currentDay);
    }

    // Load in app banner

    private void loadInappBanners() {
        String baseUrlH = prefs.getString(AppUtils.newFemaleFitnessKey);
        int anum = prefs.getInt("appnumber");

        ApiService mApi = ApiClient.buildTertiaryClient().create(ApiService.class);

        try {
            //creating body
            JSONObject jsonObject = new JSONObject();
            // The body is {"anum":110,"mode":"in_app_popup","user_type":"Veg"}, sent as a JSON
            // string through the tertiary client.
            jsonObject.put("anum", anum);
            jsonObject.put("mode", "in_app_popup");
            jsonObject.put("user_type", "Veg");

            mApi.getInappBanners(jsonObject.toString()).enqueue(new Callback<List<InappBannerModal>>() {


                @Override
                public void onResponse(Call<List<InappBannerModal>> call, Response<List<InappBannerModal>> response) {
                    try {

                        // A null body makes size() throw, and the catch leaves inappBannerEnabled
                        // false. An empty list skips the loop and likewise leaves it false.
                        inappBanners = response.body();

                        for (int i = 0; i < inappBanners.size(); i++) {
                            Boolean banner_status = inappBanners.get(i).status;

                                // Each pass sets the flag from the HTTP code alone, so a non-empty
                                // list with code 200 enables the banner route.
                                if (response.code() ==200) {
                                    inappBannerEnabled = true;
                                }else {
                                    inappBannerEnabled = false;
                                }

                            inappBanners = inappBanners;

                        }


                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure(Call<List<InappBannerModal>> call, Throwable t) {

                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void scheduleNextScreen(boolean firstTimeApp) {
        // After 3000 ms, exactly one branch runs, checked in order: the introduction when
        // isFirsttime is not set; home with the notification data when the flag was set both at
        // scheduling time and now; the banner screen when the banner request has already
        // succeeded; otherwise home. Each branch calls finish, so the launch screen is removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (!prefs.getBoolean("isFirsttime")) {
                    // Start the first introduction activity if this is a new app install
                    Intent ints = new Intent(Appstart_Activity.this, Activity_introductionfirst.class);
                    // The introduction always receives notificationcome "false", even when the app
                    // was opened with notification extras.
                    ints.putExtra("notificationcome", "false");
                    startActivity(ints);
                    finish();

                } else if ((AppUtils.notificationClicked) && (firstTimeApp)) {
                    // Cleared before leaving, so a later launch in the same process without extras
                    // does not repeat the notification route.
                    AppUtils.notificationClicked = false;
                    Intent ints = new Intent(Appstart_Activity.this, Bottom_HomenewActivity.class);
                    ints.putExtra("notificationcome", "true");
                    ints.putExtra("mNotificationtype",notificationType);
                    ints.putExtra("mLink",notificationLink);
                    ints.putExtra("mDefaulteType",notificationDefaultType);

                    // CLEAR_TASK together with NEW_TASK starts home as the root of a fresh task,
                    // dropping any screens already in it.
                    ints.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ints.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(ints);
                    finish();


                } else if (inappBannerEnabled) {
                    // Show the in-app banner screen
                        Intent ints = new Intent(Appstart_Activity.this, Activity_Inappbanner.class);


                    // Only the first banner's image, type and link are passed on. The check stops
                    // get(0) from throwing, and without it the banner screen starts with no
                    // extras.
                    if (inappBanners != null && inappBanners.size() != 0) {
                        ints.putExtra("imglink", inappBanners.get(0).getImage());
                        ints.putExtra("datatype", inappBanners.get(0).getDefaultType());
                        ints.putExtra("datalink", inappBanners.get(0).getLink());

                        Log.e("m1Imglink", inappBanners.get(0).getImage());
                        Log.e("m1Datatype", inappBanners.get(0).getDefaultType());
                        Log.e("m1Datalink", inappBanners.get(0).getLink());

                    }
                    startActivity(ints);
                    finish();
                } else {
                    // Continue to the home screen
                    Intent ints = new Intent(Appstart_Activity.this, Bottom_HomenewActivity.class);
                    // This route sends notificationcome "false" and appstart true, which sets it
                    // apart from the notification route, which sends "true".
                    ints.putExtra("appstart", true);
                    ints.putExtra("notificationcome", "false");
                    startActivity(ints);
                    finish();
                }

            }
        }, 3000);
    }

}
