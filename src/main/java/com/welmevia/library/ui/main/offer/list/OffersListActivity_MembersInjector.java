/*
 * Dagger members injector that sets the offers list activity's data controller field from a
 * provider. `injectMembers` throws on a null activity, while the static `injectDataController`
 * helper writes the field without that check. Each injection asks the provider again rather than
 * caching a controller.
 */
package com.welmevia.library.ui.main.offer.list;

import com.welmevia.library.data.orm.IDataController;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OffersListActivity_MembersInjector
    implements MembersInjector<OffersListActivity> {
  private final Provider<IDataController> dataControllerProvider;

  public OffersListActivity_MembersInjector(Provider<IDataController> dataControllerProvider) {
    // The assert only runs when Java assertions are enabled. With them off, a null provider is
    // stored and fails later, at the first injection.
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
  }

  public static MembersInjector<OffersListActivity> create(
      Provider<IDataController> dataControllerProvider) {
    return new OffersListActivity_MembersInjector(dataControllerProvider);
  }

  @Override
  public void injectMembers(OffersListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.dataController = dataControllerProvider.get();
  }

  public static void injectDataController(
      OffersListActivity instance, Provider<IDataController> dataControllerProvider) {
    instance.dataController = dataControllerProvider.get();
  }
}
