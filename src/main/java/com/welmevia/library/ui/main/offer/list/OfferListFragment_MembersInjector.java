/*
 * Dagger members injector that fills an offer list fragment's presenter field from a provider.
 * `injectMembers` rejects a null fragment first, while the static `injectPresenter` helper writes
 * the field without that check.
 */
package com.welmevia.library.ui.main.offer.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferListFragment_MembersInjector
    implements MembersInjector<OfferListFragment> {
  private final Provider<OffersPresenter> presenterProvider;

  public OfferListFragment_MembersInjector(Provider<OffersPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<OfferListFragment> create(
      Provider<OffersPresenter> presenterProvider) {
    return new OfferListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OfferListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether fragments share one presenter or get a fresh
    // one depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      OfferListFragment instance, Provider<OffersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
