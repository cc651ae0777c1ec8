/*
 * Filter: red times 1.2, green 0.9, blue 1.1, each plus 10.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: pink. */
public class StickerItem17 extends StickerBase {
    public StickerItem17(Context context) {
        super(context, scale(1.2f, 0.9f, 1.1f, 10));
    }
}
