/*
 * Dagger factory for ExpandableFriendsPresenter: each get() takes the three dependencies from
 * their providers, calls the injected constructor, and then runs the members injector on the new
 * object.
 */
package com.welmevia.library.ui.main.friends;

import android.content.ClipboardManager;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ExpandableFriendsPresenter_Factory implements Factory<ExpandableFriendsPresenter> {
  private final MembersInjector<ExpandableFriendsPresenter> expandableFriendsPresenterMembersInjector;
  private final Provider<Api> apiProvider;
  private final Provider<IDataController> dataControllerProvider;
  private final Provider<ClipboardManager> clipboardManagerProvider;

  public ExpandableFriendsPresenter_Factory(
      MembersInjector<ExpandableFriendsPresenter> expandableFriendsPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<IDataController> dataControllerProvider,
      Provider<ClipboardManager> clipboardManagerProvider) {
    // These asserts check only when JVM assertions are enabled. Otherwise a null provider is
    // stored and fails with a NullPointerException once get() calls it.
    assert expandableFriendsPresenterMembersInjector != null;
    this.expandableFriendsPresenterMembersInjector = expandableFriendsPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert clipboardManagerProvider != null;
    this.clipboardManagerProvider = clipboardManagerProvider;
  }

  @Override
  public ExpandableFriendsPresenter get() {
    // Constructor injection comes first and member injection second; injectMembers returns the
    // same presenter it was given.
    return MembersInjectors.injectMembers(
        expandableFriendsPresenterMembersInjector,
        new ExpandableFriendsPresenter(
            apiProvider.get(), dataControllerProvider.get(), clipboardManagerProvider.get()));
  }

  /**
   * Static entry point that only forwards its arguments to the constructor, so the same null rules
   * apply.
   */
  public static Factory<ExpandableFriendsPresenter> create(
      MembersInjector<ExpandableFriendsPresenter> expandableFriendsPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<IDataController> dataControllerProvider,
      Provider<ClipboardManager> clipboardManagerProvider) {
    return new ExpandableFriendsPresenter_Factory(
        expandableFriendsPresenterMembersInjector,
        apiProvider,
        dataControllerProvider,
        clipboardManagerProvider);
  }
}
