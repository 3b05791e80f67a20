package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

/**
 * Plain result of the server's action endpoints: a success flag and a message for the user.
 */
public class DataWrapper {
    @SerializedName("success")
    private boolean success;
    @SerializedName("data")
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }

    /**
     * The server's message, so the wrapper can be shown to the user as is.
     */
    @Override
    public String toString() {
        return data;
    }
}
