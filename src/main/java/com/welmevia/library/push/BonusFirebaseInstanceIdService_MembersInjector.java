/*
 * Dagger members injector that sets the api field of BonusFirebaseInstanceIdService from a
 * Provider. The service reaches it through the injection component's inject call in its onCreate.
 */
package com.welmevia.library.push;

import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusFirebaseInstanceIdService_MembersInjector implements MembersInjector<BonusFirebaseInstanceIdService> {
  private final Provider<Api> apiProvider;

  public BonusFirebaseInstanceIdService_MembersInjector(Provider<Api> apiProvider) {  
    // The assert only runs when JVM assertions are enabled.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<BonusFirebaseInstanceIdService> create(Provider<Api> apiProvider) {  
      return new BonusFirebaseInstanceIdService_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(BonusFirebaseInstanceIdService instance) {  
    // A null instance fails fast with an explicit message instead of failing at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  /**
   * Static variant that assigns only api. It has no null check on instance.
   */
  public static void injectApi(BonusFirebaseInstanceIdService instance, Provider<Api> apiProvider) {  
    instance.api = apiProvider.get();
  }
}
