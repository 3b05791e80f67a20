/*
 * Dagger factory for PromoCodePresenter. get builds a presenter from an Api taken from
 * apiProvider, then runs the members injector on it before returning it. Nothing is cached here,
 * so each get creates a new presenter and asks apiProvider again.
 */
package com.welmevia.library.ui.enter.promo;

import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PromoCodePresenter_Factory implements Factory<PromoCodePresenter> {
  private final MembersInjector<PromoCodePresenter> promoCodePresenterMembersInjector;
  private final Provider<Api> apiProvider;

  public PromoCodePresenter_Factory(MembersInjector<PromoCodePresenter> promoCodePresenterMembersInjector, Provider<Api> apiProvider) {  
    assert promoCodePresenterMembersInjector != null;
    this.promoCodePresenterMembersInjector = promoCodePresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PromoCodePresenter get() {  
    // The constructor runs first because it needs the Api. Member injection then acts on the
    // finished object, and that same instance is returned.
    return MembersInjectors.injectMembers(promoCodePresenterMembersInjector, new PromoCodePresenter(apiProvider.get()));
  }

  public static Factory<PromoCodePresenter> create(MembersInjector<PromoCodePresenter> promoCodePresenterMembersInjector, Provider<Api> apiProvider) {  
      return new PromoCodePresenter_Factory(promoCodePresenterMembersInjector, apiProvider);
  }
}
