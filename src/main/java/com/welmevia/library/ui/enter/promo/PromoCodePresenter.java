/*
 * Presenter for the promo screen. onActivated sends the code to the Api and reports the outcome to
 * the view state, which hands it to any attached view. onCancel sends no request and reports
 * success straight away.
 */
package com.welmevia.library.ui.enter.promo;

import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.PromoRequest;
import com.arellomobile.mvp.InjectViewState;
import com.arellomobile.mvp.MvpPresenter;

import io.github.pelderen.logger.Logger;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class PromoCodePresenter extends MvpPresenter<PromoCodeView> {

    Api api;

    @Inject
    public PromoCodePresenter(Api api) {
        this.api = api;
    }

    void onActivated(String code) {
        // showProgress fires when the request is subscribed. The call then runs on the IO
        // scheduler, and both callbacks are delivered on the Android main thread.
        api.updatePromo(new PromoRequest(code))
                .doOnSubscribe(() -> getViewState().showProgress())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataWrapper -> {
                    // A reply that arrives but is not marked successful counts as a failed
                    // activation, just like a network error.
                    if (dataWrapper.isSuccess()) {
                        getViewState().onPromoActivationSuccessful();
                    } else {
                        getViewState().onPromoActivationFailed();
                    }
                    // Both callbacks end with hideProgress, which pairs with the showProgress
                    // issued on subscribe for either outcome.
                    getViewState().hideProgress();
                }, throwable -> {
                    getViewState().onPromoActivationFailed();
                    // The error is only logged; the view gets the generic failure callback, not
                    // showError with the throwable.
                    Logger.getInstance().e(throwable);
                    getViewState().hideProgress();
                });
    }

    void onCancel() {
        // Cancelling reuses the success callback, so the activity finishes with RESULT_OK just as
        // it does after a valid code.
        getViewState().onPromoActivationSuccessful();
    }
}
