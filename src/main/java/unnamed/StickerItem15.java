/*
 * Filter applying sepia, then contrast 0.8 about mid-grey 128.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: vintage. */
public class StickerItem15 extends StickerBase {
    public StickerItem15(Context context) {
        super(context, concat(sepia(), contrast(0.8f)));
    }
}
