/*
 * Filter scaling green by 1.3, leaving red and blue.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: green. */
public class StickerItem13 extends StickerBase {
    public StickerItem13(Context context) {
        super(context, scale(1, 1.3f, 1, 0));
    }
}
