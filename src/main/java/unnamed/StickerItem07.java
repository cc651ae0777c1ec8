/*
 * Filter scaling red by 0.85 and blue by 1.15, leaving green.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: cool. */
public class StickerItem07 extends StickerBase {
    public StickerItem07(Context context) {
        super(context, scale(0.85f, 1.0f, 1.15f, 0));
    }
}
