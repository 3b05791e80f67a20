package com.welmevia.library.background;

import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.PostbackRequest;
import com.welmevia.library.network.model.response.Bundles;
import com.welmevia.library.network.model.response.DataWrapper;
import com.welmevia.library.utils.device.DeviceUtils;
import com.welmevia.library.utils.device.GoogleUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * Tells the server that the application of a bundle offer is installed on this device, so the
 * offer can be credited.
 */
@Singleton
public class BundleProcessor {

    private final Api api;
    private final DeviceUtils deviceUtils;
    private final GoogleUtils googleUtils;

    @Inject
    public BundleProcessor(Api api, DeviceUtils deviceUtils, GoogleUtils googleUtils) {
        this.api = api;
        this.deviceUtils = deviceUtils;
        this.googleUtils = googleUtils;
    }

    /**
     * Sends check_result for the offer with the device id and the advertising id. Both are read on
     * subscription, on the io scheduler, because the advertising id lookup blocks.
     */
    public Observable<DataWrapper> processInstalledOffer(final Bundles.BundleOfferDto offer) {
        return Observable
                .fromCallable(() -> new PostbackRequest(
                        deviceUtils.getDeviceId().getToken(), googleUtils.getAdvertisingId()))
                .subscribeOn(Schedulers.io())
                .flatMap(postback -> api.checkResult(offer.getId(), postback));
    }
}
