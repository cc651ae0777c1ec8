// Stand-in for the AdMob initialisation callback (Play services ads, not served as a jar here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
