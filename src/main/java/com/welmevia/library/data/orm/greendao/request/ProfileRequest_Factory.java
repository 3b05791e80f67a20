package com.welmevia.library.data.orm.greendao.request;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call constructs a new ProfileRequest from the providers' current values.
 */
public final class ProfileRequest_Factory implements Factory<ProfileRequest> {

    private final Provider<Api> apiProvider;
    private final Provider<IDataController> dataControllerProvider;


    public ProfileRequest_Factory(Provider<Api> apiProvider,
                                  Provider<IDataController> dataControllerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, inside get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dataControllerProvider != null;
        this.dataControllerProvider = dataControllerProvider;
    }

    @Override
    public ProfileRequest get() {
        return new ProfileRequest(
                apiProvider.get(), dataControllerProvider.get());
    }

    public static Factory<ProfileRequest> create(Provider<Api> apiProvider,
                                                 Provider<IDataController> dataControllerProvider) {
        return new ProfileRequest_Factory(apiProvider, dataControllerProvider);
    }
}
