/*
 * Fans every log and event call out to a list of ILogger backends held by one shared instance.
 * Backends are added and removed through the LoggerCombiner methods, which return this same
 * instance so calls can be chained. Each ILogger method walks the list as it stands when the call
 * is made and passes its arguments on unchanged.
 */
package io.github.pelderen.logger;

import android.app.Activity;
import android.view.View;

import io.github.pelderen.logger.events.LogEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app-wide logger. It records nothing itself: every call goes to each ILogger added to it, in
 * the order they were added. With none added, calls are dropped. Safe to call from any thread.
 */
public final class Logger implements ILogger, LoggerCombiner {

    /**
     * Created when the class loads, so getInstance needs no locking and always returns this same
     * object.
     */
    private static final Logger INSTANCE = new Logger();

    /**
     * CopyOnWriteArrayList makes each loop iterate a snapshot, so a backend added or removed from
     * another thread, or from inside a backend's own call, causes no
     * ConcurrentModificationException and only takes part from the next call on. Adding the same
     * backend twice keeps both entries, and it then gets every call twice.
     */
    private final List<ILogger> loggers = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    @Override
    public LoggerCombiner addLogger(ILogger logger) {
        loggers.add(logger);
        return this;
    }

    @Override
    public LoggerCombiner removeLogger(ILogger logger) {
        // Removes only the first entry equal to the argument: a backend added twice is still
        // registered once, and one never added is ignored.
        loggers.remove(logger);
        return this;
    }

    @Override
    public void i(String tag, String message) {
        // An exception thrown by one backend leaves the loop, so the backends after it do not get
        // this call and the caller sees the exception.
        for (ILogger logger : loggers) {
            logger.i(tag, message);
        }
    }

    @Override
    public void i(String tag, String message, Throwable throwable) {
        for (ILogger logger : loggers) {
            logger.i(tag, message, throwable);
        }
    }

    @Override
    public void w(String tag, String message) {
        for (ILogger logger : loggers) {
            logger.w(tag, message);
        }
    }

    @Override
    public void w(String tag, String message, Throwable throwable) {
        for (ILogger logger : loggers) {
            logger.w(tag, message, throwable);
        }
    }

    @Override
    public void d(String tag, String message) {
        for (ILogger logger : loggers) {
            logger.d(tag, message);
        }
    }

    @Override
    public void d(String tag, String message, Throwable throwable) {
        for (ILogger logger : loggers) {
            logger.d(tag, message, throwable);
        }
    }

    @Override
    public void e(String tag, String message) {
        for (ILogger logger : loggers) {
            logger.e(tag, message);
        }
    }

    @Override
    public void e(String tag, String message, Throwable throwable) {
        for (ILogger logger : loggers) {
            logger.e(tag, message, throwable);
        }
    }

    @Override
    public void e(Throwable throwable) {
        for (ILogger logger : loggers) {
            logger.e(throwable);
        }
    }

    @Override
    public void v(String tag, String message) {
        for (ILogger logger : loggers) {
            logger.v(tag, message);
        }
    }

    @Override
    public void v(String tag, String message, Throwable throwable) {
        for (ILogger logger : loggers) {
            logger.v(tag, message, throwable);
        }
    }

    @Override
    public void event(LogEvent logEvent) {
        for (ILogger logger : loggers) {
            logger.event(logEvent);
        }
    }

    @Override
    public void event(LogEvent logEvent, String message) {
        for (ILogger logger : loggers) {
            logger.event(logEvent, message);
        }
    }

    @Override
    public void event(LogEvent logEvent, View view) {
        for (ILogger logger : loggers) {
            logger.event(logEvent, view);
        }
    }

    @Override
    public void event(LogEvent logEvent, Class<? extends Activity> activityClass) {
        for (ILogger logger : loggers) {
            logger.event(logEvent, activityClass);
        }
    }
}
