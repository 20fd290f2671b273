package com.google.android.gms.ads;

/** Stand-in for Google Mobile Ads' AdRequest (stubs/, not the real SDK): an empty request. */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
