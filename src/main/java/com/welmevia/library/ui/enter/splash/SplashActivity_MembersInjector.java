/*
 * Sets SplashActivity's presenter to the value its Provider of SplashPresenter returns.
 * injectMembers throws a NullPointerException for a null activity before touching the provider.
 * The static injectPresenter assigns without that check. Both ask the provider anew on each call,
 * so presenter sharing is decided by the provider.
 */
package com.welmevia.library.ui.enter.splash;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<SplashPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SplashActivity instance, Provider<SplashPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
