/*
 * Base fragment that registers itself with the hosting activity each time it starts, so the
 * activity knows which fragment is on top; subclasses implement handleBackPressed and decide what
 * its boolean result means.
 */
package com.cyrifen.logodesign.Fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public abstract  class BackHandledFragment extends Fragment {
    protected BackHandledInterface backHandledInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host is checked in onCreate, so by the time onStart runs the interface field is
        // always set.
        if (!(getActivity() instanceof BackHandledInterface)) {
            throw new ClassCastException("Hosting Activity must implement BackHandledInterface");
        }
        else {
            // 获取handledInterface，用于将当前Fragment传入Activity
            this.backHandledInterface = (BackHandledInterface) getActivity();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // 告诉FragmentActivity，当前Fragment在栈顶
        backHandledInterface.setSelectedFragment(this);
    }

    /**
     * 处理回退事件
     */
    public abstract boolean handleBackPressed();
}
