/*
 * Level record that is stored by id through PersistentObject and passed between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the six fields in the same
 * order and with the same types.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user level. Profile.level holds the id of the user's current one. bonus is a percentage, and
 * minOffers/maxOffers bound the completed offers that belong to the level.
 */
public class UserLevel implements Parcelable, PersistentObject {

    private long id;
    /**
     * A primitive double, so an unset bonus is 0.0 rather than null.
     */
    private double bonus;
    private String title;
    private String description;
    /**
     * Plain counts with no range check here. Both default to 0 when unset.
     */
    private int minOffers;
    private int maxOffers;

    public UserLevel() {
    }

    public UserLevel(long id, double bonus, String title, String description, int minOffers, int maxOffers) {
        this.id = id;
        this.bonus = bonus;
        this.title = title;
        this.description = description;
        this.minOffers = minOffers;
        this.maxOffers = maxOffers;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getMinOffers() {
        return minOffers;
    }

    public void setMinOffers(int minOffers) {
        this.minOffers = minOffers;
    }

    public int getMaxOffers() {
        return maxOffers;
    }

    public void setMaxOffers(int maxOffers) {
        this.maxOffers = maxOffers;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is long, double, string, string, int, int. The Parcel constructor reads the
        // same sequence, so a new field has to be added at the same position in both methods.
        dest.writeLong(this.id);
        dest.writeDouble(this.bonus);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeInt(this.minOffers);
        dest.writeInt(this.maxOffers);
    }

    /**
     * The reads must match the write types one for one. Reading an int where a double was written
     * would shift every later field.
     */
    protected UserLevel(Parcel in) {
        this.id = in.readLong();
        this.bonus = in.readDouble();
        this.title = in.readString();
        this.description = in.readString();
        this.minOffers = in.readInt();
        this.maxOffers = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild a UserLevel through the protected Parcel constructor and to
     * allocate typed arrays.
     */
    public static final Creator<UserLevel> CREATOR = new Creator<UserLevel>() {
        @Override
        public UserLevel createFromParcel(Parcel source) {
            return new UserLevel(source);
        }

        @Override
        public UserLevel[] newArray(int size) {
            return new UserLevel[size];
        }
    };
}
