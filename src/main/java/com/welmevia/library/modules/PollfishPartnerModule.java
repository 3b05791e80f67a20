/*
 * initialize builds a parameter object from the API key and media id, then on the UI thread passes
 * it with the current activity to c.l.i.f_2.a. launch calls c.l.i.f_2.d and resolves at once.
 */
package com.welmevia.library.modules;

import android.app.Activity;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = "PollfishPartner")
public class PollfishPartnerModule extends ReactContextBaseJavaModule {

    public PollfishPartnerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void initialize(final String apiKey, final String mediaId, final Promise promise) {
        final Activity activity = getCurrentActivity();
        // With no current activity the promise is rejected, so the caller does not wait.
        if (activity != null) {
            final c.l.i.f_2.a_2 params = new c.l.i.f_2.a_2(apiKey);
            params.a(mediaId);
            params.a(true);
            params.c(true);
            params.b(true);
            params.a();
            // The promise resolves inside the posted runnable, so it settles only after that call
            // has run on the UI thread, not when initialize returns.
            activity.runOnUiThread(() -> {
                c.l.i.f_2.a(
                        activity,
                        params
                );
                promise.resolve("");
            });
        } else {
            promise.reject("");
        }
    }

    @ReactMethod
    public void launch(Promise promise) {
        c.l.i.f_2.d();
        // Resolves right after the call, carrying nothing back from it.
        promise.resolve("");
    }

    @Override
    public String getName() {
        return "PollfishPartner";
    }

}
