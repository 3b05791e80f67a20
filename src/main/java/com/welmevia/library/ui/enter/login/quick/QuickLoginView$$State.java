/*
 * Stands between QuickLoginPresenter and its attached views. Each QuickLoginView method wraps its
 * call and arguments in a ViewCommand and records it in mViewCommands. It then forwards the call
 * to every attached view and finally reports the command as applied. With no view attached, the
 * method returns right after recording; the command stays queued and is replayed through its apply
 * method when a view attaches. Every command here uses AddToEndStrategy, which appends, so
 * commands build up in call order instead of replacing earlier ones.
 */
package com.welmevia.library.ui.enter.login.quick;

import com.welmevia.library.network.model.response.LoginWrapper;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class QuickLoginView$$State extends MvpViewState<QuickLoginView> implements QuickLoginView {
    @Override
    public void openLoginScreen() {
        OpenLoginScreenCommand openLoginScreenCommand = new OpenLoginScreenCommand();
        // Recording happens before the view check, so the command is kept even when no view is
        // attached.
        mViewCommands.beforeApply(openLoginScreenCommand);

        // mViews may be null before any view has attached; returning here also skips afterApply
        // for this command.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuickLoginView view : mViews) {
            view.openLoginScreen();
        }

        // afterApply lets the strategy adjust the queue after delivery; with AddToEndStrategy the
        // command stays in it.
        mViewCommands.afterApply(openLoginScreenCommand);
    }

    @Override
    public void openPromoScreen(LoginWrapper loginWrapper) {
        // The command holds this wrapper, so a replay delivers the same object to a newly attached
        // view.
        OpenPromoScreenCommand openPromoScreenCommand = new OpenPromoScreenCommand(loginWrapper);
        mViewCommands.beforeApply(openPromoScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuickLoginView view : mViews) {
            view.openPromoScreen(loginWrapper);
        }

        mViewCommands.afterApply(openPromoScreenCommand);
    }

    @Override
    public void openMainScreen() {
        OpenMainScreenCommand openMainScreenCommand = new OpenMainScreenCommand();
        mViewCommands.beforeApply(openMainScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuickLoginView view : mViews) {
            view.openMainScreen();
        }

        mViewCommands.afterApply(openMainScreenCommand);
    }

    @Override
    public void showProgress() {
        // Show and hide commands both stay queued, so a view that attaches later replays them in
        // order and ends in the last state.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuickLoginView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuickLoginView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable is kept in the command, so a view that reattaches is shown the same error
        // again.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuickLoginView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showMessage(int message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuickLoginView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(String message) {
        // The suffix 1 keeps this String overload's command class apart from the int one; both use
        // the tag showMessage.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (QuickLoginView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    /**
     * Each command class replays one view call with the arguments it captured.
     */
    public class OpenLoginScreenCommand extends ViewCommand<QuickLoginView> {
        OpenLoginScreenCommand() {
            // The command queue reads this tag and strategy class to decide how to place the
            // command.
            super("openLoginScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(QuickLoginView mvpView) {
            mvpView.openLoginScreen();
        }
    }

    public class OpenPromoScreenCommand extends ViewCommand<QuickLoginView> {
        /**
         * Kept public and final so the queued command carries the exact wrapper the presenter
         * passed.
         */
        public final LoginWrapper loginWrapper;

        OpenPromoScreenCommand(LoginWrapper loginWrapper) {
            super("openPromoScreen", AddToEndStrategy.class);
            this.loginWrapper = loginWrapper;
        }

        @Override
        public void apply(QuickLoginView mvpView) {
            mvpView.openPromoScreen(loginWrapper);
        }
    }

    public class OpenMainScreenCommand extends ViewCommand<QuickLoginView> {
        OpenMainScreenCommand() {
            super("openMainScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(QuickLoginView mvpView) {
            mvpView.openMainScreen();
        }
    }

    public class ShowProgressCommand extends ViewCommand<QuickLoginView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(QuickLoginView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<QuickLoginView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(QuickLoginView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<QuickLoginView> {
        /**
         * Captured at call time; replay uses this instance, not a new error.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(QuickLoginView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<QuickLoginView> {
        /**
         * Passed to the view unchanged; the view decides what the number refers to.
         */
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(QuickLoginView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<QuickLoginView> {
        public final String message;

        ShowMessage1Command(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(QuickLoginView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
