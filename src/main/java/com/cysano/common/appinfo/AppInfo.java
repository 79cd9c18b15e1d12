/*
 * Reads the running app's display label, version code and version name from the package manager,
 * all through one lazily created instance. getInstance stores the given context in a static field
 * shared by every caller, and each later call replaces it. Every getter reads that field, so
 * getInstance must run before any getter. The version getters return "-1" when the lookup fails,
 * and getAppName returns null.
 */
package com.cysano.common.appinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;


public class AppInfo {
    // 属性

    private static Context context;

    /**
     * Synchronized so that two threads cannot interleave their context writes. The same instance
     * comes back on every call.
     */
    public static synchronized AppInfo getInstance(Context context) {
        AppInfo.context = context;
        return SingletonHolder.instance;
    }

    /**
     * Holder idiom: the JVM initializes this class, and so creates the instance, only on first
     * reference and only once.
     */
    private static class SingletonHolder {
        private static AppInfo instance = new AppInfo();
    }

    /**
     * Looks up this app's own package entry; throws NameNotFoundException if the package manager
     * does not know that name.
     */
    private static PackageInfo getPackageInfo(Context context)
            throws PackageManager.NameNotFoundException {
        String pkName = context.getPackageName();
        return context.getPackageManager().getPackageInfo(pkName,
                PackageManager.GET_CONFIGURATIONS);

    }

    /**
     * Reads the label resource id from the application info, then resolves it against the current
     * resources; returns null when the package lookup fails.
     */
    public String getAppName() {

        String appName;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);

            //通过packageInfo获得labelRes，
            int labelRes = packageInfo.applicationInfo.labelRes;

            //通过resources.getString获得label
            appName = context.getResources().getString(labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        return appName;

    }

    /**
     * Converts the integer version code to text, so 12 becomes "12". Any exception leaves the "-1"
     * default in place.
     */
    public String getVersionCode() {
        String versionCode = "-1";

        try {
            PackageInfo packageInfo = getPackageInfo(context);
            versionCode = String.valueOf(packageInfo.versionCode);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public String getVersionName() {
        String versionName = "-1";
        try {
            PackageInfo packageInfo = getPackageInfo(context);
            versionName = packageInfo.versionName;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Private, so the holder is the only place an instance is created.
     */
    private AppInfo() {
    }
}
