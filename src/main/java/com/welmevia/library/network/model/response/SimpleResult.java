/*
 * Reads the success flag of a response. A missing key leaves it false.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

public class SimpleResult {
    @SerializedName("success")
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
