/*
 * Dagger singleton factory: create hands out the shared INSTANCE, whose get builds a new
 * ErrorProcessor on every call.
 */
package com.welmevia.library.network.api.error;

import dagger.internal.Factory;

public enum ErrorProcessor_Factory implements Factory<ErrorProcessor> {
    INSTANCE;

    @Override
    public ErrorProcessor get() {
        return new ErrorProcessor();
    }

    public static Factory<ErrorProcessor> create() {
        return INSTANCE;
    }
}
