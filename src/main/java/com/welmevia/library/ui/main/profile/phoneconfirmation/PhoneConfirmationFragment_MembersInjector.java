package com.welmevia.library.ui.main.profile.phoneconfirmation;

import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneConfirmationFragment_MembersInjector implements MembersInjector<PhoneConfirmationFragment> {
  private final Provider<Api> apiProvider;
  public PhoneConfirmationFragment_MembersInjector(Provider<Api> apiProvider) {  
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  public static MembersInjector<PhoneConfirmationFragment> create(Provider<Api> apiProvider) {  
      return new PhoneConfirmationFragment_MembersInjector(apiProvider);
  }

  @Override
  public void injectMembers(PhoneConfirmationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.api = apiProvider.get();
  }

  public static void injectApi(PhoneConfirmationFragment instance, Provider<Api> apiProvider) {
    instance.api = apiProvider.get();
  }
}
