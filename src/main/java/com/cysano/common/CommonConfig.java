/*
 * Eager singleton that holds the Application passed to init; a later call to init replaces it.
 */
package com.cysano.common;

import android.app.Application;

public class CommonConfig {
    private static final CommonConfig instance = new CommonConfig();
    private Application application;

    public static CommonConfig getInstance() {
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }
}
