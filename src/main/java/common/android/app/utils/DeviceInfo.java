/*
 * Reads device values on demand: ANDROID_ID from secure settings, the OS release, display metrics
 * from the context's resources, and this package's version name.
 */
package common.android.app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

public class DeviceInfo {

	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static String getOsVersion(Context context) {
		// The context is unused; the value comes from Build.
		return Build.VERSION.RELEASE;
	}

	public static int getScreenWidth(Context context) {
		// Pixels from the current display metrics, which change with orientation.
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// Returns null when the package lookup fails.
			return null;
		}
	}

	public static String getPackageName(Context context) {
		return context.getPackageName();
	}
}
