/*
 * Keeps at most one non-cancelable loading dialog for the whole app, in a static field. show
 * replaces any current dialog and dismiss clears it. A lifecycle callback, registered when the
 * class is first loaded, dismisses the dialog when its owner activity is destroyed, so the field
 * is cleared along with that activity.
 */
package com.cyrifen.logodesign.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cyrifen.logodesign.application.AppApplication;
import com.logomaker.logodesign.R;

public final class LoadingDialog {
    static {
        // Registered once, from the static initializer. AppApplication.getInstance() must
        // therefore return the application before this class is first touched.
        Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityDestroyed(Activity activity) {
                // Compares against the owner set in show, so destroying any other activity leaves
                // the dialog open.
                if (dialog != null && dialog.getOwnerActivity() == activity) {
                    dismiss();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
        };
        AppApplication.getInstance().registerActivityLifecycleCallbacks(callbacks);
    }

    private static AlertDialog dialog;

    public static void show(Activity activity, String content) {
        // A finishing activity gets no dialog, and any dialog already showing is left as it is.
        if (!activity.isFinishing()) {
            // Closes the previous dialog first, because the single static field would otherwise
            // lose the reference to it.
            dismiss();

            View view = LayoutInflater.from(activity).inflate(R.layout.wm_dialog_loading, null);
            dialog = new AlertDialog.Builder(activity).setView(view).create();
            dialog.setOwnerActivity(activity);
            dialog.setCancelable(false);
            dialog.show();

            Window window = dialog.getWindow();
            if (window != null) {
                float density = activity.getResources().getDisplayMetrics().density;
                // Converts 200 dp to pixels; at density 3.0 this is 600 pixels wide.
                int width = (int) (200 * density);

                window.setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
                // Removes the default dialog background, so only the inflated view is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }


            TextView contentView = view.findViewById(R.id.tv_loading_text);
            contentView.setText(content);
        }
    }

    public static void dismiss() {
        if (dialog != null) {
            // Cleared so that a later show, or the lifecycle check, finds no dialog.
            dialog.dismiss();
            dialog = null;
        }
    }
}
