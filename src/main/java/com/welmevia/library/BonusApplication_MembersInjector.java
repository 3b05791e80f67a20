/*
 * Sets BonusApplication's dispatcher field from a provider, so it must run before
 * scheduleCompetitorsCheck, which reads that field.
 */
package com.welmevia.library;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BonusApplication_MembersInjector implements MembersInjector<BonusApplication> {
  private final Provider<FirebaseJobDispatcher> dispatcherProvider;

  public BonusApplication_MembersInjector(Provider<FirebaseJobDispatcher> dispatcherProvider) {
    assert dispatcherProvider != null;
    this.dispatcherProvider = dispatcherProvider;
  }

  public static MembersInjector<BonusApplication> create(
      Provider<FirebaseJobDispatcher> dispatcherProvider) {
    return new BonusApplication_MembersInjector(dispatcherProvider);
  }

  @Override
  public void injectMembers(BonusApplication instance) {
    // A null target fails at once with a named NullPointerException instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection pulls a value from the provider anew.
    instance.dispatcher = dispatcherProvider.get();
  }

  /**
   * Sets only this field, with no null check on instance.
   */
  public static void injectDispatcher(
      BonusApplication instance, Provider<FirebaseJobDispatcher> dispatcherProvider) {
    instance.dispatcher = dispatcherProvider.get();
  }
}
