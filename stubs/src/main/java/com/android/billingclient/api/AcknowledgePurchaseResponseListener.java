// Stand-in for the Play Billing acknowledge listener (Play Billing, not served as a jar here).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
