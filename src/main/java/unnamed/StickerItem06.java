/*
 * Filter scaling red by 1.15 and blue by 0.85, leaving green.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: warm. */
public class StickerItem06 extends StickerBase {
    public StickerItem06(Context context) {
        super(context, scale(1.15f, 1.0f, 0.85f, 0));
    }
}
