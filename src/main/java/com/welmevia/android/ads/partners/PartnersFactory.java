/*
 * Keeps a fixed array of seven injected ad partners, looks one up by name, and forwards each
 * lifecycle call to all of them. The constructor fixes the array order, which sets both the order
 * of the search in get and the order in which onCreate, onResume and onPause reach each partner.
 */
package com.welmevia.android.ads.partners;

import com.welmevia.android.ads.partners.base.AdsPartner;
import com.welmevia.android.ads.partners.base.AdsPartnerLifecycle;
import com.welmevia.android.ads.partners.impl.AdColonyPartner;
import com.welmevia.android.ads.partners.impl.FyberPartner;
import com.welmevia.android.ads.partners.impl.NativeXPartner;
import com.welmevia.android.ads.partners.impl.PersonaLyPartner;
import com.welmevia.android.ads.partners.impl.SuperSonicPartner;
import com.welmevia.android.ads.partners.impl.UnityPartner;
import com.welmevia.android.ads.partners.impl.VunglePubPartner;

import javax.inject.Inject;

public class PartnersFactory implements AdsPartnerLifecycle {
    private final AdsPartner[] partners;

    @Inject
    public PartnersFactory(AdColonyPartner adColonyPartner, FyberPartner fyberPartner,
                           NativeXPartner nativeXPartner, PersonaLyPartner personaLyPartner,
                           SuperSonicPartner superSonicPartner, UnityPartner unityPartner,
                           VunglePubPartner vunglePubPartner) {
        this.partners = new AdsPartner[]{adColonyPartner, fyberPartner, nativeXPartner,
                personaLyPartner, superSonicPartner, unityPartner, vunglePubPartner};
    }

    public AdsPartner get(String name) {
        for (AdsPartner partner : partners)
            if (partner.name().equalsIgnoreCase(name))
                return partner;
        // The search ignores case and returns the first match. A name that matches no partner,
        // including null, ends here with an exception rather than a null result.
        throw new IllegalArgumentException("Unknown partner");
    }

    /**
     * Passes the same user id to each partner in array order; an exception from one partner stops
     * the partners after it from being created.
     */
    @Override
    public void onCreate(String userId) {
        for (AdsPartner partner : partners)
            partner.onCreate(userId);
    }

    @Override
    public void onResume() {
        for (AdsPartner partner : partners)
            partner.onResume();
    }

    @Override
    public void onPause() {
        for (AdsPartner partner : partners)
            partner.onPause();
    }
}
