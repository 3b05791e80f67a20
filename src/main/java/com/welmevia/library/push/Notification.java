package com.welmevia.library.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.welmevia.library.data.orm.greendao.model.PushNotification;

import com.google.gson.annotations.SerializedName;

/**
 * A push as the app handles it. Parsed by Gson from the push's "custom_data" JSON; the message
 * comes from the push's "alert" and is set afterwards. Ids missing from the JSON read as 0.
 */
public class Notification implements Parcelable {

    @SerializedName("message")
    private String message;
    /**
     * "balance", "referrals", "offers" or "executions".
     */
    @SerializedName("notification_type")
    private String notificationType;
    @SerializedName("offer_id")
    private long offerId;
    @SerializedName("execution_id")
    private long executionId;

    public Notification() {
    }

    /**
     * Rebuilds the push from its stored copy.
     */
    public Notification(PushNotification pushNotification) {
        this.message = pushNotification.getMessage();
        this.notificationType = pushNotification.getNotificationType();
        this.offerId = pushNotification.getOffer();
        this.executionId = pushNotification.getExecutionId();
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public long getOfferId() {
        return offerId;
    }

    public long getExecutionId() {
        return executionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.notificationType);
        dest.writeLong(this.offerId);
        dest.writeLong(this.executionId);
    }

    protected Notification(Parcel in) {
        this.message = in.readString();
        this.notificationType = in.readString();
        this.offerId = in.readLong();
        this.executionId = in.readLong();
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {
            return new Notification(source);
        }

        @Override
        public Notification[] newArray(int size) {
            return new Notification[size];
        }
    };
}
