/*
 * A Dagger factory that builds a PersonaLyPartner from an activity provider and a configuration
 * provider, then runs members injection on the new object. Both providers are read on every get(),
 * and nothing is cached, so each call yields a separate partner.
 */
package com.welmevia.android.ads.partners.impl;

import android.app.Activity;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PersonaLyPartner_Factory implements Factory<PersonaLyPartner> {
  /**
   * Applied to each partner after its constructor returns, so injected members are not yet set
   * while the constructor runs.
   */
  private final MembersInjector<PersonaLyPartner> personaLyPartnerMembersInjector;
  private final Provider<Activity> activityProvider;
  private final Provider<AdsConfiguration> configurationProvider;

  public PersonaLyPartner_Factory(
      MembersInjector<PersonaLyPartner> personaLyPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    // These asserts only fire when JVM assertions are enabled. Otherwise a null argument shows up
    // later, as a NullPointerException inside get().
    assert personaLyPartnerMembersInjector != null;
    this.personaLyPartnerMembersInjector = personaLyPartnerMembersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert configurationProvider != null;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PersonaLyPartner get() {
    // Each call creates a new partner, and each constructor call runs PersonaOffersSdk.init again.
    return MembersInjectors.injectMembers(
        personaLyPartnerMembersInjector,
        new PersonaLyPartner(activityProvider.get(), configurationProvider.get()));
  }

  /**
   * A static entry point equivalent to calling the public constructor with the same three
   * arguments.
   */
  public static Factory<PersonaLyPartner> create(
      MembersInjector<PersonaLyPartner> personaLyPartnerMembersInjector,
      Provider<Activity> activityProvider,
      Provider<AdsConfiguration> configurationProvider) {
    return new PersonaLyPartner_Factory(
        personaLyPartnerMembersInjector, activityProvider, configurationProvider);
  }
}
