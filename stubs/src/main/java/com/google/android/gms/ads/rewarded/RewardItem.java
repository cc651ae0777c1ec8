// Stand-in for an AdMob reward (Play services ads, not served as a jar here).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    String getType();

    int getAmount();
}
