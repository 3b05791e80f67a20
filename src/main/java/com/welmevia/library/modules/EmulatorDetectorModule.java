/*
 * Runs an emulator check from JavaScript and hands the promise to an EmulatorResultCallback.
 */
package com.welmevia.library.modules;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

@ReactModule(name = "EmulatorDetector")
public class EmulatorDetectorModule extends ReactContextBaseJavaModule {

    public EmulatorDetectorModule(ReactApplicationContext reactApplicationContext) {
        super(reactApplicationContext);
    }

    @Override
    public String getName() {
        return "EmulatorDetector";
    }

    @ReactMethod
    public void check(Promise promise) {
        c.e.a.a.a_2 detector = c.e.a.a.a_2.a(
            getReactApplicationContext());
        detector.a(false);
        detector.b(true);
        detector.a(new EmulatorResultCallback(this, promise));
    }
}
