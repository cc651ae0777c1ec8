// Stand-in for AndroidX CardView (not served as a jar here): a FrameLayout drawn as a rounded card (app:cardBackgroundColor, app:cardCornerRadius, app:cardElevation when the app declares those attributes).
package androidx.cardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    private final GradientDrawable mBackground = new GradientDrawable();

    public CardView(Context context) {
        this(context, null);
    }

    public CardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int color = Color.WHITE;
        // Radius and elevation default to zero when the attribute is absent; AndroidX CardView
        // falls back to small non-zero defaults for both.
        float radius = 0f;
        float elevation = 0f;
        if (attrs != null) {
            int[] ids = {appAttr(context, "cardBackgroundColor"), appAttr(context, "cardCornerRadius"),
                    appAttr(context, "cardElevation")};
            for (int i = 0; i < ids.length; i++) {
                if (ids[i] == 0) continue;
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{ids[i]});
                if (i == 0) color = a.getColor(0, color);
                if (i == 1) radius = a.getDimension(0, radius);
                if (i == 2) elevation = a.getDimension(0, elevation);
                a.recycle();
            }
        }
        mBackground.setColor(color);
        mBackground.setCornerRadius(radius);
        setBackground(mBackground);
        setElevation(elevation);
        setClipToOutline(true);
    }

    private static int appAttr(Context context, String name) {
        return context.getResources().getIdentifier(name, "attr", context.getPackageName());
    }

    public void setCardBackgroundColor(int color) {
        mBackground.setColor(color);
    }

    public void setRadius(float radius) {
        mBackground.setCornerRadius(radius);
        invalidateOutline();
    }

    public float getRadius() {
        return mBackground.getCornerRadius();
    }
}
