package com.cysano.common.rate;

import android.content.Context;

import com.cyrifen.logodesign.Fragment.SettingFragment;

/**
 * The maker's rate helper (its own code, not in the tree), under the name its callers use: e opens
 * the store listing through SettingFragment's openGooglePlay.
 */
public class a_2 {
    public static final a_2 a = new a_2();

    public void e(Context context) {
        new SettingFragment().openGooglePlay(context);
    }
}
