/*
 * Static factories for RxJava callbacks that only log, plus a guard for code that must run on the
 * main thread.
 */
package com.welmevia.library.utils.rx;

import android.os.Looper;

import io.github.pelderen.logger.Logger;

import rx.functions.Action1;

/**
 * Collection of helpful utility methods for RxJava.
 * Keep methods static only!
 */
public class RxHelper {

    public static <T> Action1<T> emptyOnNext() {
        return t -> Logger.getInstance().i(RxHelper.class.getName(), "Empty On Next");
    }

    public static Action1<Throwable> defaultOnError() {
        return t -> Logger.getInstance().e(t);
    }

    public static void checkUiThread() {
        // Comparing loopers identifies the main thread; a thread without a looper gets null here
        // and also fails.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: " + Thread.currentThread());
        }
    }
}
