/*
 * Hands the MVP library a new TechSupportView$$State each time a view state is requested for the
 * tech-support presenter.
 */
package com.welmevia.library.ui.main.profile;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class TechSupportPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new TechSupportView$$State();
    }
}
