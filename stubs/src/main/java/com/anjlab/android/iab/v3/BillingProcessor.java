// Stand-in for the anjlab in-app billing processor (not served as a jar here): it answers unpaid. It initialises at
// once (onBillingInitialized later on the main thread), owns nothing, and purchases end with the user-cancelled
// error. Ownership follows the test-only switch of the Play Billing stand-in (BillingClient.setTestPurchased),
// which no app code calls.
package com.anjlab.android.iab.v3;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.billingclient.api.BillingClient;

import java.util.Date;
import java.util.List;

import standin.MainThread;

public class BillingProcessor {
    private static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    private final IBillingHandler handler;
    private boolean initialized;
    private boolean initializing;

    public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
        this(context, licenseKey, null, handler);
    }

    public BillingProcessor(Context context, String licenseKey, String merchantId, IBillingHandler handler) {
        this.handler = handler;
        initialize();
    }

    /**
     * Always true in this stub; the library checks whether the Play billing service can be bound
     * on the device.
     */
    public static boolean isIabServiceAvailable(Context context) {
        return true;
    }

    public void initialize() {
        if (initialized || initializing) {
            return;
        }
        initializing = true;
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                initializing = false;
                initialized = true;
                if (handler != null) {
                    handler.onBillingInitialized();
                }
            }
        });
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean loadOwnedPurchasesFromGoogle() {
        return initialized;
    }

    public boolean isPurchased(String productId) {
        return BillingClient.isTestPurchased(productId);
    }

    public boolean isSubscribed(String productId) {
        return BillingClient.isTestPurchased(productId);
    }

    public List<String> listOwnedProducts() {
        return BillingClient.getTestPurchased();
    }

    public List<String> listOwnedSubscriptions() {
        return BillingClient.getTestPurchased();
    }

    public boolean isOneTimePurchaseSupported() {
        return true;
    }

    public boolean isSubscriptionUpdateSupported() {
        return true;
    }

    public boolean purchase(Activity activity, String productId) {
        return finishPurchase(productId);
    }

    public boolean subscribe(Activity activity, String productId) {
        return finishPurchase(productId);
    }

    /**
     * Nothing is consumed in this stub: the answer is only the ownership check, which stays
     * unchanged afterwards.
     */
    public boolean consumePurchase(String productId) {
        return isPurchased(productId);
    }

    /**
     * Always false in this stub, so no result is claimed; the library handles the results of its
     * own purchase requests.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public void release() {
        initialized = false;
    }

    private boolean finishPurchase(final String productId) {
        MainThread.post(new Runnable() {
            @Override
            public void run() {
                if (handler == null) {
                    return;
                }
                if (BillingClient.isTestPurchased(productId)) {
                    handler.onProductPurchased(productId, new TransactionDetails(productId,
                            "GPA.standin-" + productId, "standin-token-" + productId, new Date()));
                } else {
                    handler.onBillingError(BILLING_RESPONSE_RESULT_USER_CANCELED, null);
                }
            }
        });
        return true;
    }

    public interface IBillingHandler {
        void onProductPurchased(String productId, TransactionDetails details);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }
}
