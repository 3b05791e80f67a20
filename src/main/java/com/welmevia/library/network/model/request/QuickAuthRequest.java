/*
 * Request body that sends a token inside a user object under the key token. The nested type is
 * package-private and also usable within this package.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class QuickAuthRequest {
    @SerializedName("user")
    final private User user;

    public QuickAuthRequest(String token) {
        user = new User(token);
    }

    static class User {
        @SerializedName("token")
        final private String token;

        public User(String token) {
            this.token = token;
        }
    }
}
