/*
 * Holds one linked account row: its id, the id of the owning profile, a provider name and a url.
 * The fields map to the AUTH_SERVICE columns that AuthServiceDao binds and reads. The class is
 * Parcelable, so it can be passed in Android Intents and Bundles; writeToParcel and the Parcel
 * constructor have to keep the same field order.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A social account linked to the user, e.g. provider "facebook" or "vkontakte". userId is the id
 * of the owning Profile, which resolves its auth services through it.
 */
public class AuthService implements Parcelable, PersistentObject {

    private long id;
    private long userId;
    private String provider;
    private String url;

    /**
     * Leaves every field at its default, id and userId 0 and the strings null.
     */
    public AuthService() {
    }

    public AuthService(long id, long userId, String provider, String url) {
        this.id = id;
        this.userId = userId;
        this.provider = provider;
        this.url = url;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order written here, id, userId, provider, url, must match the reads in the
        // Parcel constructor, or the values shift into the wrong fields.
        dest.writeLong(this.id);
        dest.writeLong(this.userId);
        dest.writeString(this.provider);
        dest.writeString(this.url);
    }

    protected AuthService(Parcel in) {
        this.id = in.readLong();
        this.userId = in.readLong();
        this.provider = in.readString();
        this.url = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<AuthService> CREATOR = new Creator<AuthService>() {
        @Override
        public AuthService createFromParcel(Parcel source) {
            return new AuthService(source);
        }

        @Override
        public AuthService[] newArray(int size) {
            return new AuthService[size];
        }
    };
}
