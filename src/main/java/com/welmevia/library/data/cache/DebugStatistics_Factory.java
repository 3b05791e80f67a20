/*
 * Dagger factory that builds a new DebugStatistics on every get(), passing in the Context its
 * provider returns. create() only wraps that provider. The constructor's null check is an assert,
 * so it fires only when assertions are enabled.
 */
package com.welmevia.library.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugStatistics_Factory implements Factory<DebugStatistics> {
  private final Provider<Context> contextProvider;

  public DebugStatistics_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DebugStatistics get() {  
    return new DebugStatistics(contextProvider.get());
  }

  public static Factory<DebugStatistics> create(Provider<Context> contextProvider) {
    return new DebugStatistics_Factory(contextProvider);
  }
}
