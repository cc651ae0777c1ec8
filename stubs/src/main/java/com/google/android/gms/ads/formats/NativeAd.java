// Stand-in for the AdMob native ad base (Play services ads, not served as a jar here).
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Drawable getDrawable();

        public abstract Uri getUri();
    }
}
