/*
 * Filter at saturation 0.5, moving each colour halfway toward its grey.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: muted colours. */
public class StickerItem05 extends StickerBase {
    public StickerItem05(Context context) {
        super(context, saturation(0.5f));
    }
}
