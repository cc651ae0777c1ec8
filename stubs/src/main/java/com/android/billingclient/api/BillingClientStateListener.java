// Stand-in for the Play Billing connection listener (Play Billing, not served as a jar here).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
