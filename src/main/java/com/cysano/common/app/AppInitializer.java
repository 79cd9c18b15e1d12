/*
 * Calls must go prepare, then setUp, then start. prepare reads the stored version, setUp compares
 * it with the running one, and start overwrites it, so running start first would make every state
 * Latest.
 */
package com.cysano.common.app;

/**
 * Start steps of the common library: finds whether this start is a new install, an upgrade or a
 * repeat start of the same version, and records the version that ran.
 */
public class AppInitializer {
    private static final AppInitializer instance = new AppInitializer();
    private int lastVersionCode;
    public RunState runState = RunState.Unknown;

    public static AppInitializer getInstance() {
        return instance;
    }

    public void prepare() {
        lastVersionCode = (Integer) SharedPrefs.get(AppContext.getApplication(), "versionCode", 0);
    }

    public void setUp() {
        int versionCode = AppContext.getVersionCode();
        // E.g. a stored 0 gives NewlyInstalled; 3 with a running 4 gives Upgrade; 4, or 5, with a
        // running 4 gives Latest.
        if (lastVersionCode == 0) {
            runState = RunState.NewlyInstalled;
        } else if (lastVersionCode < versionCode) {
            runState = RunState.Upgrade;
        } else {
            runState = RunState.Latest;
        }
    }

    public void start() {
        SharedPrefs.put(AppContext.getApplication(), "versionCode", AppContext.getVersionCode());
    }
}
