/*
 * Builds BalanceBrowserPresenter for Dagger: each get takes fresh values from the three providers,
 * passes them to the @Inject constructor, then runs the members injector on the new instance. The
 * static create method is how callers obtain a factory wired to those providers.
 */
package com.welmevia.library.ui.main.money.balance;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BalanceBrowserPresenter_Factory implements Factory<BalanceBrowserPresenter> {
  private final MembersInjector<BalanceBrowserPresenter> balanceBrowserPresenterMembersInjector;
  private final Provider<BalanceRequest> balanceRequestProvider;
  private final Provider<IDataController> dataControllerProvider;
  private final Provider<Api> apiProvider;

  public BalanceBrowserPresenter_Factory(MembersInjector<BalanceBrowserPresenter> balanceBrowserPresenterMembersInjector, Provider<BalanceRequest> balanceRequestProvider, Provider<IDataController> dataControllerProvider, Provider<Api> apiProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, in get.
    assert balanceBrowserPresenterMembersInjector != null;
    this.balanceBrowserPresenterMembersInjector = balanceBrowserPresenterMembersInjector;
    assert balanceRequestProvider != null;
    this.balanceRequestProvider = balanceRequestProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public BalanceBrowserPresenter get() {  
    // Constructor injection happens before member injection, so the injector works on a fully
    // built presenter.
    return MembersInjectors.injectMembers(balanceBrowserPresenterMembersInjector, new BalanceBrowserPresenter(balanceRequestProvider.get(), dataControllerProvider.get(), apiProvider.get()));
  }

  /**
   * Same as the constructor and keeps no state of its own; each call gives a separate factory.
   */
  public static Factory<BalanceBrowserPresenter> create(MembersInjector<BalanceBrowserPresenter> balanceBrowserPresenterMembersInjector, Provider<BalanceRequest> balanceRequestProvider, Provider<IDataController> dataControllerProvider, Provider<Api> apiProvider) {  
    return new BalanceBrowserPresenter_Factory(balanceBrowserPresenterMembersInjector, balanceRequestProvider, dataControllerProvider, apiProvider);
  }
}
