/*
 * Builds LoginPresenter instances for Dagger. It holds one Provider for each constructor
 * dependency and a MembersInjector. Each get call takes a value from every provider in
 * constructor-parameter order and constructs a new presenter. It then runs member injection on
 * that presenter before returning it. The static create method gives the same result as calling
 * the constructor.
 */
package com.welmevia.library.ui.enter.login.providers;

import com.welmevia.library.background.BundleProcessor;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.cache.DataHelper;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.utils.device.ApplicationPackageManager;
import com.welmevia.library.utils.device.GoogleUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  /**
   * Applied after construction, so any injected fields or methods of LoginPresenter are filled in
   * on the finished object.
   */
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Authentification_> authentificationProvider;

  private final Provider<DataHelper> dataHelperProvider;

  private final Provider<IDataController> dataControllerProvider;

  private final Provider<BundleProcessor> bundleProcessorProvider;

  private final Provider<ApplicationPackageManager> applicationPackageManagerProvider;

  private final Provider<GoogleUtils> googleUtilsProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Authentification_> authentificationProvider,
      Provider<DataHelper> dataHelperProvider,
      Provider<IDataController> dataControllerProvider,
      Provider<BundleProcessor> bundleProcessorProvider,
      Provider<ApplicationPackageManager> applicationPackageManagerProvider,
      Provider<GoogleUtils> googleUtilsProvider) {
    // These asserts only run when assertions are enabled; otherwise a null argument is accepted
    // here and fails later, when get dereferences it.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert authentificationProvider != null;
    this.authentificationProvider = authentificationProvider;
    assert dataHelperProvider != null;
    this.dataHelperProvider = dataHelperProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert bundleProcessorProvider != null;
    this.bundleProcessorProvider = bundleProcessorProvider;
    assert applicationPackageManagerProvider != null;
    this.applicationPackageManagerProvider = applicationPackageManagerProvider;
    assert googleUtilsProvider != null;
    this.googleUtilsProvider = googleUtilsProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call builds a new LoginPresenter. Whether the dependencies are shared between calls
    // depends only on how the supplied providers are scoped.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(
            apiProvider.get(),
            authentificationProvider.get(),
            dataHelperProvider.get(),
            dataControllerProvider.get(),
            bundleProcessorProvider.get(),
            applicationPackageManagerProvider.get(),
            googleUtilsProvider.get()));
  }

  /**
   * Static entry point that returns the same result as the constructor, typed as the Factory
   * interface.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Authentification_> authentificationProvider,
      Provider<DataHelper> dataHelperProvider,
      Provider<IDataController> dataControllerProvider,
      Provider<BundleProcessor> bundleProcessorProvider,
      Provider<ApplicationPackageManager> applicationPackageManagerProvider,
      Provider<GoogleUtils> googleUtilsProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector,
        apiProvider,
        authentificationProvider,
        dataHelperProvider,
        dataControllerProvider,
        bundleProcessorProvider,
        applicationPackageManagerProvider,
        googleUtilsProvider);
  }
}
