/*
 * Dagger factory that builds a FyberPartner from the Activity and AdsConfiguration providers, then
 * applies the members injector to the new object before returning it.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FyberPartner_Factory implements Factory<FyberPartner> {
  private final MembersInjector<FyberPartner> fyberPartnerMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<AdsConfiguration> configurationProvider;

  public FyberPartner_Factory(
      MembersInjector<FyberPartner> fyberPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    // These asserts guard against null only when assertions are enabled; otherwise a null argument
    // surfaces later in get.
    assert fyberPartnerMembersInjector != null;
    this.fyberPartnerMembersInjector = fyberPartnerMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Each call creates a new partner and injects its members only after the constructor has run.
   */
  @Override
  public FyberPartner get() {
    return MembersInjectors.injectMembers(
        fyberPartnerMembersInjector,
        new FyberPartner(activityProvider.get(), configurationProvider.get()));
  }

  /**
   * Static shortcut that passes its three arguments straight to the constructor.
   */
  public static Factory<FyberPartner> create(
      MembersInjector<FyberPartner> fyberPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    return new FyberPartner_Factory(
        fyberPartnerMembersInjector, activityProvider, configurationProvider);
  }
}
