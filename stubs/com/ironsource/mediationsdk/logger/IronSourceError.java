/** Stand-in for ironSource's IronSourceError (stubs/, not the real SDK): a message only. */
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    private final String message;

    public IronSourceError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
