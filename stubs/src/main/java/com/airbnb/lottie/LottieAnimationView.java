// Stand-in for Lottie's LottieAnimationView (not served as a jar here): an ImageView that keeps the animation asset name and its play/loop state; nothing is rendered from the JSON.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {

    private String animationName;
    private boolean looping;
    private boolean animating;

    public LottieAnimationView(Context context) {
        this(context, null);
    }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(String assetName) {
        animationName = assetName;
    }

    public String getAnimationName() {
        return animationName;
    }

    public void loop(boolean loop) {
        looping = loop;
    }

    public void playAnimation() {
        animating = true;
    }

    public boolean isAnimating() {
        return animating;
    }
}
