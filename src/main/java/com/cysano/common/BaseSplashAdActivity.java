/*
 * Shows a splash screen with a subclass-chosen background image, then moves the user on to the
 * subclass's main activity. On each start, a privacy-agreement flag stored in SharedPrefs decides
 * the path. If the flag is set, a storage-permission request runs and its callback opens the main
 * activity. If not, an agreement dialog is shown. Agreeing stores the flag and starts the
 * permission request, while disagreeing finishes the activity. The Back key is swallowed
 * throughout.
 */
package com.cysano.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import core.helper.app.navigation.ActivityNavigator;
import com.cyrifen.logodesign.PrivacyPolicyActivity;
import com.cyrifen.logodesign.UserPolicyActivity;
import com.cysano.common.app.PermissionUtil;
import com.cysano.common.app.SharedPrefs;
import com.cysano.common.callback.ResultCallback;
import com.cysano.common.feedback.dialog.AgreementDialog;

public abstract class BaseSplashAdActivity extends FragmentActivity {
    private static final String         TAG         = BaseSplashAdActivity.class.getCanonicalName();

    private ImageView                   backgroundImage;
    private LinearLayout                splashLayout;
    private AgreementDialog             privacyDialog;

    /**
     * Set true at the end of every onResume and cleared in onPause; onResume navigates only when
     * it finds this still true.
     */
    private boolean                     canJump = false;


    /**
     * Subclasses supply the activity class to open after the splash and the drawable for the
     * background image.
     */
    public abstract Class  getMainActivityClass();
    public abstract int    getBackgroundResId();


    private void createPrivacyDialog() {
        privacyDialog = new AgreementDialog(this);
        privacyDialog.setItems(Constants.DeviceInfo.feedbackItems);
        privacyDialog.setAgreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This flag is read in onStart, so later starts skip the dialog and go straight to
                // the permission request.
                SharedPrefs.put(BaseSplashAdActivity.this, "isPrivacyPolicyAgree", true);
                requestStoragePermission();
            }
        });

        privacyDialog.setDisagreeListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The disagree flag is written here, but only the agree flag is read in this
                // class.
                SharedPrefs.put(BaseSplashAdActivity.this, "isPrivacyPolicyDisagree", true);
                finish();
            }
        });

        privacyDialog.setPrivacyPolicyListener(new AgreementDialog.LinkClickListener() {
            @Override
            public void onLinkClick(String content) {
                // The privacy page opens only when the title resource equals this fixed literal
                // exactly; with any other resource value the link click does nothing.
                if (getResources().getString(R.string.privacy_policy_title).equals("隐私政策")) {
                    startActivity(new Intent(BaseSplashAdActivity.this, PrivacyPolicyActivity.class));
                }
            }
        });

        privacyDialog.setUserAgreementListener(new AgreementDialog.LinkClickListener() {
            @Override
            public void onLinkClick(String content) {
                if (getResources().getString(R.string.user_agreement_title).equals("用户协议")) {
                    startActivity(new Intent(BaseSplashAdActivity.this, UserPolicyActivity.class));
                }
            }
        });

    }

    private void initViews() {
        splashLayout     = (LinearLayout)findViewById(R.id.ll_splash_ad);
        backgroundImage  = (ImageView)findViewById(R.id.im_bg);
        backgroundImage.setImageResource(getBackgroundResId());

        // The dialog must be built here in onCreate, because onStart calls show on it and would
        // hit a null field if this ran later.
        createPrivacyDialog();

    }

    private void requestStoragePermission(){
        // The callback ignores success, so the main activity opens whether the permission is
        // granted or denied.
        PermissionUtil.requestPermission(BaseSplashAdActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, 101, new ResultCallback() {
            @Override
            public void onResult(boolean success, int requestCode) {
                Log.d(TAG, "checkResult WRITE_EXTERNAL_STORAGE: " + success);
                ActivityNavigator.navigateTo(BaseSplashAdActivity.this, getMainActivityClass());
            }
        }, true);

    }

    @SuppressLint("RestrictedApi")
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Returning true consumes the Back key, so Back cannot leave the splash or close the
        // agreement dialog.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK) return true;
        return super.dispatchKeyEvent(event);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 leads to navigation; results with any other code are ignored.
        switch (requestCode) {
            case 1: {
                ActivityNavigator.navigateTo(BaseSplashAdActivity.this, getMainActivityClass());
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.arb_splash_ad);

        initViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        canJump = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");
        if(canJump) {
            ActivityNavigator.navigateTo(BaseSplashAdActivity.this, getMainActivityClass());
        }
        canJump = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The default of false makes the first launch show the dialog; this check runs on every
        // start, including on return from a policy page.
        boolean isAgreed = (boolean)SharedPrefs.get(BaseSplashAdActivity.this, "isPrivacyPolicyAgree",false);

        if (isAgreed) {
            requestStoragePermission();
        } else {
            privacyDialog.show();
        }
    }
}
