/** Stand-in for AdColony's AdColonyAdOptions (stubs/, not the real SDK): setting either V4VC dialog flag
 *  marks the request as rewarded. */
package com.adcolony.sdk;

public class AdColonyAdOptions {
    boolean rewarded;

    public AdColonyAdOptions enableConfirmationDialog(boolean enable) {
        rewarded = true;
        return this;
    }

    public AdColonyAdOptions enableResultsDialog(boolean enable) {
        rewarded = true;
        return this;
    }
}
