// Stand-in for DiscreteSlider (not served as a jar here): a track with tickMarkCount stops; touching moves the thumb to the nearest stop and calls the listener with its position.
package com.etiennelawlor.discreteslider.library.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DiscreteSlider extends FrameLayout {

    public interface OnDiscreteSliderChangeListener {
        void onPositionChanged(int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int tickMarkCount = 5;
    private int position;
    private OnDiscreteSliderChangeListener listener;

    public DiscreteSlider(Context context) {
        this(context, null);
    }

    public DiscreteSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        if (attrs != null) {
            // Only the tickMarkCount and position attributes are read, matched by bare name, and
            // drawing uses fixed grays, so the library widget's other styling attributes have no
            // effect in this stub.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("tickMarkCount".equals(attrs.getAttributeName(i))) {
                    tickMarkCount = Math.max(2, attrs.getAttributeIntValue(i, tickMarkCount));
                } else if ("position".equals(attrs.getAttributeName(i))) {
                    position = attrs.getAttributeIntValue(i, 0);
                }
            }
        }
        position = Math.max(0, Math.min(position, tickMarkCount - 1));
    }

    public void setOnDiscreteSliderChangeListener(OnDiscreteSliderChangeListener listener) {
        this.listener = listener;
    }

    public int getPosition() {
        return position;
    }

    private float pad() {
        return getHeight() / 2f;
    }

    private float stopX(int index) {
        return pad() + (getWidth() - 2 * pad()) * index / (tickMarkCount - 1);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float width = Math.max(1f, getWidth() - 2 * pad());
            int nearest = Math.round((event.getX() - pad()) / width * (tickMarkCount - 1));
            nearest = Math.max(0, Math.min(nearest, tickMarkCount - 1));
            if (nearest != position) {
                position = nearest;
                invalidate();
                if (listener != null) {
                    listener.onPositionChanged(position);
                }
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(cy / 4f);
        canvas.drawLine(stopX(0), cy, stopX(tickMarkCount - 1), cy, paint);
        for (int i = 0; i < tickMarkCount; i++) {
            canvas.drawCircle(stopX(i), cy, cy / 4f, paint);
        }
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(stopX(position), cy, cy / 2f, paint);
    }
}
