/*
 * Gives NavigationDrawerFragment its presenter from a Provider of NavigationPresenter.
 * injectMembers fails fast with a NullPointerException on a null fragment, then assigns a fresh
 * provider value. injectPresenter performs only the assignment. Because the provider is consulted
 * on each call, reusing one presenter is up to the provider.
 */
package com.welmevia.library.ui.main.navigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  private final Provider<NavigationPresenter> presenterProvider;

  public NavigationDrawerFragment_MembersInjector(Provider<NavigationPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NavigationDrawerFragment> create(Provider<NavigationPresenter> presenterProvider) {
    return new NavigationDrawerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(NavigationDrawerFragment instance, Provider<NavigationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
