// Stand-in for StickerView's Sticker (not served as a jar here): the base type of sticker items.
package com.xiaopo.flying.sticker;

public abstract class Sticker {
}
