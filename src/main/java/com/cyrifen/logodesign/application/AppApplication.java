/*
 * Sets up the process once. attachBaseContext installs MultiDex and, on Android 9 and later, gives
 * WebView a separate data directory in any non-main process. onCreate then publishes the static
 * instance and context, creates the app-open ad manager, and registers the object both for
 * activity callbacks and as a process lifecycle observer. It also seeds preferences, starts
 * billing setup and fills the shared ad configuration. onActivityStarted records currentActivity,
 * which onMoveToForeground passes to the ad manager when the process returns to the foreground.
 * Both callbacks dereference appOpenAdManager, so they rely on onCreate having created it.
 */
package com.cyrifen.logodesign.application;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import cn.edu.vellelor.utils.system.BaseApplication;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.cysano.admobadscommon.AdmobAdsManager;
import com.cysano.common.Constants;
import com.cysano.common.app.AppContext;
import com.cysano.common.feedback.model.FeedbackItem;
import com.cyrifen.logodesign.gputils.GpPayManager;
import com.cyrifen.logodesign.tuyaui.AppSettings;
import com.cyrifen.logodesign.tuyaui.PrefsHelper;
import com.logomaker.logodesign.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Date;

public class AppApplication extends BaseApplication implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Both statics stay null until onCreate assigns them, so getInstance and getAppContext are
     * only usable after that point.
     */
    private static AppApplication instance;
    private static Context appContext;
    private static final String TAG = AppApplication.class.getCanonicalName();

    public static Application getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    private AdmobAdsManager.AppOpenAdManager appOpenAdManager;
    private Activity currentActivity;

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file separates its fields with NUL
     * characters, and trim() strips them because they fall below U+0020. Any failure, including a
     * null line that makes trim() throw, falls back to the package name, which makes isMainProcess
     * report true.
     */
    private static String getProcessName(Context context) {
        try {
            File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
            BufferedReader reader = new BufferedReader(new FileReader(file));
            String processName = reader.readLine().trim();
            reader.close();
            return processName;
        } catch (Exception e) {
            e.printStackTrace();
            return context.getPackageName();
        }
    }

    /**
     * Writes every ad setting into the shared Constants.instance: all four providers are set to
     * admob and the banner, interstitial and native flags are off. AppContext.initialize runs
     * last, after these values are in place.
     */
    private  void initAdConfig() {
        Constants.instance.debugMode = false;
        Constants.instance.bannerAdProvider = "admob";
        Constants.instance.interstitialAdProvider = "admob";
        Constants.instance.facebookAppId = "";
        Constants.instance.facebookClientToken = "";
        Constants.instance.unityGameId = "";
        Constants.instance.appLovinKey = "";
        Constants.instance.vungleAppId = "";
        Constants.instance.nativeAdProvider = "admob";
        Constants.instance.rewardAdProvider =  "admob";
        Constants.instance.testDeviceIds = new String[]{"4A105691B2AC8EDF73E9BAE7F1EB9C40",
                "be3fd841-ddc1-4107-ad55-8bf461dddc1c",
                "7b949393-e1b0-4665-b36d-f04845ad7a87",
                "B5688C2587BD526DE286BBD38C8D1B1D",
                "FBE8D823B8AF49817BCE401F2438245B",
                "a096ca93-d3df-451c-8ad9-345113fe85cb",
                "a98b7a01-3a77-498a-aaf2-08e6a36974bf"};
        Constants.instance.showBannerAd = false;
        Constants.instance.showInterstitialAd = false;
        Constants.instance.showNativeAd = false;
        Constants.instance.storeName = "googlePlay";
        Constants.instance.admobAppId = "YOUR_ADMOB_APP_ID";
        Constants.instance.admobInterstitialUnitId = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
        Constants.instance.admobAppOpenUnitId = "YOUR_ADMOB_APP_OPEN_UNIT_ID";
        Constants.instance.facebookPlacementId = "YOUR_FACEBOOK_APP_ID";
        Constants.instance.facebookBannerId = "YOUR_FACEBOOK_PLACEMENT_ID_1";
        Constants.instance.facebookInterstitialId = "YOUR_FACEBOOK_PLACEMENT_ID_1";
        Constants.instance.facebookNativeId = "YOUR_FACEBOOK_PLACEMENT_ID_1";
        Constants.instance.facebookRewardId = "YOUR_FACEBOOK_PLACEMENT_ID_1";
        Constants.instance.facebookSplashId = "YOUR_FACEBOOK_PLACEMENT_ID_2";
        Constants.instance.facebookExitId = "YOUR_FACEBOOK_PLACEMENT_ID_2";
        Constants.instance.facebookRewardVideoId = "YOUR_FACEBOOK_PLACEMENT_ID_3";


        AppContext.initialize(this);
    }

    /**
     * A process declared as "<package>:remote" reads back that full name, which does not equal the
     * package name, so it counts as non-main.
     */
    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getProcessName(context));
    }



    /**
     * WebView's data directory suffix can only be set before any WebView is created in the
     * process. That is why this runs from attachBaseContext, and why a rejected call is caught and
     * logged instead of crashing startup.
     */
    @TargetApi(Build.VERSION_CODES.P)
    public static void setWebViewDataDirectorySuffix(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName(context);
            //非主进程的WebView需要设置单独的数据目录后缀
            if (!isMainProcess(context)) {
                try {
                    WebView.setDataDirectorySuffix(processName);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }

            }
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before anything else so that classes from secondary dex files can
        // be loaded by the time onCreate runs.
        MultiDex.install(this);
        setWebViewDataDirectorySuffix(base);
    }

    /**
     * Passes the caller's completion listener to the ad manager and needs onCreate to have created
     * appOpenAdManager.
     */
    public void showAppOpenAd(Activity activity, AdmobAdsManager.OnShowAdCompleteListener listener) {
        appOpenAdManager.showAdIfAvailable(activity,listener);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * An activity that starts while an app-open ad is showing is not recorded, so currentActivity
     * keeps the activity seen before the ad.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Runs on the process-level ON_START, which the lifecycle adapter routes here, and asks the ad
     * manager to show an ad over the last recorded activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    protected void onMoveToForeground() {

        appOpenAdManager.showAdIfAvailable(currentActivity);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(this);
        // The feedback entry is appended once per process start, since onCreate runs once per
        // process.
        Constants.instance.feedbackItems.add(new FeedbackItem(getResources().getString(R.string.storage),getResources().getString(R.string.app_storage_info)));
        appContext = this.getApplicationContext();
        instance = this;
        appOpenAdManager = new AdmobAdsManager.AppOpenAdManager();
        appOpenAdManager.initAd(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(false);

        AppSettings.context = getApplicationContext();

        // pen_color_size is overwritten with "5" on every launch, so any earlier value is
        // discarded.
        SPUtils.getInstance().put("pen_color_size", "5");
        // When date_num reads as an empty string, both keys are seeded so the parse calls below
        // get numbers; a first run gives dateNum 0 and a lastTime equal to the current time. A
        // non-numeric stored value would make the parse throw.
        if ("".equals(PrefsHelper.get("date_num"))) {
            PrefsHelper.put("date_num", "0");
            PrefsHelper.put("last_time", String.valueOf(System.currentTimeMillis()));
        }
        AppSettings.dateNum = Integer.parseInt(PrefsHelper.get("date_num"));
        AppSettings.lastTime = Long.parseLong(PrefsHelper.get("last_time"));
        AppSettings.launchTime = System.currentTimeMillis();

        // The stored time is rewritten on every launch, so app_instanll_time always holds the
        // latest start time.
        SPUtils.getInstance().put("app_instanll_time", new Date().getTime() + "");
        // The Application object is passed in, so the billing singleton holds a context that lives
        // as long as the process.
        GpPayManager.getInstance(this).startSetup();
        initAdConfig();
    }
}
