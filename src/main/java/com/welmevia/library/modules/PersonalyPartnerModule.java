/*
 * Exposes a Personaly partner as the "PersonalyPartner" module; unlike the other partner modules,
 * its initialize takes no store argument. initialize builds the partner and stores it in a field,
 * and launch needs that field set first.
 */
package com.welmevia.library.modules;

import com.welmevia.android.ads.partners.impl.PersonalyPartnerImpl;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

import h.b.b_2;

@ReactModule(name = "PersonalyPartner")
public class PersonalyPartnerModule extends ReactContextBaseJavaModule {

    PersonalyPartnerImpl parnerImplementation;

    public PersonalyPartnerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void initialize(String appId, String userId, Promise promise) {
        parnerImplementation = new PersonalyPartnerImpl(
                getCurrentActivity(),
                appId
        );
        parnerImplementation.setUserId(userId);
        promise.resolve("");
    }

    @ReactMethod
    public void launch(Promise promise) {
        // Only SUCCESS resolves, with an empty string; any other result rejects with an empty
        // code.
        parnerImplementation.launch().a((b_2<c.d.a.a.a.a.a_2.a_3>) result -> {
            if (result != c.d.a.a.a.a.a_2.a_3.SUCCESS) {
                promise.reject("");
            } else {
                promise.resolve("");
            }
        });
    }

    @Override
    public String getName() {
        return "PersonalyPartner";
    }

}
