/*
 * Fills an InstallAppReceiver's four injected fields from four providers held since construction.
 * injectMembers rejects a null target and then calls get on each provider every time it runs, so
 * each injection receives whatever the providers yield at that moment. The static inject methods
 * each set a single field from a given provider and skip the null check.
 */
package com.welmevia.library.background;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.utils.device.DeviceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstallAppReceiver_MembersInjector
    implements MembersInjector<InstallAppReceiver> {
  private final Provider<Api> apiProvider;
  private final Provider<DeviceUtils> deviceUtilsProvider;
  private final Provider<BundleProcessor> bundleProcessorProvider;
  private final Provider<IDataController> dataControllerProvider;

  public InstallAppReceiver_MembersInjector(
      Provider<Api> apiProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<BundleProcessor> bundleProcessorProvider,
      Provider<IDataController> dataControllerProvider) {
    // These asserts check for null only when the runtime has assertions enabled; otherwise a null
    // provider is stored and fails later at get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert deviceUtilsProvider != null;
    this.deviceUtilsProvider = deviceUtilsProvider;
    assert bundleProcessorProvider != null;
    this.bundleProcessorProvider = bundleProcessorProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<InstallAppReceiver> create(
      Provider<Api> apiProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<BundleProcessor> bundleProcessorProvider,
      Provider<IDataController> dataControllerProvider) {
    return new InstallAppReceiver_MembersInjector(
        apiProvider, deviceUtilsProvider, bundleProcessorProvider, dataControllerProvider);
  }

  @Override
  public void injectMembers(InstallAppReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.deviceUtils = deviceUtilsProvider.get();
    instance.bundleProcessor = bundleProcessorProvider.get();
    instance.dataController = dataControllerProvider.get();
  }

  /**
   * With a null instance these helpers throw NullPointerException on the field write, without the
   * message that injectMembers gives.
   */
  public static void injectApi(InstallAppReceiver instance, Provider<Api> apiProvider) {
    instance.api = apiProvider.get();
  }

  public static void injectDeviceUtils(
      InstallAppReceiver instance, Provider<DeviceUtils> deviceUtilsProvider) {
    instance.deviceUtils = deviceUtilsProvider.get();
  }

  public static void injectBundleProcessor(
      InstallAppReceiver instance, Provider<BundleProcessor> bundleProcessorProvider) {
    instance.bundleProcessor = bundleProcessorProvider.get();
  }

  public static void injectDataController(
      InstallAppReceiver instance, Provider<IDataController> dataControllerProvider) {
    instance.dataController = dataControllerProvider.get();
  }
}
