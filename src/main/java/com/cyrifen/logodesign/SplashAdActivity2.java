/*
 * Shows a splash screen for about three seconds, then asks the application to display an app-open
 * ad and opens ShowLogoActivity once the ad reports completion. onCreate binds the layout, hooks
 * the skip button and starts requestTimer. The timer's onFinish needs the application to be an
 * AppApplication and navigates directly when it is not. The back key is consumed so it cannot
 * close the screen while the countdown runs.
 */
package com.cyrifen.logodesign;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.cysano.admobadscommon.AdmobAdsManager;
import com.cyrifen.logodesign.application.AppApplication;
import com.logomaker.logodesign.R;

import core.helper.app.navigation.ActivityNavigator;

public class SplashAdActivity2 extends FragmentActivity{

    /**
     * Declared above the timers so it already holds 3 when requestTimer's initializer reads it,
     * giving 3 × 1000 = 3000 ms; if it were declared after the timers, it would still be 0 there.
     * The later decrements only feed the log.
     */
    protected int adCountdown = 3;
    /**
     * Read the same way by timeoutTimer, giving 5 × 1000 = 5000 ms.
     */
    protected int timeoutCountdown = 5;

    private static final String TAG = SplashAdActivity2.class.getCanonicalName();

    private Button refreshButton;
    private CheckBox muteCheckBox;
    private TextView videoStatusText;
    private Button skipButton;
    private LinearLayout adLayout;
    private boolean paused = false;

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true for BACK stops the event before views or the activity's own back handling
        // can see it.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK)
            return true;
        return super.dispatchKeyEvent(event);
    }

    /**
     * Ticks once a second over 3000 ms, so onFinish runs about three seconds after start unless
     * the skip button cancels it first.
     */
    private CountDownTimer requestTimer = new CountDownTimer(adCountdown * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            adCountdown--;
            Log.d(TAG, "Request countdown = " + adCountdown);
        }

        @Override
        public void onFinish() {
            Log.d(TAG, "requestTimer finish");
            Application application = getApplication();

            // Without an AppApplication there is no ad to show, so the main screen opens at once.
            if (!(application instanceof AppApplication)) {
                Log.e(TAG, "Failed to cast application to MyApplication.");
                ActivityNavigator.navigateTo(SplashAdActivity2.this, ShowLogoActivity.class);
                return;
            }
            // Show the app open ad.
            ((AppApplication) application).showAppOpenAd(SplashAdActivity2.this,
                    new AdmobAdsManager.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            ActivityNavigator.navigateTo(SplashAdActivity2.this, ShowLogoActivity.class);
                        }
                    });
        }
    };

    /**
     * Built like requestTimer but over 5000 ms, and its onFinish navigates unconditionally.
     */
    private CountDownTimer timeoutTimer = new CountDownTimer(timeoutCountdown * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            timeoutCountdown--;
            Log.d(TAG, "Request countdown = " + timeoutCountdown);
        }

        @Override
        public void onFinish() {
            Log.d(TAG, "requestTimeOuta finish");
            ActivityNavigator.navigateTo(SplashAdActivity2.this, ShowLogoActivity.class);
        }
    };

    /*
     Called when activity is created.
    */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_ad);
        refreshButton = (Button) findViewById(R.id.btn_refresh);
        muteCheckBox = (CheckBox) findViewById(R.id.cb_start_muted);
        videoStatusText = (TextView) findViewById(R.id.tv_video_status);
        skipButton = findViewById(R.id.skip_button);
        adLayout = findViewById(R.id.ll_ad);
        // Skip stops the countdown and goes straight to the main screen.
        skipButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancelling first keeps requestTimer's onFinish from showing the ad and
                        // navigating a second time after the user has already left.
                        requestTimer.cancel();
                        ActivityNavigator.navigateTo(SplashAdActivity2.this, ShowLogoActivity.class);

                    }
                });

        refreshButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        // Started last, after the skip listener is in place.
        requestTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

    }

    /** Called when activity is visible to the user. */
    @Override
    protected void onStart() {
        super.onStart();
    }
}
