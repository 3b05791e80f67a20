/*
 * Registers the one presenter field of SettingsFragment with the MVP library, a local
 * SettingsPresenter. The library gets the instance through providePresenter, which hands back the
 * fragment's own injected object. bind then writes that instance into the fragment's presenter
 * field, so the field and the library hold the same presenter.
 */
package com.welmevia.library.ui.main.profile.settings;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment$$PresentersBinder extends PresenterBinder<SettingsFragment>
{
    @Override
    public List<PresenterField<SettingsFragment>> getPresenterFields()
    {
        List<PresenterField<SettingsFragment>> presenters = new ArrayList<>(1);
        presenters.add(new SettingsFragment$$PresentersBinder.presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<SettingsFragment>
    {
        public presenterBinder()
        {
            // The string matches the name of the fragment field that bind assigns to.
            super("presenter", PresenterType.LOCAL, null, SettingsPresenter.class);
        }

        @Override
        public void bind(SettingsFragment target, MvpPresenter presenter)
        {
            // The cast holds because providePresenter on the fragment returns a SettingsPresenter.
            target.presenter = (SettingsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SettingsFragment delegated)
        {
            return delegated.providePresenter();
        }
    }
}
