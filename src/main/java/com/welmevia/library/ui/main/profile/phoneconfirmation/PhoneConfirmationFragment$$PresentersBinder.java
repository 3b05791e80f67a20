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
            target.techSupportPresenter = (TechSupportPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PhoneConfirmationFragment delegated) {
            throw new IllegalStateException("TechSupportPresenter has not default constructor. You can apply @ProvidePresenter to some method which will construct Presenter. Also you can make it default constructor");
        }
    }

    @Override
    public List<PresenterField<PhoneConfirmationFragment>> getPresenterFields() {
        ArrayList<PresenterField<PhoneConfirmationFragment>> presenters = new ArrayList<PresenterField<PhoneConfirmationFragment>>();
        presenters.add(new techSupportPresenterBinder());
        return presenters;
    }
}
