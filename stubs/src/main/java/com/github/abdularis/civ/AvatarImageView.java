// Stand-in for AvatarImageView (not served as a jar here): a round ImageView that shows either its image (SHOW_IMAGE) or the initial of its text on a coloured circle (SHOW_INITIAL).
package com.github.abdularis.civ;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarImageView extends ImageView {

    public static final int SHOW_INITIAL = 1;
    public static final int SHOW_IMAGE = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private int state = SHOW_INITIAL;
    private int avatarBackgroundColor = Color.GRAY;
    private String text = "";

    public AvatarImageView(Context context) {
        this(context, null);
    }

    /**
     * Only the plain ImageView attributes are applied from attrs, so the library's own XML avatar
     * attributes, such as text and state, have no effect in this stub; set them in code.
     */
    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }

    public int getState() {
        return state;
    }

    public void setAvatarBackgroundColor(int color) {
        avatarBackgroundColor = color;
        invalidate();
    }

    public int getAvatarBackgroundColor() {
        return avatarBackgroundColor;
    }

    public void setText(String text) {
        this.text = text != null ? text : "";
        invalidate();
    }

    public String getText() {
        return text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy);
        if (state == SHOW_IMAGE) {
            clip.reset();
            clip.addCircle(cx, cy, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
            return;
        }
        paint.setColor(avatarBackgroundColor);
        canvas.drawCircle(cx, cy, r, paint);
        String initial = text.trim().isEmpty() ? "" : text.trim().substring(0, 1).toUpperCase();
        paint.setColor(Color.WHITE);
        paint.setTextSize(r);
        canvas.drawText(initial, cx, cy - (paint.descent() + paint.ascent()) / 2f, paint);
    }
}
