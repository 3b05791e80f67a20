/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns a single field
 * binder: its providePresenter asks the fragment's provideOffersPresenter for the instance, and
 * its bind casts what Moxy hands back and writes it into target.presenter.
 */
package com.welmevia.library.ui.main.offer.list;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

// Generated code from Moxy.

public class OfferListFragment$$PresentersBinder extends PresenterBinder<OfferListFragment> {
    @Override
    public List<PresenterField<OfferListFragment>> getPresenterFields() {
        List<PresenterField<OfferListFragment>> moxyPresenterFields = new ArrayList<>();
        moxyPresenterFields.add(new presenterBinder());
        return moxyPresenterFields;
    }

    public class presenterBinder extends PresenterField<OfferListFragment> {
        public presenterBinder() {
            // The cast in bind assumes Moxy passes the instance made for this OffersPresenter
            // field; any other presenter type would throw ClassCastException there.
            super("presenter", PresenterType.LOCAL, null, OffersPresenter.class);
        }

        @Override
        public void bind(OfferListFragment target, MvpPresenter presenter) {
            target.presenter = (OffersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OfferListFragment target) {
            return target.provideOffersPresenter();
        }
    }
}
