/*
 * Styles a TextView as a small badge with white text and attaches it to a target view. When the
 * target's parent is not a FrameLayout, the target is wrapped in one so the badge can overlap it.
 * The rounded fill is a ShapeDrawable sized in dp.
 */
package com.cyrifen.logodesign.View;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small label shown over the top-right corner of another view.
 */
public class BadgeView extends TextView {

    public BadgeView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Horizontal padding is twice dp(3), so about 6 dp on each side and none vertically.
        int padding = dp(3);
        setPadding(padding * 2, 0, padding * 2, 0);
    }

    /**
     * Lays the badge over target: in target's parent if that is a FrameLayout, otherwise in a
     * FrameLayout put in target's place that holds both.
     */
    public void setTargetView(View target) {
        // The target must already be attached to a parent.
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
        if (parent instanceof FrameLayout) {
            // The badge is added after the target, so the FrameLayout draws it on top.
            parent.addView(this, badgeParams);
            return;
        }
        // The index and layout params are read before removal, so the container takes the target's
        // exact slot and size rules in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        // A view can have only one parent, so target must leave parent before it joins container.
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, badgeParams);
        parent.addView(container, index, targetParams);
    }

    /**
     * Fills the badge with color, its corners rounded by radius dp.
     */
    public void setBadgeBackground(int radius, int color) {
        float r = dp(radius);
        // Eight radii, an x and a y for each corner; with no inset the shape is a solid fill.
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(new float[]{r, r, r, r, r, r, r, r}, null, null));
        background.getPaint().setColor(color);
        setBackground(background);
    }

    private int dp(float value) {
        // The cast truncates; e.g. 3 dp at density 2.75 is 8.25, which becomes 8 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
