/*
 * Dagger members injector that sets the activity's presenter field from a Provider. It works
 * either through injectMembers on an instance or through the static injectPresenter helper. Each
 * call asks the provider again, so whether the same presenter is reused depends on that provider's
 * binding.
 */
package com.welmevia.library.ui.enter.promo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PromoCodeActivity_MembersInjector implements MembersInjector<PromoCodeActivity> {
  private final Provider<PromoCodePresenter> presenterProvider;

  public PromoCodeActivity_MembersInjector(Provider<PromoCodePresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PromoCodeActivity> create(Provider<PromoCodePresenter> presenterProvider) {  
      return new PromoCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PromoCodeActivity instance) {  
    // A null activity fails here with a clear message instead of failing on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * This helper has no null check, so a null instance fails on the assignment itself.
   */
  public static void injectPresenter(PromoCodeActivity instance, Provider<PromoCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
