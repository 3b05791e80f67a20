/*
 * Drives the partners screen. On the first view attach it loads the profile to set up the partners
 * ad factory, and loads the partner list. Clicks are logged and routed to the matching ad partner,
 * and pause and resume go to that factory. View calls go through getViewState().
 */
package com.welmevia.library.ui.main.offer.partners;

import com.welmevia.android.ads.partners.PartnersFactory;
import com.welmevia.android.ads.partners.base.AdsPartner;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Partner;
import com.welmevia.library.data.orm.greendao.request.PartnersRequest;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.github.pelderen.logger.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class PartnersPresenter extends MvpPresenter<PartnersView> {

    private final PartnersRequest partnersRequest;
    private final IDataController dataController;
    private final PartnersFactory partnersFactory;

    public PartnersPresenter(PartnersRequest partnersRequest, IDataController dataController,
                             PartnersFactory partnersFactory) {
        this.partnersRequest = partnersRequest;
        this.dataController = dataController;
        this.partnersFactory = partnersFactory;
    }

    @Override
    protected void onFirstViewAttach() {
        // Loads on the io scheduler and handles the result on the main thread. The numeric profile
        // id reaches partnersFactory.onCreate as a string, so id 42 becomes "42".
        dataController.loadProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(profile -> {
                    String userId = String.valueOf(profile.getId());
                    partnersFactory.onCreate(userId);
                }, RxHelper.defaultOnError());

        // No schedulers are set here, so this runs on whatever thread the request's observable
        // uses. Each emitted list goes to showPartners, and an error goes to showError.
        partnersRequest.get()
                .subscribe(data -> getViewState().showPartners(data), throwable -> getViewState().showError(throwable));
    }

    void onPartnerSelected(Partner partner) {
        // Logged before the lookup, so the click counts even when no ads partner matches.
        Logger.getInstance().event(BonusEvent.CLICK_PARTNER);

        AdsPartner adsPartner = partnersFactory.get(partner.getTitle());
        // no ads partner is registered for this title
        if (adsPartner != null) {
            adsPartner.show().subscribe(event -> {
                if (event != AdsPartner.Event.SUCCESS) {
                    getViewState().onPartnerAdsError();
                }
            });
        }
    }

    void onPause() {
        partnersFactory.onPause();
    }

    void onResume() {
        partnersFactory.onResume();
    }
}
