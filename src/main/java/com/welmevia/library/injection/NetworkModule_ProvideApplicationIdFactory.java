/*
 * Supplies a String that the module derives from Android Resources, so the graph can inject it as
 * the application id; the Resources are fetched from their provider on each get() rather than when
 * the factory is built.
 */
package com.welmevia.library.injection;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideApplicationIdFactory implements Factory<String> {
  private final NetworkModule module;

  private final Provider<Resources> resourcesProvider;

  public NetworkModule_ProvideApplicationIdFactory(
          NetworkModule module, Provider<Resources> resourcesProvider) {
    assert module != null;
    this.module = module;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public String get() {
    // A null from the module method stops here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNull(
        module.provideApplicationId(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(
          NetworkModule module, Provider<Resources> resourcesProvider) {
    return new NetworkModule_ProvideApplicationIdFactory(module, resourcesProvider);
  }
}
