/*
 * Gives the MVP library a new PartnersView$$State each time getViewState is called, for use as the
 * presenter's view state.
 */
package com.welmevia.library.ui.main.offer.partners;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PartnersPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PartnersView$$State();
    }
}
