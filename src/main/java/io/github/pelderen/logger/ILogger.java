/*
 * Declares the calls a log backend takes: the levels i, w, d, e and v, each with a tag and message
 * and optionally a Throwable, plus event calls that attach a message, a view or an activity class
 * to a LogEvent.
 */
package io.github.pelderen.logger;

import android.app.Activity;
import android.view.View;

import io.github.pelderen.logger.events.LogEvent;

/**
 * A log backend. Logger hands every call to each ILogger added to it.
 */
public interface ILogger {

    void i(String tag, String message);

    void i(String tag, String message, Throwable throwable);

    void w(String tag, String message);

    void w(String tag, String message, Throwable throwable);

    void d(String tag, String message);

    void d(String tag, String message, Throwable throwable);

    void e(String tag, String message);

    void e(String tag, String message, Throwable throwable);

    /**
     * The one level call with no tag or message, so a backend gets only the Throwable to log.
     */
    void e(Throwable throwable);

    void v(String tag, String message);

    void v(String tag, String message, Throwable throwable);

    void event(LogEvent logEvent);

    void event(LogEvent logEvent, String message);

    void event(LogEvent logEvent, View view);

    void event(LogEvent logEvent, Class<? extends Activity> activityClass);
}
