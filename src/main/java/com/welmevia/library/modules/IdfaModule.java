/*
 * Returns the Google advertising id to JavaScript, or an empty string when it cannot be read.
 */
package com.welmevia.library.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

@ReactModule(name = "Idfa")
public class IdfaModule extends ReactContextBaseJavaModule {

    public IdfaModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void fetch(Promise promise) {
        promise.resolve(getAdvertisingId());
    }

    /**
     * getAdvertisingIdInfo throws when Play services is missing or unavailable. Every exception is
     * swallowed here, so the caller receives the empty string instead of an error, and the promise
     * is always resolved.
     */
    public String getAdvertisingId() {
        String advertisingId = "";
        try {
            AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(getReactApplicationContext());
            advertisingId = adInfo != null ? adInfo.getId() : "";
        } catch (Exception e) {
        }
        return advertisingId;
    }

    @Override
    public String getName() {
        return "Idfa";
    }

}
