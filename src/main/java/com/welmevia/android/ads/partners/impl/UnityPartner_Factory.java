package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A Dagger factory for UnityPartner that reads both providers and then applies members injection
 * on each get(). Nothing is cached, so each call builds a new partner that has not yet registered
 * with the SDK.
 */
public final class UnityPartner_Factory implements Factory<UnityPartner> {
  private final MembersInjector<UnityPartner> unityPartnerMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<AdsConfiguration> configurationProvider;

  public UnityPartner_Factory(
      MembersInjector<UnityPartner> unityPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    // The asserts only check arguments when JVM assertions are enabled.
    assert unityPartnerMembersInjector != null;
    this.unityPartnerMembersInjector = unityPartnerMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public UnityPartner get() {
    // The constructor makes no SDK call. The SDK is initialised only in the partner's onCreate.
    return MembersInjectors.injectMembers(
        unityPartnerMembersInjector,
        new UnityPartner(activityProvider.get(), configurationProvider.get()));
  }

  /**
   * A static equivalent of the public constructor.
   */
  public static Factory<UnityPartner> create(
      MembersInjector<UnityPartner> unityPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    return new UnityPartner_Factory(
        unityPartnerMembersInjector, activityProvider, configurationProvider);
  }
}
