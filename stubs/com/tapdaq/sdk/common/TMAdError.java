/** Stand-in for Tapdaq's TMAdError (stubs/, not the real SDK): a message only. */
package com.tapdaq.sdk.common;

public class TMAdError {
    private final String message;

    public TMAdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
