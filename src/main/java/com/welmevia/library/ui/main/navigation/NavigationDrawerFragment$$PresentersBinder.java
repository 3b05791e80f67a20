/*
 * Tells the MVP library how to create and assign the fragment's single presenter field.
 * getPresenterFields returns one field descriptor. The library gets the instance through
 * providePresenter and then stores it into the fragment through bind.
 */
package com.welmevia.library.ui.main.navigation;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class NavigationDrawerFragment$$PresentersBinder extends PresenterBinder<NavigationDrawerFragment> {

    @Override
    public List<PresenterField<NavigationDrawerFragment>> getPresenterFields() {
        List<PresenterField<NavigationDrawerFragment>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<NavigationDrawerFragment> {

        public presenterBinder() {
            // Registers the field named presenter as a local presenter of type
            // NavigationPresenter.
            super("presenter", PresenterType.LOCAL, null, NavigationPresenter.class);
        }

        @Override
        public void bind(NavigationDrawerFragment target, MvpPresenter presenter) {
            target.presenter = (NavigationPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(NavigationDrawerFragment delegated) {
            // Returns the fragment's injected instance, so injection must already have run.
            return delegated.providePresenter();
        }
    }
}
