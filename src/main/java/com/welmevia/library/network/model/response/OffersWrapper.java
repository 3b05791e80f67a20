/*
 * Response pairing a Meta object with a list of offers. Each offer carries text, an icon, a
 * reward, links, flags and an optional list of steps, and each step has an event type, time bounds
 * and its own reward. OfferExecutionsWrapper reuses OfferDto for the offer inside an execution.
 * The getters return parsed values as is, so list and string fields are null when keys are
 * missing.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OffersWrapper {
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("offers")
    private List<OfferDto> offers;

    public Meta getMeta() {
        return meta;
    }

    public List<OfferDto> getOffers() {
        return offers;
    }

    public static class OfferDto {
        @SerializedName("id")
        private long id;
        /**
         * reward_after is kept as a string, not a number or a date, and nothing here parses it.
         */
        @SerializedName("reward_after")
        private String rewardAfter;
        @SerializedName("description")
        private String description;
        @SerializedName("icon")
        private String icon;
        /**
         * A missing reward reads as 0.0. Likewise, missing id and order read as 0, and missing
         * flags read as false.
         */
        @SerializedName("reward")
        private double reward;
        @SerializedName("title")
        private String title;
        @SerializedName("download_link")
        private String downloadLink;
        @SerializedName("installed")
        private boolean installed;
        @SerializedName("sharing_enable")
        private boolean sharingEnable;
        @SerializedName("note")
        private String note;
        @SerializedName("offer_url")
        private String offerUrl;
        /**
         * steps is a plain string, separate from the structured offer_steps list below.
         */
        @SerializedName("steps")
        private String steps;
        /**
         * Read from is_review. This boolean is separate from review_type, which is a free string.
         */
        @SerializedName("is_review")
        private boolean isReview;
        @SerializedName("offer_steps")
        private List<OfferStepDto> offerSteps;
        @SerializedName("review_type")
        private String reviewType;
        @SerializedName("button_text")
        private String buttonText;
        @SerializedName("bundle_id")
        private String bundleId;
        /**
         * Nothing here sorts by order; callers that need a sequence must sort the list themselves.
         */
        @SerializedName("order")
        private int order;
        /**
         * Read from web_redirects_handler, and false when the key is absent.
         */
        @SerializedName("web_redirects_handler")
        private boolean webRedirectsHandler;

        public long getId() {
            return id;
        }

        public String getRewardAfter() {
            return rewardAfter;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public double getReward() {
            return reward;
        }

        public String getTitle() {
            return title;
        }

        public String getDownloadLink() {
            return downloadLink;
        }

        public boolean isInstalled() {
            return installed;
        }

        public boolean isSharingEnable() {
            return sharingEnable;
        }

        public String getNote() {
            return note;
        }

        public String getOfferUrl() {
            return offerUrl;
        }

        public String getSteps() {
            return steps;
        }

        public boolean isReview() {
            return isReview;
        }

        public String getReviewType() {
            return reviewType;
        }

        public String getButtonText() {
            return buttonText;
        }

        public String getBundleId() {
            return bundleId;
        }

        public int getOrder() {
            return order;
        }

        public boolean isWebRedirectsHandler() {
            return webRedirectsHandler;
        }

        public List<OfferStepDto> getOfferSteps() {
            return offerSteps;
        }

        /**
         * Each step carries an event type, a reward and min_time and max_time as longs. No unit is
         * set here, and nothing checks that min_time does not exceed max_time.
         */
        public static class OfferStepDto {

            @SerializedName("event_type")
            private String eventType;
            @SerializedName("min_time")
            private long minTime;
            @SerializedName("max_time")
            private long maxTime;
            @SerializedName("reward")
            private double reward;

            public long getMinTime() {
                return minTime;
            }

            public long getMaxTime() {
                return maxTime;
            }

            public double getReward() {
                return reward;
            }

            public String getEventType() {
                return eventType;
            }
        }
    }
}
