/*
 * Records every call made on the friends screen's view interface as a replayable command and
 * forwards it to the views currently attached. Each public view method wraps its arguments in a
 * matching inner command and registers it with the inherited command queue through beforeApply. It
 * then calls the same method on every attached view and finally reports completion through
 * afterApply. Each command's apply re-invokes that view method with the stored arguments, so a
 * view that attaches later can be brought up to date by replaying the queue.
 */
package com.welmevia.library.ui.main.friends;

import com.welmevia.library.data.orm.greendao.model.Question;
import com.welmevia.library.network.model.response.ReferralsDetailsWrapper;
import com.welmevia.library.network.model.response.ReferralsHistoryWrapper;
import com.welmevia.library.share.intents.ShareIntent;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

import java.util.List;

/**
 * Holds no state of its own; the attached views and the command queue are the inherited mViews and
 * mViewCommands.
 */
public class ExpandableFriendsView$$State extends MvpViewState<ExpandableFriendsView> implements ExpandableFriendsView {
    public ExpandableFriendsView$$State() {
        super();
    }

    /**
     * Same pattern as every other view method here: record the command, deliver it to the attached
     * views, then report completion.
     */
    @Override
    public void share(final ShareIntent shareIntent) {
        ShareCommand shareCommand = new ShareCommand(shareIntent);
        // The command is queued before the no-view check, so a share requested while no view is
        // attached is still kept for replay.
        this.mViewCommands.beforeApply(shareCommand);

        // With no attached views there is nothing to call, and afterApply is skipped for this
        // command.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Every attached view receives the call directly with the original argument, not through
        // the command object.
        for (ExpandableFriendsView view : this.mViews) {
            view.share(shareIntent);
        }

        this.mViewCommands.afterApply(shareCommand);
    }

    /**
     * Carries the share intent so apply can repeat the call. AddToEndStrategy appends each
     * instance to the queue, so repeated shares accumulate rather than replace one another.
     */
    public class ShareCommand extends ViewCommand<ExpandableFriendsView> {
        public final ShareIntent intent;

        ShareCommand(final ShareIntent intent) {
            super("share", AddToEndStrategy.class);
            this.intent = intent;
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.share(intent);
        }
    }

    @Override
    public void openQuestion(final Question question) {
        OpenQuestionCommand openQuestionCommand = new OpenQuestionCommand(question);
        this.mViewCommands.beforeApply(openQuestionCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.openQuestion(question);
        }

        this.mViewCommands.afterApply(openQuestionCommand);
    }

    /**
     * Keeps the question passed to openQuestion for replay, tagged "openQuestion".
     */
    public class OpenQuestionCommand extends ViewCommand<ExpandableFriendsView> {
        public final Question question;

        OpenQuestionCommand(final Question question) {
            super("openQuestion", AddToEndStrategy.class);
            this.question = question;
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.openQuestion(question);
        }
    }

    @Override
    public void showPromoCode(final String promoCode) {
        ShowPromoCodeCommand showPromoCodeCommand = new ShowPromoCodeCommand(promoCode);
        this.mViewCommands.beforeApply(showPromoCodeCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.showPromoCode(promoCode);
        }

        this.mViewCommands.afterApply(showPromoCodeCommand);
    }

    /**
     * Keeps the promo code string for replay; a null code is stored and replayed as given.
     */
    public class ShowPromoCodeCommand extends ViewCommand<ExpandableFriendsView> {
        public final String promoCode;

        ShowPromoCodeCommand(final String promoCode) {
            super("showPromoCode", AddToEndStrategy.class);
            this.promoCode = promoCode;
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.showPromoCode(promoCode);
        }
    }

    @Override
    public void showFriendsEvents(final List<ReferralsHistoryWrapper.ReferralsHistoryDto> result) {
        // The list reference itself is stored, not a copy, so the replayed command sees any later
        // changes to that list.
        ShowFriendsEventsCommand showFriendsEventsCommand = new ShowFriendsEventsCommand(result);
        this.mViewCommands.beforeApply(showFriendsEventsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.showFriendsEvents(result);
        }

        this.mViewCommands.afterApply(showFriendsEventsCommand);
    }

    /**
     * Holds the referral history entries under the field name items, replayed through
     * showFriendsEvents.
     */
    public class ShowFriendsEventsCommand extends ViewCommand<ExpandableFriendsView> {
        public final List<ReferralsHistoryWrapper.ReferralsHistoryDto> items;

        ShowFriendsEventsCommand(final List<ReferralsHistoryWrapper.ReferralsHistoryDto> items) {
            super("showFriendsEvents", AddToEndStrategy.class);
            this.items = items;
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.showFriendsEvents(items);
        }
    }

    @Override
    public void showStatistics(final ReferralsDetailsWrapper.ReferralsDetailsDto referralsDetails) {
        ShowStatisticsCommand showStatisticsCommand = new ShowStatisticsCommand(referralsDetails);
        this.mViewCommands.beforeApply(showStatisticsCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.showStatistics(referralsDetails);
        }

        this.mViewCommands.afterApply(showStatisticsCommand);
    }

    /**
     * Holds the referral statistics for replay through showStatistics.
     */
    public class ShowStatisticsCommand extends ViewCommand<ExpandableFriendsView> {
        public final ReferralsDetailsWrapper.ReferralsDetailsDto referralsDetails;

        ShowStatisticsCommand(final ReferralsDetailsWrapper.ReferralsDetailsDto referralsDetails) {
            super("showStatistics", AddToEndStrategy.class);
            this.referralsDetails = referralsDetails;
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.showStatistics(referralsDetails);
        }
    }

    @Override
    public void showProgress() {
        ShowProgressCommand showProgressCommand = new ShowProgressCommand();
        this.mViewCommands.beforeApply(showProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.showProgress();
        }

        this.mViewCommands.afterApply(showProgressCommand);
    }

    /**
     * Takes no arguments, so every queued instance replays the same showProgress call.
     */
    public class ShowProgressCommand extends ViewCommand<ExpandableFriendsView> {
        ShowProgressCommand() {
            super("showProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.showProgress();
        }
    }

    @Override
    public void hideProgress() {
        HideProgressCommand hideProgressCommand = new HideProgressCommand();
        this.mViewCommands.beforeApply(hideProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.hideProgress();
        }

        this.mViewCommands.afterApply(hideProgressCommand);
    }

    /**
     * Like ShowProgressCommand, this is also appended rather than replacing earlier progress
     * commands, so a replay runs the show and hide calls in the order they were made.
     */
    public class HideProgressCommand extends ViewCommand<ExpandableFriendsView> {
        HideProgressCommand() {
            super("hideProgress", AddToEndStrategy.class);
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.hideProgress();
        }
    }

    @Override
    public void showError(final Throwable throwable) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(throwable);
        this.mViewCommands.beforeApply(showErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.showError(throwable);
        }

        this.mViewCommands.afterApply(showErrorCommand);
    }

    /**
     * Keeps the Throwable itself, so replay hands the same exception object to a newly attached
     * view.
     */
    public class ShowErrorCommand extends ViewCommand<ExpandableFriendsView> {
        public final Throwable throwable;

        ShowErrorCommand(final Throwable throwable) {
            super("showError", AddToEndStrategy.class);
            this.throwable = throwable;
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.showError(throwable);
        }
    }

    /**
     * Overload for an int message; its command type is ShowMessageCommand, separate from the
     * String overload below.
     */
    @Override
    public void showMessage(final int message) {
        ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
        this.mViewCommands.beforeApply(showMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessageCommand);
    }

    /**
     * Stores the int message for replay through the int overload of showMessage.
     */
    public class ShowMessageCommand extends ViewCommand<ExpandableFriendsView> {
        public final int message;

        ShowMessageCommand(final int message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.showMessage(message);
        }
    }

    @Override
    public void showMessage(final String message) {
        // String overload; its command class is ShowMessage1Command so its name does not clash
        // with the int variant's class.
        ShowMessage1Command showMessage1Command = new ShowMessage1Command(message);
        this.mViewCommands.beforeApply(showMessage1Command);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (ExpandableFriendsView view : this.mViews) {
            view.showMessage(message);
        }

        this.mViewCommands.afterApply(showMessage1Command);
    }

    /**
     * Uses the same "showMessage" tag as ShowMessageCommand, so both overloads share one tag in
     * the queue while apply still picks the String overload through the field's type.
     */
    public class ShowMessage1Command extends ViewCommand<ExpandableFriendsView> {
        public final String message;

        ShowMessage1Command(final String message) {
            super("showMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(final ExpandableFriendsView mvpView) {
            mvpView.showMessage(message);
        }
    }

}
