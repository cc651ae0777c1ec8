/*
 * Filter using StickerBase.sepia: greyscale, then unequal red, green and blue scaling.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: sepia. */
public class StickerItem02 extends StickerBase {
    public StickerItem02(Context context) {
        super(context, sepia());
    }
}
