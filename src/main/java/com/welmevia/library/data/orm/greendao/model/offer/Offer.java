/*
 * Holds one offer's column values plus two relations that greenDAO resolves lazily through an
 * attached DaoSession: the step list, queried by this offer's id, and the execution, loaded by a
 * primary key equal to this offer's id. __setDaoSession has to run before getOfferSteps or
 * getExecution on an object whose relation is not yet resolved, or those getters throw
 * DaoException. RewardAfter travels as its server string, both through RewardAfterConverter and in
 * the Parcel. writeToParcel and the Parcel constructor use the same field order.
 */
package com.welmevia.library.data.orm.greendao.model.offer;

import android.os.Parcel;

import com.welmevia.library.data.orm.greendao.model.DaoSession;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * An offer the user can complete. Its steps refer to it by offerId, and its execution, if the user
 * has started it, has the offer's id. Only the columns travel in a Parcel, not the steps or the
 * execution.
 */
public class Offer implements IOffer {

    /**
     * When the reward is paid, from the server's reward_after. Any other value reads as null.
     */
    public enum RewardAfter {
        /**
         * Each constant carries the exact server string that from, the converter and the Parcel
         * code compare against.
         */
        PREPARED_REVIEW_PUBLICATION("prepared_review_publication"),
        RETENTION("retention");

        private final String name;

        RewardAfter(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * The match is exact and case-sensitive: "retention" gives RETENTION, but "Retention"
         * gives null. A null value also gives null, because equals on a name with a null argument
         * is false.
         */
        public static RewardAfter from(String value) {
            for (RewardAfter rewardAfter : values()) {
                if (rewardAfter.getName().equals(value)) {
                    return rewardAfter;
                }
            }
            return null;
        }
    }

    /**
     * Converts the enum to and from its column text. Reading goes through from, so text that
     * matches no constant is loaded as a null rewardAfter.
     */
    static class RewardAfterConverter implements PropertyConverter<RewardAfter, String> {

        @Override
        public RewardAfter convertToEntityProperty(String databaseValue) {
            return RewardAfter.from(databaseValue);
        }

        @Override
        public String convertToDatabaseValue(RewardAfter entityProperty) {
            // Stores the server string, for example RETENTION as "retention", so from can restore
            // it.
            return entityProperty.getName();
        }
    }

    /**
     * review_type of the review offers whose review must carry the user's invite code.
     */
    private static final String REVIEW_TYPE_CALIBRATION = "calibration";

    private long id;
    private int order;
    private String title;
    private String description;
    private String icon;
    private String downloadLink;
    private double reward;
    private RewardAfter rewardAfter;
    /**
     * The four booleans are parcelled as one byte each.
     */
    private boolean sharingEnable;
    private boolean review;
    private boolean webRedirectsHandler;
    private boolean installed;
    private String steps;
    private String note;
    private String offerUrl;
    private String bundleId;
    private String reviewType;
    private String buttonText;
    /**
     * null means the steps have not been loaded yet, and getOfferSteps queries them on its first
     * call.
     */
    private List<OfferStep> offerSteps;
    private OfferExecution execution;
    /**
     * Records the offer id that execution was resolved for. null means the execution was never
     * resolved. A set key with a null execution means the offer has no execution, not that the
     * value is unknown.
     */
    private transient Long execution__resolvedKey;

    public Offer() {
    }

    public Offer(long id, int order, String title, String description, String icon, String downloadLink, double reward, RewardAfter rewardAfter,
                 boolean sharingEnable, boolean review, boolean webRedirectsHandler, boolean installed, String steps, String note, String offerUrl,
                 String bundleId, String reviewType, String buttonText) {
        this.id = id;
        this.order = order;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.downloadLink = downloadLink;
        this.reward = reward;
        this.rewardAfter = rewardAfter;
        this.sharingEnable = sharingEnable;
        this.review = review;
        this.webRedirectsHandler = webRedirectsHandler;
        this.installed = installed;
        this.steps = steps;
        this.note = note;
        this.offerUrl = offerUrl;
        this.bundleId = bundleId;
        this.reviewType = reviewType;
        this.buttonText = buttonText;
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

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    @Override
    public String getDownloadLink() {
        return downloadLink;
    }

    public void setDownloadLink(String downloadLink) {
        this.downloadLink = downloadLink;
    }

    @Override
    public double getReward() {
        return reward;
    }

    public void setReward(double reward) {
        this.reward = reward;
    }

    @Override
    public RewardAfter getRewardAfter() {
        return rewardAfter;
    }

    public void setRewardAfter(RewardAfter rewardAfter) {
        this.rewardAfter = rewardAfter;
    }

    @Override
    public boolean isSharingEnable() {
        return sharingEnable;
    }

    public void setSharingEnable(boolean sharingEnable) {
        this.sharingEnable = sharingEnable;
    }

    @Override
    public boolean isReview() {
        return review;
    }

    public void setReview(boolean review) {
        this.review = review;
    }

    @Override
    public boolean isCalibration() {
        // True only when reviewType is exactly "calibration". A null reviewType gives false,
        // because the constant is the receiver of equals.
        return REVIEW_TYPE_CALIBRATION.equals(reviewType);
    }

    @Override
    public boolean isWebRedirectsHandler() {
        return webRedirectsHandler;
    }

    public void setWebRedirectsHandler(boolean webRedirectsHandler) {
        this.webRedirectsHandler = webRedirectsHandler;
    }

    @Override
    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }

    @Override
    public String getSteps() {
        return steps;
    }

    public void setSteps(String steps) {
        this.steps = steps;
    }

    @Override
    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    @Override
    public String getOfferUrl() {
        return offerUrl;
    }

    public void setOfferUrl(String offerUrl) {
        this.offerUrl = offerUrl;
    }

    @Override
    public String getBundleId() {
        return bundleId;
    }

    public void setBundleId(String bundleId) {
        this.bundleId = bundleId;
    }

    @Override
    public String getReviewType() {
        return reviewType;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }

    @Override
    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setOfferSteps(List<OfferStep> offerSteps) {
        this.offerSteps = offerSteps;
    }

    /**
     * To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target
     * entity.
     */
    @Override
    public List<OfferStep> getOfferSteps() {
        // The query runs outside the lock, so two threads may both run it. The lock makes sure
        // only the first result is kept and both threads then return the same list.
        if (offerSteps == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final OfferStepDao targetDao = daoSession.getOfferStepDao();
            // Loads the steps whose offer reference is this offer's id.
            final List<OfferStep> offerStepsNew = targetDao._queryOffer_OfferSteps(id);
            synchronized (this) {
                if (offerSteps == null) {
                    offerSteps = offerStepsNew;
                }
            }
        }
        return offerSteps;
    }

    /**
     * Sets the execution without a database lookup; null marks the offer as not started.
     */
    public void setExecution(OfferExecution execution) {
        synchronized (this) {
            this.execution = execution;
            // Marking the current id as resolved stops getExecution from reloading. If setId later
            // changes the id, for example from 7 to 8, getExecution sees the mismatch and loads
            // the execution for 8.
            execution__resolvedKey = id;
        }
    }

    /**
     * The execution as set on this object, without a database lookup.
     */
    public OfferExecution getExecutionRaw() {
        return execution;
    }

    /**
     * To-one relationship, resolved on first access by the offer's id. Null when the user has not
     * started the offer.
     */
    @Override
    public OfferExecution getExecution() {
        final long __key = this.id;
        // A reload happens when nothing was resolved yet or when the id has changed since the last
        // resolution. Otherwise the cached value is returned, even if it is null.
        if (execution__resolvedKey == null || execution__resolvedKey != __key) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            final OfferExecutionDao targetDao = daoSession.getOfferExecutionDao();
            // load returns null when no execution row has this key, which leaves the offer marked
            // as not started.
            final OfferExecution executionNew = targetDao.load(__key);
            synchronized (this) {
                execution = executionNew;
                execution__resolvedKey = __key;
            }
        }
        return execution;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(final DaoSession daoSession) {
        // Without this session, the lazy getters above throw as soon as they need to query.
        this.daoSession = daoSession;
    }

    /**
     * Transient keeps the session out of Java serialization. It is not parcelled either, so an
     * Offer rebuilt from a Parcel starts detached.
     */
    private transient DaoSession daoSession;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.order);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.icon);
        dest.writeString(this.downloadLink);
        dest.writeDouble(this.reward);
        // The enum is written as its server string, or as null. The constructor turns it back with
        // from, so both constants and null round-trip.
        dest.writeString(this.rewardAfter != null ? this.rewardAfter.getName() : null);
        // Each boolean is written as 1 or 0 and read back as != 0.
        dest.writeByte(this.sharingEnable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.review ? (byte) 1 : (byte) 0);
        dest.writeByte(this.webRedirectsHandler ? (byte) 1 : (byte) 0);
        dest.writeByte(this.installed ? (byte) 1 : (byte) 0);
        dest.writeString(this.steps);
        dest.writeString(this.note);
        dest.writeString(this.offerUrl);
        dest.writeString(this.bundleId);
        dest.writeString(this.reviewType);
        dest.writeString(this.buttonText);
    }

    protected Offer(Parcel in) {
        this.id = in.readLong();
        this.order = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.icon = in.readString();
        this.downloadLink = in.readString();
        this.reward = in.readDouble();
        // from restores the constant from the string written above. A null string yields a null
        // rewardAfter.
        this.rewardAfter = RewardAfter.from(in.readString());
        this.sharingEnable = in.readByte() != 0;
        this.review = in.readByte() != 0;
        this.webRedirectsHandler = in.readByte() != 0;
        this.installed = in.readByte() != 0;
        this.steps = in.readString();
        this.note = in.readString();
        this.offerUrl = in.readString();
        this.bundleId = in.readString();
        this.reviewType = in.readString();
        this.buttonText = in.readString();
    }

    public static final Creator<Offer> CREATOR = new Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
