/*
 * Drives the quick-login screen. A start click calls the base class's login(null), which this
 * class completes in login_ by sending a SignUpRequest built from the install source. On success,
 * the user goes either to the main screen or to the promo-code screen, depending on
 * canChangePromo. The last LoginWrapper is kept, so when the promo screen reports success,
 * promoCodeAccepted can be applied and the same routing run again. Every view call goes through
 * getViewState.
 */
package com.welmevia.library.ui.enter.login.quick;

import com.welmevia.library.background.BundleProcessor;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.cache.DataHelper;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.logger.BonusEvent;
import com.welmevia.library.logger.ParametrizedBonusEvent;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.model.request.SignUpRequest;
import com.welmevia.library.network.model.response.LoginWrapper;
import com.welmevia.library.ui.enter.login.BaseLoginPresenter;
import com.welmevia.library.utils.device.ApplicationPackageManager;
import com.arellomobile.mvp.InjectViewState;

import io.github.pelderen.logger.Logger;

import java.util.Collections;

import javax.inject.Inject;

import rx.Observable;

@InjectViewState
public class QuickLoginPresenter extends BaseLoginPresenter<QuickLoginView> {
    /**
     * Set on each successful login and read by onPromoCodeProcessed; it stays null until the first
     * success.
     */
    private LoginWrapper loginWrapper;

    @Inject
    public QuickLoginPresenter(Api api, Authentification_ authentification, DataHelper dataHelper, IDataController dataController, BundleProcessor bundleProcessor, ApplicationPackageManager applicationPackageManager) {
        super(api, authentification, dataHelper, dataController, bundleProcessor, applicationPackageManager);
    }

    void onHasAccountClicked() {
        getViewState().openLoginScreen();
    }

    void onStartClicked() {
        // showProgress fires on subscribe, before the request; both the success and error handlers
        // hide it again.
        login(null)
                .doOnSubscribe(() -> getViewState().showProgress())
                .doOnNext(wrapper -> loginWrapper = wrapper)
                .subscribe(loginWrapper -> {
                    getViewState().hideProgress();
                    onLogIn(loginWrapper);
                }, throwable -> {
                    // A failure is logged and shown, and loginWrapper keeps any value from an
                    // earlier success.
                    Logger.getInstance().e(throwable);

                    getViewState().hideProgress();
                    getViewState().showError(throwable);
                });
    }

    private void onLogIn(LoginWrapper loginWrapper) {
        Logger.getInstance().event(BonusEvent.SUCCESS_GOOGLE_AUTH);
        Logger.getInstance().event(new ParametrizedBonusEvent(BonusEvent.PROFILE_CREATED, Collections.singletonMap("user_id", loginWrapper.getUser().getId())));

        // If canChangePromo is false the main screen opens; if it is true the promo screen opens,
        // and after promoCodeAccepted the call from onPromoCodeProcessed routes again.
        if (!loginWrapper.getUser().canChangePromo()) {
            getViewState().openMainScreen();
        } else {
            getViewState().openPromoScreen(loginWrapper);
        }
    }

    void onPromoCodeProcessed() {
        // Does nothing until a login has succeeded at least once.
        if (loginWrapper != null) {
            loginWrapper.promoCodeAccepted();
            // onLogIn runs again, so both log events fire a second time.
            onLogIn(loginWrapper);
        }
    }

    @Override
    protected Observable<LoginWrapper> login_(Parameters parameters) {
        // parameters is ignored; the request carries only the install source.
        return api.login(new SignUpRequest(authentification.getInstallSource()));
    }
}
