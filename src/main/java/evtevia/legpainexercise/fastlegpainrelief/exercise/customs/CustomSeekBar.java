/*
 * Paints coloured segments beneath a normal SeekBar track. setProgressItems replaces the list and
 * invalidates the view. onDraw walks the items left to right, starting each rectangle where the
 * previous one ended, then calls super.onDraw so the SeekBar's own track and thumb are drawn on
 * top.
 */
package evtevia.legpainexercise.fastlegpainrelief.exercise.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.SeekBar;

import evtevia.legpainexercise.fastlegpainrelief.exercise.models.ProgressItem;

import java.util.ArrayList;

/**
 * A SeekBar whose track is painted as coloured segments: each ProgressItem takes its percentage
 * of the width, in list order, in its colour resource.
 */
public class CustomSeekBar extends SeekBar {
    public ArrayList<ProgressItem> progressItems = new ArrayList<>();
    public final Paint paint = new Paint();
    public final Rect rect = new Rect();

    public CustomSeekBar(Context context) {
        super(context);
    }

    public CustomSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgressItems(ArrayList<ProgressItem> progressItems) {
        // A null list becomes an empty one, so onDraw then draws only the plain SeekBar.
        this.progressItems = progressItems == null ? new ArrayList<ProgressItem>() : progressItems;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float left = getPaddingLeft();
        for (ProgressItem item : progressItems) {
            // For example, with a usable width of 400 and items of 25 and 50, the first segment
            // spans 0 to 100 and the second 100 to 300 past the left padding. Nothing caps the
            // total of the percentages.
            float right = left + width * item.progressItemPercentage / 100.0f;
            try {
                // item.color is first treated as a colour resource id. If that lookup throws, the
                // same int is used directly as an ARGB colour.
                paint.setColor(getContext().getColor(item.color));
            } catch (Exception e) {
                paint.setColor(item.color);
            }
            rect.set((int) left, top, (int) right, bottom);
            canvas.drawRect(rect, paint);
            left = right;
        }
        super.onDraw(canvas);
    }
}
