/*
 * Response pairing a Meta object with a list of history entries. Each entry has an amount, a
 * creation time, a held flag, an operation type and optional offer or withdrawal details. All
 * three types are Serializable, and the getters return the parsed values unchanged.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HistoryWrapper implements Serializable {
    @SerializedName("meta")
    private Meta meta;
    @SerializedName("history")
    private List<HistoryDto> history;

    public Meta getMeta() {
        return meta;
    }

    public List<HistoryDto> getHistory() {
        return history;
    }

    /**
     * created_at is parsed into a java.util.Date, so whether a given date string is read depends
     * on how the Gson instance is configured.
     */
    public static class HistoryDto implements Serializable {
        /**
         * id and user_id are primitives, so a missing key reads as 0, not null.
         */
        @SerializedName("id")
        private long id;
        @SerializedName("amount")
        private double amount;
        @SerializedName("created_at")
        private Date createdAt;
        /**
         * Reads as false when the JSON omits held.
         */
        @SerializedName("held")
        private boolean held;
        @SerializedName("operation_type")
        private String operationType;
        @SerializedName("user_id")
        private long userId;
        /**
         * offer_title, offer_icon, reference and withdrawal_type are plain strings that stay null
         * when omitted, so display code must allow for null.
         */
        @SerializedName("offer_title")
        private String offerTitle;
        @SerializedName("offer_icon")
        private String offerIcon;
        @SerializedName("reference")
        private String reference;
        @SerializedName("withdrawal_type")
        private String withdrawalType;

        public long getId() {
            return id;
        }

        public double getAmount() {
            return amount;
        }

        public Date getCreatedAt() {
            return createdAt;
        }

        public boolean isHeld() {
            return held;
        }

        public String getOperationType() {
            return operationType;
        }

        public long getUserId() {
            return userId;
        }

        public String getOfferTitle() {
            return offerTitle;
        }

        public String getOfferIcon() {
            return offerIcon;
        }

        public String getReference() {
            return reference;
        }

        public String getWithdrawalType() {
            return withdrawalType;
        }
    }
}
