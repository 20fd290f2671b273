/** Stand-in for AdColony's AdColonyAdSize (stubs/, not the real SDK): only the BANNER size. */
package com.adcolony.sdk;

public class AdColonyAdSize {
    public static final AdColonyAdSize BANNER = new AdColonyAdSize();
}
