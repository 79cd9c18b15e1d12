/*
 * Passes every broadcast it receives to a BroadcastListener without reading the intent;
 * GpPayManager registers it for purchase-update broadcasts so each one triggers an inventory
 * query.
 */
package com.cyrifen.logodesign.gputils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class IabBroadcastReceiver extends BroadcastReceiver {
    /** IAB状态服务的广播消息 */
    public interface BroadcastListener {

        void onReceived();
    }

    private BroadcastListener listener;

    /**
     * This constructor leaves listener null, so onReceive does nothing.
     */
    public IabBroadcastReceiver() {
    }

    public IabBroadcastReceiver(BroadcastListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null)
            listener.onReceived();
    }
}
