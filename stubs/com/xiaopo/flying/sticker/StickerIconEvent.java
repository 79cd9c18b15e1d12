/*
 * Stand-in for the sticker library's icon event (com.xiaopo.flying:sticker, not served): what a
 * handle of the current sticker does while it is dragged and when it is let go.
 */
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Has no onActionDown here, unlike the library's interface.
 */
public interface StickerIconEvent {

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
