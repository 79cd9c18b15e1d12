/*
 * Stand-in for the sticker library's DrawableSticker (com.xiaopo.flying:sticker, not served): an
 * image sticker at the drawable's own size. photo marks a photo (not recolourable), rgb a recolour
 * of all three channels at once.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public boolean photo;
    public boolean rgb;
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public boolean isPhoto() {
        return photo;
    }

    @Override
    public boolean isRgb() {
        return rgb;
    }
}
