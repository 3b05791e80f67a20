/*
 * Supplies NetworkModule's Chuck interceptor. get() takes the current Context from its provider,
 * passes it to provideChuckInterceptor, and throws NullPointerException if the result is null.
 */
package com.welmevia.library.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideChuckInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideChuckInterceptorFactory(NetworkModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Interceptor get() {
    // Nothing is cached here, so each get() builds a new ChuckInterceptor, and each OkHttpClient
    // keeps the one it was given.
    return Preconditions.checkNotNull(
        module.provideChuckInterceptor(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideChuckInterceptorFactory(module, contextProvider);
  }
}
