/*
 * Logger that passes debug and info calls straight to android.util.Log and returns Log's byte
 * count.
 */
package cn.garteno.dylan.photoview.library.log;

import android.util.Log;

/**
 * 类描述：Android的日志
 */
public class AndroidLogger implements Logger {

	@Override
	public int debug(String tag, String msg) {
		return Log.d(tag, msg);
	}

	@Override
	public int info(String tag, String msg) {
		return Log.i(tag, msg);
	}

}
