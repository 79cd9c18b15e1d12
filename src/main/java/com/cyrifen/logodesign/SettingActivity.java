/*
 * Hosts SettingFragment in the content container and reuses the instance that the FragmentManager
 * restored under tag "setting" after recreation, instead of adding a second one. onCreate looks up
 * that instance before setting the layout, then binds the views and commits the fragment
 * transaction.
 */
package com.cyrifen.logodesign;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrifen.logodesign.Fragment.SettingFragment;
import com.logomaker.logodesign.R;

public class SettingActivity extends FragmentActivity {

    @BindView(R.id.content)
    FrameLayout content;
    private SettingFragment settingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the restored fragment is already attached under its tag; keeping a
        // reference to it avoids adding a duplicate.
        if (savedInstanceState != null){
            settingFragment = (SettingFragment) getSupportFragmentManager().findFragmentByTag("setting");
        }
        setContentView(R.layout.activity_show_logo);
        ButterKnife.bind(this);
        showSettingFragment();
    }

    /**
     * An existing instance is detached and re-attached in one transaction, which rebuilds its
     * view. Otherwise a new one is added under "setting", so the lookup in onCreate finds it next
     * time.
     */
    public void showSettingFragment(){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (settingFragment != null){
            transaction.detach(settingFragment);
        }
        if (settingFragment == null){
            settingFragment = new SettingFragment();
            transaction.add(R.id.content,settingFragment,"setting");
        }else{
            transaction.attach(settingFragment);
        }
        transaction.commit();
    }

}
