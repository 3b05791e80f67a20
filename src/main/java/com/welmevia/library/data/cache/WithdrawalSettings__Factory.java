/*
 * Dagger factory that creates a fresh WithdrawalSettings_ from the provided Context on each get().
 * Every instance reads the same default preferences, so separate instances still see the same
 * stored values.
 */
package com.welmevia.library.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WithdrawalSettings__Factory implements Factory<WithdrawalSettings_> {
  private final Provider<Context> contextProvider;

  public WithdrawalSettings__Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public WithdrawalSettings_ get() {
    return new WithdrawalSettings_(contextProvider.get());
  }

  public static Factory<WithdrawalSettings_> create(Provider<Context> contextProvider) {
    return new WithdrawalSettings__Factory(contextProvider);
  }
}
