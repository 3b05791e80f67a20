/*
 * Records every call made to OffersView and forwards it to the attached views, so a presenter can
 * call the view at any time and views that attach later still receive the calls. Each interface
 * method wraps its arguments in a matching ViewCommand and hands it to the inherited mViewCommands
 * queue. It then calls the same method on every view in mViews. When the queue is replayed onto a
 * view, each command's apply re-invokes that one method with its stored arguments.
 */
package com.welmevia.library.ui.main.offer.list;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.data.orm.greendao.model.offer.IOffer;
import com.welmevia.library.data.orm.greendao.model.offer.Offer;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class OffersView$$State extends MvpViewState<OffersView> implements OffersView {
    /**
     * Show offers in a list
     */
    @Override
    public void show(List<Offer> offers) {
        // The command is built before the view check so that the call is queued even when no view
        // is attached.
        ShowCommand showCommand = new ShowCommand(offers);
        // beforeApply passes the command to the queue under its AddToEndStrategy, which appends
        // it, so a later view gets it replayed in call order.
        this.mViewCommands.beforeApply(showCommand);

        // With no view attached, the call ends here: the command stays queued for replay and
        // afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.show(offers);
        }

        // afterApply runs only after every attached view has received the call.
        this.mViewCommands.afterApply(showCommand);
    }

    /**
     * Show current balance
     *
     * @param balanceText text of the current balance
     */
    @Override
    public void showBalance(String balanceText) {
        // balanceText is kept exactly as given, so a replay shows the text from the time of the
        // call, not a recomputed balance.
        ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(balanceText);
        this.mViewCommands.beforeApply(showBalanceCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.showBalance(balanceText);
        }

        this.mViewCommands.afterApply(showBalanceCommand);
    }

    /**
     * Open a browser for the offer
     */
    @Override
    public void openOfferBrowser(IOffer offer) {
        // Under AddToEndStrategy this navigation call is appended like any other, so a replay to a
        // view that attaches later repeats it.
        OpenOfferBrowserCommand openOfferBrowserCommand = new OpenOfferBrowserCommand(offer);
        this.mViewCommands.beforeApply(openOfferBrowserCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.openOfferBrowser(offer);
        }

        this.mViewCommands.afterApply(openOfferBrowserCommand);
    }

    /**
     * Open {@link com.welmevia.library.data.orm.greendao.model.Question} page in application
     */
    @Override
    public void openFaq(Question question) {
        // The Question is held by the command, so a replay opens the same question object that was
        // passed here.
        OpenFaqCommand openFaqCommand = new OpenFaqCommand(question);
        this.mViewCommands.beforeApply(openFaqCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.openFaq(question);
        }

        this.mViewCommands.afterApply(openFaqCommand);
    }

    /**
     * Show progress
     */
    @Override
    public void showProgress() {
        // Progress show and hide are separate commands that are both appended, so a replay runs
        // them in call order: for example, show then hide leaves the progress hidden.
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Hide progress
     */
    @Override
    public void hideProgress() {
        // Without this command in the queue, a replayed showProgress would leave a newly attached
        // view showing progress indefinitely.
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Show error
     *
     * @param throwable error to show
     */
    @Override
    public void showError(Throwable throwable) {
        // The Throwable is kept by reference in ShowErrorCommand and handed unchanged to each
        // view, both now and on replay.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.showError(throwable);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Show simple message
     *
     * @param messageResId message to show
     */
    @Override
    public void showMessage(int messageResId) {
        // The int overload carries a message resource id and maps to ShowMessageCommand.
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(messageResId);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.showMessage(messageResId);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    /**
     * Show simple message
     *
     * @param text message to show
     */
    @Override
    public void showMessage(String text) {
        // The String overload maps to ShowMessage1Command, so the two overloads stay distinct
        // commands in the queue.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(text);
        this.mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (OffersView view : mViews) {
            view.showMessage(text);
        }

        this.mViewCommands.afterApply(showMessage1Command);
    }

    public class ShowCommand extends ViewCommand<OffersView> {
        /**
         * Holds the caller's list reference, so a replay passes the same list object, including
         * any later changes made to it.
         */
        public final List<Offer> offers;

        ShowCommand(List<Offer> offers) {
            // The tag is the interface method name, and the strategy class decides how the command
            // is placed in the queue.
            super("show", AddToEndStrategy.class);
            this.offers = offers;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.show(offers);
        }
    }

    public class ShowBalanceCommand extends ViewCommand<OffersView> {
        public final String balance;

        ShowBalanceCommand(String balance) {
            super("showBalance", AddToEndStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showBalance(balance);
        }
    }

    public class OpenOfferBrowserCommand extends ViewCommand<OffersView> {
        public final IOffer offer;

        OpenOfferBrowserCommand(IOffer offer) {
            super("openOfferBrowser", AddToEndStrategy.class);
            this.offer = offer;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.openOfferBrowser(offer);
        }
    }

    public class OpenFaqCommand extends ViewCommand<OffersView> {
        public final Question question;

        OpenFaqCommand(Question question) {
            super("openFaq", AddToEndStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.openFaq(question);
        }
    }

    public class ShowProgressCommand extends ViewCommand<OffersView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<OffersView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<OffersView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<OffersView> {
        /**
         * Holds the message resource id passed to the int overload.
         */
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<OffersView> {
        public final String message;

        ShowMessage1Command(String message) {
            // Shares the "showMessage" tag with ShowMessageCommand; the two overloads differ only
            // by class and argument type.
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(OffersView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
