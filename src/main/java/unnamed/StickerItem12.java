/*
 * Filter scaling red by 1.3, leaving green and blue.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: red. */
public class StickerItem12 extends StickerBase {
    public StickerItem12(Context context) {
        super(context, scale(1.3f, 1, 1, 0));
    }
}
