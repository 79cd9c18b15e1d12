package com.cyrifen.logodesign.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Overlap effect for the preview pager (set with reverse drawing order): the page leaving to the
 * left slides away as usual, while the next page waits beneath it, faded and scaled down, and grows
 * into place as it is revealed.
 */
public class PreviewPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        // Only the page coming in from the right gets here. E.g. at 0.5 it is half faded, scaled
        // to 0.9 and shifted left by half its width, which cancels the pager's own offset so it
        // stays in place.
        if (position > 0 && position < 1) {
            page.setAlpha(1 - position);
            page.setTranslationX(page.getWidth() * -position);
            float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // Every other position is reset, because pages are reused and would otherwise keep old
            // values.
            page.setAlpha(1);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
        }
    }
}
