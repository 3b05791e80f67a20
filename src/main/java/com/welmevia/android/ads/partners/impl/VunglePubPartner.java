/*
 * Adapts the Vungle publisher SDK to BaseAdsPartner. The SDK singleton is read when the field
 * initialises and is set up in the constructor with the configured application id, before onCreate
 * runs. onCreate only records the user id, which show() attaches to an incentivized ad. onPause
 * and onResume forward to the SDK, and show() plays an ad only when the SDK reports one playable.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;
import android.util.Log;

import com.welmevia.android.ads.partners.base.AdsConfiguration;
import com.welmevia.android.ads.partners.base.AdsPartner;
import com.welmevia.android.ads.partners.base.BaseAdsPartner;
import com.vungle.publisher.AdConfig;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import javax.inject.Inject;

import rx.Observable;

public class VunglePubPartner extends BaseAdsPartner {
    private static final String NAME = "vungle";

    /**
     * Null until onCreate; if show() runs first, the ad is configured with a null incentivized
     * user id.
     */
    private String mUserId;
    /**
     * Field initialisers run before the constructor body, so build() already sees this value.
     * Every partner reads the same getInstance() result.
     */
    private final VunglePub vunglePub = VunglePub.getInstance();

    @Inject
    public VunglePubPartner(Activity activity, AdsConfiguration configuration) {
        super(activity, configuration);
        // build() uses activity and configuration, so it must run after the super call has set
        // them.
        build();
    }

    private void build() {
        // If getInstance() returned null, both init and listener setup are skipped, and show()
        // then always reports NOT_AVAILABLE.
        if (vunglePub != null) {
            vunglePub.init(activity, configuration.getVungleApplicationId());
            // Only onAdPlayableChanged logs anything. The other callbacks are no-ops, so
            // availability is checked in show(). Set, not added: the listener replaces the one an
            // earlier partner left on the SDK singleton, so that partner and its activity are let go.
            vunglePub.setEventListeners(new EventListener() {
                @Override
                public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {

                }

                @Override
                public void onAdStart() {

                }

                @Override
                public void onAdUnavailable(String reason) {

                }

                @Override
                public void onAdPlayableChanged(boolean isAdPlayable) {
                    Log.i("Vungle pub", "onAdPlayableChanged - " + isAdPlayable);
                }

                @Override
                public void onVideoView(boolean wasShownFully, int showTime, int fullTime) {

                }
            });
        }
    }

    @Override
    public void onPause() {
        if (vunglePub != null) {
            vunglePub.onPause();
        }
    }

    @Override
    public Observable<AdsPartner.Event> show() {
        return Observable.fromCallable(() -> {
            Event result;
            // The null check short-circuits, so isAdPlayable is never called on a missing SDK.
            if (vunglePub != null && vunglePub.isAdPlayable()) {
                // A fresh AdConfig per play, so settings from one call never carry into the next.
                AdConfig globalAdConfig = new AdConfig();
                globalAdConfig.setIncentivized(true);
                globalAdConfig.setIncentivizedUserId(mUserId);
                vunglePub.playAd(globalAdConfig);
                // SUCCESS means playAd was requested; the ad's outcome is not tracked, since
                // onAdEnd is empty.
                result = Event.SUCCESS;

            } else {
                result = Event.NOT_AVAILABLE;
            }

            return result;
        });
    }

    @Override
    public void onResume() {
        if (vunglePub != null) {
            vunglePub.onResume();
        }
    }

    @Override
    public void onCreate(String id) {
        // No SDK call here; init already happened in the constructor.
        this.mUserId = id;
    }

    @Override
    public String name() {
        return NAME;
    }
}
