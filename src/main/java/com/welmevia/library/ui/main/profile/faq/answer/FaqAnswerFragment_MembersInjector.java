/*
 * Fills the fragment's presenter field from a provider. injectMembers rejects a null fragment and
 * then assigns presenterProvider.get(). The static injectPresenter makes the same assignment
 * without the null check.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FaqAnswerFragment_MembersInjector implements MembersInjector<FaqAnswerFragment> {
  private final Provider<FaqAnswerPresenter> presenterProvider;

  public FaqAnswerFragment_MembersInjector(Provider<FaqAnswerPresenter> presenterProvider) {  
    // Asserts only run when enabled, so otherwise a null provider is stored and fails later at
    // get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaqAnswerFragment> create(Provider<FaqAnswerPresenter> presenterProvider) {  
      return new FaqAnswerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaqAnswerFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(FaqAnswerFragment instance, Provider<FaqAnswerPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
