// Stand-in for RulerValuePicker (not served as a jar here): a horizontal ruler holding a value in [min_value, max_value]; dragging moves it (intermediate callbacks) and lifting reports the final value.
package com.kevalpatel2106.rulerpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class RulerValuePicker extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float tickSpacing;
    private int minValue = 0;
    private int maxValue = 100;
    private int value;
    private float downX;
    private int downValue;
    private RulerValuePickerListener listener;

    public RulerValuePicker(Context context) {
        this(context, null);
    }

    public RulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        tickSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        // Only min_value and max_value are read, by attribute name and as literal ints; the
        // library's styling attributes, such as indicator and text colours, are ignored here.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("min_value".equals(attrs.getAttributeName(i))) {
                    minValue = attrs.getAttributeIntValue(i, minValue);
                } else if ("max_value".equals(attrs.getAttributeName(i))) {
                    maxValue = attrs.getAttributeIntValue(i, maxValue);
                }
            }
        }
        value = minValue;
    }

    public void selectValue(int selectedValue) {
        value = Math.max(minValue, Math.min(selectedValue, maxValue));
        invalidate();
    }

    public int getCurrentValue() {
        return value;
    }

    public void setValuePickerListener(RulerValuePickerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downValue = value;
                return true;
            case MotionEvent.ACTION_MOVE:
                selectValue(downValue + Math.round((downX - event.getX()) / tickSpacing));
                if (listener != null) {
                    listener.onIntermediateValueChange(value);
                }
                return true;
            // There is no fling here, unlike the library's scrolling ruler: the value stops where
            // the finger lifts and is reported at once.
            case MotionEvent.ACTION_UP:
                selectValue(downValue + Math.round((downX - event.getX()) / tickSpacing));
                if (listener != null) {
                    listener.onValueChange(value);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float h = getHeight();
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(h / 6f);
        int span = (int) (centre / tickSpacing) + 1;
        for (int v = Math.max(minValue, value - span); v <= Math.min(maxValue, value + span); v++) {
            float x = centre + (v - value) * tickSpacing;
            float len = v % 10 == 0 ? h / 2f : v % 5 == 0 ? h / 3f : h / 5f;
            canvas.drawLine(x, 0, x, len, paint);
            if (v % 10 == 0) {
                canvas.drawText(String.valueOf(v), x, h * 0.8f, paint);
            }
        }
        paint.setColor(Color.RED);
        paint.setStrokeWidth(4f);
        canvas.drawLine(centre, 0, centre, h * 0.6f, paint);
    }
}
