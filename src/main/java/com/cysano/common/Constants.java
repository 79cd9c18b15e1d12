/*
 * Shared mutable singleton whose fields start null, false or empty and are filled by the app at
 * start. The nested DeviceInfo exposes the device brand and the feedback list.
 */
package com.cysano.common;

import android.os.Build;

import com.cysano.common.feedback.model.FeedbackItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad settings written by the app at start, and the permission rows the consent dialog lists.
 */
public class Constants {
    /**
     * DeviceInfo.feedbackItems captures this instance's list when DeviceInfo first loads, so later
     * changes must edit that list in place rather than replace the instance or the list.
     */
    public static Constants instance = new Constants();

    public boolean debugMode;
    public String bannerAdProvider;
    public String interstitialAdProvider;
    public String nativeAdProvider;
    public String rewardAdProvider;
    public String facebookAppId;
    public String facebookClientToken;
    public String unityGameId;
    public String appLovinKey;
    public String vungleAppId;
    public String[] testDeviceIds;
    public boolean showBannerAd;
    public boolean showInterstitialAd;
    public boolean showNativeAd;
    public String storeName;
    public String admobAppId;
    public String admobInterstitialUnitId;
    public String admobAppOpenUnitId;
    public String facebookPlacementId;
    public String facebookBannerId;
    public String facebookInterstitialId;
    public String facebookNativeId;
    public String facebookRewardId;
    public String facebookSplashId;
    public String facebookExitId;
    public String facebookRewardVideoId;
    public List<FeedbackItem> feedbackItems = new ArrayList<>();

    public static class DeviceInfo {
        /**
         * Read once, when DeviceInfo loads.
         */
        public static String brand = Build.BRAND;
        // The same list the app fills through feedbackItems.
        public static List<FeedbackItem> feedbackItems = instance.feedbackItems;
    }
}
