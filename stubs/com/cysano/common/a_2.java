package com.cysano.common;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Stand-in for the maker's banner-ad loader (com.cysano.common.a_2 with listener c.h.a.b_2), an ad
 * service not served here. It shows no ad: the container stays empty and the screen goes on as
 * with no ad to show.
 */
public class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 b() {
        return instance;
    }

    public void e(String provider, Activity activity, ViewGroup container, int channel, c.h.a.b_2 listener) {
    }
}
