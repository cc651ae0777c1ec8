// Stand-in for the Play Billing client (Play Billing, not served as a jar here): it answers unpaid. Connecting
// succeeds, product details come back for the store's products among the ids asked: the plans of the stand-in
// backend's price table (prices.json, "default": *_key with *_price), queries return no purchases and a purchase
// flow ends with USER_CANCELED.
// Answers arrive later on the main thread. Only a test may call setTestPurchased(ids) to have those ids come back
// owned (and bought); no app code calls it.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import standin.MainThread;
import stubs.backend.BackendServer;

public class BillingClient {
    private static final Set<String> testPurchased = new LinkedHashSet<>();
    private static final Set<String> acknowledgedTokens = new HashSet<>();

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** Test-only switch: these product ids come back owned; none are by default. */
    public static synchronized void setTestPurchased(String... productIds) {
        testPurchased.clear();
        testPurchased.addAll(Arrays.asList(productIds));
        acknowledgedTokens.clear();
    }

    /** Whether a test made this product id owned (also read by the anjlab BillingProcessor stand-in). */
    public static synchronized boolean isTestPurchased(String productId) {
        return testPurchased.contains(productId);
    }

    public static synchronized List<String> getTestPurchased() {
        return new ArrayList<>(testPurchased);
    }

    public void startConnection(final BillingClientStateListener stateListener) {
        // Connecting cannot fail here, and the client never drops the connection by itself as the
        // real Play service connection can.
        ready = true;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
            }
        });
    }

    public void endConnection() {
        ready = false;
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This answers OK for every feature once ready, where the real client answers per feature and
     * device.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED);
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener responseListener) {
        final List<SkuDetails> details = new ArrayList<>();
        try {
            JSONObject table = new JSONObject(BackendServer.seedText("prices.json")).getJSONObject("default");
            for (String sku : params.getSkusList()) {
                for (String plan : new String[]{"month", "one_y", "life_t"}) {
                    if (sku != null && sku.equals(table.optString(plan + "_key"))) {
                        details.add(new SkuDetails(new JSONObject()
                                .put("productId", sku)
                                .put("type", params.getSkuType())
                                .put("title", sku)
                                .put("price", table.getString("display_currency") + table.getString(plan + "_price"))
                                .put("price_amount_micros", Math.round(table.getDouble(plan + "_price") * 1000000))
                                .put("price_currency_code", table.getString("currency_code"))
                                .toString()));
                    }
                }
            }
        } catch (JSONException | IOException e) {
            throw new IllegalStateException(e);
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details);
            }
        });
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        final String sku = params.getSku();
        // No purchase screen is shown and the activity is ignored.
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (sku != null && isTestPurchased(sku)) {
                    listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(testPurchase(sku)));
                } else {
                    listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
                }
            }
        });
        return result(BillingResponseCode.OK);
    }

    /**
     * This answers at once from the test list and ignores skuType, so in-app products and
     * subscriptions come back alike.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        List<Purchase> purchases = new ArrayList<>();
        for (String sku : getTestPurchased()) {
            purchases.add(testPurchase(sku));
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), purchases);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener responseListener) {
        synchronized (BillingClient.class) {
            // Any token is recorded and answered OK, even one this client never issued.
            acknowledgedTokens.add(params.getPurchaseToken());
        }
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
            }
        });
    }

    private Purchase testPurchase(String sku) {
        // The token and order id come only from the product id, so every purchase of one id shares
        // a token, and purchaseTime is the time of each query.
        String token = "standin-token-" + sku;
        boolean acknowledged;
        synchronized (BillingClient.class) {
            acknowledged = acknowledgedTokens.contains(token);
        }
        try {
            return new Purchase(new JSONObject()
                    .put("orderId", "GPA.standin-" + sku)
                    .put("packageName", context.getPackageName())
                    .put("productId", sku)
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .put("acknowledged", acknowledged)
                    .toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult result(int responseCode) {
        return new BillingResult(responseCode, responseCode == BillingResponseCode.OK ? "" : "stand-in: unpaid");
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_ALREADY_OWNED = 7;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds without Play Billing's checks, which throw when no listener is set or
         * pending purchases were not enabled.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
