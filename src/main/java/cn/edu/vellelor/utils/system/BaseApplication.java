/*
 * Application subclass that runs at process start. It caches device and app facts from DeviceInfo
 * into static AppGlobals fields and creates one shared short Toast with empty text, so other code
 * can read these values without a Context of its own.
 */
package cn.edu.vellelor.utils.system;

import androidx.multidex.MultiDexApplication;
import android.widget.Toast;

import common.android.app.utils.DeviceInfo;

/**
 * 
 * Application配置类
 */
public class BaseApplication extends MultiDexApplication {

	private static BaseApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;

		// 保存系统级变量
		AppGlobals.context = this.getApplicationContext();
		AppGlobals.deviceId = DeviceInfo.getDeviceId(AppGlobals.context);
		AppGlobals.osVersion = DeviceInfo.getOsVersion(AppGlobals.context);
		AppGlobals.screenWidth = DeviceInfo.getScreenWidth(AppGlobals.context);
		AppGlobals.screenHeight = DeviceInfo.getScreenHeight(AppGlobals.context);
		AppGlobals.density = DeviceInfo.getDensity(AppGlobals.context);
		AppGlobals.appVersion = DeviceInfo.getAppVersion(AppGlobals.context);
		AppGlobals.packageName = DeviceInfo.getPackageName(AppGlobals.context);

		// 初始化公用Toast
		AppGlobals.toast = Toast.makeText(AppGlobals.context, "", Toast.LENGTH_SHORT);

	}
}
