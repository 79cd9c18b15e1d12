/*
 * Singleton that passes rating to a fresh, unattached SettingFragment and uses only its
 * openGooglePlay method with the given context.
 */
package com.cysano.common.rate;

import android.content.Context;

import com.cyrifen.logodesign.Fragment.SettingFragment;

/**
 * The maker's rate helper: rate opens the store listing through SettingFragment's openGooglePlay.
 */
public class RateHelper {
    public static final RateHelper INSTANCE = new RateHelper();

    public void rate(Context context) {
        new SettingFragment().openGooglePlay(context);
    }
}
