/*
 * Dagger members injector that fills the presenter field of a ProfileBrowserFragment from a
 * provider, asking the provider anew on each injection.
 */
package com.welmevia.library.ui.main.profile.browser;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileBrowserFragment_MembersInjector implements MembersInjector<ProfileBrowserFragment> {
  private final Provider<ProfileBrowserPresenter> presenterProvider;

  public ProfileBrowserFragment_MembersInjector(
          Provider<ProfileBrowserPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileBrowserFragment> create(
          Provider<ProfileBrowserPresenter> presenterProvider) {
    return new ProfileBrowserFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProfileBrowserFragment instance) {
    // A null fragment is rejected with an explicit message before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment; unlike injectMembers it has no explicit null check on the
   * instance.
   */
  public static void injectPresenter(
          ProfileBrowserFragment instance,
          Provider<ProfileBrowserPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
