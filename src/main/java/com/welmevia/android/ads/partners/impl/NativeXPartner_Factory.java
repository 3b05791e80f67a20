/*
 * Dagger factory that builds a NativeXPartner from the Activity and AdsConfiguration providers and
 * runs the members injector on it before returning it.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class NativeXPartner_Factory implements Factory<NativeXPartner> {
  private final MembersInjector<NativeXPartner> nativeXPartnerMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<AdsConfiguration> configurationProvider;

  public NativeXPartner_Factory(
      MembersInjector<NativeXPartner> nativeXPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    // These asserts reject null only when assertions are enabled; otherwise a null argument fails
    // later when get calls it.
    assert nativeXPartnerMembersInjector != null;
    this.nativeXPartnerMembersInjector = nativeXPartnerMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Builds a new partner on each call; members are injected after the constructor has finished.
   */
  @Override
  public NativeXPartner get() {
    return MembersInjectors.injectMembers(
        nativeXPartnerMembersInjector,
        new NativeXPartner(activityProvider.get(), configurationProvider.get()));
  }

  /**
   * Static shortcut that forwards its arguments unchanged to the constructor.
   */
  public static Factory<NativeXPartner> create(
      MembersInjector<NativeXPartner> nativeXPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    return new NativeXPartner_Factory(
        nativeXPartnerMembersInjector, activityProvider, configurationProvider);
  }
}
