/*
 * Enumerates mobile carriers plus an UNKNOWN entry. Each constant carries a string resource id for
 * its display name, which getValue returns.
 */
package com.welmevia.library.ui.main.money.withdrawal;

import com.welmevia.library.R;

import java.io.Serializable;

public enum PhoneOperator implements Serializable {

    MEGAFON(R.string.operator_megafon),
    BEELINE(R.string.operator_beeline),
    MTS(R.string.operator_mts),
    TELE(R.string.operator_tele),
    UNKNOWN(R.string.operator_unknown);

    protected int value;

    PhoneOperator(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
