/*
 * Adapts the NativeX SDK. onCreate opens a session with the app id and the user id, and show
 * displays an ad for one fixed placement, fetching it first when none is cached. Both the cached
 * path and the fetch path end in the private show helper, which is the only place SUCCESS is
 * emitted.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.android.ads.partners.base.BaseAdsPartner;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;

@SuppressWarnings("unused")
public class NativeXPartner extends BaseAdsPartner {
    private static final String NAME = "nativex";
    /**
     * Placement name shared by the ready check, the fetch and the display call.
     */
    private static final String PARTNER_OFFER_WALL = "partner-offer-wall";

    @Inject
    public NativeXPartner(Activity activity, AdsConfiguration configuration) {
        super(activity, configuration);
    }

    @Override
    public void onCreate(String userId) {
        MonetizationManager.createSession(activity, configuration.getNativeXAppId(), userId, null);
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public Observable<Event> show() {
        // Observable.create runs call on every subscription, so each subscriber checks readiness
        // again and may trigger its own fetch.
        return Observable.create(new Observable.OnSubscribe<Event>() {
            @Override
            public void call(final Subscriber<? super Event> subscriber) {
                // If an ad is already cached, it is shown at once. Otherwise the ad is fetched
                // first and shown only on the FETCHED event; NO_AD and ERROR end the fetch with
                // NOT_AVAILABLE and ERROR.
                if (MonetizationManager.isAdReady(PARTNER_OFFER_WALL))
                    show(subscriber);
                else
                    MonetizationManager.fetchAd(activity, PARTNER_OFFER_WALL, (event, campaignInfo, message) -> {
                        // Fetch events other than FETCHED, NO_AD and ERROR emit nothing, so the
                        // stream stays open until one of those three arrives.
                        if (event == AdEvent.FETCHED)
                            show(subscriber);
                        else if (event == AdEvent.NO_AD || event == AdEvent.ERROR) {
                            subscriber.onNext(event == AdEvent.NO_AD ? Event.NOT_AVAILABLE : Event.ERROR);
                            subscriber.onCompleted();
                        }
                    });
            }

            private void show(Subscriber<? super Event> subscriber) {
                // The display listener ignores its events, and SUCCESS follows as soon as
                // showReadyAd returns, so SUCCESS does not report whether the ad was seen or
                // closed.
                MonetizationManager.showReadyAd(activity, PARTNER_OFFER_WALL, (event, campaignInfo, message) -> {
                });
                subscriber.onNext(Event.SUCCESS);
                subscriber.onCompleted();
            }
        });
    }
}
