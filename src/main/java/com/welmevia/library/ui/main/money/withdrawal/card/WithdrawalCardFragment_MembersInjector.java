/*
 * Fills WithdrawalCardFragment.presenter from a Provider. Each injection asks the provider again,
 * so whether fragments share a presenter depends on how that provider is scoped.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WithdrawalCardFragment_MembersInjector implements MembersInjector<WithdrawalCardFragment> {
  private final Provider<WithdrawalCardPresenter> presenterProvider;

  public WithdrawalCardFragment_MembersInjector(
      Provider<WithdrawalCardPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WithdrawalCardFragment> create(
      Provider<WithdrawalCardPresenter> presenterProvider) { 
    return new WithdrawalCardFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WithdrawalCardFragment instance) {  
    // A null target fails immediately with NullPointerException instead of being skipped.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that writes the same field but skips the null check done in injectMembers.
   */
  public static void injectPresenter(
      WithdrawalCardFragment instance, Provider<WithdrawalCardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
