/*
 * Request body that sends a whole Profile under the key user, so the nested JSON is whatever Gson
 * produces for the Profile passed in.
 */
package com.welmevia.library.network.model.request;

import com.welmevia.library.data.orm.greendao.model.Profile;
import com.google.gson.annotations.SerializedName;

public class UserRequest {

    @SerializedName("user")
    private final Profile profile;

    public UserRequest(Profile profile) {
        this.profile = profile;
    }
}
