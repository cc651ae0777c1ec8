/*
 * Adapts the library picker's value-change callback to one that receives this subclass, so
 * listeners get the app's NumberPicker type without casting.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.customs;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's number picker: the shawnlin picker, with a value-change listener that is handed this
 * class.
 */
public class NumberPicker extends com.shawnlin.numberpicker.NumberPicker {

    public interface OnValueChangeListener {
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    public NumberPicker(Context context) {
        super(context);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call installs a new wrapper, replacing whatever listener was set before. The old and
     * new values are forwarded unchanged, and the picker passed on is this instance, not the
     * library's.
     */
    public void setOnValueChangedListener(final OnValueChangeListener listener) {
        super.setOnValueChangedListener(new com.shawnlin.numberpicker.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(com.shawnlin.numberpicker.NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPicker.this, oldVal, newVal);
            }
        });
    }
}
