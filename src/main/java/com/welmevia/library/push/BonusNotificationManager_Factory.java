/*
 * Dagger factory that builds a new BonusNotificationManager on each get() from three providers.
 * The Context, PowerManager and NotificationManager are pulled at that moment, not when the
 * factory is created.
 */
package com.welmevia.library.push;

import android.app.NotificationManager;
import android.content.Context;
import android.os.PowerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BonusNotificationManager_Factory implements Factory<BonusNotificationManager> {
  private final Provider<Context> contextProvider;

  private final Provider<PowerManager> powerManagerProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * The asserts guard against null providers only when assertions are enabled.
   */
  public BonusNotificationManager_Factory(Provider<Context> contextProvider, Provider<PowerManager> powerManagerProvider, Provider<NotificationManager> notificationManagerProvider) {  
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert powerManagerProvider != null;
    this.powerManagerProvider = powerManagerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public BonusNotificationManager get() {  
    // Nothing is cached here. Whether one manager instance is shared depends on how the component
    // scopes this factory, and that matters because numMessages lives in the instance.
    return new BonusNotificationManager(contextProvider.get(), powerManagerProvider.get(), notificationManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the three providers in the same order.
   */
  public static Factory<BonusNotificationManager> create(Provider<Context> contextProvider, Provider<PowerManager> powerManagerProvider, Provider<NotificationManager> notificationManagerProvider) {  
    return new BonusNotificationManager_Factory(contextProvider, powerManagerProvider, notificationManagerProvider);
  }
}
