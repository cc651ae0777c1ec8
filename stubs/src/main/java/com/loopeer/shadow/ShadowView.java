// Stand-in for loopeer ShadowView (not served as a jar here): a FrameLayout that holds its child card; the shadow is left to the view's elevation.
package com.loopeer.shadow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowView extends FrameLayout {

    public ShadowView(Context context) {
        this(context, null);
    }

    public ShadowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
