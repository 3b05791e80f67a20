/*
 * Holds a user profile that Gson reads from JSON, filling each field from the key named in its
 * SerializedName annotation, with a UserLevelDto and a list of AuthServiceDto nested inside. Every
 * field is exposed through a getter. Only canChangePromo can be changed after parsing, through its
 * setter.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfileDto {
    @SerializedName("id")
    private long id;
    @SerializedName("email")
    private String mail;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("phone_confirmed")
    private boolean phoneConfirmed;
    @SerializedName("completed_offers")
    private int completedOffers;
    /**
     * Primitive booleans such as this one and withNotification read false when their keys are
     * absent from the response.
     */
    @SerializedName("notify_sound")
    private boolean withSoundNotification;
    @SerializedName("notify")
    private boolean withNotification;
    @SerializedName("invite_code")
    private String inviteCode;
    /**
     * A primitive double, so a missing balance reads as 0.0 rather than null.
     */
    @SerializedName("balance")
    private double balance;
    @SerializedName("can_change_promo")
    private boolean canChangePromo;
    @SerializedName("level")
    private UserLevelDto level;
    @SerializedName("auth_services")
    private List<AuthServiceDto> authServices;

    /**
     * The only mutator here. It lets callers override the server-sent flag after the profile is
     * parsed.
     */
    public void setCanChangePromo(boolean canChangePromo) {
        this.canChangePromo = canChangePromo;
    }

    public long getId() {
        return id;
    }

    public String getMail() {
        return mail;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public boolean isPhoneConfirmed() {
        return phoneConfirmed;
    }

    public int getCompletedOffers() {
        return completedOffers;
    }

    public boolean isWithSoundNotification() {
        return withSoundNotification;
    }

    public boolean isWithNotification() {
        return withNotification;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public double getBalance() {
        return balance;
    }

    /**
     * Returns the value from can_change_promo or from setCanChangePromo, whichever was written
     * last.
     */
    public boolean canChangePromo() {
        return canChangePromo;
    }

    public UserLevelDto getLevel() {
        return level;
    }

    public List<AuthServiceDto> getAuthServices() {
        return authServices;
    }
}
