/*
 * Gives an ImageView an oval background and clips all of its drawing, background included, to the
 * largest circle centred in its bounds.
 */
package com.cyrifen.logodesign.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Round swatch. It starts with its own oval GradientDrawable background, which callers may
 * recolour or replace; everything it draws is clipped to the circle.
 */
public class CircleImageView extends ImageView {

    private final Path circle = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable oval = new GradientDrawable();
        oval.setShape(GradientDrawable.OVAL);
        setBackground(oval);
    }

    /**
     * Overrides draw rather than onDraw because draw also paints the background, which has to be
     * clipped too.
     */
    @Override
    public void draw(Canvas canvas) {
        circle.reset();
        // The radius is half the shorter side; e.g. a 100x60 view gets a circle of radius 30
        // centred at (50, 30).
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        // save and restore keep the clip from reaching whatever the parent draws next.
        canvas.save();
        canvas.clipPath(circle);
        super.draw(canvas);
        canvas.restore();
    }
}
