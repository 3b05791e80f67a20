/*
 * Supplies the presenter's view state: each call to getViewState returns a new
 * ProfileBrowserView$$State for the MVP library.
 */
package com.welmevia.library.ui.main.profile.browser;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfileBrowserPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ProfileBrowserView$$State();
    }
}
