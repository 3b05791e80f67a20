// Stand-in for Yandex AppMetrica's YandexMetrica (com.yandex.android:mobmetricalib 3.8): app opens
// go to logcat; deferred deeplink parameters come from a Google Play install referrer, which is
// not to be had here, so the listener is told there is none.
package com.yandex.metrica;

import android.app.Activity;
import android.util.Log;

public final class YandexMetrica {
    private static final String TAG = "AppMetrica";

    public static void reportAppOpen(Activity activity) {
        Log.i(TAG, "App open: " + activity.getIntent().getDataString());
    }

    public static void requestDeferredDeeplinkParameters(DeferredDeeplinkParametersListener listener) {
        listener.onError(DeferredDeeplinkParametersListener.Error.NO_REFERRER, null);
    }
}
