/*
 * Tells the MVP library which view state the withdrawal card presenter uses; each getViewState
 * call returns a new WithdrawalCardView$$State.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class WithdrawalCardPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new WithdrawalCardView$$State();
    }
}
