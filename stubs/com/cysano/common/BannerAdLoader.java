package com.cysano.common;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's banner-ad loader (with its BannerAdListener), an ad
 * service not served here. It shows no ad: the container stays empty and the screen goes on as
 * with no ad to show.
 */
public class BannerAdLoader {
    private static final BannerAdLoader instance = new BannerAdLoader();

    public static BannerAdLoader getInstance() {
        return instance;
    }

    public void loadBanner(String provider, Activity activity, ViewGroup container, int channel, BannerAdListener listener) {
    }
}
