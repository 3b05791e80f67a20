// Stand-in for the AdColony SDK's AdColonyInterstitial (com.adcolony:sdk): a filled ad, shown once.
package com.adcolony.sdk;

public class AdColonyInterstitial {
    private boolean shown;

    AdColonyInterstitial() {
    }

    /** Returns false when this ad was already shown. */
    public boolean show() {
        if (shown) return false;
        shown = true;
        return true;
    }
}
