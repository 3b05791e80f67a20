/*
 * Sits between the presenter and the attached PromoCodeView instances. Every view method follows
 * the same steps: it builds a command object, records it in mViewCommands, forwards the call to
 * each attached view, and then tells the strategy the command was applied. All commands use
 * AddToEndStrategy, so they pile up in call order and can be replayed onto a view that attaches
 * later. With no view attached, a call is only recorded, so a result that arrives while the screen
 * is detached is still delivered afterwards.
 */
package com.welmevia.library.ui.enter.promo;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class PromoCodeView$$State extends MvpViewState<com.welmevia.library.ui.enter.promo.PromoCodeView> implements com.welmevia.library.ui.enter.promo.PromoCodeView {

    @Override
    public void onPromoActivationSuccessful() {
        com.welmevia.library.ui.enter.promo.PromoCodeView$$State.OnPromoActivationSuccessfulCommand onPromoActivationSuccessfulCommand
                = new com.welmevia.library.ui.enter.promo.PromoCodeView$$State.OnPromoActivationSuccessfulCommand();
        // beforeApply runs before the view check so the command is queued even when no view is
        // attached; placing it after the early return would drop results produced while detached.
        mViewCommands.beforeApply(onPromoActivationSuccessfulCommand);

        // The early return also skips afterApply, which leaves the queued command untouched for
        // later delivery.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.promo.PromoCodeView view : mViews) {
            view.onPromoActivationSuccessful();
        }

        // afterApply gives the strategy a chance to adjust the queue once every view has handled
        // the command.
        mViewCommands.afterApply(onPromoActivationSuccessfulCommand);
    }

    @Override
    public void onPromoActivationFailed() {
        com.welmevia.library.ui.enter.promo.PromoCodeView$$State.OnPromoActivationFailedCommand onPromoActivationFailedCommand
                = new com.welmevia.library.ui.enter.promo.PromoCodeView$$State.OnPromoActivationFailedCommand();
        // Follows the same steps as onPromoActivationSuccessful: record the command, skip delivery
        // when no view is attached, otherwise call every view and then notify the strategy.
        mViewCommands.beforeApply(onPromoActivationFailedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.promo.PromoCodeView view : mViews) {
            view.onPromoActivationFailed();
        }

        mViewCommands.afterApply(onPromoActivationFailedCommand);
    }

    @Override
    public void showProgress() {
        com.welmevia.library.ui.enter.promo.PromoCodeView$$State.ShowProgressCommand showProgressCommand
                = new com.welmevia.library.ui.enter.promo.PromoCodeView$$State.ShowProgressCommand();
        // Each showProgress appends a new command instead of replacing an earlier one, so a later
        // hideProgress does not remove it; a replay shows and then hides in order.
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.promo.PromoCodeView view : mViews) {
            view.showProgress();
        }

        mViewCommands.afterApply(showProgressCommand);
    }

    @Override
    public void hideProgress() {
        com.welmevia.library.ui.enter.promo.PromoCodeView$$State.HideProgressCommand hideProgressCommand
                = new com.welmevia.library.ui.enter.promo.PromoCodeView$$State.HideProgressCommand();
        // Mirrors showProgress. Both stay queued, so a replay of show, hide, show, hide ends with
        // progress hidden.
        mViewCommands.beforeApply(hideProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.promo.PromoCodeView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(Throwable throwable) {
        com.welmevia.library.ui.enter.promo.PromoCodeView$$State.ShowErrorCommand showErrorCommand
                = new com.welmevia.library.ui.enter.promo.PromoCodeView$$State.ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.promo.PromoCodeView view : mViews) {
            view.showError(throwable);
        }

        mViewCommands.afterApply(showErrorCommand);
    }

    @Override
    public void showMessage(int message) {
        // The int overload carries a string resource id, such as the invalid-promo message the
        // activity passes; the String overload below uses its own command class.
        com.welmevia.library.ui.enter.promo.PromoCodeView$$State.ShowMessageCommand showMessageCommand
                = new com.welmevia.library.ui.enter.promo.PromoCodeView$$State.ShowMessageCommand(message);
        mViewCommands.beforeApply(showMessageCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.promo.PromoCodeView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(String message) {
        // ShowMessage1Command keeps the String overload apart from the int one, although both
        // register under the tag "showMessage".
        com.welmevia.library.ui.enter.promo.PromoCodeView$$State.ShowMessage1Command showMessage1Command
                = new com.welmevia.library.ui.enter.promo.PromoCodeView$$State.ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(com.welmevia.library.ui.enter.promo.PromoCodeView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    /**
     * Replays onPromoActivationSuccessful on a single view; it carries no extra state.
     */
    public class OnPromoActivationSuccessfulCommand extends ViewCommand<com.welmevia.library.ui.enter.promo.PromoCodeView> {
        OnPromoActivationSuccessfulCommand() {
            // The tag names the view method, and AddToEndStrategy appends each new command to the
            // end of the queue.
            super("onPromoActivationSuccessful", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.promo.PromoCodeView mvpView) {
            mvpView.onPromoActivationSuccessful();
        }
    }

    public class OnPromoActivationFailedCommand extends ViewCommand<com.welmevia.library.ui.enter.promo.PromoCodeView> {
        OnPromoActivationFailedCommand() {
            super("onPromoActivationFailed", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.promo.PromoCodeView mvpView) {
            mvpView.onPromoActivationFailed();
        }
    }

    public class ShowProgressCommand extends ViewCommand<com.welmevia.library.ui.enter.promo.PromoCodeView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.promo.PromoCodeView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<com.welmevia.library.ui.enter.promo.PromoCodeView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.promo.PromoCodeView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<com.welmevia.library.ui.enter.promo.PromoCodeView> {

        /**
         * Stored as final so every replay hands a view the exact error object that was first
         * passed in.
         */
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.promo.PromoCodeView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<com.welmevia.library.ui.enter.promo.PromoCodeView> {

        /**
         * Final copy of the message id, reused on every replay.
         */
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.promo.PromoCodeView mvpView) {
            mvpView.showMessage(message);
        }
    }

    public class ShowMessage1Command extends ViewCommand<com.welmevia.library.ui.enter.promo.PromoCodeView> {

        /**
         * Final copy of the text; like the other commands, this one does no null check.
         */
        public final String message;

        ShowMessage1Command(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(com.welmevia.library.ui.enter.promo.PromoCodeView mvpView) {
            mvpView.showMessage(message);
        }
    }

}
