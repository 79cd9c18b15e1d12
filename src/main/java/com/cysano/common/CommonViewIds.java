package com.cysano.common;

public class CommonViewIds {
    public static final int ll_splash_ad = R.id.ll_splash_ad;
    public static final int im_bg = R.id.im_bg;
}
