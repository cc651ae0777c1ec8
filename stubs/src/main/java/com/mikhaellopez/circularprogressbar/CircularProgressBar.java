// Stand-in for CircularProgressBar (not served as a jar here): a View that draws a ring and its progress arc (0..100) in the bar colour.
package com.mikhaellopez.circularprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;
    private float progressMax = 100f;
    private int progressBarColor = Color.BLACK;
    private int backgroundProgressBarColor = Color.LTGRAY;

    public CircularProgressBar(Context context) {
        this(context, null);
    }

    public CircularProgressBar(Context context, AttributeSet attrs) {
        // No XML attributes are read here, so the library's cpb_ progress and colour attributes
        // keep their defaults.
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(progress, progressMax));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgressBarColor(int color) {
        progressBarColor = color;
        invalidate();
    }

    public int getProgressBarColor() {
        return progressBarColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke width comes from the view's size here, not from the library's bar width
        // setting.
        float stroke = Math.max(4f, Math.min(getWidth(), getHeight()) / 12f);
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(backgroundProgressBarColor);
        canvas.drawOval(oval, paint);
        paint.setColor(progressBarColor);
        canvas.drawArc(oval, -90f, 360f * progress / progressMax, false, paint);
    }
}
