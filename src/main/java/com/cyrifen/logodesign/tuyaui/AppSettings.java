/*
 * Plain static fields with no logic. They hold null or zero until assigned, and context must be
 * set before PrefsHelper is used.
 */
package com.cyrifen.logodesign.tuyaui;

import android.content.Context;

/**
 * App-wide values the application sets at start: its context, the stored day count and last
 * time, and this launch's time.
 */
public class AppSettings {
    public static Context context;
    public static int dateNum;
    public static long lastTime;
    public static long launchTime;
}
