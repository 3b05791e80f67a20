/*
 * Navigation calls the presenter makes, on top of the progress, error and message calls inherited
 * through ProgressMvpView.
 */
package com.welmevia.library.ui.enter.login.quick;

import com.welmevia.library.network.model.response.LoginWrapper;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

public interface QuickLoginView extends ProgressMvpView {
    void openLoginScreen();

    void openPromoScreen(LoginWrapper loginWrapper);

    void openMainScreen();
}
