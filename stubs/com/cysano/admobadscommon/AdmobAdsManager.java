package com.cysano.admobadscommon;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the maker's AdMob wrapper (com.cysano.admobadscommon), which needs Google's ads SDK
 * (not served here). No app-open ad is ever loaded or shown; a caller waiting for one is told at
 * once that the ad is over, as after "no ad".
 */
public class AdmobAdsManager {

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    public static class AppOpenAdManager {
        public boolean isShowingAd = false;

        public void initAd(Context context) {
        }

        public void showAdIfAvailable(Activity activity) {
        }

        public void showAdIfAvailable(Activity activity, OnShowAdCompleteListener listener) {
            listener.onShowAdComplete();
        }
    }
}
