/*
 * Dagger factory for GoogleUtils. Each get creates a new instance from the provider's current
 * Context.
 */
package com.welmevia.library.utils.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GoogleUtils_Factory implements Factory<GoogleUtils> {
  private final Provider<Context> contextProvider;

  public GoogleUtils_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleUtils get() {
    return new GoogleUtils(contextProvider.get());
  }

  public static Factory<GoogleUtils> create(Provider<Context> contextProvider) {
    return new GoogleUtils_Factory(contextProvider);
  }
}
