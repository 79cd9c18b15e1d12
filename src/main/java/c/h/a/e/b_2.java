package c.h.a.e;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * AppContext's activity tracker: keeps the activity most recently created or resumed; b() gives it.
 */
public class b_2 implements Application.ActivityLifecycleCallbacks {
    private Activity current;

    public Activity b() {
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
        if (current == activity) {
            current = null;
        }
    }
}
