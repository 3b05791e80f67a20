/*
 * Fills an OfferBrowserFragment's presenter and clipboardManager fields from two providers.
 * injectMembers sets both fields at once after rejecting a null instance. The two static helpers
 * each set one field from a provider passed in by the caller, and they do not check the instance.
 */
package com.welmevia.library.ui.main.offer.browser;

import android.content.ClipboardManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferBrowserFragment_MembersInjector implements MembersInjector<OfferBrowserFragment> {
  private final Provider<OfferBrowserPresenter> presenterProvider;
  private final Provider<ClipboardManager> clipboardManagerProvider;

  public OfferBrowserFragment_MembersInjector(Provider<OfferBrowserPresenter> presenterProvider, Provider<ClipboardManager> clipboardManagerProvider) {  
      // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
      // stored and fails later, at get().
      assert presenterProvider != null;
      this.presenterProvider = presenterProvider;
      assert clipboardManagerProvider != null;
      this.clipboardManagerProvider = clipboardManagerProvider;
  }

  public static MembersInjector<OfferBrowserFragment> create(Provider<OfferBrowserPresenter> presenterProvider, Provider<ClipboardManager> clipboardManagerProvider) {  
      return new OfferBrowserFragment_MembersInjector(presenterProvider, clipboardManagerProvider);
  }

  @Override
  public void injectMembers(OfferBrowserFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again. Whether the fragment shares a presenter or gets a
    // fresh one depends on how the provider is scoped.
    instance.presenter = presenterProvider.get();
    instance.clipboardManager = clipboardManagerProvider.get();
  }

  public static void injectPresenter(OfferBrowserFragment instance, Provider<OfferBrowserPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectClipboardManager(OfferBrowserFragment instance, Provider<ClipboardManager> clipboardManagerProvider) {
    instance.clipboardManager = clipboardManagerProvider.get();
  }
}
