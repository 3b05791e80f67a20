/*
 * Serializable response with an id and an email. Because id is a boxed Long, it is null rather
 * than 0 when the JSON omits it.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Initiator implements Serializable {

    @SerializedName("id")
    private Long id;

    @SerializedName("email")
    private String email;

    public Long getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }
}
