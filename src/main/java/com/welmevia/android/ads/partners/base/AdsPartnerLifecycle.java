/*
 * Lifecycle hooks that each ad partner receives; only onCreate carries the user id.
 */
package com.welmevia.android.ads.partners.base;

public interface AdsPartnerLifecycle {
    void onCreate(String userId);
    void onResume();
    void onPause();
}
