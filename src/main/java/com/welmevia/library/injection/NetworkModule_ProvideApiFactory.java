/*
 * Supplies NetworkModule's Api. get() takes a Contract2 from its provider, passes it to
 * provideApi, and throws NullPointerException if the result is null.
 */
package com.welmevia.library.injection;

import com.welmevia.library.network.api.Api;
import com.welmevia.library.network.api.retrofit.Contract2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApiFactory implements Factory<Api> {
  private final NetworkModule module;

  private final Provider<Contract2> contract2Provider;

  public NetworkModule_ProvideApiFactory(NetworkModule module, Provider<Contract2> contract2Provider) {
    assert module != null;
    this.module = module;
    assert contract2Provider != null;
    this.contract2Provider = contract2Provider;
  }

  @Override
  public Api get() {
    // The provider is asked first, so any building of Contract2 and the client and Retrofit behind
    // it happens inside this call.
    return Preconditions.checkNotNull(
        module.provideApi(contract2Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Api> create(NetworkModule module, Provider<Contract2> contract2Provider) {
    return new NetworkModule_ProvideApiFactory(module, contract2Provider);
  }
}
