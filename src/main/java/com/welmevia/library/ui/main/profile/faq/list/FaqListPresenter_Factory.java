/*
 * Dagger factory for FaqListPresenter. get builds a presenter around the IDataController the
 * provider currently supplies, runs the members injector on it, and returns it. create only wraps
 * the constructor.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import com.welmevia.library.data.orm.IDataController;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FaqListPresenter_Factory implements Factory<FaqListPresenter> {
  private final MembersInjector<FaqListPresenter> faqListPresenterMembersInjector;

  private final Provider<IDataController> dataControllerProvider;

  public FaqListPresenter_Factory(
      MembersInjector<FaqListPresenter> faqListPresenterMembersInjector,
      Provider<IDataController> dataControllerProvider) {
    assert faqListPresenterMembersInjector != null;
    this.faqListPresenterMembersInjector = faqListPresenterMembersInjector;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
  }

  @Override
  public FaqListPresenter get() {
    // Every get builds a new presenter and asks the provider again. Whether callers share one
    // instance depends on how this factory is used, not on this method.
    return MembersInjectors.injectMembers(
        faqListPresenterMembersInjector, new FaqListPresenter(dataControllerProvider.get()));
  }

  public static Factory<FaqListPresenter> create(
      MembersInjector<FaqListPresenter> faqListPresenterMembersInjector,
      Provider<IDataController> dataControllerProvider) {
    return new FaqListPresenter_Factory(faqListPresenterMembersInjector, dataControllerProvider);
  }
}
