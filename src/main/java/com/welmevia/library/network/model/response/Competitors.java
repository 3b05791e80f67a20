/*
 * Response listing competitors, each with a bundle id and a name read from bundle_id and name.
 * getCompetitors returns the parsed list as is, so it is null when the key is absent.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Competitors {
    @SerializedName("competitors")
    private List<CompetitorDto> competitors;

    public List<CompetitorDto> getCompetitors() {
        return competitors;
    }

    public static class CompetitorDto {
        @SerializedName("bundle_id")
        private String bundleId;
        @SerializedName("name")
        private String name;

        public String getBundleId() {
            return bundleId;
        }

        public String getName() {
            return name;
        }
    }
}
