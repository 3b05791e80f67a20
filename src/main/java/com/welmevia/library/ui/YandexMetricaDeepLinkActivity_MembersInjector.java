/*
 * Dagger members injector that fills YandexMetricaDeepLinkActivity's authentification field from a
 * provider. injectMembers rejects a null instance, while the static injectAuthentification sets
 * the field without that check.
 */
package com.welmevia.library.ui;

import com.welmevia.library.data.cache.Authentification_;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YandexMetricaDeepLinkActivity_MembersInjector
    implements MembersInjector<YandexMetricaDeepLinkActivity> {
  private final Provider<Authentification_> authentificationProvider;

  public YandexMetricaDeepLinkActivity_MembersInjector(
      Provider<Authentification_> authentificationProvider) {
    // The assert runs only when assertions are enabled; otherwise a null provider fails later, at
    // get() in injectMembers.
    assert authentificationProvider != null;
    this.authentificationProvider = authentificationProvider;
  }

  public static MembersInjector<YandexMetricaDeepLinkActivity> create(
      Provider<Authentification_> authentificationProvider) {
    return new YandexMetricaDeepLinkActivity_MembersInjector(authentificationProvider);
  }

  @Override
  public void injectMembers(YandexMetricaDeepLinkActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so whether instances share one object depends on the
    // provider's scope.
    instance.authentification = authentificationProvider.get();
  }

  public static void injectAuthentification(YandexMetricaDeepLinkActivity instance,
      Provider<Authentification_> authentificationProvider) {
    instance.authentification = authentificationProvider.get();
  }
}
