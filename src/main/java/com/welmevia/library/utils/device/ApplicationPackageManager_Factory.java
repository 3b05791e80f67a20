/*
 * Dagger factory for ApplicationPackageManager. Each get makes a new instance with the Context the
 * provider currently supplies.
 */
package com.welmevia.library.utils.device;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationPackageManager_Factory implements Factory<ApplicationPackageManager> {
  private final Provider<Context> contextProvider;

  public ApplicationPackageManager_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApplicationPackageManager get() {
    return new ApplicationPackageManager(contextProvider.get());
  }

  public static Factory<ApplicationPackageManager> create(Provider<Context> contextProvider) {
    return new ApplicationPackageManager_Factory(contextProvider);
  }
}
