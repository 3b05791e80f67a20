/*
 * Drives the offers screen. Each refresh waits for the offers request, reads the stored offers,
 * appends a partner offer and shows the list. The balance request is subscribed separately and
 * shows the formatted active balance. A default offer id set beforehand is looked up in each
 * loaded list; when found, it is opened in the offer browser and cleared to -1, so it opens once.
 * The first view attach triggers the initial refresh.
 */
package com.welmevia.library.ui.main.offer.list;

import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.data.orm.greendao.request.OffersRequest;
import com.welmevia.library.ui.main.offer.PartnerOffer;
import com.welmevia.library.utils.format.CurrencyHelper;
import com.welmevia.library.utils.rx.RxHelper;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import java.util.Collection;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Presenter for main offers screen.
 */

@InjectViewState
public class OffersPresenter extends MvpPresenter<OffersView> {
    private final OffersRequest offersRequest;
    private final BalanceRequest balanceRequest;
    private final IDataController dataController;
    private final Authentification_ authentification;

    @Inject
    public OffersPresenter(OffersRequest offersRequest, BalanceRequest balanceRequest, IDataController dataController, Authentification_ authentification) {
        this.offersRequest = offersRequest;
        this.balanceRequest = balanceRequest;
        this.dataController = dataController;
        this.authentification = authentification;
    }

    void onRefresh() {
        getViewState().showProgress();
        // The request's own result is dropped; `flatMap` only waits for it before loading offers
        // from the data controller, so the list shown comes from storage.
        offersRequest.get()
                .flatMap(new Func1<List<Offer>, Observable<List<Offer>>>() {
                    @Override
                    public Observable<List<Offer>> call(List<Offer> apiOffers) {
                        return dataController.loadOffers();
                    }
                })
                .map(new Func1<List<Offer>, List<Offer>>() {
                    @Override
                    public List<Offer> call(List<Offer> offers) {
                        // This mutates the list the data controller returned, so that list must be
                        // modifiable; the partner entry always ends up last.
                        offers.add(new PartnerOffer());
                        return offers;
                    }
                })
                .subscribe(new Action1<List<Offer>>() {
                    @Override
                    public void call(List<Offer> offers) {
                        getViewState().show(offers);
                        // Progress is hidden only after the list is shown and any default offer is
                        // opened. The error path hides it too, while balance errors go to the
                        // default handler and leave progress alone.
                        checkForDefaultOffer(offers);
                        getViewState().hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        getViewState().hideProgress();
                    }
                });

        balanceRequest.get().subscribe(new Action1<Balance>() {
            @Override
            public void call(Balance balance) {
                getViewState().showBalance(CurrencyHelper.convert(balance.getActiveBalance()));
            }
        }, RxHelper.defaultOnError());
    }

    private void checkForDefaultOffer(List<Offer> data) {
        Offer defaultOffer = getDefaultOffer(data);
        if (defaultOffer != null) {
            getViewState().openOfferBrowser(defaultOffer);
            // After the reset, later refreshes match nothing unless some offer has id -1.
            this.defaultOffer = -1L;
        }
    }

    private Offer getDefaultOffer(Collection<Offer> data) {
        for (Offer offer : data) {
            // `defaultOffer` is 0 until set, so an offer with id 0 matches even when no default
            // was requested.
            if (offer.getId() == defaultOffer) {
                return offer;
            }
        }
        return null;
    }

    @Override
    protected void onFirstViewAttach() {
        onRefresh();
    }

    private long defaultOffer;

    /**
     * This affects a load only if called before that load's result arrives; otherwise it waits for
     * the next refresh.
     */
    void setDefaultOffer(long offer) {
        this.defaultOffer = offer;
    }

    void onNewOffersQuestionClicked() {
        // Opens the FAQ view once for each question the data controller emits.
        dataController.loadNewOffersQuestion().subscribe(new Action1<Question>() {
            @Override
            public void call(Question question) {
                getViewState().openFaq(question);
            }
        });
    }
}
