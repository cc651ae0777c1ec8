/*
 * Config is filled through its setters, then build clamps the start value and wires listeners onto
 * the two views, which share one value and one repeater. A long press posts a runnable on the
 * main-thread handler that steps and reposts itself, and the touch listener cancels it on release.
 * The setters must run before build, because step and the long-press choice are read only while
 * wiring; repeatInterval and listener are read at each use.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Plus and minus buttons that step a value between a minimum and a maximum. A tap moves one step
 * and reports onValueChanged; holding a button (when long press is enabled) repeats the step every
 * repeat interval, reporting onValueChanging, and reports onValueChanged when released.
 */
public class SliderHost {

    public interface SliderListener {
        void onValueChanged(View view, long value);

        void onValueChanging(View view, long value);
    }

    public static class Config {
        private View increaseView, decreaseView;
        /**
         * Defaults: minimum 0, no practical maximum, start 0, step 1.
         */
        private long minValue, maxValue = Long.MAX_VALUE, startValue, step = 1;
        private boolean longPressEnabled;
        private int repeatInterval = 100;
        private SliderListener listener;
        private long value;
        private final Handler handler = new Handler(Looper.getMainLooper());
        private Runnable repeater;

        public void setIncreaseView(View increaseView) {
            this.increaseView = increaseView;
        }

        public void setDecreaseView(View decreaseView) {
            this.decreaseView = decreaseView;
        }

        public void setMinValue(int minValue) {
            this.minValue = minValue;
        }

        public void setMaxValue(int maxValue) {
            this.maxValue = maxValue;
        }

        public void setStartValue(int startValue) {
            this.startValue = startValue;
        }

        public void setLongPressEnabled(boolean longPressEnabled) {
            this.longPressEnabled = longPressEnabled;
        }

        public void setRepeatInterval(int repeatInterval) {
            this.repeatInterval = repeatInterval;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setListener(SliderListener listener) {
            this.listener = listener;
        }

        public void build() {
            // With minimum 10, maximum 20 and start 25 the value begins at 20; if the minimum
            // exceeds the maximum, the outer max makes it the minimum.
            value = Math.max(minValue, Math.min(maxValue, startValue));
            attach(increaseView, step);
            attach(decreaseView, -step);
        }

        /**
         * Returns whether the clamped value changed: at value 20 with maximum 20, a step of 1
         * keeps 20 and returns false.
         */
        private boolean move(long delta) {
            long next = Math.max(minValue, Math.min(maxValue, value + delta));
            boolean moved = next != value;
            value = next;
            return moved;
        }

        @SuppressLint("ClickableViewAccessibility")
        private void attach(final View view, final long delta) {
            if (view == null) {
                return;
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap reports onValueChanged even when the value sits at a limit and does
                    // not move.
                    move(delta);
                    if (listener != null) {
                        listener.onValueChanged(v, value);
                    }
                }
            });
            if (!longPressEnabled) {
                return;
            }
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View v) {
                    repeater = new Runnable() {
                        @Override
                        public void run() {
                            // Only real changes are reported, but at a limit the runnable keeps
                            // reposting until the button is released.
                            if (move(delta) && listener != null) {
                                listener.onValueChanging(v, value);
                            }
                            handler.postDelayed(this, repeatInterval);
                        }
                    };
                    handler.post(repeater);
                    // Returning true consumes the long press, so no click, and no extra step,
                    // follows on release.
                    return true;
                }
            });
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getActionMasked();
                    // Checking repeater limits this to releases after a long press; an ordinary
                    // tap gets its onValueChanged from the click listener only.
                    if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && repeater != null) {
                        handler.removeCallbacks(repeater);
                        repeater = null;
                        if (listener != null) {
                            listener.onValueChanged(v, value);
                        }
                    }
                    // Returning false lets the view go on detecting clicks and long presses.
                    return false;
                }
            });
        }
    }
}
