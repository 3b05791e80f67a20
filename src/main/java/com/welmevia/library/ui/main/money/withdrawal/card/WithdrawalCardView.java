/*
 * Declares the withdrawal card screen's calls beyond those inherited through ProgressMvpView, such
 * as progress, messages and errors, all of which WithdrawalCardView$$State records and forwards.
 */
package com.welmevia.library.ui.main.money.withdrawal.card;

import com.welmevia.library.ui.main.money.withdrawal.PhoneOperator;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

import ru.tinkoff.decoro.watchers.FormatWatcher;

public interface WithdrawalCardView extends ProgressMvpView {
    void showBalance(String balance);

    void setPhoneOperatorVisible(boolean visible);

    void setAccountCaption(int captionRes);

    void showPhone(String phone);

    void showAccount(String account);

    void setAccountMask(FormatWatcher formatWatcher);

    void setActionEnabled(boolean enabled);

    void showPhoneOperator(int operatorRes);

    /**
     * The parameter is named selectedOperator here and operator in the state class.
     */
    void showPhoneOperatorSelector(PhoneOperator selectedOperator);

    void onWithdrawalCompleted();

    void askForPhoneConfirmation();
}
