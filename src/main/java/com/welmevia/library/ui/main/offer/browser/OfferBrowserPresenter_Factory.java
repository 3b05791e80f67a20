/*
 * Builds an OfferBrowserPresenter for dependency injection. Each call to get draws one value from
 * each of the four providers and passes them to the presenter constructor in this order: data
 * controller, redirect tracer, Google utils, API. It then hands the new object to the members
 * injector, which fills its injectable fields before it is returned. The constructor only stores
 * the five collaborators, and create is a static shortcut to it.
 */
package com.welmevia.library.ui.main.offer.browser;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.redirect.RedirectTracer;
import com.welmevia.library.utils.device.GoogleUtils;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OfferBrowserPresenter_Factory implements Factory<OfferBrowserPresenter> {
  private final MembersInjector<OfferBrowserPresenter> offerBrowserPresenterMembersInjector;

  private final Provider<IDataController> dataControllerProvider;

  private final Provider<RedirectTracer> redirectTracerProvider;

  private final Provider<GoogleUtils> googleUtilsProvider;

  private final Provider<Api> apiProvider;

  public OfferBrowserPresenter_Factory(
      MembersInjector<OfferBrowserPresenter> offerBrowserPresenterMembersInjector,
      Provider<IDataController> dataControllerProvider,
      Provider<RedirectTracer> redirectTracerProvider,
      Provider<GoogleUtils> googleUtilsProvider,
      Provider<Api> apiProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and the failure only surfaces when get dereferences it.
    assert offerBrowserPresenterMembersInjector != null;
    this.offerBrowserPresenterMembersInjector = offerBrowserPresenterMembersInjector;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert redirectTracerProvider != null;
    this.redirectTracerProvider = redirectTracerProvider;
    assert googleUtilsProvider != null;
    this.googleUtilsProvider = googleUtilsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public OfferBrowserPresenter get() {
    // Builds a new presenter on every call; whether the dependencies are fresh or shared is up to
    // each provider. Field injection happens after construction, so the constructor cannot see
    // fields that the injector sets.
    return MembersInjectors.injectMembers(
        offerBrowserPresenterMembersInjector,
        new OfferBrowserPresenter(
            dataControllerProvider.get(),
            redirectTracerProvider.get(),
            googleUtilsProvider.get(),
            apiProvider.get()));
  }

  public static Factory<OfferBrowserPresenter> create(
      MembersInjector<OfferBrowserPresenter> offerBrowserPresenterMembersInjector,
      Provider<IDataController> dataControllerProvider,
      Provider<RedirectTracer> redirectTracerProvider,
      Provider<GoogleUtils> googleUtilsProvider,
      Provider<Api> apiProvider) {
    return new OfferBrowserPresenter_Factory(
        offerBrowserPresenterMembersInjector,
        dataControllerProvider,
        redirectTracerProvider,
        googleUtilsProvider,
        apiProvider);
  }
}
