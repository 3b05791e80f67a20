/*
 * Supplies the host string for injection through the module's provideHost on every get. A null
 * host stops with a NullPointerException here rather than being passed on to whatever depends on
 * it.
 */
package com.welmevia.library.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideHostFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideHostFactory(NetworkModule module) {
    // This check runs only when Java assertions are enabled; otherwise a null module fails later,
    // at the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule module) {
    return new NetworkModule_ProvideHostFactory(module);
  }
}
