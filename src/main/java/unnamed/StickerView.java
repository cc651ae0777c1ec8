/*
 * Builds a sticker entirely in code: an image, a white border inset by half a handle, and three
 * corner handle icons, all sized in dp from the display density. Delete removes the view from its
 * parent, flip mirrors only the image, and scale steps the whole view's scale. A touch drags the
 * view by translation and calls select, which hides the previously selected sticker's handles and
 * stores this sticker's in the static StickerControls fields.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import evtevia.legpainexercise.fastlegpainrelief.exercise.R;

/**
 * One sticker on the share screen: the image in a border with delete, flip and scale handles.
 * Dragging moves it; a touch makes its handles the current StickerControls.
 */
public class StickerView extends FrameLayout {
    public final ImageView imageView;
    public final View borderView;
    public final ImageView deleteView, flipView, scaleView;
    private float lastX, lastY;

    public StickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels: at density 2.0 a handle is 48 px and the sticker 280 px square.
        int handle = (int) (24 * density);
        int size = (int) (140 * density);
        setLayoutParams(new FrameLayout.LayoutParams(size, size, Gravity.CENTER));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Half a handle of padding per side keeps the picture inside the border, whose margins
        // below match.
        imageView.setPadding(handle / 2, handle / 2, handle / 2, handle / 2);

        borderView = new View(context);
        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) density, Color.WHITE);
        borderView.setBackground(border);
        LayoutParams borderParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With 48 px handles the border starts 24 px in, so each corner handle is centred on a
        // border corner.
        borderParams.setMargins(handle / 2, handle / 2, handle / 2, handle / 2);
        addView(borderView, borderParams);

        deleteView = addHandle(R.drawable.sticker_ic_close_white_18dp, handle, Gravity.TOP | Gravity.START);
        flipView = addHandle(R.drawable.sticker_ic_flip_white_18dp, handle, Gravity.TOP | Gravity.END);
        scaleView = addHandle(R.drawable.sticker_ic_scale_white_18dp, handle, Gravity.BOTTOM | Gravity.END);

        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(StickerView.this);
                }
            }
        });
        flipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors only the image, toggling 1 to -1 and back; the border and handles stay
                // as they are.
                imageView.setScaleX(-imageView.getScaleX());
            }
        });
        scaleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps by 0.25 and wraps: 1.0, 1.25, 1.5, 1.75, 2.0, then back to 0.75.
                float scale = getScaleX() >= 2f ? 0.75f : getScaleX() + 0.25f;
                setScaleX(scale);
                setScaleY(scale);
            }
        });
        // A new sticker starts selected, taking the handles over from any earlier one.
        select();
    }

    public void setImageDrawable(Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    /** Shows this sticker's handles and makes them the ones the share screen hides. */
    public void select() {
        // This is null before the first sticker; the identity check skips hiding when the same
        // sticker is selected again.
        if (StickerControls.borderView != null && StickerControls.borderView != borderView) {
            StickerControls.borderView.setVisibility(INVISIBLE);
            StickerControls.deleteView.setVisibility(INVISIBLE);
            StickerControls.flipView.setVisibility(INVISIBLE);
            StickerControls.scaleView.setVisibility(INVISIBLE);
        }
        borderView.setVisibility(VISIBLE);
        deleteView.setVisibility(VISIBLE);
        flipView.setVisibility(VISIBLE);
        scaleView.setVisibility(VISIBLE);
        StickerControls.borderView = borderView;
        StickerControls.deleteView = deleteView;
        StickerControls.flipView = flipView;
        StickerControls.scaleView = scaleView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // Returning true for the down event is what makes the view receive the following move
            // events.
            case MotionEvent.ACTION_DOWN:
                select();
                // Raw screen coordinates are used because the view itself moves; coordinates
                // relative to it would shift with every step.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Adds the finger's movement since the last event: a finger going from x 300 to
                // 310 moves the sticker 10 px right.
                setTranslationX(getTranslationX() + event.getRawX() - lastX);
                setTranslationY(getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private ImageView addHandle(int drawableId, int size, int gravity) {
        ImageView handleView = new ImageView(getContext());
        handleView.setImageResource(drawableId);
        addView(handleView, new LayoutParams(size, size, gravity));
        return handleView;
    }
}
