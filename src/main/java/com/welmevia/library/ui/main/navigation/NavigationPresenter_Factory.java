/*
 * Creates NavigationPresenter instances for Dagger. Each get call pulls a BalanceRequest and a
 * ResourcesManager from their providers and builds a new presenter with them. It then passes the
 * presenter through the members injector before returning it. create is the static entry point
 * that wraps the three dependencies.
 */
package com.welmevia.library.ui.main.navigation;

import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.utils.ResourcesManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NavigationPresenter_Factory implements Factory<NavigationPresenter> {
  private final MembersInjector<NavigationPresenter> navigationPresenterMembersInjector;

  private final Provider<BalanceRequest> balanceRequestProvider;

  private final Provider<ResourcesManager> resourcesManagerProvider;

  public NavigationPresenter_Factory(
      MembersInjector<NavigationPresenter> navigationPresenterMembersInjector,
      Provider<BalanceRequest> balanceRequestProvider,
      Provider<ResourcesManager> resourcesManagerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert navigationPresenterMembersInjector != null;
    this.navigationPresenterMembersInjector = navigationPresenterMembersInjector;
    assert balanceRequestProvider != null;
    this.balanceRequestProvider = balanceRequestProvider;
    assert resourcesManagerProvider != null;
    this.resourcesManagerProvider = resourcesManagerProvider;
  }

  @Override
  public NavigationPresenter get() {
    // Nothing is cached here, so every call builds a new presenter, and its constructor reads the
    // menu resources again.
    return MembersInjectors.injectMembers(
        navigationPresenterMembersInjector,
        new NavigationPresenter(balanceRequestProvider.get(), resourcesManagerProvider.get()));
  }

  /**
   * Equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<NavigationPresenter> create(
      MembersInjector<NavigationPresenter> navigationPresenterMembersInjector,
      Provider<BalanceRequest> balanceRequestProvider,
      Provider<ResourcesManager> resourcesManagerProvider) {
    return new NavigationPresenter_Factory(
        navigationPresenterMembersInjector, balanceRequestProvider, resourcesManagerProvider);
  }
}
