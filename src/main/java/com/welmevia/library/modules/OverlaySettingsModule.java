/*
 * Lets JavaScript check and request permission to draw over other apps. canShow reports whether
 * the permission is granted, and askForPermission opens the system overlay settings page for this
 * package.
 */
package com.welmevia.library.modules;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = "OverlaySettings")
public class OverlaySettingsModule extends ReactContextBaseJavaModule {

    public OverlaySettingsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void askForPermission(Promise promise) {
        Context context = getReactApplicationContext();
        Toast.makeText(
                getCurrentActivity(),
                "Необходимо разрешить наложение поверх других окон",
                Toast.LENGTH_LONG
        ).show();
        Uri uri = Uri.parse("package:" + context.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        promise.resolve(false);
    }

    @ReactMethod
    public void canShow(Promise promise) {
        Context context = getReactApplicationContext();

        // Before API 23 (M) the permission is granted at install, so true is returned without a
        // check; from 23 on, Settings.canDrawOverlays decides.
        boolean status = (
            android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M
            || Settings.canDrawOverlays(context)
        );

        promise.resolve(status);
    }

    @Override
    public String getName() {
        return "OverlaySettings";
    }

}
