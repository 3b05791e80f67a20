/*
 * Request body that nests an email and a password inside a user object. ResetPasswordRequest
 * reuses this shape and passes a null password.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("user")
    private final User user;

    public LoginRequest(String email, String password) {
        user = new User(email, password);
    }

    /**
     * Public, and its fields are final, so the values are fixed when it is constructed.
     */
    public static class User {
        @SerializedName("email")
        private final String email;

        @SerializedName("password")
        private final String password;

        public User(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }
}
