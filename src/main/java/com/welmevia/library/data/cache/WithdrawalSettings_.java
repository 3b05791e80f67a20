/*
 * Stores payout details in the default SharedPreferences: a phone number, a phone operator code
 * and three account identifier strings, each with a getter and a setter. Setters use apply(), so a
 * value can be read at once while the disk write happens in the background. Getters return null
 * when nothing is saved, or -1 for the operator.
 */
package com.welmevia.library.data.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;

import javax.inject.Inject;

public class WithdrawalSettings_ {

    private static final String KEY_PHONE = "phone";
    private static final String KEY_PHONE_OPERATOR = "phoneOperator";
    private static final String KEY_QIWI = "qiwi";
    private static final String KEY_YANDEX = "yandex";
    private static final String KEY_WEBMONEY = "webmoney";

    /**
     * This is the same default preferences file Authentification_ uses, so these keys share one
     * namespace with its keys. Authentification_.clear() resets only its own four keys and leaves
     * these values in place.
     */
    private SharedPreferences sharedPreferences;

    @Inject
    public WithdrawalSettings_(Context context) {
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Nullable
    public String getPhone() {
        return sharedPreferences.getString(KEY_PHONE, null);
    }

    public void setPhone(@Nullable String phone) {
        sharedPreferences.edit().putString(KEY_PHONE, phone).apply();
    }

    @Nullable
    public String getQiwi() {
        return sharedPreferences.getString(KEY_QIWI, null);
    }

    public void setQiwi(@Nullable String qiwi) {
        sharedPreferences.edit().putString(KEY_QIWI, qiwi).apply();
    }

    @Nullable
    public String getYandex() {
        return sharedPreferences.getString(KEY_YANDEX, null);
    }

    public void setYandex(@Nullable String yandex) {
        sharedPreferences.edit().putString(KEY_YANDEX, yandex).apply();
    }

    @Nullable
    public String getWebmoney() {
        return sharedPreferences.getString(KEY_WEBMONEY, null);
    }

    public void setWebmoney(@Nullable String webmoney) {
        sharedPreferences.edit().putString(KEY_WEBMONEY, webmoney).apply();
    }

    /**
     * The default of -1 separates an operator that was never saved from a stored value of 0.
     */
    public int getPhoneOperator() {
        return sharedPreferences.getInt(KEY_PHONE_OPERATOR, -1);
    }

    public void setPhoneOperator(int phoneOperator) {
        sharedPreferences.edit().putInt(KEY_PHONE_OPERATOR, phoneOperator).apply();
    }
}
