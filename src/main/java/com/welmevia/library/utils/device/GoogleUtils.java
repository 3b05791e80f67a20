/*
 * Google Play services helpers. The advertising id is read synchronously and reported as null on
 * any failure. An OAuth token for an account is fetched lazily as an Observable that runs the
 * request on the IO scheduler and delivers the result on the main thread.
 */
package com.welmevia.library.utils.device;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.auth.GoogleAuthUtil;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoogleUtils {

    private Context context;

    @Inject
    public GoogleUtils(Context context) {
        this.context = context;
    }

    public String getAdvertisingId() {
        try {
            // This call blocks and throws if made on the main thread; that failure, like all
            // others, is caught and turned into null.
            final AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
            return advertisingIdInfo != null ? advertisingIdInfo.getId() : null;
        } catch (Exception e) {
            return null;
        }
    }

    public Observable<String> getGoogleToken(final String account) {
        return Observable
                .fromCallable(() -> {
                    final String scope = "oauth2:https://www.googleapis.com/auth/userinfo.email https://www.googleapis.com/auth/userinfo.profile";
                    return GoogleAuthUtil.getToken(context, account, scope);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
