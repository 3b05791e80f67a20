/*
 * Produces BundleProcessor instances from three providers. get caches nothing: each call pulls the
 * current value of every provider and builds a new processor, so any sharing of a single instance
 * has to happen outside this class.
 */
package com.welmevia.library.background;

import com.welmevia.library.network.api.Api;
import com.welmevia.library.utils.device.DeviceUtils;
import com.welmevia.library.utils.device.GoogleUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BundleProcessor_Factory implements Factory<BundleProcessor> {
  private final Provider<Api> apiProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<GoogleUtils> googleUtilsProvider;

  public BundleProcessor_Factory(
      Provider<Api> apiProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<GoogleUtils> googleUtilsProvider) {
    // The assert statements run only when assertions are enabled; otherwise a null provider fails
    // later, inside get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert deviceUtilsProvider != null;
    this.deviceUtilsProvider = deviceUtilsProvider;
    assert googleUtilsProvider != null;
    this.googleUtilsProvider = googleUtilsProvider;
  }

  @Override
  public BundleProcessor get() {
    // Arguments follow the constructor order: api, deviceUtils, googleUtils.
    return new BundleProcessor(apiProvider.get(), deviceUtilsProvider.get(), googleUtilsProvider.get());
  }

  /**
   * Same as the constructor, for callers that want the Factory type.
   */
  public static Factory<BundleProcessor> create(
      Provider<Api> apiProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<GoogleUtils> googleUtilsProvider) {
    return new BundleProcessor_Factory(apiProvider, deviceUtilsProvider, googleUtilsProvider);
  }
}
