/*
 * Tells the MVP library that the fragment has one presenter field, named presenter, and how to
 * fill it. The library gets a presenter by calling providePresenter on the fragment, then hands it
 * back through bind, which casts it and stores it in the fragment's field.
 */
package com.welmevia.library.ui.main.friends;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ExpandableFriendsFragment$$PresentersBinder extends PresenterBinder<ExpandableFriendsFragment> {
    @Override
    public List<PresenterField<ExpandableFriendsFragment>> getPresenterFields() {
        List<PresenterField<ExpandableFriendsFragment>> presenters = new ArrayList<>();

        // The list holds exactly one entry, because the fragment declares a single presenter
        // field.
        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<ExpandableFriendsFragment> {
        public presenterBinder() {
            // Registers the field under the name presenter as a LOCAL presenter of class
            // ExpandableFriendsPresenter, with no tag given.
            super("presenter", PresenterType.LOCAL, null, ExpandableFriendsPresenter.class);
        }

        @Override
        public void bind(ExpandableFriendsFragment target, MvpPresenter presenter) {
            target.presenter = (ExpandableFriendsPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(ExpandableFriendsFragment delegated) {
            // The fragment returns its own injected presenter, so the instance set in onCreate is
            // the one that gets bound.
            return delegated.providePresenter();
        }
    }
}
