/*
 * Tells the MVP library how to fill QuickLoginActivity's presenter field. getPresenterFields
 * returns one field descriptor. The library asks that descriptor for an instance through
 * providePresenter, then passes the instance to bind, which stores it in the activity.
 */
package com.welmevia.library.ui.enter.login.quick;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class QuickLoginActivity$$PresentersBinder extends PresenterBinder<QuickLoginActivity> {
    @Override public List<PresenterField<QuickLoginActivity>> getPresenterFields() {
        List<PresenterField<QuickLoginActivity>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<QuickLoginActivity> {
        public presenterBinder() {
            // The field is registered under the tag "presenter" with LOCAL type, so it belongs to
            // this activity; the null argument is the presenter id.
            super("presenter", PresenterType.LOCAL, null,
                    QuickLoginPresenter.class
            );
        }

        @Override
        public void bind(QuickLoginActivity target, MvpPresenter presenter) {
            // The cast holds because providePresenter returns the activity's own
            // QuickLoginPresenter.
            target.presenter = (QuickLoginPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(QuickLoginActivity delegated) {
            // Delegates to the activity, so the library uses the Dagger-filled instance instead of
            // building its own.
            return delegated.providePresenter();
        }
    }
}
