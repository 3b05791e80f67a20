/*
 * Lets JavaScript check whether PasteAccessibilityService is enabled, send the user to the
 * accessibility settings to enable it, and start the PasteReviewWidget service.
 */
package com.welmevia.library.modules;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.widget.Toast;

import com.welmevia.library.widgets.PasteAccessibilityService;
import com.welmevia.library.widgets.PasteReviewWidget;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = "PasteReviewWidget")
public class PasteReviewWidgetModule extends ReactContextBaseJavaModule {

    public PasteReviewWidgetModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void askForPermission(Promise promise) {
        Activity activity = getCurrentActivity();

        Toast.makeText(
                activity,
                "Пожалуйста, включите сервис Rewardo",
                Toast.LENGTH_LONG
        ).show();
        activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 0);
        promise.resolve(true);
    }

    @ReactMethod
    public void canShowWidget(Promise promise) {
        // Passes the current activity as the context, unlike show, which uses the application
        // context.
        promise.resolve(PasteAccessibilityService.isServiceEnabled(getCurrentActivity()));
    }

    @ReactMethod
    public void show(Promise promise) {
        Context context = getReactApplicationContext();

        Intent serviceIntent = new Intent(context, PasteReviewWidget.class);
        context.startService(serviceIntent);
        // Resolves true once the start request is made, without waiting for the service.
        promise.resolve(true);
    }

    @Override
    public String getName() {
        return "PasteReviewWidget";
    }

}
