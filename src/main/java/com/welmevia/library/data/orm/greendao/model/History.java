/*
 * Carries one history entry and can be sent between Android components as a Parcel. An entry holds
 * an amount, a creation time, a held flag, operation and offer strings, a reference, a withdrawal
 * type and the owning user id. writeToParcel and the Parcel constructor encode the fields in one
 * fixed order, with the nullable createdAt flattened to a long. The two-argument constructor
 * builds an in-progress entry for a given amount and user.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmevia.library.data.model.HistoryOperationType;

import java.util.Date;

public class History implements Parcelable {

    private long id;
    private double amount;
    private Date createdAt;
    private boolean held;
    private String operationType;
    private long userId;
    private String offerTitle;
    private String offerIcon;
    private String reference;
    private String withdrawalType;

    public long getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    /**
     * isHeld and getHeld both return the same held flag.
     */
    public boolean isHeld() {
        return held;
    }

    public String getOperationType() {
        return operationType;
    }

    public long getUserId() {
        return userId;
    }

    public String getOfferTitle() {
        return offerTitle;
    }

    public String getOfferIcon() {
        return offerIcon;
    }

    public String getReference() {
        return reference;
    }

    public String getWithdrawalType() {
        return withdrawalType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeDouble(this.amount);
        // A null createdAt is written as -1, and any other date as its epoch milliseconds. The
        // Parcel constructor turns -1 back into null; for example, a date at 1000 ms comes back as
        // new Date(1000).
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        // Parcel has no boolean write here, so held goes out as one byte, 1 or 0. Reading treats
        // any non-zero byte as true.
        dest.writeByte(this.held ? (byte) 1 : (byte) 0);
        // Parcel.writeString accepts null, so the nullable string fields need no marker, unlike
        // createdAt.
        dest.writeString(this.operationType);
        dest.writeLong(this.userId);
        dest.writeString(this.offerTitle);
        dest.writeString(this.offerIcon);
        dest.writeString(this.reference);
        dest.writeString(this.withdrawalType);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; any mismatch shifts every
     * later value into the wrong field.
     */
    protected History(Parcel in) {
        this.id = in.readLong();
        this.amount = in.readDouble();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.held = in.readByte() != 0;
        this.operationType = in.readString();
        this.userId = in.readLong();
        this.offerTitle = in.readString();
        this.offerIcon = in.readString();
        this.reference = in.readString();
        this.withdrawalType = in.readString();
    }

    public static final Parcelable.Creator<History> CREATOR = new Parcelable.Creator<History>() {
        @Override
        public History createFromParcel(Parcel source) {
            return new History(source);
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };

    public void setId(long id) {
        this.id = id;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public boolean getHeld() {
        return held;
    }

    public void setHeld(boolean held) {
        this.held = held;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public void setOfferIcon(String offerIcon) {
        this.offerIcon = offerIcon;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public void setWithdrawalType(String withdrawalType) {
        this.withdrawalType = withdrawalType;
    }

    public History() {
    }

    public History(long id, double amount, Date createdAt, boolean held, String operationType, long userId, String offerTitle, String offerIcon, String reference, String withdrawalType) {
        this.id = id;
        this.amount = amount;
        this.createdAt = createdAt;
        this.held = held;
        this.operationType = operationType;
        this.userId = userId;
        this.offerTitle = offerTitle;
        this.offerIcon = offerIcon;
        this.reference = reference;
        this.withdrawalType = withdrawalType;
    }

    /**
     * Starts an in-progress entry. id is fixed at -100, createdAt is the current time and
     * operationType takes the type string of OPERATION_TYPE_IN_PROGRESS. held stays false, and
     * offerTitle, offerIcon, reference and withdrawalType stay null.
     */
    public History(double amount, long userId) {
        this.id = -100;
        this.amount = amount;
        this.createdAt = new Date();
        this.operationType = HistoryOperationType.OPERATION_TYPE_IN_PROGRESS.getType();
        this.userId = userId;
    }
}
