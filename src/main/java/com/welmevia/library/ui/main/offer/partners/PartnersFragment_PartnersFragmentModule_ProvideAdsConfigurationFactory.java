/*
 * Dagger factory that yields the AdsConfiguration from PartnersFragmentModule. It calls
 * provideAdsConfiguration again on every get() and caches nothing.
 */
package com.welmevia.library.ui.main.offer.partners;

import com.welmevia.android.ads.partners.base.AdsConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PartnersFragment_PartnersFragmentModule_ProvideAdsConfigurationFactory implements Factory<AdsConfiguration> {
  private final PartnersFragment.PartnersFragmentModule module;

  public PartnersFragment_PartnersFragmentModule_ProvideAdsConfigurationFactory(PartnersFragment.PartnersFragmentModule module) {  
    // Java asserts run only when assertions are enabled, so otherwise a null module passes here
    // and fails later, in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public AdsConfiguration get() {  
    // A null return throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideAdsConfiguration(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AdsConfiguration> create(PartnersFragment.PartnersFragmentModule module) {  
    return new PartnersFragment_PartnersFragmentModule_ProvideAdsConfigurationFactory(module);
  }
}
