/*
 * Builds QuickLoginPresenter for Dagger. get pulls one value from each of the six providers and
 * passes them to the constructor in its parameter order. It then runs the members injector on the
 * new object before returning it. Each get call makes a new presenter, so the activity's injector
 * receives a fresh one unless a scoped provider wraps this factory. create is a static shorthand
 * for the constructor and adds nothing else.
 */
package com.welmevia.library.ui.enter.login.quick;

import com.welmevia.library.background.BundleProcessor;
import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.cache.DataHelper;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;
import com.welmevia.library.utils.device.ApplicationPackageManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QuickLoginPresenter_Factory implements Factory<QuickLoginPresenter> {
    /**
     * Applied after construction, so any injected fields of the presenter or its base classes are
     * set only once the constructor has finished.
     */
    private final MembersInjector<QuickLoginPresenter> quickLoginPresenterMembersInjector;
    private final Provider<Api> apiProvider;
    private final Provider<Authentification_> authentificationProvider;
    private final Provider<DataHelper> dataHelperProvider;
    private final Provider<IDataController> dataControllerProvider;
    private final Provider<BundleProcessor> bundleProcessorProvider;
    private final Provider<ApplicationPackageManager> applicationPackageManagerProvider;

    public QuickLoginPresenter_Factory(MembersInjector<QuickLoginPresenter> quickLoginPresenterMembersInjector, Provider<Api> apiProvider, Provider<Authentification_> authentificationProvider, Provider<DataHelper> dataHelperProvider, Provider<IDataController> dataControllerProvider, Provider<BundleProcessor> bundleProcessorProvider, Provider<ApplicationPackageManager> applicationPackageManagerProvider) {
        // Each assert checks one argument, and only when assertions are enabled; with them off, a
        // null provider is stored and fails later at get.
        assert quickLoginPresenterMembersInjector != null;
        this.quickLoginPresenterMembersInjector = quickLoginPresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert authentificationProvider != null;
        this.authentificationProvider = authentificationProvider;
        assert dataHelperProvider != null;
        this.dataHelperProvider = dataHelperProvider;
        assert dataControllerProvider != null;
        this.dataControllerProvider = dataControllerProvider;
        assert bundleProcessorProvider != null;
        this.bundleProcessorProvider = bundleProcessorProvider;
        assert applicationPackageManagerProvider != null;
        this.applicationPackageManagerProvider = applicationPackageManagerProvider;
    }

    @Override
    public QuickLoginPresenter get() {
        // Providers are read in the constructor's parameter order: api, authentification, data
        // helper, data controller, bundle processor, package manager. Reordering them would pass
        // values to the wrong parameters wherever the types allow it.
        return MembersInjectors.injectMembers(quickLoginPresenterMembersInjector, new QuickLoginPresenter(apiProvider.get(), authentificationProvider.get(), dataHelperProvider.get(), dataControllerProvider.get(), bundleProcessorProvider.get(), applicationPackageManagerProvider.get()));
    }

    public static Factory<QuickLoginPresenter> create(MembersInjector<QuickLoginPresenter> quickLoginPresenterMembersInjector, Provider<Api> apiProvider, Provider<Authentification_> authentificationProvider, Provider<DataHelper> dataHelperProvider, Provider<IDataController> dataControllerProvider, Provider<BundleProcessor> bundleProcessorProvider, Provider<ApplicationPackageManager> applicationPackageManagerProvider) {
        return new QuickLoginPresenter_Factory(quickLoginPresenterMembersInjector, apiProvider, authentificationProvider, dataHelperProvider, dataControllerProvider, bundleProcessorProvider, applicationPackageManagerProvider);
    }
}
