/*
 * Gives the MVP library a new command-recording view state, NavigationView$$State, for each
 * NavigationPresenter that needs one.
 */
package com.welmevia.library.ui.main.navigation;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class NavigationPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new NavigationView$$State();
    }
}
