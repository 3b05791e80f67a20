/*
 * Produces the IDataController that StorageModule builds over a greenDAO DaoSession and a
 * ResourcesManager, fetching both from providers only when get() is called. Resolving the
 * DaoSession can open the writable database, as StorageModule's provideDaoSession does. So the
 * first get() may do disk work on whatever thread calls it.
 */
package com.welmevia.library.injection;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.data.orm.greendao.model.DaoSession;
import com.welmevia.library.utils.ResourcesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideDataControllerFactory implements Factory<IDataController> {
    private final StorageModule module;

    private final Provider<DaoSession> daoSessionProvider;
    private final Provider<ResourcesManager> resourcesManagerProvider;

    public StorageModule_ProvideDataControllerFactory(
            StorageModule module,
            Provider<DaoSession> daoSessionProvider,
            Provider<ResourcesManager> resourcesManagerProvider) {
        assert module != null;
        this.module = module;
        assert daoSessionProvider != null;
        this.daoSessionProvider = daoSessionProvider;
        assert resourcesManagerProvider != null;
        this.resourcesManagerProvider = resourcesManagerProvider;
    }

    @Override
    public IDataController get() {
        // The DaoSession is fetched before the ResourcesManager, and the module wraps both in a
        // new GreenDaoDataController; a null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDataController(daoSessionProvider.get(), resourcesManagerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IDataController> create(
            StorageModule module,
            Provider<DaoSession> daoSessionProvider,
            Provider<ResourcesManager> resourcesManagerProvider) {
        return new StorageModule_ProvideDataControllerFactory(module, daoSessionProvider, resourcesManagerProvider);
    }
}
