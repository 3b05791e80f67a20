/*
 * Response holding a version and a device type, read from version and device_type. Both are kept
 * as raw strings, and nothing here parses or compares them.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

public class LastVersionWrapper {
    @SerializedName("version")
    private String version;
    @SerializedName("device_type")
    private String deviceType;

    public String getVersion() {
        return version;
    }

    public String getDeviceType() {
        return deviceType;
    }
}
