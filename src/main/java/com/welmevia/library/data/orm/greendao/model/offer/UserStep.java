/*
 * Holds one step of an offer execution as a persistent, ordered row: its event type, an execution
 * window of two dates, a reward and a status. The nested Status enum carries the text stored for
 * each state. StatusConverter uses that text to map between Status and the stored value in both
 * directions, so a status written and read back yields the same constant.
 */
package com.welmevia.library.data.orm.greendao.model.offer;

import com.welmevia.library.data.orm.greendao.model.OrderedObject;
import com.welmevia.library.data.orm.greendao.model.PersistentObject;

import java.util.Date;

import org.greenrobot.greendao.converter.PropertyConverter;

@SuppressWarnings("unused")
public class UserStep implements PersistentObject, OrderedObject {

    private long id;
    private int order;
    private long offerExecutionId;
    private EventType type;
    private Date executeFrom;
    private Date executeTo;
    private double reward;
    private Status status;


    /**
     * Leaves order and offerExecutionId at their default of 0; use the eight-argument constructor
     * when those must be set.
     */
    public UserStep(long id, EventType type, Date executeFrom, Date executeTo, double reward, Status status) {
        this.id = id;
        this.type = type;
        this.executeFrom = executeFrom;
        this.executeTo = executeTo;
        this.reward = reward;
        this.status = status;
    }


    /**
     * Takes every column in the order UserStepDao.readEntity reads them, from id through status.
     */
    public UserStep(long id, int order, long offerExecutionId, EventType type, Date executeFrom, Date executeTo, double reward, Status status) {
        this.id = id;
        this.order = order;
        this.offerExecutionId = offerExecutionId;
        this.type = type;
        this.executeFrom = executeFrom;
        this.executeTo = executeTo;
        this.reward = reward;
        this.status = status;
    }

    /**
     * Leaves every field at its default: id and order 0, reward 0.0 and null for type, both dates
     * and status.
     */
    public UserStep() {
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    public EventType getType() {
        return type;
    }

    public void setType(EventType type) {
        this.type = type;
    }

    public Date getExecuteFrom() {
        return executeFrom;
    }

    public void setExecuteFrom(Date executeFrom) {
        this.executeFrom = executeFrom;
    }

    public Date getExecuteTo() {
        return executeTo;
    }

    public void setExecuteTo(Date executeTo) {
        this.executeTo = executeTo;
    }

    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    public long getOfferExecutionId() {
        return offerExecutionId;
    }

    public void setOfferExecutionId(long offerExecutionId) {
        this.offerExecutionId = offerExecutionId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @SuppressWarnings("WeakerAccess")
    public enum Status {

        /**
         * Each constant's string is what goes into the STATUS column, so changing a string means
         * rows holding the old text map to null through from() when read.
         */
        COMPLETED("completed"), FAILED("failed"), IN_PROGRESS("in_progress");

        private static final String NAME_FAILED       = "failed";
        private static final String NAME_COMPLETED    = "completed";
        private static final String NAME_IN_PROGRESS  = "in_progress";


        private final String name;


        Status(String name) {
            this.name = name;
        }


        public String getName() {
            return name;
        }


        /**
         * Scans the constants in declaration order comparing names exactly; "in_progress" yields
         * IN_PROGRESS, while an unknown, differently cased or null value returns null rather than
         * throwing.
         */
        public static Status from(String value) {
            for (Status status : values()) {
                if (status.getName().equals(value)) {
                    return status;
                }
            }
            return null;
        }
    }

    static class StatusConverter implements PropertyConverter<Status, String> {

        @Override
        public Status convertToEntityProperty(String databaseValue) {
            return Status.from(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(Status entityProperty) {
            // Dereferences the argument, so a null status would throw NullPointerException;
            // UserStepDao checks for null before calling.
            return entityProperty.getName();
        }
    }
}
