// Stand-in for the AdMob initialisation status (Play services ads, not served as a jar here).
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
