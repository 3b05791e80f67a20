/*
 * Request body with two levels of nesting, postback and then device_id. That inner object holds
 * the device id and the ad id, and the outer constructor builds the whole chain from two strings.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class PostbackRequest {

    @SerializedName("postback")
    private final Postback postback;

    public PostbackRequest(String deviceId, String adId) {
        this.postback = new Postback(new DeviceId(deviceId, adId));
    }

    public static class Postback {
        @SerializedName("device_id")
        private final DeviceId deviceId;

        public Postback(DeviceId deviceId) {
            this.deviceId = deviceId;
        }
    }

    /**
     * The key device_id is used twice, once for this object inside postback and once for the
     * string field inside it, giving postback → device_id → {device_id, ad_id}.
     */
    public static class DeviceId {
        @SerializedName("device_id")
        private final String deviceId;

        @SerializedName("ad_id")
        private final String adId;

        public DeviceId(String deviceId, String adId) {
            this.deviceId = deviceId;
            this.adId = adId;
        }
    }
}
