/*
 * Holds a ready-made message; getMessage returns it directly, ignoring the superclass message
 * field, which stays unset.
 */
package com.welmevia.library.network.api.error;

public class SimpleApiException extends RuntimeException {

    private String error;

    public SimpleApiException(String error) {
        this.error = error;
    }

    @Override
    public String getMessage() {
        return error;
    }
}
