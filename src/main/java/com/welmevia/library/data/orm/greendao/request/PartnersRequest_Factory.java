package com.welmevia.library.data.orm.greendao.request;

import com.welmevia.library.data.orm.IDataController;
import com.welmevia.library.network.api.Api;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get() call constructs a new PartnersRequest from the providers' current values.
 */
public final class PartnersRequest_Factory implements Factory<PartnersRequest> {

    private final Provider<Api> apiProvider;
    private final Provider<IDataController> dataControllerProvider;


    public PartnersRequest_Factory(Provider<Api> apiProvider,
                                  Provider<IDataController> dataControllerProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider fails
        // later, inside get().
        assert apiProvider != null;
        this.apiProvider = apiProvider;
        assert dataControllerProvider != null;
        this.dataControllerProvider = dataControllerProvider;
    }

    @Override
    public PartnersRequest get() {
        return new PartnersRequest(
                apiProvider.get(), dataControllerProvider.get());
    }

    public static Factory<PartnersRequest> create(Provider<Api> apiProvider,
                                                 Provider<IDataController> dataControllerProvider) {
        return new PartnersRequest_Factory(apiProvider, dataControllerProvider);
    }
}
