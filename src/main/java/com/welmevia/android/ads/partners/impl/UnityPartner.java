/*
 * Adapts Unity Ads to the BaseAdsPartner contract, and registers the partner itself as the SDK's
 * listener. onCreate stores the user id and initialises the SDK with the configured app id. show()
 * checks that an ad is ready, tags the player with the stored id as server id, and plays the ad.
 * All four listener callbacks are empty, so nothing about a shown ad's outcome comes back through
 * this class.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.android.ads.partners.base.AdsPartner;
import com.welmevia.android.ads.partners.base.BaseAdsPartner;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.metadata.PlayerMetaData;

import javax.inject.Inject;

import rx.Observable;

public class UnityPartner extends BaseAdsPartner implements IUnityAdsListener {
    private static final String NAME = "unityads";

    /**
     * Set by onCreate; until then it is null, and null would be sent as the server id.
     */
    private String mUserId;

    @Inject
    public UnityPartner(Activity activity, AdsConfiguration configuration) {
        super(activity, configuration);
    }

    @Override
    public void onCreate(String id) {
        this.mUserId = id;
        // Passing this registers the partner as the listener, so the SDK holds a reference to it.
        UnityAds.initialize(activity, configuration.getUnityAdsAppId(),
                this);
    }

    @Override
    public Observable<AdsPartner.Event> show() {
        return Observable.fromCallable(() -> {
            Event result;
            // Returns false until the SDK has an ad ready, for example before onCreate or while
            // loading, giving NOT_AVAILABLE.
            if (UnityAds.isReady()) {
                // The metadata is committed before show, so the user id is already set when the ad
                // starts.
                PlayerMetaData metaData = new PlayerMetaData(activity);
                metaData.setServerId(mUserId);
                metaData.commit();
                UnityAds.show(activity, configuration.getUnityAdsAppId());
                result = Event.SUCCESS;
            } else {
                result = Event.NOT_AVAILABLE;
            }
            return result;
        });
    }

    @Override
    public void onUnityAdsReady(String placementId) {

    }

    @Override
    public void onUnityAdsStart(String placementId) {
    }

    @Override
    public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
    }

    @Override
    public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
    }

    @Override
    public String name() {
        return NAME;
    }


}
