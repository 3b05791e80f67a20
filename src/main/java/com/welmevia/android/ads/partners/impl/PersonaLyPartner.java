/*
 * Adapts the Persona SDK's offer screen to the BaseAdsPartner contract. The constructor installs a
 * PersonaOffersSdk as the SDK's static instance. onCreate then gives that instance the user id,
 * and show() asks the SDK to open its offers. The static instance is shared, so the partner
 * constructed last decides the app id that is used.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;
import android.content.Context;

import com.welmevia.android.ads.PersonaOffersActivity;
import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.android.ads.partners.base.AdsPartner;
import com.welmevia.android.ads.partners.base.BaseAdsPartner;

import javax.inject.Inject;

import ly.persona.sdk.PersonaSdk;

import rx.Observable;

public class PersonaLyPartner extends BaseAdsPartner {
    private static final String NAME = "personaly";

    @Inject
    public PersonaLyPartner(Activity activity, AdsConfiguration configuration) {
        super(activity, configuration);
            // Replaces the SDK's static instance with the PersonaOffersSdk subclass, so later
            // getInstance() and showOffers() use it. The user id is null here and is set in
            // onCreate.
            PersonaOffersSdk.init(activity, configuration.getPersonaLyAppId(), null);
    }

    @Override
    public void onCreate(String id) {
        // onCreate must run after the constructor. getInstance() returns whichever instance the
        // most recent init stored.
        PersonaOffersSdk.getInstance().setUserId(id);
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public Observable<AdsPartner.Event> show() {
        // The callable runs only when subscribed, and again on each subscription. It always emits
        // SUCCESS, and an exception thrown by showOffers reaches the subscriber as onError.
        return Observable.fromCallable(() -> {
            PersonaOffersSdk.showOffers();
            return Event.SUCCESS;
        });
    }

    /**
     * The private constructor leaves init as the only way to build this subclass.
     */
    public static class PersonaOffersSdk extends PersonaSdk {

        private PersonaOffersSdk(Context context, String appId, String userId) {
            super(context, appId, userId);
        }

        public static void init(Context context, String appId, String userId) {
            // Overwrites the inherited static instance field on every call, with no check for an
            // existing instance.
            instance = new PersonaOffersSdk(context, appId, userId);
        }

        @Override
        protected void openOffers() {
            // context is the field inherited from PersonaSdk and filled by the super constructor
            // call.
            PersonaOffersActivity.launch(context);
        }
    }
}
