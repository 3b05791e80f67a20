/*
 * Lets JavaScript check and request usage access and start the AppSessionWidget service for one
 * package. askForPermission tries the system usage access settings screen first, falls back to the
 * Huawei protected apps prompt, and otherwise reports that access is not supported. show starts
 * the service, then registers a SessionFinishReceiver for that package's finish action on the
 * local broadcast manager. The promise is handed to that receiver instead of being resolved in
 * show.
 */
package com.welmevia.library.modules;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.Settings;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.welmevia.library.device.HuaweiProtectedAppsHelper;
import com.welmevia.library.device.UsageStatsHelper;
import com.welmevia.library.widgets.AppSessionWidget;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

import java.util.List;

@ReactModule(name = "AppSessionWidget")
public class AppSessionWidgetModule extends ReactContextBaseJavaModule {

    public AppSessionWidgetModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    private void askForPermission(Promise promise) {
        Context context = getReactApplicationContext();
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_USAGE_ACCESS_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (canPerformIntent(context, intent)) {
            Toast.makeText(
                    context,
                    "Пожалуйста, включите сервис Rewardo",
                    Toast.LENGTH_LONG
            ).show();
            context.startActivity(intent);
            promise.resolve(true);
        } else if (HuaweiProtectedAppsHelper.needsProtectedAppsPrompt(context)) {
            HuaweiProtectedAppsHelper.showProtectedAppsPrompt(context);
            promise.resolve(true);
        } else {
            Toast.makeText(
                    context,
                    "Похоже, ваше устройство не поддерживает настройки доступа к статистике использования",
                    Toast.LENGTH_LONG
            ).show();
            promise.resolve(false);
        }
    }

    /**
     * Returns true when at least one default-category activity matches, the same test as
     * HuaweiProtectedAppsHelper.canResolveIntent.
     */
    private static boolean canPerformIntent(Context context, Intent intent) {
        List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    @ReactMethod
    public void canShowWidget(Promise promise) {
        promise.resolve(UsageStatsHelper.hasUsageStatsPermission(getReactApplicationContext()));
    }

    @ReactMethod
    public void show(String packageName, Promise promise) {
        BroadcastReceiver messageReceiver;
        LocalBroadcastManager localBroadcastManager;

        Context context = getReactApplicationContext();

        Intent serviceIntent = new Intent(context, AppSessionWidget.class);
        serviceIntent.putExtra("EXTRA_PACKAGE", packageName);
        context.startService(serviceIntent);

        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        // The receiver gets both the promise and the manager, so settling the promise is left to
        // it when the finish broadcast arrives.
        messageReceiver = new SessionFinishReceiver(this, promise, localBroadcastManager);

        IntentFilter intentFilter = new IntentFilter();
        // The action is suffixed with the package name, so each app has its own finish action,
        // e.g. "ru.welmevia.intent.session_finish.com.example".
        intentFilter.addAction("ru.welmevia.intent.session_finish." + packageName);

        // Each call registers a new receiver, so two calls for the same package leave two
        // receivers, each holding its own promise.
        localBroadcastManager.registerReceiver(messageReceiver, intentFilter);
    }


    @Override
    public String getName() {
        return "AppSessionWidget";
    }

}
