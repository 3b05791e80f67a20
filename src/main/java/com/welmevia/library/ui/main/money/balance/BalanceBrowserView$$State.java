/*
 * Records each BalanceBrowserView call made by the presenter as a command object and forwards it
 * to every attached view. Each public method builds its command and hands it to
 * mViewCommands.beforeApply. Only if at least one view is attached does it then call the same
 * method on each view and finish with afterApply. The command classes carry the call's arguments
 * so that MvpViewState can replay them through apply when a view attaches later. Every command
 * here is registered with AddToEndStrategy, and the two showMessage overloads get separate command
 * classes that share one tag.
 */
package com.welmevia.library.ui.main.money.balance;

import android.support.annotation.NonNull;

import com.welmevia.library.data.orm.greendao.model.Balance;
import com.welmevia.library.data.orm.greendao.model.History;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Acts as the BalanceBrowserView the presenter talks to, so calls made while no view exists are
 * kept rather than lost; mViews and mViewCommands come from MvpViewState.
 */
public class BalanceBrowserView$$State extends MvpViewState<BalanceBrowserView> implements BalanceBrowserView {

    @Override
    public void showBalance(@NonNull Balance balance) {
        ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(balance);
        // Recording happens before the view check, so a call made while no view is attached still
        // lands in the command queue and reaches the view when it attaches.
        mViewCommands.beforeApply(showBalanceCommand);

        // With no attached view the method returns here, skipping both the direct calls and
        // afterApply; the command stays queued for replay.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.showBalance(balance);
        }

        // afterApply runs only after the views have really received the call, so the strategy acts
        // only on a delivered command.
        mViewCommands.afterApply(showBalanceCommand);
    }

    /**
     * Holds the balance for replay; apply makes the same call the presenter made, on one view at a
     * time.
     */
    public class ShowBalanceCommand extends ViewCommand<BalanceBrowserView> {
        public final Balance balance;

        ShowBalanceCommand(@NonNull Balance balance) {
            // The string is the command tag, and the class passed with it chooses how the queue
            // keeps this command.
            super("showBalance", AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.showBalance(balance);
        }
    }

    @Override
    public void showHistory(List<History> history, boolean hasMoreHistory) {
        // Because AddToEndStrategy appends, a replay runs showHistory and any later
        // showMoreHistory in their original order. For example, showHistory(first page, true)
        // followed by showMoreHistory(second page, false) is replayed as those same two calls,
        // ending with hasMore false.
        ShowHistoryCommand showHistoryCommand = new ShowHistoryCommand(history, hasMoreHistory);
        mViewCommands.beforeApply(showHistoryCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.showHistory(history, hasMoreHistory);
        }

        mViewCommands.afterApply(showHistoryCommand);
    }

    public class ShowHistoryCommand extends ViewCommand<BalanceBrowserView> {
        public final List<History> history;

        /**
         * Whether the view should offer loading past this page, passed through unchanged.
         */
        public final boolean hasMore;

        ShowHistoryCommand(List<History> history, boolean hasMoreHistory) {
            super("showHistory", AddToEndStrategy.class);
            // The list reference is stored as given, with no copy, so changes made to that list
            // afterwards are what a replay shows.
            this.history = history;
            this.hasMore = hasMoreHistory;
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.showHistory(history, hasMore);
        }
    }

    @Override
    public void showMoreHistory(List<History> moreHistory, boolean hasMoreHistory) {
        ShowMoreHistoryCommand showMoreHistoryCommand = new ShowMoreHistoryCommand(moreHistory, hasMoreHistory);
        mViewCommands.beforeApply(showMoreHistoryCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.showMoreHistory(moreHistory, hasMoreHistory);
        }

        mViewCommands.afterApply(showMoreHistoryCommand);
    }

    public class ShowMoreHistoryCommand extends ViewCommand<BalanceBrowserView> {
        public final List<History> history;

        public final boolean hasMore;

        ShowMoreHistoryCommand(List<History> history, boolean hasMoreHistory) {
            // Same tag scheme as ShowHistoryCommand, but apply calls showMoreHistory, so a
            // replayed page reaches the view through the same method it used the first time.
            super("showMoreHistory", AddToEndStrategy.class);
            this.history = history;
            this.hasMore = hasMoreHistory;
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.showMoreHistory(history, hasMore);
        }
    }

    @Override
    public void openPhoneConfirmation() {
        // Screen-opening calls are recorded exactly like data calls, so they too sit in the queue
        // and are applied again by a replay.
        OpenPhoneConfirmationCommand openPhoneConfirmationCommand = new OpenPhoneConfirmationCommand();
        mViewCommands.beforeApply(openPhoneConfirmationCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.openPhoneConfirmation();
        }

        mViewCommands.afterApply(openPhoneConfirmationCommand);
    }

    /**
     * Argument-free commands like this carry nothing but their tag and strategy.
     */
    public class OpenPhoneConfirmationCommand extends ViewCommand<BalanceBrowserView> {
        OpenPhoneConfirmationCommand() {
            super("openPhoneConfirmation", AddToEndStrategy.class);
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.openPhoneConfirmation();
        }
    }

    @Override
    public void openProfileBrowser() {
        OpenProfileBrowserCommand openProfileBrowserCommand = new OpenProfileBrowserCommand();
        mViewCommands.beforeApply(openProfileBrowserCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.openProfileBrowser();
        }

        mViewCommands.afterApply(openProfileBrowserCommand);
    }

    public class OpenProfileBrowserCommand extends ViewCommand<BalanceBrowserView> {
        OpenProfileBrowserCommand() {
            super("openProfileBrowser", AddToEndStrategy.class);
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.openProfileBrowser();
        }
    }

    @Override
    public void openWithdrawalScreen() {
        OpenWithdrawalScreenCommand openWithdrawalScreenCommand = new OpenWithdrawalScreenCommand();
        mViewCommands.beforeApply(openWithdrawalScreenCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.openWithdrawalScreen();
        }

        mViewCommands.afterApply(openWithdrawalScreenCommand);
    }

    public class OpenWithdrawalScreenCommand extends ViewCommand<BalanceBrowserView> {
        OpenWithdrawalScreenCommand() {
            super("openWithdrawalScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.openWithdrawalScreen();
        }
    }

    @Override
    public void showPhoneConfirmed(boolean phoneConfirmed) {
        ShowPhoneConfirmedCommand showPhoneConfirmedCommand = new ShowPhoneConfirmedCommand(phoneConfirmed);
        mViewCommands.beforeApply(showPhoneConfirmedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.showPhoneConfirmed(phoneConfirmed);
        }

        mViewCommands.afterApply(showPhoneConfirmedCommand);
    }

    public class ShowPhoneConfirmedCommand extends ViewCommand<BalanceBrowserView> {
        public final boolean confirmed;

        ShowPhoneConfirmedCommand(boolean phoneConfirmed) {
            super("showPhoneConfirmed", AddToEndStrategy.class);
            // confirmed holds the phoneConfirmed argument and passes it back unchanged on replay.
            this.confirmed = phoneConfirmed;
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.showPhoneConfirmed(confirmed);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    public class ShowProgressCommand extends ViewCommand<BalanceBrowserView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        // Progress on and off are two separate appended commands. If showProgress and then
        // hideProgress happen while detached, a view attaching later receives both, in that order.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    public class HideProgressCommand extends ViewCommand<BalanceBrowserView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // The throwable is kept by reference in the command and handed to each replaying view
        // unchanged.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    public class ShowErrorCommand extends ViewCommand<BalanceBrowserView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.showError(throwable);
        }
    }

    @Override
    public void showMessage(int message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    public class ShowMessageCommand extends ViewCommand<BalanceBrowserView> {
        /**
         * Stores the int exactly as passed to showMessage(int) so the replay uses the same
         * overload.
         */
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(String message) {
        // The String overload needs its own command class, ShowMessage1Command, because each
        // command field has one type; the class, not the tag, decides which overload apply calls.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (BalanceBrowserView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    public class ShowMessage1Command extends ViewCommand<BalanceBrowserView> {
        public final String message;

        ShowMessage1Command(String message) {
            // Uses the same showMessage tag as ShowMessageCommand, so the two overloads cannot be
            // told apart by tag alone.
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(BalanceBrowserView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
