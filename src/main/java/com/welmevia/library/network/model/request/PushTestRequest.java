/*
 * Flat request body with three top-level fields, all final and set together by the one
 * constructor. offer_id is a primitive long, so it is always written, even as 0.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class PushTestRequest
{
    @SerializedName("message")
    private final String message;
    @SerializedName("offer_id")
    private final long offerId;
    @SerializedName("notification_type")
    private final String notificationType;

    public PushTestRequest(String message, long offerId, String notificationType)
    {
        this.message = message;
        this.offerId = offerId;
        this.notificationType = notificationType;
    }
}
