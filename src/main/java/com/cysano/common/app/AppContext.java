/*
 * Holds the process-wide Application in a static field and gives static access to it, to the app's
 * version code, to its debuggable flag and to the current activity from a shared lifecycle
 * tracker. initialize must run first. Until then, getApplication returns null, getVersionCode
 * fails on the null context and isDebuggable reports false.
 */
package com.cysano.common.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.cysano.common.CommonConfig;

public class AppContext {

    private static Application application;
    private static final String logTag = "com.cysano.common.l.a";


    /**
     * Registered for lifecycle callbacks only at the end of initialize; getCurrentActivity just
     * delegates to it.
     */
    private static ActivityTracker activityTracker = new ActivityTracker();

    public static int getVersionCode() {
        int versionCode = 0;
        try {
            Context context = AppContext.getApplication();
            String packageName = context.getPackageName();
            // Stays 0 when the package manager cannot find this app's own package name.
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
    public static Activity getCurrentActivity() {
        return AppContext.activityTracker.getCurrentActivity();
    }

    public static Application getApplication() {
        return application;
    }

    public static void initialize(Application app) {
        AppContext.application = app;
        CommonConfig.getInstance().init(app);
        Log.d(logTag, "isApkDebugable:" + AppContext.isDebuggable());
        AppInitializer.getInstance().prepare();
        AppInitializer.getInstance().setUp();
        AppInitializer.getInstance().start();
        // Registered last, so the tracker gets lifecycle callbacks only after the initializer's
        // prepare, setUp and start steps have returned.
        app.registerActivityLifecycleCallbacks(AppContext.activityTracker);
    }

    public static boolean isDebuggable() {
        boolean debuggable;
        try {
            // Any exception is caught and reported as not debuggable, including the one raised on
            // a null application before initialize.
            debuggable = (AppContext.application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        }
        catch (Exception e) {
            e.printStackTrace();
            debuggable = false;
        }
        return debuggable;
    }
}
