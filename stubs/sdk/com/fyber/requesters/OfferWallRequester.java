// Stand-in for the Fyber SDK's OfferWallRequester (com.fyber:fyber-sdk): once Fyber is started,
// the offer wall is available and the callback gets the intent that opens Fyber's offer wall screen.
package com.fyber.requesters;

import android.content.Context;
import android.content.Intent;

import com.fyber.Fyber;

public class OfferWallRequester {
    private final RequestCallback callback;

    private OfferWallRequester(RequestCallback callback) {
        this.callback = callback;
    }

    public static OfferWallRequester create(RequestCallback callback) {
        return new OfferWallRequester(callback);
    }

    public void request(Context context) {
        if (Fyber.isStarted())
            callback.onAdAvailable(new Intent().setClassName(context, "com.fyber.ads.ofw.OfferWallActivity"));
        else
            callback.onRequestError(RequestError.SDK_NOT_STARTED);
    }
}
