/*
 * Tells the MVP library how to fill SplashActivity's presenter field. getPresenterFields returns a
 * single descriptor: its providePresenter asks the activity for the instance, and its bind writes
 * the presenter back into the field.
 */
package com.welmevia.library.ui.enter.splash;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity$$PresentersBinder extends PresenterBinder<SplashActivity> {
    @Override
    public List<PresenterField<SplashActivity>> getPresenterFields() {
        List<PresenterField<SplashActivity>> presenters = new ArrayList<>();

        presenters.add(new presenterBinder());

        return presenters;
    }

    public class presenterBinder extends PresenterField<SplashActivity> {
        public presenterBinder() {
            // Registers the field under the name "presenter" with LOCAL type, a null tag and
            // SplashPresenter as the class to hold.
            super("presenter", PresenterType.LOCAL, null, SplashPresenter.class);
        }

        @Override
        public void bind(SplashActivity delegated, MvpPresenter presenter) {
            // The cast holds because the presenter came from providePresenter, which returns a
            // SplashPresenter.
            delegated.presenter = (SplashPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(SplashActivity delegated) {
            return delegated.providePresenter();
        }
    }
}
