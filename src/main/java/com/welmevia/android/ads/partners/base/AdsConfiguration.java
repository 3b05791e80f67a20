/*
 * Declares the read-only settings the partners need: app or zone ids for each ad network, plus the
 * app version name.
 */
package com.welmevia.android.ads.partners.base;

public interface AdsConfiguration {
    String getFyberAppId();

    String getNativeXAppId();

    String getUnityAdsAppId();

    String getSuperSonicAppId();

    String getPersonaLyAppId();

    String getVungleApplicationId();

    String getAdColonyAppId();

    String getAdColonyZoneId();

    String getVersionName();
}
