/*
 * Constant keys shared across the data layer; DataHelper passes PHONE_CONFIRMED and USER_ID to
 * Storage.save as keys. Being abstract, the class cannot be instantiated itself.
 */
package com.welmevia.library.data;

public abstract class Config {

    public static final String WITHDRAWAL_CLICKED_ONCE = "withdrawal_clicked";
    public static final String WITHDRAWAL_PUSH_RECEIVED_ONCE = "withdrawal_push_received";
    public static final String PHONE_CONFIRMED = "phone_confirmed";
    public static final String USER_ID = "user_id";

    public static final String  SETTINGS = "settings";
}
