// Stand-in for the AdMob rewarded ad show callback (Play services ads, not served as a jar here).
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdError;

public abstract class RewardedAdCallback {
    public void onRewardedAdOpened() {
    }

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }

    public void onRewardedAdFailedToShow(AdError error) {
    }
}
