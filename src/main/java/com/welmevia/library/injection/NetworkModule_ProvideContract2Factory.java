/*
 * Builds a Contract2 through the module from four graph bindings: an OkHttpClient, a
 * Converter.Factory, a CallAdapter.Factory and a host String. The first and third have the same
 * types that the HTTP client and call adapter factories produce, so one request for Contract2 can
 * pull a whole chain of factories. Nothing is cached here; each get() resolves the four providers
 * and calls the module again.
 */
package com.welmevia.library.injection;

import com.welmevia.library.network.api.retrofit.Contract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public final class NetworkModule_ProvideContract2Factory implements Factory<Contract2> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> httpClientProvider;

  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<CallAdapter.Factory> callAdapterFactoryProvider;

  private final Provider<String> hostProvider;

  public NetworkModule_ProvideContract2Factory(
      NetworkModule module,
      Provider<OkHttpClient> httpClientProvider,
      Provider<Converter.Factory> converterFactoryProvider,
      Provider<CallAdapter.Factory> callAdapterFactoryProvider,
      Provider<String> hostProvider) {
    assert module != null;
    this.module = module;
    assert httpClientProvider != null;
    this.httpClientProvider = httpClientProvider;
    assert converterFactoryProvider != null;
    this.converterFactoryProvider = converterFactoryProvider;
    assert callAdapterFactoryProvider != null;
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    assert hostProvider != null;
    this.hostProvider = hostProvider;
  }

  @Override
  public Contract2 get() {
    // Java evaluates the arguments left to right, so an exception while building the HTTP client
    // surfaces before the converter, adapter or host are requested; a null Contract2 throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideContract2(
            httpClientProvider.get(),
            converterFactoryProvider.get(),
            callAdapterFactoryProvider.get(),
            hostProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Contract2> create(
          NetworkModule module,
          Provider<OkHttpClient> httpClientProvider,
          Provider<Converter.Factory> converterFactoryProvider,
          Provider<CallAdapter.Factory> callAdapterFactoryProvider,
          Provider<String> hostProvider) {
    return new NetworkModule_ProvideContract2Factory(
        module, httpClientProvider, converterFactoryProvider, callAdapterFactoryProvider, hostProvider);
  }
}
