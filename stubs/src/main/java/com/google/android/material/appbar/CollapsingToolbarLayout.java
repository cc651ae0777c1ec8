// Stand-in for Material Components CollapsingToolbarLayout (not served as a jar here): a FrameLayout that keeps its title settings and draws the expanded title over its children.
package com.google.android.material.appbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {

    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CharSequence title;
    private Typeface expandedTitleTypeface = Typeface.DEFAULT;
    private Typeface collapsedTitleTypeface = Typeface.DEFAULT;
    private int expandedTitleColor = Color.WHITE;
    private int collapsedTitleColor = Color.WHITE;
    private float expandedTitleSize;
    private int contentScrimResource;
    private int statusBarScrimResource;
    private int collapsedTitleTextAppearance;

    public CollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        expandedTitleSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics());
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        invalidate();
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setExpandedTitleTypeface(Typeface typeface) {
        expandedTitleTypeface = typeface != null ? typeface : Typeface.DEFAULT;
        invalidate();
    }

    public Typeface getExpandedTitleTypeface() {
        return expandedTitleTypeface;
    }

    /**
     * This setter, the other collapsed title setters and the scrim setters only store their
     * argument and nothing reads it, unlike Material, which uses them as the layout collapses.
     */
    public void setCollapsedTitleTypeface(Typeface typeface) {
        collapsedTitleTypeface = typeface != null ? typeface : Typeface.DEFAULT;
    }

    public void setExpandedTitleColor(int color) {
        expandedTitleColor = color;
        invalidate();
    }

    public void setCollapsedTitleTextColor(int color) {
        collapsedTitleColor = color;
    }

    public void setExpandedTitleTextAppearance(int resId) {
        TypedArray a = getContext().obtainStyledAttributes(resId, new int[]{android.R.attr.textSize, android.R.attr.textColor});
        expandedTitleSize = a.getDimension(0, expandedTitleSize);
        expandedTitleColor = a.getColor(1, expandedTitleColor);
        a.recycle();
        invalidate();
    }

    public void setCollapsedTitleTextAppearance(int resId) {
        collapsedTitleTextAppearance = resId;
    }

    public void setContentScrimResource(int resId) {
        contentScrimResource = resId;
    }

    public void setStatusBarScrimResource(int resId) {
        statusBarScrimResource = resId;
    }

    /**
     * Draws only the expanded title, 32dp in from the left and bottom edges, over the children;
     * Material's title moves and shrinks toward the toolbar as the layout collapses.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (title != null && title.length() > 0) {
            titlePaint.setTypeface(expandedTitleTypeface);
            titlePaint.setColor(expandedTitleColor);
            titlePaint.setTextSize(expandedTitleSize);
            float margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, getResources().getDisplayMetrics());
            canvas.drawText(title.toString(), margin, getHeight() - margin, titlePaint);
        }
    }
}
