// Stand-in for StickerView's StickerIconEvent (not served as a jar here): what a sticker icon does when touched.
package com.xiaopo.flying.sticker;

public interface StickerIconEvent {
}
