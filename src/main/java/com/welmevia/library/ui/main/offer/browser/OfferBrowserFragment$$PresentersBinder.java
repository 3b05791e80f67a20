/*
 * Supplies the MVP library with the fragment's single presenter field. getPresenterFields returns
 * a one-item list, and its descriptor gets the presenter by asking the fragment's
 * providePresenter, then writes that presenter back into the fragment's presenter field through
 * bind.
 */
package com.welmevia.library.ui.main.offer.browser;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class OfferBrowserFragment$$PresentersBinder extends PresenterBinder<OfferBrowserFragment> {
    @Override
    public List<PresenterField<OfferBrowserFragment>> getPresenterFields() {
        List<PresenterField<OfferBrowserFragment>> binders = new ArrayList<>();

        binders.add(new presenterBinder());

        return binders;
    }

    public class presenterBinder extends PresenterField<OfferBrowserFragment> {
        public presenterBinder() {
            // Registers the field under the name "presenter" with LOCAL type, a null tag and
            // OfferBrowserPresenter as the presenter class.
            super("presenter", PresenterType.LOCAL, null, OfferBrowserPresenter.class);
        }

        @Override
        public void bind(OfferBrowserFragment delegated, MvpPresenter presenter) {
            // The cast needs the presenter handed in to be an OfferBrowserPresenter, which holds
            // when it comes from providePresenter below; any other type throws ClassCastException.
            delegated.presenter = (OfferBrowserPresenter)presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OfferBrowserFragment delegated) {
            return delegated.providePresenter();
        }
    }
}
