/*
 * Forwards a broadcast, with its context and intent, to onUpdateAvailable only when the action is
 * cn.edu.vellelor.updateapp; null intents and other actions are ignored.
 */
package cn.edu.vellelor.utils.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class UploadAppReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			// 事件
			String action = intent.getAction();
			if ("cn.edu.vellelor.updateapp".equals(action)) {
				onUpdateAvailable(context, intent);
			}
		}
	}

	public abstract void onUpdateAvailable(Context context, Intent intent);

}
