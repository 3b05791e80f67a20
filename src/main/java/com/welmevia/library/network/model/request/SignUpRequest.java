/*
 * Request body that wraps an install source string in a user object as install_source. Only this
 * class can build the private nested type.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class SignUpRequest {
    @SerializedName("user")
    private final User user;

    public SignUpRequest(String installSource) {
        user = new User(installSource);
    }

    private static class User {
        @SerializedName("install_source")
        private final String installSource;

        public User(String installSource) {
            this.installSource = installSource;
        }
    }
}
