/*
 * Declares the calls a presenter makes on the balance screen; showProgress, hideProgress,
 * showError and both showMessage overloads come in through ProgressMvpView.
 */
package com.welmevia.library.ui.main.money.balance;

import android.support.annotation.NonNull;

import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.History;
import com.welmevia.library.ui.skeleton.mvp.ProgressMvpView;

import java.util.List;

public interface BalanceBrowserView extends ProgressMvpView {

	void showBalance(@NonNull Balance balance);

	void showHistory(List<History> history, boolean hasMoreHistory);

	void showMoreHistory(List<History> moreHistory, boolean hasMoreHistory);

	void openPhoneConfirmation();

	void openProfileBrowser();

	void openWithdrawalScreen();

	void showPhoneConfirmed(boolean phoneConfirmed);
}
