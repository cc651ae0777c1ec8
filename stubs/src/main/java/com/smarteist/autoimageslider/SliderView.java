// Stand-in for AutoImageSlider's SliderView (not served as a jar here): shows the adapter's current page over a row of indicator dots and, when auto-cycling, moves to the next page every scrollTimeInSec.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rd.draw.controller.DrawController;

/**
 * Pages are shown one at a time in a plain FrameLayout under plain coloured dots, unlike the
 * library's SliderView, which pages through a ViewPager with an animated indicator. In this stub
 * there is no swipe gesture, so the page changes only through auto-cycling, a dot click or
 * setCurrentPagePosition.
 */
public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final FrameLayout page;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable cycle = this::advance;
    private SliderViewAdapter<?> adapter;
    private int position;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private boolean forward = true;
    private boolean cycling;
    private int scrollTimeInSec = 2;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;
    private DrawController.ClickListener indicatorClickListener;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new FrameLayout(context);
        addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        dots.setOrientation(LinearLayout.HORIZONTAL);
        int pad = dp(8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        position = 0;
        showPage();
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public void setAutoCycleDirection(int direction) {
        this.direction = direction;
        forward = direction != AUTO_CYCLE_DIRECTION_LEFT;
    }

    public void setAutoCycle(boolean autoCycle) {
        if (autoCycle) {
            startAutoCycle();
        } else {
            stopAutoCycle();
        }
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        cycling = true;
        schedule();
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    public void setCurrentPagePosition(int position) {
        this.position = position;
        showPage();
    }

    public int getCurrentPagePosition() {
        return position;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        showDots();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        showDots();
    }

    public void setOnIndicatorClickListener(DrawController.ClickListener listener) {
        indicatorClickListener = listener;
    }

    void showPage() {
        page.removeAllViews();
        int count = adapter != null ? adapter.getCount() : 0;
        if (count > 0) {
            position = Math.max(0, Math.min(position, count - 1));
            View view = adapter.createAndBind(page, position);
            if (view.getParent() == null) {
                page.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        showDots();
    }

    private void showDots() {
        dots.removeAllViews();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            final int index = i;
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(i == position ? selectedColor : unselectedColor);
            dot.setBackground(circle);
            dot.setOnClickListener(v -> {
                if (indicatorClickListener != null) {
                    indicatorClickListener.onIndicatorClicked(index);
                }
                setCurrentPagePosition(index);
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, lp);
        }
    }

    private void advance() {
        int count = adapter != null ? adapter.getCount() : 0;
        if (count > 1) {
            if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH && (position == count - 1 && forward || position == 0 && !forward)) {
                forward = !forward;
            }
            position = ((forward ? position + 1 : position - 1) + count) % count;
            showPage();
        }
        schedule();
    }

    private void schedule() {
        handler.removeCallbacks(cycle);
        if (cycling && isAttachedToWindow()) {
            handler.postDelayed(cycle, scrollTimeInSec * 1000L);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    private int dp(int v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
