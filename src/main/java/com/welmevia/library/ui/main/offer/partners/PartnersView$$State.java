/*
 * Stands between the partners presenter and its views. Every PartnersView call is wrapped in a
 * command object, recorded in mViewCommands and forwarded to each attached view. Commands are
 * recorded even when no view is attached, so a view that attaches later can have them replayed
 * through each command's apply method. Every method follows the same sequence: beforeApply, an
 * early return when there are no views, delivery to each view, then afterApply.
 */
package com.welmevia.library.ui.main.offer.partners;

import com.welmevia.library.data.orm.greendao.model.Partner;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

public class PartnersView$$State extends MvpViewState<PartnersView> implements PartnersView {
    @Override
    public void showPartners(List<Partner> partners) {

        ShowPartnersCommand showPartnersCommand = new ShowPartnersCommand(partners);
        // beforeApply records the command under its strategy before any delivery, so the call is
        // kept for replay even if the early return below is taken.
        mViewCommands.beforeApply(showPartnersCommand);

        // With no attached views, or a null view set, the method stops here. Nothing is shown now
        // and afterApply is skipped, leaving the recorded command to be replayed later.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PartnersView view : mViews) {
            view.showPartners(partners);
        }

        // afterApply runs only after every attached view has received the call.
        mViewCommands.afterApply(showPartnersCommand);
    }

    @Override
    public void onPartnerAdsError() {

        OnPartnerAdsErrorCommand onPartnerAdsErrorCommand = new OnPartnerAdsErrorCommand();
        mViewCommands.beforeApply(onPartnerAdsErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PartnersView view : mViews) {
            view.onPartnerAdsError();
        }

        mViewCommands.afterApply(onPartnerAdsErrorCommand);
    }

    @Override
    public void showProgress() {

        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        mViewCommands.beforeApply(showProgressCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PartnersView view : mViews) {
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

        for(PartnersView view : mViews) {
            view.hideProgress();
        }

        mViewCommands.afterApply(hideProgressCommand);
    }

    @Override
    public void showError(Throwable throwable) {

        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        mViewCommands.beforeApply(showErrorCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PartnersView view : mViews) {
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

        for(PartnersView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showMessage(String message) {

        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        mViewCommands.beforeApply(showMessage1Command);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(PartnersView view : mViews) {
            view.showMessage(message);
        }

        mViewCommands.afterApply(showMessage1Command);
    }

    /**
     * AddToEndStrategy appends every call to the command queue without removing earlier ones.
     * Calling showPartners with a list of 3 and then a list of 5 replays both, in that order, to a
     * newly attached view, so the last list it shows is the 5-item one.
     */
    public class ShowPartnersCommand extends ViewCommand<PartnersView> {
        public final List<Partner> partners;

        ShowPartnersCommand(List<Partner> partners) {
            super("showPartners", AddToEndStrategy.class);
            this.partners = partners;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.showPartners(partners);
        }
    }

    /**
     * Carries no arguments, and each ad failure adds another copy to the queue. Two failures
     * before a view attaches replay as two onPartnerAdsError calls.
     */
    public class OnPartnerAdsErrorCommand extends ViewCommand<PartnersView> {
        OnPartnerAdsErrorCommand() {
            super("onPartnerAdsError", AddToEndStrategy.class);
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.onPartnerAdsError();
        }
    }

    /**
     * Show and hide are recorded as separate commands with AddToEndStrategy, so a replay runs
     * every show and hide in call order and ends with whichever came last.
     */
    public class ShowProgressCommand extends ViewCommand<PartnersView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.showProgress();
        }
    }

    public class HideProgressCommand extends ViewCommand<PartnersView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.hideProgress();
        }
    }

    public class ShowErrorCommand extends ViewCommand<PartnersView> {
        public final Throwable throwable;

        ShowErrorCommand(Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.showError(throwable);
        }
    }

    public class ShowMessageCommand extends ViewCommand<PartnersView> {
        public final int message;

        ShowMessageCommand(int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.showMessage(message);
        }
    }

    /**
     * Shares the tag "showMessage" with ShowMessageCommand but keeps a String instead of a
     * resource int, so each overload replays through its own class.
     */
    public class ShowMessage1Command extends ViewCommand<PartnersView> {
        public final String message;

        ShowMessage1Command(String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(PartnersView mvpView) {
            mvpView.showMessage(message);
        }
    }
}
