package com.facebook.ads;

/** Stand-in for Audience Network's AdError (stubs/, not the real SDK): an error message. */
public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return message;
    }
}
