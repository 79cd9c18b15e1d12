/*
 * Static slots for device and app values and one shared Toast; each stays null or zero until the
 * application assigns it.
 */
package cn.edu.vellelor.utils.system;

import android.content.Context;
import android.widget.Toast;

/**
 * System-wide values that BaseApplication fills when it is created.
 */
public class AppGlobals {

	public static Context context;
	public static String deviceId;
	public static String osVersion;
	public static int screenWidth;
	public static int screenHeight;
	public static float density;
	public static String appVersion;
	public static String packageName;
	public static Toast toast;
}
