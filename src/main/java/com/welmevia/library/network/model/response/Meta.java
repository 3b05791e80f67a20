package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Paging data of a list response. Pages are numbered from 1.
 */
public class Meta implements Serializable {
    @SerializedName("current_page")
    private int currentPage;
    @SerializedName("total_pages")
    private int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
