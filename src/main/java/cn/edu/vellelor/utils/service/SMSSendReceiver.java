/*
 * Fires once: its first broadcast unregisters this receiver, then hands the result code set by the
 * broadcast's sender to onSent.
 */
package cn.edu.vellelor.utils.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class SMSSendReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.unregisterReceiver(this);
		// 获取结果代码
		onSent(this.getResultCode());
	}

	public abstract void onSent(int resultCode);

}
