/*
 * Converts a failed Retrofit response into an exception whose message can be shown.
 * proceedFailedResponse never throws: a null response, or any exception out of create, becomes a
 * SimpleApiException with one fixed fallback text. create parses the error body and chooses by
 * shape: a top-level error key gives a SimpleApiException holding that string, and any other JSON
 * object goes whole to ComplexApiException.
 */
package com.welmevia.library.network.api.error;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import io.github.pelderen.logger.Logger;

import java.io.IOException;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class ErrorProcessor {

    @Inject
    public ErrorProcessor() {
    }

    @NonNull
    public Exception proceedFailedResponse(@Nullable Response response) {
        Exception e;
        if (response != null) {
            try {
                e = create(response);
            } catch (Exception ex) {
                e = new SimpleApiException("Неизвестная ошибка");
            }
        } else {
            e = new SimpleApiException("Неизвестная ошибка");
        }
        return e;
    }

    private Exception create(Response response) {
        Exception exception = null;
        try {
            // string() drains the body, so it is read once here and the same text is reused below.
            String body = response.errorBody().string();
            JSONObject errorObject = new JSONObject(body);
            if (errorObject.has("error")) {
                exception = new SimpleApiException(errorObject.getString("error"));
            } else {
                exception = new ComplexApiException(body);
            }

        } catch (JSONException | IOException e) {
            // unreadable body is reported below
        }
        if (exception == null) {
            Logger.getInstance().e(new RuntimeException(String.format(Locale.getDefault(), "Unknown error - %s - %s", response, response.raw().request().url().toString())));
            // This throw is caught by proceedFailedResponse, which turns it into the fallback
            // message.
            throw new RuntimeException();
        } else {
            return exception;
        }
    }

}
