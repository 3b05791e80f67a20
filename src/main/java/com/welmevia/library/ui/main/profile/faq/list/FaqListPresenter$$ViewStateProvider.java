/*
 * Supplies FaqListPresenter's view state: each getViewState call builds a new FaqListView$$State,
 * which records commands and forwards them to the fragment.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class FaqListPresenter$$ViewStateProvider
        extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new FaqListView$$State();
    }
}
