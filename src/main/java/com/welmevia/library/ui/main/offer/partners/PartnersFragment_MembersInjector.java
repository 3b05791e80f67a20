/*
 * Assigns PartnersFragment's presenter from a Provider of PartnersPresenter. injectMembers rejects
 * a null fragment with a NullPointerException before the assignment. injectPresenter assigns
 * directly, with no explicit check. The provider is read on every call, so it alone decides
 * whether a presenter is reused.
 */
package com.welmevia.library.ui.main.offer.partners;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PartnersFragment_MembersInjector implements MembersInjector<PartnersFragment> {
  private final Provider<PartnersPresenter> presenterProvider;

  public PartnersFragment_MembersInjector(Provider<PartnersPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PartnersFragment> create(Provider<PartnersPresenter> presenterProvider) {
    return new PartnersFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PartnersFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PartnersFragment instance, Provider<PartnersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
