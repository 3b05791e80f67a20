/*
 * Wraps the Supersonic offerwall. onCreate fetches the SDK singleton and starts the offerwall for
 * the given user id, onResume and onPause forward lifecycle calls to it, and show() opens the
 * offerwall. mSupersonic stays null until onCreate, and stays null if the SDK factory returns
 * null, so every SDK call is guarded.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.android.ads.partners.base.AdsPartner;
import com.welmevia.android.ads.partners.base.BaseAdsPartner;
import com.supersonic.mediationsdk.sdk.Supersonic;
import com.supersonic.mediationsdk.sdk.SupersonicFactory;

import javax.inject.Inject;

import rx.Observable;

public class SuperSonicPartner extends BaseAdsPartner {
    private static final String NAME = "supersonic";
    /**
     * Null before onCreate, and null after it if SupersonicFactory returned no instance.
     */
    private Supersonic mSupersonic;

    @Inject
    public SuperSonicPartner(Activity activity, AdsConfiguration configuration) {
        super(activity, configuration);
    }

    @Override
    public void onResume() {
        if (mSupersonic != null) {
            mSupersonic.onResume(activity);
        }
    }

    @Override
    public void onPause() {
        if (mSupersonic != null) {
            mSupersonic.onPause(activity);
        }
    }

    @Override
    public void onCreate(String id) {
        // Each onCreate call fetches the instance again and initialises the offerwall with the new
        // id.
        mSupersonic = SupersonicFactory.getInstance();
        if (mSupersonic != null) {
            mSupersonic.initOfferwall(activity, configuration.getSuperSonicAppId(), id);
        }
    }

    @Override
    public Observable<AdsPartner.Event> show() {
        // Evaluated per subscription, so an onCreate that runs after the observable is built but
        // before it is subscribed still counts. SUCCESS only means showOfferwall was called.
        return Observable.fromCallable(() -> {
            Event result;
            if (mSupersonic != null) {
                mSupersonic.showOfferwall();
                result = Event.SUCCESS;
            } else {
                result = Event.NOT_AVAILABLE;
            }
            return result;
        });
    }

    @Override
    public String name() {
        return NAME;
    }
}
