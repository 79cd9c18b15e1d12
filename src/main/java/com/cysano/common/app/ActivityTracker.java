/*
 * Lifecycle callbacks where only create, resume and destroy matter; the other callbacks are left
 * empty.
 */
package com.cysano.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * AppContext's activity tracker: keeps the activity most recently created or resumed;
 * getCurrentActivity() gives it.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private Activity current;

    public Activity getCurrentActivity() {
        return current;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        current = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        current = activity;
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
        // Only destroying the tracked activity clears it. E.g. with A under B, destroying B leaves
        // null until A resumes, while destroying A first leaves B tracked.
        if (current == activity) {
            current = null;
        }
    }
}
