/*
 * Fills the fragment's presenter field from a Dagger Provider. injectMembers throws a
 * NullPointerException for a null fragment and otherwise stores provider.get() in the field. The
 * static injectPresenter does the same without the null check. The fragment calls this injection
 * in onCreate.
 */
package com.welmevia.library.ui.main.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExpandableFriendsFragment_MembersInjector implements MembersInjector<ExpandableFriendsFragment> {
  private final Provider<ExpandableFriendsPresenter> presenterProvider;

  public ExpandableFriendsFragment_MembersInjector(Provider<ExpandableFriendsPresenter> presenterProvider) {
    // The assert is checked only when JVM assertions are enabled. Otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExpandableFriendsFragment> create(Provider<ExpandableFriendsPresenter> presenterProvider) {
    return new ExpandableFriendsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExpandableFriendsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.presenter = presenterProvider.get();
    }
  }

  /**
   * Sets the field directly; a null instance throws a NullPointerException when the field is
   * written.
   */
  public static void injectPresenter(ExpandableFriendsFragment instance, Provider<ExpandableFriendsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
