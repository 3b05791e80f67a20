/*
 * Exposes an AdColony partner to JavaScript as the "AdColonyPartner" native module. initialize
 * must run first: it builds the partner against the current activity and stores it in a field.
 * launch then uses that field and maps the partner's result onto the promise, so calling launch
 * before initialize finds the field null.
 */
package com.welmevia.library.modules;

import com.welmevia.android.ads.partners.impl.AdColonyPartnerImpl;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

import h.b.b_2;

@ReactModule(name = "AdColonyPartner")
public class AdColonyPartnerModule extends ReactContextBaseJavaModule {

    AdColonyPartnerImpl parnerImplementation;

    public AdColonyPartnerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void initialize(String store, String appId, String userId, Promise promise) {
        parnerImplementation = new AdColonyPartnerImpl(
                    getCurrentActivity(),
                    store,
                    appId
                );
        parnerImplementation.setUserId(userId);
        promise.resolve("");
    }

    @ReactMethod
    public void launch(String userId, Promise promise) {
        // The userId argument is not read here; the id set during initialize applies. Only SUCCESS
        // resolves, and any other result rejects with an empty code.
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
        return "AdColonyPartner";
    }

}
