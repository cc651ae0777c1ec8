/*
 * Filter that removes all colour by setting saturation to zero.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: grey. */
public class StickerItem01 extends StickerBase {
    public StickerItem01(Context context) {
        super(context, saturation(0));
    }
}
