/*
 * Describes a user level parsed from JSON and nested in ProfileDto under the key level. It holds
 * an id, a bonus amount, a title, a description, and the min_offers and max_offers bounds.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

public class UserLevelDto {
    @SerializedName("id")
    private long id;
    @SerializedName("bonus")
    private double bonus;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    /**
     * Both bounds are primitive ints, so an absent key reads as 0.
     */
    @SerializedName("min_offers")
    private int minOffers;
    @SerializedName("max_offers")
    private int maxOffers;

    public long getId() {
        return id;
    }

    public double getBonus() {
        return bonus;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getMinOffers() {
        return minOffers;
    }

    public int getMaxOffers() {
        return maxOffers;
    }
}
