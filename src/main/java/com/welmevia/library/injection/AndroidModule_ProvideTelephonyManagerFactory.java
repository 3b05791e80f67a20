/*
 * Supplies AndroidModule's TelephonyManager. get() calls provideTelephonyManager and throws
 * NullPointerException with the given message if that returns null.
 */
package com.welmevia.library.injection;

import android.telephony.TelephonyManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideTelephonyManagerFactory implements Factory<TelephonyManager> {
  private final AndroidModule module;

  public AndroidModule_ProvideTelephonyManagerFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public TelephonyManager get() {
    // get() caches nothing, so every call reaches provideTelephonyManager again.
    return Preconditions.checkNotNull(
        module.provideTelephonyManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TelephonyManager> create(AndroidModule module) {
    return new AndroidModule_ProvideTelephonyManagerFactory(module);
  }
}
