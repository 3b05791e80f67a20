/*
 * Dagger factory that builds TechSupportPresenter instances. get() takes one IDataController and
 * one ResourcesManager from their providers and passes them to the constructor. It then runs the
 * members injector on the new object. create() is the static entry point that wires the three
 * dependencies. Each get() call asks the providers again, so whether those dependencies are shared
 * depends on how the providers are scoped.
 */
package com.welmevia.library.ui.main.profile;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.utils.ResourcesManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TechSupportPresenter_Factory implements Factory<TechSupportPresenter> {

  private final MembersInjector<TechSupportPresenter> techSupportPresenterMembersInjector;

  private final Provider<IDataController> dataControllerProvider;

  private final Provider<ResourcesManager> resourcesManagerProvider;

  public TechSupportPresenter_Factory(
          MembersInjector<TechSupportPresenter> techSupportPresenterMembersInjector,
          Provider<IDataController> dataControllerProvider, Provider<ResourcesManager> resourcesManagerProvider) {
    // These checks run only when JVM assertions are enabled; without them a null argument is
    // stored and get() throws NullPointerException when it uses it.
    assert techSupportPresenterMembersInjector != null;
    this.techSupportPresenterMembersInjector = techSupportPresenterMembersInjector;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert resourcesManagerProvider != null;
    this.resourcesManagerProvider = resourcesManagerProvider;
  }

  @Override
  public TechSupportPresenter get() {
    // Constructor injection happens first and member injection runs on the finished object;
    // injectMembers returns that same instance.
    return MembersInjectors.injectMembers(
            techSupportPresenterMembersInjector,
        new TechSupportPresenter(dataControllerProvider.get(), resourcesManagerProvider.get()));
  }

  public static Factory<TechSupportPresenter> create(
          MembersInjector<TechSupportPresenter> techSupportPresenterMembersInjector,
          Provider<IDataController> dataControllerProvider, Provider<ResourcesManager> resourcesManagerProvider) {
    return new TechSupportPresenter_Factory(techSupportPresenterMembersInjector, dataControllerProvider, resourcesManagerProvider);
  }
}
