/*
 * Binds the Application passed to the constructor as the Context, and hands out its Resources and
 * five system services for injection. Context and the services are @Singleton, so one component
 * resolves each of them once. Resources is unscoped, so provideResources runs again for every
 * injection that asks for it.
 */
package com.welmevia.library.injection;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.PowerManager;
import android.telephony.TelephonyManager;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * The application context and the system services taken from it.
 */
@dagger.Module
public class AndroidModule {

    /**
     * Set once. Every provider reads from it, so the module must be built with the running
     * Application before the component is.
     */
    private final Application application;

    public AndroidModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // The Application itself rather than an Activity, so injected objects can hold it for as
        // long as the process lives.
        return application;
    }

    @Provides
    public Resources provideResources() {
        return application.getResources();
    }

    @Provides
    @Singleton
    public TelephonyManager provideTelephonyManager() {
        return (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Provides
    @Singleton
    public WifiManager provideWifiManager() {
        return (WifiManager) application.getSystemService(Context.WIFI_SERVICE);
    }

    @Provides
    @Singleton
    public ClipboardManager provideClipboardManager() {
        return (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Provides
    @Singleton
    public PowerManager providePowerManager() {
        return (PowerManager) application.getSystemService(Context.POWER_SERVICE);
    }

    @Provides
    @Singleton
    public NotificationManager provideNotificationManager() {
        return (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
