// Stand-in for the AdMob rewarded ad (Play services ads, not served as a jar here): loads report no fill, so no
// reward is ever earned. Only a test may call setTestReward(amount) to have loads succeed and show() grant that
// many coins; no app code calls it.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class RewardedAd {
    private static int testRewardAmount;

    private final String adUnitId;
    private boolean loaded;

    public RewardedAd(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Test-only switch: a positive amount makes rewarded ads load and reward; 0 (the default) means no fill. */
    public static void setTestReward(int amount) {
        testRewardAmount = amount;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        if (testRewardAmount > 0) {
            loaded = true;
            callback.onRewardedAdLoaded();
        } else {
            callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            callback.onRewardedAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill", "stand-in"));
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        final int amount = testRewardAmount;
        callback.onRewardedAdOpened();
        callback.onUserEarnedReward(new RewardItem() {
            @Override
            public String getType() {
                return "coins";
            }

            @Override
            public int getAmount() {
                return amount;
            }
        });
        callback.onRewardedAdClosed();
    }
}
