/*
 * Copies dependencies from two Dagger providers into PhoneConfirmationFragment's package-visible
 * fields. The constructor or create stores the providers. injectMembers calls get on each provider
 * and writes api and techSupportPresenter, so every injection receives whatever instance each
 * provider yields at that moment. injectApi sets only api from a provider the caller supplies.
 */
package com.welmevia.library.ui.main.profile.phoneconfirmation;

import com.welmevia.library.network.api.Api;
import com.welmevia.library.ui.main.profile.TechSupportPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneConfirmationFragment_MembersInjector implements MembersInjector<PhoneConfirmationFragment> {
  private final Provider<Api> apiProvider;

  private final Provider<TechSupportPresenter> techSupportPresenterProvider;

  public PhoneConfirmationFragment_MembersInjector(Provider<Api> apiProvider,
      Provider<TechSupportPresenter> techSupportPresenterProvider) {  
    // These asserts check for null only when JVM assertions are enabled; otherwise a null provider
    // fails later, at get.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert techSupportPresenterProvider != null;
    this.techSupportPresenterProvider = techSupportPresenterProvider;
  }

  public static MembersInjector<PhoneConfirmationFragment> create(Provider<Api> apiProvider,
      Provider<TechSupportPresenter> techSupportPresenterProvider) {  
      return new PhoneConfirmationFragment_MembersInjector(apiProvider, techSupportPresenterProvider);
  }

  @Override
  public void injectMembers(PhoneConfirmationFragment instance) {
    // A null target fails at once with a descriptive message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
    instance.techSupportPresenter = techSupportPresenterProvider.get();
  }

  public static void injectApi(PhoneConfirmationFragment instance, Provider<Api> apiProvider) {
    instance.api = apiProvider.get();
  }
}
