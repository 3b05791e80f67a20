/*
 * Supplies AndroidModule's PowerManager. get() calls providePowerManager and throws
 * NullPointerException with the given message if that returns null.
 */
package com.welmevia.library.injection;

import android.os.PowerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvidePowerManagerFactory implements Factory<PowerManager> {
  private final AndroidModule module;

  public AndroidModule_ProvidePowerManagerFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public PowerManager get() {
    // get() caches nothing, so every call reaches providePowerManager again.
    return Preconditions.checkNotNull(
        module.providePowerManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PowerManager> create(AndroidModule module) {
    return new AndroidModule_ProvidePowerManagerFactory(module);
  }
}
