/*
 * Dagger factory for WithdrawalLogger. Each get() asks the settings provider for a
 * WithdrawalSettings_ and hands it to a new logger, so that dependency is resolved at call time,
 * not when the factory is built.
 */
package com.welmevia.library.data.cache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalLogger_Factory implements Factory<WithdrawalLogger> {
  private final Provider<WithdrawalSettings_> settingsProvider;

  public WithdrawalLogger_Factory(Provider<WithdrawalSettings_> settingsProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public WithdrawalLogger get() {  
    return new WithdrawalLogger(settingsProvider.get());
  }

  public static Factory<WithdrawalLogger> create(Provider<WithdrawalSettings_> settingsProvider) {
    return new WithdrawalLogger_Factory(settingsProvider);
  }
}
