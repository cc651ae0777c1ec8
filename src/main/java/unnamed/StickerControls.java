package unnamed;

import android.view.View;

/**
 * The handles of the sticker last added or touched on the share screen; the screen hides them
 * before it captures the image.
 */
public class StickerControls {
    public static View borderView;
    public static View deleteView;
    public static View scaleView;
    public static View flipView;
}
