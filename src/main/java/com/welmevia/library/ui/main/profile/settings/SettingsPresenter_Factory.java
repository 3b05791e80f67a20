/*
 * Builds SettingsPresenter instances for Dagger. Each get() call pulls the four dependencies from
 * their providers, constructs a new presenter, and runs the members injector on it before
 * returning it. The static create method only wraps the given injector and providers in a new
 * factory.
 */
package com.welmevia.library.ui.main.profile.settings;

import com.welmevia.library.data.cache.Authentification_;
import com.welmevia.library.data.cache.DebugStatistics;
import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
    /**
     * Applied after construction in get(), so any member injection it performs sees a fully
     * constructed presenter.
     */
    private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

    private final Provider<Api> apiProvider;

    private final Provider<IDataController> dataControllerProvider;

    private final Provider<Authentification_> authentificationProvider;

    private final Provider<DebugStatistics> debugStatisticsProvider;

    public SettingsPresenter_Factory(
            MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
            Provider<Api> apiProvider,
            Provider<IDataController> dataControllerProvider,
            Provider<Authentification_> authentificationProvider,
            Provider<DebugStatistics> debugStatisticsProvider) {
        // These checks run only when the JVM has assertions enabled; otherwise a null argument is
        // stored unchecked and only shows up when get() uses it.
        assert settingsPresenterMembersInjector != null;
        this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dataControllerProvider != null;
        this.dataControllerProvider = dataControllerProvider;
        assert authentificationProvider != null;
        this.authentificationProvider = authentificationProvider;
        assert debugStatisticsProvider != null;
        this.debugStatisticsProvider = debugStatisticsProvider;
    }

    @Override
    public SettingsPresenter get() {
        // A new presenter is built on every call, while the providers decide whether the
        // dependencies it receives are fresh or shared between presenters.
        return MembersInjectors.injectMembers(
                settingsPresenterMembersInjector,
                new SettingsPresenter(
                        apiProvider.get(),
                        dataControllerProvider.get(),
                        authentificationProvider.get(),
                        debugStatisticsProvider.get()));
    }

    /**
     * Performs no work beyond calling the constructor, so it runs the same null assertions.
     */
    public static Factory<SettingsPresenter> create(
            MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
            Provider<Api> apiProvider,
            Provider<IDataController> dataControllerProvider,
            Provider<Authentification_> authentificationProvider,
            Provider<DebugStatistics> debugStatisticsProvider) {
        return new SettingsPresenter_Factory(
                settingsPresenterMembersInjector,
                apiProvider,
                dataControllerProvider,
                authentificationProvider,
                debugStatisticsProvider);
    }
}
