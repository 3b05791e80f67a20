// Stand-in for the AdColony SDK's AdColony (com.adcolony:sdk): configure, then interstitial
// requests that fill at once for the configured zone.
package com.adcolony.sdk;

import android.app.Activity;

import java.util.Arrays;
import java.util.List;

public class AdColony {
    private static List<String> zones;

    public static boolean configure(Activity activity, AdColonyAppOptions options, String appId, String... zoneIds) {
        zones = Arrays.asList(zoneIds);
        return true;
    }

    /** Returns false when the SDK is not configured or the zone is not one of the configured ones. */
    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (zones == null || !zones.contains(zoneId)) return false;
        listener.onRequestFilled(new AdColonyInterstitial());
        return true;
    }
}
