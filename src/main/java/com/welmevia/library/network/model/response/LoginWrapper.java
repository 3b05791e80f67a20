/*
 * Login response carrying a profile and a token, where the token is read from auth_token and
 * returned by getToken.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

public class LoginWrapper {
    @SerializedName("user")
    private ProfileDto user;
    @SerializedName("auth_token")
    private String authToken;

    public ProfileDto getUser() {
        return user;
    }

    public String getToken() {
        return authToken;
    }

    /**
     * Marks the parsed profile so its promo can no longer be changed; this requires user to be
     * non-null.
     */
    public void promoCodeAccepted() {
        user.setCanChangePromo(false);
    }
}
