package com.welmevia.library.data.cache;

import android.support.annotation.Nullable;

import com.welmevia.library.ui.main.money.withdrawal.Operator;
import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;

import javax.inject.Inject;

/**
 * Remembers the account last entered for each withdrawal method, and for PHONE also the mobile
 * operator (stored as its ordinal, -1 for none), so the withdrawal form can be prefilled.
 */
public class WithdrawalLogger {

    private final WithdrawalSettings_ settings;

    @Inject
    public WithdrawalLogger(WithdrawalSettings_ settings) {
        this.settings = settings;
    }

    /**
     * Never null. The account is null when none was saved for the operator, and the phone
     * operator is null except for a PHONE entry saved with one.
     */
    public Data get(Operator operator) {
        switch (operator) {
            case PHONE:
                final int phoneOperator = settings.getPhoneOperator();
                return new Data(settings.getPhone(), phoneOperator >= 0 ? PhoneOperator.values()[phoneOperator] : null);
            case QIWI:
                return new Data(settings.getQiwi(), null);
            case YANDEX:
                return new Data(settings.getYandex(), null);
            default:
                return new Data(settings.getWebmoney(), null);
        }
    }

    /**
     * phoneOperator is kept only for PHONE; a null one clears the saved operator.
     */
    public void save(Operator operator, String account, @Nullable PhoneOperator phoneOperator) {
        switch (operator) {
            case PHONE:
                settings.setPhone(account);
                settings.setPhoneOperator(phoneOperator != null ? phoneOperator.ordinal() : -1);
                break;
            case QIWI:
                settings.setQiwi(account);
                break;
            case YANDEX:
                settings.setYandex(account);
                break;
            case WEBMONEY:
                settings.setWebmoney(account);
                break;
        }
    }

    public static class Data {
        private final String account;
        private final PhoneOperator operator;

        Data(String account, PhoneOperator operator) {
            this.account = account;
            this.operator = operator;
        }

        public String getAccount() {
            return account;
        }

        @Nullable
        public PhoneOperator getOperator() {
            return operator;
        }
    }
}
