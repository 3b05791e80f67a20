/*
 * Supplies the MVP library with a new SettingsView$$State on each call, which records view
 * commands for SettingsPresenter.
 */
package com.welmevia.library.ui.main.profile.settings;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SettingsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new SettingsView$$State();
    }
}
