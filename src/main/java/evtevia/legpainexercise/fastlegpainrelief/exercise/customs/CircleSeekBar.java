/*
 * Draws a progress ring: a full oval in ringPaint, then an arc in arcPaint whose sweep is
 * curProcess divided by maxProcess, times 360 degrees, starting at twelve o'clock. Both setters
 * clamp their value and call invalidate, so the next onDraw shows the change. Call setMaxProcess
 * before setCurProcess, because curProcess is clamped against whatever maximum is in effect at
 * that moment and is not re-clamped later.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round timer of the exercise screens: a faint ring with an arc that covers curProcess out of
 * maxProcess, drawn clockwise from the top.
 */
public class CircleSeekBar extends View {
    /**
     * Divisor of the sweep. setMaxProcess keeps it at 1 or more.
     */
    public int maxProcess = 100;
    public int curProcess;
    public final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF bounds = new RectF();

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 8 dp converted to pixels; for example, 24 px at density 3. Both paints
        // share this width.
        float stroke = 8 * context.getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(stroke);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.DKGRAY);
    }

    public void setColors(int arcColor, int ringColor) {
        arcPaint.setColor(arcColor);
        ringPaint.setColor(ringColor);
        // Alpha is forced to 60 out of 255 after the colour is set, so the ring stays faint
        // whatever alpha ringColor carried.
        ringPaint.setAlpha(60);
        invalidate();
    }

    public int getMaxProcess() {
        return maxProcess;
    }

    public void setMaxProcess(int maxProcess) {
        this.maxProcess = Math.max(1, maxProcess);
        invalidate();
    }

    public int getCurProcess() {
        return curProcess;
    }

    public void setCurProcess(int curProcess) {
        // Clamps the value to 0 through maxProcess. With a maximum of 30, a value of 45 becomes 30
        // and a value of -2 becomes 0.
        this.curProcess = Math.max(0, Math.min(curProcess, maxProcess));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the path, so insetting by half its width keeps the whole ring
        // inside the padding.
        float inset = arcPaint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(bounds, ringPaint);
        // -90 degrees is the top. With current 15 and maximum 60, the sweep is 90 degrees: a
        // clockwise quarter. The 360f keeps the division in floating point.
        canvas.drawArc(bounds, -90, 360f * curProcess / maxProcess, false, arcPaint);
    }
}
