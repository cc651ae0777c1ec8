/*
 * Filter: each channel times 0.8 plus 40, so 255 becomes 244.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: faded. */
public class StickerItem18 extends StickerBase {
    public StickerItem18(Context context) {
        super(context, scale(0.8f, 0.8f, 0.8f, 40));
    }
}
