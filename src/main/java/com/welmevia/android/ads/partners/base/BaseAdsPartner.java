/*
 * Gives ad partners a shared activity and configuration, plus empty onResume and onPause, so
 * subclasses need only supply onCreate, name and show.
 */
package com.welmevia.android.ads.partners.base;

import android.app.Activity;

public abstract class BaseAdsPartner implements AdsPartner {
    public final Activity activity;
    protected final AdsConfiguration configuration;

    public BaseAdsPartner(Activity activity, AdsConfiguration configuration) {
        this.activity = activity;
        this.configuration = configuration;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}
