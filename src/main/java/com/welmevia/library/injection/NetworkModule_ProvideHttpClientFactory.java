/*
 * Hands the graph an OkHttpClient that the module builds from three Interceptor instances: one for
 * logging, one for API requests and a third from the chuck provider. All three share the
 * Interceptor type, so only their parameter position tells them apart. Swapping arguments in
 * create() would compile and silently pass each interceptor to the wrong module parameter.
 */
package com.welmevia.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> loggingInterceptorProvider;

  private final Provider<Interceptor> apiInterceptorProvider;

  private final Provider<Interceptor> chuckInterceptorProvider;

  public NetworkModule_ProvideHttpClientFactory(
      NetworkModule module,
      Provider<Interceptor> loggingInterceptorProvider,
      Provider<Interceptor> apiInterceptorProvider,
      Provider<Interceptor> chuckInterceptorProvider) {
    assert module != null;
    this.module = module;
    assert loggingInterceptorProvider != null;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    assert apiInterceptorProvider != null;
    this.apiInterceptorProvider = apiInterceptorProvider;
    assert chuckInterceptorProvider != null;
    this.chuckInterceptorProvider = chuckInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // On every get() the three interceptors are resolved in the order logging, API, chuck, and a
    // null client is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideHttpClient(
            loggingInterceptorProvider.get(),
            apiInterceptorProvider.get(),
            chuckInterceptorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
          NetworkModule module,
          Provider<Interceptor> loggingInterceptorProvider,
          Provider<Interceptor> apiInterceptorProvider,
          Provider<Interceptor> chuckInterceptorProvider) {
    return new NetworkModule_ProvideHttpClientFactory(
        module, loggingInterceptorProvider, apiInterceptorProvider, chuckInterceptorProvider);
  }
}
