/*
 * Describes the presenter field of LoginActivity to the Moxy MVP library. getPresenterFields
 * returns a list with one entry, which names the "presenter" field as a LOCAL LoginPresenter. The
 * library gets the instance through providePresenter, which asks the activity, and stores it back
 * through bind.
 */
package com.welmevia.library.ui.enter.login.providers;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity$$PresentersBinder extends PresenterBinder<LoginActivity> {
    @Override
    public List<PresenterField<LoginActivity>> getPresenterFields() {
        List<PresenterField<LoginActivity>> presenters = new ArrayList<>();
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<LoginActivity> {
        public presenterBinder() {
            super("presenter", PresenterType.LOCAL, null, LoginPresenter.class);
        }

        @Override
        public void bind(LoginActivity target, MvpPresenter presenter) {
            // The unchecked cast is safe only because this field entry is declared with
            // LoginPresenter.class.
            target.presenter = (LoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(LoginActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
