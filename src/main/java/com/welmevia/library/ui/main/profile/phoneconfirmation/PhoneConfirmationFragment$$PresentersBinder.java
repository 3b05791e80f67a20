/*
 * Tells the MVP library how to fill PhoneConfirmationFragment's single presenter field.
 * getPresenterFields returns one PresenterField that describes techSupportPresenter as a LOCAL
 * TechSupportPresenter. When the library needs an instance it calls providePresenter, which defers
 * to the fragment's provideTechSupportPresenter. bind then writes the presenter the library holds
 * back into the fragment's field.
 */
package com.welmevia.library.ui.main.profile.phoneconfirmation;

import com.welmevia.library.ui.main.profile.TechSupportPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PhoneConfirmationFragment$$PresentersBinder extends PresenterBinder<PhoneConfirmationFragment> {

    public class techSupportPresenterBinder extends PresenterField<PhoneConfirmationFragment> {
        public techSupportPresenterBinder() {
            super("techSupportPresenter", PresenterType.LOCAL, null, TechSupportPresenter.class);
        }

        @Override
        public void bind(PhoneConfirmationFragment target, MvpPresenter presenter) {
            // Assigns the field directly, which relies on techSupportPresenter being
            // package-visible in the fragment.
            target.techSupportPresenter = (TechSupportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PhoneConfirmationFragment delegated) {
            return delegated.provideTechSupportPresenter();
        }
    }

    @Override
    public List<PresenterField<PhoneConfirmationFragment>> getPresenterFields() {
        ArrayList<PresenterField<PhoneConfirmationFragment>> presenters = new ArrayList<PresenterField<PhoneConfirmationFragment>>();
        // Builds a new list on each call, holding one entry per presenter field.
        presenters.add(new techSupportPresenterBinder());
        return presenters;
    }
}
