/*
 * Declares the login screen's view contract: screen switches, error and result messages, and
 * third-party sign-in and account-selector calls, plus the methods inherited through
 * ProgressMvpView.
 */
package com.welmevia.library.ui.enter.login.providers;

import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;
import com.facebook.CallbackManager;

public interface LoginView extends ProgressMvpView {

    void showLoginScreen();

    void openMainScreen();

    void showInternalPasswordError();

    void showInternalLoginError();

    void showInternalEnterError();

    void showRestorePasswordSuccessfulMessage();

    void showRestorePasswordFailedMessage();

    void callVkSignIn();

    void callFacebookSignIn(CallbackManager callbackManager);

    void showGoogleAccountSelector();

}
