/*
 * Stand-in for the sticker library's Sticker (com.xiaopo.flying:sticker, not served): one item on a
 * StickerView, placed and transformed by its matrix; isPhoto and isRgb are the recolour flags.
 */
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

public abstract class Sticker {

    private final Matrix matrix = new Matrix();
    protected int alpha = 255;

    /** Draws the sticker in view coordinates, through its matrix. */
    public abstract void draw(Canvas canvas);

    /** Width of the sticker before its matrix. */
    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    /** Alpha, 0 to 255. */
    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    public Matrix getMatrix() {
        return matrix;
    }

    /** True for an image that must not be recoloured (a photo). */
    public boolean isPhoto() {
        // isPhoto and isRgb are not part of the library's Sticker.
        return false;
    }

    /** True when a recolour writes red, green and blue together. */
    public boolean isRgb() {
        return false;
    }
}
