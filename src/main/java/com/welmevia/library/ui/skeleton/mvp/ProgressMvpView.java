/*
 * View contract that both MVP bases implement: toggle a progress indicator and report errors or
 * messages to the user.
 */
package com.welmevia.library.ui.skeleton.mvp;

import android.support.annotation.StringRes;

import com.arellomobile.mvp.MvpView;

public interface ProgressMvpView extends MvpView {

    void showProgress();

    void hideProgress();

    void showError(Throwable error);

    void showMessage(@StringRes int stringResId);

    void showMessage(String message);

}
