/*
 * Builds a greenDAO DaoSession for injection. Each get first reads a Context from its provider,
 * passes it to the module's provideDaoSession, and rejects a null session with a
 * NullPointerException. The context is resolved on every call rather than at construction, so the
 * provider is read only when a session is actually requested. Whether sessions are shared depends
 * on the module.
 */
package com.welmevia.library.injection;

import android.content.Context;

import com.welmevia.library.data.orm.greendao.model.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
    private final StorageModule module;

    private final Provider<Context> contextProvider;

    public StorageModule_ProvideDaoSessionFactory(
            StorageModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public DaoSession get() {
        return Preconditions.checkNotNull(
                module.provideDaoSession(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DaoSession> create(
            StorageModule module, Provider<Context> contextProvider) {
        return new StorageModule_ProvideDaoSessionFactory(module, contextProvider);
    }
}
