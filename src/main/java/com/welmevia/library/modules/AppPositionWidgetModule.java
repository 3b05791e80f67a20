/*
 * Starts the AppPositionWidget service from JavaScript, handing it a position string and an image
 * source as intent extras.
 */
package com.welmevia.library.modules;

import android.content.Intent;

import com.welmevia.library.widgets.AppPositionWidget;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = "AppPositionWidget")
public class AppPositionWidgetModule extends ReactContextBaseJavaModule {

    public AppPositionWidgetModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void show(String position, String imageSrc, Promise promise) {
        Intent serviceIntent = new Intent(getReactApplicationContext(), AppPositionWidget.class);
        serviceIntent.putExtra("image_URI", imageSrc);
        serviceIntent.putExtra("app_position", position);
        getReactApplicationContext().startService(serviceIntent);
        promise.resolve(true);
    }

    @Override
    public String getName() {
        return "AppPositionWidget";
    }

}
