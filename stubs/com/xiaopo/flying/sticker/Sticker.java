/*
 * Stand-in for the sticker library's Sticker (com.xiaopo.flying:sticker, not served): one item on a
 * StickerView, placed and transformed by its matrix. The callers call its members under these
 * names: f/w read and set the alpha, n is the matrix, s the width, q/r the recolour flags.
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
    public abstract int s();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    /** Alpha, 0 to 255. */
    public int f() {
        return alpha;
    }

    public void w(int alpha) {
        this.alpha = alpha;
    }

    public Matrix n() {
        return matrix;
    }

    /** True for an image that must not be recoloured (a photo). */
    public boolean q() {
        return false;
    }

    /** True when a recolour writes red, green and blue together. */
    public boolean r() {
        return false;
    }
}
