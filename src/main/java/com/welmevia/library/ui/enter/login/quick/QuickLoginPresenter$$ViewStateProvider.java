/*
 * Gives the MVP library a new QuickLoginView$$State for each QuickLoginPresenter, to serve as that
 * presenter's view state.
 */
package com.welmevia.library.ui.enter.login.quick;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class QuickLoginPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new QuickLoginView$$State();
    }
}
