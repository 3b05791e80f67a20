/*
 * Dagger factory that builds a new OffersPresenter on each `get` call. It pulls the offers
 * request, balance request, data controller and authentication object from their providers, passes
 * them to the constructor, then runs the members injector over the new presenter. The static
 * `create` method only wraps the five arguments; nothing is fetched until `get`.
 */
package com.welmevia.library.ui.main.offer.list;

import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.request.BalanceRequest;
import com.welmevia.library.data.orm.greendao.request.OffersRequest;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OffersPresenter_Factory implements Factory<OffersPresenter> {
  private final MembersInjector<OffersPresenter> offersPresenterMembersInjector;

  private final Provider<OffersRequest> offersRequestProvider;

  private final Provider<BalanceRequest> balanceRequestProvider;

  private final Provider<IDataController> dataControllerProvider;

  private final Provider<Authentification_> authentificationProvider;

  public OffersPresenter_Factory(
      MembersInjector<OffersPresenter> offersPresenterMembersInjector,
      Provider<OffersRequest> offersRequestProvider,
      Provider<BalanceRequest> balanceRequestProvider,
      Provider<IDataController> dataControllerProvider,
      Provider<Authentification_> authentificationProvider) {
    // These asserts take effect only with Java assertions enabled. Otherwise a null argument is
    // stored and surfaces at `get`.
    assert offersPresenterMembersInjector != null;
    this.offersPresenterMembersInjector = offersPresenterMembersInjector;
    assert offersRequestProvider != null;
    this.offersRequestProvider = offersRequestProvider;
    assert balanceRequestProvider != null;
    this.balanceRequestProvider = balanceRequestProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert authentificationProvider != null;
    this.authentificationProvider = authentificationProvider;
  }

  @Override
  public OffersPresenter get() {
    // Constructor arguments are resolved first and member injection runs second on the finished
    // object. Each `get` yields a distinct presenter, while each provider decides whether its
    // dependency is shared between presenters.
    return MembersInjectors.injectMembers(
        offersPresenterMembersInjector,
        new OffersPresenter(
            offersRequestProvider.get(),
            balanceRequestProvider.get(),
            dataControllerProvider.get(),
            authentificationProvider.get()));
  }

  public static Factory<OffersPresenter> create(
      MembersInjector<OffersPresenter> offersPresenterMembersInjector,
      Provider<OffersRequest> offersRequestProvider,
      Provider<BalanceRequest> balanceRequestProvider,
      Provider<IDataController> dataControllerProvider,
      Provider<Authentification_> authentificationProvider) {
    return new OffersPresenter_Factory(
        offersPresenterMembersInjector,
        offersRequestProvider,
        balanceRequestProvider,
        dataControllerProvider,
        authentificationProvider);
  }
}
