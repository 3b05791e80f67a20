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
            // Replaces the SDK's static instance with the PersonaSdk_ subclass, so later
            // getInstance() and showOffers() use it. The user id is null here and is set in
            // onCreate.
            PersonaSdk_.init(activity, configuration.getPersonaLyAppId(), null);
    }

    @Override
    public void onCreate(String id) {
        // Depends on the constructor's init having already installed the instance.
        PersonaSdk_.getInstance().setUserId(id);
    }

    @Override
    public String name() {
        return NAME;
    }

    @Override
    public Observable<AdsPartner.Event> show() {
        return Observable.fromCallable(() -> {
            PersonaSdk_.showOffers();
            return Event.SUCCESS;
        });
    }

    /**
     * Overrides openOffers so offers open in PersonaOffersActivity.
     */
    public static class PersonaSdk_ extends PersonaSdk {

        private PersonaSdk_(Context context, String appId, String userId) {
            super(context, appId, userId);
        }

        public static void init(Context context, String appId, String userId) {
            // Assigns the static instance field inherited from PersonaSdk.
            instance = new PersonaSdk_(context, appId, userId);
        }

        @Override
        protected void openOffers() {
            PersonaOffersActivity.launch(context);
        }
    }
}
