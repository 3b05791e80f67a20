/*
 * Holds one step of an offer's plan as a plain bean: the offer it belongs to, its event type, a
 * minimum and maximum time and a reward. OfferStepDao fills and reads these fields one-to-one with
 * the OFFER_STEP columns.
 */
package com.welmevia.library.data.orm.greendao.model.offer;

import com.welmevia.library.data.orm.greendao.model.PersistentObject;

/**
 * One step of an offer's plan, as the offer describes it before the user starts it. minTime and
 * maxTime are kept as the server sends them.
 */
public class OfferStep implements PersistentObject {

    private long id;
    /**
     * Holds the id of the owning Offer; OfferStepDao selects an offer's steps by this value.
     */
    private long offerId;
    private EventType eventType;
    /**
     * Stored as INTEGER NOT NULL; neither setter checks minTime against maxTime.
     */
    private long minTime;
    private long maxTime;
    private double reward;

    public OfferStep() {
    }

    public OfferStep(long id, long offerId, EventType eventType, long minTime, long maxTime, double reward) {
        this.id = id;
        this.offerId = offerId;
        this.eventType = eventType;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.reward = reward;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOfferId() {
        return offerId;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public EventType getEventType() {
        return eventType;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public long getMinTime() {
        return minTime;
    }

    public void setMinTime(long minTime) {
        this.minTime = minTime;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }
}
