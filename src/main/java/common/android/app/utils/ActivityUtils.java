/*
 * Thin static wrappers over startActivity and the shared toast; each call acts at once on the
 * given activity.
 */
package common.android.app.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import cn.edu.vellelor.utils.system.AppGlobals;

/**
 * Activity helpers: start an activity, open the system settings, show the shared toast.
 */
public class ActivityUtils {

	public static void startActivity(Activity activity, Class<?> cls) {
		activity.startActivity(new Intent(activity, cls));
	}

	public static void startSettings(Activity activity) {
		// Opens the main system settings screen, not this app's own page.
		activity.startActivity(new Intent(Settings.ACTION_SETTINGS));
	}

	/**
	 * Shows the text on the shared toast that BaseApplication put in AppGlobals.
	 */
	public static void showToast(String text, int duration) {
		// One Toast is reused, so new text replaces what is showing; AppGlobals.toast must be set
		// first.
		AppGlobals.toast.setText(text);
		AppGlobals.toast.setDuration(duration);
		AppGlobals.toast.show();
	}
}
