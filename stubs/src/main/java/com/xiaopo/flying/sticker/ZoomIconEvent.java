// Stand-in for StickerView's ZoomIconEvent (not served as a jar here): the icon event that scales the sticker.
package com.xiaopo.flying.sticker;

public class ZoomIconEvent implements StickerIconEvent {
}
