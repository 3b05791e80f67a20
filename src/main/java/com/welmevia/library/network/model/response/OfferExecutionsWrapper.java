/*
 * Response listing offer executions. Each execution pairs an offer, in the same OfferDto shape
 * that OffersWrapper uses, with a status, a current step id and a list of user steps. Each user
 * step has its own time window, reward and status, and it carries an offer_step_id as well.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

public class OfferExecutionsWrapper {
    @SerializedName("offer_executions")
    private List<OfferExecutionDto> offerExecutions;

    public List<OfferExecutionDto> getOfferExecutions() {
        return offerExecutions;
    }

    public static class OfferExecutionDto {

        @SerializedName("offer")
        private OffersWrapper.OfferDto offer;

        /**
         * Primitive, so it reads as 0 when current_step_id is missing.
         */
        @SerializedName("current_step_id")
        private long currentStepId;

        /**
         * Kept as a raw string, and no set of allowed values is enforced here.
         */
        @SerializedName("status")
        private String status;

        /**
         * Null when user_steps is absent, so callers iterating it must check first.
         */
        @SerializedName("user_steps")
        private List<UserStepDto> userSteps;

        public OffersWrapper.OfferDto getOffer() {
            return offer;
        }

        public long getCurrentStepId() {
            return currentStepId;
        }

        public String getStatus() {
            return status;
        }

        public List<UserStepDto> getUserSteps() {
            return userSteps;
        }

        public static class UserStepDto {
            @SerializedName("id")
            private long id;
            @SerializedName("event_type")
            private String eventType;
            /**
             * period_execute_from and period_execute_to are parsed into Date objects by the Gson
             * instance in use, and they stay null when absent.
             */
            @SerializedName("period_execute_from")
            private Date executeFrom;
            @SerializedName("period_execute_to")
            private Date executeTo;
            @SerializedName("reward")
            private double reward;
            /**
             * Separate from id: id comes from the step's own id key, while this comes from
             * offer_step_id.
             */
            @SerializedName("offer_step_id")
            private long offerStepId;
            @SerializedName("status")
            private String status;

            public long getId() {
                return id;
            }

            public String getEventType() {
                return eventType;
            }

            public Date getExecuteFrom() {
                return executeFrom;
            }

            public Date getExecuteTo() {
                return executeTo;
            }

            public double getReward() {
                return reward;
            }

            public long getOfferStepId() {
                return offerStepId;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
