/*
 * Request body that Gson writes as an event object holding a type and an offer id. Each enum
 * constant is written with its SerializedName value rather than its Java name.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class EventRequest {

    public enum EventType {
        @SerializedName("app_opened")
        APP_OPENED,
        @SerializedName("app_open_failed")
        APP_OPEN_FAILED
    }

    @SerializedName("event")
    private final Event event;

    public EventRequest(EventType type, long offerId) {
        event = new Event(type, offerId);
    }


    /**
     * Private and built only by the EventRequest constructor, so both fields are always set
     * together.
     */
    private static class Event {
        @SerializedName("type")
        final private EventType type;

        @SerializedName("offer_id")
        final private long offerId;

        Event(EventType type, long offerId) {
            this.type = type;
            this.offerId = offerId;
        }
    }
}
