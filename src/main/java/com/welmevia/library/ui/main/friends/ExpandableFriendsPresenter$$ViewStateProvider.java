/*
 * Tells the Moxy MVP framework which view state backs ExpandableFriendsPresenter: each call
 * returns a new ExpandableFriendsView$$State.
 */
package com.welmevia.library.ui.main.friends;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ExpandableFriendsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ExpandableFriendsView$$State();
    }
}
