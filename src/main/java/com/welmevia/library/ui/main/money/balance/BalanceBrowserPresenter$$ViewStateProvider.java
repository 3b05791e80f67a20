/*
 * Gives the MVP library the view state for BalanceBrowserPresenter, building a new
 * BalanceBrowserView$$State on every getViewState call.
 */
package com.welmevia.library.ui.main.money.balance;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BalanceBrowserPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new BalanceBrowserView$$State();
    }
}
