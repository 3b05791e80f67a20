// Stand-in for Fabric's Crashlytics (com.crashlytics.sdk.android:crashlytics): log lines and
// non-fatal reports go to logcat instead of the Crashlytics service.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, String.valueOf(msg));
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "Non-fatal exception", throwable);
    }
}
