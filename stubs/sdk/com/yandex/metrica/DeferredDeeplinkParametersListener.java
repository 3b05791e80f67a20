// Stand-in for Yandex AppMetrica's DeferredDeeplinkParametersListener (com.yandex.android:mobmetricalib 3.8).
package com.yandex.metrica;

import java.util.Map;

public interface DeferredDeeplinkParametersListener {
    enum Error {
        NO_REFERRER("No Google Play referrer with deferred deeplink parameters.");

        private final String description;

        Error(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    void onParametersLoaded(Map<String, String> parameters);

    void onError(Error error, String referrer);
}
