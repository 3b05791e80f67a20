/*
 * Drives the login screen. Every sign-in path (Facebook, VK, Google and e-mail) ends in enter,
 * which subscribes to a login Observable, shows progress, and opens the main screen on success.
 * The social paths put a provider name and a token into Parameters, and the e-mail path puts in
 * mail and password. login_ maps either kind of bundle to the matching Api call. enter adds no
 * schedulers, so its callbacks run on whatever thread the given Observable delivers on. Password
 * reset is a separate request that reports only success or failure.
 */
package com.welmevia.library.ui.enter.login.providers;

import android.util.Patterns;

import com.welmevia.library.background.BundleProcessor;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.cache.DataHelper;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.api.error.ComplexApiException;
import com.welmevia.library.network.api.error.SimpleApiException;
import com.welmevia.library.network.model.request.LoginRequest;
import com.welmevia.library.network.model.request.QuickAuthRequest;
import com.welmevia.library.network.model.request.ResetPasswordRequest;
import com.welmevia.library.network.model.response.LoginWrapper;
import com.welmevia.library.ui.enter.login.BaseLoginPresenter;
import com.welmevia.library.utils.device.ApplicationPackageManager;
import com.welmevia.library.utils.device.GoogleUtils;
import com.arellomobile.mvp.InjectViewState;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.vk.sdk.VKAccessToken;

import io.github.pelderen.logger.Logger;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@InjectViewState
public class LoginPresenter extends BaseLoginPresenter<LoginView> {
    /**
     * Keys of the Parameters bundle. login_ tells a social login from an e-mail login only by
     * whether KEY_PROVIDER is present, so e-mail parameters must never carry it.
     */
    private static final String KEY_MAIL = "mail";
    private static final String KEY_PASSWORD = "password";
    private static final String KEY_PROVIDER = "provider";
    private static final String KEY_TOKEN = "token";

    private GoogleUtils googleUtils;

    @Inject
    public LoginPresenter(Api api, Authentification_ authentification, DataHelper dataHelper, IDataController dataController, BundleProcessor bundleProcessor, ApplicationPackageManager applicationPackageManager, GoogleUtils googleUtils) {
        super(api, authentification, dataHelper, dataController, bundleProcessor, applicationPackageManager);
        this.googleUtils = googleUtils;
    }

    /**
     * Only asks the view to start VK sign-in; no login happens until onVkAccessTokenReceived is
     * called with a token.
     */
    void onVkEnter() {
        getViewState().callVkSignIn();
    }

    /**
     * Only shows the account picker; no login happens until onGoogleAccountReceived gets the
     * picked e-mail.
     */
    void onGoogleEnter() {
        getViewState().showGoogleAccountSelector();
    }

    void onFacebookEnter() {
        // A new callback manager per attempt; the view forwards the activity result to it.
        final CallbackManager callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                quickAuth("facebook", loginResult.getAccessToken().getToken());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                Logger.getInstance().e(error);
                // Facebook failures go to the generic error display, never to the
                // wrong-credentials message.
                getViewState().showError(error);
            }
        });
        // The callback is registered before the view starts sign-in, so the result has a callback
        // waiting for it.
        getViewState().callFacebookSignIn(callbackManager);
    }

    void onVkAccessTokenReceived(VKAccessToken vkAccessToken) {
        quickAuth("vkontakte", vkAccessToken.accessToken);
    }

    /**
     * internal is false here, so a refused Google token shows the generic error. If getGoogleToken
     * itself fails, the chain stops before any server call, and that failure is shown the same
     * way.
     */
    void onGoogleAccountReceived(String email) {
        // The token is fetched for the picked account first, then exchanged on the server.
        enter(googleUtils.getGoogleToken(email)
                .flatMap(token -> login(quickAuthParameters("google", token))), false);
    }

    /**
     * Mail is checked before password, so each attempt shows at most one error. password must be
     * non-null, because only mail gets a null check.
     */
    void onInternalEnter(String mail, String password) {
        if (!isValidMail(mail)) {
            getViewState().showInternalLoginError();
        } else if (password.isEmpty()) {
            getViewState().showInternalPasswordError();
        } else {
            Parameters parameters = new Parameters();
            parameters.putString(KEY_MAIL, mail);
            parameters.putString(KEY_PASSWORD, password);
            // Passing internal as true lets enter show a server refusal as the wrong-credentials
            // message.
            enter(login(parameters), true);
        }
    }

    /**
     * Runs the same mail check as sign-in, so an invalid address never reaches the server.
     */
    void onForgotPassword(String mail) {
        if (!isValidMail(mail)) {
            getViewState().showInternalLoginError();
            return;
        }
        // The request runs on the io scheduler and its results come back on the main thread, where
        // the view calls are made.
        api.resetPassword(new ResetPasswordRequest(mail))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(() -> getViewState().showProgress())
                .subscribe(result -> {
                    getViewState().hideProgress();
                    if (result.isSuccess()) {
                        getViewState().showRestorePasswordSuccessfulMessage();
                    } else {
                        getViewState().showRestorePasswordFailedMessage();
                    }
                }, throwable -> {
                    // Any error, from the network or the server, ends in the same message as a
                    // reply whose success flag is false.
                    Logger.getInstance().e(throwable);
                    getViewState().hideProgress();
                    getViewState().showRestorePasswordFailedMessage();
                });
    }

    void onHaveNotAccount() {
        getViewState().showLoginScreen();
    }

    /**
     * Shared by the Facebook and VK paths; internal is false, so server refusals go to showError.
     */
    private void quickAuth(String provider, String token) {
        enter(login(quickAuthParameters(provider, token)), false);
    }

    /**
     * A server refusal of the e-mail login (an api exception) reads as wrong mail or password; any
     * other failure is shown as it is.
     */
    private void enter(Observable<LoginWrapper> login, boolean internal) {
        login.doOnSubscribe(() -> getViewState().showProgress())
                .subscribe(loginWrapper -> {
                    getViewState().hideProgress();
                    getViewState().openMainScreen();
                }, throwable -> {
                    Logger.getInstance().e(throwable);
                    getViewState().hideProgress();
                    // Example: an e-mail login refused with SimpleApiException calls
                    // showInternalEnterError, while the same exception from a Facebook login calls
                    // showError.
                    if (internal && (throwable instanceof SimpleApiException || throwable instanceof ComplexApiException)) {
                        getViewState().showInternalEnterError();
                    } else {
                        getViewState().showError(throwable);
                    }
                });
    }

    /**
     * Builds a social-login bundle; its provider key is what routes login_ to quickAuth.
     */
    private static Parameters quickAuthParameters(String provider, String token) {
        Parameters parameters = new Parameters();
        parameters.putString(KEY_PROVIDER, provider);
        parameters.putString(KEY_TOKEN, token);
        return parameters;
    }

    /**
     * A null mail counts as invalid instead of throwing. Otherwise the whole string must match
     * EMAIL_ADDRESS, because matches requires a full match, so an address with surrounding spaces
     * fails.
     */
    private static boolean isValidMail(String mail) {
        return mail != null && Patterns.EMAIL_ADDRESS.matcher(mail).matches();
    }

    @Override
    protected Observable<LoginWrapper> login_(Parameters parameters) {
        // Example: {provider="vkontakte", token=t} calls quickAuth("vkontakte", new
        // QuickAuthRequest(t)). {mail, password} has no provider key, so it falls through to login
        // with a LoginRequest.
        if (parameters.containsKey(KEY_PROVIDER)) {
            return api.quickAuth(parameters.getString(KEY_PROVIDER), new QuickAuthRequest(parameters.getString(KEY_TOKEN)));
        }
        return api.login(new LoginRequest(parameters.getString(KEY_MAIL), parameters.getString(KEY_PASSWORD)));
    }
}
