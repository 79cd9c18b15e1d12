/*
 * Callback contract for a version operation: a start message, further messages, and on success an
 * ErrorListener that takes a VersionInfo and an exception.
 */
package com.cysano.common.version.callback;

import com.cysano.common.version.VersionInfo;

public interface VersionCallback {
    void onStart(String message);
    void onSuccess(ErrorListener listener);
    void onMessage(String message);

    interface ErrorListener {
        void onError(VersionInfo version, Exception exception);
    }
}
