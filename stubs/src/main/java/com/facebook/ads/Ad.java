// Stand-in for a Facebook Audience Network ad (not served as a jar here).
package com.facebook.ads;

public interface Ad {
    String getPlacementId();

    void loadAd();

    void destroy();
}
