/*
 * Supplies the view state for PromoCodePresenter. Each getViewState call builds a new
 * PromoCodeView$$State, which records view commands and forwards them.
 */
package com.welmevia.library.ui.enter.promo;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PromoCodePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new PromoCodeView$$State();
    }

}
