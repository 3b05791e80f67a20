/*
 * Creates ProfileBrowserPresenter objects for Dagger. Each get() call pulls fresh values from the
 * Api, ProfileRequest and IDataController providers and passes them to the presenter constructor.
 * It then runs the members injector on the new instance, so field injection happens only after
 * construction has finished. create() is a static shortcut that wraps the constructor with the
 * same four arguments.
 */
package com.welmevia.library.ui.main.profile.browser;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.request.ProfileRequest;
import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfileBrowserPresenter_Factory implements Factory<ProfileBrowserPresenter> {
  private final MembersInjector<ProfileBrowserPresenter> profileBrowserPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<ProfileRequest> requestProvider;

  private final Provider<IDataController> dataControllerProvider;

  public ProfileBrowserPresenter_Factory(
      MembersInjector<ProfileBrowserPresenter> profileBrowserPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<ProfileRequest> requestProvider,
      Provider<IDataController> dataControllerProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException at the first get().
    assert profileBrowserPresenterMembersInjector != null;
    this.profileBrowserPresenterMembersInjector = profileBrowserPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert requestProvider != null;
    this.requestProvider = requestProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
  }

  @Override
  public ProfileBrowserPresenter get() {
    // The providers are resolved in argument order (api, request, data controller), and
    // injectMembers returns the same presenter once its injected fields are filled.
    return MembersInjectors.injectMembers(
        profileBrowserPresenterMembersInjector,
        new ProfileBrowserPresenter(
            apiProvider.get(), requestProvider.get(), dataControllerProvider.get()));
  }

  public static Factory<ProfileBrowserPresenter> create(
      MembersInjector<ProfileBrowserPresenter> profileBrowserPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<ProfileRequest> requestProvider,
      Provider<IDataController> dataControllerProvider) {
    return new ProfileBrowserPresenter_Factory(
        profileBrowserPresenterMembersInjector, apiProvider, requestProvider, dataControllerProvider);
  }
}
