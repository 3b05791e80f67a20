package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

public class PreparedReviewWrapper {
    /**
     * Review text the server handed out for the user to publish.
     */
    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
