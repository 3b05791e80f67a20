/*
 * Tells the MVP library how to fill WithdrawalCardFragment.presenter. It exposes one presenter
 * field whose instance comes from the fragment's providePresenter, and bind writes that instance
 * back into the field.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import android.support.annotation.NonNull;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalCardFragment$$PresentersBinder extends PresenterBinder<WithdrawalCardFragment> {

  @Override
  @NonNull
  public List<PresenterField<WithdrawalCardFragment>> getPresenterFields() {
    List<PresenterField<WithdrawalCardFragment>> presenters = new ArrayList<>();
    presenters.add(new com.welmevia.library.ui.main.money.withdrawal.card.WithdrawalCardFragment$$PresentersBinder.presenterBinder());
    return presenters;
  }

  public class presenterBinder extends PresenterField<WithdrawalCardFragment> {
    public presenterBinder() {
      // The slot is identified by the field name "presenter" and the class
      // WithdrawalCardPresenter, with null as the tag.
      super("presenter", PresenterType.LOCAL, null, WithdrawalCardPresenter.class);
    }

    @Override
    public void bind(@NonNull WithdrawalCardFragment target, MvpPresenter presenter) {
      target.presenter = (WithdrawalCardPresenter) presenter;
    }

    @Override
    @NonNull public MvpPresenter<?> providePresenter(@NonNull WithdrawalCardFragment delegated) {
      // providePresenter returns the fragment's Dagger-injected field, so the library keeps that
      // instance instead of building its own. Injection must therefore already have run when this
      // is called.
      return delegated.providePresenter();
    }
  }
}
