/*
 * Filter with contrast 1.4 about mid-grey, so 200 becomes 228.8.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: more contrast. */
public class StickerItem10 extends StickerBase {
    public StickerItem10(Context context) {
        super(context, contrast(1.4f));
    }
}
