/*
 * Enumerates four run states and overrides toString to put RunState before each constant name, so
 * Upgrade prints as RunStateUpgrade.
 */
package com.cysano.common.app;

public enum RunState {
    Unknown,
    NewlyInstalled,
    Upgrade,
    Latest;

    @Override
    public String toString() {
        switch (this) {
            case Unknown:
                return "RunStateUnknown";
            case NewlyInstalled:
                return "RunStateNewlyInstalled";
            case Upgrade:
                return "RunStateUpgrade";
            case Latest:
                return "RunStateLatest";
        }

        return "";
    }
}
