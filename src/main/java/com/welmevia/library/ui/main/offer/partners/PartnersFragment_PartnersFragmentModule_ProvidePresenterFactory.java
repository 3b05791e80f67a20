/*
 * Dagger factory that builds a PartnersPresenter through PartnersFragmentModule.providePresenter.
 * Each time get() is called, it pulls the request, data controller and partners factory from their
 * providers. Every get() therefore yields a new presenter. create is a static entry point that
 * wraps the same constructor.
 */
package com.welmevia.library.ui.main.offer.partners;

import com.welmevia.android.ads.partners.PartnersFactory;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.request.PartnersRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PartnersFragment_PartnersFragmentModule_ProvidePresenterFactory implements Factory<PartnersPresenter> {
  private final PartnersFragment.PartnersFragmentModule module;
  private final Provider<PartnersRequest> partnersRequestProvider;
  private final Provider<IDataController> dataControllerProvider;
  private final Provider<PartnersFactory> partnersFactoryProvider;

  /**
   * Stores the module and the three providers; nothing is fetched from the providers until get().
   * The asserts check for null only when Java assertions are enabled.
   */
  public PartnersFragment_PartnersFragmentModule_ProvidePresenterFactory(PartnersFragment.PartnersFragmentModule module, Provider<PartnersRequest> partnersRequestProvider, Provider<IDataController> dataControllerProvider, Provider<PartnersFactory> partnersFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert partnersRequestProvider != null;
    this.partnersRequestProvider = partnersRequestProvider;
    assert dataControllerProvider != null;
    this.dataControllerProvider = dataControllerProvider;
    assert partnersFactoryProvider != null;
    this.partnersFactoryProvider = partnersFactoryProvider;
  }

  @Override
  public PartnersPresenter get() {  
    // Arguments are fetched in the order request, data controller, partners factory. A null
    // presenter throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePresenter(partnersRequestProvider.get(), dataControllerProvider.get(), partnersFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PartnersPresenter> create(PartnersFragment.PartnersFragmentModule module, Provider<PartnersRequest> partnersRequestProvider, Provider<IDataController> dataControllerProvider, Provider<PartnersFactory> partnersFactoryProvider) {  
    return new PartnersFragment_PartnersFragmentModule_ProvidePresenterFactory(module, partnersRequestProvider, dataControllerProvider, partnersFactoryProvider);
  }
}
