/*
 * Filter raising saturation to 1.6, pushing colours further from grey.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: vivid colours. */
public class StickerItem04 extends StickerBase {
    public StickerItem04(Context context) {
        super(context, saturation(1.6f));
    }
}
