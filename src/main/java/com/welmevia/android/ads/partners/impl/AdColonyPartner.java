/*
 * Adapts the AdColony SDK. onCreate configures it with the app and zone ids, the version and the
 * user id, and show requests an interstitial for the same zone.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.android.ads.partners.base.BaseAdsPartner;

import javax.inject.Inject;

import rx.Observable;

@SuppressWarnings("unused")
public class AdColonyPartner extends BaseAdsPartner {
    private static final String NAME = "adcolony";

    @Inject
    public AdColonyPartner(Activity activity, AdsConfiguration configuration) {
        super(activity, configuration);
    }

    @Override
    public void onCreate(String userId) {
        // Version, store and user id are passed as app options; the zone id passed here is the
        // same one that show requests.
        AdColonyAppOptions options = new AdColonyAppOptions()
                .setOption("version", configuration.getVersionName())
                .setOption("store", "google")
                .setUserID(userId);
        AdColony.configure(activity, options, configuration.getAdColonyAppId(), configuration.getAdColonyZoneId());
    }

    @Override
    public String name() {
        return NAME;
    }

    @SuppressWarnings("UnnecessaryLocalVariable")
    @Override
    public Observable<Event> show() {
        // fromCallable defers the request until subscription, so each subscriber triggers its own
        // interstitial request.
        return Observable.fromCallable(() -> {
            AdColonyInterstitialListener listener = new AdColonyInterstitialListener() {
                @Override
                public void onRequestFilled(AdColonyInterstitial ad) {
                    ad.show();
                }
            };
            AdColony.requestInterstitial(configuration.getAdColonyZoneId(), listener);
            // SUCCESS is emitted as soon as the request is sent, before any ad is filled; a
            // request that is never filled still reports SUCCESS, and the listener shows the ad
            // later if it is filled.
            return Event.SUCCESS;
        });
    }
}
