/*
 * Fires once: its first broadcast unregisters this receiver from the delivering context, then
 * calls the subclass's onDelivered hook.
 */
package cn.edu.vellelor.utils.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class SMSDeliveryReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		context.unregisterReceiver(this);
		onDelivered();
	}

	public abstract void onDelivered();
}
