/*
 * Filter mapping each colour channel value v to 255 minus v.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: negative. */
public class StickerItem03 extends StickerBase {
    public StickerItem03(Context context) {
        super(context, invert());
    }
}
