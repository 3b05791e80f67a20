/*
 * Supplies NetworkModule's Converter.Factory, which GsonConverterFactory builds around the Gson
 * from the provider. A null result throws NullPointerException.
 */
package com.welmevia.library.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class NetworkModule_ProvideConverterFactoryFactory implements Factory<Converter.Factory> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    // Each get() makes a new converter factory. The Gson inside comes from gsonProvider, and
    // NetworkModule marks that provider @Singleton.
    return Preconditions.checkNotNull(
        module.provideConverterFactory(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Converter.Factory> create(NetworkModule module, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideConverterFactoryFactory(module, gsonProvider);
  }
}
