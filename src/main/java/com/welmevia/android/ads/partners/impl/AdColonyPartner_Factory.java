/*
 * Dagger factory that builds an AdColonyPartner from the Activity and AdsConfiguration providers,
 * then runs the members injector on the new object before returning it.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AdColonyPartner_Factory implements Factory<AdColonyPartner> {
  private final MembersInjector<AdColonyPartner> adColonyPartnerMembersInjector;

  private final Provider<Activity> activityProvider;

  private final Provider<AdsConfiguration> configurationProvider;

  public AdColonyPartner_Factory(
      MembersInjector<AdColonyPartner> adColonyPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    // These asserts check for null only when assertions are enabled; without them, a null argument
    // fails later inside get.
    assert adColonyPartnerMembersInjector != null;
    this.adColonyPartnerMembersInjector = adColonyPartnerMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Builds a new partner on every call; member injection runs after construction, so any injected
   * members are set only once the constructor has returned.
   */
  @Override
  public AdColonyPartner get() {
    return MembersInjectors.injectMembers(
        adColonyPartnerMembersInjector,
        new AdColonyPartner(activityProvider.get(), configurationProvider.get()));
  }

  /**
   * Static shortcut that only forwards its arguments to the constructor.
   */
  public static Factory<AdColonyPartner> create(
      MembersInjector<AdColonyPartner> adColonyPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    return new AdColonyPartner_Factory(
        adColonyPartnerMembersInjector, activityProvider, configurationProvider);
  }
}
