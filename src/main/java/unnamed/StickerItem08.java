/*
 * Filter adding 30 to each colour channel, clamped at 255.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: brighter. */
public class StickerItem08 extends StickerBase {
    public StickerItem08(Context context) {
        super(context, scale(1, 1, 1, 30));
    }
}
