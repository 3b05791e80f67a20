/*
 * Builds SplashPresenter instances for Dagger from a members injector and four providers. The
 * constructor, or the static create method, stores these references. Each get() takes one value
 * from each provider and passes them to the SplashPresenter constructor in the order api,
 * authentication cache, data controller, context. It then runs member injection on the new object
 * and returns it. Nothing else is kept between calls.
 */
package com.welmevia.library.ui.enter.splash;

import android.content.Context;

import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  /**
   * Runs field and method injection on a presenter after it is built. get() hands each new
   * instance to it through MembersInjectors.
   */
  private final MembersInjector<SplashPresenter> splashPresenterMembersInjector;

  private final Provider<Api> apiProvider;

  private final Provider<Authentification_> authentificationProvider;

  private final Provider<IDataController> dataControllerProvider;

  private final Provider<Context> contextProvider;

  public SplashPresenter_Factory(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Authentification_> authentificationProvider,
      Provider<IDataController> dataControllerProvider,
      Provider<Context> contextProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored as given and throws a NullPointerException at the first get().
    assert splashPresenterMembersInjector != null;
    this.splashPresenterMembersInjector = splashPresenterMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert authentificationProvider != null;
    this.authentificationProvider = authentificationProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // Each call builds a new presenter. injectMembers returns that same instance once it has
    // injected into it, so constructor dependencies are set before any injected members.
    return MembersInjectors.injectMembers(
        splashPresenterMembersInjector,
        new SplashPresenter(
            apiProvider.get(),
            authentificationProvider.get(),
            dataControllerProvider.get(),
            contextProvider.get()));
  }

  /**
   * Static entry point that only wraps its arguments in a new factory. The argument order must
   * match the constructor's.
   */
  public static Factory<SplashPresenter> create(
      MembersInjector<SplashPresenter> splashPresenterMembersInjector,
      Provider<Api> apiProvider,
      Provider<Authentification_> authentificationProvider,
      Provider<IDataController> dataControllerProvider,
      Provider<Context> contextProvider) {
    return new SplashPresenter_Factory(
        splashPresenterMembersInjector,
        apiProvider,
        authentificationProvider,
        dataControllerProvider,
        contextProvider);
  }
}
