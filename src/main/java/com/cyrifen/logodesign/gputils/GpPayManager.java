/*
 * Tracks the user's subscription through a single shared billing helper. startSetup creates
 * IabHelper and starts asynchronous setup; on success it registers a purchase-update receiver and
 * queries the inventory. Every query, whether started by setup, a broadcast through onReceived or
 * a finished purchase, ends in inventoryListener. That listener derives subscribed from four
 * product ids, stores it as isVIP in the user_info preferences and notifies subscriptionListener.
 * handleActivityResult must be forwarded from the purchasing activity, and onReceived expects
 * startSetup to have created iabHelper.
 */
package com.cyrifen.logodesign.gputils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

public class GpPayManager implements IabBroadcastReceiver.BroadcastListener {

    private static GpPayManager instance;
    private SharedPreferences prefs;
    Context context;
    boolean subscribed = false;
    IabHelper iabHelper;
    IabHelper.QueryInventoryFinishedListener inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
        @Override
        public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
            if (iabHelper == null)
                return;
            // A failed query returns early, so subscribed and the stored isVIP keep their previous
            // values.
            if (result.isFailure()) {
                return;
            } else {

                for (Purchase2 ob :
                        inventory.getAllPurchases()) {
                    Log.d("GpPayManager",
                            "onQueryInventoryFinished: " + ob);
                }

                Purchase2 premiumPurchase = inventory
                        .getPurchase("logomaker_monthcard");

                Purchase2 premiumSeason = inventory.getPurchase("logomaker_seasoncard");
                Purchase2 premiumYear = inventory.getPurchase("logomaker_yearcard");
                Purchase2 premiumweek = inventory.getPurchase("week");

                // Owning any one of the four products is enough: with only logomaker_yearcard
                // owned the result is true, and with none owned false is stored.
                if (premiumPurchase != null || premiumYear != null
                        || premiumSeason != null||premiumweek!=null) {
                    subscribed = true;
                } else {
                    subscribed = false;
                }
                Log.i("goubi", "vip_mSubscribedToInfiniteGas :" + subscribed);
                SharedPreferences.Editor sp = prefs.edit();
                sp.putBoolean("isVIP", subscribed);
                // commit() writes synchronously, so isVIP is already saved when the listener is
                // told about the change.
                sp.commit();

                if (subscriptionListener != null)
                    subscriptionListener.onSubscriptionChanged(subscribed);
            }

        }
    };

    /**
     * The purchase result itself is ignored; the inventory is re-queried whether or not the
     * purchase succeeded. If another async operation is running, the refresh is skipped and only
     * logged.
     */
    IabHelper.PurchaseFinishedListener purchaseFinishedListener = new IabHelper.PurchaseFinishedListener() {
        @Override
        public void onPurchaseFinished(IabResult result, Purchase2 purchase) {
            // 重新查询库存以刷新订阅状态
            try {
                if (iabHelper != null)
                    iabHelper.queryInventoryAsync(inventoryListener);
            } catch (IabHelper.IabAsyncInProgressException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private GpPayManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);

    }

    /**
     * The first context passed in is kept; the context argument of later calls is ignored.
     */
    public static GpPayManager getInstance(Context context) {
        if (instance == null)
            instance = new GpPayManager(context);
        return instance;
    }

    @Override
    public void onReceived() {
        try {
            iabHelper.queryInventoryAsync(inventoryListener);
        } catch (IabHelper.IabAsyncInProgressException e) {
            e.printStackTrace();
        }
    }

    /** 订阅在操作回调 */
    public interface SubscriptionListener {
        void onSubscriptionChanged(boolean subscription);
    }

    public SubscriptionListener subscriptionListener;

    /**
     * Returns true when the helper consumed the result, and false when startSetup has not created
     * a helper yet.
     */
    public boolean handleActivityResult(int requestCode, int resultCode,
            Intent data) {
        if (iabHelper != null)
            return iabHelper.handleActivityResult(requestCode, resultCode, data);
        return false;
    }

    public void startSetup() {

        // Throws a RuntimeException for a package name starting with com.example, which also
        // aborts the caller's startup path.
        if (context.getPackageName().startsWith("com.example")) {
            throw new RuntimeException("Please change the" + " sample's" + " package name!"
                    + " See README.");
        }


        iabHelper = new IabHelper(context, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        iabHelper.enableDebugLogging(true);
        iabHelper.startSetup(new IabHelper.SetupFinishedListener() {
            @Override
            public void onSetupFinished(IabResult result) {
                // On failed setup no receiver is registered and no query runs, so subscribed stays
                // false and the stored isVIP is untouched.
                if (!result.isSuccess()) {
                    return;
                }

                // Have we been disposed of in the meantime? If so,
                // quit.
                if (iabHelper == null)
                    return;
                // Each successful setup registers a new receiver, so calling startSetup twice
                // makes every purchase-update broadcast trigger two queries.
                context.registerReceiver(new IabBroadcastReceiver(GpPayManager.this),
                        new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED"));

                // IAB is fully set up. Now, let's get an inventory of stuff we
                // own.
                try {
                    iabHelper.queryInventoryAsync(inventoryListener);
                } catch (IabHelper.IabAsyncInProgressException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
