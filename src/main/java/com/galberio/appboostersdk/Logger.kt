/*
 * Passes log calls to android.util.Log only while enabled is true. It starts false, so nothing is
 * logged until a caller turns it on.
 */
package com.galberio.appboostersdk

import android.util.Log

internal object Logger {
    internal var enabled = false

    internal fun d(tag: String?, message: String?) {
        if (enabled) Log.d(tag, message)
    }

    internal fun e(tag: String?, message: String?) {
        if (enabled) Log.e(tag, message)
    }

    internal fun i(tag: String?, message: String?) {
        if (enabled) Log.i(tag, message)
    }

    internal fun v(tag: String?, message: String?) {
        if (enabled) Log.v(tag, message)
    }

    internal fun w(tag: String?, message: String?) {
        if (enabled) Log.w(tag, message)
    }

    /**
     * This overload also passes the throwable, so Log prints its stack trace.
     */
    internal fun e(tag: String?, message: String?, e: Throwable) {
        if (enabled) Log.e(tag, message, e)
    }
}
