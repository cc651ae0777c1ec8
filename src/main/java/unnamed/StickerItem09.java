/*
 * Filter subtracting 30 from each colour channel, clamped at 0.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: darker. */
public class StickerItem09 extends StickerBase {
    public StickerItem09(Context context) {
        super(context, scale(1, 1, 1, -30));
    }
}
