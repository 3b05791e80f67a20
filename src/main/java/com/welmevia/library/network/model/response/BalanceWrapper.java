/*
 * Response holding one balance object with six amounts, each read as a double. Both types are
 * Serializable. After parsing, only the active balance can be changed, through an int setter.
 */
package com.welmevia.library.network.model.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BalanceWrapper implements Serializable {
    @SerializedName("balance")
    private BalanceDto balance;

    /**
     * Null when the JSON has no balance key.
     */
    public BalanceDto getBalance() {
        return balance;
    }

    /**
     * The fields are primitives, so any amount missing from the JSON stays at 0.0.
     */
    public static class BalanceDto implements Serializable {
        @SerializedName("active_balance")
        private double activeBalance;

        @SerializedName("held_balance")
        private double heldBalance;

        @SerializedName("pending_withdrawal")
        private double pendingWithdrawal;

        @SerializedName("referrals_profit")
        private double referralsProfit;

        @SerializedName("tasks_profit")
        private double tasksProfit;

        @SerializedName("withdrawal_sum")
        private double withdrawalSum;

        public double getActiveBalance() {
            return activeBalance;
        }

        public double getHeldBalance() {
            return heldBalance;
        }

        public double getPendingWithdrawal() {
            return pendingWithdrawal;
        }

        public double getReferralsProfit() {
            return referralsProfit;
        }

        public double getTasksProfit() {
            return tasksProfit;
        }

        public double getWithdrawalSum() {
            return withdrawalSum;
        }

        /**
         * Takes an int, so the stored amount is always whole; for example, 42 is stored as 42.0.
         * TestApi uses this setter to overwrite the parsed value.
         */
        public void setActiveBalance(int activeBalance) {
            this.activeBalance = activeBalance;
        }
    }
}
