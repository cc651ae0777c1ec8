// Stand-in for shawnlin NumberPicker (not served as a jar here): a vertical picker showing previous/current/next value in [np_min, np_max]; tapping above or below steps the value (wrapping) and calls the listener.
package com.shawnlin.numberpicker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Only a tap on the row above or below changes the value; the library's drag and fling of the
 * wheel and its setMinValue and setMaxValue are absent.
 */
public class NumberPicker extends LinearLayout {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final TextView previous;
    private final TextView current;
    private final TextView next;
    private int minValue = 1;
    private int maxValue = 100;
    private int value = 1;
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener listener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Only these four attributes are read, by name; the library's text, colour and divider
        // attributes are ignored.
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("np_min".equals(name)) {
                    minValue = attrs.getAttributeIntValue(i, minValue);
                } else if ("np_max".equals(name)) {
                    maxValue = attrs.getAttributeIntValue(i, maxValue);
                } else if ("np_value".equals(name)) {
                    value = attrs.getAttributeIntValue(i, value);
                } else if ("np_wrapSelectorWheel".equals(name)) {
                    wrapSelectorWheel = attrs.getAttributeBooleanValue(i, true);
                }
            }
        }
        previous = cell(context, 0.5f);
        current = cell(context, 1f);
        current.setTypeface(null, Typeface.BOLD);
        next = cell(context, 0.5f);
        previous.setOnClickListener(v -> step(-1));
        next.setOnClickListener(v -> step(1));
        value = clamp(value);
        refresh();
    }

    private TextView cell(Context context, float alpha) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setAlpha(alpha);
        addView(t, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        return t;
    }

    public void setOnValueChangedListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    /**
     * With wrapping on, the library, like Android's NumberPicker, wraps an out-of-range value;
     * this stub always clamps it.
     */
    public void setValue(int value) {
        this.value = clamp(value);
        refresh();
    }

    public int getValue() {
        return value;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    private void step(int delta) {
        int target = value + delta;
        if (wrapSelectorWheel && target > maxValue) {
            target = minValue;
        } else if (wrapSelectorWheel && target < minValue) {
            target = maxValue;
        }
        target = clamp(target);
        if (target != value) {
            int old = value;
            value = target;
            refresh();
            if (listener != null) {
                listener.onValueChange(this, old, value);
            }
        }
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(v, maxValue));
    }

    private String neighbour(int v) {
        if (v < minValue) {
            return wrapSelectorWheel ? String.valueOf(maxValue) : "";
        }
        if (v > maxValue) {
            return wrapSelectorWheel ? String.valueOf(minValue) : "";
        }
        return String.valueOf(v);
    }

    private void refresh() {
        previous.setText(neighbour(value - 1));
        current.setText(String.valueOf(value));
        next.setText(neighbour(value + 1));
    }
}
