/*
 * Adapts the ILogger interface to Crashlytics. The i, w, d and v calls become Crashlytics log
 * lines tagged with the matching android.util.Log priority, while each e overload records an
 * exception instead. In the non-e overloads that take a Throwable, only the tag and message are
 * passed on. The four event overloads have empty bodies, so analytics events sent through this
 * class are not recorded anywhere.
 */
package com.welmevia.library.logger;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;

import io.github.pelderen.logger.ILogger;
import io.github.pelderen.logger.events.LogEvent;

public class CrashlyticsLogger implements ILogger {

    @Override
    public void i(String tag, String message) {
        Crashlytics.log(Log.INFO, tag, message);
    }

    @Override
    public void i(String tag, String message, Throwable throwable) {
        Crashlytics.log(Log.INFO, tag, message);
    }

    @Override
    public void w(String tag, String message) {
        Crashlytics.log(Log.WARN, tag, message);
    }

    @Override
    public void w(String tag, String message, Throwable throwable) {
        Crashlytics.log(Log.WARN, tag, message);
    }

    @Override
    public void d(String tag, String message) {
        Crashlytics.log(Log.DEBUG, tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable throwable) {
        Crashlytics.log(Log.DEBUG, tag, message);
    }

    /**
     * The tag is not sent. Wrapping the message in a new RuntimeException lets it be reported as
     * an exception, with the stack trace of this method.
     */
    @Override
    public void e(String tag, String message) {
        Crashlytics.logException(new RuntimeException(message));
    }

    /**
     * Tag and message are not attached; only the given throwable is recorded.
     */
    @Override
    public void e(String tag, String message, Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    @Override
    public void e(Throwable throwable) {
        Crashlytics.logException(throwable);
    }

    @Override
    public void v(String tag, String message) {
        Crashlytics.log(Log.VERBOSE, tag, message);
    }

    @Override
    public void v(String tag, String message, Throwable throwable) {
        Crashlytics.log(Log.VERBOSE, tag, message);
    }

    @Override
    public void event(LogEvent logEvent) {

    }

    @Override
    public void event(LogEvent logEvent, String message) {

    }

    @Override
    public void event(LogEvent logEvent, View view) {

    }

    @Override
    public void event(LogEvent logEvent, Class<? extends Activity> activityClass) {

    }
}
