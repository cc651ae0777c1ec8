/*
 * Runs the paid-plan screen: it shows three plans (monthly and yearly subscriptions and a lifetime
 * one-time purchase), fetches plan SKU ids and prices from the app's server, and drives purchases
 * through two billing libraries side by side. The anjlab BillingProcessor starts purchases from
 * the plan cards and buy button. Its onBillingInitialized callback checks what the user already
 * owns and posts a purchase record to the server. The Play BillingClient loads localized store
 * prices into the price labels and delivers purchase updates, which handlePurchases verifies and
 * acknowledges. SKU ids travel through preferences ("sku_month", "sku_year", "sku_lifetime"):
 * fetchPrices writes them asynchronously, while onViewCreated and the click handlers read them, so
 * a screen sees the ids saved by an earlier successful fetch. The back key opens a one-time
 * cancel-feedback dialog whose answer is posted to the server.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.gson.Gson;

import evtevia.legpainexercise.fastlegpainrelief.exercise.Activity.Webview_Activity3;
import evtevia.legpainexercise.fastlegpainrelief.exercise.Appstore_NEW.MaleAppstoreActivity;
import evtevia.legpainexercise.fastlegpainrelief.exercise.R;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Pricedata;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.PurchaseDone;
import evtevia.legpainexercise.fastlegpainrelief.exercise.models.Purchasenotification;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.google.gson.GsonBuilder;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements IBillingHandler to receive the anjlab BillingProcessor callbacks and
 * PurchasesUpdatedListener so that the Play BillingClient instances built in onViewCreated can
 * report purchase results to this fragment.
 */
@SuppressLint("LongLogTag")
public class PurchaseFragment extends Fragment implements BillingProcessor.IBillingHandler, PurchasesUpdatedListener {
    RelativeLayout buyButton;
    View rootView;
    LinearLayout planLayout1, planLayout2, planLayout3, planLayout4;
    private TextView monthsText, priceOneText, priceTwoText, purchaseText, trialText;
    private PrefsStore prefs;
    private BillingProcessor billingProcessor;
    private String licenseKey;
    private Context context;
    private LinearLayout leaderboardLayout;
    private RelativeLayout noInternetLayout;
    private TextView discountText1, discountText2, discountText3;
    private String serverUrl, pricingToken, currencyCode;
    private ApiService purchaseApi;
    /**
     * Static list shared by every instance. onViewCreated appends the month, year and lifetime ids
     * each time it runs and never clears the list, so recreating the view in the same process adds
     * three more entries. handlePurchases only tests membership with indexOf, so repeated entries
     * do not change which purchases it accepts.
     */
    private static ArrayList<String> skuIds = new ArrayList<>();
    private BillingClient billingConnection;
    private String monthSkuId, yearSkuId, lifetimeSkuId;
    private View shineView;
    private TextView priceThreeText, discountPriceText;
    private Location location;
    private List<Address> addresses;
    private Geocoder geocoder;
    /**
     * 1 is the monthly plan, 2 the yearly plan and 3 lifetime, as read by buyClick. It starts at 2
     * to match planLayout2, which onViewCreated highlights before any tap.
     */
    private int selectedPlan = 2;
    /**
     * Multiplied by 1000 before posting, so the default of 30 becomes a 30000 ms delay before
     * fetchPrices runs again.
     */
    private int refreshDelaySeconds = 30; // retry delay after a failed price request
    /**
     * Queues the delayed price-fetch retries that fetchPrices schedules after a network failure.
     */
    private final Handler handler = new Handler();
    private String feedbackChoice;

    /**
     * Keeping one Runnable instance lets fetchPrices call removeCallbacks on the exact object it
     * posts, so at most one retry is ever waiting in the handler queue.
     */
    private final Runnable refreshTask = new PriceRefresher();

    /**
     * Returns the live static list itself, which onViewCreated passes straight into both
     * SkuDetailsParams queries as the set of ids to look up.
     */
    public static ArrayList getSkuIds() {
        return skuIds;
    }

    @SuppressLint("SetTextI18n")
    @Override
    // Result of the location permission request
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 101 is handled here. Any other code goes to the superclass so that
        // other permission requests still reach their handlers.
        if (requestCode == 101) {
            //code for permission granted
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Re-checks both location permissions because granting either the fine or the
                // coarse one is enough for the geocoder lookup below.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        || ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    // Any exception from the lookup is caught and only printed, including an empty
                    // address list at get(0), and addresses keeps whatever it held before.
                    try {
                        addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
                        Address obj = addresses.get(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // without a location permission the rest of the setup is skipped
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returning here means the back-key listener below is installed only when a location
            // permission is held; without one, back presses go to the activity as usual.
            return;
        }
        try {
            addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 10);
            Address obj = addresses.get(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        prefs.getBoolean(AppUtils.isPurchasedKey);

        // A view only receives key events through setOnKeyListener while it has focus, so it is
        // made focusable in touch mode and then focused.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only on key release, so the back key is handled once per press. Returning
                // true consumes the back press even after the dialog has been dismissed for good,
                // so back never leaves the screen through this listener. Other keys return false
                // and are handled normally.
                if (event.getAction() == KeyEvent.ACTION_UP)
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // handle back button's click listener
                        if (!prefs.getBoolean(AppUtils.purchaseDialogKey)) {
                            showFeedbackDialog();
                        }

                        return true;
                    }
                return false;
            }
        });
    }

    // This is method of android where fragmentView is creating and initializing
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.earnpurchase_layout, container, false);
        // Tints the status bar with scolor2 while this screen's view is shown.
        StatusBarHelper statusBarHelper = new StatusBarHelper(this);
        statusBarHelper.tint(this, rootView, R.color.scolor2);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // billingProcessor exists only after onViewCreated has run, hence the null check.
        // Releasing it before super.onDestroy unbinds it from the billing service while the
        // context is still valid.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    /**
     * Resets the nine cached plan and order fields kept in AppUtils to empty strings. It is called
     * whenever a purchase is completed or found to be already owned.
     */
    public void clearPurchaseState() {
        AppUtils.cachedPlanTitle = "";
        AppUtils.cachedPlanPrice = "";
        AppUtils.cachedPlanSku = "";
        AppUtils.cachedPlanPeriod = "";
        AppUtils.cachedCurrency = "";
        AppUtils.cachedOrderId = "";
        AppUtils.cachedPurchaseToken = "";
        AppUtils.cachedPurchaseTime = "";
        AppUtils.cachedOfferText = "";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Sets the shared grid span to 2 on every activity result, whether or not the result came
        // from billing.
        AppUtils.gridSpanCount = 2;
        // handleActivityResult returns true when the result belongs to a purchase flow the
        // BillingProcessor started; only other results are passed on to the superclass.
        // billingProcessor must already have been created in onViewCreated.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onActivityCreated(Bundle outState) {
        super.onActivityCreated(outState);
    }

    private void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPurchaseHistoryRestored() {
        showToast("onPurchaseHistoryRestored");
        for (String sku : billingProcessor.listOwnedProducts())
            Log.d("iabv3", "Owned Managed Product: " + sku);
        for (String sku : billingProcessor.listOwnedSubscriptions())
            Log.d("iabv3", "Owned Subscription: " + sku);
    }

    // Called when a purchase completes
    @Override
    public void onProductPurchased(String s, TransactionDetails details) {
        // Logs the purchased product id and clears the cached plan fields before the purchased
        // flag is stored.
        Log.d("iabv3", s);
        clearPurchaseState();
        // details.toString() is wrapped because details may be null; a failure here must not stop
        // the flag from being saved below.
        try {
            Log.d("iabv3", "Description : " + details.toString());


        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stores the purchased flag before leaving, so screens started afterwards see the user as
        // a buyer.
        prefs.putBoolean(AppUtils.isPurchasedKey, true);
        Intent intent = new Intent(getActivity(), MaleAppstoreActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the current task, so back
        // from the new screen cannot return to this purchase screen; finishing the host activity
        // closes it as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ((Activity) getActivity()).finish();
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {
        // Only the numeric error code is logged; the throwable is not used, and no message is
        // shown to the user.
        Log.d("iabv3", "onBillingError: " + Integer.toString(i));
    }

    @Override
    public void onBillingInitialized() {
        // Runs once the processor is ready after initialize(). The owned checks go in a fixed
        // order: lifetime, then month, then year. The first match wins, so a user who owns
        // lifetime and also has a subscription is recorded only as lifetime.
        Log.d("iabv3", "onBillingInitialized: Sucess");
        if (billingProcessor.isPurchased(lifetimeSkuId)) {
            prefs.putBoolean(AppUtils.isPurchasedKey, true);
            clearPurchaseState();
            // Each branch sends the amount stored for that plan, the stored country id and a plan
            // label, for example lifetimeSkuId with "lifetime", monthSkuId with "Onemonth" or
            // yearSkuId with "1year".
            String amount_final = prefs.getString(AppUtils.lifetimeKey);
            String country = prefs.getString(AppUtils.countryIdKey);
            String fname = prefs.getString(AppUtils.userFirstNameKey);
            sendPurchaseRecord(lifetimeSkuId, "lifetime", amount_final, country, fname);
            Log.d("iabv3", "Owned Subscription: " + "onetime");
        } else if (billingProcessor.isSubscribed(monthSkuId)) {
            prefs.putBoolean(AppUtils.isPurchasedKey, true);
            clearPurchaseState();
            String amount_final = prefs.getString(AppUtils.oneMonthKey);
            String country = prefs.getString(AppUtils.countryIdKey);
            String fname = prefs.getString(AppUtils.userFirstNameKey);
            sendPurchaseRecord(monthSkuId, "Onemonth", amount_final, country, fname);
            Log.d("iabv3", "Owned Subscription: " + "1 Month");
            // Refreshes the processor's cache of owned purchases from the store. When it succeeds,
            // the log call runs the refresh a second time to print its result.
            if (billingProcessor.loadOwnedPurchasesFromGoogle()) {
                Log.d("iabv3", "update2: " + billingProcessor.loadOwnedPurchasesFromGoogle());
            }
        } else if (billingProcessor.isSubscribed(yearSkuId)) {
            prefs.putBoolean(AppUtils.isPurchasedKey, true);
            clearPurchaseState();
            String amount_final = prefs.getString(AppUtils.oneYearKey);
            String country = prefs.getString(AppUtils.countryIdKey);
            String fname = prefs.getString(AppUtils.userFirstNameKey);

            sendPurchaseRecord(yearSkuId, "1year", amount_final, country, fname);
            Log.d("iabv3", "Owned Subscription: " + "6 Month");
            boolean update = billingProcessor.loadOwnedPurchasesFromGoogle();
            if (update) {
                Log.d("iabv3", "Owned Subscription: " + "6 Month " + "Subscriptions updated.");
            }
        } else {
            // Overwrites any earlier true value, so the purchased flag is cleared whenever none of
            // the three plans is owned at start-up.
            prefs.putBoolean(AppUtils.isPurchasedKey, false);
            billingProcessor.consumePurchase(yearSkuId);
            Log.d("iabv3", "Owned Subscription: " + "No Subscripytions");
        }
    }

    /**
     * Posts the purchase to the server through the ApiClient service with the stored bearer token.
     * Example body for lifetime:
     * {"app_number":n,"user_id":id,"plan_n":lifetimeSkuId,"price":amount,"country":countryId,"month_d":"lifetime"}.
     * The fourth argument receives the country id and is written under the JSON key "country".
     */
    private void sendPurchaseRecord(String planId, String month, String amount, String currency, String fname) {
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(log);
        OkHttpClient client = httpClient.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder
                .create();
        // the built client is not used; the service comes from ApiClient
        Retrofit.Builder builder =
                new Retrofit.Builder();
        builder.baseUrl("http://203.0.113.10:7077/");
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);
        builder.build();
        ApiService purchaseapi1 = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {
            String token1 = prefs.getString(AppUtils.authTokenKey);
            String myUserId = prefs.getString(AppUtils.authUserIdKey);
            // "appnumber" is read with a raw key rather than an AppUtils constant and is sent as
            // the app_number field.
            int appnumber = prefs.getInt("appnumber");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_number", appnumber);
            jsonObject.put("user_id", myUserId);
            jsonObject.put("plan_n", planId);
            jsonObject.put("price", amount);
            jsonObject.put("country", currency);
            jsonObject.put("month_d", month);
            // The call is asynchronous; both callbacks only log the outcome, so a failed record is
            // neither retried nor shown to the user.
            purchaseapi1.addPurchase(jsonObject.toString(), "Bearer " + token1).enqueue(new Callback<PurchaseDone>() {
                @Override
                public void onFailure(Call<PurchaseDone> call, Throwable throwable) {
                    Log.e("response1", String.valueOf(throwable));
                }

                @Override
                public void onResponse(Call<PurchaseDone> call, Response<PurchaseDone> response) {
                    // Any exception while reading the response is swallowed by the empty catch
                    // below.
                    try {
                        Log.e("response", String.valueOf(response.body()));
                        PurchaseDone purchaseDone = response.body();
                        Log.e("response", String.valueOf(response.isSuccessful()));
                        Log.e("price", String.valueOf(amount));
                    } catch (Exception s) {
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    /**
     * Builds the cancel-feedback dialog. Each radio option sets feedbackChoice to "1", "2" or "3",
     * and only the third one reveals the free-text field. Only the option number is sent; the text
     * typed into customfeedback is never read.
     */
    public void showFeedbackDialog() {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_purchasefeedback, null);
        // Set the custom layout as the content view for the dialog box
        dialogBuilder.setView(dialogView);
        final AlertDialog dialog = dialogBuilder.create();
        // The window background is made transparent so that only the custom layout's own shape and
        // corners show.
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final EditText customfeedback = dialogView.findViewById(R.id.customfeedback);
        final RadioButton feedback_one = dialogView.findViewById(R.id.feedback_one);
        final RadioButton feedback_two = dialogView.findViewById(R.id.feedback_two);
        final RadioButton feedback_three = dialogView.findViewById(R.id.feedback_three);

        feedback_one.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    customfeedback.setVisibility(View.GONE);
                    feedbackChoice = "1";
                }
            }
        });
        feedback_two.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    customfeedback.setVisibility(View.GONE);
                    feedbackChoice = "2";
                }
            }
        });
        feedback_three.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    customfeedback.setVisibility(View.VISIBLE);
                    feedbackChoice = "3";
                }
            }
        });
        // The change listeners only fire on later changes, so this reads any option the layout
        // already marks as checked. feedbackChoice is a field, so if nothing is checked it keeps
        // the value from an earlier dialog, or null on first use.
        if (feedback_one.isChecked()) {
            feedbackChoice = "1";
        } else if (feedback_two.isChecked()) {
            feedbackChoice = "2";
        } else if (feedback_three.isChecked()) {
            feedbackChoice = "3";
            customfeedback.setVisibility(View.VISIBLE);
        }

        TextView btnok = dialogView.findViewById(R.id.btnok);
        btnok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current choice, then marks the dialog as shown, so the back key in
                // onResume will not open it again.
                sendCancelReason(feedbackChoice);
                dialog.dismiss();
                prefs.putBoolean(AppUtils.purchaseDialogKey, true);
            }
        });

        TextView btnclose = dialogView.findViewById(R.id.btnclose);
        btnclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without an answer also marks the dialog as shown, so the user is asked
                // only once either way.
                prefs.putBoolean(AppUtils.purchaseDialogKey, true);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Touches outside no longer dismiss it. The dialog is still cancelable with the back key,
        // and cancelling that way leaves purchaseDialogKey unset, so the next back press opens it
        // again.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Posts {"reason": reason} with the stored bearer token through the ApiClient service. The
     * result is only logged.
     */
    private void sendCancelReason(String reason) {
        String token1 = prefs.getString(AppUtils.authTokenKey);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        HttpLoggingInterceptor log = new HttpLoggingInterceptor();
        log.setLevel(HttpLoggingInterceptor.Level.BODY);
        httpClient.addInterceptor(log);
        OkHttpClient client = httpClient.build();
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        Gson gson = gsonBuilder
                .create();
        String fitnessfinal = prefs.getString(AppUtils.newFemaleFitnessKey);
        // the built client is not used; the service comes from ApiClient
        Retrofit.Builder builder =
                new Retrofit.Builder();
        builder.baseUrl(fitnessfinal);
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.client(client);
        builder.build();
        ApiService purchaseapi1 = ApiClient.buildTertiaryClient().create(ApiService.class);
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("reason", reason);
            purchaseapi1.sendPurchaseNotification(jsonObject.toString(), "Bearer " + token1).enqueue(new Callback<Purchasenotification>() {
                @Override
                public void onFailure(Call<Purchasenotification> call, Throwable throwable) {
                    Log.e("response1", String.valueOf(throwable));
                }

                @Override
                public void onResponse(Call<Purchasenotification> call, Response<Purchasenotification> response) {
                    // A null body, as on an error status, makes getSuccess throw; the empty catch
                    // swallows it, so nothing is logged in that case.
                    try {
                        Purchasenotification purchaseDone = response.body();
                        Log.e("Languageresponse", String.valueOf(purchaseDone.getSuccess().booleanValue()));
                        Log.e("LanguageresponsegetData", String.valueOf(purchaseDone.getReason()));
                    } catch (Exception s) {
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();

        }
    }

    /**
     * Asynchronously requests plan data with the stored token. On failure it schedules refreshTask
     * to run again after refreshDelaySeconds. On success it stores the three SKU ids in
     * preferences and converts the three server prices from the server's currency into the stored
     * country currency. Only the yearly converted value is kept, under yearValueKey; the monthly
     * and lifetime values are only logged.
     */
    private void fetchPrices() {
        try {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            HttpLoggingInterceptor log = new HttpLoggingInterceptor();
            log.setLevel(HttpLoggingInterceptor.Level.BODY);
            httpClient.addInterceptor(log);
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            Gson gson = gsonBuilder
                    .create();
            OkHttpClient client = httpClient.build();
            // the built client is not used; the service comes from ApiClient
            Retrofit.Builder builder =
                    new Retrofit.Builder();
            builder.baseUrl(serverUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.client(client);
            builder.build();
            purchaseApi = ApiClient.buildTertiaryClient().create(ApiService.class);
            purchaseApi.getPriceData("Bearer " + pricingToken).enqueue(new Callback<Pricedata>() {
                @Override
                public void onFailure(Call<Pricedata> call, Throwable throwable) {
                    Log.e("response1", String.valueOf(throwable.getMessage()));
                    // Removing first guarantees that a single retry is queued even if several
                    // requests fail close together.
                    handler.removeCallbacks(refreshTask);
                    handler.postDelayed(refreshTask, refreshDelaySeconds * 1000);
                }

                @Override
                public void onResponse(Call<Pricedata> call, Response<Pricedata> response) {
                    // A response that arrives but has a null body throws inside this try and is
                    // swallowed, and no retry is scheduled, because retries only come from
                    // onFailure.
                    try {
                        Log.e("priceresponse", String.valueOf(response.body()));
                        Pricedata priceData = response.body();
                        priceData.getCountry();
                        String currency_code = priceData.getCurrencyCode();
                        Log.e("currency_code", currency_code);

                        String month_key = priceData.getMonthKey();
                        String one_y_key = priceData.getOneYKey();
                        String life_t_key = priceData.getLifeTKey();
                        Log.e("month_key", month_key);
                        Log.e("one_y_key", one_y_key);
                        Log.e("life_t_key", life_t_key);
                        //Store ID
                        prefs.putString("sku_month", month_key);
                        prefs.putString("sku_year", one_y_key);
                        prefs.putString("sku_lifetime", life_t_key);
                        priceData.getMonthLabel();
                        priceData.getOneYLabel();
                        priceData.getLifeTLabel();
                        //price
                        String month_price = String.valueOf(priceData.getMonthPrice());
                        String one_y_price = String.valueOf(priceData.getOneYPrice());
                        String life_t_price = String.valueOf(priceData.getLifeTPrice());
                        Log.e("month_price", month_price);
                        Log.e("one_y_price", one_y_price);
                        Log.e("life_t_price", life_t_price);


                        double month_value = Double.parseDouble(String.valueOf(month_price));
                        double one_value = Double.parseDouble(String.valueOf(one_y_price));
                        double life_value = Double.parseDouble(String.valueOf(life_t_price));

                        // Each conversion reports asynchronously through its callback with the
                        // converted value or an exception. The three requests run independently,
                        // so their results may arrive in any order.
                        CurrencyConverter.calculate(month_value, currency_code, currencyCode, new CurrencyConverter.Callback() {
                            @Override
                            public void onValueCalculated(Double finalValue, Exception e) {
                                if (e != null) {
                                    //error
                                    Log.e("month_value", CurrencyConverter.formatCurrencyValue(currencyCode, finalValue));
                                } else {
                                    //success
                                    Log.e("month_value", CurrencyConverter.formatCurrencyValue(currencyCode, finalValue));
                                }
                            }
                        });

                        CurrencyConverter.calculate(one_value, currency_code, currencyCode, new CurrencyConverter.Callback() {
                            @Override
                            public void onValueCalculated(Double finalValue, Exception e) {
                                if (e != null) {
                                    //error
                                    Log.e("one_value", CurrencyConverter.formatCurrencyValue(currencyCode, finalValue));
                                } else {
                                    //success
                                    prefs.putString(AppUtils.yearValueKey, CurrencyConverter.formatCurrencyValue(currencyCode, finalValue));
                                    CurrencyConverter.formatCurrencyValue(currencyCode, finalValue);
                                    Log.e("one_value", CurrencyConverter.formatCurrencyValue(currencyCode, finalValue));
                                }
                            }
                        });

                        CurrencyConverter.calculate(life_value, currency_code, currencyCode, new CurrencyConverter.Callback() {
                            @Override
                            public void onValueCalculated(Double finalValue, Exception e) {
                                if (e != null) {
                                    //error
                                    Log.e("life_value", CurrencyConverter.formatCurrencyValue(currencyCode, finalValue));
                                } else {
                                    //success
                                    Log.e("life_value", CurrencyConverter.formatCurrencyValue(currencyCode, finalValue));
                                }
                            }
                        });


                    } catch (Exception s) {
                    }
                }
            });


        } catch (Exception e) {
        }
    }

    /**
     * Codes are Play Billing response codes: 0 OK (handled only when a purchase list is given), 7
     * item already owned, 1 user cancelled. Any other code shows the debug message in a toast.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult.getResponseCode() == 0
                && purchases != null) {
            handlePurchases(purchases);
        } else if (billingResult.getResponseCode() == 7) {
            // item already owned
            List<Purchase> purchaseList = billingConnection.queryPurchases("subs").getPurchasesList();
            if (purchaseList != null)
                handlePurchases(purchaseList);
        } else if (billingResult.getResponseCode() == 1) {
            // Handle an error caused by a user cancelling the purchase flow.
            Toast.makeText(getActivity(), "Purchase Canceled", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getActivity(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Looks only at purchases whose SKU is in skuIds. A purchased one (state 1) must pass
     * signature verification against the license key, and if it is not yet acknowledged it is
     * acknowledged. A pending (2) or unspecified (0) purchase is left untouched.
     */
    public void handlePurchases(List<Purchase>  purchases) {
        for (Purchase purchase : purchases) {
            if (skuIds.indexOf(purchase.getSku()) > -1) {
                if (purchase.getPurchaseState() == 1) {
                    if (!verifyPurchase(purchase.getOriginalJson(), purchase.getSignature())) {
                        Toast.makeText(getActivity(), "Error : Invalid Purchase", Toast.LENGTH_SHORT).show();
                        // A purchase that fails verification is skipped and not acknowledged, and
                        // the loop moves on to the next purchase.
                        continue;
                    }
                    // Play Billing expects each completed purchase to be acknowledged once;
                    // checking isAcknowledged avoids sending a second acknowledgement on later
                    // updates.
                    if (!purchase.isAcknowledged()) {
                        // Acknowledge the purchase if it hasn't already been acknowledged.
                        AcknowledgePurchaseParams.Builder aabuilder = AcknowledgePurchaseParams.newBuilder();
                        aabuilder.setPurchaseToken(purchase.getPurchaseToken());
                        AcknowledgePurchaseParams ack = aabuilder.build();
                        billingConnection.acknowledgePurchase(ack, new AcknowledgePurchaseResponseListener() {
                            @Override
                            public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                                int response = billingResult.getResponseCode();
                            }
                        });
                    }
                } else if (purchase.getPurchaseState() == 2) {
                    // pending purchase
                } else if (purchase.getPurchaseState() == 0) {
                    // unspecified state
                }
            }
        }
    }

    /**
     * Looks up the store details for a single subscription id and, if the store returns any, opens
     * the Play purchase sheet for it. Because only sub_id is in the list, get(0) is that id's
     * details.
     */
    private void launchSubscription(String sub_id) {
        List<String> skuList1 = new ArrayList<>();
        skuList1.add(sub_id);
        SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
        params.setSkusList(skuList1);
        params.setType("subs");


        // Check if subscriptions are supported
        BillingResult responseCode = billingConnection.isFeatureSupported("subscriptions");
        if (responseCode.getResponseCode() == 0) {
            // query new subscription details
            billingConnection.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                    if (billingResult.getResponseCode() == 0) {
                        if (skuDetailsList != null && skuDetailsList.size() > 0) {
                            for (SkuDetails sd : skuDetailsList) {
                                String title = sd.getSku();
                                String price = sd.getPrice();
                                // Shows a toast with the store-formatted price for each returned
                                // item before the flow is launched.
                                Toast.makeText(getActivity(), "price" + price + "Found", Toast.LENGTH_SHORT).show();
                            }


                            BillingFlowParams.Builder an = BillingFlowParams.newBuilder();
                            an.setSkuDetails(skuDetailsList.get(0));
                            BillingFlowParams purchaseParams =
                                    an.build();

                            billingConnection.launchBillingFlow(getActivity(), purchaseParams);
                        } else {
                            //try to add subscription item "sub_id" in google play console
                            Toast.makeText(getActivity(), "Subscribe Item " + sub_id + " not Found", Toast.LENGTH_SHORT).show();
                        }


                    } else {
                        Toast.makeText(getActivity(), " Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else {
            Toast.makeText(getActivity(), "Sorry Subscription not Supported. Please Update Play Store", Toast.LENGTH_SHORT).show();
        }
    }

    // Sets up the views, prices and billing once the view exists
    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        context = getContext();
        prefs = new PrefsStore(context);

        leaderboardLayout = rootView.findViewById(R.id.leaderbord);
        noInternetLayout = rootView.findViewById(R.id.noiternets);
        RelativeLayout dataNotfoundLayout = rootView.findViewById(R.id.dataisnotfound);
        monthsText = rootView.findViewById(R.id.months);
        shineView = rootView.findViewById(R.id.shine);

        // Network state is checked once, when the view is created; the layouts are not updated if
        // connectivity changes later.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        @SuppressLint("MissingPermission") NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

        // A null NetworkInfo means no active network and is treated the same as a network that is
        // not connected, which shows the no-internet layout.
        if (networkInfo != null) {
            if (networkInfo.isConnected()) {
                leaderboardLayout.setVisibility(View.VISIBLE);
                noInternetLayout.setVisibility(View.GONE);
            } else {
                leaderboardLayout.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        } else {
            leaderboardLayout.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }

        discountText1 = rootView.findViewById(R.id.offdiscount);
        discountText2 = rootView.findViewById(R.id.offdiscount1);
        discountText3 = rootView.findViewById(R.id.offdiscount2);
        // The same stored token and base address are used by fetchPrices; currencyCode is the
        // target currency for its price conversions.
        pricingToken = prefs.getString(AppUtils.authTokenKey);
        serverUrl = prefs.getString(AppUtils.newFemaleFitnessKey);
        String countryId = prefs.getString(AppUtils.countryIdKey);
        currencyCode = prefs.getString(AppUtils.countryCodeKey);
        Log.e("toCurrency", currencyCode);
        String moneyback = prefs.getString(AppUtils.reasonKey);
        // fetchPrices only starts an asynchronous request, so the three reads below return the ids
        // stored by an earlier successful fetch rather than the ones this request will save.
        fetchPrices();
        monthSkuId = prefs.getString("sku_month");
        yearSkuId = prefs.getString("sku_year");
        lifetimeSkuId = prefs.getString("sku_lifetime");
        skuIds.add(monthSkuId);
        skuIds.add(yearSkuId);
        skuIds.add(lifetimeSkuId);

        TextView q1 = rootView.findViewById(R.id.question1);
        TextView q2 = rootView.findViewById(R.id.question2);
        trialText = rootView.findViewById(R.id.seventrialss);
        purchaseText = rootView.findViewById(R.id.purchasetext);
        String discountdata = prefs.getString("dicount_txt");
        // The stored discount text is compared with the literal string "null"; that value hides
        // all three discount labels and removes their backgrounds, while any other text is shown
        // on all three.
        if (discountdata.equals("null")) {
            discountText1.setVisibility(View.GONE);
            discountText2.setVisibility(View.GONE);
            discountText3.setVisibility(View.GONE);
            discountText1.setBackground(null);
            discountText2.setBackground(null);
            discountText3.setBackground(null);
        } else {
            discountText1.setText(discountdata);
            discountText2.setText(discountdata);
            discountText3.setText(discountdata);
        }
        // For each id it either launches the subscription flow on a ready client, or builds a new
        // client and launches from its setup callback. index is copied into a final local so the
        // callback uses the id of its own iteration. Any exception ends the loop and is swallowed
        // by the empty catch.
        try {
            for (int i = 0; i < skuIds.size(); i++) {
                if (billingConnection.isReady()) {
                    launchSubscription(skuIds.get(i));
                } else {
                    BillingClient.Builder builder = BillingClient.newBuilder(context);
                    builder.enablePendingPurchases();
                    builder.setListener(this);
                    final int index = i;
                    billingConnection = builder.build();
                    billingConnection.startConnection(new BillingClientStateListener() {
                        @Override
                        public void onBillingSetupFinished(BillingResult billingResult) {
                            if (billingResult.getResponseCode() == 0) {
                                launchSubscription(skuIds.get(index));
                            } else {
                                Toast.makeText(getActivity(), "Error " + billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onBillingServiceDisconnected() {

                        }
                    });

                }
            }
        } catch (Exception e) {

        }

        // Builds a new client, replacing billingConnection, and once it is connected runs two
        // detail queries over all skuIds: "subs" fills the month and year labels and "inapp" fills
        // the lifetime label. The callbacks run on the main thread after this method returns, by
        // which time the price views below have been looked up.
        try {


            if (skuIds.size() != 0) {

                BillingClient.Builder builder = BillingClient.newBuilder(getActivity());
                builder.enablePendingPurchases();
                builder.setListener(this);
                billingConnection = builder.build();
                billingConnection.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == 0) {
                            // The BillingClient is ready. You can query purchases here.
                            SkuDetailsParams.Builder subparams = SkuDetailsParams.newBuilder();
                            subparams.setSkusList(getSkuIds());
                            subparams.setType("subs");
                            billingConnection.querySkuDetailsAsync(subparams.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    if (billingResult.getResponseCode() == 0
                                            && skuDetailsList != null) {

                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            String data = skuDetails.getSku();
                                            String price = skuDetails.getPrice();
                                            Log.e("item price", price);
                                            try {
                                                // Store prices are matched to labels by comparing
                                                // the returned SKU with the ids read from
                                                // preferences; SKUs that match none of them are
                                                // ignored.
                                                if (monthSkuId.equals(data))
                                                {
                                                    priceOneText.setText(price);

                                                } else if (yearSkuId.equals(data)) {
                                                    priceTwoText.setText(price);
                                                    // For a yearly price of "$29.99" the text becomes "
                                                    // 7 days trial,then $29.99 year.cancel anytime
                                                    // during the trial"; the same string goes into both
                                                    // the trial and the purchase labels.
                                                    trialText.setText(" 7 days trial,then " + price + ' ' + "year" + "." + "cancel anytime during the trial");
                                                    purchaseText.setText(" 7 days trial,then " + price + ' ' + "year" + "." + "cancel anytime during the trial");
                                                }
                                            } catch (Exception e) {
                                            }
                                        }


                                    }
                                }
                            });
                            SkuDetailsParams.Builder onetimeparams = SkuDetailsParams.newBuilder();
                            onetimeparams.setSkusList(getSkuIds());
                            onetimeparams.setType("inapp");
                            billingConnection.querySkuDetailsAsync(onetimeparams.build(), new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                                    if (billingResult.getResponseCode() == 0
                                            && skuDetailsList != null) {

                                        for (SkuDetails skuDetails : skuDetailsList) {
                                            String data = skuDetails.getSku();
                                            String price = skuDetails.getPrice();
                                            Log.e("item price", price);
                                            try {
                                                if (lifetimeSkuId.equals(data)) {
                                                    priceThreeText.setText(price);
                                                }
                                            } catch (Exception e) {
                                            }
                                        }

                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {

                    }
                });
            }

        } catch (Exception e) {

        }

        ImageView close = rootView.findViewById(R.id.img_back);
        buyButton = rootView.findViewById(R.id.buybtn);
        planLayout1 = rootView.findViewById(R.id.pbtn1);
        planLayout2 = rootView.findViewById(R.id.pbtn2);
        planLayout3 = rootView.findViewById(R.id.pbtn3);
        planLayout4 = rootView.findViewById(R.id.pbtn4);
        startShineAnimation();
        priceOneText = rootView.findViewById(R.id.tvoneprice);
        priceTwoText = rootView.findViewById(R.id.tvtwoprice);
        discountPriceText = rootView.findViewById(R.id.tvdiscountprice);
        priceThreeText = rootView.findViewById(R.id.tvthreeprice);
        final TextView tmptxt1 = rootView.findViewById(R.id.tmptxt1);
        final TextView tmptxt2 = rootView.findViewById(R.id.tmptxt2);
        final TextView tmptxt3 = rootView.findViewById(R.id.tmptxt3);
        final TextView tmptxt7 = rootView.findViewById(R.id.tmptxt7);
        ImageView btnmore = rootView.findViewById(R.id.btnmore);
        RelativeLayout one = rootView.findViewById(R.id.rlayone);
        final ExpandableLayout expandablelayzero = rootView.findViewById(R.id.expandable_layout_0);
        final ImageView ivarrow1 = rootView.findViewById(R.id.ivarrow1);

        RelativeLayout two = rootView.findViewById(R.id.rlaytwo);
        final ExpandableLayout expandablelayone = rootView.findViewById(R.id.expandable_layout_1);
        final ImageView ivarrow2 = rootView.findViewById(R.id.ivarrow2);

        RelativeLayout three = rootView.findViewById(R.id.rlaythree);
        final ExpandableLayout expandablelaytwo = rootView.findViewById(R.id.expandable_layout_2);
        final ImageView ivarrow3 = rootView.findViewById(R.id.ivarrow3);
        //clickListeners
        expandablelayzero.setOnExpansionUpdateListener((fraction, state) -> ivarrow1.setRotation(fraction * 180.0F));
        // Toggles the first answer and recolours its question: tbtncolor while open and
        // premiumusselect once closed again. The third section below toggles without any colour
        // change.
        one.setOnClickListener(view -> {
            if (expandablelayzero.isExpanded()) {
                expandablelayzero.collapse();
                q1.setTextColor(getActivity().getResources().getColor(R.color.premiumusselect));
            } else {
                expandablelayzero.expand();
                q1.setTextColor(getActivity().getResources().getColor(R.color.tbtncolor));
            }
        });

        expandablelayone.setOnExpansionUpdateListener(
                (fraction, state) -> ivarrow2.setRotation(fraction * 180.0F));
        two.setOnClickListener(view -> {
            if (expandablelayone.isExpanded()) {
                expandablelayone.collapse();
                q2.setTextColor(getActivity().getResources().getColor(R.color.premiumusselect));
            } else {
                expandablelayone.expand();
                q2.setTextColor(getActivity().getResources().getColor(R.color.tbtncolor));
            }
        });

        expandablelaytwo.setOnExpansionUpdateListener(
                (fraction, state) -> ivarrow3.setRotation(fraction * 180.0F));
        three.setOnClickListener(view -> {
            if (expandablelaytwo.isExpanded()) {
                expandablelaytwo.collapse();
            } else {
                expandablelaytwo.expand();
            }
        });


        btnmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web view with a page title and the purchase-policy address
                // passed as the "title" and "link" extras.
                Intent it = new Intent(context, Webview_Activity3.class);
                it.putExtra("title", "Purchase Policy");
                it.putExtra("link", AppUtils.purchasePolicyUrl);
                startActivity(it);

            }
        });

        // The same base64 key serves the BillingProcessor and verifyPurchase. It is assigned here
        // before any purchase update can arrive, so handlePurchases always verifies against it.
        // initialize() leads to the onBillingInitialized callback.
        licenseKey = getString(R.string.base64key);
        billingProcessor = new BillingProcessor(context, licenseKey, this);
        billingProcessor.initialize();
        // Each plan card requires either login flag. A tap highlights that card, resets the
        // others, records selectedPlan and immediately starts the purchase, so the buy button only
        // repeats the purchase for the last selected plan.
        planLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.isLoginKey) || prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                    tmptxt3.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                    priceThreeText.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                    planLayout1.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planLayout2.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planLayout3.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planLayout4.setBackgroundResource(R.drawable.purchase_unselectbtn);

                    tmptxt1.setTextColor(Color.WHITE);
                    monthsText.setTextColor(Color.WHITE);
                    priceOneText.setTextColor(Color.WHITE);

                    tmptxt2.setTextColor(Color.BLACK);
                    priceTwoText.setTextColor(Color.BLACK);

                    tmptxt3.setTextColor(Color.BLACK);
                    priceThreeText.setTextColor(Color.BLACK);

                    tmptxt7.setTextColor(Color.BLACK);


                    selectedPlan = 1;
                    String month = prefs.getString("sku_month");
                    // The month id is read fresh from preferences on each tap, so an id saved by a
                    // later fetchPrices is used without recreating the view.
                    billingProcessor.subscribe(getActivity(), month);
                } else {
                    Toast.makeText(getContext(), "Please Login First", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Preselects the yearly card so the highlighting agrees with the default selectedPlan of
        // 2.
        planLayout2.setBackgroundResource(R.drawable.purchase_gradbtn);
        priceTwoText.setTextColor(Color.WHITE);
        discountPriceText.setTextColor(Color.WHITE);
        tmptxt2.setTextColor(Color.WHITE);
        planLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.isLoginKey) || prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                    tmptxt2.setTextColor(Color.WHITE);
                    priceTwoText.setTextColor(Color.WHITE);

                    tmptxt3.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                    priceThreeText.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                    tmptxt7.setTextColor(Color.WHITE);
                    planLayout1.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planLayout2.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planLayout3.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planLayout4.setBackgroundResource(R.drawable.purchase_unselectbtn);


                    selectedPlan = 2;
                    String year = prefs.getString("sku_year");
                    billingProcessor.subscribe(getActivity(), year);
                    tmptxt1.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                    monthsText.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                    priceOneText.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                } else {
                    Toast.makeText(getContext(), "Please Login First", Toast.LENGTH_LONG).show();
                }
            }
        });


        // The fourth card also selects the yearly plan: it sets selectedPlan to 2 and subscribes
        // to the "sku_year" id, changing only the card backgrounds and no text colours.
        planLayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.isLoginKey) || prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                    planLayout1.setBackgroundResource(R.drawable.purchase_unselectbtn);

                    planLayout4.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planLayout3.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planLayout2.setBackgroundResource(R.drawable.purchase_unselectbtn);


                    selectedPlan = 2;
                    String year = prefs.getString("sku_year");
                    billingProcessor.subscribe(getActivity(), year);
                } else {
                    Toast.makeText(getContext(), "Please Login First", Toast.LENGTH_LONG).show();
                }
            }
        });
        planLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefs.getBoolean(AppUtils.isLoginKey) || prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                    monthsText.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                    tmptxt1.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));
                    priceOneText.setTextColor(getActivity().getResources().getColor(R.color.btitlecolor));

                    planLayout1.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planLayout2.setBackgroundResource(R.drawable.purchase_unselectbtn);
                    planLayout3.setBackgroundResource(R.drawable.purchase_gradbtn);
                    planLayout4.setBackgroundResource(R.drawable.purchase_unselectbtn);

                    selectedPlan = 3;
                    String lifetime = prefs.getString("sku_lifetime");
                    // Lifetime is a one-time product, so it goes through purchase() instead of
                    // subscribe().
                    billingProcessor.purchase(getActivity(), lifetime);

                    tmptxt3.setTextColor(Color.WHITE);
                    priceThreeText.setTextColor(Color.WHITE);

                    tmptxt7.setTextColor(Color.BLACK);

                } else {
                    Toast.makeText(getContext(), "Please Login First", Toast.LENGTH_LONG).show();
                }
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                buyClick(v);
            }
        });

    }

    // Starts the purchase for the selected plan
    public void buyClick(View v) {
        // Starts the purchase for selectedPlan after the login check. Subscriptions need
        // isSubscriptionUpdateSupported and lifetime needs isOneTimePurchaseSupported; when the
        // check fails, or selectedPlan has another value, nothing happens and no message is shown.
        // Exceptions are only printed.
        try {
            if (prefs.getBoolean(AppUtils.isLoginKey) || prefs.getBoolean(AppUtils.isFacebookLoginKey)) {
                if (selectedPlan == 1) {
                    if (billingProcessor.isSubscriptionUpdateSupported()) {
                        String idmonth = prefs.getString("sku_month");
                        billingProcessor.subscribe(getActivity(), idmonth);
                    }
                } else if (selectedPlan == 2) {
                    if (billingProcessor.isSubscriptionUpdateSupported()) {
                        String idyear = prefs.getString("sku_year");
                        billingProcessor.subscribe(getActivity(), idyear);
                    }
                } else if (selectedPlan == 3) {
                    if (billingProcessor.isOneTimePurchaseSupported()) {
                        String idlifetime = prefs.getString("sku_lifetime");
                        billingProcessor.purchase(getActivity(), idlifetime);
                    }
                }
            } else {
                Toast.makeText(getContext(), "Please Login First", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Posted by fetchPrices after a failed request. Because every failure posts it again, retries
     * continue every refreshDelaySeconds until a request gets a response.
     */
    private class PriceRefresher implements Runnable {
        @Override
        public void run() {
            fetchPrices();
        }
    }

    /**
     * Loops the left_right shine animation forever by restarting it from onAnimationEnd. Attaching
     * the listener just after startAnimation still catches the end, since the animation only runs
     * on later frames.
     */
    private void startShineAnimation() {
        Animation shineAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.left_right);
        shineView.startAnimation(shineAnimation);

        shineAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shineView.startAnimation(shineAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Checks the purchase's signed JSON and signature against the license key; handlePurchases
     * skips any purchase for which this returns false.
     */
    private boolean verifyPurchase(String signedData, String signature) {
        return PurchaseVerifier.verifyPurchase(licenseKey, signedData, signature);
    }

}
