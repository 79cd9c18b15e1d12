/*
 * enable sets DebouncingOnClickListener's static enabled field to true by reflection; the null
 * owner works because the field is static. The change applies to every bound listener in the
 * process.
 */
package com.cyrifen.logodesign;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * ButterKnife drops a click until a runnable it posts re-enables clicks; a test that ends before it
 * runs leaves clicks off for the tests after it. Tests that click bound views call enable() first.
 */
public final class ButterKnifeClicks {

    public static void enable() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }
}
