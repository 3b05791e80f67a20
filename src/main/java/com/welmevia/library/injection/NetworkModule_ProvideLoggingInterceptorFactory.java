/*
 * Supplies an OkHttp Interceptor for injection. Each get calls the module's
 * provideLoggingInterceptor again, so whether callers share one interceptor depends on the module
 * alone. A null result throws a NullPointerException with the given message.
 */
package com.welmevia.library.injection;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideLoggingInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvideLoggingInterceptorFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return Preconditions.checkNotNull(
        module.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(NetworkModule module) {
    return new NetworkModule_ProvideLoggingInterceptorFactory(module);
  }
}
