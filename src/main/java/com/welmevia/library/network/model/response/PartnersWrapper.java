/*
 * Response listing partners, each with an id, two titles, a description, a goal type and an
 * activation flag. The getters return the parsed values unchanged.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnersWrapper {
    @SerializedName("partners")
    private List<PartnerDto> partners;

    public List<PartnerDto> getPartners() {
        return partners;
    }

    public static class PartnerDto {
        @SerializedName("id")
        private long id;
        @SerializedName("title")
        private String title;
        /**
         * public_title is a separate string from title; getPublicTitle returns public_title and
         * getTitle returns title.
         */
        @SerializedName("public_title")
        private String publicTitle;
        /**
         * The Java field activated is read from the activated_android key, not from a key named
         * activated, and it is false when that key is missing.
         */
        @SerializedName("activated_android")
        private boolean activated;
        @SerializedName("description")
        private String description;
        /**
         * Kept as a raw string, and no set of goal types is enforced here.
         */
        @SerializedName("goal_type")
        private String goalType;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public boolean isActivated() {
            return activated;
        }

        public String getDescription() {
            return description;
        }

        public String getPublicTitle() {
            return publicTitle;
        }

        public String getGoalType() {
            return goalType;
        }
    }
}
