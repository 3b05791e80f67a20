// Stand-in for the AdColony SDK's AdColonyInterstitialListener (com.adcolony:sdk).
package com.adcolony.sdk;

public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);
}
