/*
 * Lets Dagger build the FirebaseJobDispatcher from SchedulerModule. When get() runs, it passes the
 * module the Context pulled from its provider.
 */
package com.welmevia.library.injection;

import android.content.Context;

import com.firebase.jobdispatcher.FirebaseJobDispatcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulerModule_ProvideFirebaseJobDispatcherFactory
        implements Factory<FirebaseJobDispatcher> {
    private final SchedulerModule module;

    private final Provider<Context> contextProvider;

    public SchedulerModule_ProvideFirebaseJobDispatcherFactory(
            SchedulerModule module, Provider<Context> contextProvider) {
        // The asserts only run with assertions enabled; without them a null module would fail on
        // the first get() instead.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public FirebaseJobDispatcher get() {
        // Because this calls module.provideFirebaseJobDispatcher directly, each get() builds a new
        // dispatcher and driver; this class does no caching of its own.
        return Preconditions.checkNotNull(
                module.provideFirebaseJobDispatcher(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<FirebaseJobDispatcher> create(
            SchedulerModule module, Provider<Context> contextProvider) {
        return new SchedulerModule_ProvideFirebaseJobDispatcherFactory(module, contextProvider);
    }
}
