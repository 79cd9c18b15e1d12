/*
 * Callback that reports whether a request was granted, along with the request code it answers.
 */
package com.cysano.common.callback;

public interface ResultCallback {
    public abstract void onResult(boolean granted, int requestCode);
}
