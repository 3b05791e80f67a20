/*
 * A Dagger factory that builds a SuperSonicPartner from an activity provider and a configuration
 * provider, then runs members injection on it. Both providers are read on every get(), and nothing
 * is cached, so each call returns a distinct partner, each with its own mSupersonic reference.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SuperSonicPartner_Factory implements Factory<SuperSonicPartner> {
  /**
   * Runs after construction, on the finished partner.
   */
  private final MembersInjector<SuperSonicPartner> superSonicPartnerMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<AdsConfiguration> configurationProvider;

  public SuperSonicPartner_Factory(
      MembersInjector<SuperSonicPartner> superSonicPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    // The asserts are active only with JVM assertions enabled. Without them, a null argument is
    // stored and fails later in get().
    assert superSonicPartnerMembersInjector != null;
    this.superSonicPartnerMembersInjector = superSonicPartnerMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public SuperSonicPartner get() {
    // The SuperSonicPartner constructor makes no SDK call itself; the SDK is touched only once
    // onCreate runs.
    return MembersInjectors.injectMembers(
        superSonicPartnerMembersInjector,
        new SuperSonicPartner(activityProvider.get(), configurationProvider.get()));
  }

  /**
   * Same as calling the public constructor; it exists as a static entry point.
   */
  public static Factory<SuperSonicPartner> create(
      MembersInjector<SuperSonicPartner> superSonicPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    return new SuperSonicPartner_Factory(
        superSonicPartnerMembersInjector, activityProvider, configurationProvider);
  }
}
