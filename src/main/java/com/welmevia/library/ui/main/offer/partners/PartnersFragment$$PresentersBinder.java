/*
 * Tells the MVP library how to fill PartnersFragment's presenter field. getPresenterFields returns
 * a one-item list that describes that field. The library calls providePresenter to get an
 * instance, then bind to store it on the fragment.
 */
package com.welmevia.library.ui.main.offer.partners;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PartnersFragment$$PresentersBinder extends PresenterBinder<PartnersFragment> {
    @Override
    public List<PresenterField<PartnersFragment>> getPresenterFields() {
        ArrayList<PresenterField<PartnersFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<PartnersFragment> {
        public presenterBinder() {
            // The field tag is "presenter" and the type is LOCAL rather than GLOBAL or WEAK. No
            // presenter id is given (null), and the last argument is the class the stored
            // presenter must be.
            super("presenter", PresenterType.LOCAL, null, PartnersPresenter.class);
        }

        @Override
        public void bind(PartnersFragment target, MvpPresenter presenter) {
            target.presenter = (PartnersPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PartnersFragment delegated) {
            return delegated.providePartnersPresenter();
        }
    }

}
