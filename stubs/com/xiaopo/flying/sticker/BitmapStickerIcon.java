/*
 * Stand-in for the sticker library's handle icon (com.xiaopo.flying:sticker, not served): a
 * drawable drawn at one corner of the current sticker (gravity 0 left top, 1 right top, 2 left
 * bottom, 3 right bottom) that runs its event when touched.
 */
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

/**
 * Not a sticker here, unlike the library's icon, which extends DrawableSticker.
 */
public class BitmapStickerIcon {

    final Drawable drawable;
    final int gravity;
    StickerIconEvent iconEvent;
    float x, y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        this.drawable = drawable;
        this.gravity = gravity;
    }

    public void setIconEvent(StickerIconEvent iconEvent) {
        this.iconEvent = iconEvent;
    }
}
