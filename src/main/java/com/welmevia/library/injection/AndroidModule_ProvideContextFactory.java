/*
 * Supplies AndroidModule's Context. get() calls provideContext and throws NullPointerException
 * with the given message if that returns null.
 */
package com.welmevia.library.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideContextFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    // Nothing is cached here, so every call goes back to the module for the Application.
    return Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AndroidModule module) {
    return new AndroidModule_ProvideContextFactory(module);
  }
}
