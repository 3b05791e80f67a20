/*
 * Tells the MVP library which presenter fields FaqListFragment has and how to fill them.
 * getPresenterFields returns one binder per field: first the main presenter, then the tech support
 * presenter. Each binder names its field, marks it LOCAL and gives the presenter class. The
 * library gets the instance from providePresenter, which returns the fragment's own
 * @ProvidePresenter result. bind then writes that instance into the matching field.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import com.welmevia.library.ui.main.profile.TechSupportPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class FaqListFragment$$PresentersBinder
        extends PresenterBinder<FaqListFragment> {
    @Override
    public List<PresenterField<FaqListFragment>> getPresenterFields() {
        List<PresenterField<FaqListFragment>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        presenters.add(new techSupportPresenterBinder());
        return presenters;
    }

    public class presenterBinder
            extends PresenterField<FaqListFragment> {
        public presenterBinder() {
            super(
                "presenter",
                PresenterType.LOCAL,
                null,
                FaqListPresenter.class
            );
        }

        @Override
        public void bind(FaqListFragment target, MvpPresenter presenter) {
            // bind receives the object that providePresenter returned for this field, so the cast
            // matches the FaqListPresenter class passed to super.
            target.presenter = (FaqListPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FaqListFragment delegated) {
            return delegated.provideFaqListPresenter();
        }
    }

    public class techSupportPresenterBinder
            extends PresenterField<FaqListFragment> {
        public techSupportPresenterBinder() {
            super(
                "techSupportPresenter",
                PresenterType.LOCAL,
                null,
                TechSupportPresenter.class
            );
        }

        @Override
        public void bind(FaqListFragment target, MvpPresenter presenter) {
            target.techSupportPresenter = (TechSupportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(FaqListFragment delegated) {
            // This hands back the Dagger-injected field, so it is still null if the fragment was
            // not injected before the library asks.
            return delegated.provideTechSupportPresenter();
        }
    }
}
