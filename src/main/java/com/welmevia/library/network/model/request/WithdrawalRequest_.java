/*
 * Inner body of a withdrawal request. The amount comes from the constructor, and chained setters
 * fill the payment type, phone, mobile operator and account, each returning this so the calls can
 * be linked. Enum choices are turned into the short strings that the JSON carries.
 */
package com.welmevia.library.network.model.request;

import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;
import com.google.gson.annotations.SerializedName;

public class WithdrawalRequest_ {
    @SerializedName("request_type")
    private String requestType;
    @SerializedName("phone")
    private String phone;
    @SerializedName("mobile_operator")
    private String operator;
    @SerializedName("account")
    private String account;
    @SerializedName("amount")
    private double amount;

    /**
     * Only the amount is set here; the four string fields stay null until their setters run.
     */
    public WithdrawalRequest_(double amount) {
        this.amount = amount;
    }

    /**
     * Maps each listed payment method to its wire code; for example, YANDEX gives yad and WEBMONEY
     * gives wm. Any constant not listed goes to the default branch and leaves requestType
     * unchanged.
     */
    public WithdrawalRequest_ setRequestType(Operator operator) {
        switch (operator) {
            case PHONE:
                requestType = "phone";
                break;
            case QIWI:
                requestType = "qiwi";
                break;
            case YANDEX:
                requestType = "yad";
                break;
            case WEBMONEY:
                requestType = "wm";
                break;
            default:
                break;
        }
        return this;
    }

    public WithdrawalRequest_ setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    /**
     * A null operator is accepted and treated like UNKNOWN, and both give other. TELE maps to
     * tele2, and an unlisted constant leaves the previous value in place.
     */
    public WithdrawalRequest_ setOperator(PhoneOperator operator) {
        if (operator != null) {
            switch (operator) {
                case BEELINE:
                    this.operator = "beeline";
                    break;
                case MTS:
                    this.operator = "mts";
                    break;
                case MEGAFON:
                    this.operator = "megafon";
                    break;
                case TELE:
                    this.operator = "tele2";
                    break;
                case UNKNOWN:
                    this.operator = "other";
                    break;
                default:
                    break;
            }
        } else {
            this.operator = "other";
        }
        return this;
    }

    public WithdrawalRequest_ setAccount(String account) {
        this.account = account;
        return this;
    }
}
