/*
 * Unwraps the user object of a JSON response into a ProfileDto.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

public class UserWrapper {
    @SerializedName("user")
    private ProfileDto user;

    public ProfileDto getUser() {
        return user;
    }
}
