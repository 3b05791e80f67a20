/*
 * Supplies the device type String that the module reads out of Android Resources, and looks the
 * Resources up through their provider each time get() is called.
 */
package com.welmevia.library.injection;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideDeviceTypeFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Resources> resourcesProvider;

  public NetworkModule_ProvideDeviceTypeFactory(
          NetworkModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // The null check turns a missing value into an immediate NullPointerException, so no null
    // reaches whatever injects this String.
    return Preconditions.checkNotNull(
        module.provideDeviceType(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
          NetworkModule module, Provider<Resources> resourcesProvider) {
    return new NetworkModule_ProvideDeviceTypeFactory(module, resourcesProvider);
  }
}
