/*
 * Supplies AndroidModule's WifiManager. get() calls provideWifiManager and throws
 * NullPointerException with the given message if that returns null.
 */
package com.welmevia.library.injection;

import android.net.wifi.WifiManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideWifiManagerFactory implements Factory<WifiManager> {
  private final AndroidModule module;

  public AndroidModule_ProvideWifiManagerFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public WifiManager get() {
    // get() caches nothing, so every call reaches provideWifiManager again.
    return Preconditions.checkNotNull(
        module.provideWifiManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WifiManager> create(AndroidModule module) {
    return new AndroidModule_ProvideWifiManagerFactory(module);
  }
}
