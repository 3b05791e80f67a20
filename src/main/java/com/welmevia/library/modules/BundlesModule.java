/*
 * Lets JavaScript ask whether a package is installed and launch it. launchApp records the package
 * in OpeningBundleStore before looking up its launch intent, so the store holds the last requested
 * package even when nothing is launched.
 */
package com.welmevia.library.modules;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

import java.util.List;

@ReactModule(name = "Bundles")
public class BundlesModule extends ReactContextBaseJavaModule {

    public BundlesModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void checkBundleInstallation(String packageName, Promise promise) {
        final PackageManager pm = getReactApplicationContext().getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(packageName)) {
                promise.resolve(true);
                return;
            }
        }
        promise.resolve(false);
    }

    @ReactMethod
    public void launchApp(String packageName, Promise promise) {
        OpeningBundleStore.setOpeningBundle(packageName);
        PackageManager pm = getReactApplicationContext().getPackageManager();
        // getLaunchIntentForPackage returns null when the package is missing or has no launcher
        // activity; then the promise resolves false instead of rejecting.
        Intent intent = pm.getLaunchIntentForPackage(packageName);
        if (intent != null) {
            getReactApplicationContext().startActivity(intent);
            promise.resolve(true);
        } else {
            promise.resolve(false);
        }
    }

    @Override
    public String getName() {
        return "Bundles";
    }
}
