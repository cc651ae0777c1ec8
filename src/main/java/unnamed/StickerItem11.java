/*
 * Filter with contrast 0.7 about mid-grey, so 200 becomes 178.4.
 */
package unnamed;

import android.content.Context;

/** Share-screen filter: less contrast. */
public class StickerItem11 extends StickerBase {
    public StickerItem11(Context context) {
        super(context, contrast(0.7f));
    }
}
