/*
 * Dagger factory that builds an OffersRequest from an Api provider and an IDataController
 * provider.
 */
package com.welmevia.library.data.orm.greendao.request;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersRequest_Factory implements Factory<OffersRequest> {
  private final Provider<Api> apiProvider;

  private final Provider<IDataController> dataControllerProvider;

  public OffersRequest_Factory(Provider<Api> apiProvider,
      Provider<IDataController> dataControllerProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null providers are
    // stored unchecked.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
  }

  @Override
  public OffersRequest get() {
    // Each call pulls both providers and constructs a new OffersRequest; this factory keeps no
    // instance of its own.
    return new OffersRequest(apiProvider.get(), dataControllerProvider.get());
  }

  public static Factory<OffersRequest> create(Provider<Api> apiProvider,
      Provider<IDataController> dataControllerProvider) {
    return new OffersRequest_Factory(apiProvider, dataControllerProvider);
  }
}
