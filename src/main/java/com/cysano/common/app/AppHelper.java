/*
 * Lazy setup guard for the common library.
 */
package com.cysano.common.app;

import android.app.Application;
import android.content.Context;

public class AppHelper {
    /**
     * Sets the common library up for a screen opened before the application did it.
     */
    public static void init(Context context) {
        // Runs only once: later calls find an application already set and skip.
        if (AppContext.getApplication() == null) {
            AppContext.initialize((Application) context.getApplicationContext());
        }
    }
}
