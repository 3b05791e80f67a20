/*
 * Unwraps the referrals_details object of a JSON response. The outer class holds one
 * ReferralsDetailsDto, which carries total and today's referral profit, today's referral count,
 * and a list of LevelDto entries, each holding a count and a profit.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralsDetailsWrapper {

    @SerializedName("referrals_details")
    private ReferralsDetailsDto referralsDetails;

    public ReferralsDetailsDto getReferralsDetails() {
        return referralsDetails;
    }

    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing
     * ReferralsDetailsWrapper.
     */
    public class ReferralsDetailsDto {
        /**
         * These fields use boxed types, so they stay null when their keys are missing. Callers
         * must check for null before unboxing.
         */
        @SerializedName("user_id")
        private Long userId;

        @SerializedName("referrals_profit")
        private Double referralsProfit;

        @SerializedName("levels")
        private List<LevelDto> levels;

        @SerializedName("today_referrals_profit")
        private Double todayReferralsProfit;

        @SerializedName("today_referrals_count")
        private Integer todayReferralsCount;

        public Long getUserId() {
            return userId;
        }

        public Double getReferralsProfit() {
            return referralsProfit;
        }

        public List<LevelDto> getLevels() {
            return levels;
        }

        public Double getTodayReferralsProfit() {
            return todayReferralsProfit;
        }

        public Integer getTodayReferralsCount() {
            return todayReferralsCount;
        }
    }

    /**
     * A non-static inner class like ReferralsDetailsDto.
     */
    public class LevelDto {
        @SerializedName("count")
        private long count;
        @SerializedName("profit")
        private Double profit;

        public long getCount() {
            return count;
        }

        public Double getProfit() {
            return profit;
        }
    }
}
