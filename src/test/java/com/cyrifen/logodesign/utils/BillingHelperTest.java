/*
 * Checks that BillingHelper's connection calls onConnected even with no billing store behind it,
 * and that the purchase refresh run from that callback leaves the VIP flag off.
 */
package com.cyrifen.logodesign.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {

    /** The start's path: connect, then query purchases; with no store VIP stays off. */
    @Test
    public void connectionRunsThePurchaseQueryAndLeavesVipOff() {
        // A bare Activity is enough to host the connection; no app screen is needed.
        Activity a = Robolectric.setupActivity(Activity.class);
        // A one-element array lets the anonymous callback record that it ran, since a captured
        // local must be effectively final.
        final boolean[] queried = {false};
        BillingHelper.getInstance().startConnection(a, new BillingHelper.ConnectCallback() {
            @Override
            public void onConnected() {
                // The refresh runs inside onConnected, the order the app's start follows: query
                // purchases only after a connection.
                BillingHelper.getInstance().refresh();
                queried[0] = true;
            }
        });
        // Runs any work posted to the main looper, so a callback delivered that way has arrived
        // before queried is read.
        ShadowLooper.idleMainLooper();
        assertTrue(queried[0]);
        // With no purchase found, VIP must still read as off.
        assertFalse(AppUtils.isVip(a));
    }
}
