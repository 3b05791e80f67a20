/*
 * Outer body that places an already built WithdrawalRequest_ under the key withdrawal_request, so
 * the inner object's setters must be called first.
 */
package com.welmevia.library.network.model.request;

import com.google.gson.annotations.SerializedName;

public class WithdrawalRequest {

    @SerializedName("withdrawal_request")
    private final WithdrawalRequest_ withdrawalRequest;

    public WithdrawalRequest(WithdrawalRequest_ withdrawalRequest) {
        this.withdrawalRequest = withdrawalRequest;
    }
}
