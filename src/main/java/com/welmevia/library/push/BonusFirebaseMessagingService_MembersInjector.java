/*
 * Dagger members injector for BonusFirebaseMessagingService. It holds one Provider per injected
 * field and copies a value from each into the service when injectMembers is called from the
 * service's onCreate. The static inject methods each set a single field, for callers that fill one
 * dependency at a time.
 */
package com.welmevia.library.push;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusFirebaseMessagingService_MembersInjector implements MembersInjector<BonusFirebaseMessagingService> {
  private final Provider<BonusNotificationManager> notificationManagerProvider;

  private final Provider<IDataController> dataControllerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<BalanceRequest> balanceRequestProvider;

  /**
   * Each provider is checked with assert, which runs only when assertions are enabled. Otherwise a
   * null provider shows up later as a NullPointerException inside injectMembers.
   */
  public BonusFirebaseMessagingService_MembersInjector(Provider<BonusNotificationManager> notificationManagerProvider, Provider<IDataController> dataControllerProvider, Provider<Gson> gsonProvider, Provider<BalanceRequest> balanceRequestProvider) {  
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert balanceRequestProvider != null;
    this.balanceRequestProvider = balanceRequestProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same four providers in the same order.
   */
  public static MembersInjector<BonusFirebaseMessagingService> create(Provider<BonusNotificationManager> notificationManagerProvider, Provider<IDataController> dataControllerProvider, Provider<Gson> gsonProvider, Provider<BalanceRequest> balanceRequestProvider) {  
      return new BonusFirebaseMessagingService_MembersInjector(notificationManagerProvider, dataControllerProvider, gsonProvider, balanceRequestProvider);
  }


  /**
   * Fields are assigned in declaration order from fresh get() calls. Whether each value is a new
   * or a shared instance depends on the provider's scope, which this class does not decide.
   */
  @Override
  public void injectMembers(BonusFirebaseMessagingService instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.notificationManager = notificationManagerProvider.get();
    instance.dataController = dataControllerProvider.get();
    instance.gson = gsonProvider.get();
    instance.balanceRequest = balanceRequestProvider.get();
  }

  /**
   * These static single-field setters skip the null check that injectMembers performs, so a null
   * instance raises NullPointerException at the assignment.
   */
  public static void injectNotificationManager(BonusFirebaseMessagingService instance, Provider<BonusNotificationManager> notificationManagerProvider) {  
    instance.notificationManager = notificationManagerProvider.get();
  }

  public static void injectDataController(BonusFirebaseMessagingService instance, Provider<IDataController> dataControllerProvider) {  
    instance.dataController = dataControllerProvider.get();
  }

  public static void injectGson(BonusFirebaseMessagingService instance, Provider<Gson> gsonProvider) {  
    instance.gson = gsonProvider.get();
  }

  public static void injectBalanceRequest(BonusFirebaseMessagingService instance, Provider<BalanceRequest> balanceRequestProvider) {  
    instance.balanceRequest = balanceRequestProvider.get();
  }
}
