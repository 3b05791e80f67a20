/*
 * Exposes the Retrofit CallAdapter.Factory that the module builds from an ErrorProcessor, so code
 * that needs a call adapter factory from the graph gets it here.
 */
package com.welmevia.library.injection;

import com.welmevia.library.network.api.error.ErrorProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.CallAdapter;

public final class NetworkModule_ProvideCallAdapterFactoryFactory
    implements Factory<CallAdapter.Factory> {
  private final NetworkModule module;

  private final Provider<ErrorProcessor> errorProcessorProvider;

  public NetworkModule_ProvideCallAdapterFactoryFactory(
      NetworkModule module, Provider<ErrorProcessor> errorProcessorProvider) {
    assert module != null;
    this.module = module;
    assert errorProcessorProvider != null;
    this.errorProcessorProvider = errorProcessorProvider;
  }

  @Override
  public CallAdapter.Factory get() {
    // The ErrorProcessor is requested only when get() runs, so creating this factory does not
    // build one; a null adapter factory is rejected with a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCallAdapterFactory(errorProcessorProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallAdapter.Factory> create(
          NetworkModule module, Provider<ErrorProcessor> errorProcessorProvider) {
    return new NetworkModule_ProvideCallAdapterFactoryFactory(module, errorProcessorProvider);
  }
}
