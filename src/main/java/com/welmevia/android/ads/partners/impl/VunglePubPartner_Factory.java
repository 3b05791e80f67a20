/*
 * A Dagger factory that builds a VunglePubPartner from an activity provider and a configuration
 * provider, then runs members injection on it. Nothing is cached, so each get() yields a new
 * partner. Unlike the other partners, that partner touches the SDK during construction.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class VunglePubPartner_Factory implements Factory<VunglePubPartner> {
  /**
   * Applied after the constructor, so members it injects are unavailable to build().
   */
  private final MembersInjector<VunglePubPartner> vunglePubPartnerMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<AdsConfiguration> configurationProvider;

  public VunglePubPartner_Factory(
      MembersInjector<VunglePubPartner> vunglePubPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    // These checks run only with JVM assertions enabled; otherwise a null provider fails later in
    // get().
    assert vunglePubPartnerMembersInjector != null;
    this.vunglePubPartnerMembersInjector = vunglePubPartnerMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public VunglePubPartner get() {
    // Each call builds a new partner, whose constructor calls vunglePub.init and sets its
    // event listener.
    return MembersInjectors.injectMembers(
        vunglePubPartnerMembersInjector,
        new VunglePubPartner(activityProvider.get(), configurationProvider.get()));
  }

  /**
   * A static equivalent of the public constructor, taking the same three arguments.
   */
  public static Factory<VunglePubPartner> create(
      MembersInjector<VunglePubPartner> vunglePubPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    return new VunglePubPartner_Factory(
        vunglePubPartnerMembersInjector, activityProvider, configurationProvider);
  }
}
