// Stand-in for StickerView's FlipHorizontallyEvent (not served as a jar here): the icon event that flips the sticker.
package com.xiaopo.flying.sticker;

public class FlipHorizontallyEvent implements StickerIconEvent {
}
