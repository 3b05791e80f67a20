/*
 * Adapts the Fyber SDK. onCreate starts it with the app id and the user id, and show requests an
 * offer wall and reports the outcome as one Event.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;
import android.content.Intent;

import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.android.ads.partners.base.BaseAdsPartner;
import com.fyber.Fyber;
import com.fyber.ads.AdFormat;
import com.fyber.requesters.OfferWallRequester;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;

import javax.inject.Inject;

import rx.Observable;

@SuppressWarnings("unused")
public class FyberPartner extends BaseAdsPartner {
    private static final String NAME = "fyber";

    @Inject
    public FyberPartner(Activity activity, AdsConfiguration configuration) {
        super(activity, configuration);
    }

    @Override
    public void onCreate(String userId) {
        Fyber.with(configuration.getFyberAppId(), activity).withUserId(userId).start();
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public Observable<Event> show() {
        // Each subscription sends a new offer-wall request. Each callback emits exactly one Event
        // and then completes, so a subscriber sees one value per request.
        return Observable.create(subscriber -> OfferWallRequester.create(new RequestCallback() {
            @Override
            public void onAdAvailable(Intent intent) {
                // The offer wall is opened before SUCCESS is emitted, so SUCCESS means the
                // activity was started, not that the user did anything in it.
                activity.startActivity(intent);
                subscriber.onNext(Event.SUCCESS);
                subscriber.onCompleted();
            }

            @Override
            public void onAdNotAvailable(AdFormat adFormat) {
                // A missing offer wall maps to NOT_AVAILABLE and a failed request maps to ERROR;
                // both arrive as values, not through onError.
                subscriber.onNext(Event.NOT_AVAILABLE);
                subscriber.onCompleted();
            }

            @Override
            public void onRequestError(RequestError requestError) {
                subscriber.onNext(Event.ERROR);
                subscriber.onCompleted();
            }
        }).request(activity));
    }
}
