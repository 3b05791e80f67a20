/*
 * Dagger factory that builds a new RedirectTracer on each get() from the OkHttpClient its provider
 * supplies at that moment.
 */
package com.welmevia.library.redirect;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RedirectTracer_Factory implements Factory<RedirectTracer> {
  private final Provider<OkHttpClient> clientProvider;

  public RedirectTracer_Factory(Provider<OkHttpClient> clientProvider) {  
    // This check runs only when assertions are enabled.
    assert clientProvider != null;
    this.clientProvider = clientProvider;
  }

  @Override
  public RedirectTracer get() {  
    return new RedirectTracer(clientProvider.get());
  }

  public static Factory<RedirectTracer> create(Provider<OkHttpClient> clientProvider) {  
    return new RedirectTracer_Factory(clientProvider);
  }
}
