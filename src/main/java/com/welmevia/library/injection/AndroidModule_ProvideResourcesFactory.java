/*
 * Supplies AndroidModule's Resources. get() calls provideResources and throws NullPointerException
 * with the given message if that returns null.
 */
package com.welmevia.library.injection;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AndroidModule module;

  public AndroidModule_ProvideResourcesFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {
    // Each call asks the Application for its Resources again, because neither this factory nor the
    // provider method keeps a copy.
    return Preconditions.checkNotNull(
        module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(AndroidModule module) {
    return new AndroidModule_ProvideResourcesFactory(module);
  }
}
