// Stand-in for Facebook Shimmer's ShimmerFrameLayout (not served as a jar here): a FrameLayout whose shimmer can be started and stopped (shown as a dimmed alpha while on).
package com.facebook.shimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {

    private boolean shimmering;

    public ShimmerFrameLayout(Context context) {
        this(context, null);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startShimmer() {
        shimmering = true;
        setAlpha(0.7f);
    }

    public void stopShimmer() {
        shimmering = false;
        setAlpha(1f);
    }

    public boolean isShimmerStarted() {
        return shimmering;
    }
}
