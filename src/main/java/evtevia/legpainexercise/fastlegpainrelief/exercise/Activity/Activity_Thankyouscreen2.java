/*
 * Shows a thank-you screen with an animated GIF and, after 3000 ms, replaces the task with
 * Bottom_HomenewActivity. Meanwhile onCreate starts two background flows that share the
 * preferences field. fetchDataNames loads the user's blog categories and follows the one whose
 * name matches the stored category through requestCategory. setupBilling creates a
 * BillingProcessor whose callbacks decide the purchase state, then either blank the AppUtils ad
 * ids with resetAdIds or fill them with loadAdIds. Pressing back cancels the pending jump and
 * returns to Activity_InfoUserDetails, passing on the screen extra.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.Activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.BottomActivity.Bottom_HomenewActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import unnamed.ApiClient;
import retrofit2.Response;
import unnamed.ApiService;
import unnamed.AppUtils;
import androidx.appcompat.app.AppCompatActivity;
import com.anjlab.android.iab.v3.BillingProcessor;
import unnamed.BlogCategoryResponse;
import unnamed.BlogFollowResponse;
import com.bumptech.glide.Glide;
import okhttp3.logging.HttpLoggingInterceptor;
import com.google.gson.GsonBuilder;
import okhttp3.OkHttpClient;
import unnamed.PrefsStore;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.android.gms.common.util.IOUtils;

public class Activity_Thankyouscreen2 extends AppCompatActivity {
    public ImageView personalizingView;
    public TextView cosButton;
    public String screenName;
    /**
     * Holds the delayed jump to the home screen so that onBackPressed can cancel it.
     */
    public Handler splashHandler;
    /**
     * Filled in server order by the response callback of fetchDataNames.
     */
    public ArrayList<String> dataNames = new ArrayList<>(); // List to store names
    public PrefsStore preferences;
    /**
     * Assigned in setupBilling; the billing callbacks reach it through the static
     * getBillingProcessor.
     */
    public BillingProcessor billingProcessor;
    /**
     * Builds the processor with the key from string resources; the purchase decisions are made
     * later in the handler callbacks, not here.
     */
    public void setupBilling() {
        String getKey = getString(R.string.base64key);
        billingProcessor = new BillingProcessor(this, getKey, null, new BillingProcessor.IBillingHandler() {
            @Override
            public void onProductPurchased(String productId, TransactionDetails details) {
            }

            @Override
            public void onPurchaseHistoryRestored() {
                Log.d("activitysplesh11", "onPurchaseHistoryRestored");
                // Restoring the purchase history only logs the owned products and subscriptions;
                // no flags change.
                for (String sku : getBillingProcessor(Activity_Thankyouscreen2.this).listOwnedProducts())
                    Log.d("activitysplesh11", "Owned Managed Product: " + sku);
                for (String sku : getBillingProcessor(Activity_Thankyouscreen2.this).listOwnedSubscriptions())
                    Log.d("activitysplesh11", "Owned Subscription: " + sku);
            }

            @Override
            public void onBillingError(int errorCode, Throwable error) {
                Log.d("activitysplesh11", "onBillingError: " + Integer.toString(errorCode));
                // Ad ids are restored only when no earlier run stored a purchase, so a billing
                // error does not undo a known purchase.
                if (!preferences.getBoolean(AppUtils.isPurchasedKey))
                    loadAdIds();
            }
            @Override
            public void onBillingInitialized() {
                // Refreshes owned purchases before the checks below read them.
                getBillingProcessor(Activity_Thankyouscreen2.this).loadOwnedPurchasesFromGoogle();
                // The product ids are read from preferences; the first match wins, in the order
                // lifetime, then monthly, then yearly. For example, a user who owns both lifetime
                // and monthly takes only the lifetime branch.
                String sku_lifetime = preferences.getString("sku_lifetime");
                String sku_year = preferences.getString("sku_year");
                String sku_month = preferences.getString("sku_month");

                if (getBillingProcessor(Activity_Thankyouscreen2.this).isPurchased(sku_lifetime)) {
                    preferences.putBoolean(AppUtils.isPurchasedKey, true);
                    resetAdIds();
                    if (getBillingProcessor(Activity_Thankyouscreen2.this).loadOwnedPurchasesFromGoogle())
                        Log.d("activitysplesh11", "update1: " + getBillingProcessor(Activity_Thankyouscreen2.this).loadOwnedPurchasesFromGoogle());
                    Log.d("activitysplesh11", "Owned Subscription: onetime");
                } else if (getBillingProcessor(Activity_Thankyouscreen2.this).isSubscribed(sku_month)) {
                    preferences.putBoolean(AppUtils.isPurchasedKey, true);
                    resetAdIds();
                    Log.d("activitysplesh11", "Owned Subscription: 1 Month");
                    if (getBillingProcessor(Activity_Thankyouscreen2.this).loadOwnedPurchasesFromGoogle())
                        Log.d("activitysplesh11", "update2: " + getBillingProcessor(Activity_Thankyouscreen2.this).loadOwnedPurchasesFromGoogle());
                } else if (getBillingProcessor(Activity_Thankyouscreen2.this).isSubscribed(sku_year)) {
                    preferences.putBoolean(AppUtils.isPurchasedKey, true);
                    resetAdIds();
                    if (getBillingProcessor(Activity_Thankyouscreen2.this).loadOwnedPurchasesFromGoogle())
                        Log.d("activitysplesh11", "Owned Subscription: Oneyear Subscriptions updated.");
                } else {
                    // When none of the three is owned, the flag is cleared, the ad ids are
                    // refilled and the lifetime product is consumed.
                    preferences.putBoolean(AppUtils.isPurchasedKey, false);
                    loadAdIds();
                    getBillingProcessor(Activity_Thankyouscreen2.this).consumePurchase(sku_lifetime);
                    Log.d("activitysplesh11", "Owned Subscription: No Subscripytions");
                }
            }
        });
    }

    /**
     * Blanks each AppUtils ad field that loadAdIds fills, except adOpenAppId, which keeps its
     * value.
     */
    public void resetAdIds() {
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

    /**
     * The AdMob ids are copied from static fields of Appstart_Activity, so they carry whatever
     * values that activity set; the Facebook ids come from string resources.
     */
    public void loadAdIds() {
        AppUtils.adOpenAppId = getResources().getString(R.string.admob_openapp);
        AppUtils.emptyText1 = Appstart_Activity.admobBannerId;
        AppUtils.emptyText2 = Appstart_Activity.admobInterstitialId;
        AppUtils.emptyText3 = Appstart_Activity.admobNativeId;
        AppUtils.emptyText4 = Appstart_Activity.admobRewardedId;

        AppUtils.emptyText6 = getResources().getString(R.string.facebook_banner);
        AppUtils.emptyText8 = getResources().getString(R.string.facebook_interstitial);
        AppUtils.emptyText7 = getResources().getString(R.string.facebook_native);
        AppUtils.cachedLabelM2 = getResources().getString(R.string.facebook_rectangle);

        AppUtils.cachedLabelL2 = getResources().getString(R.string.facebooknative_banner);
    }

    /**
     * Follows one category for the stored auth token. A successful response sets isBlogAddedFirstKey
     * without looking at the body. Failures and exceptions are dropped silently.
     */
    public final void requestCategory(String xyz) {
        try {
            String auth_token = preferences.getString(AppUtils.authTokenKey);
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
            OkHttpClient client = builder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            try {
                // The request goes through the client from ApiClient.buildTertiaryClient. With xyz
                // "Back", the body sent is {"cat":"Back"}.
                ApiService apiService = ApiClient.buildTertiaryClient().create(ApiService.class);
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cat", xyz);
                // The stored token is sent with a "Bearer " prefix.
                Call<List<BlogFollowResponse>> call = apiService.addBlogFollow(jsonObject.toString(), "Bearer " + auth_token);
                call.enqueue(new Callback<List<BlogFollowResponse>>() {
                    @Override
                    public void onResponse(Call<List<BlogFollowResponse>> call, Response<List<BlogFollowResponse>> response) {
                        if (response.isSuccessful())
                            preferences.putBoolean(AppUtils.isBlogAddedFirstKey, true);
                    }
                    @Override
                    public void onFailure(Call<List<BlogFollowResponse>> call, Throwable t) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Requests all of the user's categories and records their names. Each category whose name
     * equals the stored blogCategoryNameKey value is followed through requestCategory, so a name
     * listed twice is followed twice.
     */
    public void fetchDataNames() {
        String auth_token = preferences.getString(AppUtils.authTokenKey);
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(loggingInterceptor);
            OkHttpClient client = builder.build();
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            gsonBuilder.create();
            Call<BlogCategoryResponse> call = ApiClient.buildTertiaryClient().create(ApiService.class).getAllUserCategories("Bearer " + auth_token);
            call.enqueue(new Callback<BlogCategoryResponse>() {
                @Override
                public void onResponse(Call<BlogCategoryResponse> call, Response<BlogCategoryResponse> response) {
                    try {
                        // A null body or null list throws inside the try and is swallowed, so
                        // error responses end silently, as network failures do.
                        ArrayList<BlogCategoryResponse.Category> categoryList = response.body().categories;
                        int size = categoryList.size();
                        String[] data1 = new String[size];
                        for (int i = 0; i < categoryList.size(); i++) {
                            dataNames.add(categoryList.get(i).getName());
                            Log.e("dataname", categoryList.get(i).getName());
                            // The comparison is exact and case-sensitive. For example, categories
                            // ["Knee","Back"] with "Back" stored cause one
                            // requestCategory("Back").
                            String firstblogcategorytitle = preferences.getString(AppUtils.blogCategoryNameKey);
                            if (categoryList.get(i).getName().equals(firstblogcategorytitle)) {
                                Log.e("datanamesta", "success");
                                requestCategory(categoryList.get(i).getName());
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                @Override
                public void onFailure(Call<BlogCategoryResponse> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // Cancels the delayed runnable first; otherwise the home screen would still open 3000 ms
        // later, on top of the screen reached by going back.
        splashHandler.removeCallbacksAndMessages(null);
        super.onBackPressed();
        Intent intent = new Intent(Activity_Thankyouscreen2.this, Activity_InfoUserDetails.class);
        // Together with the next line, the flags become CLEAR_TOP | CLEAR_TASK | NEW_TASK, so the
        // current task is cleared and Activity_InfoUserDetails starts as its only activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Sends back the screen extra received in onCreate, which is null if none arrived.
        intent.putExtra("screen", screenName);
        startActivity(intent);
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__thankyouscreen2);
        // The status bar color API exists only from Lollipop on; older devices keep the default.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.scolor2));
        }
        try {
            // screenName stays null when the intent has no extras.
            Bundle extras = getIntent().getExtras();
            if (extras != null)
                screenName = extras.getString("screen");
        } catch (Exception e) {
        }
        splashHandler = new Handler();
        // The runnable runs on the main thread after onCreate has returned, so the preferences it
        // uses, assigned further down, are set by then.
        splashHandler.postDelayed(new Runnable() {
            public void run() {
                Intent intent = new Intent(Activity_Thankyouscreen2.this, Bottom_HomenewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // Marks that this flow has been completed once.
                preferences.putBoolean("isFirsttime", true);
                // The flag is passed as the string "false", not as a boolean extra.
                intent.putExtra("notificationcome", "false");
                startActivity(intent);
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
                finish();
            }
        }, 3000);
        personalizingView = findViewById(R.id.personalizing);
        cosButton = findViewById(R.id.btncos);
        AssetManager assetManager = getAssets();
        // Must be assigned before fetchDataNames and setupBilling, because their callbacks and
        // requestCategory read preferences.
        preferences = new PrefsStore(this);
        fetchDataNames();
        setupBilling();
        try {
            // Each file in the asset folder is read fully into bytes and given to Glide as a GIF
            // for the same view.
            String[] file_names_arr = assetManager.list("anims/personalizingplan");
            for (String file_name : file_names_arr) {
                InputStream is = assetManager.open("anims/personalizingplan/" + file_name);
                byte[] bytes = IOUtils.readInputStreamFully(is);
                BitmapFactory.decodeStream(is);
                is.close();
                Glide.with(this).asGif().load(bytes).into(personalizingView);
            }
        } catch (Exception e) {
            // An asset failure is only logged; the screen stays up and the timed navigation still
            // fires.
            e.printStackTrace();
        }
        cosButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Static accessor used by the billing callbacks to reach the processor of the given activity.
     */
    public static BillingProcessor getBillingProcessor(Activity_Thankyouscreen2 obj) {
        return obj.billingProcessor;
    }

    /**
     * Delegates to requestCategory on the given instance.
     */
    public static void forwardCategory(Activity_Thankyouscreen2 mainobj, String getString) {
        mainobj.requestCategory(getString);
    }
}
