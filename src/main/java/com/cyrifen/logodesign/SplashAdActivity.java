/*
 * Supplies the base splash-ad screen with ShowLogoActivity as its main activity class and the
 * loading_page drawable as its background.
 */
package com.cyrifen.logodesign;

import com.cysano.common.BaseSplashAdActivity;
import com.logomaker.logodesign.R;

public class SplashAdActivity extends BaseSplashAdActivity {
    @Override
    public Class getMainActivityClass() {
        return ShowLogoActivity.class;
    }

    @Override
    public int getBackgroundResId() {
        return R.drawable.loading_page;
    }
}
