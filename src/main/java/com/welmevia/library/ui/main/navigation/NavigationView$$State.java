/*
 * Stands between NavigationPresenter and its attached views, recording each call as a command and
 * forwarding it to every view currently attached. Each interface method builds a command, passes
 * it to the command queue through beforeApply, delivers it to the views, and then reports it
 * through afterApply. Because the queue keeps the commands, views that attach later can have them
 * replayed through each command's apply method.
 */
package com.welmevia.library.ui.main.navigation;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class NavigationView$$State extends MvpViewState<NavigationView> implements NavigationView {

    @Override
    public void showBalance(double activeBalance) {
        ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(activeBalance);
        // The command is recorded before the view check, so it is kept even while no view is
        // attached.
        mViewCommands.beforeApply(showBalanceCommand);

        // With no views attached, delivery and afterApply are both skipped and the command waits
        // in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NavigationView view : mViews) {
            view.showBalance(activeBalance);
        }

        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(showBalanceCommand);
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NavigationView view : mViews) {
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

        for(NavigationView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(Throwable error) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(error);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NavigationView view : mViews) {
            view.showError(error);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showMessage(int resourceId) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(resourceId);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NavigationView view : mViews) {
            view.showMessage(resourceId);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(String message) {
        // A separate class tells the String overload apart from the int one, though both commands
        // carry the tag showMessage.
        ShowMessage1Command showMessageCommand = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(NavigationView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    /**
     * Holds the balance so apply can repeat the call on a view that attaches later.
     */
    public class ShowBalanceCommand extends ViewCommand<NavigationView> {
        public final double balance;

        ShowBalanceCommand(double balance) {
            // AddToEndStrategy appends every new command to the queue, so repeated balance updates
            // pile up instead of replacing one another.
            super("showBalance", AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.showBalance(balance);
        }
    }

    public class ShowProgressCommand extends ViewCommand<NavigationView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<NavigationView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<NavigationView> {
        /**
         * The stored Throwable stays referenced for as long as the command remains queued.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<NavigationView> {
        /**
         * Holds the message resource id passed to the int overload.
         */
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<NavigationView> {
        /**
         * Holds the message text passed to the String overload.
         */
        public final String message;

        ShowMessage1Command(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(NavigationView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
