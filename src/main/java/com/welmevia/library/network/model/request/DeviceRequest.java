/*
 * Request body with one top-level field, device_token, which is set once in the constructor.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class DeviceRequest {
    @SerializedName("device_token")
    private final String deviceToken;

    public DeviceRequest(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
