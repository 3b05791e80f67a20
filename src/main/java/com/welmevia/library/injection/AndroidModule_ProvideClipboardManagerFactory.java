/*
 * Supplies AndroidModule's ClipboardManager. get() calls provideClipboardManager and throws
 * NullPointerException with the given message if that returns null.
 */
package com.welmevia.library.injection;

import android.content.ClipboardManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideClipboardManagerFactory implements Factory<ClipboardManager> {
  private final AndroidModule module;

  public AndroidModule_ProvideClipboardManagerFactory(AndroidModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ClipboardManager get() {
    // get() caches nothing, so every call reaches provideClipboardManager again.
    return Preconditions.checkNotNull(
        module.provideClipboardManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ClipboardManager> create(AndroidModule module) {
    return new AndroidModule_ProvideClipboardManagerFactory(module);
  }
}
