// Stand-in for an anjlab in-app billing transaction (not served as a jar here).
package com.anjlab.android.iab.v3;

import java.util.Date;

public class TransactionDetails {
    public final String productId;
    public final String orderId;
    public final String purchaseToken;
    public final Date purchaseTime;

    /**
     * Built straight from four values, unlike anjlab, where it is built from a PurchaseInfo.
     */
    public TransactionDetails(String productId, String orderId, String purchaseToken, Date purchaseTime) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    @Override
    public String toString() {
        return productId + " purchased at " + purchaseTime + " (" + orderId + "), token " + purchaseToken;
    }
}
