/*
 * Dagger factory for ResourcesManager. Each get builds a new instance from the Resources the
 * provider returns at that moment. No instance is cached here.
 */
package com.welmevia.library.utils;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesManager_Factory implements Factory<ResourcesManager> {
  private final Provider<Resources> resourcesProvider;

  public ResourcesManager_Factory(Provider<Resources> resourcesProvider) {
    // Runs only when Java assertions are enabled; otherwise a null provider fails later, at get.
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ResourcesManager get() {
    return new ResourcesManager(resourcesProvider.get());
  }

  public static Factory<ResourcesManager> create(Provider<Resources> resourcesProvider) {
    return new ResourcesManager_Factory(resourcesProvider);
  }
}
