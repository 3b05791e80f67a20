package com.welmevia.library.data.orm.greendao.model;

/**
 * A received push, kept until the main screen handles it. id 0 means not stored yet: the row then
 * gets the next free id on insert, so the newest push has the highest id.
 */
public class PushNotification implements PersistentObject {

    private long id;
    private String message;
    private long offer;
    private long executionId;
    private String notificationType;

    public PushNotification() {
    }

    public PushNotification(long id, String message, long offer, long executionId, String notificationType) {
        this.id = id;
        this.message = message;
        this.offer = offer;
        this.executionId = executionId;
        this.notificationType = notificationType;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The id of the offer the push is about, 0 for none.
     */
    public long getOffer() {
        return offer;
    }

    public void setOffer(long offer) {
        this.offer = offer;
    }

    public long getExecutionId() {
        return executionId;
    }

    public void setExecutionId(long executionId) {
        this.executionId = executionId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }
}
