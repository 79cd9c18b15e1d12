/*
 * Wires two views of a ShowLogoActivity from a root view and clears them again. The constructor
 * looks up the content frame and the banner-ad container by id, and each lookup requires the view
 * to exist with the expected type. unbind drops the target and both references, so a second unbind
 * call throws because target is already null.
 */
package com.cyrifen.logodesign;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.logomaker.logodesign.R;

public class ShowLogoActivity_ViewBinding implements Unbinder {
    private ShowLogoActivity target;

    public ShowLogoActivity_ViewBinding(ShowLogoActivity showLogoActivity, View view) {
        this.target = showLogoActivity;
        showLogoActivity.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", FrameLayout.class);
        showLogoActivity.mainBannerAd = Utils.findRequiredViewAsType(view, R.id.main_banner_ad, "field 'mainBannerAd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ShowLogoActivity showLogoActivity = this.target;
        if (showLogoActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        showLogoActivity.content = null;
        showLogoActivity.mainBannerAd = null;
    }
}
