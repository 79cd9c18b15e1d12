/*
 * Answers setup and inventory queries at once, inside the call, while the real helper replies
 * later through the bound billing service.
 */
package com.cyrifen.logodesign.gputils;

import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the old Google Play in-app billing helper (IabHelper of the v3 billing sample),
 * which is not in the tree. No store is here: setup succeeds, the inventory holds no purchase
 * (the unpaid answer) and no purchase flow is ever in flight.
 */
public class IabHelper {

    public interface SetupFinishedListener {
        void onSetupFinished(IabResult result);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface PurchaseFinishedListener {
        void onPurchaseFinished(IabResult result, Purchase2 purchase);
    }

    public static class IabAsyncInProgressException extends Exception {
    }

    public IabHelper(Context context, String base64PublicKey) {
    }

    public void enableDebugLogging(boolean enable) {
    }

    public void startSetup(SetupFinishedListener listener) {
        listener.onSetupFinished(new IabResult(0, "Setup successful."));
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) throws IabAsyncInProgressException {
        listener.onQueryInventoryFinished(new IabResult(0, "Inventory refresh successful."), new Inventory());
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
