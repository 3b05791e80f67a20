/*
 * Connects PromoCodeActivity to its presenter for the Moxy MVP library. getPresenterFields returns
 * one field descriptor. The library uses that descriptor to get a presenter from the activity
 * through providePresenter and to store the instance back into the activity's presenter field
 * through bind.
 */
package com.welmevia.library.ui.enter.promo;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class  PromoCodeActivity$$PresentersBinder extends PresenterBinder<PromoCodeActivity> {


    @Override
    public List<PresenterField<PromoCodeActivity>> getPresenterFields() {
        List<PresenterField<PromoCodeActivity>> presenters = new ArrayList<>();

        presenters.add(new PromoCodeActivity$$PresentersBinder.presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<PromoCodeActivity> {

        public presenterBinder() {
             // Registers the field under the tag "presenter" with LOCAL scope, no presenter id and
             // the PromoCodePresenter class.
             super("presenter", PresenterType.LOCAL, null, PromoCodePresenter.class); 
        }

        @Override
        public void bind(PromoCodeActivity target, MvpPresenter presenter) {
             target.presenter = (PromoCodePresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PromoCodeActivity delegated) {
             // Delegates to the activity's @ProvidePresenter method, so the instance comes from
             // the Dagger-injected field instead of being built here.
             return delegated.providePresenter();
        }

    }

}
