/*
 * Supplies the Activity held by PartnersFragment's nested module. Each get calls provideActivity,
 * and a null result throws a NullPointerException, so the module must already hold its activity
 * when one is asked for.
 */
package com.welmevia.library.ui.main.offer.partners;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnersFragment_PartnersFragmentModule_ProvideActivityFactory implements Factory<Activity> {
  private final PartnersFragment.PartnersFragmentModule module;

  public PartnersFragment_PartnersFragmentModule_ProvideActivityFactory(PartnersFragment.PartnersFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return Preconditions.checkNotNull(
        module.provideActivity(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(PartnersFragment.PartnersFragmentModule module) {
    return new PartnersFragment_PartnersFragmentModule_ProvideActivityFactory(module);
  }
}
