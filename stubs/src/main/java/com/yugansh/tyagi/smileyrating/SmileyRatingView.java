// Stand-in for SmileyRatingView (not served as a jar here): a View that draws a face whose mouth follows the rating set (0 sad .. 5 happy).
package com.yugansh.tyagi.smileyrating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class SmileyRatingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mouth = new Path();
    private float smiley;

    public SmileyRatingView(Context context) {
        this(context, null);
    }

    public SmileyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmiley(float rating) {
        smiley = Math.max(0f, Math.min(rating, 5f));
        invalidate();
    }

    public float getSmiley() {
        return smiley;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.95f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(255, 204, 0));
        canvas.drawCircle(cx, cy, r, paint);
        paint.setColor(Color.rgb(80, 50, 20));
        canvas.drawCircle(cx - r / 3f, cy - r / 4f, r / 10f, paint);
        canvas.drawCircle(cx + r / 3f, cy - r / 4f, r / 10f, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r / 12f);
        float bend = (smiley - 2.5f) / 2.5f * r / 3f;
        mouth.reset();
        mouth.moveTo(cx - r / 2f, cy + r / 3f);
        mouth.quadTo(cx, cy + r / 3f + bend, cx + r / 2f, cy + r / 3f);
        canvas.drawPath(mouth, paint);
    }
}
