package com.valletra;

import com.galberio.appboostersdk.GalberioSdk;
import com.facebook.react.bridge.Promise;

/**
 * Resolves the React Native promise with true once the SDK reports success.
 */
public final class SuccessPromiseListener implements GalberioSdk.OnSuccessListener {

    final Promise promise;

    SuccessPromiseListener(Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onSuccess() {
        promise.resolve(true);
    }
}
