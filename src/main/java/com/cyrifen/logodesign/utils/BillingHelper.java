/*
 * Wraps Google Play Billing for three subscription products behind one lazily created manager.
 * startConnection builds the client and, once setup finishes, fetches product details into a list.
 * purchase picks a product from that list by index and launches the billing flow. The result comes
 * back through onPurchasesUpdated, which acknowledges new purchases and reports to the stored
 * PayCallback. refresh separately queries owned subscriptions and writes the VIP flag through
 * AppUtils. The client is shared by every method, so startConnection must run before any of them.
 */
package com.cyrifen.logodesign.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.logomaker.logodesign.R;

import java.util.ArrayList;
import java.util.List;

public class BillingHelper {

    private static BillingManager instance;
    /**
     * Set to true when setup finishes and to false when the service disconnects. It is static, so
     * it describes the single manager.
     */
    public static boolean connected = false;

    public static BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public static class BillingManager implements PurchasesUpdatedListener {
        /**
         * Filled asynchronously by querySkuDetails, in the order of the response. purchase's index
         * selects from this order.
         */
        private List<SkuDetails> skuDetailsList = new ArrayList<>();
        private PayCallback payCallback;
        private BillingClient billingClient;

        /**
         * Builds a new client on every call. This manager is the listener for all purchase
         * updates, and enablePendingPurchases is required by the library before build.
         */
        public void startConnection(Context context, final ConnectCallback callback) {
            billingClient = BillingClient.newBuilder(context)
                    .enablePendingPurchases()
                    .setListener(this)
                    .build();
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    Log.e("gp_pay_connection", "connection success");
                    callback.onConnected();
                    connected = true;
                    // Product details are requested only from this callback, after setup has
                    // finished.
                    querySkuDetails();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    Log.e("gp_pay_connection", "connection fail");
                    connected = false;
                }
            });
        }

        /**
         * Requests details for the three subscription IDs with type subs. Results are appended to
         * the existing list rather than replacing it.
         */
        private void querySkuDetails() {
            List<String> skuList = new ArrayList<>();
            skuList.add("logomaker_monthcard");
            skuList.add("logomaker_seasoncard");
            skuList.add("logomaker_yearcard");
            SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
            params.setSkusList(skuList)
                    .setType("subs");
            billingClient.querySkuDetailsAsync(params.build(), new SkuDetailsResponseListener() {
                @Override
                public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
                    // An empty or missing result leaves the list as it was. If it is still empty,
                    // purchase shows a toast instead of launching a flow.
                    if (list == null || list.size() == 0) {
                        return;
                    }
                    skuDetailsList.addAll(list);
                }
            });
        }

        /**
         * index must be below the size of skuDetailsList. An empty list means no details have
         * arrived yet.
         */
        public void purchase(Activity activity, int index, PayCallback callback) {
            if (skuDetailsList.size() == 0) {
                Toast.makeText(activity, R.string.zhifushibei, Toast.LENGTH_SHORT).show();
                return;
            }
            BillingFlowParams build = BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(index)).build();

            billingClient.launchBillingFlow(activity, build);
            // The callback is stored after the flow is launched. Both onPurchasesUpdated and the
            // acknowledgement listener report to whichever callback was set last.
            payCallback = callback;
        }

        @Override
        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
            // In the billing library, code 0 is OK and code 1 is user-cancelled. Any other code,
            // or OK with a null list, is reported as an error.
            if (billingResult.getResponseCode() == 0
                    && list != null) {
                for (Purchase purchase : list) {
                    handlePurchase(purchase);
                }
            } else if (billingResult.getResponseCode() == 1) {
                payCallback.onCancel();
            } else {
                payCallback.onError();
            }
        }

        /**
         * Acknowledges only purchases that are in the purchased state and not yet acknowledged.
         * onSuccess fires only when the acknowledgement returns code 0, so pending or already
         * acknowledged purchases produce no callback.
         */
        public void handlePurchase(Purchase purchase) {
            AcknowledgePurchaseResponseListener listener = new AcknowledgePurchaseResponseListener() {
                @Override
                public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                    if (billingResult.getResponseCode() == 0) {
                        payCallback.onSuccess();
                    }
                }
            };
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged()) {
                    AcknowledgePurchaseParams acknowledgePurchaseParams =
                            AcknowledgePurchaseParams.newBuilder()
                                    .setPurchaseToken(purchase.getPurchaseToken())
                                    .build();
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
                }
            }
        }

        public void refresh() {
            // The first acknowledged subscription sets VIP to true and stops the loop. If none is
            // acknowledged, VIP is set to false. A non-OK response leaves the stored flag
            // unchanged.
            billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
                @Override
                public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                    if (billingResult.getResponseCode() == 0) {
                        for (Purchase purchase : list) {
                            if (purchase.isAcknowledged()) {
                                AppUtils.setVip(true);
                                return;
                            }
                        }
                        AppUtils.setVip(false);
                    }
                }
            });
        }
    }

    public interface PayCallback {
        void onSuccess();

        void onCancel();

        void onError();
    }

    public interface ConnectCallback {
        void onConnected();
    }
}
