/*
 * Checks that GpPayManager reports "not subscribed" to its listener once during startSetup, and
 * reports again after the store's purchases-updated broadcast. With no purchase anywhere, every
 * report is false.
 */
package com.cyrifen.logodesign.gputils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GpPayManagerTest {

    @Test
    public void setupReportsUnpaidAndPurchaseBroadcastRequeries() {
        Context app = RuntimeEnvironment.getApplication();
        GpPayManager manager = GpPayManager.getInstance(app);
        final List<Boolean> reports = new ArrayList<>();
        // The listener field is set before startSetup so that the report made during setup is
        // caught.
        manager.subscriptionListener = new GpPayManager.SubscriptionListener() {
            @Override
            public void onSubscriptionChanged(boolean subscription) {
                reports.add(subscription);
            }
        };
        // The setup report arrives within the call itself: exactly one entry, false, is in the
        // list as soon as startSetup returns.
        manager.startSetup();
        assertEquals(1, reports.size());
        assertFalse(reports.get(0));

        app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        // A broadcast reaches its receivers only when the main looper runs, hence the idle before
        // the reports are read.
        ShadowLooper.idleMainLooper();
        // The test requires only more than one report, not an exact count, and requires the newest
        // report to still be false.
        assertTrue(reports.size() > 1);
        assertFalse(reports.get(reports.size() - 1));
    }
}
