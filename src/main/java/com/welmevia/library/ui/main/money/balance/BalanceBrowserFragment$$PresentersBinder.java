/*
 * Tells the presenter library how to fill the fragment's presenter field: one local presenter,
 * obtained from the fragment itself and cast back onto its field.
 */
package com.welmevia.library.ui.main.money.balance;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class BalanceBrowserFragment$$PresentersBinder extends PresenterBinder<BalanceBrowserFragment> {

    @Override
    public List<PresenterField<BalanceBrowserFragment>> getPresenterFields() {
        List<PresenterField<BalanceBrowserFragment>> presenters = new ArrayList<>();

        // Only one presenter field is registered for this fragment.
        presenters.add(new presenterBinder());
        return presenters;
    }

    public class presenterBinder extends PresenterField<BalanceBrowserFragment> {

        public presenterBinder() {
            // LOCAL with a null tag means the presenter belongs to this fragment and is not looked
            // up or shared by a global tag.
            super("presenter", PresenterType.LOCAL, null, BalanceBrowserPresenter.class);
        }

        @Override
        public void bind(BalanceBrowserFragment target, MvpPresenter presenter) {
            // The cast succeeds only because providePresenter hands back a
            // BalanceBrowserPresenter.
            target.presenter = (BalanceBrowserPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(BalanceBrowserFragment delegated) {
            // Defers to the fragment's providePresenter, which returns the presenter injected by
            // the dependency graph instead of one created by the library.
            return delegated.providePresenter();
        }
    }
}
