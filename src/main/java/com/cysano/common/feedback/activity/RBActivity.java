/*
 * Base activity that initializes the AppHelper library each time it is created, before the normal
 * activity setup runs. Any exception from that step is printed and swallowed, so creation still
 * goes on.
 */
package com.cysano.common.feedback.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.cysano.common.app.AppHelper;

public class RBActivity extends AppCompatActivity {
    private void initLibrary(Activity activity) {
        try {
            AppHelper.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate, so initialization comes before anything the superclass
        // does.
        initLibrary(this);
        super.onCreate(savedInstanceState);
    }
}
