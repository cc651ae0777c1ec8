// Stand-in for StickerView's DeleteIconEvent (not served as a jar here): the icon event that removes the sticker.
package com.xiaopo.flying.sticker;

public class DeleteIconEvent implements StickerIconEvent {
}
