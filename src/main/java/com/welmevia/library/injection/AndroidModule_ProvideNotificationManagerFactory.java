/*
 * Supplies AndroidModule's NotificationManager. get() calls provideNotificationManager and throws
 * NullPointerException with the given message if that returns null.
 */
package com.welmevia.library.injection;

import android.app.NotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideNotificationManagerFactory implements Factory<NotificationManager> {
  private final AndroidModule module;

  public AndroidModule_ProvideNotificationManagerFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public NotificationManager get() {
    // get() caches nothing, so every call reaches provideNotificationManager again.
    return Preconditions.checkNotNull(
        module.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NotificationManager> create(AndroidModule module) {
    return new AndroidModule_ProvideNotificationManagerFactory(module);
  }
}
