/*
 * Filter removing colour, then applying contrast 1.5 about mid-grey 128.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: hard grey. */
public class StickerItem16 extends StickerBase {
    public StickerItem16(Context context) {
        super(context, concat(saturation(0), contrast(1.5f)));
    }
}
