/*
 * Describes one ad network: a name used for lookup, lifecycle calls, and a stream of show results.
 */
package com.welmevia.android.ads.partners.base;

import rx.Observable;

@SuppressWarnings("unused")
public interface AdsPartner extends AdsPartnerLifecycle {
    enum Event {
        SUCCESS,
        NOT_AVAILABLE,
        ERROR
    }

    String name();

    Observable<Event> show();
}
