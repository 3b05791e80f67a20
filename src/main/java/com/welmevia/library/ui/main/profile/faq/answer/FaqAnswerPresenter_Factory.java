/*
 * Creates presenters for injection. Each get call builds a new FaqAnswerPresenter with its
 * no-argument constructor and runs it through the members injector before returning it. No
 * instance is shared between calls.
 */
package com.welmevia.library.ui.main.profile.faq.answer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FaqAnswerPresenter_Factory implements Factory<FaqAnswerPresenter> {
  private final MembersInjector<FaqAnswerPresenter> faqAnswerPresenterMembersInjector;

  public FaqAnswerPresenter_Factory(MembersInjector<FaqAnswerPresenter> faqAnswerPresenterMembersInjector) {  
    // Only checked when assertions are enabled.
    assert faqAnswerPresenterMembersInjector != null;
    this.faqAnswerPresenterMembersInjector = faqAnswerPresenterMembersInjector;
  }

  @Override
  public FaqAnswerPresenter get() {  
    return MembersInjectors.injectMembers(faqAnswerPresenterMembersInjector, new FaqAnswerPresenter());
  }

  public static Factory<FaqAnswerPresenter> create(MembersInjector<FaqAnswerPresenter> faqAnswerPresenterMembersInjector) {  
    return new FaqAnswerPresenter_Factory(faqAnswerPresenterMembersInjector);
  }
}
