package com.cysano.common;

public class CommonLayoutIds {
    public static final int SPLASH_AD = R.layout.arb_splash_ad;
}
