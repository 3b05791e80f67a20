/*
 * Builds WithdrawalCardPresenter instances for the Dagger graph. Each get pulls a value from each
 * of the four providers, calls the injecting constructor, and then lets the members injector fill
 * any injectable members of the new presenter. create is a static shortcut for the constructor.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import com.welmevia.library.data.cache.WithdrawalLogger;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.data.orm.greendao.request.ProfileRequest;
import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawalCardPresenter_Factory
    implements Factory<WithdrawalCardPresenter> {
  private final MembersInjector<WithdrawalCardPresenter>
      withdrawalCardPresenterMembersInjector;
  /**
   * One provider per constructor parameter. They are queried in get rather than here, so each
   * presenter receives whatever its provider yields at that moment.
   */
  private final Provider<BalanceRequest> balanceRequestProvider;
  private final Provider<ProfileRequest> profileRequestProvider;
  private final Provider<WithdrawalLogger> withdrawalLoggerProvider;
  private final Provider<Api> apiProvider;
  
  /**
   * These null checks are Java assert statements, so they run only when assertions are enabled
   * (for example with -ea). Without that, a null provider surfaces later as a NullPointerException
   * in get.
   */
  public WithdrawalCardPresenter_Factory(MembersInjector<WithdrawalCardPresenter> withdrawalCardPresenterMembersInjector, Provider<BalanceRequest> balanceRequestProvider, Provider<ProfileRequest> profileRequestProvider, Provider<WithdrawalLogger> withdrawalLoggerProvider, Provider<Api> apiProvider){
    assert withdrawalCardPresenterMembersInjector != null;
    this.withdrawalCardPresenterMembersInjector = withdrawalCardPresenterMembersInjector;
    assert balanceRequestProvider != null;
    this.balanceRequestProvider = balanceRequestProvider;
    assert profileRequestProvider != null;
    this.profileRequestProvider = profileRequestProvider;
    assert withdrawalLoggerProvider != null;
    this.withdrawalLoggerProvider = withdrawalLoggerProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  /**
   * Returns a new presenter on every call, since nothing here caches it.
   */
  @Override
  public WithdrawalCardPresenter get() {    return MembersInjectors.injectMembers(withdrawalCardPresenterMembersInjector, new WithdrawalCardPresenter(balanceRequestProvider.get(), profileRequestProvider.get(), withdrawalLoggerProvider.get(), apiProvider.get()));
  }

  public static Factory<WithdrawalCardPresenter> create(MembersInjector<WithdrawalCardPresenter> withdrawalCardPresenterMembersInjector, Provider<BalanceRequest> balanceRequestProvider, Provider<ProfileRequest> profileRequestProvider, Provider<WithdrawalLogger> withdrawalLoggerProvider, Provider<Api> apiProvider) {  
      return new WithdrawalCardPresenter_Factory(withdrawalCardPresenterMembersInjector, balanceRequestProvider, profileRequestProvider, withdrawalLoggerProvider, apiProvider);
  }
}
