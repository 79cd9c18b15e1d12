/*
 * Messages lack the real one's appended response description.
 */
package com.cyrifen.logodesign.gputils;

/**
 * Stand-in for the old in-app billing helper's IabResult (not in the tree): a response code
 * (0 is success) and its message.
 */
public class IabResult {
    private final int response;
    private final String message;

    public IabResult(int response, String message) {
        this.response = response;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return response == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }
}
