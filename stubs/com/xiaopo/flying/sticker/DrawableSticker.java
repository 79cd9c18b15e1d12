/*
 * Stand-in for the sticker library's DrawableSticker (com.xiaopo.flying:sticker, not served): an
 * image sticker at the drawable's own size. k marks a photo (not recolourable, read by q), l a
 * recolour of all three channels at once (read by r).
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {

    public boolean k;
    public boolean l;
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        canvas.concat(n());
        drawable.setBounds(0, 0, s(), getHeight());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int s() {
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
    public boolean q() {
        return k;
    }

    @Override
    public boolean r() {
        return l;
    }
}
