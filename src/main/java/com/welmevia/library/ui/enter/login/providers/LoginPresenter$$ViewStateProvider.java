/*
 * Tells Moxy which view state backs LoginPresenter: a LoginView$$State, through which the
 * presenter's getViewState calls reach attached views.
 */
package com.welmevia.library.ui.enter.login.providers;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LoginPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        // Each call returns a new, empty command state.
        return new LoginView$$State();
    }
}
