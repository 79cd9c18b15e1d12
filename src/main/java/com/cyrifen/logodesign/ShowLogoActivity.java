/*
 * Main screen: hosts LogoMainFragment, starts the billing connection and loads a banner ad into
 * mainBannerAd. Back presses go first to the fragment registered through setSelectedFragment, then
 * to the fragment back stack. Only at the root do they reach a two-press exit. onNewIntent with
 * "isRefresh" set switches the main fragment to tab 0, relying on onCreate having set
 * logoFragment.
 */
package com.cyrifen.logodesign;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyrifen.logodesign.Fragment.BackHandledFragment;
import com.cyrifen.logodesign.Fragment.BackHandledInterface;
import com.cyrifen.logodesign.Fragment.LogoMainFragment;
import com.cyrifen.logodesign.utils.BillingHelper;
import com.logomaker.logodesign.R;

public class ShowLogoActivity extends FragmentActivity implements BackHandledInterface {

    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.main_banner_ad)
    RelativeLayout mainBannerAd;
    /**
     * Time of the press that started the current exit attempt; 0 before any back press.
     */
    private long lastBackPressTime = 0;
    /**
     * Fragment that gets the first chance at a back press; replaced whenever a fragment calls
     * setSelectedFragment.
     */
    private BackHandledFragment backHandledFragment;
    private LogoMainFragment logoFragment;

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.backHandledFragment = selectedFragment;
    }

    @Override
    public void onBackPressed() {
        // A missing fragment, or one whose handleBackPressed returns false, passes the press on to
        // the activity.
        if (backHandledFragment == null || !backHandledFragment.handleBackPressed()) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                handleExit();
            } else {
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Keeps the fragment restored under "logoMain" so initMainFragment re-attaches it
            // instead of adding another.
            logoFragment = (LogoMainFragment) getSupportFragmentManager().findFragmentByTag("logoMain");
        }
        setContentView(R.layout.activity_show_logo);
        ButterKnife.bind(this);
        initMainFragment();
        // refresh is called only once the billing connection reports that it is connected.
        BillingHelper.getInstance().startConnection(this, new BillingHelper.ConnectCallback() {
            @Override
            public void onConnected() {
                BillingHelper.getInstance().refresh();
            }
        });
        // All five listener callbacks are empty, so the activity ignores the banner's events.
        com.cysano.common.BannerAdLoader.getInstance().loadBanner("admob", this, mainBannerAd, 9, new com.cysano.common.BannerAdListener() {
            @Override
            public void a(int channel) {
            }

            @Override
            public void d(int channel) {
            }

            @Override
            public void g(int channel) {
            }

            @Override
            public void i(int channel) {
            }

            @Override
            public void n(int channel) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.get(this).clearMemory();
        System.gc();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            boolean isRefresh = intent.getBooleanExtra("isRefresh", false);
            if (isRefresh) {
                // logoFragment is set by initMainFragment in onCreate before any new intent can
                // arrive.
                logoFragment.selectTab(0);
            }
        }
    }

    /**
     * A press at t=10000 shows the toast and stores 10000. A second press at t=11500 (1500 ms
     * later, not over 2000) finishes and exits. A second press at t=12500 shows the toast again
     * and restarts the window.
     */
    public void handleExit() {
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_11), Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
            // Ends the whole process right after finishing this activity.
            System.exit(0);
        }
    }

    /**
     * Same reuse pattern as the settings screen: an existing instance is detached and re-attached,
     * or a new one is added under "logoMain".
     */
    public void initMainFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (logoFragment != null) {
            transaction.detach(logoFragment);
        }
        if (logoFragment == null) {
            logoFragment = new LogoMainFragment();
            transaction.add(R.id.content, logoFragment, "logoMain");
        } else {
            transaction.attach(logoFragment);
        }
        transaction.commit();
    }

}
