/*
 * Sends the device's Firebase push token to the backend through Api.registerDevice. This happens
 * once when the service is created, if a token already exists, and again whenever Firebase reports
 * a refreshed token. The api field is filled by the injection component in onCreate.
 */
package com.welmevia.library.push;

import android.util.Log;

import com.welmevia.library.BonusApplication;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.DeviceRequest;
import com.welmevia.library.utils.rx.RxHelper;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BonusFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Inject
    Api api;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run before registerToken, which dereferences api.
        BonusApplication.injectionComponent.inject(this);
        String token = FirebaseInstanceId.getInstance().getToken();
        // getToken can return null before Firebase has issued a token. In that case nothing is
        // sent here, and onTokenRefresh handles the token once it arrives.
        if (StringUtils.isNotEmpty(token)) {
            registerToken(token);
        }
    }

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.d("BonusFirebaseInstance", "Refreshed token received");
        // Unlike in onCreate, the refreshed token is sent without an emptiness check.
        registerToken(refreshedToken);
    }

    private void registerToken(String token) {
        // The request runs on the io scheduler and delivers on the main thread. The result is
        // ignored, and errors go to RxHelper's default handler.
        api.registerDevice(new DeviceRequest(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RxHelper.emptyOnNext(), RxHelper.defaultOnError());
    }
}
