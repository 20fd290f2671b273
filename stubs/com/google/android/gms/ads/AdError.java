package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdError (stubs/, not the real SDK): an error message. */
public class AdError {
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
