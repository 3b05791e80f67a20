/*
 * Dagger's member injector for FaqListFragment. It keeps one provider per @Inject field, and
 * injectMembers sets presenter and then techSupportPresenter from them. The static inject methods
 * each set one field from a given provider.
 */
package com.welmevia.library.ui.main.profile.faq.list;

import com.welmevia.library.ui.main.profile.TechSupportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqListFragment_MembersInjector
    implements MembersInjector<FaqListFragment> {
  private final Provider<FaqListPresenter> presenterProvider;

  private final Provider<TechSupportPresenter> techSupportPresenterProvider;

  public FaqListFragment_MembersInjector(
      Provider<FaqListPresenter> presenterProvider,
      Provider<TechSupportPresenter> techSupportPresenterProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
    // stored and fails at its first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert techSupportPresenterProvider != null;
    this.techSupportPresenterProvider = techSupportPresenterProvider;
  }

  public static MembersInjector<FaqListFragment> create(
      Provider<FaqListPresenter> presenterProvider,
      Provider<TechSupportPresenter> techSupportPresenterProvider) {
    return new FaqListFragment_MembersInjector(
        presenterProvider, techSupportPresenterProvider);
  }

  @Override
  public void injectMembers(FaqListFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any provider is called.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection draws a value from the provider, so whether the fragment gets a shared or a
    // new presenter depends on the provider's binding.
    instance.presenter = presenterProvider.get();
    instance.techSupportPresenter = techSupportPresenterProvider.get();
  }

  public static void injectPresenter(
      FaqListFragment instance, Provider<FaqListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectTechSupportPresenter(
      FaqListFragment instance,
      Provider<TechSupportPresenter> techSupportPresenterProvider) {
    instance.techSupportPresenter = techSupportPresenterProvider.get();
  }
}
