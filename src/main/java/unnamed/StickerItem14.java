/*
 * Filter scaling blue by 1.3, leaving red and green.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: blue. */
public class StickerItem14 extends StickerBase {
    public StickerItem14(Context context) {
        super(context, scale(1, 1, 1.3f, 0));
    }
}
