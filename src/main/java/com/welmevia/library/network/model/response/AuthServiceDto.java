/*
 * Gson fills these fields from the response. id, provider and url use their field names as keys,
 * while userId is read from user_id, and only getters are exposed.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

public class AuthServiceDto {

    private long id;

    @SerializedName("user_id")
    private long userId;

    private String provider;
    private String url;

    public long getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public String getProvider() {
        return provider;
    }

    public String getUrl() {
        return url;
    }
}
