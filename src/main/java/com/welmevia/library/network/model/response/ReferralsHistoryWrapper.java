package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferralsHistoryWrapper {
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("referrals_history")
    private List<ReferralsHistoryDto> referralsHistory;

    public Meta getMeta() {
        return meta;
    }

    public List<ReferralsHistoryDto> getReferralsHistory() {
        return referralsHistory;
    }

    /**
     * One profit from referrals. initiator is null when the profit did not come from a referred
     * user, and the offer title names it then.
     */
    public static class ReferralsHistoryDto {
        @SerializedName("amount")
        private Double amount;
        @SerializedName("initiator")
        private Initiator initiator;
        @SerializedName("offer_title")
        private String offerTitle;

        public Double getAmount() {
            return amount;
        }

        public Initiator getInitiator() {
            return initiator;
        }

        public String getOfferTitle() {
            return offerTitle;
        }
    }
}
