/*
 * Request body that puts the given code one level down, inside a user object, under the key
 * phone_code.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class ConfirmPhoneRequest {
    @SerializedName("user")
    private final User user;

    public ConfirmPhoneRequest(String phoneCode) {
        user = new User(phoneCode);
    }

    /**
     * Package-private, so only code in this package can build the inner object directly.
     */
    static class User {
        @SerializedName("phone_code")
        final private String phoneCode;

        public User(String phoneCode) {
            this.phoneCode = phoneCode;
        }
    }
}
