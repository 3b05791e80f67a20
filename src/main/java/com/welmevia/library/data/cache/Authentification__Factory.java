/*
 * Dagger factory where each get() builds a fresh Authentification_ from the provider's current
 * Context, so nothing here caches the instance. The null check is an assert and runs only when
 * assertions are enabled.
 */
package com.welmevia.library.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Authentification__Factory implements Factory<Authentification_> {
  private final Provider<Context> contextProvider;

  public Authentification__Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Authentification_ get() {
    return new Authentification_(contextProvider.get());
  }

  public static Factory<Authentification_> create(Provider<Context> contextProvider) {
    return new Authentification__Factory(contextProvider);
  }
}
