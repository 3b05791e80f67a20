/*
 * Lists the withdrawal destinations a user can choose. Each constant holds a string resource id
 * for its title, and getValue returns that id rather than the text.
 */
package com.welmevia.library.ui.main.money.withdrawal;

import com.welmevia.library.R;

import java.io.Serializable;

public enum Operator implements Serializable {

    PHONE(R.string.withdrawal_type_title_phone),
    YANDEX(R.string.withdrawal_type_title_yandex),
    WEBMONEY(R.string.withdrawal_type_title_webmoney),
    QIWI(R.string.withdrawal_type_title_qiwi);

    protected int value;

    Operator(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
