/*
 * Supplies the OkHttp Interceptor for API calls to the dependency graph. It holds one Provider per
 * argument of the module's provideApiInterceptor method and resolves them only when get() is
 * called, not when the factory is built. The graph obtains it through create() or the constructor.
 * Each later get() pulls values from the five providers in argument order, hands them to the
 * module, and rejects a null result.
 */
package com.welmevia.library.injection;

import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.utils.device.DeviceUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class NetworkModule_ProvideApiInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Authentification_> authentificationProvider;

  private final Provider<DeviceUtils> deviceUtilsProvider;

  private final Provider<String> applicationIdProvider;

  private final Provider<String> secretProvider;

  private final Provider<String> deviceTypeProvider;

  public NetworkModule_ProvideApiInterceptorFactory(
      NetworkModule module,
      Provider<Authentification_> authentificationProvider,
      Provider<DeviceUtils> deviceUtilsProvider,
      Provider<String> applicationIdProvider,
      Provider<String> secretProvider,
      Provider<String> deviceTypeProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null argument is stored
    // and only fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert authentificationProvider != null;
    this.authentificationProvider = authentificationProvider;
    assert deviceUtilsProvider != null;
    this.deviceUtilsProvider = deviceUtilsProvider;
    assert applicationIdProvider != null;
    this.applicationIdProvider = applicationIdProvider;
    assert secretProvider != null;
    this.secretProvider = secretProvider;
    assert deviceTypeProvider != null;
    this.deviceTypeProvider = deviceTypeProvider;
  }

  @Override
  public Interceptor get() {
    // Each get() calls every provider again, so whether the interceptor or its inputs are shared
    // depends on how those providers are scoped; a null from the module throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideApiInterceptor(
            authentificationProvider.get(),
            deviceUtilsProvider.get(),
            applicationIdProvider.get(),
            secretProvider.get(),
            deviceTypeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Interceptor> create(
          NetworkModule module,
          Provider<Authentification_> authentificationProvider,
          Provider<DeviceUtils> deviceUtilsProvider,
          Provider<String> applicationIdProvider,
          Provider<String> secretProvider,
          Provider<String> deviceTypeProvider) {
    return new NetworkModule_ProvideApiInterceptorFactory(
        module, authentificationProvider, deviceUtilsProvider, applicationIdProvider, secretProvider, deviceTypeProvider);
  }
}
