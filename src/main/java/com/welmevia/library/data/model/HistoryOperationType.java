/*
 * Maps history operation strings to enum constants, and each constant returns its string through
 * getType(). Constant names do not always match their strings; for example, OPERATION_TYPE_PROFIT
 * matches "installation".
 */
package com.welmevia.library.data.model;

@SuppressWarnings("unused")
public enum HistoryOperationType {
    OPERATION_TYPE_WITHDRAWAL("withdrawal"),
    OPERATION_TYPE_PROFIT("installation"),
    OPERATION_TYPE_IN_PROGRESS("in_progress"),
    OPERATION_TYPE_SIGN_UP("partner_sign_up"),
    OPERATION_TYPE_REFERRAL_INSTALLATION("referral_installation"),
    OPERATION_TYPE_REF_FIRST_LEVEL("ref_first_level"),
    OPERATION_TYPE_MONETIZATION("monetization"),
    OPERATION_TYPE_ADMIN_REWARD("admin_reward"),
    OPERATION_TYPE_RETENTION("retention");

    private final String type;

    HistoryOperationType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public static HistoryOperationType defaultType() {
        return OPERATION_TYPE_WITHDRAWAL;
    }

    /**
     * Matches case-insensitively in declaration order, so "Withdrawal" and "WITHDRAWAL" both
     * resolve. A null or unknown string matches nothing and falls back to
     * OPERATION_TYPE_WITHDRAWAL.
     */
    public static HistoryOperationType from(String type) {
        for (HistoryOperationType operationType : values()) {
            if (operationType.getType().equalsIgnoreCase(type)) {
                return operationType;
            }
        }

        return defaultType();
    }
}
