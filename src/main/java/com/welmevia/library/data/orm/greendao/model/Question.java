/*
 * FAQ entry that is stored by id through PersistentObject and passed between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor handle the same four fields in the same
 * order: id, text, answer, about.
 */
package com.welmevia.library.data.orm.greendao.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One FAQ entry. about is "referrals", "rules" or "new_offers" for the entries the app opens
 * directly, and may be null for the others.
 */
public class Question implements Parcelable, PersistentObject {

    private long id;
    private String text;
    private String answer;
    private String about;

    public Question() {
    }

    public Question(long id, String text, String answer, String about) {
        this.id = id;
        this.text = text;
        this.answer = answer;
        this.about = about;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    @Override
    public int describeContents() {
        // No field is a file descriptor, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these back in exactly this sequence. writeString also
        // accepts null, so a null about survives the round trip.
        dest.writeLong(this.id);
        dest.writeString(this.text);
        dest.writeString(this.answer);
        dest.writeString(this.about);
    }

    protected Question(Parcel in) {
        this.id = in.readLong();
        this.text = in.readString();
        this.answer = in.readString();
        this.about = in.readString();
    }

    /**
     * Android uses CREATOR to rebuild a Question from a Parcel through the protected constructor,
     * and to allocate typed arrays.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
